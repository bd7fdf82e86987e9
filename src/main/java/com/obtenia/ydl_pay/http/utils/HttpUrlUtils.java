/*
 * Supplies the base URL for one of two backends, chosen by the isJava flag.
 */
package com.obtenia.ydl_pay.http.utils;

public class HttpUrlUtils {
    /**
     * Public and non-final, so callers can reassign it; getBaseUrl reads the current value on each
     * call, as it does for PHP_BASE_URL.
     */
    public static String JAVA_BASE_URL = "https://api.service.example/api/";
    private static final String DEBUG_JAVA_BASE_URL = "http://testapi.service.example/api/";
    public static String PHP_BASE_URL = "https://app2.platform.example/v3/";
    private static final String DEBUG_PHP_BASE_URL = "https://testapp2.platform.example/v3/";
    public static String getBaseUrl(boolean isTestEnvironment, boolean isJava) {
        // 不区分测试环境,始终返回正式环境地址
        if (isJava) {
            return JAVA_BASE_URL;
        } else {
            return PHP_BASE_URL;
        }
    }
}
