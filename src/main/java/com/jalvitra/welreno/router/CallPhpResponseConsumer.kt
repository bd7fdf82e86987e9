/*
 * Handles the callPhp response on the main thread. It first hides the progress dialog, then
 * chooses an action from the integer response.code. Code 0 either opens PhoneCallDialogFragment or
 * dials data.onePhone directly. 100007 offers a recharge dialog that leads to RechargeActivity,
 * and 100008 offers a phone-binding dialog that leads to InputPhoneActivity. Any other code
 * becomes a toast of response.msg. The negative buttons of both dialogs use the shared
 * CancelRechargeListener and CancelBindListener objects.
 */
package com.jalvitra.welreno.router

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.jalvitra.welreno.mine.RechargeActivity
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.welreno.phonecall.PhoneCallDialogFragment
import com.welreno.phonecall.response.Connect
import com.welreno.user.ui.InputPhoneActivity
import com.welreno.ydlcommon.dialog.NormalDialog
import com.welreno.ydlcommon.h5.NewH5Activity
import com.welreno.ydlcommon.h5.TellData
import com.welreno.ydlcommon.http.BaseResponse
import com.welreno.ydlcommon.remind.ToastHelper
import io.reactivex.functions.Consumer

internal class CallPhpResponseConsumer<T> : Consumer<BaseResponse<Connect>> {
    private var activity: NewH5Activity? = null
    /**
     * Supplies the head and phone shown in PhoneCallDialogFragment. It may be null, and then both
     * values fall back to empty strings.
     */
    private var tellData: TellData? = null

    constructor(activity: NewH5Activity, tellData: TellData?) {
        this.activity = activity
        this.tellData = tellData
    }

    @Throws(Exception::class)
    override fun accept(response: BaseResponse<Connect>) {
        // When a Robust patch installed in changeQuickRedirect supports this method, PatchProxy
        // runs the patch with the same argument, and the logic below is skipped.
        if (PatchProxy.isSupport(arrayOf<Any>(response), this, changeQuickRedirect, false, 959, arrayOf<Class<*>>(BaseResponse::class.java!!), Void.TYPE)) {
            PatchProxy.accessDispatchVoid(arrayOf<Any>(response), this, changeQuickRedirect, false, 959, arrayOf<Class<*>>(BaseResponse::class.java!!), Void.TYPE)
            return
        }
        // The dialog is hidden before branching, so every outcome below, including the toast
        // fallback, leaves no progress dialog showing.
        if (activity != null) {
            activity!!.dismissProgressDialog()
        }
        if (response.code == 0) {
            // A null or empty onePhone keeps the call inside the app through the dialog fragment.
            // A non-empty value N becomes the URI "tel:N" for the system dialer.
            if (TextUtils.isEmpty(response.data.onePhone)) {
                val fragment = PhoneCallDialogFragment()
                // The fragment's class name is also used as its FragmentManager tag, and call_id
                // from the response is passed along with head and phone.
                fragment!!.setPramars(tellData?.head ?: "", tellData?.phone ?: "", response.data.call_id).show(activity!!.supportFragmentManager, fragment::class.java!!.name)
            } else {
                // ACTION_DIAL only fills in the dialer, and the user still places the call, so
                // starting it needs no CALL_PHONE permission.
                val phoneIntent = Intent("android.intent.action.DIAL", Uri.parse("tel:" + response.data.onePhone))
                activity!!.startActivity(phoneIntent)
            }
        } else if (response.code == 100007) {
            // The required amount appears in the message. The positive button also passes it to
            // RechargeActivity as the "money" string inside a Bundle under the "bundle" extra.
            NormalDialog.Builder(activity).setTitle("").setMessage("当前余额不足\n本次连接最少需要充值" + response.data.needRecharge + "元").setPositiveButton("充值") { di, i ->
                if (PatchProxy.isSupport(arrayOf<Any?>(di, i), this, changeQuickRedirect, false, 960, arrayOf<Class<*>>(DialogInterface::class.java!!, Integer.TYPE), Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(arrayOf<Any?>(di, i), this, changeQuickRedirect, false, 960, arrayOf<Class<*>>(DialogInterface::class.java!!, Integer.TYPE), Void.TYPE)
                    return@setPositiveButton
                }
                val intent = Intent(activity, RechargeActivity::class.java)
                val bundle = Bundle()
                bundle.putString("money", response.data.needRecharge)
                intent.putExtra("bundle", bundle)
                activity!!.startActivity(intent)
                // The dialog closes only after the recharge screen has been started. A null dialog
                // argument just skips the dismiss.
                if (di != null) {
                    di!!.dismiss()
                }
            }.setNegativeButton("放弃", CancelRechargeListener).create().show()
        } else if (response.code == 100008) {
            NormalDialog.Builder(activity, "left", true).setTitle("").setMessage("电话连接需要绑定手机哦~").setPositiveButton("果断绑定") { di, i ->
                if (PatchProxy.isSupport(arrayOf<Any?>(di, i), this, changeQuickRedirect, false, 962, arrayOf<Class<*>>(DialogInterface::class.java!!, Integer.TYPE), Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(arrayOf<Any?>(di, i), this, changeQuickRedirect, false, 962, arrayOf<Class<*>>(DialogInterface::class.java!!, Integer.TYPE), Void.TYPE)
                    return@setPositiveButton
                }
                // This uses the same "wxbind" entry as BindPhoneClickListener, so both binding
                // prompts open the same screen mode.
                InputPhoneActivity.start(activity, "wxbind", null, false)
                if (di != null) {
                    di!!.dismiss()
                }
            }.setNegativeButton("忍痛放弃", CancelBindListener).create().show()
        } else {
            // This fallback covers every code other than 0, 100007 and 100008, and shows the
            // response's own message.
            ToastHelper.show(response.msg)
        }
    }

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
