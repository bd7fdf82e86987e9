/*
 * Builds the payment, balance, coupon, red-list and log-upload requests for the common HTTP layer
 * and sends them through a Retrofit YdlCommonApi that is created lazily. Every method first calls
 * PatchProxy.proxy with the class-wide changeQuickRedirect and its own numeric id. When the
 * returned result reports isSupported, that result is returned and the body does not run.
 * Otherwise each request method turns its parameter into a field map, then flatMaps that map into
 * the matching YdlCommonApi call, and a second PatchProxy check sits inside that lambda. The
 * single instance comes from getInstance, and clearYdlCommonApi drops the cached service so the
 * next request creates it again.
 */
package com.welreno.ydlcommon.http

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.welreno.common.tools.RxAppTool
import com.welreno.common.tools.RxDeviceTool
import com.welreno.ydlcommon.app.YdlCommonApp
import com.welreno.ydlcommon.http.params.AddOrderParam
import com.welreno.ydlcommon.http.params.BalanceParam
import com.welreno.ydlcommon.http.params.BalancePayParam
import com.welreno.ydlcommon.http.params.PayParam
import com.welreno.ydlcommon.http.params.RechargeParam
import com.welreno.ydlcommon.http.params.WXRechargeIdParam
import com.welreno.ydlcommon.http.response.Balance
import com.welreno.ydlcommon.http.response.Recharge
import com.welreno.ydlcommon.http.response.TestAddOrderBean
import com.welreno.ydlcommon.http.response.WXPay
import com.welreno.ydlcommon.pay.redpacket.RedPacketBean
import com.welreno.ydlcommon.pay.redpacket.RedPacketParam
import com.welreno.ydlcommon.router.YdlCommonOut
import com.welreno.ydlcommon.router.YdlCommonRouterManager
import com.welreno.ydlcommon.ui.confideredpacket.RedListParam

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * The private constructor means the only instance is the one Holder creates, and callers reach it
 * through getInstance.
 */
class YdlCommonHttpImpl private constructor() : YdlCommonHttp {
    /**
     * Cached Retrofit service. It is null until the first request runs or after clearYdlCommonApi,
     * and getYdlCommonApi rebuilds it on demand.
     */
    private var api: YdlCommonApi? = null

    /**
     * Returns the cached service, creating it from RetrofitProvider.getRetrofit() when api is
     * null. Every request method reaches the service only through here, so setting api to null is
     * enough to make later requests use a freshly obtained Retrofit.
     */
    private fun getYdlCommonApi(): YdlCommonApi {
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 12109, arrayOf<Class<*>>(), YdlCommonApi::class.java)
        if (result.isSupported)
            return result.result as YdlCommonApi
        if (api == null)
            api = RetrofitProvider.getRetrofit().create<YdlCommonApi>(YdlCommonApi::class.java)
        return api!!
    }

    /**
     * Uploads a log file as a multipart request. Nothing is built until the returned Observable is
     * subscribed, because the part map is assembled inside map.
     */
    override fun uploadLog(param: LogParam): Observable<BaseResponse<Any>> {
        val result = PatchProxy.proxy(arrayOf<Any>(param), this, changeQuickRedirect, false, 12110, arrayOf<Class<*>>(LogParam::class.java), Observable::class.java)
        if (result.isSupported) {
            return result.result as Observable<BaseResponse<Any>>
        } else {
            // subscribeOn(Schedulers.io()) moves the upstream onto an IO thread, including the map
            // step that reads device, app and user data and wraps the file. Consumers choose their
            // own observeOn.
            return Observable.just(param).compose(RxUtils.netCheck())
                    .subscribeOn(Schedulers.io())
                    .map { logParam ->
                        val mapResult = PatchProxy.proxy(arrayOf<Any>(logParam), this, changeQuickRedirect, false, 12129, arrayOf<Class<*>>(LogParam::class.java), HashMap::class.java)
                        // This inner check lets a patch supply the part map by itself, separately
                        // from the outer check on uploadLog and the later check on the upload
                        // call.
                        if (mapResult.isSupported) {
                            return@map mapResult.result as HashMap<String, RequestBody>
                        } else {
                            val hashMap = HashMap<String, RequestBody>()
                            // Every plain field is sent as a text/plain part. Numeric fields are
                            // turned into strings first, so an os_type of 1 is sent as the text
                            // "1".
                            val mediaType = MediaType.parse("text/plain")
                            hashMap.put("apiurl", RequestBody.create(mediaType, logParam.apiurl))
                            hashMap.put("os_type", RequestBody.create(mediaType, logParam.os_type.toString() + ""))
                            hashMap.put("errorCode", RequestBody.create(mediaType, logParam.errorCode.toString() + ""))
                            hashMap.put("errorMsg", RequestBody.create(mediaType, logParam.errorMsg))
                            // ffrom, isFromApp, osBuild, ts and version come from the app and
                            // device, not from logParam. Only apiurl, os_type, errorCode, errorMsg
                            // and the file come from the caller.
                            hashMap.put("ffrom", RequestBody.create(mediaType, YdlCommonOut.getChannelName()))
                            hashMap.put("isFromApp", RequestBody.create(mediaType, "1"))
                            // osBuild joins three values with commas, in this order: build brand
                            // and model, SDK version name, then app version name.
                            hashMap.put("osBuild", RequestBody.create(mediaType,
                                    RxDeviceTool.getBuildBrandModel() + "," + RxDeviceTool.getSDKVersionName() + "," + RxAppTool.getAppVersionName(YdlCommonApp.app)))
                            // ts is in whole seconds, truncated by integer division. A clock
                            // reading of 12,345 ms gives 12345 / 1000 = 12, which is sent as "12".
                            hashMap.put("ts", RequestBody.create(mediaType, (System.currentTimeMillis() / 1000).toString() + ""))
                            hashMap.put("version", RequestBody.create(mediaType, RxAppTool.getAppVersionName(YdlCommonApp.app)))
                            // The uid and accessToken parts are added only when the route returns
                            // user info. With no user, the upload still goes out, just without
                            // those two parts.
                            val userInfo = YdlCommonRouterManager.getYdlCommonRoute().getUserInfo()
                            if (userInfo != null) {
                                hashMap.put("uid", RequestBody.create(mediaType, userInfo.userId))
                                hashMap.put("accessToken", RequestBody.create(mediaType, userInfo.token))
                            }
                            // The file part is typed multipart/form-data. For a file named a.log,
                            // the key below becomes uploadlog"; filename="a.log, so the part
                            // header generated from it reads name="uploadlog"; filename="a.log".
                            val body = RequestBody.create(MediaType.parse("multipart/form-data"), logParam.file)
                            // the part key carries the file name into the multipart header
                            hashMap.put("uploadlog\"; filename=\"" + logParam.file.name, body)
                            return@map hashMap
                        }
                    }
                    .flatMap { hashRequestMap ->
                        val flatMapResult = PatchProxy.proxy(arrayOf<Any>(hashRequestMap), this, changeQuickRedirect, false, 12130, arrayOf<Class<*>>(HashMap::class.java), Observable::class.java)
                        if (flatMapResult.isSupported) {
                            return@flatMap flatMapResult.result as Observable<BaseResponse<Any>>
                        } else {
                            return@flatMap getYdlCommonApi().uploadLog(hashRequestMap)
                        }
                    }
        }
    }

    /**
     * Posts a WXRechargeIdParam through YdlCommonApi.wxRecharge in two steps:
     * RxUtils.mapObservable emits the field map, then flatMap makes the call. Unlike uploadLog, no
     * scheduler is set here, so threading is left to RxUtils.mapObservable and the caller.
     */
    override fun wxRecharge(param: WXRechargeIdParam): Observable<BaseResponse<WXPay>> {
        val result = PatchProxy.proxy(arrayOf<Any>(param), this, changeQuickRedirect, false, 12111, arrayOf<Class<*>>(WXRechargeIdParam::class.java), Observable::class.java)
        if (result.isSupported) {
            return result.result as Observable<BaseResponse<WXPay>>
        } else {
            return RxUtils.mapObservable(param)
                    .flatMap { hashRequestMap ->
                        val flatMapResult = PatchProxy.proxy(arrayOf<Any>(hashRequestMap), this, changeQuickRedirect, false, 12132, arrayOf<Class<*>>(HashMap::class.java), Observable::class.java)
                        if (flatMapResult.isSupported) {
                            return@flatMap flatMapResult.result as Observable<BaseResponse<WXPay>>
                        } else {
                            return@flatMap getYdlCommonApi().wxRecharge(hashRequestMap)
                        }
                    }
        }
    }

    /**
     * Same two-step shape as wxRecharge: the BalanceParam map goes to YdlCommonApi.getBalance, and
     * the result is typed as Balance.
     */
    override fun getBalance(param: BalanceParam): Observable<BaseResponse<Balance>> {
        val result = PatchProxy.proxy(arrayOf<Any>(param), this, changeQuickRedirect, false, 12112, arrayOf<Class<*>>(BalanceParam::class.java), Observable::class.java)
        if (result.isSupported) {
            return result.result as Observable<BaseResponse<Balance>>
        } else {
            return RxUtils.mapObservable(param)
                    .flatMap { hashRequestMap ->
                        val flatMapResult = PatchProxy.proxy(arrayOf<Any>(hashRequestMap), this, changeQuickRedirect, false, 12124, arrayOf<Class<*>>(HashMap::class.java), Observable::class.java)
                        if (flatMapResult.isSupported) {
                            return@flatMap flatMapResult.result as Observable<BaseResponse<Balance>>
                        } else {
                            return@flatMap getYdlCommonApi().getBalance(hashRequestMap)
                        }
                    }
        }
    }

    /**
     * Same two-step shape: the RechargeParam map goes to YdlCommonApi.recharge, and the result is
     * typed as Recharge.
     */
    override fun recharge(param: RechargeParam): Observable<BaseResponse<Recharge>> {
        val result = PatchProxy.proxy(arrayOf<Any>(param), this, changeQuickRedirect, false, 12113, arrayOf<Class<*>>(RechargeParam::class.java), Observable::class.java)
        if (result.isSupported) {
            return result.result as Observable<BaseResponse<Recharge>>
        } else {
            return RxUtils.mapObservable(param)
                    .flatMap { hashRequestMap ->
                        val flatMapResult = PatchProxy.proxy(arrayOf<Any>(hashRequestMap), this, changeQuickRedirect, false, 12128, arrayOf<Class<*>>(HashMap::class.java), Observable::class.java)
                        if (flatMapResult.isSupported) {
                            return@flatMap flatMapResult.result as Observable<BaseResponse<Recharge>>
                        } else {
                            return@flatMap getYdlCommonApi().recharge(hashRequestMap)
                        }
                    }
        }
    }

    /**
     * Same two-step shape: the BalancePayParam map goes to YdlCommonApi.pay. The response data is
     * untyped Any, so callers must cast or ignore it.
     */
    override fun pay(param: BalancePayParam): Observable<BaseResponse<Any>> {
        val result = PatchProxy.proxy(arrayOf<Any>(param), this, changeQuickRedirect, false, 12114, arrayOf<Class<*>>(BalancePayParam::class.java), Observable::class.java)
        if (result.isSupported) {
            return result.result as Observable<BaseResponse<Any>>
        } else {
            return RxUtils.mapObservable(param)
                    .flatMap { hashRequestMap ->
                        val flatMapResult = PatchProxy.proxy(arrayOf<Any>(hashRequestMap), this, changeQuickRedirect, false, 12127, arrayOf<Class<*>>(HashMap::class.java), Observable::class.java)
                        if (flatMapResult.isSupported) {
                            return@flatMap flatMapResult.result as Observable<BaseResponse<Any>>
                        } else {
                            return@flatMap getYdlCommonApi().pay(hashRequestMap)
                        }
                    }
        }
    }

    /**
     * Same two-step shape: the PayParam.WxPayParam map goes to YdlCommonApi.wxPay, sharing the
     * WXPay response type with wxRecharge.
     */
    override fun wxPay(param: PayParam.WxPayParam): Observable<BaseResponse<WXPay>> {
        val result = PatchProxy.proxy(arrayOf<Any>(param), this, changeQuickRedirect, false, 12115, arrayOf<Class<*>>(PayParam.WxPayParam::class.java), Observable::class.java)
        if (result.isSupported) {
            return result.result as Observable<BaseResponse<WXPay>>
        } else {
            return RxUtils.mapObservable(param)
                    .flatMap { hashRequestMap ->
                        val flatMapResult = PatchProxy.proxy(arrayOf<Any>(hashRequestMap), this, changeQuickRedirect, false, 12131, arrayOf<Class<*>>(HashMap::class.java), Observable::class.java)
                        if (flatMapResult.isSupported) {
                            return@flatMap flatMapResult.result as Observable<BaseResponse<WXPay>>
                        } else {
                            return@flatMap getYdlCommonApi().wxPay(hashRequestMap)
                        }
                    }
        }
    }

    /**
     * Same two-step shape: the PayParam.AliPayParam map goes to YdlCommonApi.aliPay. The response
     * is typed as Recharge, not as a type of its own.
     */
    override fun aliPay(param: PayParam.AliPayParam): Observable<BaseResponse<Recharge>> {
        val result = PatchProxy.proxy(arrayOf<Any>(param), this, changeQuickRedirect, false, 12116, arrayOf<Class<*>>(PayParam.AliPayParam::class.java), Observable::class.java)
        if (result.isSupported) {
            return result.result as Observable<BaseResponse<Recharge>>
        } else {
            return RxUtils.mapObservable(param)
                    .flatMap { hashRequestMap ->
                        val flatMapResult = PatchProxy.proxy(arrayOf<Any>(hashRequestMap), this, changeQuickRedirect, false, 12123, arrayOf<Class<*>>(HashMap::class.java), Observable::class.java)
                        if (flatMapResult.isSupported) {
                            return@flatMap flatMapResult.result as Observable<BaseResponse<Recharge>>
                        } else {
                            return@flatMap getYdlCommonApi().aliPay(hashRequestMap)
                        }
                    }
        }
    }

    /**
     * Takes no caller input. The map comes from a RedPacketParam built with a fixed argument and
     * is sent to YdlCommonApi.getCoupon.
     */
    override fun getCoupon(): Observable<BaseResponse<ArrayList<RedPacketBean>>> {
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 12117, arrayOf<Class<*>>(), Observable::class.java)
        if (result.isSupported) {
            return result.result as Observable<BaseResponse<ArrayList<RedPacketBean>>>
        } else {
            return RxUtils.mapObservable(RedPacketParam(""))
                    .flatMap { hashRequestMap ->
                        val flatMapResult = PatchProxy.proxy(arrayOf<Any>(hashRequestMap), this, changeQuickRedirect, false, 12125, arrayOf<Class<*>>(HashMap::class.java), Observable::class.java)
                        if (flatMapResult.isSupported) {
                            return@flatMap flatMapResult.result as Observable<BaseResponse<ArrayList<RedPacketBean>>>
                        } else {
                            return@flatMap getYdlCommonApi().getCoupon(hashRequestMap)
                        }
                    }
        }
    }

    /**
     * The mapped AddOrderParam goes to YdlCommonApi.testAddOrder, and the response is typed
     * TestAddOrderBean.
     */
    override fun addOrder(param: AddOrderParam): Observable<BaseResponse<TestAddOrderBean>> {
        val result = PatchProxy.proxy(arrayOf<Any>(param), this, changeQuickRedirect, false, 12118, arrayOf<Class<*>>(AddOrderParam::class.java), Observable::class.java)
        if (result.isSupported) {
            return result.result as Observable<BaseResponse<TestAddOrderBean>>
        } else {
            return RxUtils.mapObservable(param)
                    .flatMap { hashRequestMap ->
                        val flatMapResult = PatchProxy.proxy(arrayOf<Any>(hashRequestMap), this, changeQuickRedirect, false, 12122, arrayOf<Class<*>>(HashMap::class.java), Observable::class.java)
                        if (flatMapResult.isSupported) {
                            return@flatMap flatMapResult.result as Observable<BaseResponse<TestAddOrderBean>>
                        } else {
                            return@flatMap getYdlCommonApi().testAddOrder(hashRequestMap)
                        }
                    }
        }
    }

    /**
     * Same two-step shape: the RedListParam map goes to YdlCommonApi.getRedList, and the response
     * data is untyped Any.
     */
    override fun getRedList(param: RedListParam): Observable<BaseResponse<Any>> {
        val result = PatchProxy.proxy(arrayOf<Any>(param), this, changeQuickRedirect, false, 12119, arrayOf<Class<*>>(RedListParam::class.java), Observable::class.java)
        if (result.isSupported) {
            return result.result as Observable<BaseResponse<Any>>
        } else {
            return RxUtils.mapObservable(param)
                    .flatMap { hashRequestMap ->
                        val flatMapResult = PatchProxy.proxy(arrayOf<Any>(hashRequestMap), this, changeQuickRedirect, false, 12126, arrayOf<Class<*>>(HashMap::class.java), Observable::class.java)
                        if (flatMapResult.isSupported) {
                            return@flatMap flatMapResult.result as Observable<BaseResponse<Any>>
                        } else {
                            return@flatMap getYdlCommonApi().getRedList(hashRequestMap)
                        }
                    }
        }
    }

    /**
     * Holds the single instance. INSTANCE is created the first time Holder is accessed, and JVM
     * class initialisation runs that only once, so getInstance takes no lock of its own.
     */
    private object Holder {
        internal val INSTANCE = YdlCommonHttpImpl()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Returns Holder.INSTANCE unless a patch reports isSupported, in which case the patch's
         * returned object is used instead.
         */
        fun getInstance(): YdlCommonHttpImpl {
            val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 12120, arrayOf<Class<*>>(), YdlCommonHttpImpl::class.java)
            if (result.isSupported)
                return result.result as YdlCommonHttpImpl
            return Holder.INSTANCE
        }

        /**
         * Drops the cached service on the singleton, so the next getYdlCommonApi call asks
         * RetrofitProvider.getRetrofit() again. Observables handed out earlier call
         * getYdlCommonApi only when their flatMap runs, so they also pick up the new service if
         * subscribed after the reset.
         */
        fun clearYdlCommonApi() {
            // When a patch reports that it handled the call, the reset below is skipped entirely.
            if (!PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 12121, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
                Holder.INSTANCE.api = null
            }
        }
    }
}
