/*
 * Shared mutable settings; HttpUtils reads isTestEnvironment to pick the base URL for payment
 * calls.
 */
package com.obtenia.ydl_pay.http

object HttpConfig {
    var ffrom = ""
    var isFromApp = "1"
    var version = ""
    var osBuild = ""
    var accessToken = ""
    var uid = ""
    /**
     * 环境变量
     * true    测试环境
     * false   正式环境
     */
    var isTestEnvironment: Boolean = true
}
