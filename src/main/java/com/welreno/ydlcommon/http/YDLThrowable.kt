/*
 * Holds an HTTP failure's message, cause, URL parameters and error code. Every constructor passes
 * through to the four-argument one, which also logs these values at error level.
 */
package com.welreno.ydlcommon.http

import com.welreno.common.tools.LogUtil

open class YDLThrowable : Throwable {
    val msg: String?
    val errorCode:Int?
    val urlParam:String?
     val throwable: YDLThrowable?

    constructor() : this("", null,"",-1) {}
    constructor(message: String?) : this(message, null,"",-1) {}
    constructor(message: String?, thro: YDLThrowable?) : this(message, thro,"",-1) {}
    constructor(message: String?, thro: YDLThrowable?,urlParams:String?) : this(message, thro,urlParams,-1){}
    constructor(msg: String?,throwable: YDLThrowable?, urlParam: String?, errorCode: Int?) : super(msg, throwable) {
        this.msg = msg
        this.throwable = throwable
        this.urlParam = urlParam
        this.errorCode = errorCode
        LogUtil.e("http-----------${urlParam}----errorcode=${errorCode}---msg=$msg")
    }


}
