/*
 * Gives the app one static entry point for user state, sound and vibration settings, shared global
 * info, and intents for screens owned by other modules. Every method first calls PatchProxy.proxy
 * with its arguments, their types, its return type and its own number. If a Robust patch is loaded
 * through changeQuickRedirect and reports isSupported, the method returns the patch result and
 * skips the rest of its body. Otherwise the call goes to a router from RouterManager or to
 * YdlCommonOut. When a router is missing, getters return null or false and setters do nothing.
 */
package com.jalvitra.welreno.router

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.welreno.router.RouterManager
import com.welreno.router.user.UserResponse
import com.welreno.ydlcommon.GlobalInfo
import com.welreno.ydlcommon.router.YdlCommonOut

/**
 * This is a Kotlin object, so there is one instance, and changeQuickRedirect is a single hook
 * shared by every method below.
 */
object AppIn {

    // Robust hotfix hook: when a patch is installed, PatchProxy runs it instead of the method body
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect?=null
    /**
     * Hands the response, which may be null, to the user router without keeping a copy in this
     * object; when getUserRouter returns null, the value is dropped.
     */
    fun setUserInfo(userInfo:UserResponse?){

            val PATCH_ORIG_ARGS = arrayOf<Any?>(userInfo)
            val PATCH_METHOD_SIG = arrayOf(UserResponse::class.java)
            val disp:PatchProxyResult
            // The last argument tells the proxy that the method returns nothing, so only
            // isSupported matters and the result is never read.
            disp= PatchProxy.proxy(PATCH_ORIG_ARGS,this,changeQuickRedirect,false,901,PATCH_METHOD_SIG,java.lang.Void.TYPE)

            if (disp.isSupported) {
                return
            }
        RouterManager.getUserRouter()?.let { it.setUserResponse(userInfo) }
    }
    fun getUserInfo():UserResponse.UserInfo?{
// The let block only scopes the patch check. Because let is inline, the return inside it leaves
// getUserInfo itself, not just the block.
let{
    var PATCH_ORIG_ARGS = arrayOf<Any>()
    var PATCH_METHOD_SIG = arrayOf<Class<*>>()
    var disp:PatchProxyResult
    disp = PatchProxy.proxy(PATCH_ORIG_ARGS,this,changeQuickRedirect,false,902,PATCH_METHOD_SIG,UserResponse.UserInfo::class.java)
    if(disp.isSupported){
        // A patch may return null here, which the nullable cast allows.
        return disp.result as UserResponse.UserInfo?
    }
}

        // Returns null both when no user router is registered and when the router returns null, so
        // callers cannot tell the two cases apart.
        return RouterManager.getUserRouter()?.let { it.getUserInfo() }
    }
    fun getUserResponse():UserResponse?{
        val PATCH_ORIG_ARGS = arrayOf<Any>()
        val PATCH_METHOD_SIG = arrayOf<Class<*>>()
        val disp:PatchProxyResult
        disp= PatchProxy.proxy(PATCH_ORIG_ARGS,this,changeQuickRedirect,false,903,PATCH_METHOD_SIG,UserResponse::class.java)

        if (disp.isSupported) {
            return  disp.result as UserResponse?
        }
        return RouterManager.getUserRouter()?.let { it.getUserResponse() }
    }
    /**
     * Reads the flag from the user router. With no router registered it answers false, which looks
     * the same to callers as the flag never being set.
     */
    fun isSafePrivacyClicked():Boolean{
        val PATCH_ORIG_ARGS = arrayOf<Any>()
        val PATCH_METHOD_SIG = arrayOf<Class<*>>()
        val disp:PatchProxyResult
        disp= PatchProxy.proxy(PATCH_ORIG_ARGS,this,changeQuickRedirect,false,904,PATCH_METHOD_SIG,java.lang.Boolean.TYPE)

        if (disp.isSupported) {
            // The cast is to non-null Boolean, so a patch that handles this method must return a
            // Boolean; a null result would throw ClassCastException or NullPointerException.
            return  disp.result as Boolean
        }
        return RouterManager.getUserRouter()?.let { it.isSafePrivacyClicked() } ?: false
    }
    fun putSafePrivacyClicked(clicked:Boolean){
        // The flag goes into the argument array as a byte, 1 for true and 0 for false, while the
        // signature array lists the primitive boolean type. setFirstLogin, putVoice, putShake,
        // fmDetailIntent and topicDetailIntent pack their flags the same way.
        val PATCH_ORIG_ARGS = arrayOf<Any>((if (clicked) 1 else 0).toByte())
        val PATCH_METHOD_SIG = arrayOf(java.lang.Boolean.TYPE)
        val disp:PatchProxyResult
        disp= PatchProxy.proxy(PATCH_ORIG_ARGS,this,changeQuickRedirect,false,905
                ,PATCH_METHOD_SIG,java.lang.Void.TYPE)

        if (disp.isSupported) {
            return
        }
        RouterManager.getUserRouter()?.let { it.putSafePrivacyClicked(clicked) }
    }
    fun isLogin():Boolean{
        val PATCH_ORIG_ARGS = arrayOf<Any>()
        val PATCH_METHOD_SIG = arrayOf<Class<*>>()
        val disp:PatchProxyResult
        disp= PatchProxy.proxy(PATCH_ORIG_ARGS,this,changeQuickRedirect,false,906,PATCH_METHOD_SIG,java.lang.Boolean.TYPE)

        if (disp.isSupported) {
            return  disp.result as Boolean
        }
        // This uses the same null-to-false fallback, so with no user router the user counts as not
        // logged in.
        return RouterManager.getUserRouter()?.let { it.isLogin() } ?: false
    }
    fun isFirstLogin():Boolean{
        val PATCH_ORIG_ARGS = arrayOf<Any>()
        val PATCH_METHOD_SIG = arrayOf<Class<*>>()
        val disp:PatchProxyResult
        disp= PatchProxy.proxy(PATCH_ORIG_ARGS,this,changeQuickRedirect,false,907,PATCH_METHOD_SIG,java.lang.Boolean.TYPE)

        if (disp.isSupported) {
            return  disp.result as Boolean
        }
        // Falls back to false when the user router is absent, as isLogin does.
        return RouterManager.getUserRouter()?.let { it.isFirstLogin() } ?: false
    }
    fun setFirstLogin(first:Boolean){
        val PATCH_ORIG_ARGS = arrayOf<Any>((if (first) 1 else 0).toByte())
        val PATCH_METHOD_SIG = arrayOf(java.lang.Boolean.TYPE)
        val disp:PatchProxyResult
        disp= PatchProxy.proxy(PATCH_ORIG_ARGS,this,changeQuickRedirect,false,908
                ,PATCH_METHOD_SIG,java.lang.Void.TYPE)

        if (disp.isSupported) {
            return
        }
        // The call is silently dropped when no user router is registered.
        RouterManager.getUserRouter()?.let { it.setFirstLogin(first) }
    }
    fun isBindPhone():Boolean{
        val PATCH_ORIG_ARGS = arrayOf<Any>()
        val PATCH_METHOD_SIG = arrayOf<Class<*>>()
        val disp:PatchProxyResult
        disp= PatchProxy.proxy(PATCH_ORIG_ARGS,this,changeQuickRedirect,false,909,PATCH_METHOD_SIG,java.lang.Boolean.TYPE)

        if (disp.isSupported) {
            return  disp.result as Boolean
        }
        return RouterManager.getUserRouter()?.let { it.isBindPhone() } ?: false
    }
    fun putUnlockCheckSuccessTime(time:Long){
        // The Long is boxed into the array as it is, with the primitive long type in the
        // signature.
        val PATCH_ORIG_ARGS = arrayOf<Any>(time)
        val PATCH_METHOD_SIG = arrayOf(java.lang.Long.TYPE)
        val disp:PatchProxyResult
        disp= PatchProxy.proxy(PATCH_ORIG_ARGS,this,changeQuickRedirect,false,910
                ,PATCH_METHOD_SIG,java.lang.Void.TYPE)

        if (disp.isSupported) {
            return
        }
        RouterManager.getUserRouter()?.let { it.putUnlockCheckSuccessTime(time) }
    }
    fun isVoice():Boolean{
        val PATCH_ORIG_ARGS = arrayOf<Any>()
        val PATCH_METHOD_SIG = arrayOf<Class<*>>()
        val disp:PatchProxyResult
        disp= PatchProxy.proxy(PATCH_ORIG_ARGS,this,changeQuickRedirect,false,911,PATCH_METHOD_SIG,java.lang.Boolean.TYPE)

        if (disp.isSupported) {
            return  disp.result as Boolean
        }
        // Unlike the user methods, the sound and vibration settings go straight to YdlCommonOut
        // with no router lookup, so no null fallback is involved.
        return YdlCommonOut.isVoice()
    }
    fun isShake():Boolean{
        val PATCH_ORIG_ARGS = arrayOf<Any>()
        val PATCH_METHOD_SIG = arrayOf<Class<*>>()
        val disp:PatchProxyResult
        disp= PatchProxy.proxy(PATCH_ORIG_ARGS,this,changeQuickRedirect,false,912,PATCH_METHOD_SIG,java.lang.Boolean.TYPE)

        if (disp.isSupported) {
            return  disp.result as Boolean
        }
        return YdlCommonOut.isShake()
    }
    fun putVoice(voice:Boolean){
        val PATCH_ORIG_ARGS = arrayOf<Any>((if (voice) 1 else 0).toByte())
        val PATCH_METHOD_SIG = arrayOf(java.lang.Boolean.TYPE)
        val disp:PatchProxyResult
        disp= PatchProxy.proxy(PATCH_ORIG_ARGS,this,changeQuickRedirect,false,913
                ,PATCH_METHOD_SIG,java.lang.Void.TYPE)

        if (disp.isSupported) {
            return
        }
        YdlCommonOut.putVoice(voice)
    }
    fun putShake(shake:Boolean){
        val PATCH_ORIG_ARGS = arrayOf<Any>((if (shake) 1 else 0).toByte())
        val PATCH_METHOD_SIG = arrayOf(java.lang.Boolean.TYPE)
        val disp:PatchProxyResult
        disp= PatchProxy.proxy(PATCH_ORIG_ARGS,this,changeQuickRedirect,false,914
                ,PATCH_METHOD_SIG,java.lang.Void.TYPE)

        if (disp.isSupported) {
            return
        }
        YdlCommonOut.putShake(shake)
    }
    /**
     * Returns null when no user router is registered, so callers must check the result before
     * starting an activity with it.
     */
    fun privacyIntent(activity:Activity):Intent?{
        val PATCH_ORIG_ARGS = arrayOf<Any>(activity)
        val PATCH_METHOD_SIG = arrayOf(Activity::class.java)
        val disp:PatchProxyResult
        disp= PatchProxy.proxy(PATCH_ORIG_ARGS,this,changeQuickRedirect,false,915,PATCH_METHOD_SIG,Intent::class.java)

        if (disp.isSupported) {
            return  disp.result as Intent?
        }
        return RouterManager.getUserRouter()?.let { it.privacyIntent(activity) }
    }
    fun getGlobalInfo(): GlobalInfo? {
        val PATCH_ORIG_ARGS = arrayOf<Any>()
        val PATCH_METHOD_SIG = arrayOf<Class<*>>()
        val disp:PatchProxyResult
        disp= PatchProxy.proxy(PATCH_ORIG_ARGS,this,changeQuickRedirect,false,916,PATCH_METHOD_SIG,GlobalInfo::class.java)

        if (disp.isSupported) {
            return  disp.result as GlobalInfo?
        }
        // The result comes from YdlCommonOut and may be null, as the return type allows.
        return YdlCommonOut.getGlobalInfo()

    }
    fun setGlobalInfo(globalInfo: GlobalInfo){
        val PATCH_ORIG_ARGS = arrayOf<Any>(globalInfo)
        val PATCH_METHOD_SIG = arrayOf(GlobalInfo::class.java)
        val disp:PatchProxyResult
        disp= PatchProxy.proxy(PATCH_ORIG_ARGS,this,changeQuickRedirect,false,917
                ,PATCH_METHOD_SIG,java.lang.Void.TYPE)

        if (disp.isSupported) {
            return
        }
        // globalInfo is non-null by type and is passed on unchanged.
        YdlCommonOut.setGlobalInfo(globalInfo)
    }
    fun isFirstStart():Boolean{
        val PATCH_ORIG_ARGS = arrayOf<Any>()
        val PATCH_METHOD_SIG = arrayOf<Class<*>>()
        val disp:PatchProxyResult
        disp= PatchProxy.proxy(PATCH_ORIG_ARGS,this,changeQuickRedirect,false,918,PATCH_METHOD_SIG,java.lang.Boolean.TYPE)

        if (disp.isSupported) {
            return  disp.result as Boolean
        }
        // Answers false when the user router is absent.
        return RouterManager.getUserRouter()?.let { it.isFirstStart() } ?: false
    }
    fun phoneCallIntent(activity:Activity):Intent?{
        val PATCH_ORIG_ARGS = arrayOf<Any>(activity)
        val PATCH_METHOD_SIG = arrayOf(Activity::class.java)
        val disp:PatchProxyResult
        disp= PatchProxy.proxy(PATCH_ORIG_ARGS,this,changeQuickRedirect,false,919,PATCH_METHOD_SIG,Intent::class.java)

        if (disp.isSupported) {
            return  disp.result as Intent?
        }
        // Uses the phone-call router rather than the user router, so its availability is
        // independent of the user module.
        return RouterManager.getPhoneCallRouter()?.let { it.phoneCallIntent(activity) }
    }
    fun fmDetailIntent(activity: Activity,id:Int, isSplash:Boolean):Intent?{
        val PATCH_ORIG_ARGS = arrayOf<Any>(activity,id, (if (isSplash) 1 else 0).toByte())
        val PATCH_METHOD_SIG = arrayOf(Activity::class.java,java.lang.Integer.TYPE,java.lang.Boolean.TYPE)
        val disp:PatchProxyResult
        disp= PatchProxy.proxy(PATCH_ORIG_ARGS,this,changeQuickRedirect,false,920,PATCH_METHOD_SIG,Intent::class.java)

        if (disp.isSupported) {
            return  disp.result as Intent?
        }
        // Both id and isSplash pass through unchanged to the FM router; the result is null if that
        // router is absent.
        return RouterManager.getFMRouter()?.let { it.fmDetailIntent(activity,id, isSplash) }
    }
    fun topicDetailIntent(context: Context, isSplash: Boolean, topicId: String): Intent? {
        val PATCH_ORIG_ARGS = arrayOf<Any>(context, (if (isSplash) 1 else 0).toByte(), topicId)
        // java.lang.String is given as the parameter class because it is the runtime class of
        // topicId.
        val PATCH_METHOD_SIG = arrayOf(Context::class.java, java.lang.Boolean.TYPE, java.lang.String::class.java)
        val disp: PatchProxyResult
        disp = PatchProxy.proxy(PATCH_ORIG_ARGS, this, changeQuickRedirect, false, 921, PATCH_METHOD_SIG, Intent::class.java)

        if (disp.isSupported) {
            return disp.result as Intent?
        }
        return RouterManager.getDynamicRouter()?.let { it.topicDetailIntent(context, isSplash, topicId) }
    }

    fun clearUserInfo() {
        val PATCH_ORIG_ARGS = arrayOf<Any>()
        val PATCH_METHOD_SIG = arrayOf<Class<*>>()
        val disp: PatchProxyResult
        disp = PatchProxy.proxy(PATCH_ORIG_ARGS, this, changeQuickRedirect, false, 922, PATCH_METHOD_SIG, java.lang.Void.TYPE)

        if (disp.isSupported) {
            return
        }
        // With no user router, nothing is cleared and no error is raised.
        RouterManager.getUserRouter()?.let {
            it.clearUserInfo()
        }
    }
}
