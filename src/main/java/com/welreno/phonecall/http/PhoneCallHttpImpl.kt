/*
 * Implements PhoneCallHttp as a singleton that lazily builds and caches one PhoneCallApi from
 * RetrofitProvider's Retrofit. Each call that takes a param gets it as a string map from
 * RxUtils.mapObservable and flatMaps that map into the matching endpoint, so the request starts
 * only once the map is emitted. connectionJava builds its own Retrofit on every call, aimed at the
 * Java server. clearPhoneCallApi drops the cached API so that the next call creates it again.
 */
package com.welreno.phonecall.http

import com.welreno.phonecall.param.CallListParam
import com.welreno.phonecall.param.CancelParam
import com.welreno.phonecall.param.ConnectParam
import com.welreno.phonecall.param.ConnectParamJava
import com.welreno.phonecall.response.CallDoctor
import com.welreno.phonecall.response.ConfideConnectResponse
import com.welreno.phonecall.response.Connect
import com.welreno.phonecall.response.Coupon
import com.welreno.ydlcommon.http.BaseAPIResponse
import com.welreno.ydlcommon.http.BaseResponse
import com.welreno.ydlcommon.http.RetrofitProvider
import com.welreno.ydlcommon.http.RxUtils
import com.welreno.ydlcommon.http.YdlRetrofitUtils

import io.reactivex.Observable

class PhoneCallHttpImpl private constructor() : PhoneCallHttp {
    private var phoneCallApi: PhoneCallApi? = null

    /**
     * Returns the cached API, or creates one from the current RetrofitProvider Retrofit and stores
     * it when the field is null, as it is at first and after clearPhoneCallApi.
     */
    private fun getPhoneCallApi(): PhoneCallApi {
        return if (phoneCallApi == null) {
            val resApi = RetrofitProvider.getRetrofit().create(PhoneCallApi::class.java)
            phoneCallApi = resApi
            resApi
        } else {
            phoneCallApi as PhoneCallApi
        }
    }

    //预约、即时列表
    override fun callList(callListParam: CallListParam): Observable<BaseResponse<CallDoctor>> =
            RxUtils.mapObservable(callListParam)
                    .flatMap({
                        getPhoneCallApi().callList(it)
                    })

    //获取最合适的优惠券
    override fun getCoupon(): Observable<BaseResponse<Coupon>> =
            getPhoneCallApi().getCoupon("").compose(RxUtils.netCheck())

    //电话聆听-咨询
    override fun connectListen(connectParam: ConnectParam): Observable<BaseResponse<Connect>> =
            RxUtils.mapObservable(connectParam)
                    .flatMap({
                        getPhoneCallApi().connectListen(it)
                    })

    //取消聆听
    override fun cancelListen(cancelParam: CancelParam): Observable<BaseResponse<Any>> =
            RxUtils.mapObservable(cancelParam)
                    .flatMap({
                        getPhoneCallApi().cancelListen(it)
                    })

    //ConnectJava接口
    override fun connectionJava(connectParam: ConnectParamJava): Observable<BaseAPIResponse<ConfideConnectResponse>> =
            RxUtils.mapObservable(connectParam).flatMap {
                // newBuilder keeps the shared Retrofit's settings but swaps the base URL, so
                // auth/listen/dial resolves against the Java server; this Retrofit is rebuilt for
                // each emitted map and is never cached.
                YdlRetrofitUtils.getRxRetrofit()
                        .newBuilder()
                        .baseUrl(YdlRetrofitUtils.SERVER_API_JAVA_URL)
                        .build()
                        .create(PhoneCallApi::class.java)
                        .connectJava(it)
            }

    //这里采用的是Java的static的单例模式，是由JVM保证单例的。
    object Holder {
        val INSTANCE = PhoneCallHttpImpl()
    }

    companion object {

        val instance: PhoneCallHttpImpl
            get() = Holder.INSTANCE

        fun clearPhoneCallApi() {
            Holder.INSTANCE.phoneCallApi = null
        }
    }

}
