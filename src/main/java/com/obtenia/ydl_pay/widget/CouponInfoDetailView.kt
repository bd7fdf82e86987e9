/*
 * Renders one coupon as a row. Construction inflates the layout into the view, and setData fills
 * the price, condition text, title, validity and scope from a CommonCouponBean. setData also picks
 * the background from isTheFailure. For usable coupons it shows a selected or unselected mark, and
 * for unusable coupons it hides the mark and greys out the text.
 */
package com.obtenia.ydl_pay.widget

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.obtenia.ydl_pay.R
import com.obtenia.ydl_pay.bean.CommonCouponBean

class CouponInfoDetailView @JvmOverloads constructor(
    context: Context) : RelativeLayout(context) {

    init {
        initView()
    }

    private fun initView() {
        val rLLayoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        layoutParams = rLLayoutParams
        // Inflating with this as root puts the layout's children directly under this view, which
        // every findViewById in setData relies on.
        View.inflate(context, R.layout.view_coupon_info_detail, this);
    }


    /**
     * Steps run in order and later ones overwrite earlier ones, so both the price and the
     * condition text end up with the last rule that matches.
     */
    @SuppressLint("SetTextI18n")
    fun setData(bean: CommonCouponBean, isUseAble: Boolean) {

        //处理优惠券金额
        when (bean.couponType) {
            "1" -> findViewById<TextView>(R.id.tv_price).text = "¥" + bean.price
            else -> {
                // For a couponType other than "1", amount is shown, unless type is also not "1";
                // in that case a discount label replaces it.
                findViewById<TextView>(R.id.tv_price).text = "¥" + bean.amount
                if ("1" == bean.type) {
                    findViewById<TextView>(R.id.tv_price).text = "¥" + bean.amount
                } else {
                    // XXX 折
                    val disCount = (bean.discount.toFloat().toString().toBigDecimal() * 10.0f.toString().toBigDecimal()).toFloat()
                    // Multiplying through BigDecimal keeps the decimal digits exact: a discount of
                    // 0.85 gives 0.85 × 10.0 = 8.5, shown as 8.5折, and 0.9 gives 9.0折.
                    findViewById<TextView>(R.id.tv_price).text = disCount.toString() + "折"
                }
            }
        }

        //满减
        if (bean.couponType == "1") {
            findViewById<TextView>(R.id.tv_discountCont).text = "${bean.price}元以内可用"
            findViewById<TextView>(R.id.tv_discountCont).visibility = View.VISIBLE
        }
        //满减
        if (!TextUtils.isEmpty(bean.discountCont)) {
            findViewById<TextView>(R.id.tv_discountCont).text = bean.discountCont
            findViewById<TextView>(R.id.tv_discountCont).visibility = View.VISIBLE
        }
        //满减
        if (TextUtils.isEmpty(bean.discountCont) && bean.useCondition == "1") {
            // Reached only when discountCont is empty, so useCondition "1" yields 无限制 and also
            // replaces the couponType "1" text.
            findViewById<TextView>(R.id.tv_discountCont).text = "无限制"
            findViewById<TextView>(R.id.tv_discountCont).visibility = View.VISIBLE
        }
        findViewById<TextView>(R.id.tv_title).text = bean.title
        findViewById<TextView>(R.id.tv_duration).text = bean.effective
        findViewById<TextView>(R.id.tv_use_condition).text = bean.rangeCont

        //处理状态
        if (bean.isTheFailure) {
            findViewById<ImageView>(R.id.iv_background).setBackgroundResource(R.drawable.bg_kgq)
        } else {
            findViewById<ImageView>(R.id.iv_background).setBackgroundResource(R.drawable.item_coupon_background)
        }

        if (isUseAble) {
            findViewById<ImageView>(R.id.iv_select).visibility=View.VISIBLE
            if (bean.hasSelected == 1) {
                findViewById<ImageView>(R.id.iv_select).setImageResource(R.drawable.img_coupon_selsect)
            } else {
                findViewById<ImageView>(R.id.iv_select).setImageResource(R.drawable.img_no_select)
            }
        } else {
            // Unusable coupons replace the background set above, and isTheFailure then overrides
            // that with its own disabled background.
            findViewById<ImageView>(R.id.iv_select).visibility=View.GONE
            findViewById<TextView>(R.id.tv_title).setTextColor(resources.getColor(R.color.color_666666))
            findViewById<TextView>(R.id.tv_duration).setTextColor(resources.getColor(R.color.color_666666))
            findViewById<TextView>(R.id.tv_use_condition).setTextColor(resources.getColor(R.color.color_666666))
            findViewById<ImageView>(R.id.iv_background).setBackgroundResource(R.drawable.item_coupon_background_unuse)
            if (bean.isTheFailure){
                findViewById<ImageView>(R.id.iv_background).setBackgroundResource(R.drawable.bg_dis_kgq)
            }
        }
    }
}
