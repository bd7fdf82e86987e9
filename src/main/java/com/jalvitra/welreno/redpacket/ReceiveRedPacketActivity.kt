/*
 * Shows a red packet's details from a ReceiveRedPacketParam passed in the launching Intent,
 * choosing visible views and their text by the packet's status. newIntent stores the param under
 * PARAM. initDataAndEvent reads it back before calling init, which relies on the lateinit field
 * being set. The refunded state builds a tappable link to the account history screen. Tapping
 * receive_view opens a web page for AppConstants.REDPOCKET_RECORD.
 */
package com.jalvitra.welreno.redpacket

import android.app.Activity
import android.content.Intent
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.jalvitra.welreno.AppConstants
import com.jalvitra.welreno.R
import com.jalvitra.welreno.mine.AccountHistoryActivity
import com.obtenia.ydl_image.module.GlideApp
import com.welreno.router.app.ReceiveRedPacketParam
import com.welreno.ydlcommon.base.BaseActivity
import com.welreno.ydlcommon.h5.H5Params
import com.welreno.ydlcommon.h5.NewH5Activity
import com.welreno.ydlcommon.view.CircleImageView
import com.welreno.ydlcommon.view.TitleBar

class ReceiveRedPacketActivity : BaseActivity(), View.OnClickListener {

    /**
     * Assigned in initDataAndEvent, and any read before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var param: ReceiveRedPacketParam

    companion object {
        /**
         * Extra key that both newIntent and initDataAndEvent must use, or the param read back is
         * null.
         */
        private const val PARAM = "param"

        fun newIntent(activity: Activity, param: ReceiveRedPacketParam): Intent {
            val intent = Intent(activity, ReceiveRedPacketActivity::class.java)
            intent.putExtra(PARAM, param)
            return intent
        }
    }

    override fun layoutResId(): Int {
        return R.layout.activity_receive_redpacket
    }

    override fun initDataAndEvent() {
        param = intent.getParcelableExtra(PARAM)
        // The safe call skips the listener when the layout has no receive_view.
        findViewById<TextView>(R.id.receive_view)?.setOnClickListener(this)
        // Runs after param is assigned, because init reads it throughout.
        init()
    }


    /**
     * 根据红包状态初始化界面
     */
    internal fun init() {
        // The avatar is loaded whatever the status.
        GlideApp.with(mContext).load(param.headUrl).into(findViewById<CircleImageView>(R.id.receive_head))
        val titlebar = findViewById<TitleBar>(R.id.title_bar)
        titlebar.setDivideBg(0xffd3574c.toInt())
        // A status other than 2, 3 or 4 matches no branch, so only the avatar and title bar
        // divider get set.
        when (param.status) {
            2 -> { //未领取
                findViewById<TextView>(R.id.receive_name).text = param.name + " 的红包"
                findViewById<TextView>(R.id.receive_introduce).visibility = View.VISIBLE
                findViewById<TextView>(R.id.receive_unreceived).visibility = View.VISIBLE
                // Money is concatenated unchanged, so money "5.00" reads "红包金额5.00元，等待对方领取".
                findViewById<TextView>(R.id.receive_unreceived).text = "红包金额" + param.money + "元，等待对方领取"
            }
            3 -> { //已领取
                findViewById<TextView>(R.id.receive_name).text = param.name + " 的红包"
                findViewById<RelativeLayout>(R.id.receive_received).visibility = View.VISIBLE
                findViewById<TextView>(R.id.receive_money).text = "一个红包金额" + param.money + "元"
                GlideApp.with(mContext).load(param.expertUrl)
                        .into(findViewById<CircleImageView>(R.id.expert_header))
                findViewById<TextView>(R.id.expert_name).text = param.expertName
                findViewById<TextView>(R.id.expert_time).text = param.expertTime
                findViewById<TextView>(R.id.expert_money).text = param.money + "元"
            }
            4 -> { //已退款
                // Here the name line shows the expired notice instead of the sender, and the
                // amount moves to receive_name_.
                findViewById<TextView>(R.id.receive_name).text = "已超时（过期）"
                findViewById<TextView>(R.id.receive_name_).visibility = View.VISIBLE
                findViewById<TextView>(R.id.receive_name_).text = "金额" + param.money
                val st = "已退回账户余额，查看余额"
                val sub = "查看余额"
                val ssb = SpannableStringBuilder(st)
                // The link text is the tail of st, so index is 8 and both spans cover characters 8
                // to 12, the end of the string.
                val index = st.indexOf(sub)
                val clickableSpan1: ClickableSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        startActivity(Intent(mContext, AccountHistoryActivity::class.java))
                    }
                }
                val foregroundColorSpan = ForegroundColorSpan(
                        0xff62728b.toInt())
                ssb.setSpan(clickableSpan1, index, index + sub.length,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                ssb.setSpan(foregroundColorSpan, index, index + sub.length,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                findViewById<TextView>(R.id.receive_mind).text = ssb
                // Without LinkMovementMethod the ClickableSpan gets no taps, and the link would be
                // coloured but inert.
                findViewById<TextView>(R.id.receive_mind).movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.receive_view -> {
                val h5Params = H5Params(AppConstants.REDPOCKET_RECORD, null)
                NewH5Activity.start(mContext, h5Params)
            }

        }

    }


}
