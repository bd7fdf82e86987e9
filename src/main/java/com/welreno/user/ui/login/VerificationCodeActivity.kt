/*
 * Screen where the user types an SMS verification code, either to log in by code, to bind a phone
 * number, or to prove identity before resetting a password. The companion start overloads put the
 * phone, country code, type and flags into intent extras. initDataAndEvent reads those extras
 * first, because initView, sendMsgCode and login all depend on codeType, userPhoneNumber and
 * countryCode. Finishing input in pc_1, or pressing next, calls login(), which picks a presenter
 * request from codeType and isBindPhone. The presenter answers through the contract callbacks such
 * as startCountdown, bindSuccess, closeActivity, checkResetCodeSuccess and showLoading. The resend
 * countdown runs as an Rx interval whose Disposable is kept so that onDestroy can end it.
 */
package com.welreno.user.ui.login

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Handler
import android.support.v4.content.ContextCompat
import android.text.TextUtils
import android.view.View

import com.welreno.common.tools.RxKeyboardTool
import com.welreno.common.tools.ToastUtil
import com.welreno.user.R
import com.welreno.user.UserHelper
import com.welreno.user.http.request.BindPhoneJavaParam
import com.welreno.user.route.UserIn
import com.welreno.user.ui.login.contract.IVerificationCodeContract
import com.welreno.user.ui.login.presenter.VerificationCodePresenterImpl
import com.welreno.user.widget.PhoneCode
import com.welreno.ydlcommon.ActivityManager
import com.welreno.ydlcommon.mvp.MVPActivity
import com.welreno.ydlcommon.tool.StatusBarUtils
import com.welreno.ydlcommon.utils.UMEventUtils
import com.welreno.ydlcommon.utils.YDLCacheUtils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_verification_code.*

import java.util.concurrent.TimeUnit

class VerificationCodeActivity : MVPActivity<IVerificationCodeContract.Presenter>(), IVerificationCodeContract.View {
    /**
     * getIntentData overwrites this with the extra, or with 0 when the extra is missing. Since 0
     * matches neither status, initView changes no views and login and sendMsgCode take their
     * reset-password branches.
     */
    private var codeType = STATUS_LOGIN_BY_CODE
    private var userPhoneNumber: String? = null
    private var countryCode: String? = null  // 发送验证码时用到
    private var isBindPhone: Boolean = false
    /**
     * Replaced on each startCountdown call and disposed in onDestroy.
     */
    private var msgCodeDispoable: Disposable? = null // 发送短信验证码定时器
    private var hasPassword: Boolean = false


    override fun createPresenter(): IVerificationCodeContract.Presenter {
        return VerificationCodePresenterImpl(this)
    }

    override fun layoutResId(): Int {
        return R.layout.activity_verification_code
    }

    /**
     * Intent data must be read before the views are set up and before the first code is sent.
     */
    override fun initDataAndEvent() {
        setWindowStatusBarColor()
        getIntentData()
        initView()
        setClickEvent()
        sendMsgCode()
        showSoftKeyBord()

    }

    private fun setWindowStatusBarColor(){
        StatusBarUtils.setWindowStatusBarColor(this, R.color.color_075b66)
    }
    private fun getIntentData() {
        codeType = intent.getIntExtra(INTENT_TYPE, 0)
        userPhoneNumber = intent.getStringExtra(INTENT_PHONE)
        countryCode = intent.getStringExtra(INTENT_COUNTRY_CODE)
        isBindPhone = intent.getBooleanExtra(INTENT_IS_BIND_PHONE, false)
        hasPassword = intent.getBooleanExtra(INTENT_IS_HAS_PWD, false)
    }

    private fun initView() {
        if (codeType == STATUS_FORGET_PWD) {
            tv_title.text = "身份认证"
            tv_first.visibility = View.VISIBLE
            tv_passWord.visibility = View.GONE
        } else if (codeType == STATUS_LOGIN_BY_CODE) {
            // The switch to password login is shown only when the caller said the account has a
            // password.
            if (hasPassword) {
                tv_passWord.visibility = View.VISIBLE
            } else {
                tv_passWord.visibility = View.GONE
            }
        }
        // Only 11-character numbers are split into groups. For example, 12345678901 becomes "123
        // 45678901" after the first insert. The second insert index counts that space, so the
        // result is "123 4567 8901".
        if (!TextUtils.isEmpty(userPhoneNumber) && userPhoneNumber!!.length == 11) {
            val sb = StringBuffer(userPhoneNumber)
            sb.insert(3, " ")
            sb.insert(8 , " ")
            tv_phone.text = sb.toString()
        }else{
            tv_phone.text = userPhoneNumber
        }
        tv_des_number.setTypeface(Typeface.createFromAsset(assets,"font/appleStyle.ttf"))

        if (codeType == STATUS_FORGET_PWD) {
            tv_title.text = "身份认证"
            tv_first.visibility = View.VISIBLE
            tv_passWord.visibility = View.GONE
        }
    }

    private fun setClickEvent() {
        pc_1.setOnMsgCodeInputCompleteListener(object : PhoneCode.OnMsgCodeInputCompleteListener {
            override fun onMsgCodeInputComplete() {
                login()
            }
        })

        // Finishes without a transition when ActivityManager's secondTaskActivity is an
        // InputPassWordActivity, and with the default transition otherwise.
        img_goback.setOnClickListener {
            if (ActivityManager.instance.secondTaskActivity == null) {
                closeAnim(true)
            } else {
                if (ActivityManager.instance.secondTaskActivity is InputPassWordActivity) {
                    closeAnim(false)
                } else {
                    closeAnim(true)
                }
            }
        }

        ver_iv_next.setOnClickListener {
            UMEventUtils.umEvent("短信登录", "下一步", "")
            // Exactly four characters are required. Anything else shows the error color and sends
            // no request.
            if (TextUtils.isEmpty(pc_1.phoneCode) || pc_1.phoneCode.length != 4) {
                startAnim()
                return@setOnClickListener
            }
            login()
        }

        // Resending goes through sendMsgCode, so the 60-second window is checked again there.
        tv_countdown_time.setOnClickListener {
            UMEventUtils.umJavaEvent(javaClass.simpleName + "|click_resend")
            sendMsgCode()
        }

        // Leaves this screen by the same rule as the back button.
        tv_passWord.setOnClickListener {
            UMEventUtils.umJavaEvent(javaClass.simpleName + "|click_pwd")
            UMEventUtils.umEvent("短信登录", "密码登录", "")
            if (ActivityManager.instance.secondTaskActivity == null) {
                closeAnim(true)
            } else {
                if (ActivityManager.instance.secondTaskActivity is InputPassWordActivity) {
                    closeAnim(false)
                } else {
                    closeAnim(true)
                }
            }
        }
    }

    /**
     * 弹出键盘
     */
    private fun showSoftKeyBord() {
        // The Handler is created on the UI thread, so the keyboard opens on that thread 300 ms
        // later.
        Handler().postDelayed({
            RxKeyboardTool.showKeyboard(this@VerificationCodeActivity, true)
        }, 300)
    }

    fun login() {
        UMEventUtils.umJavaEvent(javaClass.simpleName + "|verify_code")
        val msgCode = pc_1.phoneCode
        // There are three paths: bind the phone, log in by code, or, for any other codeType, check
        // the reset code.
        if (codeType == STATUS_LOGIN_BY_CODE) { // 是否为通过短信验证码登录
            if(isBindPhone){  // 是否为绑定手机号
                // Binding needs a logged-in user. The uid comes from the cached user info and `!!`
                // throws if there is none.
                val bind_phone_param = BindPhoneJavaParam("",countryCode!!,userPhoneNumber!!,msgCode,UserHelper.getUserInfo()!!.uid !!)
                presenter.bindPhone(bind_phone_param)
            }else{
                presenter.loginByMsgCode(userPhoneNumber!!,countryCode!!, msgCode)  // 通过短信验证码登录
            }
        } else {
            presenter.checkResetCode( userPhoneNumber!!,countryCode!!,msgCode)
        }
    }

    /**
     * 发送短信验证码
     */
    private fun sendMsgCode() {
        if (codeType == STATUS_LOGIN_BY_CODE) {
            // The cache holds the last send time in milliseconds, as a string, per phone number.
            val lastTimeStr = YDLCacheUtils.getCodeTime(userPhoneNumber!!)
            // Despite its name, this is the number of seconds since the last send. For a send 15 s
            // ago it is 15, and the countdown resumes at 45. When exactly 60 have passed,
            // startCountdown(0) completes at once and re-enables resend.
            val remainTime = (System.currentTimeMillis() - lastTimeStr.toLong()) / 1000
            if (remainTime > 60) {
                presenter.sendLoginCode(userPhoneNumber!!, countryCode!!)
            } else {
                startCountdown(60 - remainTime.toInt())
            }
        } else { // 重置密码中的发送验证码
            // Reset codes have their own timestamp, so their window is separate from the login
            // one.
            val lastTimeStr = YDLCacheUtils.getResetCodeTime(userPhoneNumber!!)
            val remainTime = (System.currentTimeMillis() - lastTimeStr.toLong()) / 1000
            if (remainTime > 60) {
                presenter.sendResetCode(userPhoneNumber!!,countryCode!!)
            } else {
                startCountdown(60 - remainTime.toInt())
            }
        }
    }

    /**
     * Marks the cached user as bound and stores the new phone before leaving the flow.
     */
    override fun bindSuccess() {
        val userInfo = UserHelper.getUserInfo()!!.userInfo
        userInfo!!.bind_phone = 1
        UserHelper.getUserInfo()!!.userInfo!!.phone = userPhoneNumber
        closeActivity()
    }
    /**
     * Removes the login flow and returns either to whatever screen came before it or to the main
     * screen.
     */
    override fun closeActivity() {
        RxKeyboardTool.hideSoftInput(this)
        val listSize = ActivityManager.activitySize
        // With two or fewer activities, everything is cleared and the main screen is opened.
        if(listSize<=2){
            ActivityManager.finishAll()
            startActivity(UserIn.mainIntent(this))
        }else{
            var registAndLoginNum = 0;
            for(activity in ActivityManager.instance.activitys){
                if(activity is RegisterAndLoginActivity || activity is VerificationCodeActivity || activity is InputPassWordActivity){
                    registAndLoginNum++
                }
            }
            // If any activity outside the login flow is still open, only the login-flow screens
            // are finished, which exposes it. If all open activities belong to the login flow, the
            // stack is cleared and the main screen is started.
            if(registAndLoginNum<listSize){
                ActivityManager.instance.finishActivity(VerificationCodeActivity::class.java)
                ActivityManager.instance.finishActivity(InputPassWordActivity::class.java)
                ActivityManager.instance.finishActivity(RegisterAndLoginActivity::class.java)
            }else{
                ActivityManager.finishAll()
                startActivity(UserIn.mainIntent(this))
            }
        }
    }

    /**
     * 倒计时
     */
    @SuppressLint("SetTextI18n")
    override fun startCountdown(remainTime: Int) {
        // Resend stays disabled until the countdown completes.
        tv_countdown_time.isEnabled = false
        tv_countdown_time.setTextColor(ContextCompat.getColor(this, R.color.white))
        // interval emits 0 at once and then every second. take(remainTime) keeps remainTime ticks,
        // and the map shows remainTime down to 1. For remainTime 3 the text is "3s", "2s", then
        // "1s", and completion restores the resend button.
        msgCodeDispoable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .take(remainTime.toLong())
                .map(StartCountdownFunction(remainTime))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ tv_countdown_time.text = "${it}s" }, StartCountdownConsumer, {
                    // This completion handler runs only if the stream was not disposed first;
                    // errors go to StartCountdownConsumer and leave the button disabled.
                    tv_countdown_time.isEnabled = true
                    tv_countdown_time.text = "重新发送"
                    tv_countdown_time.setTextColor(ContextCompat.getColor(this, R.color.color_2EB0FF))
                })
    }

    /**
     * Passes the code returned by the check to the set-password screen. This screen stays open
     * underneath.
     */
    override fun checkResetCodeSuccess(code: String) {
        InputPassWordActivity.start(
                this, userPhoneNumber!!, countryCode!!, InputPassWordActivity.STATUS_SET_PWD,code)
        overridePendingTransition(0, 0)
    }

    /**
     * While a request runs, the next button is swapped for the progress bar.
     */
    override fun showLoading(state: Boolean) {
        if (state) {
            ver_iv_next.visibility = View.GONE
            pb_load.visibility = View.VISIBLE
        } else {
            ver_iv_next.visibility = View.VISIBLE
            pb_load.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so that its callbacks no longer touch this activity's views.
        if (msgCodeDispoable != null)
            msgCodeDispoable!!.dispose()
    }

    /**
     * Only marks the code input as an error.
     */
    override fun startAnim() {
        pc_1.setErrorColor()
    }

    /**
     * Both branches finish. Passing false also suppresses the exit transition.
     */
    private fun closeAnim(hasAnim: Boolean) {
        if (hasAnim) {
            finish()
        } else {
            finish()
            overridePendingTransition(0, 0)
        }
    }


    companion object {
        /**
         * Extra keys shared by the start overloads and getIntentData.
         */
        private var INTENT_PHONE = "intent_phone"
        private var INTENT_COUNTRY_CODE = "intent_country_code"
        private var INTENT_TYPE = "intent_type"
        private var INTENT_IS_BIND_PHONE = "intent_is_bind_phone"
        private var INTENT_IS_HAS_PWD = "intent_is_has_pwd"
        /**
         * Values for codeType. Any other value follows the reset-password path in login and
         * sendMsgCode.
         */
        var STATUS_FORGET_PWD = 1  // 忘记密码
        var STATUS_LOGIN_BY_CODE = 2  // 使用短信验证码登录

        /**
         * Not binding. No password flag is sent, so hasPassword reads as false.
         */
        fun start(activity: Activity, phone: String,countryCode : String , type: Int) {
            start(activity, phone,countryCode, type, false)
        }

        /**
         * An empty phone shows a toast and starts nothing. This overload omits the password flag.
         */
        fun start(activity: Activity, phone: String,countryCode : String, type: Int, isBindPhone: Boolean) {
            if (TextUtils.isEmpty(phone)) {
                ToastUtil.toastShort("手机号不能为空")
                return
            }
            val intent = Intent(activity, VerificationCodeActivity::class.java)
            intent.putExtra(INTENT_PHONE, phone)
            intent.putExtra(INTENT_COUNTRY_CODE, countryCode)
            intent.putExtra(INTENT_TYPE, type)
            intent.putExtra(INTENT_IS_BIND_PHONE, isBindPhone)
            activity.startActivity(intent)
        }

        /**
         * Same as the overload above, but also passes whether the account has a password, which
         * controls the password-login link.
         */
        fun start(activity: Activity, phone: String,countryCode: String, type: Int, isBindPhone: Boolean, hasPassword: Boolean) {
            if (TextUtils.isEmpty(phone)) {
                ToastUtil.toastShort("手机号不能为空")
                return
            }
            val intent = Intent(activity, VerificationCodeActivity::class.java)
            intent.putExtra(INTENT_PHONE, phone)
            intent.putExtra(INTENT_COUNTRY_CODE, countryCode)
            intent.putExtra(INTENT_TYPE, type)
            intent.putExtra(INTENT_IS_BIND_PHONE, isBindPhone)
            intent.putExtra(INTENT_IS_HAS_PWD, hasPassword)
            activity.startActivity(intent)
        }
    }
}
