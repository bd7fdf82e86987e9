/*
 * Lets the user pick or type an amount and a message for a red packet to another user, then
 * requests a payment id for it and hands off to a payment screen. The amount shown in
 * tv_price_hint is the shared value: grid taps, the custom-amount field and the reset animation
 * all write to it. judge() reads that text back into charge_money before sending. init() looks
 * every view up by id, so it runs only once the layout is set, and a successful payment returns
 * with request code 44 and closes the screen.
 */
package com.jalvitra.welreno.redpacket

import android.app.Activity
import android.app.Instrumentation
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.SystemClock
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.TextView

import com.jalvitra.welreno.R
import com.jalvitra.welreno.bean.RedPacketId
import com.jalvitra.welreno.bean.RedPacketIdCmd
import com.jalvitra.welreno.data.AppDataManager
import com.jalvitra.welreno.mine.RechargeGridView
import com.welreno.common.tools.LogUtil
import com.welreno.common.tools.ToastUtil
import com.welreno.ydlcommon.base.BaseActivity
import com.welreno.ydlcommon.http.YdlRetrofitUtils
import com.welreno.ydlcommon.pay.PayParams
import com.welreno.ydlcommon.remind.ToastHelper
import com.welreno.ydlcommon.router.YdlCommonOut
import com.welreno.ydlcommon.utils.UMEventUtils
import com.welreno.ydlcommon.view.RoundCornerButton

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.math.BigDecimal
import java.util.Timer
import java.util.TimerTask

class SendRedPacketActivity : BaseActivity(), View.OnClickListener, TextWatcher {


    /**
     * Recipient id, read from the nested "bundle" extra that newIntent writes.
     */
    internal var to_uid: String? = null
    /**
     * Selected amount in yuan; starts at 2 from initGV and is re-read from the hint text by
     * judge() before each request.
     */
    private var charge_money: Float? = null

    /**
     * Grid labels; the numeric amount is recovered by stripping the 元 suffix.
     */
    private val prices: ArrayList<String> = ArrayList()

    /**
     * Buttons of the price grid, in the same order as prices, so one position indexes both.
     */
    private var mChild: List<RoundCornerButton>? = null

    /**
     * Default message, sent when the user never edits the thanks field.
     */
    private var thanksTitle: String = "一点心意，请笑纳!"

    /**
     * Mirrors the custom amount into the hint, truncated to one decimal, e.g. ".56" becomes "0.56"
     * then "0.5", and "3" becomes "3.0".
     */
    override fun afterTextChanged(s: Editable?) {
        if (TextUtils.isEmpty(s.toString())) {
            findViewById<TextView>(R.id.tv_price_hint).text = "0.0"
        } else{
            var str = s.toString()
            // A zero is put in front of a leading point before the text is parsed as a BigDecimal.
            if(s.toString().startsWith(".")) {
                str = "0" + str
                LogUtil.d("change str: " + str)
            }
            LogUtil.d("str: " + str)
            var bd = BigDecimal(str)
            //将新的数字字符串赋给bd
            bd = bd.setScale(1, BigDecimal.ROUND_DOWN)//小数点后保留一位，多余的舍去
            findViewById<TextView>(R.id.tv_price_hint).text = bd.toString()//赋值给金额提示显示
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }


    override fun layoutResId(): Int {
        return R.layout.activity_send_redpacket
    }


    /**
     * Called by the base activity once the layout is in place; the recipient is read before init()
     * wires up the send button.
     */
    override fun initDataAndEvent() {
        to_uid = intent.getBundleExtra("bundle").getString("to_uid")
        init()
    }

    /**
     * 初始化控件，并设置Button点击监听
     */
    internal fun init() {
        /* 初始化控件并设置监听 */
        findViewById<RoundCornerButton>(R.id.rcb_next).setOnClickListener(this)
        initGV()
        UMEventUtils.um_recharge(mContext)
        findViewById<EditText>(R.id.recharge_et).addTextChangedListener(this)
        // Keeps thanksTitle in step with the field, so an emptied field sends an empty message
        // rather than the default.
        findViewById<EditText>(R.id.recharge_thanks_content).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                thanksTitle = s.toString()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        // Tapping the custom-amount label plays its animation and then reveals the input field;
        // the label disables itself so the sequence cannot restart.
        findViewById<TextView>(R.id.recharge_tv).setOnClickListener {
            findViewById<TextView>(R.id.recharge_tv).isClickable = false
            val translateAnimation = AnimationUtils.loadAnimation(this@SendRedPacketActivity, R.anim.recharge_text)
            findViewById<TextView>(R.id.recharge_tv).startAnimation(translateAnimation)
            translateAnimation.setAnimationListener(object : Animation.AnimationListener {
                // Clears the grid highlight and zeroes the amount as soon as the animation begins,
                // so no preset stays selected while the user types.
                override fun onAnimationStart(animation: Animation) {
                    for (x in mChild!!.indices) {
                        mChild!!.get(x).setBg(Color.parseColor("#EEEEEE"))
                        mChild!!.get(x).setTextColor(Color.parseColor("#000000"))
                    }
                    charge_money = 0f
                    findViewById<TextView>(R.id.tv_price_hint).text = charge_money.toString()
                }

                override fun onAnimationEnd(animation: Animation) {
                    // Shows and focuses the input; its click listener clears the grid highlight
                    // again when the user returns to typing after choosing a preset.
                    findViewById<EditText>(R.id.recharge_et).visibility = View.VISIBLE
                    findViewById<EditText>(R.id.recharge_et).requestFocus()
                    findViewById<EditText>(R.id.recharge_et).setOnClickListener {
                        findViewById<EditText>(R.id.recharge_et).isCursorVisible = true
                        for (x in mChild!!.indices) {
                            mChild!!.get(x).setBg(Color.parseColor("#EEEEEE"))
                            mChild!!.get(x).setTextColor(Color.parseColor("#000000"))
                        }
                        val val1 = findViewById<EditText>(R.id.recharge_et).text.toString()
                        // An empty field means no amount, so the hint drops to zero until digits
                        // are typed.
                        if (val1.isEmpty()) {
                            charge_money = 0f
                            findViewById<TextView>(R.id.tv_price_hint).text = charge_money.toString()
                        }

                    }
                    // 点击事件
                    val local = IntArray(2)
                    // Top-left screen corner of the field, used as the target of the synthetic tap
                    // below.
                    findViewById<EditText>(R.id.recharge_et).getLocationOnScreen(local)
                    // After 500 ms, a timer thread injects a down and an up event at that point.
                    // The field then receives the click handled above, which shows its cursor,
                    // without a real tap. The synchronous injection calls run on the timer thread,
                    // not the main thread.
                    Timer().apply {
                        schedule(object : TimerTask() {
                            override fun run() {
                                val mInst = Instrumentation()
                                // 模拟一次点击
                                mInst.sendPointerSync(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN,
                                        local[0].toFloat(), local[1].toFloat(), 0))
                                mInst.sendPointerSync(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP,
                                        local[0].toFloat(), local[1].toFloat(), 0))
                            }
                        }, 500)
                    }
                }

                override fun onAnimationRepeat(animation: Animation) {

                }
            })
        }
    }

    /**
     * Fills the grid with six preset amounts and preselects the first, which matches charge_money
     * = 2.
     */
    private fun initGV() {
        prices.add("2元")
        prices.add("5元")
        prices.add("10元")
        prices.add("15元")
        prices.add("20元")
        prices.add("30元")
        findViewById<RechargeGridView>(R.id.recharge_rgv).setTexts(prices)
        charge_money = 2f
        this.mChild = findViewById<RechargeGridView>(R.id.recharge_rgv).childList
        this.mChild!!.get(0).setBg(-0x2ca8b4)
        this.mChild!!.get(0).setTextColor(-0x1)
        findViewById<TextView>(R.id.tv_price_hint).text = charge_money.toString()
        // Tapping a preset clears any custom entry, highlights only the tapped button and sets the
        // amount from its label, e.g. "15元" gives 15.0.
        findViewById<RechargeGridView>(R.id.recharge_rgv).setItemClickListener(object : RechargeGridView.ItemClickListener {
            override fun clickItem(v: View, position: Int) {
                findViewById<RechargeGridView>(R.id.recharge_rgv).requestFocus()
                if (findViewById<EditText>(R.id.recharge_et).visibility == View.VISIBLE) {
                    // Clearing the field fires afterTextChanged, which writes "0.0" to the hint;
                    // the hint is overwritten with the preset amount at the end of this handler,
                    // so that order matters.
                    findViewById<EditText>(R.id.recharge_et).setText("")
                    findViewById<EditText>(R.id.recharge_et).isCursorVisible = false

                }
                for (x in mChild!!.indices) {
                    mChild!!.get(x).setBg(Color.parseColor("#EEEEEE"))
                    mChild!!.get(x).setTextColor(Color.parseColor("#000000"))
                }
                charge_money = prices[position].replace("元", "").toFloat()
                mChild!!.get(position).setBg(-0x2ca8b4)
                mChild!!.get(position).setTextColor(-0x1)
                findViewById<TextView>(R.id.tv_price_hint).text = charge_money.toString()
            }
        })
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.rcb_next -> {//点击支付按钮
                if (judge()) {
                    // Only an amount accepted by judge() leads to the network request.
                    getRechageId()
                }
            }
        }
    }
    /**
     * Shows a progress dialog while the red packet id is fetched on the io scheduler; the result
     * is handled on the main thread, and the dialog is closed on both success and error.
     */
    private fun getRechageId() {
        showProgressDialog("")
        var cmd = RedPacketIdCmd(to_uid,charge_money.toString(),thanksTitle)
        LogUtil.d("thanksTitle: " + thanksTitle)
        AppDataManager.http.getRedPacketId(cmd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({response ->
                    dismissProgressDialog()
                    try {
                        // Only code 0 goes on to payment; other codes show the response message.
                        if(response.code == 0) {
                            val redPacketId = response.data as RedPacketId
                            // Payment type 2 carries the packet's payId and the current amount;
                            // request code 44 ties the result to onActivityResult.
                            val payParams = PayParams().apply {
                                type = 2
                                title = "红包"
                                LogUtil.d("title: " + title)
                                payId = redPacketId.payId.toString()
                                needPay = charge_money!!
                            }
                            YdlCommonOut.startPayActivity(this@SendRedPacketActivity,
                                    payParams,
                                    44
                            )
                        } else {
                            ToastUtil.toastShort(this@SendRedPacketActivity,response.msg)
                        }
                    }catch (e: Throwable){
                        // Failures while building the payment, such as a failed cast of the
                        // response data, are only logged, and the screen stays open.
                        LogUtil.d(e.message)
                    }
                },{ e ->
                    YdlRetrofitUtils.handleError(mContext,e)
                    dismissProgressDialog()
                })

    }

    /**
     * Reads the amount back from the hint text, so whichever step last wrote the hint decides what
     * is sent. A value of zero or less clears the input and asks for an amount.
     */
    private fun judge():Boolean{
        charge_money = findViewById<TextView>(R.id.tv_price_hint).text.toString().toFloat()
        if (charge_money!! <= 0) {
            ToastUtil.toastShort(this@SendRedPacketActivity, "请输入金额")
            findViewById<EditText>(R.id.recharge_et).setText("")
            return false
        } else if (charge_money.toString() < "0.1") {
            ToastUtil.toastShort(mContext, "红包金额不可低于0.1元")
            return false
        }
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for request code 44 closes the screen; any other result leaves
        // it open for another try.
        if(requestCode == 44 && resultCode == Activity.RESULT_OK){
            ToastHelper.show("付款成功")
            finish()
        }
    }

    companion object {
        /**
         * Builds the launch intent; the uid goes inside a Bundle stored under "bundle", the exact
         * keys initDataAndEvent reads.
         */
        fun newIntent (activity : Activity, toUid : String) : Intent {
            val intent = Intent(activity, SendRedPacketActivity::class.java)
            intent.putExtra("bundle", Bundle().apply { putString("to_uid", toUid) })
            return intent
        }
    }

}
