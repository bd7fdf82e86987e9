/*
 * Shows an order's fee, an optional coupon and the user's balance, lets the user toggle paying
 * from the balance and pick one of two third-party channels, and reports the final choice to a
 * listener. setData stores the order and passes through setCouponData into updateNeedPayMoney,
 * which works out the amount due and updates sdkPayMoney, isBalanceSufficient and the channel
 * icons. Each click handler changes isUseChange or payWay and then runs the same recalculation.
 * setData must run before any click or setCouponData call, because orderInfoBean is read with !!.
 */
package com.obtenia.ydl_pay.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.obtenia.ydl_pay.R
import com.obtenia.ydl_pay.bean.CommonCouponBean
import com.obtenia.ydl_pay.bean.OrderInfoBean
import kotlinx.android.synthetic.main.view_pay_info_detail.view.*
import java.math.BigDecimal

/**
 *
 * Description: 支付详情样式
 */
@SuppressLint("ViewConstructor")
class PayInfoDetailView(context: Context, var listener: OnCouponDetailClickListener) : LinearLayout(context) {

    /**
     * Channel codes are sent as payWay to ensurePay, and the money-type codes are sent as
     * useMoneyType; a payWay of 0 means no channel is selected.
     */
    companion object {
        private const val PAY_WECHAT = 1024 //微信支付
        private const val PAY_ALI = 1025    //支付宝支付
        private const val MONEY_TYPE_CHANGE = 1 //余额支付
        private const val MONEY_TYPE_THIRD_PAY = 2 //第三方支付
        private const val MONEY_TYPE_MIXED = 3 //组合支付
    }

    /**
     * Only updateNeedPayMoney sets this, and only while the balance is in use; otherwise it keeps
     * its last value.
     */
    private var isBalanceSufficient = false //余额是否充足
    private var isUseChange = true //是否使用余额(默认选中)
    /**
     * The part of the amount due that is not covered by the balance.
     */
    private var sdkPayMoney = 0f    //第三方支付需要支付的金额
    private var useMoneyType = MONEY_TYPE_CHANGE    //支付的方式
    private var payWay = PAY_ALI    //第三方支付方式（默认支付宝）
    private var availableCount = 0  //可使用优惠券张数

    private var orderInfoBean: OrderInfoBean? = null

    init {
        initView()
    }

    private fun initView() {
        orientation = VERTICAL
        val layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT)
        this.layoutParams = layoutParams
        inflate(context, R.layout.view_pay_info_detail, this)
        rl_discount.setOnClickListener {
            listener.selectCoupon("")
        }
        tv_change_money.setOnClickListener {
            // When the balance covers everything, tapping keeps it selected; otherwise each tap
            // toggles it.
            isUseChange = if (isBalanceSufficient) true else !isUseChange
            setChooseChangeMoney(isUseChange)
            updateNeedPayMoney()
        }
        rl_weixin_pay.setOnClickListener {
            // When the balance would cover everything, picking a channel turns the balance off so
            // the whole amount goes to that channel.
            if (isBalanceSufficient) {
                isUseChange = false
                setChooseChangeMoney(isUseChange)
                updateNeedPayMoney()
            }
            setSelectPayWay(PAY_WECHAT)
        }

        rl_ali_pay.setOnClickListener {
            if (isBalanceSufficient) {
                isUseChange = false
                setChooseChangeMoney(isUseChange)
                updateNeedPayMoney()
            }
            setSelectPayWay(PAY_ALI)
        }

        tv_ensure_pay.setOnClickListener {
            // Balance off gives 2; balance on with sdkPayMoney 20.5 gives 3; balance on with
            // sdkPayMoney 0 gives 1, and payWay is then 0.
            useMoneyType = when {
                !isUseChange -> MONEY_TYPE_THIRD_PAY
                isUseChange && sdkPayMoney > 0 -> MONEY_TYPE_MIXED
                else -> MONEY_TYPE_CHANGE
            }
            // The coupon code and type come from whichever coupon setCouponData last stored on the
            // order.
            if (orderInfoBean!!.maxCoupon != null) {
                listener.ensurePay(payWay, sdkPayMoney, useMoneyType, orderInfoBean!!.maxCoupon.code, orderInfoBean!!.maxCoupon.couponType)
            } else {
                listener.ensurePay(payWay, sdkPayMoney, useMoneyType, "", "")
            }
        }
    }

    fun setAvailableCount(availableCount: Int) {
        this.availableCount = availableCount
    }

    @SuppressLint("SetTextI18n")
    fun setData(orderInfoBean: OrderInfoBean, payBusinessType: Int) {
        this.orderInfoBean = orderInfoBean
        // A payBusinessType outside 1 to 4 leaves the title text unchanged.
        if (payBusinessType == 1) {
            tv_pay_title.text = "课程服务"
        }
        if (payBusinessType == 2) {
            tv_pay_title.text = "倾诉服务"
        }
        if (payBusinessType == 3) {
            tv_pay_title.text = "测评服务"
        }
        if (payBusinessType == 4) {
            tv_pay_title.text = "咨询服务"
        }
        tv_price.text = orderInfoBean.applyFee.toString()
        tv_change_useful.text = "[可用￥${orderInfoBean.availableMoney}]"
        rl_discount.visibility = if (orderInfoBean.isShowCoupon) View.VISIBLE else View.GONE
        setCouponData(orderInfoBean.maxCoupon)
    }

    @SuppressLint("SetTextI18n")
    fun setCouponData(commonCouponBean: CommonCouponBean?) {
        // Clearing maxCoupon makes updateNeedPayMoney charge the full fee and makes ensurePay send
        // empty coupon fields.
        if (commonCouponBean == null) {
            tv_discount_money.text = "0"
            tv_flag.visibility = View.GONE
            tv_discount_money.visibility = View.GONE
            tv_no_choose.visibility = View.VISIBLE
            // setAvailableCount must be called first for this count to be shown.
            if (availableCount == 0) {
                tv_no_choose.text = "暂无优惠"
            } else {
                tv_no_choose.text = "有${availableCount}张优惠券可用"
            }
            orderInfoBean!!.maxCoupon = null
        } else {
            tv_flag.visibility = View.VISIBLE
            tv_discount_money.visibility = View.VISIBLE
            tv_no_choose.visibility = View.GONE
            orderInfoBean!!.maxCoupon = commonCouponBean
            tv_discount_money.text = commonCouponBean.combinedAmount.toString()
        }
        updateNeedPayMoney()
    }

    private fun updateNeedPayMoney() {
        // Subtraction goes through BigDecimal built from strings, so fee 99.9 minus coupon 10.0
        // gives 89.9 and not a float rounding residue.
        val needMoney = if (orderInfoBean!!.maxCoupon == null) {
            orderInfoBean!!.applyFee
        } else {
            BigDecimal(orderInfoBean!!.applyFee.toString())
                    .subtract(BigDecimal(orderInfoBean!!.maxCoupon.combinedAmount.toString())).toFloat()
        }
        // Only an amount due of exactly zero hides the third-party section.
        if (needMoney == 0f) {
            ll_third_pay.visibility = View.GONE
            view_empty.visibility = View.VISIBLE
            ll_third_pay.isEnabled = false
        } else {
            ll_third_pay.visibility = View.VISIBLE
            view_empty.visibility = View.GONE
            ll_third_pay.isEnabled = true
        }
        if (isUseChange) {
            // Example with needMoney 50: a balance of 60 shows 50, sets sdkPayMoney to 0 and
            // clears the channel; a balance of 30 shows 30 and sets sdkPayMoney to 20.
            if (orderInfoBean!!.availableMoney >= needMoney) {
                tv_change_money.text = needMoney.toString()
                sdkPayMoney = 0f
                setSelectPayWay(0)
                isBalanceSufficient = true
            } else {
                tv_change_money.text = orderInfoBean!!.availableMoney.toString()
                sdkPayMoney = BigDecimal(needMoney.toString())
                        .subtract(BigDecimal(orderInfoBean!!.availableMoney.toString())).toFloat()
                // payWay is 0 only after an earlier pass where the balance was sufficient, so
                // WeChat becomes the fallback channel.
                if (payWay == 0) {
                    setSelectPayWay(PAY_WECHAT)
                }
                isBalanceSufficient = false
            }
        } else {
            // With the balance off, the whole amount goes through the channel and
            // isBalanceSufficient keeps its previous value.
            sdkPayMoney = needMoney
        }
        tv_pay_money.text = sdkPayMoney.toString()
    }

    /**
     * 设置第三方支付的方式
     */
    private fun setSelectPayWay(way: Int) {
        // Nothing happens when the channel is unchanged; any code other than the two channels
        // clears both icons.
        if (payWay != way) {
            payWay = way
            when (payWay) {
                PAY_WECHAT -> {
                    img_weixin_way.setImageResource(R.drawable.img_select)
                    img_ali_way.setImageResource(R.drawable.img_no_select)
                }
                PAY_ALI -> {
                    img_weixin_way.setImageResource(R.drawable.img_no_select)
                    img_ali_way.setImageResource(R.drawable.img_select)
                }
                else -> {
                    img_ali_way.setImageResource(R.drawable.img_no_select)
                    img_weixin_way.setImageResource(R.drawable.img_no_select)
                }
            }
        }
    }

    /**
     * 设置是否使用余额
     */
    private fun setChooseChangeMoney(isUseChange: Boolean) {
        // Only the icon changes here; callers must run updateNeedPayMoney themselves.
        if (isUseChange) {
            tv_change_money.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.img_select, 0)
        } else {
            tv_change_money.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.img_no_select, 0)
        }
    }

    /**
     * The coupon row calls selectCoupon with an empty string; ensurePay gets the channel, the
     * third-party amount, the money-type code, and the coupon code and type, or empty strings when
     * there is no coupon.
     */
    interface OnCouponDetailClickListener {
        fun selectCoupon(couponId: String)
        fun ensurePay(payWay: Int, payMoney: Float, useMoneyType: Int, code: String, couponType: String)
    }
}
