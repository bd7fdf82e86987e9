/*
 * Builds a horizontal strip of equal-width filter tabs, one per entry in the data bean's body
 * list, and sends each tab's tap to a popup on the home contract view, chosen by the entry's
 * filterType. initData reuses the existing children and adds new ones only when the list is longer
 * than before. Each tab keeps its bean as a tag under R.id.tv_title, and both the click handler
 * and getTextViewByType read it back. The contract view comes from the constructor or setHomeView;
 * until one is set, taps do nothing.
 */
package com.welreno.phonecall.home.widget

import android.content.Context
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.welreno.common.tools.RxImageTool
import com.welreno.phonecall.R
import com.welreno.phonecall.home.bean.ConfideHomeBodyBean
import com.welreno.phonecall.home.bean.ConfideHomeDataBean
import com.welreno.phonecall.home.contract.IConfideHomeContract
import com.welreno.ydlcommon.utils.ScreenUtil
import com.welreno.ydlcommon.view.DrawableRightTextView

class ConfideHomeFilterView: LinearLayout {

    constructor(mContext: Context, attrs: AttributeSet) : this(mContext, attrs, 0) {}

    constructor(mContext: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(mContext, attrs, defStyleAttr){
        this.initView()
    }

    /**
     * Delegation runs initView first, so the contract view is stored only after layout setup.
     */
    constructor(mContext: Context, confideHomeView: IConfideHomeContract.View) : this(mContext, null, 0) {
        this.confideHomeView = confideHomeView
    }

    private var confideHomeView: IConfideHomeContract.View? = null
    private var first: Boolean = false

    private fun initView() {
        // Full screen width and 48dp height are set here, before a parent assigns its own params.
        val params = ViewGroup.LayoutParams(ScreenUtil.screenWidth, RxImageTool.dip2px(48f))
        layoutParams = params
        orientation = HORIZONTAL
    }

    fun setHomeView(confideHomeView: IConfideHomeContract.View) {
        this.confideHomeView = confideHomeView
    }

    //初始化筛选数据
    fun initData(dataBean: ConfideHomeDataBean?) {
        // A null or empty body hides the whole strip and leaves any earlier tabs in place.
        if (dataBean == null || dataBean.body == null || dataBean.body!!.isEmpty()) {
            visibility = View.GONE
        }else{
            visibility = View.VISIBLE
            for (i in 0 until dataBean.body!!.size) {
                // A tab is created only when index i has no child yet. For example, with 2 tabs
                // and 3 entries, one new tab is added at i=2.
                if (childCount == 0) {
                    createView()
                } else if (i > childCount - 1) {
                    createView()
                }
                if (i < childCount) {
                    val textView = getChildAt(i)
                    bindData(textView, dataBean.body!![i])
                }
            }
            first = true
        }
    }

    private fun createView() {
        // Zero width with weight 1 splits the strip's width evenly among the tabs.
        val llRootParams = LinearLayout.LayoutParams(0, RxImageTool.dip2px(48f))
        llRootParams.weight = 1f
        val textView = DrawableRightTextView(context)
        // This id lets bindData find the tab through findViewById, which matches the view itself.
        textView.id = R.id.tv_title
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        textView.gravity = Gravity.CENTER
        textView.setTextColor(ContextCompat.getColor(context, R.color._6))
        setDrawableRight(textView)
        textView.layoutParams = llRootParams
        addView(textView)
    }

    private fun setDrawableRight(tv: DrawableRightTextView) {
        val drawable = context.getResources().getDrawable(R.drawable.ic_arrow_drop_down_grey_500_18dp)
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight())
        tv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
    }

    private fun bindData(view: View, bodyBean: ConfideHomeBodyBean) {
        val textView = view.findViewById<DrawableRightTextView>(R.id.tv_title)
        textView.setText(bodyBean.filterName)
        // Storing the bean on the tab lets later clicks and type lookups recover it without a
        // separate list.
        textView.setTag(R.id.tv_title, bodyBean)
        // The tab labelled "排序" is highlighted in baby_blue. Other labels keep whatever colour the
        // tab already has.
        if ("排序" == bodyBean.filterName) {
            textView.setTextColor(ContextCompat.getColor(context, R.color.baby_blue))
        }
        textView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // The bean is read from the tag when the tab is clicked, so rebinding with new
                // data changes which popup opens.
                showPopWindow(textView, view.getTag(R.id.tv_title) as ConfideHomeBodyBean)
            }
        })
    }

    private fun showPopWindow(textView: DrawableRightTextView, bodyBean: ConfideHomeBodyBean) {
        if (confideHomeView != null) {
            // Type 1 opens the sort popup, 2 the sex/age popup and 3 the good popup. Any other
            // type does nothing. The same tab is passed as both view arguments.
            when (bodyBean.filterType) {
                1 -> confideHomeView!!.showSortPopupWindow(textView, textView, bodyBean)
                2 -> confideHomeView!!.showSexAgePopupWindow(textView, textView, bodyBean)
                3 -> confideHomeView!!.showGoodPopupWindow(textView, textView, bodyBean)
            }
        }
    }
    //排序修改后刷新View
    fun refreshView(){
        // Colours follow each tab's current text, so a tab renamed to "排序" turns blue and every
        // other tab resets to the _6 colour.
        for (i in 0..childCount){
            val view = getChildAt(i)
            if (view is DrawableRightTextView){
                if ("排序" == view.text){
                    view.setTextColor(ContextCompat.getColor(context, R.color.baby_blue))
                }else{
                    view.setTextColor(ContextCompat.getColor(context, R.color._6))
                }
            }
        }
    }

    fun getTextViewByType(type : Int): DrawableRightTextView? {
        for ( i in 0 until childCount) {
            // This expects every child to carry a bean tag, so call it only after initData. It
            // returns the first tab whose type matches, or null if none does.
            val itemView = getChildAt(i) as DrawableRightTextView?
            val bodyBean = itemView!!.getTag(R.id.tv_title) as ConfideHomeBodyBean
            if (bodyBean.filterType == type){
                return itemView
            }
        }
        return null
    }
}
