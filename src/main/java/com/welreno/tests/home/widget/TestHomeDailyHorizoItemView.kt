/*
 * Builds one card for a horizontal row: the constructor inflates the layout and sets rounded
 * corners, elevation and margins, then initData fills the image, title, content and price from a
 * TestHomeBodyBean and sends clicks to ITestHomeEvent. The price shown depends on couponMoney, so
 * a caller sets that field before calling initData.
 */
package com.welreno.tests.home.widget

import android.content.Context
import android.graphics.Color
import android.support.v7.widget.CardView
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout

import com.obtenia.ydl_image.module.GlideApp
import com.welreno.common.tools.RxImageTool
import com.welreno.tests.R
import com.welreno.tests.home.bean.TestHomeBodyBean
import com.welreno.tests.home.event.ITestHomeEvent
import com.welreno.tests.home.utils.TestHomeUtils
import kotlinx.android.synthetic.main.testhome_dailyitem_view.view.*

/**
 * 日常生活横向可滑动item
 */

class TestHomeDailyHorizoItemView(mContext: Context, private var testHomeEvent: ITestHomeEvent, private var isRight: Boolean) : CardView(mContext) {


    init {
        initView()
    }

    private fun initView() {
        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)

        View.inflate(context, R.layout.testhome_dailyitem_view, this)
        val dimens6 = RxImageTool.dip2px(6f)
        val dimens5 = RxImageTool.dip2px(5f)
        // isRight puts a 15dp right margin on the card instead of 6dp, with 5dp top and bottom in
        // both cases; this is fixed once, at construction.
        if (isRight) {
            params.setMargins(dimens6, dimens5, RxImageTool.dip2px(15f), dimens5)

        } else {
            params.setMargins(dimens6, dimens5, dimens6, dimens5)
        }
        layoutParams = params
        radius = RxImageTool.dip2px(6f).toFloat()
        cardElevation = RxImageTool.dip2px(2f).toFloat()
    }

    fun initData(bodyBean: TestHomeBodyBean, position : Int) {
        GlideApp.with(context).load(bodyBean.dailyImageUrl)
                .placeholder(R.drawable.testhome_list_nor)
                .centerCrop().into(img_icon)
        tv_title.text = bodyBean.dailyTitle
        tv_content.text = TestHomeUtils.getNum(context,bodyBean.dailyContent)
        setPrice(bodyBean.price)
        // The listener captures this bean and position, so each initData call replaces the earlier
        // listener and reports the current data.
        setOnClickListener {
            testHomeEvent.dailyClick(bodyBean.dailyLinkUrl,position,bodyBean.dailyTitle)
        }
    }

    private fun setPrice(price: String?) {
        // A null or empty price hides the tag with INVISIBLE, which keeps its space so the card
        // layout does not shift.
        if (TextUtils.isEmpty(price)) {
            tv_price.visibility = View.INVISIBLE
        } else {
            tv_price.visibility = View.VISIBLE
            // Zero written in any of the three forms, or the literal label itself, shows that
            // fixed label in green on the recommended-price background.
            if (price.equals("免费") || TextUtils.isEmpty(price) || "0" == price || "0.0" == price || "0.00" == price) {
                tv_price.text = "免费"
                tv_price.setBackgroundResource(R.drawable.testhome_recom_price_bg)
                tv_price.setTextColor(Color.parseColor("#34CD65"))

            } else {
                // tv_coupon_money and couponMoney are passed in here, so the coupon value must
                // already be set when initData runs.
                val sprice = TestHomeUtils.getOriginalPrice(tv_coupon_money, price, couponMoney)
                val finalSprice = "￥$sprice"
                // The range 1 to length covers everything after the leading ￥ sign; for example,
                // in "￥12" it covers "12".
                TestHomeUtils.priceStyleNew(context, tv_price, finalSprice, 1, finalSprice.length)
                tv_price.setBackgroundResource(R.drawable.testhome_null)
            }
        }
    }

    var couponMoney = ""
        set(couponMoney) {
            field = couponMoney
        }
}
