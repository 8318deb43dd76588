package com.galbevel.guide;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.galbevel.guide";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "arm64";
  public static final int VERSION_CODE = 3;
  public static final String VERSION_NAME = "1.0.7";
  public static final String APP_API_URL = "https://api.vendor.example";
  public static final String APP_IMG_URL = "https://api.vendor.example/yugou";
  public static final String APP_AGREEMENT_PRIVACY_URL = "https://www.vendor.example/static/dgj/privacyAgreement.html";
  public static final String APP_AGREEMENT_USER_URL = "https://www.vendor.example/static/daogouji-privacy.html";
  public static final String APP_WX_LOGIN_URL = "https://gateway.vendor.example/service/userinterface/getUserByUnionId";
  public static final String APP_LOGIN_URL = "https://gateway.vendor.example/service/userinterface/getUserByLoginNameAndPwd";
}
