/*
 * Holds shared bundle keys, a server code and base URLs in a companion object. The H5 and web
 * hosts are read from YdlRetrofitUtils once, when the companion is first initialized, and can be
 * reassigned later.
 */
package com.welreno.ydlcommon.constant

import com.welreno.ydlcommon.http.YdlRetrofitUtils

class YdlConstants{
    companion object {
        const val BUNDLE: String = "bundle"
        const val SILENCED_CODE:Int = 1000020  //该uid被禁言
        const val BIND_PHONE_ACTION:String = "wxbind"
        const val API_HOST:String = "https://app2.psy-app.example/v3/"
        /**
         * The !! throws NullPointerException during companion initialization if H5_URL is still
         * null at that moment.
         */
        var API_HOST_H5: String = YdlRetrofitUtils.H5_URL!!
        get() = field
        set(value){
            field  = value
        }

        var API_HOST_WEB: String = YdlRetrofitUtils.WEB_URL!!
        get() = field
        set(value){
            field  = value
        }

        const val HOLDER_PARAM:String = "holder_param"
        const val PUBLISH_TYPE:String = "publish_type"
        const val HELP_URL = "https://h2.psy-app.example/ex-help/96"
        const val SHAREZJ = "http://m.psy-mobile.example/experts/"
        /**
         * Concatenated once at initialization, so a later change to API_HOST_H5 does not update
         * this value or YUYDETAIL.
         */
        var ZJZHUYE = API_HOST_H5+ "experts/"
        get() = field
        set(value){
            field  = value
        }
        var YUYDETAIL = API_HOST_H5 + "booking/order-detail?orderid="
            get() = field
            set(value){
                field  = value
            }
    }
}
