/*
 * Provides one shared fingerprint helper built on FingerprintManagerCompat and the keyguard, and
 * reads and writes lock fields on the user setting from UserHelper. instance() returns the
 * holder's object after init(), which on API 23 and up builds manager and keyManager from context
 * once. The query methods return null until that has happened. startFingerPrint and
 * cancelFingerListener share one CancellationSignal, so a cancel ends the running scan and the
 * next start makes a new signal. The fingerprint flag, the gesture password and the last unlock
 * time together decide whether isShowActivity asks for the unlock screen.
 */
package com.welreno.user.safePrivate

import android.app.KeyguardManager
import android.content.Context
import android.os.Build
import android.support.v4.hardware.fingerprint.FingerprintManagerCompat
import android.support.v4.os.CancellationSignal

import com.welreno.common.tools.LogUtil
import com.welreno.user.UserHelper
import com.welreno.ydlcommon.app.YdlCommonApp

class FingerPrintUtil {


    var manager: FingerprintManagerCompat? = null
    var keyManager: KeyguardManager? = null
    /**
     * init reads this only while both managers are still null, so changing it after the first
     * instance() call does not rebuild them.
     */
    var context: Context = YdlCommonApp.app as Context
        set(value) {
            field = value
        }

    private var mCancellationSignal: CancellationSignal? = null


    interface FingerCallback {
        fun onAuthenticationError()

        fun onAuthenticationFailed()

        fun onAuthenticationSucceeded()
    }

    fun setFingerStatus(on: Boolean) {
        // When UserHelper has no setting object, the write is skipped without notice.
        UserHelper.getUsetSetting()?.fingerPrintStatus = on
    }

    fun fingerPrintIsOpen(): Boolean {
        return UserHelper.getUsetSetting()?.fingerPrintStatus ?: false
    }

    private fun init() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Nothing resets these fields, so only the first init() on API 23 or higher builds
            // them.
            if (manager == null && keyManager == null) {
                manager = FingerprintManagerCompat.from(context)
                keyManager = context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
            }
        }
    }

    /**
     * Returns null on API 23 or higher if the manager was never built, and false below that level.
     */
    fun isFingerPrintAvaliable(): Boolean? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return manager?.isHardwareDetected
        }
        return false
    }


    /**
     * Has no version check; below API 23 keyManager is never set, so this returns null.
     */
    fun isLockHavePassword(): Boolean? {
        return keyManager?.isKeyguardSecure
    }

    fun isHaveFingerPrint(): Boolean? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return manager?.hasEnrolledFingerprints()
        }
        return false
    }

    fun startFingerPrint(call: FingerCallback) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // A second start without a cancel reuses the same signal, so one cancel stops both
            // requests.
            if (mCancellationSignal == null) {
                mCancellationSignal = CancellationSignal()
            }
            // Authenticates with no crypto object and flags 0, so a success proves only that an
            // enrolled finger matched.
            manager?.authenticate(null,
                    0,
                    mCancellationSignal,
                    object : FingerprintManagerCompat.AuthenticationCallback() {
                        // The error code and text are dropped, so the caller learns only that an
                        // error happened.
                        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                            super.onAuthenticationError(errorCode, errString)
                            call.onAuthenticationError()
                            LogUtil.d("操作过于频繁")
                        }

                        override fun onAuthenticationFailed() {
                            super.onAuthenticationFailed()
                            call.onAuthenticationFailed()
                            LogUtil.d("指纹识别失败")
                        }

                        override fun onAuthenticationSucceeded(result: FingerprintManagerCompat.AuthenticationResult?) {
                            super.onAuthenticationSucceeded(result)
                            call.onAuthenticationSucceeded()
                            LogUtil.d("指纹识别成功")

                        }
                    },
                    null)
        }
    }

    fun cancelFingerListener() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // A cancelled signal stays cancelled, so it is cleared here and the next
            // startFingerPrint builds a new one.
            mCancellationSignal?.cancel()
            mCancellationSignal = null
        }
    }

    fun setHandPassword(password: String) {
        UserHelper.getUsetSetting()?.gesturePassword = password
    }

    fun getHandPass(): String {
        // An empty string means no gesture password is set; appIsSetUnLockPass and isShowActivity
        // test for it.
        return UserHelper.getUsetSetting()?.gesturePassword ?: ""
    }


    fun getTrendsSafeTip(): Boolean {
        return UserHelper.getUsetSetting()?.trendsIsClick ?: true
    }

    fun setTrendsSafeTip(status: Boolean) {
        UserHelper.getUsetSetting()?.trendsIsClick = status
    }

    fun setCurrentUnLockTime(time: Long) {
        UserHelper.getUsetSetting()?.unLockCheckSuccessTime = time
        // An unlock (gesture, fingerprint, login or a new gesture) gives the gesture pad its attempts again.
        UserHelper.getUsetSetting()?.gestureErrorNum = 5
    }

    fun appIsSetUnLockPass(): Boolean {
        return fingerPrintIsOpen() || !getHandPass().equals("")
    }

    /**
     * The unlock screen is shown only when a lock is set and the last successful
     * unlock is older than the allowed background time.
     */
    fun isShowActivity(): Boolean {
        if (fingerPrintIsOpen() || !getHandPass().equals("")) {
            // With no stored time the fallback is now, so the difference is about zero and no
            // unlock screen is shown. If the last unlock was 11 minutes ago, 660000 > 600000 and
            // this returns true.
            var time = UserHelper.getUsetSetting()?.unLockCheckSuccessTime ?: System.currentTimeMillis()
            return System.currentTimeMillis() - time > formBackgroundTime
        }
        return false
    }


    companion object {

        private var formBackgroundTime = 10 * 60 * 1000
        private var errorAgainTime = 2 * 60 * 1000L
        private var errorMoreMessage = "错误次数太多，请稍后再试"
        private var errorMessage = "请重试"
        private var errorTime = "指纹功能锁定，请2分钟后重试"
        private var errorLogin = "\n错误次数太多,请验证账号\n"

        fun getFormBackgroundTime(): Int {
            return formBackgroundTime
        }

        fun getErrorAgainTime(): Long {
            return errorAgainTime
        }

        fun getErrorMoreMessage(): String {
            return errorMoreMessage
        }

        fun getErrorMessage(): String {
            return errorMessage
        }

        fun getErrorTime(): String {
            return errorTime
        }

        fun getErrorLogin(): String {
            return errorLogin
        }

        /**
         * Each call runs init() again, but that only does work the first time.
         */
        fun instance(): FingerPrintUtil {
            val fin = Inner.finger
            fin.init()
            return fin
        }

        // Fingerprint is usable again once the lock period after the last error has passed
        fun getFingerPrintIsAviable(): Boolean {
            val time = System.currentTimeMillis()
            // With no stored error time the start is 0, so the interval is far above the limit and
            // this returns true. An error 90 s ago gives 90000, which is not above 120000, so it
            // returns false.
            val jiange = time - (UserHelper.getUsetSetting()?.fingerErrorTime ?: 0L)
            if (jiange > getErrorAgainTime()) {
                return true
            }
            return false
        }
    }

    /**
     * The holder creates the instance on its first access.
     */
    private object Inner {
        val finger = FingerPrintUtil()
    }

}
