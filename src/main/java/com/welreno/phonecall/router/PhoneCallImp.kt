/*
 * Implements the phone-call router contract so other modules can reach this module's screens
 * without importing them: it builds the intent for PhoneCallActivity, starts ConfideHomeActivity
 * and creates a PhoneCallDialogFragment. Each method that has a body first asks Robust's
 * PatchProxy whether the shared companion changeQuickRedirect takes over the call. If it does, the
 * redirected result is returned and the local body is skipped.
 */
package com.welreno.phonecall.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.support.v4.app.DialogFragment

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.welreno.phonecall.PhoneCallActivity
import com.welreno.phonecall.PhoneCallDialogFragment
import com.welreno.phonecall.home.ConfideHomeActivity
import com.welreno.router.phoneCall.IPhoneCallRouter

class PhoneCallImp : IPhoneCallRouter {
    override fun closePlayer() {

    }

    override fun openConfideHome(context: Context) {
        if(PatchProxy.isSupport(arrayOf(context), this, changeQuickRedirect, false, 10035, arrayOf<Class<*>>(Context::class.java), Void.TYPE)){
            PatchProxy.accessDispatchVoid(arrayOf(context), this, changeQuickRedirect, false, 10035, arrayOf<Class<*>>(Context::class.java), Void.TYPE)
            return
        }
        val intent = Intent(context, ConfideHomeActivity::class.java)
        // An Activity context can start the new screen in its own task, but any other Context,
        // such as an application context, needs FLAG_ACTIVITY_NEW_TASK or startActivity throws.
        if(context !is Activity){
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }


    override fun phoneCallIntent(activity: Activity): Intent {
        if(PatchProxy.isSupport(arrayOf(activity), this, changeQuickRedirect, false, 10036, arrayOf<Class<*>>(Activity::class.java), Intent::class.java)){
            return PatchProxy.accessDispatch(arrayOf(activity), this, changeQuickRedirect, false, 10036, arrayOf<Class<*>>(Activity::class.java), Intent::class.java) as Intent
        }
        return PhoneCallActivity.newIntent(activity)
    }

    override fun phoneCallFragment(head: String, callId: String): DialogFragment {
        if(PatchProxy.isSupport(arrayOf(head, callId), this, changeQuickRedirect, false, 10037, arrayOf<Class<*>>(String::class.java, String::class.java), DialogFragment::class.java)){
            return PatchProxy.accessDispatch(arrayOf(head, callId), this, changeQuickRedirect, false, 10037, arrayOf<Class<*>>(String::class.java, String::class.java), DialogFragment::class.java) as DialogFragment
        }
        // The fragment receives the caller's head and callId, with a fixed number string in the
        // middle position; setPramars is chained, so its return value is what the caller gets.
        return PhoneCallDialogFragment().setPramars(head, "(100)4000-000-000", callId)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
