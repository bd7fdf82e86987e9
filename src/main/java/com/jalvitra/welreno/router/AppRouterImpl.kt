/*
 * Implements IAppRouter so other modules can reach this app's screens and events through the
 * interface instead of its activity classes. The intent methods build an Intent for an activity in
 * this module, either from the class directly or through that activity's newIntent helper. The two
 * event methods post to the default EventBus. Each method first runs the same Robust patch check
 * as AppIn, using the companion's changeQuickRedirect. The method numbers here continue after
 * AppIn's, and none repeats.
 */
package com.jalvitra.welreno.router

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.jalvitra.welreno.MainActivity
import com.jalvitra.welreno.h5.WVClickAbstractListener
import com.jalvitra.welreno.mine.FeedBackActivity
import com.jalvitra.welreno.mine.PersonalInfoActivity
import com.jalvitra.welreno.mine.RechargeActivity
import com.jalvitra.welreno.redpacket.MyRedPacketActivity
import com.jalvitra.welreno.redpacket.ReceiveRedPacketActivity
import com.jalvitra.welreno.redpacket.SendRedPacketActivity
import com.jalvitra.welreno.splash.SplashActivity
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.welreno.router.app.IAppRouter
import com.welreno.router.app.ReceiveRedPacketParam
import com.welreno.ydlcommon.event.AccountChangeEvent
import com.welreno.ydlcommon.event.UpdateTabUnreadNumEvent
import com.welreno.ydlcommon.h5.WebViewClientClickListener

import de.greenrobot.event.EventBus

class AppRouterImpl: IAppRouter {

    /**
     * Re-posts the received account change event unchanged on the default EventBus, so every
     * subscriber registered for AccountChangeEvent receives it.
     */
    override fun ImLoginStatusChange(event: AccountChangeEvent) {
        val PATCH_ORIG_ARGS = arrayOf<Any>(event)
        val PATCH_METHOD_SIG = arrayOf(AccountChangeEvent::class.java)
        val disp: PatchProxyResult
        disp = PatchProxy.proxy(PATCH_ORIG_ARGS, this, changeQuickRedirect, false, 923, PATCH_METHOD_SIG, java.lang.Void.TYPE)

        if (disp.isSupported) {
            return
        }
        EventBus.getDefault().post(event)
    }

    /**
     * Returns a plain explicit Intent to MainActivity with no extras. The overload below goes
     * through MainActivity.newIntent to carry a tab and an animation flag.
     */
    override fun mainIntent(activity: Activity): Intent {
        val PATCH_ORIG_ARGS = arrayOf<Any>(activity)
        val PATCH_METHOD_SIG = arrayOf(Activity::class.java)
        val disp: PatchProxyResult
        disp = PatchProxy.proxy(PATCH_ORIG_ARGS, this, changeQuickRedirect, false, 924, PATCH_METHOD_SIG, Intent::class.java)

        if (disp.isSupported) {
            // The cast is non-null: a patch that handles this method must return an Intent,
            // because the interface promises a non-null one.
            return  disp.result as Intent
        }
        return Intent(activity, MainActivity::class.java)
    }

    override fun mainIntent(context: Context, selectTab: Int, animation: Boolean): Intent  {
        // selectTab is boxed as an Int, while the flag is packed as a byte. Int::class.java and
        // Boolean::class.java resolve to the primitive int and boolean classes, matching the
        // Integer.TYPE and Boolean.TYPE used in AppIn.
        val PATCH_ORIG_ARGS = arrayOf<Any>(context, selectTab, (if (animation) 1 else 0).toByte())
        val PATCH_METHOD_SIG = arrayOf(Context::class.java, Int::class.java, Boolean::class.java)
        val disp: PatchProxyResult
        disp = PatchProxy.proxy(PATCH_ORIG_ARGS, this, changeQuickRedirect, false, 925, PATCH_METHOD_SIG, Intent::class.java)

        if (disp.isSupported) {
            return  disp.result as Intent
        }
        return MainActivity.newIntent(context,selectTab, animation)
    }

    override fun myRedPockIntent(activity: Activity): Intent {
        val PATCH_ORIG_ARGS = arrayOf<Any>(activity)
        val PATCH_METHOD_SIG = arrayOf(Activity::class.java)
        val disp: PatchProxyResult
        disp = PatchProxy.proxy(PATCH_ORIG_ARGS, this, changeQuickRedirect, false, 926, PATCH_METHOD_SIG, Intent::class.java)

        if (disp.isSupported) {
            return  disp.result as Intent
        }
        // Builds a direct class Intent with no extras, like mainIntent(activity).
        return Intent(activity, MyRedPacketActivity::class.java)
    }

    override fun receiverRedPacketIntent(activity: Activity, param: ReceiveRedPacketParam): Intent {
        val PATCH_ORIG_ARGS = arrayOf<Any>(activity,param)
        val PATCH_METHOD_SIG = arrayOf(Activity::class.java,ReceiveRedPacketParam::class.java)
        val disp: PatchProxyResult
        disp = PatchProxy.proxy(PATCH_ORIG_ARGS, this, changeQuickRedirect, false, 927, PATCH_METHOD_SIG, Intent::class.java)

        if (disp.isSupported) {
            return  disp.result as Intent
        }
        // param is handed to ReceiveRedPacketActivity.newIntent untouched, so any extras come from
        // that helper.
        return ReceiveRedPacketActivity.newIntent(activity,param)
    }

    override fun personalInfoIntent(activity: Activity): Intent {
        val PATCH_ORIG_ARGS = arrayOf<Any>(activity)
        val PATCH_METHOD_SIG = arrayOf(Activity::class.java)
        val disp: PatchProxyResult
        disp = PatchProxy.proxy(PATCH_ORIG_ARGS, this, changeQuickRedirect, false, 928, PATCH_METHOD_SIG, Intent::class.java)

        if (disp.isSupported) {
            return  disp.result as Intent
        }
        return PersonalInfoActivity.newIntent(activity)
    }

    override fun rechargeIntent(activity: Activity): Intent {
        val PATCH_ORIG_ARGS = arrayOf<Any>(activity)
        val PATCH_METHOD_SIG = arrayOf(Activity::class.java)
        val disp: PatchProxyResult
        disp = PatchProxy.proxy(PATCH_ORIG_ARGS, this, changeQuickRedirect, false, 929, PATCH_METHOD_SIG, Intent::class.java)

        if (disp.isSupported) {
            return  disp.result as Intent
        }
        return RechargeActivity.newIntent(activity)
    }

    override fun splashIntent(activity: Activity): Intent {
        val PATCH_ORIG_ARGS = arrayOf<Any>(activity)
        val PATCH_METHOD_SIG = arrayOf(Activity::class.java)
        val disp: PatchProxyResult
        disp = PatchProxy.proxy(PATCH_ORIG_ARGS, this, changeQuickRedirect, false, 930, PATCH_METHOD_SIG, Intent::class.java)

        if (disp.isSupported) {
            return  disp.result as Intent
        }
        return SplashActivity.newIntent(activity)
    }

    override fun cleanUnReadnum() {
        val PATCH_ORIG_ARGS = arrayOf<Any>()
        val PATCH_METHOD_SIG = arrayOf<Class<*>>()
        val disp: PatchProxyResult
        disp = PatchProxy.proxy(PATCH_ORIG_ARGS, this, changeQuickRedirect, false, 931, PATCH_METHOD_SIG, java.lang.Void.TYPE)

        if (disp.isSupported) {
            return
        }
        // Posts a fresh UpdateTabUnreadNumEvent with no data. The method changes no count itself;
        // it only notifies EventBus subscribers.
        EventBus.getDefault().post(UpdateTabUnreadNumEvent())
    }

    override fun feedBackIntent(activity: Activity): Intent {
        val PATCH_ORIG_ARGS = arrayOf<Any>(activity)
        val PATCH_METHOD_SIG = arrayOf(Activity::class.java)
        val disp: PatchProxyResult
        disp = PatchProxy.proxy(PATCH_ORIG_ARGS, this, changeQuickRedirect, false, 932, PATCH_METHOD_SIG, Intent::class.java)

        if (disp.isSupported) {
            return  disp.result as Intent
        }
        return FeedBackActivity.newIntent(activity)
    }

    override fun sendRedPacketIntent(activity: Activity, toUid: String): Intent {
        val PATCH_ORIG_ARGS = arrayOf<Any>(activity, toUid)
        // In Kotlin, String::class.java is java.lang.String, which matches the runtime class of
        // toUid.
        val PATCH_METHOD_SIG = arrayOf(Activity::class.java, String::class.java)
        val disp: PatchProxyResult
        disp = PatchProxy.proxy(PATCH_ORIG_ARGS, this, changeQuickRedirect, false, 933, PATCH_METHOD_SIG, Intent::class.java)

        if (disp.isSupported) {
            return  disp.result as Intent
        }
        return SendRedPacketActivity.newIntent(activity, toUid)
    }

    override fun wvClickAbstractListener(activity: Activity): WebViewClientClickListener {
        val PATCH_ORIG_ARGS = arrayOf<Any>(activity)
        val PATCH_METHOD_SIG = arrayOf(Activity::class.java)
        val disp: PatchProxyResult
        disp = PatchProxy.proxy(PATCH_ORIG_ARGS, this, changeQuickRedirect, false, 934, PATCH_METHOD_SIG, WebViewClientClickListener::class.java)

        if (disp.isSupported) {
            return  disp.result as WebViewClientClickListener
        }
        // Creates a new listener on each call, bound to the given activity.
        return WVClickAbstractListener(activity)
    }

    companion object {

        // Robust hotfix hook: when a patch is installed, PatchProxy runs it instead of the method body
        @JvmField
        var changeQuickRedirect:ChangeQuickRedirect? = null
    }
}
