/*
 * A card grid of up to ten category icons with titles under them, five per row. It is positioned
 * by absolute margins inside a FrameLayout. initArgs derives every size from the screen width
 * once, at construction. initData skips the copy when getChange finds nothing new, but it always
 * rebuilds the grid through refreshView. createIcon records the row count in multiple, and the
 * line and real-test views read it for their vertical offsets. Those two views are added once, and
 * the hasRealTestView flag guards that.
 */
package com.obtenia.home_module.ui.view

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.obtenia.home_module.R
import com.obtenia.home_module.event.IHomeEvent
import com.obtenia.home_module.model.bean.HomeHeaderBean
import com.obtenia.ydl_image.module.GlideApp
import com.welreno.common.tools.RxImageTool
import com.welreno.ydlcommon.utils.ScreenUtil

//分类卡片 和真实测试
class HomePagerBannerCategoryItemView(mContext: Context, homeEvent: IHomeEvent) : FrameLayout(mContext) {

    private fun initView() {
        View.inflate(context, R.layout.home_module_pager_banner_category_view,this)
        val layoutParams = FrameLayout.LayoutParams(-1, -2)
        this.layoutParams = layoutParams
        initArgs()
    }

    /**
     * 初始化一些参数
     */
    private fun initArgs() {
        categoryWidth = ScreenUtil.screenWidth
        textViewWidth = categoryWidth / 5
        imageViewWidth = RxImageTool.dip2px(38f)
        // Leaves equal space on both sides of each of the five icons. For example, a 1080px width
        // with 114px icons gives (1080 - 570)/10 = 51px.
        margin = (categoryWidth - imageViewWidth * 5) / 10
        dp8 = RxImageTool.dip2px(8f)
        dp10 = RxImageTool.dip2px(10f)
        textViewHeight = RxImageTool.dip2px(28f)
    }

    //屏幕宽度
    var categoryWidth: Int = 0
    //textview宽度
    var textViewWidth: Int = 0
    //icon宽高
    var imageViewWidth: Int = 0
    //icon边距
    var margin: Int = 0
    //8dp
    var dp8: Int = 0
    //10dp
    var dp10: Int = 0
    //分类行数
    private var multiple: Int = 0
    //textView高度
    var textViewHeight: Int = 0

    var mDataList: ArrayList<HomeHeaderBean.AskCategoryDataBean>? = null
    fun initData(askCategoryDataBean: List<HomeHeaderBean.AskCategoryDataBean>?) {
        if (askCategoryDataBean.isNullOrEmpty()) {
            visibility = View.GONE
            return
        } else {
            visibility = View.VISIBLE
        }
        // On a repeated call, an unchanged list leaves mDataList as it is, but refreshView still
        // recreates every view.
        if (mDataList == null) {
            mDataList = ArrayList()
        }
        val updateData = getChange(askCategoryDataBean, mDataList)
        if (updateData) {
            mDataList!!.clear()
            mDataList!!.addAll(askCategoryDataBean!!)
        }
        //刷新
        refreshView()
    }

    //真实测试
    private var realTestView: HomePagerBannerRealView? = null
    //是否添加了真实测试
    var hasRealTestView = false
    private var lineView: View? = null
    /**
     * The initializer sets this to null before the init block below runs. The init block must stay
     * after it so the constructor argument is not overwritten.
     */
    private var homeEvent: IHomeEvent? = null

    init {
        initView()
        // Inside init, homeEvent names the constructor parameter, not the property.
        this.homeEvent = homeEvent
    }

    /**
     * Reports a change when the sizes differ, or when any url, coverUrl, cateTitle or cateId
     * differs at the same index. String fields compare case-sensitively, and two nulls count as
     * equal.
     */
    private fun getChange(bean: List<HomeHeaderBean.AskCategoryDataBean>?, cacheBean: List<HomeHeaderBean.AskCategoryDataBean>?): Boolean {
        if (bean?.size != cacheBean?.size) return true
        val intValue = bean!!.size
        for (i in 0 until intValue) {
            //url
            val url = bean[i].url
            if (!url.equals(cacheBean!![i].url, false)) return true
            //iconUrl
            val coverUrl = bean[i].coverUrl
            if (!coverUrl.equals(cacheBean!![i].coverUrl, false)) return true
            //类别名字
            val cateTitle = bean[i].cateTitle
            if (!cateTitle.equals(cacheBean!![i].cateTitle, false)) return true
            //分类id
            val cateID = bean[i].cateId
            if (cateID != cacheBean!![i].cateId) return true
        }
        return false
    }

    /**
     * 刷新数据
     */
    private fun refreshView() {
        // Clears every child of the root before the grid is rebuilt from mDataList.
        findViewById<FrameLayout>(R.id.homeModulePagerBannerFlRoot).removeAllViews()
        var i = 0
        mDataList!!.forEach  { item ->
            if (i > 9) return
            val iconView = createIcon(i)
            val textView = createText(i)
            findViewById<FrameLayout>(R.id.homeModulePagerBannerFlRoot).addView(iconView)
            findViewById<FrameLayout>(R.id.homeModulePagerBannerFlRoot).addView(textView)
            iconView.setOnClickListener{
                homeEvent!!.categoryClick(item)
            }
            textView.setOnClickListener{
                homeEvent!!.categoryClick(item)
            }
            bindIconData(iconView, item)
            bindTextData(textView, item)
            i++
        }
    }

    /**
     * 创建图标
     * @param i Int
     * @return ImageView
     */
    private fun createIcon(i: Int): ImageView {
        val layoutParams = FrameLayout.LayoutParams(imageViewWidth, imageViewWidth)
        //创建icon
        val iconView = ImageView(context)
        iconView.scaleType = ImageView.ScaleType.CENTER_CROP
        if (i > 4) {
            multiple = 2
            val first = imageViewWidth + dp10 + textViewHeight
            layoutParams.topMargin = first
            // Row two uses the same spacing as row one with column j = i - 5. For j = 0 with the
            // example values, the margin is 51px.
            layoutParams.leftMargin = margin * (i - 4) + (i - 5) * (imageViewWidth + margin)
        } else {
            multiple = 1
            //左margin
            layoutParams.leftMargin = margin * (i + 1) + (imageViewWidth + margin) * i
        }
        iconView.layoutParams = layoutParams
        return iconView
    }

    /**
     * 绑定icon数据
     * @param iconView ImageView
     * @param categoryBean AskCategoryDataBean
     */
    private fun bindIconData(iconView: ImageView, categoryBean: HomeHeaderBean.AskCategoryDataBean) {
        GlideApp.with(context).load(categoryBean.coverUrl).centerCrop().into(iconView)
    }

    /**
     * 创建text
     * @param i Int
     * @return TextView
     */
    private fun createText(i: Int): TextView {
        val textLayoutParams = FrameLayout.LayoutParams(textViewWidth, textViewHeight)
        //创建textView
        val textView = TextView(context)
        textView.setTextColor(Color.parseColor("#242424"))
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        textView.gravity = Gravity.CENTER_HORIZONTAL
        if (i > 4) {
            val first = (imageViewWidth + dp8) * 2 + textViewHeight
            textLayoutParams.topMargin = first
            // The text columns are a fifth of the screen wide with no gaps, so each column starts
            // at textViewWidth times its column index.
            textLayoutParams.leftMargin = textViewWidth * (i - 5)
        } else {
            textLayoutParams.topMargin = imageViewWidth + dp8
            textLayoutParams.leftMargin = textViewWidth * i
        }
        textView.layoutParams = textLayoutParams
        return textView
    }

    /**
     * 绑定textview数据
     * @param textView TextView
     * @param categoryBean AskCategoryDataBean
     */
    private fun bindTextData(textView: TextView, categoryBean: HomeHeaderBean.AskCategoryDataBean) {
        textView.text = categoryBean.cateTitle
    }

    /**
     * 初始化真实测试
     */
    private fun initRealTextView() {
        val realTestParam = FrameLayout.LayoutParams(-1, -2)
        if (realTestView == null) {
            // The offset sits below the last icon row plus 10dp. With density 3 and two rows, this
            // is 2*(114 + 24 + 84) + 24 + 30 = 498px.
            val first = multiple * (imageViewWidth + dp8 + textViewHeight) + dp8
            realTestParam.topMargin = first + RxImageTool.dip2px(10f)
            realTestView = HomePagerBannerRealView(context, homeEvent!!)
            realTestView!!.layoutParams = realTestParam
        }
    }

    /**
     * 初始化lineview
     */
    private fun initLineView() {
        val lineViewParam = FrameLayout.LayoutParams(-1, RxImageTool.dip2px(0.5f))
        val dp15 = RxImageTool.dip2px(15f)
        lineViewParam.leftMargin = dp15
        lineViewParam.rightMargin= dp15
        // The separator sits dp8 below the last row. With the example values and two rows, that is
        // 468px.
        lineViewParam.topMargin = multiple * (imageViewWidth + dp8 + textViewHeight) + dp8
        lineView = View(context)
        lineView!!.setBackgroundColor(resources.getColor(R.color.home_module_category_view_test_line))
        lineView!!.layoutParams = lineViewParam
    }

    /**
     * 设置真实测试
     * @param list MutableList<HomeHeaderBean.HomeSaleDataBean>?
     */
    private fun setRealTextView(list: MutableList<HomeHeaderBean.HomeSaleDataBean>?) {
        // The line and real-test views are created and added only once. Later calls only pass the
        // new list to realTestView.
        if (!hasRealTestView) {
            initLineView()
            findViewById<FrameLayout>(R.id.homeModulePagerBannerFlRoot).addView(lineView)
            initRealTextView()
            findViewById<FrameLayout>(R.id.homeModulePagerBannerFlRoot).addView(realTestView)
            hasRealTestView = true
        }
        realTestView!!.initData(list)
    }

    /**
     * 界面销毁
     */
    fun onDestory() {
        // Forwards only when the real-test view has been created.
        if (realTestView != null) realTestView!!.onDestory()
    }
}
