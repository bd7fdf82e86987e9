/*
 * Shows a full-screen red-packet popup in one of three modes picked by an int status extra, then
 * sends the user onward when they tap it. The companion builds the intents: the status, plus an
 * optional serialized RedPackDataForRegister. startForFirstRegister fetches that data and launches
 * the screen. init reads the intent and shows the views for the mode. It also attaches the click
 * handlers. It runs on first creation and again from onNewIntent, so a reused instance is redrawn
 * for the new intent.
 */
package com.jalvitra.welreno.redpacket

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.jalvitra.welreno.R
import com.jalvitra.welreno.bean.RedPackDataForRegister
import com.jalvitra.welreno.data.AppDataManager
import com.jalvitra.welreno.router.AppIn
import com.obtenia.ydl_router.manager.YDLRouterManager
import com.welreno.phonecall.PhoneCallActivity
import com.welreno.user.ui.login.RegisterAndLoginActivity
import com.welreno.ydlcommon.base.BaseActivity
import com.welreno.ydlcommon.http.RxUtils
import com.welreno.ydlcommon.tool.BuryPointUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_red_pocket.*

/**
 * 红包
 */
class RedPacketActivity : BaseActivity() {

    // Status codes for the mode. An unknown value skips every mode branch in init, but the close,
    // confide and course handlers are still attached.
    companion object {
        val REGISTER = 1
        val USER = 2
        val FIRST_REGISTER = 3

        private var STATUS = "status"
        private var DATA = "data"


        fun newIntent(context: Context, status: Int): Intent {
            val intent = Intent(context, RedPacketActivity::class.java)
            intent.putExtra(STATUS, status)
            return intent
        }

        /**
         * The data is read back with getSerializableExtra, so only this overload can drive the
         * FIRST_REGISTER coupon views.
         */
        fun newIntent(context: Context, status: Int, redPackData: RedPackDataForRegister): Intent {
            val intent = Intent(context, RedPacketActivity::class.java)
            intent.putExtra(STATUS, status)
            intent.putExtra(DATA, redPackData)
            return intent
        }

        /**
         * A new registration's first arrival (the user's firstLogin is 1, turned to 2 here so it shows once):
         * the red packet set for registration, as getFirstRegRedpack answers it.
         */
        fun startForFirstRegister(activity: Activity) {
            // The flag is cleared before the request is sent, so the popup is tried at most once
            // per flag, even when the fetch fails and only prints its error.
            if (!AppIn.isFirstLogin()) return
            AppIn.setFirstLogin(false)
            // The request runs on the io scheduler, and the activity starts on the main thread.
            AppDataManager.http.getFirstRegRedpack()
                    .subscribeOn(Schedulers.io())
                    .compose(RxUtils.resultJavaData())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ activity.startActivity(newIntent(activity, FIRST_REGISTER, it)) }, { it.printStackTrace() })
        }
    }

    override fun layoutResId(): Int = R.layout.activity_red_pocket

    override fun initDataAndEvent() {
        init(intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) init(intent)
    }

    // Listeners are reassigned on each call, so handlers from an earlier intent are replaced
    // rather than stacked.
    internal fun init(intent: Intent) {
        // Transition names exist only from API 21, the same guard finishSelf uses before
        // finishAfterTransition.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            pocket.transitionName = "share"
        }

        // With no status extra, the screen falls back to the REGISTER mode.
        val status = intent.getIntExtra(STATUS, REGISTER)
        var data: RedPackDataForRegister? = null
        // Without the extra, casting null to the non-null type throws. The catch turns that into a
        // null data, e.g. for an intent from the first newIntent.
        try {
            data = intent.getSerializableExtra(DATA) as RedPackDataForRegister
        } catch (e: Exception) {
            // missing or mismatched extra leaves data null
        }
        if (status == REGISTER) {

            rl_content.visibility = View.VISIBLE
            iv_red_packet.visibility = View.VISIBLE
            packet_detail.visibility = View.GONE
            iv_red_packet.setImageDrawable(resources.getDrawable(R.drawable.img_hb))
        } else if (status == USER) {
            rl_content.visibility = View.VISIBLE
            iv_red_packet.visibility = View.VISIBLE
            packet_detail.visibility = View.GONE
            iv_red_packet.setImageDrawable(resources.getDrawable(R.drawable.hb2))
        } else if (status == FIRST_REGISTER) {
            rl_content.visibility = View.GONE
            iv_red_packet.visibility = View.GONE
            packet_detail.visibility = View.GONE
            rl_content_newredpack.visibility = View.VISIBLE

            // With no data, the price texts keep their layout values and the two redpack images
            // get no click handler.
            if (data != null) {
                text_price1.setText(data!!.listenCouponMoney)
                text_price2.setText(data!!.courseCouponMoney)

                img_redpack1.setOnClickListener {
                    YDLRouterManager.router(data!!.listenLinkUrl)
                    finish()
                }
                img_redpack2.setOnClickListener {
                    YDLRouterManager.router(data!!.courseLinkUrl)
                    finish()
                }
            }
        }
        iv_close.setOnClickListener {
            finishSelf()
        }
        iv_close2.setOnClickListener {
            finishSelf()
        }
        // For FIRST_REGISTER this image is hidden, and for any other status a tap does nothing.
        iv_red_packet.setOnClickListener {
            if (status == REGISTER) {
                BuryPointUtils.getInstance().createMap().put("type", "大").burryPoint("New_gift_click")
                RegisterAndLoginActivity.start(this@RedPacketActivity)
                finish()
            } else if (status == USER) {
                startActivity(Intent(this@RedPacketActivity, PhoneCallActivity::class.java))
                finish()
            }

        }
        iv_confide.setOnClickListener {
            YDLRouterManager.router("ydl-user://confide/home")
            finish()
        }
        iv_course.setOnClickListener {
            ARouter.getInstance().build("/course/home").navigation()
            finish()
        }

    }

    // Below API 21 there is no shared-element exit, so the screen closes with a plain finish.
    private fun finishSelf() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            finishAfterTransition()
        } else {
            super.finish()
        }
    }
}
