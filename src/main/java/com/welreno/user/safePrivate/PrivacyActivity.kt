/*
 * Settings screen for turning fingerprint unlock and the gesture password on or off. init() finds
 * the views and attaches the toggle listeners, and setStatus() repaints the toggles from
 * FingerPrintUtil on every onResume. The listeners never switch a feature on themselves: they
 * check the device or the bound phone, then hand off to SetFingerPrintActivity,
 * CheckPasswordActivity or InputPhoneActivity. Switching off goes through a confirmation dialog
 * that writes the new state to FingerPrintUtil, so the view state and the stored state stay in
 * step through these dialogs and the next setStatus() call.
 */
package com.welreno.user.safePrivate

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.welreno.user.R
import com.welreno.ydlcommon.base.BaseActivity
import com.welreno.ydlcommon.view.MyToggleButton
import com.welreno.user.UserHelper
import com.welreno.ydlcommon.dialog.CommonDialog
import com.welreno.ydlcommon.event.BuryPointEventManager
import com.welreno.user.ui.InputPhoneActivity

/**
 * All view fields are nullable and stay null until initDataAndEvent() runs init(), so every access
 * uses a safe call.
 */
class PrivacyActivity : BaseActivity() {
    var rela_finger: RelativeLayout? = null
    var fingerToggle: MyToggleButton? = null
    var handToggle: MyToggleButton? = null
    var finger_tip: TextView? = null
    var lin_update: LinearLayout? = null

    override fun layoutResId(): Int = R.layout.activity_me_privacy

    override fun initDataAndEvent() {
        init()
    }

    override fun onResume() {
        super.onResume()
        // Runs on each return to this screen, so toggles that were reverted or left on in a dialog
        // are corrected after the settings screens opened here close.
        setStatus()
    }

    /**
     * Stored state, not the last tap, decides each toggle. The gesture toggle and the update row
     * both follow one rule: a non-empty stored hand password shows them as on and visible, and an
     * empty one shows them as off and hidden.
     */
    fun setStatus() {
        if (FingerPrintUtil.instance().fingerPrintIsOpen())
            fingerToggle?.setToggleOn()
        else
            fingerToggle?.setToggleOff()
        if (FingerPrintUtil.instance().getHandPass() != "")
            handToggle?.setToggleOn()
        else
            handToggle?.setToggleOff()
        if (FingerPrintUtil.instance().getHandPass() != "")
            lin_update?.setVisibility(View.VISIBLE)
        else
            lin_update?.setVisibility(View.GONE)

    }

    fun init() {
        // A cast of a missing view (null) to a non-null type throws at this point, so these ids
        // must exist in activity_me_privacy.
        finger_tip = findViewById(R.id.finger_tip) as TextView
        rela_finger = findViewById(R.id.rela_finger) as RelativeLayout
        fingerToggle = findViewById(R.id.zhiwen) as MyToggleButton
        handToggle = findViewById(R.id.shoushi) as MyToggleButton
        lin_update = findViewById(R.id.lin_update) as LinearLayout
        lin_update?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                startActivity(Intent(mContext,CheckPasswordActivity::class.java))
            }
        })
        // The result is a nullable Boolean, and null is treated like false. If it is not true, no
        // listener is attached, so the fingerprint toggle does nothing here.
        val bo = FingerPrintUtil.instance().isFingerPrintAvaliable()     //是否支持指纹解锁
        if (bo != null && bo) {
            rela_finger?.setVisibility(View.VISIBLE)
            finger_tip?.setVisibility(View.VISIBLE)
            fingerToggle?.setOnToggleChanged(object : MyToggleButton.OnToggleChanged{
                override fun onToggle(on: Boolean) {
                    if (on)
                    {
                        // Turning on needs an enrolled fingerprint first, then a bound phone. Only
                        // then does SetFingerPrintActivity open. The status itself is not saved in
                        // this branch.
                        if (FingerPrintUtil.instance().isHaveFingerPrint() == true) {
                            if (!UserHelper.isBindPhone()) {
                                // Both buttons revert the toggle, because binding the phone does
                                // not enable fingerprint unlock by itself.
                                CommonDialog(mContext)
                                        .setMessage("\n为了您的账号安全，请绑定手机号\n")
                                        .setLeftOnclick("取消", object : View.OnClickListener {
                                            override fun onClick(v: View?) {
                                                fingerToggle?.setToggleOff()
                                            }
                                        })
                                        .setRightClick("确定", object : View.OnClickListener {
                                            override fun onClick(v: View?) {
                                                fingerToggle?.setToggleOff()
                                                InputPhoneActivity.start(mContext, "wxbind", null,false)

                                            }
                                        }).setCancelAble(false)
                                        .show()
                            }
                            else
                            {
                                startActivity(Intent(mContext,SetFingerPrintActivity::class.java))
                            }
                        }
                        else
                        {
                            CommonDialog(mContext)
                                    .setMessage("\n你尚未设置指纹或指纹功能\n未启用，请在手机系统中添加指纹\n")
                                    .setRightClick("确定", object : View.OnClickListener {
                                        override fun onClick(v: View?) {
                                            fingerToggle?.setToggleOff()
                                        }
                                    }).setCancelAble(false)
                                    .show()
                        }
                    }
                    else
                    {
                        // Cancel puts the toggle back on. Only confirm persists the change.
                        CommonDialog(mContext)
                                .setMessage("\n确认关闭指纹解锁？\n")
                                .setLeftOnclick("取消", object : View.OnClickListener {
                                    override fun onClick(v: View?) {
                                        fingerToggle?.setToggleOn()
                                    }
                                })
                                .setRightClick("确定", object : View.OnClickListener {
                                    override fun onClick(v: View?) {
                                        // on is always false in this branch, so this stores
                                        // fingerprint unlock as off and reports the same value to
                                        // BuryPointEventManager.
                                        FingerPrintUtil.instance().setFingerStatus(on)
                                        BuryPointEventManager.FingerprintClick(on)
                                    }
                                }).setCancelAble(false)
                                .show()
                    }
                }
            })
        }
        handToggle?.setOnToggleChanged(object :MyToggleButton.OnToggleChanged{
            override fun onToggle(on: Boolean) {
                if (on)
                {
                    // Enabling the gesture password follows the same phone-binding rule as
                    // fingerprint, but continues to CheckPasswordActivity.
                    if (!UserHelper.isBindPhone()) {
                        CommonDialog(mContext)
                                .setMessage("\n为了您的账号安全，请绑定手机号\n")
                                .setLeftOnclick("取消", object : View.OnClickListener {
                                    override fun onClick(v: View?) {
                                        handToggle?.setToggleOff()
                                    }
                                })
                                .setRightClick("确定", object : View.OnClickListener {
                                    override fun onClick(v: View?) {
                                        handToggle?.setToggleOff()
                                        InputPhoneActivity.start(mContext, "wxbind", null,false)
                                    }
                                }).setCancelAble(false)
                                .show()
                    }
                    else
                    {
                        // Uses the activity's own start helper, while the update row's listener
                        // builds the Intent directly.
                        CheckPasswordActivity.startActivity(mContext)
                    }
                }
                else
                {
                    CommonDialog(mContext)
                            .setMessage("\n确认关闭手势密码？\n")
                            .setLeftOnclick("取消", object : View.OnClickListener {
                                override fun onClick(v: View?) {
                                    handToggle?.setToggleOn()
                                }
                            })
                            .setRightClick("确定", object : View.OnClickListener {
                                override fun onClick(v: View?) {
                                    // Clearing the stored hand password to an empty string is what
                                    // setStatus() reads as off, so the row is hidden here at once,
                                    // before the next resume.
                                    lin_update?.setVisibility(View.GONE)
                                    FingerPrintUtil.instance().setHandPassword("")
                                    BuryPointEventManager.GestureClick(on)
                                }
                            }).show()
                }
            }
        })
    }
}
