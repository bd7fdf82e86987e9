/*
 * Holds one IYdlCommonRouter; calling getYdlCommonRoute before initYdlCommonRoute throws on the
 * lateinit field.
 */
package com.welreno.ydlcommon.router

object YdlCommonRouterManager {

    private lateinit var ydlCommonRoute: IYdlCommonRouter

    fun initYdlCommonRoute(ydlCommonRoute: IYdlCommonRouter) {
        this.ydlCommonRoute = ydlCommonRoute
    }

    fun getYdlCommonRoute(): IYdlCommonRouter {
        return ydlCommonRoute
    }
}
