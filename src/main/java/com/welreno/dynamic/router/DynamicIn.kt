/*
 * Gives the dynamic module one entry point to features that live in other modules: login state,
 * app screens, expert search, tests, FM and course playback, IM chat, phone calls and the image
 * picker. Every method first calls Robust's PatchProxy.isSupport with its argument array, its own
 * fixed id, its parameter types and its return type, to ask whether the patch held in
 * changeQuickRedirect replaces it. If a patch is found, its result is returned through
 * accessDispatch or accessDispatchVoid. Otherwise the call is forwarded to the matching router
 * from RouterManager. Most lookups use safe calls and fall back to null, false or 0, but the IM
 * methods and testResultH5 need their router to be present.
 */
package com.welreno.dynamic.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.support.v4.app.DialogFragment
import android.support.v7.app.AppCompatActivity
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.welreno.dynamic.model.ExpertBuild
import com.welreno.router.RouterManager
import com.welreno.router.im.IMExpertBuild
import com.welreno.router.im.IMShareDataBuild
import com.welreno.router.user.UserResponse
import com.welreno.ydlcommon.imagepicker.PickerCallback
import com.welreno.ydlcommon.router.YdlCommonOut

/**
 * Desc:动态模块向外发出的通道
 *
 */
object DynamicIn {
    // Robust hot-fix redirect, set when a patch is loaded
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Reports whether a user is signed in. When getUserRouter returns null the answer is false, so
     * callers treat a missing user module as logged out.
     */
    fun isLogin(): Boolean {
        // The check and the dispatch get the same empty argument array, id and type arrays, so
        // both refer to the same method signature.
        if (PatchProxy.isSupport(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 6614, arrayOfNulls<Class<*>>(0), Boolean::class.javaPrimitiveType!!)) {
            // The patch result comes back as Any and is cast to Boolean.
            return PatchProxy.accessDispatch(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 6614, arrayOfNulls<Class<*>>(0), Boolean::class.javaPrimitiveType!!) as Boolean
        } else {
            return RouterManager.getUserRouter()?.isLogin() ?: false
        }
    }

    /**
     * Returns the current user's info from the user router, or null when either the router or the
     * info is missing.
     */
    fun getUserInfo(): UserResponse.UserInfo? {
        if (PatchProxy.isSupport(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 6615, arrayOfNulls<Class<*>>(0), UserResponse.UserInfo::class.java)) {
            return PatchProxy.accessDispatch(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 6615, arrayOfNulls<Class<*>>(0), UserResponse.UserInfo::class.java) as UserResponse.UserInfo?
        } else {
            return RouterManager.getUserRouter()?.getUserInfo()
        }

    }

    /**
     * Returns the login screen Intent, or null with no user router, so callers must handle null
     * before starting it.
     */
    fun loginWayIntent(activity: Activity): Intent? {
        if (PatchProxy.isSupport(arrayOf(activity), this, changeQuickRedirect, false, 6616, arrayOf<Class<*>>(Activity::class.java), Intent::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(activity), this, changeQuickRedirect, false, 6616, arrayOf<Class<*>>(Activity::class.java), Intent::class.java) as Intent?
        } else {
            return RouterManager.getUserRouter()?.loginWayIntent(activity)
        }
    }

    /**
     * This screen comes from the app router, not the user router, so its availability depends on a
     * different module.
     */
    fun personalInfoIntent(activity: Activity): Intent? {
        if (PatchProxy.isSupport(arrayOf(activity), this, changeQuickRedirect, false, 6617, arrayOf<Class<*>>(Activity::class.java), Intent::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(activity), this, changeQuickRedirect, false, 6617, arrayOf<Class<*>>(Activity::class.java), Intent::class.java) as Intent?
        } else {
            return RouterManager?.getAppRouter()?.personalInfoIntent(activity)

        }

    }

    /**
     * smsAction is passed to the user router's phone-input screen unchanged.
     */
    fun inputPhoneIntent(activity: Activity, smsAction: String): Intent? {
        if (PatchProxy.isSupport(arrayOf(activity, smsAction), this, changeQuickRedirect, false, 6618, arrayOf<Class<*>>(Activity::class.java, String::class.java), Intent::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(activity, smsAction), this, changeQuickRedirect, false, 6618, arrayOf<Class<*>>(Activity::class.java, String::class.java), Intent::class.java) as Intent?
        } else {
            return RouterManager?.getUserRouter()?.inputPhoneIntent(activity, smsAction)
        }
    }

    fun mainIntent(activity: Activity):Intent?{
        if (PatchProxy.isSupport(arrayOf(activity), this, changeQuickRedirect, false, 6619, arrayOf<Class<*>>(Activity::class.java), Intent::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(activity), this, changeQuickRedirect, false, 6619, arrayOf<Class<*>>(Activity::class.java), Intent::class.java) as Intent?
        } else {
            return RouterManager.getAppRouter()?.mainIntent(activity)
        }
    }

    /**
     * Builds the expert search Intent through the consultant router; it returns null when that
     * router is absent.
     */
    fun expertSearchIntent(activity: Activity, category: Int, showType: Int, isInitShowHot: Boolean): Intent? {
        // For the patch check the flag travels as a byte, while the type array still lists
        // Boolean. For example, isInitShowHot = true puts 1 into the argument array. The unpatched
        // path passes the original Boolean.
        val hotFlag: Byte = if (isInitShowHot) 1.toByte() else 0.toByte()
        if (PatchProxy.isSupport(arrayOf(activity, category, showType, hotFlag), this, changeQuickRedirect, false, 6620, arrayOf<Class<*>>(Activity::class.java, Int::class.java, Int::class.java, Boolean::class.java), Intent::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(activity, category, showType, hotFlag), this, changeQuickRedirect, false, 6620, arrayOf<Class<*>>(Activity::class.java, Int::class.java, Int::class.java, Boolean::class.java), Intent::class.java) as Intent?
        } else {
            return RouterManager?.getConsultantRouter()?.expertSearchIntent(activity, category, showType, isInitShowHot)
        }
    }

    /**
     * Test result and test detail screens both come from the tests router, keyed by the given int
     * id.
     */
    fun testResultIntent(activity: Activity, testResultId: Int): Intent? {
        if (PatchProxy.isSupport(arrayOf(activity, testResultId), this, changeQuickRedirect, false, 6621, arrayOf<Class<*>>(Activity::class.java, Int::class.java), Intent::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(activity, testResultId), this, changeQuickRedirect, false, 6621, arrayOf<Class<*>>(Activity::class.java, Int::class.java), Intent::class.java) as Intent?
        } else {
            return RouterManager?.getTestsRouter()?.testResultIntent(activity, testResultId)
        }

    }

    fun testDetailIntent(activity: Activity, testId: Int): Intent? {
        if (PatchProxy.isSupport(arrayOf(activity, testId), this, changeQuickRedirect, false, 6622, arrayOf<Class<*>>(Activity::class.java, Int::class.java), Intent::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(activity, testId), this, changeQuickRedirect, false, 6622, arrayOf<Class<*>>(Activity::class.java, Int::class.java), Intent::class.java) as Intent?
        } else {
            return RouterManager?.getTestsRouter()?.testDetailIntent(activity, testId)
        }
    }

    /**
     * Opens the H5 page for a test result. When getTestsRouter returns null, this method throws
     * NullPointerException rather than doing nothing as the other forwarders do.
     */
    fun testResultH5(testResultId: Int) {
        if (PatchProxy.isSupport(arrayOf<Any>(testResultId), this, changeQuickRedirect, false, 6623, arrayOf<Class<*>>(Int::class.java), Void.TYPE)) {
            PatchProxy.accessDispatchVoid(arrayOf<Any>(testResultId), this, changeQuickRedirect, false, 6623, arrayOf<Class<*>>(Int::class.java), Void.TYPE)
        } else {
            if (RouterManager?.getTestsRouter() == null) {
                throw NullPointerException()
            } else {
                // The id is sent as its decimal string, so 42 becomes "42".
                RouterManager!!.getTestsRouter()!!.testH5Result(testResultId.toString())
            }
        }

    }

    /**
     * The check is inverted here, with the router path in the first branch, but the outcome
     * matches the other methods. With no tests router the call does nothing.
     */
    fun testDetailH5(testId: Int) {
        if (!PatchProxy.isSupport(arrayOf<Any>(testId), this, changeQuickRedirect, false, 6624, arrayOf<Class<*>>(Int::class.java), Void.TYPE)) {
            RouterManager?.getTestsRouter()?.testDetailH5(testId.toString())
        } else {
            PatchProxy.accessDispatchVoid(arrayOf<Any>(testId), this, changeQuickRedirect, false, 6624, arrayOf<Class<*>>(Int::class.java), Void.TYPE)
        }

    }

    /**
     * Returns the phone-call screen Intent, or null when no phone-call router is registered.
     */
    fun phoneCallIntent(activity: Activity):Intent?{
        if (PatchProxy.isSupport(arrayOf(activity), this, changeQuickRedirect, false, 6625, arrayOf<Class<*>>(Activity::class.java), Intent::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(activity), this, changeQuickRedirect, false, 6625, arrayOf<Class<*>>(Activity::class.java), Intent::class.java) as Intent?
        } else {
            return RouterManager?.getPhoneCallRouter()?.phoneCallIntent(activity)
        }

    }

    /**
     * FM detail Intent for the given fmId, taken from the FM router.
     */
    fun fmDetailIntent(activity: Activity, fmId: Int): Intent? {
        if (PatchProxy.isSupport(arrayOf(activity, fmId), this, changeQuickRedirect, false, 6626, arrayOf<Class<*>>(Activity::class.java, Int::class.java), Intent::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(activity, fmId), this, changeQuickRedirect, false, 6626, arrayOf<Class<*>>(Activity::class.java, Int::class.java), Intent::class.java) as Intent?
        } else {
            return RouterManager?.getFMRouter()?.fmDetailIntent(activity, fmId)
        }
    }

    /**
     * Returns the FM router's current id, or 0 when no FM router exists, so 0 also covers a
     * missing module.
     */
    fun getFmId(): Int {
        if (PatchProxy.isSupport(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 6627, arrayOfNulls<Class<*>>(0), Int::class.javaPrimitiveType!!)) {
            // A patched result is cast to Int before it is returned.
            return (PatchProxy.accessDispatch(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 6627, arrayOfNulls<Class<*>>(0), Int::class.javaPrimitiveType!!) as Int).toInt()
        } else {
            return RouterManager?.getFMRouter()?.getFmId() ?: 0
        }
    }

    /**
     * Unlike the neighbouring methods, RouterManager is used here without a safe call and only the
     * router result is null-checked.
     */
    fun testAnswerIntent(activity: Activity): Intent? {
        if (PatchProxy.isSupport(arrayOf(activity), this, changeQuickRedirect, false, 6628, arrayOf<Class<*>>(Activity::class.java), Intent::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(activity), this, changeQuickRedirect, false, 6628, arrayOf<Class<*>>(Activity::class.java), Intent::class.java) as Intent?
        } else {
            return RouterManager.getTestsRouter()?.testAnswerIntent(activity)

        }
    }

    fun rechargeIntent(activity: Activity):Intent?{
        if (PatchProxy.isSupport(arrayOf(activity), this, changeQuickRedirect, false, 6629, arrayOf<Class<*>>(Activity::class.java), Intent::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(activity), this, changeQuickRedirect, false, 6629, arrayOf<Class<*>>(Activity::class.java), Intent::class.java) as Intent?
        } else {
            return RouterManager?.getAppRouter()?.rechargeIntent(activity)
        }
    }

    /**
     * Returns a DialogFragment built by the phone-call router from head and callId, or null when
     * that router is absent.
     */
    fun phoneCallFragment(head:String,callId:String):DialogFragment?{
        if (PatchProxy.isSupport(arrayOf(head, callId), this, changeQuickRedirect, false, 6630, arrayOf<Class<*>>(String::class.java, String::class.java), DialogFragment::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(head, callId), this, changeQuickRedirect, false, 6630, arrayOf<Class<*>>(String::class.java, String::class.java), DialogFragment::class.java) as DialogFragment?
        } else {
            return RouterManager?.getPhoneCallRouter()?.phoneCallFragment(head, callId)
        }
    }

    /**
     * getImRouter is used without a safe call, so this path depends on it returning a router.
     */
    fun startChat(activity:AppCompatActivity,toUid:String){
        if (!PatchProxy.isSupport(arrayOf<Any>(activity, toUid), this, changeQuickRedirect, false, 6631, arrayOf<Class<*>>(AppCompatActivity::class.java, String::class.java), Void.TYPE)) {

            RouterManager.getImRouter().startP2PSession(activity, toUid)
        } else {
            PatchProxy.accessDispatchVoid(arrayOf<Any>(activity, toUid), this, changeQuickRedirect, false, 6631, arrayOf<Class<*>>(AppCompatActivity::class.java, String::class.java), Void.TYPE)
        }

    }

    /**
     * Both playback queries answer false when their router is missing, the same result as "not
     * playing".
     */
    fun isFmPlaying(): Boolean {
        if (PatchProxy.isSupport(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 6632, arrayOfNulls<Class<*>>(0), Boolean::class.javaPrimitiveType!!)) {
            return PatchProxy.accessDispatch(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 6632, arrayOfNulls<Class<*>>(0), Boolean::class.javaPrimitiveType!!) as Boolean
        } else {
            return RouterManager?.getFMRouter()?.isPlaying() ?: false
        }
    }

    fun isCoursePlaying(): Boolean {
        if (PatchProxy.isSupport(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 6633, arrayOfNulls<Class<*>>(0), Boolean::class.javaPrimitiveType!!)) {
            return PatchProxy.accessDispatch(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 6633, arrayOfNulls<Class<*>>(0), Boolean::class.javaPrimitiveType!!) as Boolean
        } else {
            return RouterManager?.getCourseRouter()?.isPlaying() ?: false
        }
    }

    /**
     * Checks isCoursePlaying first, so play is sent only when the course is not already playing.
     * That check goes through its own patch lookup, so a patch of isCoursePlaying also changes
     * what this method does.
     */
    fun playCourse() {
        if (PatchProxy.isSupport(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 6634, arrayOfNulls<Class<*>>(0), Void.TYPE)) {
            PatchProxy.accessDispatchVoid(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 6634, arrayOfNulls<Class<*>>(0), Void.TYPE)
        } else {
            if (isCoursePlaying()) return
            RouterManager?.getCourseRouter()?.play()
        }
    }
    /**
     * Mirrors playCourse: pause is sent only while isCoursePlaying reports true.
     */
    fun pauseCourse() {
        if (PatchProxy.isSupport(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 6635, arrayOfNulls<Class<*>>(0), Void.TYPE)) {
            PatchProxy.accessDispatchVoid(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 6635, arrayOfNulls<Class<*>>(0), Void.TYPE)
        } else {
            if (!isCoursePlaying()) return
            RouterManager?.getCourseRouter()?.pause()
        }
    }

    /**
     * FM replay and pause are forwarded without checking isFmPlaying first, unlike the course
     * methods.
     */
    fun rePlayFM() {
        if (PatchProxy.isSupport(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 6636, arrayOfNulls<Class<*>>(0), Void.TYPE)) {
            PatchProxy.accessDispatchVoid(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 6636, arrayOfNulls<Class<*>>(0), Void.TYPE)
        } else {
            RouterManager?.getFMRouter()?.replay()
        }
    }

    fun pauseFm() {
        if (PatchProxy.isSupport(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 6637, arrayOfNulls<Class<*>>(0), Void.TYPE)) {
            PatchProxy.accessDispatchVoid(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 6637, arrayOfNulls<Class<*>>(0), Void.TYPE)
        } else {
            RouterManager?.getFMRouter()?.pause()
        }
    }

    /**
     * Converts the dynamic module's ExpertBuild into the IM module's IMExpertBuild before starting
     * the chat, because the IM router call receives newExpert rather than expert.
     */
    fun startP2PSession(context: Context, expert: ExpertBuild) {
        if (PatchProxy.isSupport(arrayOf(context, expert), this, changeQuickRedirect, false, 6638, arrayOf<Class<*>>(Context::class.java, ExpertBuild::class.java), Void.TYPE)) {
            PatchProxy.accessDispatchVoid(arrayOf(context, expert), this, changeQuickRedirect, false, 6638, arrayOf<Class<*>>(Context::class.java, ExpertBuild::class.java), Void.TYPE)
        } else {
            // Only shareData is filled on the new IMExpertBuild. No other field of expert is read.
            val newExpert = IMExpertBuild()
            val share = IMShareDataBuild()
            share.blackStatus = expert.shareData.blackStatus
            share.cover = expert.shareData.cover
            share.desc = expert.shareData.desc
            share.doctorId = expert.shareData.doctorId
            share.is_first = expert.shareData.is_first
            share.is_online = expert.shareData.is_online
            share.isChatOnline = expert.shareData.isChatOnline
            share.listenerId = expert.shareData.listenerId
            // The source field name is stored under doctorName.
            share.doctorName = expert.shareData.name
            // A fresh paramsBuild is created and only orderid is carried over from the source
            // params.
            val param = IMShareDataBuild.paramsBuild()
            param.orderid = expert.shareData.params.orderid
            share.params = param
            share.price = expert.shareData.price
            share.title = expert.shareData.title
            share.toUid = expert.shareData.toUid
            share.unitTxt = expert.shareData.unitTxt
            share.url_share = expert.shareData.url_share
            share.url = expert.shareData.url
            share.user_type = expert.shareData.user_type
            share.urlTitle = expert.shareData.urlTitle
            newExpert.shareData = share
            // As with startChat, the IM router is called without a safe call.
            RouterManager.getImRouter().startP2PSession(context, newExpert)
        }
    }

    /**
     * requestCode is passed through to the IM router's selector together with the activity.
     */
    fun showSelector(activity: Activity, requestCode: Int) {
        if (PatchProxy.isSupport(arrayOf(activity, requestCode), this, changeQuickRedirect, false, 6639, arrayOf<Class<*>>(Activity::class.java, Int::class.java), Void.TYPE)) {
            PatchProxy.accessDispatchVoid(arrayOf(activity, requestCode), this, changeQuickRedirect, false, 6639, arrayOf<Class<*>>(Activity::class.java, Int::class.java), Void.TYPE)
        } else {
            RouterManager.getImRouter().showSelector(activity, requestCode)
        }
    }

    /**
     * The picker is opened through YdlCommonOut, not RouterManager, so it does not depend on any
     * registered router.
     */
    fun startPicker(activity: AppCompatActivity,isOpenCamera: Boolean,callback: PickerCallback){
        // The same byte encoding as in expertSearchIntent is used: true becomes 1 and false
        // becomes 0, for the patch arguments only.
        val cameraFlag: Byte = if (isOpenCamera) 1.toByte() else 0.toByte()
        if (!PatchProxy.isSupport(arrayOf(activity, cameraFlag, callback), this, changeQuickRedirect, false, 6640, arrayOf<Class<*>>(AppCompatActivity::class.java, Boolean::class.java, PickerCallback::class.java), Void.TYPE)) {
            YdlCommonOut.startPicker(activity, isOpenCamera, callback)
        } else {
            PatchProxy.accessDispatchVoid(arrayOf(activity, cameraFlag, callback), this, changeQuickRedirect, false, 6640, arrayOf<Class<*>>(AppCompatActivity::class.java, Boolean::class.java, PickerCallback::class.java), Void.TYPE)
        }
    }

    /**
     * Always passes 1 as the second argument to the course router's startCoursePlayPage, and does
     * nothing when no course router exists.
     */
    fun startCoursePlayPage(activity: Activity){
        if (!PatchProxy.isSupport(arrayOf(activity), this, changeQuickRedirect, false, 6641, arrayOf<Class<*>>(Activity::class.java), Void.TYPE)) {
            RouterManager?.getCourseRouter()?.startCoursePlayPage(activity, 1)
        } else {
            PatchProxy.accessDispatchVoid(arrayOf(activity), this, changeQuickRedirect, false, 6641, arrayOf<Class<*>>(Activity::class.java), Void.TYPE)
        }
    }
}
