/*
 * Wraps WeChat and Alipay payments as RxJava Observables that emit one PayStatus. Alipay runs
 * synchronously inside its subscription and maps the SDK result to success or an error. WeChat
 * only sends a request, and its emitter is kept in shared state. onEvent finishes that emitter
 * later, when EventBus delivers a WXPayEvent, so only the latest wxPay subscription receives the
 * result.
 */
package com.welreno.ydlcommon.pay

import android.app.Activity
import android.content.Context
import com.alipay.sdk.app.PayTask
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.welreno.ydlcommon.app.YdlCommonApp
import com.welreno.ydlcommon.http.CustomThrowable
import com.welreno.ydlcommon.http.response.WXPay
import de.greenrobot.event.EventBus
import io.reactivex.Emitter
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.schedulers.Schedulers

object RxPay {
    /**
     * Emitter of the most recent wxPay subscription, replaced on each call; onEvent delivers
     * results to it.
     */
    private var emitter : Emitter<PayStatus>? = null

    init {
        // Registering when the object is first used lets EventBus deliver WXPayEvent posts to
        // onEvent by its method name.
        EventBus.getDefault().register(this)
    }

    fun wxPay(context: Context, option: WXPay.WXOption): Observable<PayStatus> {

        return Observable.create<PayStatus> {
            val wxapi = WXAPIFactory.createWXAPI(context,null)

            // lowest WeChat API level that supports payment
            if (wxapi.wxAppSupportAPI < 570425345) {
                it.onError(CustomThrowable("目前您的微信版本过低或未安装微信，需要安装微信才能使用"))
                it.onComplete()
                return@create
            }

            // Saved before sendReq so the asynchronous WeChat result can reach this subscriber
            // through onEvent.
            emitter = it

            wxapi.registerApp(option.appid)

            val payReq = PayReq()

            payReq.appId = option.appid
            payReq.partnerId = option.partnerid
            payReq.prepayId = option.prepayid
            payReq.packageValue = "Sign=WXPay"
            payReq.nonceStr = option.noncestr
            payReq.timeStamp = option.timestamp
            payReq.sign = option.sign

            wxapi.sendReq(payReq)
        }.subscribeOn(Schedulers.io())
    }

    fun aliPay(activity: Activity, aliSign: String): Observable<PayStatus> {
        return Observable.create(ObservableOnSubscribe<PayStatus> {
            val alipay = PayTask(activity)
            // 调用支付接口，获取支付结果
            val result = alipay.payV2(aliSign, true)
            val payResult = PayResult(result)

            // Only status "9000" counts as paid; any other status becomes an error carrying the
            // SDK's memo text.
            if ("9000" == payResult.resultStatus) {
                it.onNext(PayStatus(true))
            } else {
                val memo = payResult.memo
                it.onError(CustomThrowable(memo))
            }

            it.onComplete()
        })
    }



    /**
     * A successful event emits its status, and a failed one errors with a fixed message; both then
     * complete the stored emitter, and nothing happens while no wxPay call has set it.
     */
    fun onEvent(event : WXPayEvent) {
        if (event.status.success) {
            emitter?.onNext(event.status)
        } else {
            emitter?.onError(Throwable("支付失败", Throwable()))
        }

        emitter?.onComplete()
    }

    private fun getRegisterString(): String {
        val packageName = YdlCommonApp.app.packageName
        return when {
            packageName.endsWith("welreno") -> "WX_APP_ID_PLACEHOLDER_1"
            packageName.endsWith("welreno_atk_3") -> "WX_APP_ID_PLACEHOLDER_2"
            packageName.endsWith("welreno_atk4") -> "WX_APP_ID_PLACEHOLDER_3"
            packageName.endsWith("welreno_atk5") -> "WX_APP_ID_PLACEHOLDER_4"
            packageName.endsWith("welreno_atk6") -> "WX_APP_ID_PLACEHOLDER_5"
            packageName.endsWith("welreno_atk7") -> "WX_APP_ID_PLACEHOLDER_6"
            packageName.endsWith("xinlizixun") -> "WX_APP_ID_PLACEHOLDER_7"
            else -> "WX_APP_ID_PLACEHOLDER_1"
        }
    }
}
