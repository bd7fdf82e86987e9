/*
 * Holds the session steps used outside the presenter: storing the user, the side effects after
 * login, and logout. onLogin signs into IM, posts a LoginStateEvent, binds the uid for tracking,
 * and sends the JPush registration ID to the server, whose reply may ask for a log upload. logout
 * asks the server to end the session and then clears local state whether that call succeeds or
 * fails, so logoutClearLocal is what ends the session on the device. The IM and channel results
 * are not passed back to callers.
 */
package com.welreno.user

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.welreno.router.im.IMLoginInfo
import com.welreno.router.im.IMRequestCallback
import com.welreno.router.user.UserResponse
import com.welreno.user.http.UserHttpImpl
import com.welreno.user.http.request.ChannelIdParam
import com.welreno.user.http.request.Logout
import com.welreno.user.route.UserIn
import com.welreno.ydlcommon.event.LoginStateEvent
import com.welreno.ydlcommon.http.RxUtils
import com.welreno.ydlcommon.http.ThrowableConsumer
import com.welreno.ydlcommon.log.LogHelper
import com.welreno.ydlcommon.tool.BuryPointUtils
import com.welreno.ydlcommon.tool.JPushUtils

import com.google.gson.internal.LinkedTreeMap

import de.greenrobot.event.EventBus

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

import kotlin.jvm.JvmStatic

object LoginUtils {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    fun saveData(userInfo: UserResponse?) {
        // Static entry points pass a null target and true for the static flag; loginIm, which is
        // not @JvmStatic, passes the object itself and false.
        if (PatchProxy.proxy(arrayOf<Any?>(userInfo), null, changeQuickRedirect, true, 10779, arrayOf<Class<*>>(UserResponse::class.java), Void.TYPE).isSupported) return
        UserHelper.setUserinfo(userInfo)
    }

    @JvmStatic
    fun onLogin(userInfo: UserResponse?) {
        val localPatchResult = PatchProxy.proxy(arrayOf<Any?>(userInfo), null, changeQuickRedirect, true, 10780, arrayOf<Class<*>>(UserResponse::class.java), Void.TYPE)
        if (localPatchResult.isSupported) return
        // 登录IM
        loginIm(userInfo)
        //登录通知
        val loginStateEvent = LoginStateEvent("login", userInfo?.uid)
        EventBus.getDefault().post(loginStateEvent)
        // 绑定uid
        BuryPointUtils.bindUid(userInfo?.uid ?: "")
        // 上传JPush id
        val channelId = JPushUtils.registrationID

        // The reply is a string map, and only an upload_log value of exactly "1" triggers
        // uploadLog(false); errors end in an empty ThrowableConsumer and are dropped.
        UserHttpImpl.getInstance().channelId(ChannelIdParam(channelId))
                .compose(RxUtils.resultData())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<LinkedTreeMap<String, String>> {
                    @Throws(Exception::class)
                    override fun accept(map: LinkedTreeMap<String, String>) {
                        if (PatchProxy.proxy(arrayOf<Any?>(map), this, changeQuickRedirect, false, 10787, arrayOf<Class<*>>(LinkedTreeMap::class.java), Void.TYPE).isSupported) return
                        if (map["upload_log"] == "1") {
                            LogHelper.getInstance().uploadLog(false)
                        }
                    }
                }, object : ThrowableConsumer() {
                    override fun accept(msg: String) {
                        if (PatchProxy.proxy(arrayOf<Any?>(msg), this, changeQuickRedirect, false, 10788, arrayOf<Class<*>>(String::class.java), Void.TYPE).isSupported) return
                    }
                })
    }

    private fun loginIm(userInfo: UserResponse?) {
        val localPatchResult = PatchProxy.proxy(arrayOf<Any?>(userInfo), this@LoginUtils, changeQuickRedirect, false, 10781, arrayOf<Class<*>>(UserResponse::class.java), Void.TYPE)
        if (localPatchResult.isSupported) return
        // A missing user or password becomes an empty string, so the IM login is still attempted
        // rather than stopped here.
        val imLoginInfo = IMLoginInfo(userInfo?.uid ?: "", userInfo?.hxpwd ?: "")
        UserIn.imSetAccount(imLoginInfo.account)
        UserIn.imLogin(imLoginInfo, object : IMRequestCallback<IMLoginInfo?> {
            override fun onSuccess(data: IMLoginInfo?) {
                if (PatchProxy.proxy(arrayOf<Any?>(data), this, changeQuickRedirect, false, 10784, arrayOf<Class<*>>(IMLoginInfo::class.java), Void.TYPE).isSupported) return
                // After IM success the account is set again to the uid; failure and exception are
                // ignored, so callers learn nothing of IM problems.
                UserIn.imSetAccount(userInfo?.uid ?: "")
            }

            override fun onFailed(responseCode: Int) {
            }

            override fun onException(throwable: Throwable?) {
            }
        })
    }

    @JvmStatic
    fun logout() {
        if (PatchProxy.proxy(emptyArray<Any>(), null, changeQuickRedirect, true, 10782, emptyArray<Class<*>>(), Void.TYPE).isSupported) return
        // Both consumers clear local data, so the device logs out even when the server call fails
        // or the network is down.
        UserHttpImpl.getInstance().logout(Logout())
                .compose(RxUtils.resultData())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<Any> {
                    @Throws(Exception::class)
                    override fun accept(o: Any) {
                        if (PatchProxy.proxy(arrayOf<Any?>(o), this, changeQuickRedirect, false, 10785, arrayOf<Class<*>>(Any::class.java), Void.TYPE).isSupported) return
                        logoutClearLocal() // 清除本地数据
                    }
                }, object : Consumer<Throwable> {
                    @Throws(Exception::class)
                    override fun accept(e: Throwable) {
                        if (PatchProxy.proxy(arrayOf<Any?>(e), this, changeQuickRedirect, false, 10786, arrayOf<Class<*>>(Throwable::class.java), Void.TYPE).isSupported) return
                        logoutClearLocal() // 清除本地数据
                    }
                })
    }

    @JvmStatic
    fun logoutClearLocal() {
        if (PatchProxy.proxy(emptyArray<Any>(), null, changeQuickRedirect, true, 10783, emptyArray<Class<*>>(), Void.TYPE).isSupported) return
        // Order: IM logout first, then stop playback, wipe IM data, and last drop the stored user
        // by setting it to null, the same store saveData writes.
        UserIn.imLogout()
        UserIn.closePlayer()
        UserIn.clearImData()
        UserHelper.setUserinfo(null)
    }
}
