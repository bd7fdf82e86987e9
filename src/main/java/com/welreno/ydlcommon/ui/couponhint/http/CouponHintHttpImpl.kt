/*
 * A singleton that sends the coupon hint request through a Retrofit client built from the shared
 * Rx client with the Java API base URL. The Holder object creates the single instance on first
 * access. The API proxy is built lazily, on the first request.
 */
package com.welreno.ydlcommon.ui.couponhint.http

import com.welreno.ydlcommon.http.BaseAPIResponse
import com.welreno.ydlcommon.http.RxUtils
import com.welreno.ydlcommon.http.YdlRetrofitUtils
import com.welreno.ydlcommon.ui.couponhint.CouponHintParam
import com.welreno.ydlcommon.ui.couponhint.CouponHintResponseBean

import io.reactivex.Observable

class CouponHintHttpImpl private constructor() : ICouponHintHttp {

    private val couponHintApi: CouponHintApi by lazy{
        YdlRetrofitUtils.getRxRetrofit().newBuilder()
                .baseUrl(YdlRetrofitUtils.SERVER_API_JAVA_URL)
                .build()
                .create(CouponHintApi::class.java)
    }

    companion object {
        val instance: CouponHintHttpImpl
            get() = Holder.INSTANCE
    }

    object Holder {
        val INSTANCE: CouponHintHttpImpl = CouponHintHttpImpl()
    }

    override fun getCouponHint(param:CouponHintParam): Observable<BaseAPIResponse<CouponHintResponseBean>> {
        // flatMap ignores the value emitted here, and the GET carries no parameters.
        return RxUtils.mapObservable(param)
                .flatMap {
                    couponHintApi.getCouponHint()
                }
    }

}
