/*
 * Sets a gesture unlock pattern in two stages: draw a pattern, then draw it again to confirm.
 * first_pass holds the state. While it is null, a drawing becomes the candidate pattern. Once set,
 * the next drawing is compared with it. The right title text resets the flow to the first stage.
 * Back and the left title image both ask for confirmation before leaving.
 */
package com.welreno.user.safePrivate

import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.TextView
import com.welreno.common.tools.ToastUtil
import com.welreno.user.R
import com.welreno.user.UserHelper
import com.welreno.ydlcommon.ActivityManager
import com.welreno.ydlcommon.base.BaseActivity
import com.welreno.ydlcommon.dialog.CommonDialog
import com.welreno.ydlcommon.event.BuryPointEventManager
import com.welreno.ydlcommon.view.TitleBar
import com.welreno.ydlcommon.view.shoushi.Lock9View
import com.welreno.ydlcommon.view.shoushi.LockIndicator

class SetHandUnLockActivity : BaseActivity() {
    /**
     * Null means the first stage. Non-null holds the first pattern waiting for confirmation.
     */
    var first_pass: String? = null
    var titleBar: TitleBar? = null
    var tipText: TextView? = null
    var tip_bar: LockIndicator? = null
    var lock9: Lock9View? = null

    override fun layoutResId(): Int = R.layout.activity_hand_unlock_set

    override fun initDataAndEvent() {
        init()
    }

    fun init() {
        titleBar = findViewById<View>(R.id.title_bar) as TitleBar
        tip_bar = findViewById<View>(R.id.tip_bar) as LockIndicator
        tipText = findViewById<View>(R.id.text_tip) as TextView
        lock9 = findViewById<View>(R.id.lock9View) as Lock9View
        titleBar?.setRightTextColor(ContextCompat.getColor(this,R.color.google_green))
        // The reset text stays hidden until a first pattern exists, because there is nothing to
        // reset before then.
        titleBar?.setRightTextVisiable(View.GONE)
        titleBar?.setLeftImageListener( View.OnClickListener {
            // Goes through the overridden onBackPressed, so the left image also shows the exit
            // confirmation.
            this@SetHandUnLockActivity.onBackPressed()
        })
        titleBar?.setOnRightTextClick { v, status ->

            first_pass = null
            tipText?.visibility = View.INVISIBLE
            tip_bar?.setPath(null)
            lock9?.reSet()
            lock9?.setSuccessPass(null)

        }
        lock9?.setCallBack(object : Lock9View.CallBack {
            override fun onStart() {
                // In the confirm stage, starting a new drawing clears the mismatch message and its
                // red color.
                if (first_pass != null){
                    tipText?.text=""
                    tipText?.setTextColor(ContextCompat.getColor(this@SetHandUnLockActivity, R.color.tag_text))
                }

            }

            override fun onFinish(password: String) {
                if (first_pass == null) {
                    // In both stages a password string shorter than 4 characters is rejected
                    // without changing state. For example, a 3-character string shows a toast,
                    // while a 4-character string moves the flow forward.
                    if (password.length < 4) {
                        ToastUtil.toastShort(mContext,"不能少于4个连接点")
                    } else {
                        lock9?.setSuccessPass(password)
                        tipText?.visibility = View.VISIBLE
                        tipText?.text = "再次绘制图案进行确认"
                        tipText?.setTextColor(ContextCompat.getColor(this@SetHandUnLockActivity,R.color.tag_text))
                        titleBar?.setRightTextVisiable(View.VISIBLE)
                        first_pass = password
                        tip_bar?.setPath(password)
                    }
                } else {
                    if (password.length < 4) {
                        ToastUtil.toastShort(mContext,"不能少于4个连接点")
                    } else {
                        // On a match the pattern is saved through FingerPrintUtil, the check
                        // screens are closed, the unlock time is recorded as now, and this screen
                        // closes.
                        if (password == first_pass) {
                            lock9?.setSuccessPass(null)
                            FingerPrintUtil.instance().setHandPassword(password)
                            BuryPointEventManager.GestureClick(true)
                            ToastUtil.toastShort(mContext,"设置成功")
                            ActivityManager.instance.finishActivity(FingerPrintCheckActivity::class.java)
                            ActivityManager.instance.finishActivity(HandUnlockCheckActivity::class.java)
                            FingerPrintUtil.instance().setCurrentUnLockTime(System.currentTimeMillis())
                            UserHelper.getUsetSetting()?.meSafePrivateIsClick = true
                            finish()
                        } else {
                            // On a mismatch first_pass is kept, so the user can redraw to confirm
                            // without starting over.
                            tipText?.text = "与上次输入不一致，请重新绘制"
                            tipText?.setTextColor(ContextCompat.getColor(this@SetHandUnLockActivity,R.color.price_color))
                        }
                    }
                }
            }


        })
    }

    /**
     * Exiting needs the right button in the confirmation dialog. setCancelAble(false) is applied
     * to this dialog.
     */
    override fun onBackPressed() {
        CommonDialog(mContext)
                .setMessage("\n确认退出手势设置流程吗\n")
                .setLeftOnclick("取消") {
                }
                .setRightClick("退出") {
                    finish()
                }.setCancelAble(false).show()
    }

}
