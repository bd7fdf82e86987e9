/*
 * Shows a password screen that either logs a user in with phone and password or sets a new
 * password using a code passed in, chosen by codeStatus from the launching intent. start packs the
 * phone, country code, status and code into extras, and initDataAndEvent reads them back before
 * building the view, wiring the clicks and raising the keyboard, in that order. Clicks hand the
 * password and the stored phone, country code and code to the presenter, which reports back
 * through showLoading, startAnim, showNormalDialog and closeActivity. closeActivity reads the
 * shared ActivityManager stack to decide whether to close only the login screens or restart at the
 * main intent.
 */
package com.welreno.user.ui.login

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.animation.AnimationUtils

import com.welreno.common.tools.RxKeyboardTool
import com.welreno.common.tools.ToastUtil
import com.welreno.user.R
import com.welreno.user.route.UserIn
import com.welreno.user.ui.login.contract.IInputPassWordContract
import com.welreno.user.ui.login.presenter.InputPassWordPresenterImpl
import com.welreno.ydlcommon.ActivityManager
import com.welreno.ydlcommon.dialog.CommonDialog
import com.welreno.ydlcommon.mvp.MVPActivity
import com.welreno.ydlcommon.tool.StatusBarUtils
import com.welreno.ydlcommon.utils.UMEventUtils
import kotlinx.android.synthetic.main.activity_input_password.*

class InputPassWordActivity : MVPActivity<IInputPassWordContract.Presenter>(), IInputPassWordContract.View {
    companion object {

        /**
         * Mode values compared with codeStatus. A value matching neither leaves the login layout
         * in place, but the next button still takes the reset branch.
         */
        var STATUS_INPUT_PWD = 1
        var STATUS_SET_PWD = 2
        /**
         * Extra keys written by start and read back in initDataAndEvent.
         */
        var INTENT_PHONE = "intent_phone"
        var INTENT_CODE_STATUS = "intent_code_status"
        var INTENT_MSG_CODE = "intent_msg_code"
        var INTENT_PHONE_COUNTRY_CODE = "intent_phone_country_code"

        @JvmOverloads
        fun start(activity: Activity,
                  phone: String, countryCode: String, codeStatus: Int, msgCode: String = "") {
            if (TextUtils.isEmpty(phone)) {
                ToastUtil.toastShort("手机号不能为空")
                return
            }
            val intent = Intent(activity, InputPassWordActivity::class.java)
            intent.putExtra(INTENT_PHONE, phone)
            intent.putExtra(INTENT_CODE_STATUS, codeStatus)
            intent.putExtra(INTENT_PHONE_COUNTRY_CODE, countryCode)
            intent.putExtra(INTENT_MSG_CODE, msgCode)
            activity.startActivity(intent)
        }
    }

    override fun createPresenter(): IInputPassWordContract.Presenter = InputPassWordPresenterImpl(this)

    override fun layoutResId(): Int = R.layout.activity_input_password

    private var userPhoneNumber: String? = null
    private var countryCode: String? = null
    private var msgCode: String? = null
    // Login mode is the fallback when the status extra is absent.
    private var codeStatus = STATUS_INPUT_PWD

    override fun initDataAndEvent() {

        setWindowStatusBarColor()

        // These must be read before initView, because initView branches on codeStatus and formats
        // userPhoneNumber.
        userPhoneNumber = intent.getStringExtra(INTENT_PHONE)
        countryCode = intent.getStringExtra(INTENT_PHONE_COUNTRY_CODE)
        msgCode = intent.getStringExtra(INTENT_MSG_CODE)
        codeStatus = intent.getIntExtra(INTENT_CODE_STATUS, STATUS_INPUT_PWD)

        initView()

        setClickEvent()

        showSoftKeyBord()
    }

    /**
     * 设置状态栏颜色
     */
    private fun setWindowStatusBarColor() {
        StatusBarUtils.setWindowStatusBarColor(this, R.color.color_075b66)
    }

    private fun initView() {

        // The password starts hidden. switchPwdShowType applies the icon, transformation and hint
        // that match the selected state.
        iv_visibility.isSelected = false
        switchPwdShowType()

        if (codeStatus == STATUS_INPUT_PWD) {

            if (!TextUtils.isEmpty(userPhoneNumber)) {
                userPhoneNumber ?: (throw NullPointerException())
                // An 11-character number is shown as 3-4-4. For example, 12345678901 becomes "123
                // 45678901" after the first insert, and the second insert at index 8, which counts
                // the added space, gives "123 4567 8901".
                if (userPhoneNumber?.length == 11) {
                    val strBuf = StringBuffer(userPhoneNumber)
                    strBuf.insert(3, " ")
                    strBuf.insert(8, " ")
                    tv_user_phone.text = strBuf.toString()
                } else {
                    tv_user_phone.text = userPhoneNumber
                }
            } else {
                // A null or empty phone is shown unchanged.
                tv_user_phone.text = userPhoneNumber
            }
        } else if (codeStatus == STATUS_SET_PWD) {  //设置密码
            // In set-password mode the forgot-password and SMS-login links are hidden, and the
            // password starts out visible.
            tv_forget.visibility = View.GONE
            tv_msm_login.visibility = View.GONE
            tv_setPass2.visibility = View.VISIBLE
            input_password.text = "设置新密码"
            tv_phone_num.text = "密码为6-16个字符，数字或英文字母组合"

            iv_visibility.isSelected = true
            switchPwdShowType()
        }

        //设置字体
        val typeFace: Typeface = Typeface.createFromAsset(assets, "font/appleStyle.ttf")
        tv_phone_num.typeface = typeFace

    }

    private fun setClickEvent() {
        input_img_back.setOnClickListener {
            // When the second activity in the task is a VerificationCodeActivity, the screen
            // finishes with no transition animation. Otherwise it finishes with the default one.
            if (ActivityManager.instance.secondTaskActivity == null) {
                closeAnim(true)
            } else if (ActivityManager.instance.secondTaskActivity is VerificationCodeActivity) {
                closeAnim(false)
            } else {
                closeAnim(true)
            }
        }

        input_iv_next.setOnClickListener {
            //密码登陆点击逻辑
            UMEventUtils.umEvent("密码登录页", "下一步", "")
            // Only STATUS_INPUT_PWD logs in. Any other status goes through validation and then a
            // password reset.
            if (STATUS_INPUT_PWD == codeStatus) {
                UMEventUtils.umJavaEvent(javaClass.simpleName + "|click_next")
                userLoginByPassword()
            } else {
                UMEventUtils.umJavaEvent(javaClass.simpleName + "|click_confirm")
                if (checkPassWord()) {
                    // A null phone, code or country code throws NullPointerException here instead
                    // of calling the presenter.
                    presenter.resetPwd(et_input_password.text.toString(), userPhoneNumber
                            ?: (throw NullPointerException()), msgCode ?: (throw NullPointerException()), countryCode
                            ?: (throw NullPointerException()))
                }
            }
        }

        input_iv_del.setOnClickListener {
            et_input_password.setText("")
        }

        iv_visibility.setOnClickListener {
            UMEventUtils.umJavaEvent(javaClass.simpleName + "|click_visible")
            // Flips the state, then reapplies the display so the icon and transformation stay in
            // step.
            iv_visibility.isSelected = !iv_visibility.isSelected
            switchPwdShowType()
        }

        tv_msm_login.setOnClickListener {
            UMEventUtils.umJavaEvent(javaClass.simpleName + "|click_sms")
            UMEventUtils.umEvent("密码登录页", "短信登录", "")
            // The extra flags are passed through as they stand. overridePendingTransition(0, 0)
            // suppresses the switch animation.
            VerificationCodeActivity.start(
                    this,
                    userPhoneNumber ?: (throw NullPointerException()),
                    countryCode ?: (throw NullPointerException()),
                    VerificationCodeActivity.STATUS_LOGIN_BY_CODE,
                    false, true
            )
            overridePendingTransition(0, 0)
        }
        tv_forget.setOnClickListener {
            UMEventUtils.umJavaEvent(javaClass.simpleName + "|click_forget")
            UMEventUtils.umEvent("密码登录页", "忘记密码", "")
            VerificationCodeActivity.start(
                    this,
                    userPhoneNumber ?: (throw NullPointerException()),
                    countryCode ?: (throw NullPointerException()),
                    VerificationCodeActivity.STATUS_FORGET_PWD
            )
            overridePendingTransition(0, 0)
        }
    }

    /**
     * 显示软键盘
     */
    private fun showSoftKeyBord() {
        RxKeyboardTool.showKeyboard(this, true)
    }

    /**
     * 密码登陆
     */
    private fun userLoginByPassword() {

        val pwdStr = et_input_password.text.toString()
        if (TextUtils.isEmpty(pwdStr)) {
            ToastUtil.toastShort("请输入密码")
            return
        }
        // Login mode only checks for a non-empty password. The 6-16 character rule is applied only
        // in set-password mode.
        presenter.userLoginByPassword(pwdStr, userPhoneNumber ?: (throw NullPointerException()), countryCode
                ?: (throw NullPointerException()))
    }

    /**
     * 切换密码显示模式
     */
    private fun switchPwdShowType() {
        if (iv_visibility.isSelected) {
            iv_visibility.setImageResource(R.drawable.ic_visibility)
            // HideReturnsTransformationMethod shows the typed characters as plain text.
            et_input_password.transformationMethod = HideReturnsTransformationMethod.getInstance()
            et_input_password.hint = "当前密码可见"

        } else {
            iv_visibility.setImageResource(R.drawable.ic_invisibility)
            et_input_password.transformationMethod = PasswordTransformationMethod.getInstance()
            et_input_password.hint = "当前密码不可见"
        }
        // Changing the transformation method can move the cursor, so it is put back at the end of
        // any existing text.
        if (!TextUtils.isEmpty(et_input_password.text.toString())) {
            et_input_password.setSelection(et_input_password.text.toString().length)
        }
    }

    /**
     * 根据状态展示进度条
     */
    override fun showLoading(state: Boolean) {
        // The progress bar replaces the next button while a request runs, so the button cannot be
        // tapped again until showLoading(false).
        if (state) {
            input_iv_next.visibility = View.GONE
            input_progressBarNormal.visibility = View.VISIBLE
        } else {
            input_iv_next.visibility = View.VISIBLE
            input_progressBarNormal.visibility = View.GONE
        }
    }

    /**
     * 检查密码输入
     */
    private fun checkPassWord(): Boolean {
        // Allows 6 to 16 ASCII letters or digits, and the two lookaheads reject all-digit and
        // all-letter input. For example, "abc123" passes, while "123456", "abcdef" and "ab12" (too
        // short) fail.
        val REGEX_NUM_C_E = "^(?![0-9]+\$)(?![a-zA-Z]+\$)[0-9A-Za-z]{6,16}\$"
        val pwdStr = et_input_password.text.toString()
        if (TextUtils.isEmpty(pwdStr)) {
            ToastUtil.toastShort("密码不能为空")
            startAnim()
            return false
        }
        if (!pwdStr.matches(REGEX_NUM_C_E.toRegex())) {
            ToastUtil.toastShort("请输入6-16位数字和字母组合密码")
            startAnim()
            return false
        }
        return true
    }

    // The same shake runs on the field and its underline, and the underline is recolored red.
    // Nothing in this screen restores the original color.
    override fun startAnim() {
        val shake = AnimationUtils.loadAnimation(this, R.anim.shake_input)
        et_input_password.startAnimation(shake)
        view_input_lin.startAnimation(shake)
        view_input_lin.setBackgroundColor(Color.parseColor("#FB6761"))
    }

    // The right button's listener is empty, so pressing it triggers no further action here.
    override fun showNormalDialog() {
        CommonDialog.create(this)
                .setMessage("专家账号，请下载示例心理专家版app喔")
                .setRightClick("确定", View.OnClickListener { })
                .show()
    }

    override fun closeActivity() {
        RxKeyboardTool.hideSoftInput(this)
        // With two or fewer activities open, everything is finished and the main intent is
        // started.
        val count = ActivityManager.activitySize
        if (count <= 2) {
            ActivityManager.finishAll()
            startActivity(UserIn.mainIntent(this))
        } else {
            // Counts the login-flow screens on the stack. If other screens sit beneath them, only
            // the login-flow screens are finished, revealing the earlier screen. For example, 4
            // open with 3 login-flow gives 3 < 4, so those 3 close. If every open screen is a
            // login-flow screen, the stack is reset to the main intent.
            var size = 0
            ActivityManager.instance.activitys.forEach {
                if (it is RegisterAndLoginActivity || it is VerificationCodeActivity || it is InputPassWordActivity) {
                    size++
                }

            }
            if (size < count) {
                ActivityManager.instance.finishActivity(VerificationCodeActivity::class.java)
                ActivityManager.instance.finishActivity(InputPassWordActivity::class.java)
                ActivityManager.instance.finishActivity(RegisterAndLoginActivity::class.java)
            } else {
                ActivityManager.finishAll()
                startActivity(UserIn.mainIntent(this))
            }
        }
    }

    // hasAnim true keeps the default exit transition, while false finishes with transition (0, 0).
    private fun closeAnim(hasAnim: Boolean) {
        if (hasAnim) {
            finish()
        } else {
            finish()
            overridePendingTransition(0, 0)
        }
    }
}
