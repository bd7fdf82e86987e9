/*
 * Binds the first recommended entry of a TestHomeDataBean into a list-style row. The flow matches
 * the first-view card, with three differences: no heading is added, the content is rendered
 * through Html.fromHtml and the image is center-cropped. setPrice also sets the price padding in
 * each branch using the dp2/dp5 pixel values that initView caches. couponMoney has to be assigned
 * before initData, because setPrice reads it during binding.
 */
package com.welreno.tests.home.widget

import android.content.Context
import android.graphics.Color
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.obtenia.ydl_image.module.GlideApp
import com.welreno.common.tools.RxImageTool
import com.welreno.tests.R
import com.welreno.tests.home.bean.TestHomeBodyBean
import com.welreno.tests.home.bean.TestHomeDataBean
import com.welreno.tests.home.event.ITestHomeEvent
import com.welreno.tests.home.utils.TestHomeUtils
import kotlinx.android.synthetic.main.testhome_recommended_view.view.*

/**
 * 内容：推荐模板
 */
class TestHomeRecommendedView(
        mContext: Context,
        private var testHomeEvent: ITestHomeEvent
) : RelativeLayout(mContext) {
    // dp2 and dp5 are pixel sizes computed once in initView and used only for the price padding.
    private var dp2: Int = 0
    private var dp5: Int = 0
    // Used only when setPrice runs, so assign it before initData to affect the shown price.
    var couponMoney = ""
        set(couponMoney) {
            field = couponMoney
        }

    init {
        initView()
    }

    private fun initView() {
        View.inflate(context, R.layout.testhome_recommended_view, this)
        dp2 = RxImageTool.dip2px(2f)
        dp5 = RxImageTool.dip2px(5f)

    }

    /**
     * 初始化布局
     * dataBean 推荐数据
     */
    fun initData(dataBean: TestHomeDataBean, position: Int) {
        // A null or empty body hides the row and skips binding.
        if (dataBean.body == null || dataBean.body.isEmpty()) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        // Only body[0] is bound; extra entries are not displayed.
        initRecommeded(dataBean.body!![0], position)
    }

    //推荐列表文章
    private fun initRecommeded(bodyBean: TestHomeBodyBean, position: Int) {
        //title
        findViewById<TextView>(R.id.tv_recomTitle).text = bodyBean.recommendedTitle
        //content
        findViewById<TextView>(R.id.tv_recomContent).text = Html.fromHtml(bodyBean.recommendedContent)
        //初始化价格和优惠券背景
        setPrice(bodyBean.recommendedPrice)
        //num
        findViewById<TextView>(R.id.tv_recomNum).text = TestHomeUtils.getNum(context, bodyBean.recommendedNum)
        //url
        GlideApp.with(context).load(bodyBean.recommendedUrl).placeholder(R.drawable.testhome_list_nor).centerCrop().into(findViewById<ImageView>(R.id.img_recom))
        //HITS
        findViewById<TextView>(R.id.tv_Hits).text = TestHomeUtils.getHits(context, bodyBean.recommendedHits)


        //点击事件
        setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Uses the bodyBean and position captured when this listener was set; rebinding
                // installs a new listener.
                testHomeEvent.recommendedClick(bodyBean.recommendedLinkUrl, position, bodyBean.recommendedTitle)
            }
        })
    }

    private fun setPrice(s: String?) {
        // Covers both null and "". INVISIBLE keeps the row layout stable while the price is
        // hidden.
        if (TextUtils.isEmpty(s)) {
            tv_recomPrice.visibility = View.INVISIBLE
        } else {
            tv_recomPrice.visibility = View.VISIBLE
            if ("免费" == s) {
                // The matching label gets 5dp of horizontal padding on both sides so its badge
                // background surrounds the text.
                tv_recomPrice.setPadding(dp5, dp2, dp5, dp2)
                tv_recomPrice.text = s
                tv_recomPrice.setBackgroundResource(R.drawable.testhome_recom_price_bg)
                tv_recomPrice.setTextColor(Color.parseColor("#34CD65"))
                tv_coupon_money.visibility = View.GONE
            } else {
                //设置原价
                val originalPrice = TestHomeUtils.getOriginalPrice(tv_coupon_money, s, couponMoney)
                // A paid price has no left padding. Each branch sets its own padding, so a row
                // bound again does not keep the previous padding.
                tv_recomPrice.setPadding(0, dp2, dp5, dp2)
                val price = "￥$originalPrice"
                // The style range starts at 1, after the currency sign, and runs to the string's
                // end.
                TestHomeUtils.priceStyleNew(context, tv_recomPrice, price, 1, price.length)
                tv_recomPrice.setBackgroundResource(R.drawable.testhome_null)

            }
        }
    }
}
