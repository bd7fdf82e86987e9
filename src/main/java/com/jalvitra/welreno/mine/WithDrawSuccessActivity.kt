/*
 * Confirms a submitted withdrawal. On setup it closes any open WithDrawActivity through
 * ActivityManager and shows the remark passed to start() inside a fixed message. The confirm
 * button only finishes this screen.
 */
package com.jalvitra.welreno.mine

import android.app.Activity
import android.content.Intent
import android.view.View

import com.jalvitra.welreno.R
import com.welreno.ydlcommon.ActivityManager
import com.welreno.ydlcommon.base.BaseActivity

import kotlinx.android.synthetic.main.activity_with_draw_success.*

/**
 * Description: 提交提现申请成功页
 */
public class WithDrawSuccessActivity : BaseActivity() {
    override fun layoutResId(): Int {
        return R.layout.activity_with_draw_success
    }

    override fun initDataAndEvent() {
        ActivityManager.finishActivity(WithDrawActivity::class.java)
        // A missing extra yields null, which the concatenation prints as the text null.
        val remark = intent.getStringExtra(INTENT_REMARK)
        tv_info.setText("您的提现申请已提交\n" + remark + "\n请关注您的帐号资金变动情况，谢谢")

        btn_ensure.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })

    }

    companion object {
        var INTENT_REMARK: String = "intent_remark"

        fun start(activity: Activity, remark: String) {
            val intent = Intent(activity, WithDrawSuccessActivity::class.java)
            intent.putExtra(INTENT_REMARK, remark)
            activity.startActivity(intent)
        }
    }
}
