/*
 * Shared mutable static values: a log tag, numeric type codes for goods images, a list page size,
 * customer sex codes, permission request codes and WeChat app credentials.
 */
package com.galbevel.guide.constants;

public class Constants {

    //Log 全局标签
    public static String Log_key = "guide";

    //商品封面
    public static int GOODS_COVER_IMAGE_TYPE = 1;

    // 商品缩略图
    public static int GOODS_THUMB_IMAGE_TYPE = 2;

    // 商品详情图
    public static int GOODS_BANNER_IMAGE_TYPE = 3;

    // 商品列表图
    public static int GOODS_LIST_IMAGE_TYPE = 0;

    public static String CUSTOM_PAGE_SIZE = "20";

    /**
     * Sex codes are strings matching the "1:男，2:女" values that UserVO's sex field holds.
     */
    public static String CUSTOMER_MALE = "1";
    public static String CUSTOMER_FEMALE = "2";

    // REQUEST CODE

    public static int REQUEST_CODE_CALL_PHONE = 10000;

    /**
     * Differs from the call-phone code so one result callback can tell the two requests apart.
     */
    public static int REQUEST_CODE_APP_UPGRADE = 10001;

    // 微信APP信息
    public static String WX_APP_ID = "YOUR_WX_APP_ID";
    public static String WX_APP_SECRET = "YOUR_WX_APP_SECRET";


}
