/*
 * Keeps a logged-in user behind a gesture pattern, with an optional fingerprint prompt on top.
 * initDataAndEvent reads isFromBackground and calls checkoutFingerPrint to choose the path: leave
 * at once, hand off to FingerPrintCheckActivity, or call init to wire the Lock9View pad. Either
 * unlock path stores the unlock time, opens the splash screen unless the lock was shown on return
 * from background, and finishes. Wrong patterns use up error_num. At zero the user is logged out,
 * both locks are cleared and a dialog forces a new login, which onResume shows again if the count
 * is already spent.
 */
package com.welreno.user.safePrivate

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.obtenia.ydl_image.module.GlideApp
import com.welreno.user.R
import com.welreno.user.UserHelper
import com.welreno.user.route.UserIn
import com.welreno.user.ui.login.RegisterAndLoginActivity
import com.welreno.ydlcommon.ActivityManager
import com.welreno.ydlcommon.base.BaseActivity
import com.welreno.ydlcommon.dialog.CommonDialog
import com.welreno.ydlcommon.event.FinishActivityEvent
import com.welreno.ydlcommon.view.CircleImageView
import com.welreno.ydlcommon.view.shoushi.Lock9View
import com.welreno.common.tools.ToastUtil
import com.welreno.user.LoginUtils

import de.greenrobot.event.EventBus

class HandUnlockCheckActivity : BaseActivity(), View.OnClickListener {
    var lock9: Lock9View? = null
    var imgHead: CircleImageView? = null
    var textForget: TextView? = null
    var textLogin: TextView? = null
    var tipTxt:TextView?=null
    /**
     * Remaining gesture attempts, kept in the user setting so a relaunch goes on with them. Each
     * wrong pattern takes one, and the count never drops below 0.
     */
    var error_num=UserHelper.getUsetSetting()?.gestureErrorNum ?: 5
    /**
     * Set only when both fingerprint and gesture are enabled; init then shows the fingerprint
     * dialog over the gesture pad.
     */
    var isFinger=false
    /**
     * When true, a successful unlock just finishes to show the screen underneath; when false, it
     * launches the splash screen first.
     */
    var isFromBackground=false
    override fun layoutResId(): Int {
        return com.welreno.user.R.layout.activity_hand_unlock
    }
    /**
     * Swallowing back keeps the lock from being dismissed without unlocking.
     */
    override fun onBackPressed() {
        //返回不执行任何操作
    }

    override fun initDataAndEvent() {
        // Needed for onEvent to receive FinishActivityEvent; it is unregistered in onDestroy.
        EventBus.getDefault().register(this)
        isFromBackground=intent.getBooleanExtra("isFromBackground",false)
        tipTxt=findViewById(com.welreno.user.R.id.text_tip)
        // False means the user is logged out or has no lock at all, so there is nothing to check.
        if (!checkoutFingerPrint())
        {
            if(!isFromBackground)
            {
                startActivity(UserIn.splashIntent(this))
            }
            finish()
        }
        else{
            init()
        }
    }
    override fun onResume() {
        super.onResume()
        // Because the count is saved, reopening after the attempts ran out brings the forced-login
        // dialog back at once.
        if(error_num<1)
        {
            CommonDialog(mContext).setMessage(FingerPrintUtil.getErrorLogin()).setRightClick("确定",object : View.OnClickListener{
                override fun onClick(v: View?) {
                    RegisterAndLoginActivity.start(this@HandUnlockCheckActivity)
                }
            }).setCancelAble(false).show()
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Returns false when not logged in or when neither lock is set. The remaining cases: both
     * locks set marks isFinger, fingerprint only starts FingerPrintCheckActivity and finishes, and
     * gesture only changes nothing.
     */
    private fun checkoutFingerPrint():Boolean {
        var finger = false
        var hand = false
        if (FingerPrintUtil.instance().fingerPrintIsOpen()) {
            finger = true
        }
        // An empty stored pattern means no gesture lock is set.
        if (!FingerPrintUtil.instance().getHandPass().equals("")) {
            hand = true
        }
        if (!UserHelper.isLogin())
        {
            return false
        }
        else{
            if (finger && hand) {
                isFinger = true
            } else if (finger && !hand) {
                val intent = Intent(mContext, FingerPrintCheckActivity::class.java)
                intent.putExtra("isFromBackground",isFromBackground)
                startActivity(intent)
                finish()
            } else if (hand && !finger) {
            } else//finger false hand false
            {
                return false
            }
        }
        return true
    }
    fun init()
    {
        lock9= findViewById(com.welreno.user.R.id.lock9View)
        this.imgHead= findViewById(com.welreno.user.R.id.head_img)
        var userInfo = UserHelper.getUserInfo()
        val head = userInfo?.userInfo?.head
        if (!TextUtils.isEmpty(head))
            GlideApp
                    .with(mContext)
                    .load(head)
                    .into(imgHead!!)

        textForget= findViewById(com.welreno.user.R.id.text_forget)
        textLogin= findViewById(com.welreno.user.R.id.text_login)
        textForget?.setOnClickListener(this)
        textLogin?.setOnClickListener(this)
        // The stored pattern is also given to the view, but onFinish still compares the entered
        // pattern itself.
        lock9?.setSuccessPass(FingerPrintUtil.instance().getHandPass())
        lock9?.setCallBack(object : Lock9View.CallBack {
            override fun onStart() {

            }

            override fun onFinish(password: String) {
                // A pattern of fewer than 4 points is rejected with a toast and costs no attempt.
                if (password.length < 4) {
                    ToastUtil.toastShort(mContext, "连接点不能少于4个")
                }
                else{
                    var handPass=FingerPrintUtil.instance().getHandPass()
                    if (handPass.equals(password)) {
                        FingerPrintUtil.instance().setCurrentUnLockTime(System.currentTimeMillis())
                        if(!isFromBackground)
                        {
                            startActivity(UserIn.splashIntent(this@HandUnlockCheckActivity))
                        }
                        finish()
                    }
                    else{
                        // Example: with 1 attempt left, a wrong pattern gives 0, the tip shows 0,
                        // and the lockout below runs.
                        error_num--
                        if(error_num<0)
                            error_num=0
                        // Written back so the next launch and onResume see the same count.
                        UserHelper.getUsetSetting()?.gestureErrorNum=error_num
                        tipTxt?.setText("手势错误，剩余尝试机会${error_num}次")
                        if(error_num<1)
                        {
                            // Clearing the fingerprint flag and gesture pattern makes
                            // checkoutFingerPrint return false next time, so only a fresh login
                            // gets back in.
                            LoginUtils.logout()
                            FingerPrintUtil.instance().setFingerStatus(false)
                            FingerPrintUtil.instance().setHandPassword("")
                            CommonDialog(mContext).setMessage(FingerPrintUtil.getErrorLogin()).setRightClick("确定",object :View.OnClickListener{
                                override fun onClick(v: View?) {
                                    ActivityManager.finishAll()
                                    RegisterAndLoginActivity.start(this@HandUnlockCheckActivity)
                                }
                            }).setCancelAble(false).show()
                        }
                    }
                }
            }
        })
        if(isFinger)
        {
            val haveFingerPrint = FingerPrintUtil.instance().isHaveFingerPrint()
            var dia:CommonDialog?=null
            // isHaveFingerPrint can be null, which is treated like false and leads to the
            // fingerprints-changed dialog.
            if (haveFingerPrint != null && haveFingerPrint)
            {
                dia=CommonDialog(mContext).setImageCenter(R.drawable.lock_ico_zhiwen).setMessage("验证手机已有指纹").setLeftOnclick("取消",object : View.OnClickListener{
                    override fun onClick(v: View?) {
                        FingerPrintUtil.instance().cancelFingerListener()
                    }
                }).setCancelAble(false)
                dia?.show()
                // When fingerprint is not available, the dialog shows the error text in the price
                // colour and no listener is started.
                if (!FingerPrintUtil.getFingerPrintIsAviable()) {
                    dia?.setMessage(FingerPrintUtil.getErrorMoreMessage())?.setMessageColor(R.color.price_color)
                } else {
                    FingerPrintUtil.instance()
                            .startFingerPrint(object : FingerPrintUtil.FingerCallback {
                                // After an error the user falls back to the gesture pad. The
                                // isFinishing check keeps dismiss from running on an activity that
                                // is already closing.
                                override fun onAuthenticationError() {
                                    tipTxt?.setText("请使用手势解锁")
                                    FingerPrintUtil.instance().cancelFingerListener()
                                    if(dia!=null)
                                    {
                                        if(!mContext.isFinishing)
                                        {
                                            dia?.dismiss()
                                        }
                                    }
                                }

                                override fun onAuthenticationSucceeded() {
                                    FingerPrintUtil.instance().setCurrentUnLockTime(System.currentTimeMillis())
                                    if(!isFromBackground)
                                    {
                                        startActivity(UserIn.splashIntent(this@HandUnlockCheckActivity))
                                    }
                                    if (dia != null) {
                                        if(!mContext.isFinishing)
                                        {
                                            dia?.dismiss()
                                        }
                                        // Cleared so that later callbacks skip the dialog.
                                        dia = null
                                    }
                                    finish()
                                }
                                // A failed finger keeps the dialog open and shakes the message; it
                                // does not touch error_num.
                                override fun onAuthenticationFailed() {
                                    if (dia != null) {
                                        dia?.setMessage(FingerPrintUtil.getErrorMessage())?.setMessageColor(R.color.price_color)
                                        dia?.setMessageShake(true)
                                    }
                                }
                            }
                            )
                }
            }
            else{
                CommonDialog(mContext).setMessage("\n您的指纹信息发生变更,请在手机中重新添加指纹后返回解锁,或切换登录方式").setRightClick("确定",object : View.OnClickListener{
                    override fun onClick(v: View?) {
                    }
                }).setCancelAble(false).show()
            }
        }

    }
    /**
     * EventBus calls this by its onEvent name. It finishes only when the event names this class by
     * its simple name.
     */
    fun onEvent(finiEvent:FinishActivityEvent)
    {
        if(finiEvent.activityName.equals(this::class.simpleName))
        {
            finish()
        }
    }

    /**
     * Both links open their screen without finishing this one, so the lock stays under them.
     */
    override fun onClick(v: View) {
        when(v.id){
            R.id.text_forget->{
                CheckPasswordActivity.startActivity(mContext)
            }
            R.id.text_login->
            {
                RegisterAndLoginActivity.start(this)
            }
        }
    }
}
