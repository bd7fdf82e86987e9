/*
 * Holds the IM module's page size, its not-logged-in response code and the H5 page URLs, each URL
 * built from a host prefix when the companion object first initializes.
 */
package com.welreno.im.config.constants

import com.welreno.ydlcommon.http.YdlRetrofitUtils
import com.welreno.ydlcommon.router.YdlCommonOut

class ImConstants {

    companion object {
        const val PAGE_SIZE: Int = 20
        /**
         * 未登录的情况
         */
        const val HTTP_CODE_UNLOGIN: Int = 100005


        /**
         * Concatenated once at initialization; the public getters below return this stored string
         * rather than rebuilding it.
         */
        private val YYPJ_URL = YdlCommonOut.API_HOST_H5 + "comment/"

        /**
         * Unlike the other URLs, this one uses YdlRetrofitUtils.MH5_URL as its prefix instead of
         * YdlCommonOut.API_HOST_H5.
         */
        private val YTZDETAIL_URL = YdlRetrofitUtils.MH5_URL + "experts/"

        private val H5VIDEO_INFO_URL = YdlCommonOut.API_HOST_H5 + "ex-help/76"

        private val MY_CHAT_URL = YdlCommonOut.API_HOST_H5 + "consult/my-chat"

        private val FREEDTAIL_URL = YdlCommonOut.API_HOST_H5 + "consult-trial/"

        val YYPJ: String
            get() = YYPJ_URL

        val YTZDETAIL: String
            get() = YTZDETAIL_URL

        val H5VIDEO_INFO: String
            get() = H5VIDEO_INFO_URL


        /**
         * 我的聊聊地址
         */
        val MY_CHAT: String
            get() = MY_CHAT_URL

        /**
         * 免费听页面
         */
        val FREEDTAIL: String
            get() = FREEDTAIL_URL


    }
}
