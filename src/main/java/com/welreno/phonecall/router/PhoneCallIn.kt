/*
 * Gives phone-call code one static entry point into other feature modules: each member fetches a
 * router from RouterManager (user, app, dynamic, FM, course or IM) and forwards the call to it.
 * Every lookup except the IM one uses a safe call, so when RouterManager returns null the member
 * returns null, false or 0, or does nothing. The course play and pause helpers read
 * isCoursePlaying first, so they only act when the state would change. As in PhoneCallImp, every
 * member first offers the call to Robust through changeQuickRedirect and returns the redirected
 * result when one is claimed.
 */
package com.welreno.phonecall.router

import android.app.Activity
import android.content.Intent
import android.support.v7.app.AppCompatActivity

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.welreno.router.RouterManager
import com.welreno.router.user.UserResponse

object PhoneCallIn {
    /**
     * Read by every PatchProxy check in this object; while it is null, no member is redirected.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    val isLogin: Boolean
        get() {
            // Boolean.TYPE is the primitive boolean class, matching the getter's return type; the
            // redirected value comes back boxed and is unboxed by the cast.
            if(PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 10038, arrayOf<Class<*>>(), java.lang.Boolean.TYPE)){
                return PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 10038, arrayOf<Class<*>>(), java.lang.Boolean.TYPE) as Boolean
            }
            val router = RouterManager.getUserRouter()
            // A missing user router counts as not logged in, so callers get false instead of an
            // exception.
            return router?.isLogin ?: false
        }

    val userInfo: UserResponse.UserInfo?
        get() {
            if(PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 10039, arrayOf<Class<*>>(), UserResponse.UserInfo::class.java)){
                return PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 10039, arrayOf<Class<*>>(), UserResponse.UserInfo::class.java) as UserResponse.UserInfo?
            }
            val router = RouterManager.getUserRouter()
            // Null both when the user router is missing and when it reports no user info; callers
            // cannot tell these cases apart.
            return router?.userInfo
        }

    fun rechargeIntent(activity: Activity): Intent? {
        if(PatchProxy.isSupport(arrayOf(activity), this, changeQuickRedirect, false, 10040, arrayOf<Class<*>>(Activity::class.java), Intent::class.java)){
            return PatchProxy.accessDispatch(arrayOf(activity), this, changeQuickRedirect, false, 10040, arrayOf<Class<*>>(Activity::class.java), Intent::class.java) as Intent?
        }
        val appRouter = RouterManager.getAppRouter()
        // Returns null instead of an intent when the app router is absent, so callers must check
        // the result before calling startActivity.
        return appRouter?.rechargeIntent(activity)
    }

    fun inputPhoneIntent(activity: Activity, smsAction: String): Intent? {
        if(PatchProxy.isSupport(arrayOf(activity, smsAction), this, changeQuickRedirect, false, 10041, arrayOf<Class<*>>(Activity::class.java, String::class.java), Intent::class.java)){
            return PatchProxy.accessDispatch(arrayOf(activity, smsAction), this, changeQuickRedirect, false, 10041, arrayOf<Class<*>>(Activity::class.java, String::class.java), Intent::class.java) as Intent?
        }
        val userRouter = RouterManager.getUserRouter()
        // smsAction is forwarded untouched; nothing here checks it.
        return userRouter?.inputPhoneIntent(activity, smsAction)
    }

    fun loginWayIntent(activity: Activity): Intent? {
        if(PatchProxy.isSupport(arrayOf(activity), this, changeQuickRedirect, false, 10042, arrayOf<Class<*>>(Activity::class.java), Intent::class.java)){
            return PatchProxy.accessDispatch(arrayOf(activity), this, changeQuickRedirect, false, 10042, arrayOf<Class<*>>(Activity::class.java), Intent::class.java) as Intent?
        }
        val userRouter = RouterManager.getUserRouter()
        return userRouter?.loginWayIntent(activity)
    }

    fun publishTrendIntent(activity: Activity, url: String, cover: String, title: String): Intent? {
        if(PatchProxy.isSupport(arrayOf(activity, url, cover, title), this, changeQuickRedirect, false, 10043, arrayOf<Class<*>>(Activity::class.java, String::class.java, String::class.java, String::class.java), Intent::class.java)){
            return PatchProxy.accessDispatch(arrayOf(activity, url, cover, title), this, changeQuickRedirect, false, 10043, arrayOf<Class<*>>(Activity::class.java, String::class.java, String::class.java, String::class.java), Intent::class.java) as Intent?
        }
        val dynamicRouter = RouterManager.getDynamicRouter()
        // All three strings go to the dynamic router in the order they arrive, with no checks for
        // empty values.
        return dynamicRouter?.publishTrendIntent(activity, url, cover, title)
    }

    fun myRedPacketIntent(activity: Activity): Intent? {
        if(PatchProxy.isSupport(arrayOf(activity), this, changeQuickRedirect, false, 10044, arrayOf<Class<*>>(Activity::class.java), Intent::class.java)){
            return PatchProxy.accessDispatch(arrayOf(activity), this, changeQuickRedirect, false, 10044, arrayOf<Class<*>>(Activity::class.java), Intent::class.java) as Intent?
        }
        val router = RouterManager.getAppRouter()
        // The router method is spelled myRedPockIntent while this wrapper is myRedPacketIntent;
        // renaming one without the other breaks the forward.
        return router?.myRedPockIntent(activity)
    }

    fun fmDetailIntent(activity: Activity, fmId: Int): Intent? {
        // arrayOf(activity, fmId) boxes fmId into an Integer, while Integer.TYPE in the type array
        // declares the parameter as a primitive int, so the redirect matches this signature.
        if(PatchProxy.isSupport(arrayOf(activity, fmId), this, changeQuickRedirect, false, 10045, arrayOf<Class<*>>(Activity::class.java, Integer.TYPE), Intent::class.java)){
            return PatchProxy.accessDispatch(arrayOf(activity, fmId), this, changeQuickRedirect, false, 10045, arrayOf<Class<*>>(Activity::class.java, Integer.TYPE), Intent::class.java) as Intent?
        }
        val fmRouter = RouterManager.getFMRouter()
        return fmRouter?.fmDetailIntent(activity, fmId)
    }

    fun isFmPlaying(): Boolean {
        if(PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 10046, arrayOf<Class<*>>(), java.lang.Boolean.TYPE)){
            return PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 10046, arrayOf<Class<*>>(), java.lang.Boolean.TYPE) as Boolean
        }
        val fmRouter = RouterManager.getFMRouter()
        // False when there is no FM router, the same result as when nothing is playing.
        return fmRouter?.isPlaying() ?: false
    }

    fun isCoursePlaying(): Boolean {
        if(PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 10047, arrayOf<Class<*>>(), java.lang.Boolean.TYPE)){
            return PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 10047, arrayOf<Class<*>>(), java.lang.Boolean.TYPE) as Boolean
        }
        val courseRouter = RouterManager.getCourseRouter()
        return courseRouter?.isPlaying() ?: false
    }

    val fmId: Int
        get() {
            if(PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 10048, arrayOf<Class<*>>(), Integer.TYPE)){
                return PatchProxy.accessDispatch(arrayOf<Any>(), this, changeQuickRedirect, false, 10048, arrayOf<Class<*>>(), Integer.TYPE) as Int
            }
            val fmRouter = RouterManager.getFMRouter()
            // Returns 0 when no FM router exists, so that case looks the same as an FM router that
            // itself reports id 0.
            return fmRouter?.getFmId() ?: 0
        }

    fun startCoursePlayPage(activity: Activity) {
        if(PatchProxy.isSupport(arrayOf(activity), this, changeQuickRedirect, false, 10049, arrayOf<Class<*>>(Activity::class.java), Void.TYPE)){
            PatchProxy.accessDispatchVoid(arrayOf(activity), this, changeQuickRedirect, false, 10049, arrayOf<Class<*>>(Activity::class.java), Void.TYPE)
            return
        }
        val courseRouter = RouterManager.getCourseRouter()
        // The literal 1 is forwarded as the second argument on every call; this wrapper offers no
        // way to pass another value.
        courseRouter?.startCoursePlayPage(activity, 1)
    }

    fun playCourse() {
        if(PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 10050, arrayOf<Class<*>>(), Void.TYPE)){
            PatchProxy.accessDispatchVoid(arrayOf<Any>(), this, changeQuickRedirect, false, 10050, arrayOf<Class<*>>(), Void.TYPE)
            return
        }
        // Calls play only when isCoursePlaying reports false. That check goes through its own
        // PatchProxy redirect, so a redirected isCoursePlaying also decides whether play runs. The
        // router is then fetched a second time instead of reusing the one from the check.
        if (!isCoursePlaying()) {
            val courseRouter = RouterManager.getCourseRouter()
            courseRouter?.play()
        }
    }

    fun pauseCourse() {
        if(PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 10051, arrayOf<Class<*>>(), Void.TYPE)){
            PatchProxy.accessDispatchVoid(arrayOf<Any>(), this, changeQuickRedirect, false, 10051, arrayOf<Class<*>>(), Void.TYPE)
            return
        }
        // Mirrors playCourse: pause is sent only while the course reports playing, so a second
        // pauseCourse call does nothing.
        if (isCoursePlaying()) {
            val courseRouter = RouterManager.getCourseRouter()
            courseRouter?.pause()
        }
    }


    fun rePlayFM() {
        if(PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 10052, arrayOf<Class<*>>(), Void.TYPE)){
            PatchProxy.accessDispatchVoid(arrayOf<Any>(), this, changeQuickRedirect, false, 10052, arrayOf<Class<*>>(), Void.TYPE)
            return
        }
        val fmRouter = RouterManager.getFMRouter()
        // Unlike the course helpers, FM replay and pause are forwarded without first checking
        // isFmPlaying.
        fmRouter?.replay()
    }

    fun pauseFm() {
        if(PatchProxy.isSupport(arrayOf<Any>(), this, changeQuickRedirect, false, 10053, arrayOf<Class<*>>(), Void.TYPE)){
            PatchProxy.accessDispatchVoid(arrayOf<Any>(), this, changeQuickRedirect, false, 10053, arrayOf<Class<*>>(), Void.TYPE)
            return
        }
        val fmRouter = RouterManager.getFMRouter()
        // Does nothing if the FM router is absent.
        fmRouter?.pause()
    }

    fun startChat(context: AppCompatActivity, toUid: String, flag: Int, canTalk: Int) {
        if(PatchProxy.isSupport(arrayOf(context, toUid, flag, canTalk), this, changeQuickRedirect, false, 10054, arrayOf<Class<*>>(AppCompatActivity::class.java, String::class.java, Integer.TYPE, Integer.TYPE), Void.TYPE)){
            PatchProxy.accessDispatchVoid(arrayOf(context, toUid, flag, canTalk), this, changeQuickRedirect, false, 10054, arrayOf<Class<*>>(AppCompatActivity::class.java, String::class.java, Integer.TYPE, Integer.TYPE), Void.TYPE)
            return
        }
        // There is no safe call here: the result of getImRouter is dereferenced directly, so this
        // method relies on an IM router being present. flag and canTalk are forwarded as given.
        RouterManager.getImRouter().startChat(context, toUid, flag, canTalk)
    }

}
