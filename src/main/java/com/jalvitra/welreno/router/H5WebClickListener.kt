/*
 * Receives JS commands from an H5 page and turns each one into an action on the hosting
 * NewH5Activity or a request through YdlCommonRouteImpl. The title and back commands act on the
 * activity directly. The confide, listen and pay commands call connectionJava, callPhp or
 * confidePayDialog with values from the command params, and use defaults when params are absent.
 * getH5WebListener fixes the router, activity and tellData at construction and passes the same
 * activity as superActivity.
 */
package com.jalvitra.welreno.router

import android.app.Activity
import com.jalvitra.welreno.h5.WVClickAbstractListener
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.welreno.ydlcommon.h5.H5JsBean
import com.welreno.ydlcommon.h5.NewH5Activity
import com.welreno.ydlcommon.h5.TellData
import com.welreno.ydlcommon.pay.payDialog.ConfidePayParams
import com.welreno.ydlcommon.utils.UMEventUtils

internal class H5WebClickListener : WVClickAbstractListener {

    /**
     * Set only in the constructor. The methods below dereference router and activity with !!,
     * which depends on that.
     */
    private var router: YdlCommonRouteImpl? = null
    private var activity: NewH5Activity? = null
    private var tellData: TellData? = null

    constructor(router: YdlCommonRouteImpl, activity: NewH5Activity, tellData: TellData, superActivity: Activity) : super(superActivity) {
        this.router = router
        this.activity = activity
        this.tellData = tellData
    }

    override fun setTitle(jsData: H5JsBean.H5JsCmd.Params?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(jsData), this, changeQuickRedirect, false, 972, arrayOf<Class<*>>(H5JsBean.H5JsCmd.Params::class.java!!), Void.TYPE)) {
            PatchProxy.accessDispatchVoid(arrayOf<Any?>(jsData), this, changeQuickRedirect, false, 972, arrayOf<Class<*>>(H5JsBean.H5JsCmd.Params::class.java!!), Void.TYPE)
            return
        }
        // When the params are absent, jsData?.title yields null, and that null is passed on as the
        // title.
        activity?.setWebViewTitle(jsData?.title)
    }

    override fun confideConnect(jsData: H5JsBean.H5JsCmd.Params?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(jsData), this, changeQuickRedirect, false, 973, arrayOf<Class<*>>(H5JsBean.H5JsCmd.Params::class.java!!), Void.TYPE)) {
            PatchProxy.accessDispatchVoid(arrayOf<Any?>(jsData), this, changeQuickRedirect, false, 973, arrayOf<Class<*>>(H5JsBean.H5JsCmd.Params::class.java!!), Void.TYPE)
            return
        }
        // Missing params default to id 0 and confide type 1. The result arrives in
        // ConnectResponseConsumer.
        router!!.connectionJava(jsData?.id ?: 0, jsData?.confideType ?: 1, activity!!, tellData)
    }

    override fun listenTel(jsData: H5JsBean.H5JsCmd.Params?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(jsData), this, changeQuickRedirect, false, 974, arrayOf<Class<*>>(H5JsBean.H5JsCmd.Params::class.java!!), Void.TYPE)) {
            PatchProxy.accessDispatchVoid(arrayOf<Any?>(jsData), this, changeQuickRedirect, false, 974, arrayOf<Class<*>>(H5JsBean.H5JsCmd.Params::class.java!!), Void.TYPE)
            return
        }
        // The um_listening event is sent before the null check, so it fires even when jsData is
        // null.
        UMEventUtils.um_listening(mContext)
        if (activity != null) {
            // Any progress dialog still showing is hidden before callPhp's subscribe hook shows
            // its own.
            activity?.dismissProgressDialog()
        }
        // Unlike the other commands, a null jsData makes no request here instead of using a
        // default id.
        if (jsData != null) {
            router!!.callPhp(jsData.id, activity!!, tellData)
        }
    }

    override fun listenAgora(jsData: H5JsBean.H5JsCmd.Params?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(jsData), this, changeQuickRedirect, false, 975, arrayOf<Class<*>>(H5JsBean.H5JsCmd.Params::class.java!!), Void.TYPE)) {
            PatchProxy.accessDispatchVoid(arrayOf<Any?>(jsData), this, changeQuickRedirect, false, 975, arrayOf<Class<*>>(H5JsBean.H5JsCmd.Params::class.java!!), Void.TYPE)
            return
        }
        // Same as confideConnect, except that the type is fixed at 3 regardless of the params.
        router!!.connectionJava(jsData?.id ?: 0, 3, activity!!, tellData)
    }

    override fun confidePay(jsData: H5JsBean.H5JsCmd.Params?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(jsData), this, changeQuickRedirect, false, 976, arrayOf<Class<*>>(H5JsBean.H5JsCmd.Params::class.java!!), Void.TYPE)) {
            PatchProxy.accessDispatchVoid(arrayOf<Any?>(jsData), this, changeQuickRedirect, false, 976, arrayOf<Class<*>>(H5JsBean.H5JsCmd.Params::class.java!!), Void.TYPE)
            return
        }
        // id and confideType stay nullable here; confidePayDialog defaults them to 0 and 1 only
        // when it runs connectionJava again. Other missing values fall back to the default title,
        // 0.0 amounts, and an empty payId and confideUrl.
        router!!.confidePayDialog(jsData?.id, jsData?.confideType, activity!!, ConfidePayParams(jsData?.payTitle ?: "倾诉服务", jsData?.orderPrice, jsData?.coupnPrice ?: 0.0, jsData?.avliableMoney ?: 0.0, jsData?.payId ?: "", jsData?.confideUrl ?: ""))
    }

    override fun back() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 977, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatchVoid(arrayOf<Any>(), this, changeQuickRedirect, false, 977, arrayOf(), Void.TYPE)
            return
        }
        // Without an activity, the back command is ignored.
        if (activity != null) {
            activity!!.goBack()
        }
    }

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
