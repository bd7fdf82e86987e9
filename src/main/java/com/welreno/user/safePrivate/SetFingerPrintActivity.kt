/*
 * Runs a fingerprint check that turns on fingerprint unlock for the user. The screen opens
 * straight into the check: init wires the check text and calls checkFinger at once, and tapping
 * that text runs the check again. checkFinger shows a dialog and then branches on FingerPrintUtil
 * availability. Dismissing the dialog always cancels the fingerprint listener, so the sensor does
 * not stay active after the dialog closes.
 */
package com.welreno.user.safePrivate

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import com.welreno.common.tools.ToastUtil
import com.welreno.user.R
import com.welreno.user.UserHelper
import com.welreno.user.ui.login.RegisterAndLoginActivity
import com.welreno.ydlcommon.base.BaseActivity
import com.welreno.ydlcommon.dialog.CommonDialog
import com.welreno.ydlcommon.event.BuryPointEventManager
import com.welreno.ydlcommon.view.TitleBar

class SetFingerPrintActivity : BaseActivity(), View.OnClickListener {
   var title_bar: TitleBar? = null
   var checkText: TextView? = null

    override fun layoutResId(): Int = R.layout.activity_finger_print_set

    override fun initDataAndEvent() {
        init()
    }

    fun init(){
        title_bar = findViewById(R.id.title_bar)
        checkText = findViewById(R.id.text_check)
        // Only the check text gets this activity as its click listener in init.
        checkText?.setOnClickListener(this)
        checkFinger()

    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.text_check->checkFinger()
            R.id.text_login-> RegisterAndLoginActivity.start(this)
        }
    }


    fun checkFinger(){
        // The dismiss listener cancels the fingerprint listener, so a dismiss() call below also
        // stops scanning.
        var dia = CommonDialog(mContext)
                .setImageCenter(R.drawable.lock_ico_zhiwen)
                .setMessage("验证已有手机指纹")
                .setRightClick("取消") {
                }
                .setOnDismiss(DialogInterface.OnDismissListener { dialog -> FingerPrintUtil.instance().cancelFingerListener() })
        dia.show()
        // When fingerprint is unavailable, the dialog stays open with the longer error text and no
        // scan is started.
        if (!FingerPrintUtil.getFingerPrintIsAviable()) {
            if (dia != null) {
                dia.setMessage(FingerPrintUtil.getErrorMoreMessage()).setMessageColor(R.color.price_color)
                FingerPrintUtil.instance().cancelFingerListener()
            }
        } else
            FingerPrintUtil.instance().startFingerPrint(object : FingerPrintUtil.FingerCallback{
                // Success saves the fingerprint status as true, marks the setting as clicked,
                // reports the event and closes the screen.
                override fun onAuthenticationSucceeded() {
                    ToastUtil.toastShort(mContext,"设置成功")
                    FingerPrintUtil.instance().setFingerStatus(true)
                    FingerPrintUtil.instance().cancelFingerListener()
                    UserHelper.getUsetSetting()?.meSafePrivateIsClick = true
                    BuryPointEventManager.FingerprintClick(true)
                    finish()
                }

                // A failed attempt leaves the dialog and the listener running, so the user can try
                // again with the shaking error text shown.
                override fun onAuthenticationFailed() {
                    if (dia != null) {
                        dia.setMessage(FingerPrintUtil.getErrorMessage()).setMessageColor(R.color.price_color)
                        dia.setMessageShake(true)
                    }
                }

                // After a scan error the time is stored in milliseconds in the user setting, and
                // the screen closes.
                override fun onAuthenticationError() {
                    if (dia != null) {
                        dia.setMessage(FingerPrintUtil.getErrorMoreMessage())
                        dia.dismiss()
                    }
                    ToastUtil.toastShort(mContext, FingerPrintUtil.getErrorTime())
                    UserHelper.getUsetSetting()?.fingerErrorTime = System.currentTimeMillis()
                    finish()
                }



            })
    }
}
