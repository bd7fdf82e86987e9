/*
 * Handles the connectionJava response. When code is "200", it branches on
 * data.dialDetail.dialStatus and hands the next step back to YdlCommonRouteImpl or to a dialog.
 * Status 100007 opens the pay dialog with amounts taken from the response, and 100008 asks the
 * user to bind a phone through BindPhoneClickListener. Status 0 picks a call route from
 * callConnectType. Any other or missing status shows a toast of dialReason, and a code other than
 * "200" shows a toast of msg.
 */
package com.jalvitra.welreno.router

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.welreno.av.widget.AxbConfirmDialog
import com.welreno.phonecall.response.ConfideConnectResponse
import com.welreno.ydlcommon.dialog.CommonDialog
import com.welreno.ydlcommon.h5.NewH5Activity
import com.welreno.ydlcommon.h5.TellData
import com.welreno.ydlcommon.http.BaseAPIResponse
import com.welreno.ydlcommon.pay.payDialog.ConfidePayParams
import com.welreno.ydlcommon.remind.ToastHelper
import io.reactivex.functions.Consumer

internal class ConnectResponseConsumer<T> : Consumer<BaseAPIResponse<ConfideConnectResponse>> {

    private var router: YdlCommonRouteImpl? = null
    /**
     * id and type are passed back unchanged into the follow-up router calls: id into
     * confidePayDialog, callAgora and callPhp, and type only into confidePayDialog.
     */
    private var id: Int = 0
    private var type: Int = 0
    /**
     * Public because BindPhoneClickListener and DialEnsureListener read it when their buttons are
     * clicked.
     */
    var activity: NewH5Activity? = null
    private var tellData: TellData? = null

    constructor(router: YdlCommonRouteImpl, id: Int, type: Int, activity: NewH5Activity, tellData: TellData?) {
        this.router = router
        this.id = id
        this.type = type
        this.activity = activity
        this.tellData = tellData
    }

    @Throws(Exception::class)
    override fun accept(response: BaseAPIResponse<ConfideConnectResponse>) {
        if (PatchProxy.isSupport(arrayOf<Any>(response), this, changeQuickRedirect, false, 968, arrayOf<Class<*>>(BaseAPIResponse::class.java!!), Void.TYPE)) {
            PatchProxy.accessDispatchVoid(arrayOf<Any>(response), this, changeQuickRedirect, false, 968, arrayOf<Class<*>>(BaseAPIResponse::class.java!!), Void.TYPE)
            return
        }
        // code is a string here, unlike the integer code that CallPhpResponseConsumer checks.
        if ("200" == response.code) {
            if (null != response.data?.dialDetail?.dialStatus) {
                if (null != response.data?.dialDetail?.dialStatus && 100007 == response.data?.dialDetail?.dialStatus) {//100007 用户余额不足
                    // Missing fields fall back to defaults: the title to the default text, the
                    // coupon and available money to 0.0, and payId and the last URL argument to
                    // empty strings. An empty URL makes a successful payment run connectionJava
                    // again instead of opening a page.
                    router!!.confidePayDialog(id, type, activity!!, ConfidePayParams(response.data?.payTitle ?: "倾诉服务", response.data?.listenOrderPrice, response.data?.coupon?.couponMoney
                            ?: 0.0, response.data?.userBaseInfoRespDto?.availableMoney ?: 0.0, response.data?.payId ?: "", ""))
                } else if (null != response.data?.dialDetail?.dialStatus && 100008 == response.data?.dialDetail?.dialStatus) {
                    //提示用户绑定手机号码
                    CommonDialog(activity).setCancelAble(false).setMessage("电话连接需要绑定手机哦~").setLeftOnclick("忍痛放弃", null).setRightClick("果断绑定", BindPhoneClickListener(this)).show()
                } else if (null != response.data?.dialDetail?.dialStatus && 0 == response.data?.dialDetail?.dialStatus) {
                    // A missing callConnectType becomes -1. Like any value other than 1 or 3, it
                    // falls through to the callPhp branch.
                    val callConnectType = response.data?.dialDetail?.callConnectType
                            ?: -1
                    if (callConnectType == 1) {
                        // Type 1 asks for confirmation first, and DialEnsureListener then opens
                        // the dialer with dialDetail.phoneNu.
                        AxbConfirmDialog(activity!!, DialEnsureListener(this, response)).show()
                    } else if (callConnectType == 3) {
                        // Type 3 starts an in-app audio call only when agoraExpertInfo is present,
                        // and shows no message otherwise. A missing callId becomes "0" and a
                        // missing listenOrderId becomes 0L.
                        response.data?.dialDetail?.agoraExpertInfo?.let { it ->
                            router!!.callAgora(activity!!, id, it, response.data?.callId
                                    ?: "0", response.data?.listenOrderId
                                    ?: 0L, tellData)
                        }
                    } else {
                        // Every other connect type, including -1, goes to the callPhp request.
                        router!!.callPhp(id, activity!!, tellData)
                    }
                } else {
                    // Reached for dialStatus values other than 0, 100007 and 100008. The fixed
                    // connection-failed text is used when dialReason is missing.
                    ToastHelper.show(response.data?.dialDetail?.dialReason ?: "连接失败")
                }
            } else {
                // Reached when dialStatus or any object above it is missing.
                ToastHelper.show(response.data?.dialDetail?.dialReason ?: "连接失败")
            }
        } else {
            ToastHelper.show(response.msg)
        }

    }

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
