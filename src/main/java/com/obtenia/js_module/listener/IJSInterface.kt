package com.obtenia.js_module.listener

/**
 * The test pages a web page may open through the app.
 */
interface IJSInterface {
    fun test_detail(params: String?)

    fun test_result(params: String?)

    fun test_pay(params: String?)

    fun test_list(params: String?)
}
