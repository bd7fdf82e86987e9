/*
 * Exposes the singleton TestHomeHttpImpl through its ITestHomeHttp interface.
 */
package com.welreno.tests.home.http

object TestHomeDataManager {
    /**
     * home请求
     */
    val http: ITestHomeHttp
        get() = TestHomeHttpImpl.instance
}
