/*
 * Shows the first recommended entry of a TestHomeDataBean as a card with a hot-topic heading. The
 * constructor inflates the layout, sizes the image to 2:1 across the screen width less 30dp, and
 * adds the heading TextView in code. initData hides the card when body is null or empty. Otherwise
 * it sets the heading from head and binds body[0]: text, price, counts, a Glide image and a click
 * that forwards to testHomeEvent. couponMoney must be set before initData, because setPrice reads
 * it only while binding.
 */
package com.welreno.tests.home.widget

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.obtenia.ydl_image.module.GlideApp
import com.welreno.common.tools.LogUtil
import com.welreno.common.tools.RxImageTool
import com.welreno.tests.R
import com.welreno.tests.home.bean.TestHomeBodyBean
import com.welreno.tests.home.bean.TestHomeDataBean
import com.welreno.tests.home.event.ITestHomeEvent
import com.welreno.tests.home.utils.TestHomeUtils
import com.welreno.ydlcommon.utils.ScreenUtil
import kotlinx.android.synthetic.main.testhome_recommend_first_view.view.*

/**
 * 内容：第一个推荐模板
 */
class TestHomeRecommendedFirstView(
        mContext: Context,
        private var testHomeEvent: ITestHomeEvent
) : FrameLayout(mContext) {

    // Keeps addTitle from adding a second heading view; onDestory sets it back to false.
    private var isAddTitle = false
    // Screen width minus 30dp, set in initView before initImageParam reads it. For example, a
    // 1080px screen at density 3 gives 1080 - 90 = 990.
    private var imgWidth = 0
    // Read only inside setPrice during initData, so a later change does not update a price that is
    // already shown.
    var couponMoney = ""
        set(couponMoney) {
            field = couponMoney
        }

    init {

        initView()
    }

    private fun initView() {
        // The layout must be inflated first, because initImageParam and initData look up its child
        // views by id.
        View.inflate(context, R.layout.testhome_recommend_first_view, this)
        imgWidth = ScreenUtil.screenWidth - RxImageTool.dip2px(30f)

        initImageParam()
        addTitle()
    }

    //添加顶部热推标题
    private fun addTitle() {
        if (isAddTitle)
            return
        isAddTitle = true

        // The FrameLayout params place the heading 15dp from the left and 30dp from the top, over
        // the inflated layout.
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.leftMargin = RxImageTool.dip2px(15f)
        params.topMargin = RxImageTool.dip2px(30f)

        val textView = TextView(context)
        // This id is how initData finds the heading again to set its text.
        textView.id = R.id.testhome_recommenTitle
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
        textView.setTextColor(resources.getColor(R.color.testhome_title))

        val left = resources.getDrawable(R.drawable.testhome_hot)
        left!!.setBounds(0, 0, left.minimumWidth, left.minimumHeight)
        textView.setCompoundDrawablesWithIntrinsicBounds(left, null, null, null)
        textView.compoundDrawablePadding = RxImageTool.dip2px(5f)
        textView.layoutParams = params
        addView(textView)
    }

    /**
     * 初始化布局
     * dataBean 推荐数据
     */
    fun initData(dataBean: TestHomeDataBean, position: Int) {
        // An empty or null body hides the whole card and returns before head is read.
        if (dataBean.body == null || dataBean.body.isEmpty()) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE

        //赋值
        findViewById<TextView>(R.id.testhome_recommenTitle).text = dataBean.head!!.title
        // Only the first body element is shown; any others are ignored.
        initRecommeded(dataBean.body!![0], position)
    }

    //图片宽高比 2:1
    private fun initImageParam() {
        // Height is half the width by integer division, so a width of 990 gives 990x495.
        val image1Params = LinearLayout.LayoutParams(imgWidth, imgWidth / 2)
        findViewById<ImageView>(R.id.img_recom).layoutParams = image1Params
    }

    //推荐列表文章
    private fun initRecommeded(bodyBean: TestHomeBodyBean, position: Int) {
        //title
        findViewById<TextView>(R.id.tv_recomTitle).text = bodyBean.recommendedTitle
        //content
        findViewById<TextView>(R.id.tv_recomContent).text = bodyBean.recommendedContent
        //初始化价格和优惠券背景
        setPrice(bodyBean.recommendedPrice)
        //num
        findViewById<TextView>(R.id.tv_recomNum).text = TestHomeUtils.getNum(context, bodyBean.recommendedNum)
        //url
        GlideApp.with(context).load(bodyBean.recommendedUrl).placeholder(R.drawable.testhome_banner_nor).into(findViewById<ImageView>(R.id.img_recom))
        LogUtil.e("宽：" + img_recom.measuredWidth + "；高" + img_recom.measuredHeight)
        //HITS
        findViewById<TextView>(R.id.tv_Hits).text = TestHomeUtils.getHits(context, bodyBean.recommendedHits)


        //点击事件
        setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The listener captures this bind's bodyBean and position, and each initData call
                // replaces it.
                testHomeEvent.recommendedClick(bodyBean.recommendedLinkUrl, position, bodyBean.recommendedTitle)
            }
        })
    }

    private fun setPrice(s: String?) {
        // isEmpty treats null and "" alike. INVISIBLE hides the price but keeps its space in the
        // layout.
        if (TextUtils.isEmpty(s)) {
            tv_recomPrice.visibility = View.INVISIBLE
        } else {
            tv_recomPrice.visibility = View.VISIBLE
            // Exact string match; any other non-empty value goes through the coupon and
            // original-price path.
            if ("免费" == s) {
                tv_recomPrice.text = s
                tv_recomPrice.setBackgroundResource(R.drawable.testhome_recom_price_bg)
                tv_recomPrice.setTextColor(Color.parseColor("#34CD65"))
                // A free item shows no coupon text.
                tv_coupon_money.visibility = View.GONE
            } else {
                val originalPrice = TestHomeUtils.getOriginalPrice(tv_coupon_money, s, couponMoney)
                val price = "￥$originalPrice"
                // Styles the range from index 1 to the end, which skips the leading currency sign.
                // For example, "￥12" has length 3, so chars 1..3 are styled.
                TestHomeUtils.priceStyleNew(context, tv_recomPrice, price, 1, price.length)
                // Replaces the badge background that the matching branch sets, so a view bound
                // again with a paid item does not keep it.
                tv_recomPrice.setBackgroundResource(R.drawable.testhome_null)
            }
        }
    }

    // Only clears the heading flag; the added heading view stays attached.
    fun onDestory() {
        isAddTitle = false
    }

}
