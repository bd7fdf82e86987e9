/*
 * Runs the phone-number login and registration screen, and also the phone-binding step that
 * follows a WeChat or QQ login. A tap on next validates the number in checkPhone and asks the
 * presenter to check the phone's status. checkPhoneStatusSuccess then starts Alibaba gateway auth
 * if the device supports it, and the token listener sends the access code to bindPhone or
 * autoLogin. Every failure goes to aliAuthFailed, which opens the password screen or the
 * verification-code screen. isUmengLoginState, userPhoneNumber, countryCode and
 * chcekPhoneResponeBean are shared across these callbacks. checkPhone must succeed first, because
 * the later steps force-unwrap userPhoneNumber.
 */
package com.welreno.user.ui.login

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Handler
import android.provider.Settings
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannedString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.view.View
import android.view.animation.AnimationUtils

import com.alibaba.android.arouter.facade.annotation.Route
import com.alicom.phonenumberauthsdk.gatewayauth.AlicomAuthHelper
import com.alicom.phonenumberauthsdk.gatewayauth.TokenResultListener
import com.alicom.phonenumberauthsdk.gatewayauth.model.VendorConfig
import com.google.gson.Gson
import com.tbruyelle.rxpermissions2.RxPermissions
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareConfig
import com.umeng.socialize.bean.SHARE_MEDIA
import com.welreno.common.tools.LogUtil
import com.welreno.common.tools.RxKeyboardTool
import com.welreno.common.tools.ToastUtil
import com.welreno.router.user.UserResponse
import com.welreno.user.R
import com.welreno.user.UserHelper
import com.welreno.user.bean.AliAuthBean
import com.welreno.user.http.request.BindPhoneJavaParam
import com.welreno.user.http.request.CheckAliAuthParam
import com.welreno.user.http.request.PhoneLoginAutoParam
import com.welreno.user.http.response.ChcekPhoneResponeBean
import com.welreno.user.route.UserIn
import com.welreno.user.ui.CountryListActivity
import com.welreno.user.ui.login.contract.ILoginContract
import com.welreno.user.ui.login.presenter.LoginPresenterImpl
import com.welreno.ydlcommon.ActivityManager
import com.welreno.ydlcommon.dialog.CommonDialog
import com.welreno.ydlcommon.mvp.MVPActivity
import com.welreno.ydlcommon.tool.StatusBarUtils
import com.welreno.ydlcommon.utils.UMEventUtils
import com.welreno.ydlcommon.utils.YDLCacheUtils
import com.welreno.ydlcommon.view.PhoneEditText

import kotlinx.android.synthetic.main.activity_register_and_login.*

@Route(path = "/user/login")
class RegisterAndLoginActivity : MVPActivity<ILoginContract.Presenter>(),ILoginContract.View {
    // Holds the intent extra keys and the country-picker request code. Both start overloads end in
    // startFromGuide, so each launch carries both flags, and initDataAndEvent reads them back with
    // a default of false.
    companion object {
        private var BIND_PHONE = "bind_phone"
        private var IS_FROM_GUIDE = "isFromGuide"
        var REQUEST_CODE_COUNTRY = 1024

        fun start(context: Context) {
            start(context, false)
        }

        fun start(context: Context, isBindPhone: Boolean) {
            startFromGuide(context, isBindPhone, false)
        }

        /**
         * Puts the bind flag under BIND_PHONE and the guide flag under IS_FROM_GUIDE, then starts
         * the activity from the given context.
         */
        fun startFromGuide(context: Context, isBindPhone: Boolean, isFromGudile: Boolean) {
            val intent = Intent(context, RegisterAndLoginActivity::class.java)
            intent.putExtra(BIND_PHONE, isBindPhone)
            intent.putExtra(IS_FROM_GUIDE, isFromGudile)
            context.startActivity(intent)
        }

        /**
         * Returns an intent with no extras, so both flags read as false and the screen opens in
         * plain login mode.
         */
        fun getIntent(context: Context): Intent{
            return Intent(context, RegisterAndLoginActivity::class.java)
        }
    }

    // True while binding a phone after a third-party login. It is set from the BIND_PHONE extra or
    // by thirdLoginSuccess when the account has no bound phone. The token listener reads it to
    // choose between binding and auto-login, and it is also sent to checkPhoneStatus and the
    // verification-code screen.
    private var isUmengLoginState: Boolean = false

    /**
     * 记录跳转过来的类型，是授权登录还是指导页
     */
    private var isFromGuide: Boolean = false
    // Keeps a copy of the last status check. Only hasPwd is read, in aliAuthFailed. A null
    // response leaves any earlier value in place.
    private var chcekPhoneResponeBean: ChcekPhoneResponeBean? = null

    // Assigned only in checkPhone and force-unwrapped later in bind, autoLogin and aliAuthFailed.
    // While it is still empty, initAuthHelper may prefill the SIM number.
    private var userPhoneNumber: String? = null

    // Created in initView, used for the delayed close in autoLoginSuccess, and cleared in
    // onDestroy.
    private var handler: Handler? = null

    // Stored with a leading "00" plus the dialing code. For display, "00" is stripped and "+"
    // added, so "0086" shows as "+86".
    private var countryCode: String? = "0086"   //默认中国国家码
    /**
     * 阿里云授权核心类
     */
    private var authHelper: AlicomAuthHelper? = null

    /**
     * 设备是否支持认证
     */
    private var isCan4GAuth: Boolean = false

    override fun createPresenter(): ILoginContract.Presenter {
        return LoginPresenterImpl(this)
     }

    override fun layoutResId(): Int {
        return R.layout.activity_register_and_login
    }

    // Both flags are read before anything else, because initView and the token listener depend on
    // them. initAuthHelper may put the SIM number in the field, and initView runs later, so a
    // cached phone from YDLCacheUtils can replace that number.
    override fun initDataAndEvent() {
        isUmengLoginState = intent.getBooleanExtra(BIND_PHONE, false)
        isFromGuide = intent.getBooleanExtra(IS_FROM_GUIDE, false)
        setWindowStatusBarColor()
        requestPermission()
        initAuthHelper()
        initView()
        setClickEvent()
    }

    private fun setWindowStatusBarColor() {
        StatusBarUtils.setWindowStatusBarColor(this@RegisterAndLoginActivity, R.color.color_075b66)
    }


    /**
     * 获取读取手机权限
     */
    private fun requestPermission() {
        // requestEach emits once for READ_PHONE_STATE. A grant does nothing. A denial that still
        // allows a rationale is ignored, and the user can be asked again later.
        val rxPermissions = RxPermissions(this)
        rxPermissions.requestEach(Manifest.permission.READ_PHONE_STATE)
            .subscribe({ permission ->
                if (!permission.granted) {
                    // When the system will no longer show a rationale (permanently denied), the
                    // user is sent to the app's settings page and this screen finishes.
                    if (permission.shouldShowRequestPermissionRationale) {
                        //continue
                    } else {
                        ToastUtil.toastLong(this@RegisterAndLoginActivity, getString(R.string.need_storage_permission_hint))
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        val uri = Uri.fromParts("package", packageName, null)
                        intent.data = uri
                        startActivity(intent)
                        finish()
                    }
                }
            })
    }

    /**
     * 初始化阿里云认证服务
     */
    private fun initAuthHelper() {
        // A successful token is JSON parsed into AliAuthBean. Its accessCode goes to bindPhone in
        // bind mode; otherwise the whole bean goes to autoLogin. A parse exception and
        // onTokenFailed both end in aliAuthFailed.
        val tokenResultListener = object : TokenResultListener {
            override fun onTokenSuccess(s: String) {
                try {
                    val aliAuthBean = Gson().fromJson<AliAuthBean>(s, AliAuthBean::class.java)
                    if (isUmengLoginState) {
                        umengLoginBindPhone(aliAuthBean.accessCode)
                    } else {
                        autoLogin(aliAuthBean)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    aliAuthFailed()
                }
            }

            override fun onTokenFailed(ret: String) {
                aliAuthFailed()
            }
        }

        // The listener is registered here, so the getAuthToken calls made later report back
        // through it.
        authHelper = AlicomAuthHelper.getInstance(this, tokenResultListener)
        /**是否启动Debug模式*/
        authHelper?.setDebugMode(false)

        /**
         * 检测设备环境是否支持认证*/
        val autInitResult = authHelper?.init()
        // isCan4GAuth stays false when init returns null, which later sends
        // checkPhoneStatusSuccess straight to aliAuthFailed. The SIM number is used only if the
        // SDK reports one and the user has not yet submitted a number.
        if (autInitResult != null) {
            this.isCan4GAuth = autInitResult.isCan4GAuth
            if (!TextUtils.isEmpty(autInitResult.simPhoneNumber) && TextUtils.isEmpty(userPhoneNumber)) {
                runOnUiThread {
                    et_phone_number.setPhoneText(autInitResult.simPhoneNumber)
                    et_phone_number.setSelection(et_phone_number.text.length)
                    iv_del.visibility = View.VISIBLE
                }

            }
        }
    }

    private fun initView() {
        // The span offsets index into this literal. Characters 3 to 9 cover the user agreement
        // phrase and 10 to 16 cover the privacy policy phrase. The separator at index 9 stays
        // plain text. Changing the text means changing both ranges.
        val protocol = "示例通用户使用协议、隐私保护政策"
        val spannableString = SpannableString(protocol)
        spannableString.setSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.WHITE
                ds.isUnderlineText = true
            }

            // The agreement link opens H5Activity with false, and the privacy link opens it with
            // true. Both links do nothing in bind mode, where the protocol line is hidden anyway.
            override fun onClick(widget: View) {
                if (!isUmengLoginState) {
                    H5Activity.start(this@RegisterAndLoginActivity, false)
                    overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.slide_null)
                }
            }
        }, 3, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.WHITE
                ds.isUnderlineText = true
            }

            override fun onClick(widget: View) {
                if (!isUmengLoginState) {
                    H5Activity.start(this@RegisterAndLoginActivity, true)
                    overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.slide_null)
                }
            }
        }, 10, protocol.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        tv_protocol.text = spannableString//为TextView设置内容
        // ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
        tv_protocol.movementMethod = LinkMovementMethod.getInstance()//使后显示出的spannableString可点击
        handler = Handler()
        val tf = Typeface.createFromAsset(assets, "font/appleStyle.ttf")
        tv_des.typeface = tf
        setHint()
        // Bind mode shows skip, hides the WeChat and QQ buttons and the protocol text, and
        // retitles the screen. thirdLoginSuccess repeats the same changes when binding becomes
        // required at run time.
        if (isUmengLoginState) {//第三方登录过来的
            tv_skip.visibility = View.VISIBLE
            tv_des.text = "首次绑定即送大礼包"
            iv_weixin.visibility = View.GONE
            iv_qq.visibility = View.GONE
            tv_reg_title.text = "手机号绑定"
            tv_protocol.visibility = View.GONE
        }
        // The cached phone is placed with setText and the cursor moved to the end. The delete icon
        // shows only when a number is present.
        if (!TextUtils.isEmpty(YDLCacheUtils.getUserPhone())) {
            et_phone_number.setText(YDLCacheUtils.getUserPhone())
            et_phone_number.setSelection(et_phone_number.text.length)
            iv_del.visibility = View.VISIBLE
        } else {
            iv_del.visibility = View.GONE
        }
        // A cached country code replaces the default. "0852" would show as "+852" after the "00"
        // is removed.
        if (!TextUtils.isEmpty(YDLCacheUtils.getCountryPhoneCode())) {
            countryCode = YDLCacheUtils.getCountryPhoneCode()
            tv_country_code.text = "+" + countryCode?.replace("00", "")
        }
        setCountryIcon(countryCode)
        // From the guide, the back arrow is hidden and disabled, and the skip text becomes a
        // browse option. Skip still goes through onBackPressed.
        if (isFromGuide) {
            img_reg_back.visibility = View.INVISIBLE
            img_reg_back.isEnabled = false
            tv_skip.visibility = View.VISIBLE
            tv_skip.text = "随便逛逛"
        }
    }

    // Sizes the hint at 16dp (AbsoluteSizeSpan with dip set to true). It is applied again whenever
    // the field is emptied.
    private fun setHint() {
        val hint = SpannableString(resources
            .getString(R.string.edittext_hint))
        val ass = AbsoluteSizeSpan(16, true)
        hint.setSpan(ass, 0, hint.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        et_phone_number.hint = SpannedString(hint)
    }

    private fun setClickEvent() {
        // Skip and back both hide the keyboard and go through onBackPressed, so the case with only
        // one activity still reaches the main screen.
        tv_skip.setOnClickListener {
            RxKeyboardTool.hideSoftInput(this@RegisterAndLoginActivity)
            onBackPressed()
        }

        img_reg_back.setOnClickListener {
            RxKeyboardTool.hideSoftInput(this@RegisterAndLoginActivity)
            onBackPressed()
        }

        iv_weixin.setOnClickListener {
            UMEventUtils.umJavaEvent("${this.javaClass.simpleName}|click_wechat")
            presenter.loginByThird(this@RegisterAndLoginActivity, SHARE_MEDIA.WEIXIN)
        }

        // QQ login first sets the UMShare config so user info requires authorization. WeChat login
        // does not change the config.
        iv_qq.setOnClickListener {
            UMEventUtils.umJavaEvent("${this.javaClass.simpleName}|click_QQ")
            val config = UMShareConfig()
            config.isNeedAuthOnGetUserInfo(true)
            UMShareAPI.get(this@RegisterAndLoginActivity).setShareConfig(config)
            presenter.loginByThird(this@RegisterAndLoginActivity, SHARE_MEDIA.QQ)
        }

        // Passes the current code to the picker. The choice comes back in onActivityResult with
        // result code 45.
        ll_country.setOnClickListener {
            val intent = Intent(this@RegisterAndLoginActivity, CountryListActivity::class.java)
            intent.putExtra("userCountryCode", countryCode)
            startActivityForResult(intent, REQUEST_CODE_COUNTRY)
            overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.slide_null)
        }

        iv_next.setOnClickListener {
            UMEventUtils.umEvent("登录注册入口页", "", "")
            UMEventUtils.umJavaEvent("${this.javaClass.simpleName}|click_next")
            // checkPhone assigns userPhoneNumber before it returns true, which the !! here relies
            // on.
            if (checkPhone()) {
                presenter.checkPhoneStatus(userPhoneNumber!!, countryCode!!, isUmengLoginState)
            }

        }
        // Toggles the delete icon as the text changes. An empty field also gets its sized hint
        // again and a disabled, invisible delete icon.
        et_phone_number.setListener(object : PhoneEditText.OnAfterTextChangedListener {
            override fun setOnTextChangedListener(editable: Editable?) {
                if (TextUtils.isEmpty(editable)) {
                    setHint()
                    iv_del.visibility = View.INVISIBLE
                    iv_del.isEnabled = false
                } else {
                    iv_del.visibility = View.VISIBLE
                    iv_del.isEnabled = true
                }
            }
        })
        iv_del.setOnClickListener {
            et_phone_number.setText("")
        }
    }

    /** 本地方法，检查手机号输入格式是否正确 */
    private fun checkPhone(): Boolean {
        // For "0086", the entry must be 11 characters and start with "1". A 10-character entry
        // fails: the underline turns red, a toast appears and the field shakes. Other country
        // codes accept any non-empty entry. userPhoneNumber is assigned even when the format check
        // fails.
        val editPhone = et_phone_number.textContent
        if (TextUtils.isEmpty(editPhone)) {
            ToastUtil.toastShort("请输入手机号")
            return false
        }
        LogUtil.e("本地userPhoneNumber赋值操作2：$editPhone")
        userPhoneNumber = editPhone
        when {
            TextUtils.equals("0086", countryCode) -> {
                //中国大陆手机号
                if (editPhone.length == 11 && editPhone.startsWith("1")) {
                    // A valid entry resets the underline to the normal grey in case an earlier
                    // attempt turned it red.
                    view_lin.setBackgroundColor(Color.parseColor("#E8E8E8"))
                    return true
                } else {
                    view_lin.setBackgroundColor(Color.parseColor("#FB6761"))
                    ToastUtil.toastShort("手机号格式错误")
                    startAnim()
                    return false
                }
            }
            else -> return !TextUtils.isEmpty(editPhone)
        }
    }

    /**
     * 第三方登陆后，绑定手机号
     */
    private fun umengLoginBindPhone(accessCode: String?) {
        /*
        * 绑定用户手机号
        * */
        presenter.bindPhone(BindPhoneJavaParam(accessCode = accessCode!!, countryCode = countryCode!!,
            phoneNumber = userPhoneNumber!!
            , verifyCode = "", uid = UserHelper.getUserInfo()!!.uid!!))
    }

    /**
     * 输入框抖动提示
     */
    private fun startAnim() {
        // Plays the shake_input animation on the phone field as the format-error cue.
        val shake = AnimationUtils.loadAnimation(this, R.anim.shake_input)//加载动画资源文件
        et_phone_number.startAnimation(shake) //给组件播放动画效果
    }


    // A bind_phone value other than 1, including null, switches this screen into bind mode in
    // place and adopts the server's country code when one is sent. Otherwise the account is
    // already bound, so the login screens close, and the main screen opens in the guide flow.
    @SuppressLint("SetTextI18n")
    override fun thirdLoginSuccess(userInfo: UserResponse.UserInfo) {
        if (userInfo?.bind_phone?.toInt() != 1) {
            countryCode = userInfo?.country_code ?: countryCode
            isUmengLoginState = true
            tv_skip.visibility = View.VISIBLE
            tv_des.text = "首次绑定即送大礼包"
            iv_weixin.visibility = View.GONE
            iv_qq.visibility = View.GONE
            tv_reg_title.text = "手机号绑定"
            tv_protocol.visibility = View.GONE
        } else {
            ActivityManager.instance.finishActivity(VerificationCodeActivity::class.java)
            ActivityManager.instance.finishActivity(InputPassWordActivity::class.java)
            ActivityManager.instance.finishActivity(RegisterAndLoginActivity::class.java)
            if (isFromGuide) {
                startActivity(UserIn.mainIntent(this@RegisterAndLoginActivity))
            }
        }
    }

    // Copies hasPwd, isDoctor and isRegistered from the response. Gateway auth is tried only when
    // init reported support, by sending the phone and the SDK version to checkAliAuth. Otherwise
    // the flow falls back at once.
    override fun checkPhoneStatusSuccess(bean: ChcekPhoneResponeBean?, phone: String) {
        if (bean != null) {
            chcekPhoneResponeBean = ChcekPhoneResponeBean(hasPwd = bean.hasPwd, isDoctor = bean.isDoctor, isRegistered = bean.isRegistered)
        }
        if (isCan4GAuth) {
            val authBean = CheckAliAuthParam(phone, sdkVersion = authHelper!!.version)
            presenter.checkAliAuth(authBean)
        } else {
            aliAuthFailed()
        }
    }

    // Called back by the presenter with vendor configs. The token result arrives in the listener
    // set up in initAuthHelper.
    override fun getAuthToken(configDTOs: List<VendorConfig>) {
        authHelper!!.getAuthToken(configDTOs)
    }

    /**
     * 阿里云授权失败，统一逻辑处理
     */
    override fun aliAuthFailed() {
        // Loading is turned off on the UI thread, because this method is also reached from the
        // token listener callbacks.
        RxKeyboardTool.hideSoftInput(this)
        runOnUiThread { showLoading(false) }
        // A hasPwd of 1 opens the password screen. Otherwise a non-empty phone and country code
        // open code login with the bind flag. If neither holds, nothing opens.
        if (chcekPhoneResponeBean != null && chcekPhoneResponeBean?.hasPwd == 1) {
            InputPassWordActivity.start(this, userPhoneNumber!!, countryCode!!, InputPassWordActivity.STATUS_INPUT_PWD)
        } else if (!TextUtils.isEmpty(userPhoneNumber) && !TextUtils.isEmpty(countryCode)) {
            VerificationCodeActivity.start(this, userPhoneNumber!!, countryCode!!, VerificationCodeActivity.STATUS_LOGIN_BY_CODE, isUmengLoginState, false)
        }
    }

    // Sends the gateway access code together with the number submitted in checkPhone.
    private fun autoLogin(bean: AliAuthBean) {
        presenter.autoLogin(PhoneLoginAutoParam(bean.accessCode!!, userPhoneNumber!!))
    }


    // Marks the in-memory user as bound with the new phone, then closes the code, password and
    // login screens.
    override fun bindSuccess() {
        UserHelper.getUserInfo()!!.userInfo!!.bind_phone = 1
        UserHelper.getUserInfo()!!.userInfo!!.phone = userPhoneNumber
        ActivityManager.instance.finishActivity(VerificationCodeActivity::class.java)
        ActivityManager.instance.finishActivity(InputPassWordActivity::class.java)
        ActivityManager.instance.finishActivity(RegisterAndLoginActivity::class.java)
    }

    // Swaps the next button and the progress bar, and disables the button while loading so the
    // number is not submitted twice.
    override fun showLoading(state: Boolean) {
        if (state) {
            iv_next.visibility = View.GONE
            iv_next.isEnabled = false
            pb_Normal.visibility = View.VISIBLE
        } else {
            iv_next.visibility = View.VISIBLE
            iv_next.isEnabled = true
            pb_Normal.visibility = View.GONE
        }
    }

    // Shows the success overlay for 3000 ms. If this is the only activity, everything is finished
    // and the main screen opens. Otherwise only the login screens are closed, returning to the
    // caller.
    override fun autoLoginSuccess() {
        ll_success.visibility = View.VISIBLE
        handler!!.postDelayed(Runnable {
            if (ActivityManager.activitySize == 1) {
                ActivityManager.finishAll()
                startActivity(UserIn.mainIntent(this@RegisterAndLoginActivity))
            } else {
                ActivityManager.instance.finishActivity(VerificationCodeActivity::class.java)
                ActivityManager.instance.finishActivity(InputPassWordActivity::class.java)
                ActivityManager.instance.finishActivity(RegisterAndLoginActivity::class.java)
            }
        }, 3000)
    }

    // When this is the last activity, finishes all of them and opens the main screen with 4
    // instead of leaving the app.
    override fun onBackPressed() {
        if (ActivityManager.activitySize == 1) {
            ActivityManager.finishAll()
            startActivity(UserIn.mainIntent(this, 4))
        } else {
            super.onBackPressed()
        }
    }

    override fun showProgressView() {
        showProgressDialog()
    }

    override fun dismissProgressView() {
        dismissProgressDialog()
    }

    // Shown when the number is already registered and cannot be bound. Its button only dismisses
    // the dialog.
    override fun showHasBindedDialog() {
        CommonDialog.create(this)
            .setMessage("该手机号已被注册，无法绑定，\n您可以使用它直接登录。")
            .setRightClick("确定", {})
            .show()
    }

    // Tells the user the account is a specialist account and cannot log in here. Its button only
    // dismisses the dialog.
    override fun showNormalDialog() {
        CommonDialog.create(this)
            .setMessage("专家账号，请下载示例通专家版app喔")
            .setRightClick("确定", {})
            .show()
    }

    // UMShareAPI gets the result first so the third-party login can complete. After that, only
    // result code 45 from the country picker is handled, and "0044" shows as "+44".
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
        //返回监听
        if (resultCode == 45 && requestCode == REQUEST_CODE_COUNTRY) {
            //将其赋值给全局区域
            countryCode = data!!.getStringExtra("code")
            setCountryIcon(countryCode)
            tv_country_code.text = "+" + countryCode?.replace("00", "")
        }
    }

    // Matches codes exactly, and each matched case returns after setting its drawable. "00886" and
    // "0086" share the same icon. A null or unlisted code only makes the icon visible and keeps
    // the previous image.
    private fun setCountryIcon(code: String?) {
        if (code != null) {
            when (code) {
                "001" -> { //美国
                    iv_country_icon.setImageResource(R.drawable.country_usa)
                    return
                }
                "0081" -> { //日本
                    iv_country_icon.setImageResource(R.drawable.country_japan)
                    return
                }
                "0082" -> { //韩国
                    iv_country_icon.setImageResource(R.drawable.country_sk)
                    return
                }
                "00886" -> { //中国台湾
                    iv_country_icon.setImageResource(R.drawable.ic_china)
                    return
                }
                "00852" -> { //中国 香港
                    iv_country_icon.setImageResource(R.drawable.country_hk)
                    return
                }
                "0044" -> { //英国
                    iv_country_icon.setImageResource(R.drawable.country_uk)
                    return
                }
                "0060" -> { //马来西亚
                    iv_country_icon.setImageResource(R.drawable.country_malaysia)
                    return
                }
                "0061" -> { //澳洲
                    iv_country_icon.setImageResource(R.drawable.country_australia)
                    return
                }
                "0064" -> { //新西兰
                    iv_country_icon.setImageResource(R.drawable.country_nz)
                    return
                }
                "0086" -> { //中国大陆
                    iv_country_icon.setImageResource(R.drawable.ic_china)
                    return
                }
            }
        }
        iv_country_icon.visibility = View.VISIBLE
    }

    // Releases the SDK instance obtained in initAuthHelper and drops the handler reference.
    override fun onDestroy() {
        super.onDestroy()
        if (handler != null) {
            handler = null
        }
        if (authHelper != null) {
            authHelper!!.onDestroy()
        }
        authHelper = null
    }
}
