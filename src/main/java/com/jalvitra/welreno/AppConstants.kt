/*
 * Holds shared constants: a fixed avatar URL, a service UID, a page size of 20, and H5 page URLs
 * made by adding paths to YdlCommonOut.API_HOST_H5.
 */
package com.jalvitra.welreno

import com.welreno.ydlcommon.router.YdlCommonOut

//链接
class AppConstants {
    companion object {

        const val HEAD_SERVICE = "http://static.example/mobile/images/avatar_girl_app.png"
        const val UID_SERVICE = "14"
        const val FUND_PAGE_SIZE = 20
        /**
         * These URLs are built once, when the companion is initialized. A later change to
         * API_HOST_H5 does not reach them.
         */
        var REDPOCKET_RECORD = YdlCommonOut.API_HOST_H5 + "consult/bonus"//红包记录

        var MY_ORDER = YdlCommonOut.API_HOST_H5+ "order"//订单

        var MYDATA = YdlCommonOut.API_HOST_H5+ "listen"

        var HOME_SEARCH = YdlCommonOut.API_HOST_H5 + "experts/search2"

        var MY_GUANZHU_H5 = YdlCommonOut.API_HOST_H5 + "mine/follow-per"

        var MY_FENSI_H5 = YdlCommonOut.API_HOST_H5 + "mine/fans-list"

        var My_BLACK = YdlCommonOut.API_HOST_H5 + "mine/black-list/"
    }
}
