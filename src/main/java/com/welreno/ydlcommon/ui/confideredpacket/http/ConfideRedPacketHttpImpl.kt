/*
 * Fetches the coupon-max value for a red packet list. The serviceType from RedListParam and the
 * shared common query parameters are appended to a fixed path, and the GET goes through a Retrofit
 * service that is created lazily. Callers reach one shared instance through the companion's
 * instance property.
 */
package com.welreno.ydlcommon.ui.confideredpacket.http

import com.welreno.ydlcommon.http.BaseAPIResponse
import com.welreno.ydlcommon.http.RxUtils
import com.welreno.ydlcommon.http.YdlRetrofitUtils
import com.welreno.ydlcommon.ui.confideredpacket.RedListParam

import io.reactivex.Observable

import java.util.HashMap

class ConfideRedPacketHttpImpl private constructor() : IConfideRedPacketHttp {
    /**
     * Built on first use from the shared Rx Retrofit, with the Java API URL as its base.
     */
    private val confideHomeApi: ConfideRedPacketApi by lazy {
        YdlRetrofitUtils.getRxRetrofit().newBuilder().baseUrl(YdlRetrofitUtils.SERVER_API_JAVA_URL).build().create(ConfideRedPacketApi::class.java)
    }
    override fun getCouponMax(param: RedListParam): Observable<BaseAPIResponse<String>> {
        val sb = StringBuffer()
        // For serviceType 3 this yields "serviceType=3&", so the common parameters follow directly
        // after it.
        sb.append("serviceType").append("=").append(param.serviceType).append("&")
        val confideParam = sb.toString() + YdlRetrofitUtils.getCommonParam()
        // The GET is issued only after RxUtils.mapObservable(param) emits.
        return RxUtils.mapObservable(param).flatMap { t: HashMap<*, *> ->
            confideHomeApi.getCouponMax(YdlRetrofitUtils.SERVER_API_JAVA_URL+"auth/coupon/max?"+ confideParam)
        }
    }
    object Holder {
        val INSTANCE = ConfideRedPacketHttpImpl()
    }

    companion object {
        val instance: ConfideRedPacketHttpImpl
            get() = ConfideRedPacketHttpImpl.Holder.INSTANCE
    }

}
