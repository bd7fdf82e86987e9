/*
 * Gates the user behind a fingerprint check before the app continues. On start it loads the user's
 * avatar and runs checkFinger, which chooses a dialog based on whether a fingerprint is enrolled,
 * how many attempts remain and whether the sensor is available, then starts an asynchronous scan
 * through FingerPrintUtil. A successful scan records the unlock time, opens the splash screen
 * unless the activity was launched from the background, and finishes. Failed scans lower
 * error_num, and at zero the user is sent to password login. The activity listens on EventBus
 * between initDataAndEvent and onDestroy, and closes itself when a FinishActivityEvent carries its
 * simple class name.
 */
package com.welreno.user.safePrivate

import android.content.DialogInterface
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.obtenia.ydl_image.module.GlideApp
import com.welreno.user.R
import com.welreno.user.UserHelper
import com.welreno.user.route.UserIn
import com.welreno.user.ui.login.RegisterAndLoginActivity
import com.welreno.ydlcommon.base.BaseActivity
import com.welreno.ydlcommon.dialog.CommonDialog
import com.welreno.ydlcommon.event.FinishActivityEvent
import com.welreno.ydlcommon.view.CircleImageView
import com.welreno.ydlcommon.view.TitleBar
import de.greenrobot.event.EventBus

/**
 * Function: 指纹登录
 * Desc: 指纹登录
 */
class FingerPrintCheckActivity : BaseActivity(), View.OnClickListener {

    lateinit var title_bar: TitleBar
    var headImg: CircleImageView? = null
    var checkText: TextView? = null
    var loginText: TextView? = null

    /**
     * Remaining failed scans allowed across every call to checkFinger in this instance. It is
     * never reset here, so after three failures (3, 2, 1, 0) each later tap on text_check goes
     * straight to the login dialog.
     */
    var error_num = 3
    /**
     * When true, a successful scan only finishes this screen instead of also starting the splash
     * screen.
     */
    var isFromBackground = false

    override fun initDataAndEvent() {
        // Registering here lets onEvent receive a FinishActivityEvent while the screen is shown;
        // onDestroy undoes it.
        EventBus.getDefault().register(this)
        isFromBackground = intent.getBooleanExtra("isFromBackground", false)
        init()

    }

    override fun layoutResId(): Int {
        return R.layout.activity_finger_print_check
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    fun init() {
        title_bar = findViewById(R.id.title_bar)
        headImg = findViewById(R.id.head_img)
        checkText = findViewById(R.id.text_check)
        loginText = findViewById(R.id.text_login)
        val userInfo = UserHelper.getUserInfo()
        val head: String? = userInfo?.userInfo?.head
        // With a null or empty head the layout's default image stays in place.
        if (!TextUtils.isEmpty(head))
            GlideApp.with(mContext).load(head).into(headImg)
        checkText?.setOnClickListener(this)
        loginText?.setOnClickListener(this)
        checkFinger()
    }

    /**
     * 关闭当前activity
     */
    fun onEvent(activityName: FinishActivityEvent) {
        // Matches only when the event's name equals this class's simple name,
        // "FingerPrintCheckActivity".
        if (activityName.activityName.equals(this::class.simpleName))
            finish()
    }

    /**
     * 屏蔽返回键
     */
    override fun onBackPressed() {
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.text_check ->{
                //指纹解锁
                checkFinger()
            }

            R.id.text_login -> {
                //密码登录
                RegisterAndLoginActivity.start(this)
            }
        }

    }

    /**
     * 开启指纹验证
     */
    fun checkFinger() {
        val haveFingerPrint = FingerPrintUtil.instance().isHaveFingerPrint()
        // Any result other than true, including null, shows the re-enroll dialog and returns
        // without starting a scan.
        if (haveFingerPrint != true) {
            CommonDialog(mContext)
                    .setMessage("\n您的指纹信息发生变更,请在手机中重新添加指纹后返回解锁,或切换登录方式")
                    .setRightClick("确定") {
                    }
                    .setCancelAble(false)
                    .show()
            return
        }
        // This branch is reached on a later tap after attempts have run out; no scan is started.
        if (error_num < 1) {
            CommonDialog(mContext)
                    .setMessage(FingerPrintUtil.getErrorLogin())
                    .setMessageColor(R.color.price_color)
                    .setRightClick("确定") {
                        RegisterAndLoginActivity.start(this@FingerPrintCheckActivity)
                    }
                    .setCancelAble(false)
                    .show()
        } else {
            // If the sensor is unavailable, only the error dialog appears, and its cancel button
            // stops any listener.
            if (!FingerPrintUtil.getFingerPrintIsAviable()) {
                CommonDialog(mContext)
                        .setImageCenter(R.drawable.lock_ico_zhiwen)
                        .setMessage(FingerPrintUtil.getErrorMoreMessage())
                        .setMessageColor(R.color.price_color)
                        .setRightClick("取消") {
                            FingerPrintUtil.instance().cancelFingerListener()
                        }
                        .show()
                return
            } else {
                //剩余次数不小于1且指纹可用时异步检查指纹
                var dia = CommonDialog(mContext)
                        .setImageCenter(R.drawable.lock_ico_zhiwen)
                        .setMessage("验证已有手机指纹")
                        .setRightClick("取消") {

                        }
                        .setOnDismiss(object : DialogInterface.OnDismissListener {
                            // Dismissal by any path, including the success branch, cancels the
                            // listener so no callback arrives for a dialog that is gone.
                            override fun onDismiss(p0: DialogInterface) {
                                FingerPrintUtil.instance().cancelFingerListener()//移除指纹监听
                            }

                        })
                dia.show()


                // The scan starts only after the dialog is shown; each callback below updates or
                // dismisses that same dia.
                FingerPrintUtil.instance().startFingerPrint(object : FingerPrintUtil.FingerCallback {
                    override fun onAuthenticationSucceeded() {
                        FingerPrintUtil.instance().setCurrentUnLockTime(System.currentTimeMillis())//记录最后一次解锁时间
                        //非后台唤起时跳转启动页
                        if (!isFromBackground)
                            startActivity(UserIn.splashIntent(this@FingerPrintCheckActivity))
                        // Dismissal is skipped while the activity is already finishing, so the
                        // dialog's window is not touched during teardown.
                        if (!this@FingerPrintCheckActivity.isFinishing && dia != null) {
                            dia.dismiss()
                            dia = null
                        }
                        finish()
                    }

                    override fun onAuthenticationFailed() {
                        if (dia != null) {
                            dia.setMessage(FingerPrintUtil.getErrorMessage())
                                    .setMessageColor(R.color.price_color)
                            dia.setMessageShake(true)
                        }
                        // Each failed match costs one attempt. Starting from 3, the third failure
                        // reaches 0, stops listening and forces the login dialog.
                        error_num--
                        if (error_num < 1) {
                            FingerPrintUtil.instance().cancelFingerListener()
                            if (dia != null)
                                dia.dismiss()
                            CommonDialog(mContext)
                                    .setMessage(FingerPrintUtil.getErrorLogin())
                                    .setMessageColor(R.color.price_color)
                                    .setRightClick("确定") {
                                        RegisterAndLoginActivity.start(this@FingerPrintCheckActivity)
                                    }
                                    .setCancelAble(false)
                                    .show()
                        }
                    }

                    // An error only changes the dialog text; it does not count against error_num.
                    override fun onAuthenticationError() {
                        if (dia != null)
                            dia.setMessage(FingerPrintUtil.getErrorMoreMessage())
                                    .setMessageColor(R.color.price_color)
                    }
                })

            }
        }
    }
}
