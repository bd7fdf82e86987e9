/*
 * Implements IUserRouter over the user state kept by UserHelper and the lock settings kept by
 * FingerPrintUtil, and builds intents for the privacy, login and phone-input screens. Each method
 * first offers the call to PatchProxy.proxy with changeQuickRedirect and a distinct integer
 * constant, and runs its own body only when the result is not supported. Setters write fields of
 * the objects returned by UserHelper.getUsetSetting and getUserInfo, so when either returns null
 * the write is skipped without error. clearUserInfo also clears IM data through UserIn after
 * dropping the stored user.
 */
package com.welreno.user.route

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.welreno.common.tools.RxAppTool
import com.welreno.router.user.IUserRouter
import com.welreno.router.user.UserResponse
import com.welreno.router.user.UserSetting
import com.welreno.user.UserHelper
import com.welreno.user.safePrivate.FingerPrintUtil
import com.welreno.user.safePrivate.PrivacyActivity
import com.welreno.user.ui.InputPhoneActivity
import com.welreno.user.ui.login.RegisterAndLoginActivity
import com.welreno.ydlcommon.app.YdlCommonApp

class UserRouterImp : IUserRouter {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun getUserSetting(): UserSetting? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 10973, arrayOf<Class<*>>(), UserSetting::class.java)
        return if (result.isSupported) {
            result.result as UserSetting?
        } else {
            UserHelper.getUsetSetting()
        }
    }

    override fun updateUserInfoSp(userInfo: UserResponse.UserInfo?) {
        if (!PatchProxy.proxy(arrayOf(userInfo), this, changeQuickRedirect, false, 10974, arrayOf<Class<*>>(UserResponse.UserInfo::class.java), Void.TYPE).isSupported) {
            UserHelper.updateUserinfo(userInfo)
        }
    }

    override fun updateUserSetingSp(userSetting: UserSetting?) {
        if (!PatchProxy.proxy(arrayOf(userSetting), this, changeQuickRedirect, false, 10975, arrayOf<Class<*>>(UserSetting::class.java), Void.TYPE).isSupported) {
            UserHelper.updateUserSetting(userSetting)
        }
    }

    override fun setChatTeamHisShowed(showed: Boolean) {
        // The Boolean is boxed as a Byte of 1 or 0, while the declared parameter class is the
        // primitive boolean. The other boolean setters below use the same encoding.
        if (!PatchProxy.proxy(arrayOf(java.lang.Byte.valueOf((if (showed) 1 else 0).toByte())), this, changeQuickRedirect, false, 10976, arrayOf<Class<*>>(java.lang.Boolean.TYPE), Void.TYPE).isSupported) {
            UserHelper.getUsetSetting()?.chatTeamHisShowed = showed
        }
    }

    override fun setUserResponse(userInfo: UserResponse?) {
        if (!PatchProxy.proxy(arrayOf(userInfo), this, changeQuickRedirect, false, 10977, arrayOf<Class<*>>(UserResponse::class.java), Void.TYPE).isSupported) {
            UserHelper.setUserinfo(userInfo)
        }
    }

    override fun getUserResponse(): UserResponse? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 10978, arrayOf<Class<*>>(), UserResponse::class.java)
        return if (result.isSupported) {
            result.result as UserResponse?
        } else {
            UserHelper.getUserInfo()
        }
    }

    override fun isLogin(): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 10979, arrayOf<Class<*>>(), Boolean::class.javaPrimitiveType!!)
        return if (result.isSupported) {
            result.result as Boolean
        } else {
            UserHelper.isLogin()
        }
    }

    override fun isFirstLogin(): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 10980, arrayOf<Class<*>>(), Boolean::class.javaPrimitiveType!!)
        return if (result.isSupported) {
            result.result as Boolean
        } else {
            // firstLogin is an Int where only 1 means first login, so any other value or missing
            // user info gives false.
            UserHelper.getUserInfo()?.firstLogin == 1
        }
    }

    override fun setFirstLogin(first: Boolean) {
        if (!PatchProxy.proxy(arrayOf(java.lang.Byte.valueOf((if (first) 1 else 0).toByte())), this, changeQuickRedirect, false, 10981, arrayOf<Class<*>>(java.lang.Boolean.TYPE), Void.TYPE).isSupported) {
            // Writes 1 for true and 2 for false, which isFirstLogin reads back as true and false.
            // Without user info nothing is stored.
            UserHelper.getUserInfo()?.firstLogin = if (first) 1 else 2
        }
    }

    override fun isSafePrivacyClicked(): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 10982, arrayOf<Class<*>>(), Boolean::class.javaPrimitiveType!!)
        return if (result.isSupported) {
            result.result as Boolean
        } else {
            // A missing setting object reads as true, so the entry counts as already clicked.
            UserHelper.getUsetSetting()?.meSafePrivateIsClick ?: true
        }
    }

    override fun putSafePrivacyClicked(clicked: Boolean) {
        if (!PatchProxy.proxy(arrayOf(java.lang.Byte.valueOf((if (clicked) 1 else 0).toByte())), this, changeQuickRedirect, false, 10983, arrayOf<Class<*>>(java.lang.Boolean.TYPE), Void.TYPE).isSupported) {
            UserHelper.getUsetSetting()?.meSafePrivateIsClick = clicked
        }
    }

    override fun getUserInfo(): UserResponse.UserInfo? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 10984, arrayOf<Class<*>>(), UserResponse.UserInfo::class.java)
        return if (result.isSupported) {
            result.result as UserResponse.UserInfo?
        } else {
            UserHelper.getUserInfo()?.userInfo
        }
    }

    override fun isBindPhone(): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 10985, arrayOf<Class<*>>(), Boolean::class.javaPrimitiveType!!)
        return if (result.isSupported) {
            result.result as Boolean
        } else {
            // A null anywhere in the chain yields null, which TextUtils.isEmpty treats as empty.
            // Only a non-empty phone gives true.
            !TextUtils.isEmpty(UserHelper.getUserInfo()?.userInfo?.phone)
        }
    }

    override fun putUnlockCheckSuccessTime(time: Long) {
        if (!PatchProxy.proxy(arrayOf(java.lang.Long.valueOf(time)), this, changeQuickRedirect, false, 10986, arrayOf<Class<*>>(java.lang.Long.TYPE), Void.TYPE).isSupported) {
            UserHelper.getUsetSetting()?.unLockCheckSuccessTime = time
        }
    }

    override fun getChatTeamHisShow(): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 10987, arrayOf<Class<*>>(), Boolean::class.javaPrimitiveType!!)
        return if (result.isSupported) {
            result.result as Boolean
        } else {
            // As with isSafePrivacyClicked, a missing setting object reads as true.
            UserHelper.getUsetSetting()?.chatTeamHisShowed ?: true
        }
    }

    override fun privacyIntent(activity: Activity): Intent {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(activity), this, changeQuickRedirect, false, 10988, arrayOf<Class<*>>(Activity::class.java), Intent::class.java)
        return if (result.isSupported) {
            result.result as Intent
        } else {
            // Builds an explicit intent for PrivacyActivity directly. The login and phone-input
            // intents come from factory methods on their activities.
            Intent(activity, PrivacyActivity::class.java)
        }
    }

    override fun loginWayIntent(context: Context): Intent {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(context), this, changeQuickRedirect, false, 10989, arrayOf<Class<*>>(Context::class.java), Intent::class.java)
        return if (result.isSupported) {
            result.result as Intent
        } else {
            RegisterAndLoginActivity.getIntent(context)
        }
    }

    override fun inputPhoneIntent(activity: Activity, smsAction: String): Intent {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(activity, smsAction), this, changeQuickRedirect, false, 10990, arrayOf<Class<*>>(Activity::class.java, String::class.java), Intent::class.java)
        return if (result.isSupported) {
            result.result as Intent
        } else {
            InputPhoneActivity.newIntent(activity, smsAction)
        }
    }

    override fun safeTipViewGone(): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 10991, arrayOf<Class<*>>(), Boolean::class.javaPrimitiveType!!)
        return if (result.isSupported) {
            result.result as Boolean
        } else {
            // True when the user is not logged in, fingerprint unlock is open, a non-empty hand
            // password is stored, or the trends safe tip flag is set. Only a logged-in user with
            // none of these gets false. The checks short-circuit left to right, so FingerPrintUtil
            // is not consulted for a logged-out user.
            if (!UserHelper.isLogin() ||
                    FingerPrintUtil.instance().fingerPrintIsOpen() ||
                    !TextUtils.isEmpty(FingerPrintUtil.instance().getHandPass()) ||
                    FingerPrintUtil.instance().getTrendsSafeTip()
            ) true else false
        }
    }

    override fun setTrendsSafeTip(status: Boolean) {
        if (!PatchProxy.proxy(arrayOf(java.lang.Byte.valueOf((if (status) 1 else 0).toByte())), this, changeQuickRedirect, false, 10992, arrayOf<Class<*>>(java.lang.Boolean.TYPE), Void.TYPE).isSupported) {
            FingerPrintUtil.instance().setTrendsSafeTip(status)
        }
    }

    override fun errorAgainTime(): Long {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 10993, arrayOf<Class<*>>(), java.lang.Long.TYPE)
        return if (result.isSupported) {
            // The declared return class is the primitive long, and the proxied value is cast to
            // Long before unboxing.
            result.result as Long
        } else {
            FingerPrintUtil.getErrorAgainTime()
        }
    }

    override fun isFirstStart(): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 10994, arrayOf<Class<*>>(), Boolean::class.javaPrimitiveType!!)
        return if (result.isSupported) {
            result.result as Boolean
        } else {
            // A missing setting counts as version 0. For example, with no setting and a current
            // code of 5, 0 < 5 gives true.
            val lastVersion = UserHelper.getUsetSetting()?.lastVersionCode ?: 0
            val currentVersion = RxAppTool.getAppVersionCode(YdlCommonApp.app)
            if (lastVersion < currentVersion) {
                // Stores the current code, so the next call compares equal values and returns
                // false until the version code rises. For example, stored 41 and current 42 gives
                // true and stores 42, and the next call compares 42 < 42 and returns false. If the
                // setting object is null nothing is stored, and every call keeps returning true
                // while the current code is above 0.
                UserHelper.getUsetSetting()?.lastVersionCode = currentVersion
                true
            } else false
        }
    }

    override fun clearUserInfo() {
        if (!PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 10995, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            // Drops the stored user first, then clears IM data through UserIn, which makes its own
            // proxy check before reaching the IM router.
            UserHelper.setUserinfo(null)
            UserIn.clearImData()
        }
    }


}
