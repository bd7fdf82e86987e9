/*
 * Runs an SMS-code login screen. When it opens, it reads the phone number and country code passed
 * in through start, sends a sign-in verification code and starts a 60-second resend countdown.
 * Submitting the typed code calls the login API and stores the result. It then closes the unlock
 * pages and the other login pages, and opens the main screen if nothing else is left on the
 * activity stack. Each network or timer subscription is kept in a field so onDestroy can cancel
 * it.
 */
package com.welreno.user.ui

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.welreno.router.im.IMLoginInfo
import com.welreno.router.im.IMRequestCallback
import com.welreno.router.user.UserResponse
import com.welreno.user.LoginUtils
import com.welreno.user.R
import com.welreno.user.http.UserHttp
import com.welreno.user.http.UserHttpImpl
import com.welreno.user.http.request.CodeParam
import com.welreno.user.http.request.LoginParam
import com.welreno.user.route.UserIn
import com.welreno.user.safePrivate.FingerPrintCheckActivity
import com.welreno.user.safePrivate.FingerPrintUtil
import com.welreno.user.safePrivate.HandUnlockCheckActivity
import com.welreno.ydlcommon.ActivityManager
import com.welreno.ydlcommon.UserInfoCache
import com.welreno.ydlcommon.base.BaseActivity
import com.welreno.ydlcommon.http.RxUtils
import com.welreno.ydlcommon.http.ThrowableConsumer
import com.welreno.ydlcommon.remind.ToastHelper
import com.welreno.ydlcommon.router.YdlCommonOut
import com.welreno.ydlcommon.view.RoundCornerButton
import com.welreno.ydlcommon.view.TitleBar
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class SmsLoginActivity : BaseActivity() {
    private val userHttp: UserHttp = UserHttpImpl.getInstance()

    override fun layoutResId()= R.layout.activity_get_identifying_code

    /**
     * These three subscriptions are kept only so onDestroy can dispose them; each is replaced
     * whenever its request or countdown is started again.
     */
    private var timerSub : Disposable? = null
    private var vCodeSub : Disposable? = null
    private var loginSub : Disposable? = null
    private lateinit var phoneNum : String
    private lateinit var code : String
    private var isFromSplash : Boolean = false

    /**
     * The extras must be read first, because initView shows phoneNum and requestVCode sends both
     * phoneNum and code.
     */
    override fun initDataAndEvent() {
        phoneNum = intent.getStringExtra(KEY_NUM)
        code = intent.getStringExtra(KEY_CODE)
        isFromSplash = intent.getBooleanExtra(KEY_SPLASH,false)
        initView()
        requestVCode()
    }
    /**
     * Disposing here stops the countdown and any pending request from touching views of a
     * destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        unsubscribe(timerSub)
        unsubscribe(vCodeSub)
        unsubscribe(loginSub)
    }
    private fun initView() {
        findViewById<LinearLayout>(R.id.lin_login_pass).visibility = View.GONE
        findViewById<TextView>(R.id.text_pass_tip).visibility = View.GONE
        findViewById<TitleBar>(R.id.tb_title).setTitle(title.toString())
        findViewById<RoundCornerButton>(R.id.rcb_submit).text = "登录"
        findViewById<TextView>(R.id.tv_phone).text = phoneNum

        // A tap can only reach this listener after the countdown ends, since initTimer disables
        // the view until it completes.
        findViewById<TextView>(R.id.tv_get_code).setOnClickListener {
            requestVCode()
        }
        findViewById<RoundCornerButton>(R.id.rcb_submit).setOnClickListener {
            login()
        }
    }
    private fun requestVCode() {
        // The countdown starts before the request, so the resend control stays locked even while
        // the request is in flight or if it fails.
        initTimer()
        vCodeSub = userHttp.code(CodeParam(country_code = code, userName = phoneNum, smsAction = "signin"))
                .compose(RxUtils.resultData())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe (
                        {
                        },
                        object : ThrowableConsumer(){
                            // Only errors are shown, as a toast; a successful send needs no UI
                            // change because the countdown is already running.
                            override fun accept(msg: String) {
                                ToastHelper.show(msg)
                            }
                        }
                )
    }

    private fun login() {
        // Empty input stops here with a toast, and no login request is sent.
        if(TextUtils.isEmpty(findViewById<EditText>(R.id.et_code).text)){
            ToastHelper.show("请输入验证码")
        }else{
            loginSub =  userHttp.login(LoginParam(code, phoneNum, null, 2, findViewById<EditText>(R.id.et_code).text.toString()))
                    .compose(RxUtils.resultData())
                    .doOnNext {
                        // This runs before the switch to the main thread, so the data is saved
                        // before onLogin runs in the subscriber.
                        LoginUtils.saveData(it)
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe {
                        showProgressDialog("")
                    }
                    .doAfterTerminate {
                        // doAfterTerminate hides the dialog after both success and error.
                        dismissProgressDialog()
                    }
                    .subscribe({
                        LoginUtils.onLogin(it)
                        finishFinger()
                        // Both login entry pages are closed so the user does not land back on them
                        // after this activity finishes.
                        ActivityManager.finishActivity(LoginActivity::class.java)
                        ActivityManager.finishActivity(ChooseLoginWayActivity::class.java)
                        // After the other pages are closed, a size of 1 or less means this
                        // activity is the only one left; without starting the main screen here,
                        // finish() would leave no screen open.
                        if(ActivityManager.activitySize <=1 ){
                            startActivity(UserIn.mainIntent(this))
                        }
                        finish()
                    },object : ThrowableConsumer(){
                        override fun accept(msg: String) {
                            dismissProgressDialog()
                            YdlCommonOut.showToast(msg)
                        }
                    })
        }
    }
    /**
     * 关闭指纹/手势解锁页面，并记录解锁时间。
     */
    private fun finishFinger() {
        ActivityManager.instance.finishActivity(FingerPrintCheckActivity::class.java)
        ActivityManager.instance.finishActivity(HandUnlockCheckActivity::class.java)
        //设置最后一次解锁时间为当前时间
        FingerPrintUtil.instance().setCurrentUnLockTime(System.currentTimeMillis())
    }

    private fun loginIM(userResponse: UserResponse) {
        // The !! throws a NullPointerException if the response carries no hxpwd.
        val loginInfo = IMLoginInfo(userResponse.uid.toString(), userResponse.hxpwd!!)
        val callback = object : IMRequestCallback<IMLoginInfo> {
            override fun onSuccess(info: IMLoginInfo?) {
                // The user's details are cached only after the IM login reports success.
                setHXInfo(userResponse.userInfo)
            }

            override fun onFailed(i: Int) {
                ToastHelper.show("未知错误01")
            }

            override fun onException(throwable: Throwable?) {
                ToastHelper.show("未知错误02")
            }

        }
        UserIn.imSetAccount(loginInfo.account)
        UserIn.imLogin(loginInfo, callback)

    }

    /**
     * A null userInfo is ignored, and any exception while caching is caught and only printed.
     */
    fun setHXInfo(userInfo: UserResponse.UserInfo?) {
        //保存用户信息到本地环信缓存
        if (null != userInfo) {
            try {
                UserIn.imSetAccount(userInfo.uid.toString())
                UserInfoCache.getInstance().saveYDLUser(userInfo.uid.toString(), userInfo.nick_name, userInfo.head)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    private fun initTimer() {
        // Ticks 0 to 59 arrive one second apart, the first one immediately, and are mapped to
        // labels 重发(59) down to 重发(0). take(60) then completes the stream, which runs the reset
        // handler.
        timerSub =Observable.interval(0,1,TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .take(60)
                .map { aLong -> String.format("重发(%d)", 59 - aLong) }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // This runs before the first tick, so the control is disabled and greyed as
                    // soon as the countdown starts.
                    findViewById<TextView>(R.id.tv_get_code).isEnabled = false
                    findViewById<TextView>(R.id.tv_get_code).setTextColor(0xFFADADAD.toInt())
                }
                .subscribe(
                        {
                            findViewById<TextView>(R.id.tv_get_code).text = it
                        },
                        {},
                        {
                            // The completion handler restores the resend label, re-enables the
                            // control and sets it green; errors from the timer are ignored by the
                            // empty handler.
                            findViewById<TextView>(R.id.tv_get_code).text = "重新发送"
                            findViewById<TextView>(R.id.tv_get_code).isEnabled = true
                            findViewById<TextView>(R.id.tv_get_code).setTextColor(0xFF49D281.toInt())
                        }
                        )
    }

    private fun unsubscribe(s : Disposable?) {
        // Null or already-disposed subscriptions are skipped, so this can be called for requests
        // that never started.
        if (s != null && !s.isDisposed) {
            s.dispose()
        }
    }
    companion object {
        /**
         * These keys are shared by start, which writes the extras, and initDataAndEvent, which
         * reads them back.
         */
        private var KEY_NUM = "phone_num"
        private var KEY_CODE = "code"
        private var KEY_SPLASH = "from_splash"
        /**
         * start packs the country code, phone number and splash flag that initDataAndEvent expects
         * to find in the intent.
         */
        @JvmStatic
        fun start(context: Context,code : String,phoneNum: String,isFromSplash : Boolean){
            val intent = Intent(context,SmsLoginActivity::class.java)
            intent.putExtra(KEY_NUM, phoneNum)
            intent.putExtra(KEY_CODE,code)
            intent.putExtra(KEY_SPLASH,isFromSplash)
            context.startActivity(intent)
        }
    }
}
