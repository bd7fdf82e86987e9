package com.welreno.ydlcommon;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.welreno.ydlcommon";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final String PRE_SERVER_URL = "https://preapp.platform.example/v3/";
  public static final String PRE_H5_URL = "https://preh.platform.example/";
  public static final String RELEASE_SERVER_URL = "https://app2.platform.example/v3/";
  public static final String RELEASE_H5_URL = "https://h2.platform.example/";
  public static final String RELEASE_YDL_H5_URL = "https://h5.brand.example/";
  public static final String RELEASE_WEB_URL = "https://webapp.brand.example/";
  public static final String pack = "prod";
  public static final String SERVER_URL = "https://app2.platform.example/v3/";
  public static final String SERVER_JAVA_URL = "https://delivery.platform.example/";
  public static final String SERVER_TEMP_JAVA_URL = "https://dc.brand.example/api/";
  public static final String SERVER_JAVA_API_URL = "https://api.brand.example/api/";
  public static final String SERVER_COUPON_JAVA_URL = "https://api.brand.example/";
  public static final String TEST_SERVER_COUPON_JAVA_URL = "https://testapi.brand.example/";
  public static final String RELEASE_SERVER_JAVA_URL = "https://delivery.platform.example/";
  public static final String RELEASE_SERVER_TEMP_JAVA_URL = "https://dc.brand.example/api/";
  public static final String RELEASE_SERVER_JAVA_API_URL = "https://api.brand.example/api/";
  public static final String RELEASE_SERVER_COUPON_JAVA_URL = "https://api.brand.example/";
  public static final String H5_URL = "https://h2.platform.example/";
  public static final String YDL_H5_URL = "https://h5.brand.example/";
  public static final String MH5_URL = "https://m.brand.example/";
  public static final String TEST_YDL_H5_URL = "https://testh5.brand.example/";
  public static final String WEB_URL = "https://webapp.brand.example/";
  public static final String TEST_WEB_URL = "https://testwebapp.brand.example/";
  public static final String TEST_H5_URL = "https://testh2.platform.example/";
  public static final String TEST_SERVER_URL = "https://testapp2.platform.example/v3/";
  public static final String TEST_SERVER_JAVA_URL = "https://testdelivery.platform.example/";
  public static final String TEST_SERVER_TEMP_JAVA_URL = "https://203.0.113.10:8082/api/";
  public static final String TEST_SERVER_JAVA_API_URL = "https://testapi.brand.example/api/";
}
