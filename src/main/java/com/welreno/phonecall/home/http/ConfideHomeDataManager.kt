/*
 * Exposes the shared ConfideHomeHttpImpl singleton through the IConfideHomeHttp interface.
 */
package com.welreno.phonecall.home.http

object ConfideHomeDataManager {
    val http: IConfideHomeHttp
        get() = ConfideHomeHttpImpl.instance
}
