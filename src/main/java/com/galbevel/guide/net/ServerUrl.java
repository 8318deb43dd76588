/*
 * Holds the request addresses as static strings, each built by joining a server base with a path
 * when the class is first loaded. The system property guide.server, when set, replaces the release
 * shop base, the org base, the service base and the WeChat base all at once; otherwise each keeps
 * its own default. Login and role change sit under the org base. Goods and shopping-guide calls
 * use the shop base plus one of two path prefixes, and cancelling a user uses the service base.
 */
package com.galbevel.guide.net;

public class ServerUrl {
    public static String SERVER_BASE_RELEASE = System.getProperty("guide.server", "https://shop-api.example/");
    public static String SERVER_BASE_TEST = "https://shop-api-test.example/";
    /**
     * SERVER is copied once at class load. Reassigning it later does not change any of the final
     * endpoints below, because they were already joined from its earlier value.
     */
    public static String SERVER = SERVER_BASE_RELEASE;
    public static String GIANT_SERVICE_SERVER = System.getProperty("guide.server", "https://service.example/");

    public static String ORG_SERVER = System.getProperty("guide.server", "https://org-api.example/");
    /**
     * APP1 and APP2 must stay declared above the constants that use them, since a static
     * initializer cannot read a later static field by simple name.
     */
    private static String APP1 = "yugou/api.php/media/forapp/";
    private static String APP2 = "yugou/api.php/app/";

    public static final String env = "prod";
    //以下是登录和角色选择需要用到的接口
    public static final String LOGIN = ORG_SERVER + "api/sso/doLogin";
    public static final String REFRESH_LOGIN = ORG_SERVER + "api/sso/refreshLogin";
    public static String changeRoleUrl = ORG_SERVER + "api/staffSSOOrganization/save";


    //商品相关
    public static final String GET_GOODS_CATEGORY = SERVER + APP1 + "goods_category";//商品分类列表
    public static final String GET_GOODS_LIST = SERVER + APP1 + "goods_lists";//获取商品列表
    public static final String GET_GOODS_INFO = SERVER + APP1 + "goods_info";//商品详情
    public static final String GET_GOODS_SPEC = SERVER + APP1 + "goods_spec";//商品配置
    /**
     * 购物助手接口
     */
    public static final String APP_BASE_URL = SERVER + APP2;
    public static final String APP_ADD_GOODS_ZAN = APP_BASE_URL + "add_goods_zan";//点赞商品
    public static final String APP_GOODS_ZAN_NUM = APP_BASE_URL + "goods_zan_num";//查看商品点赞数
    public static final String APP_MY_STORE = APP_BASE_URL + "my_store";//查看用户是否为我门店会员
    public static final String APP_ISTOP_USER = APP_BASE_URL + "istop_user";//查看用户是否为我的潜在用户
    public static final String APP_USER_LISTS = APP_BASE_URL + "user_lists";//我的还导用户列表
    public static final String APP_USER_CHECK = APP_BASE_URL + "app_user_check";//查看客户是否存在(购物助手)
    public static final String APP_GUIDE_LOGOUT = APP_BASE_URL + "guide_mode_logout";//导购模式登出
    public static final String APP_USER_TRACE_LOG = APP_BASE_URL + "user_trace_log";//客户跟踪记录
    public static final String APP_USER_GOODS_TRACE = APP_BASE_URL + "user_goods_trace";//告诉商品跟踪记录
    public static final String APP_NEWS = APP_BASE_URL + "app_news";//文章推荐
    public static final String APP_ADD_USER_TAG = APP_BASE_URL + "add_user_tag";//添加用户标签
    public static final String APP_DEL_USER_TAG = APP_BASE_URL + "del_user_tag";//删除用户标签
    public static final String APP_EDIT_USER_INFO = APP_BASE_URL + "edit_user_info";//添加用户信息
    public static final String APP_ADD_NEW_USER = APP_BASE_URL + "add_new_user";//添加新用户(购物助手)
    public static final String APP_ADD_COMPARE_NEW = APP_BASE_URL + "add_compare";//添加产品对比(购物助手)
    public static final String APP_COMPARE_GOODS_LISTS = APP_BASE_URL + "compare_goods_lists";//查询产品对比信息(购物助手)
    public static final String APP_DEL_APP_COMPARE_GOODS = APP_BASE_URL + "del_app_compare_goods";//删除对比信息
    /***************导购模式*********************/
    public static final String APP_USER_SHOPPING_GUIDE = APP_BASE_URL + "user_shopping_guide";//查看用户导购资料
    public static final String APP_GET_USER_DETAIL = APP_BASE_URL + "get_user_detail";//查询用户详细信息
    public static final String APP_DELETE_USER = APP_BASE_URL + "delete_user";//删除用户
    public static final String APP_GET_COMPARE_COUNT = APP_BASE_URL + "get_compare_count";//查询用户对比记录数
    public static final String APP_UPGRADE = APP_BASE_URL + "upgrade";// 获取APK版本信息
    public static final String SHOP_DOWNLOAD = APP_BASE_URL + "shop_download";// 下载我门店的潜在顾客用户

    public static String IMAGE_SERVER = "";


    // 微信登录信息
    public static String WXLOGIN_GET_CODE_REQUEST = System.getProperty("guide.server", "https://api.weixin.qq.com/")
            + "sns/oauth2/access_token?appid=APPID&secret=SECRET&code=CODE&grant_type=authorization_code";
    public static String WXLOGIN_URL = ORG_SERVER + "api/sso/OPOAPPthirdLogin";

    /**
     * 获得商城SKU库存
     */
    public static final String GET_SKU_STOCK = SERVER + APP1 + "get_sku_stock";


    public static String CANCEL_USER = GIANT_SERVICE_SERVER + "giantService/baseUser/cancelUser";

}
