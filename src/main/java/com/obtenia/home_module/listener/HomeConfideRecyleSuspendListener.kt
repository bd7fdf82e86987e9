/*
 * Scroll listener that keeps two pinned filter bars and a pair of header animations in step with
 * whichever view type is first visible in a RecyclerView. On each scroll it reads the first
 * visible position from a LinearLayoutManager and asks the adapter for that item's type. It then
 * shows or hides the confide or consult bar from the screen position of that item's TabLayout, or
 * fires startAnim or endAnim on the home view. The adapter must be set before anything happens.
 * The confide bar must be set before the list reaches a confide item, because that branch
 * dereferences it with !!.
 */
package com.obtenia.home_module.listener

import android.content.Context
import android.support.design.widget.TabLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import com.obtenia.home_module.adapter.YdlHomeAdapter
import com.obtenia.home_module.constract.IHomeContract
import com.obtenia.home_module.constract.YdlHomeViewHolderConstract
import com.welreno.common.tools.RxDeviceTool
import com.welreno.common.tools.RxImageTool

/**
 * 首页粘性头部处理类
 */
class HomeConfideRecyleSuspendListener : RecyclerView.OnScrollListener() {
    private lateinit var mContext: Context
    /**
     * 悬浮容器的高度
     */
    private var mSuspensionHeight: Int = 0
    /**
     * 当前第一个可见Item的位置
     */
    private var mCurrentPosition: Int = 0
    /**
     * 电话图标
     */
    private var mPhoneCallView: ImageView? = null
    /**
     * Available width is the screen width minus 73dp, so at 3x density a 1080px screen gives 1080
     * - 219 = 861px; this value also becomes the maximum width.
     */
    private var cvWidth: Int = 0
    private var minCVWidth: Int = 0
    private var maxCVWidth: Int = 0
    private var mHomeView: IHomeContract.View? = null
    /**
     * 我要倾诉
     */
    private var confideFilterView: LinearLayout? = null
    /**
     * 解忧咨询
     */
    private var consultFilterView: LinearLayout? = null
    /**
     * 分类adapter
     */
    private var adapter: YdlHomeAdapter? = null
    init {
        // 51dp is only the starting value; the first scroll-state change replaces it with the
        // confide bar's measured height.
        mSuspensionHeight = RxImageTool.dip2px(51f)
    }
    fun setContext(context: Context){
        this.mContext = context
        cvWidth = RxDeviceTool.getScreenWidth(context) - RxImageTool.dip2px(73f)
        minCVWidth = RxImageTool.dip2px(105f)
        maxCVWidth = cvWidth
    }
    fun setHomeView(homeView: IHomeContract.View){
        this.mHomeView = homeView
    }
    /**
     * 设置我要倾诉过滤视图
     */
    fun setConfideFilterView(filterView: LinearLayout) {
        this.confideFilterView = filterView
    }

    /**
     * 设置解忧咨询过滤视图
     */
    fun setConsultFilterView(filterView: LinearLayout) {
        this.consultFilterView = filterView
    }

    /**
     * 设置adpter
     */
    fun setSectionAdapter(adapter: YdlHomeAdapter) {
        this.adapter = adapter
    }

    /**
     * These two flags make startAnim and endAnim alternate. Each fires once and then re-arms the
     * other, so repeated scroll events over the same banner do not replay the animation.
     */
    private var excuteStartAnim = true
    private var excuteEndAnim = true
    /**
     * 设置电话图标视图
     */
    fun setPhoneCallImageView(callView: ImageView) {
        this.mPhoneCallView = callView
    }
    private var dp5 = RxImageTool.dip2px(5f)
    private var dp14 = RxImageTool.dip2px(14f)
    private var dp15 = RxImageTool.dip2px(15f)
    private var dp34 = RxImageTool.dip2px(34f)
    /**
     * 滚动状态变化时，用我要倾诉过滤视图的高度更新悬浮容器高度
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView?, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // The height is re-read on every scroll-state change, so it follows the bar's current
        // layout; before the bar has been laid out, Android reports 0.
        if (confideFilterView != null) {
            mSuspensionHeight = confideFilterView!!.height
        }
    }

    /**
     * 根据第一个可见条目的类型切换悬浮过滤视图和动画
     */
    override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Without an adapter the item type cannot be classified, so the bars and animations are
        // left as they are.
        if (adapter == null) return
        Log.e("Tag", "-------dy=" + dy)

        // Throws if the RecyclerView is null or its layout manager is not a LinearLayoutManager.
        val layoutManager = recyclerView!!.layoutManager
        val manager = layoutManager as LinearLayoutManager
        if (mCurrentPosition != manager.findFirstVisibleItemPosition()) {
            mCurrentPosition = manager.findFirstVisibleItemPosition()
        }

        if (adapter!!.getItemViewType(mCurrentPosition) == YdlHomeViewHolderConstract.CONFIDE_VIEW) { // 我要倾诉
            val view = manager.findViewByPosition(mCurrentPosition)
            // The item layout must have a TabLayout as its second child (index 1); otherwise the
            // bar's visibility is left unchanged in this step.
            if (view != null && view is ViewGroup && (view as ViewGroup).getChildAt(1) is TabLayout) {
                val tabLayout = view.getChildAt(1)
                val location = IntArray(2)//, 记录一下屏幕的绝对坐标
                tabLayout.getLocationOnScreen(location)
                // location[1] is the tab row's y on screen. At 3x density with a 153px suspension
                // height, 40dp is 120px: a tab at y=270 gives 150 ≤ 153, so the bar shows; at
                // y=300 it gives 180, so the bar hides.
                if (location[1] - RxImageTool.dip2px(40f) <= mSuspensionHeight) {
                    confideFilterView!!.visibility = View.VISIBLE
                } else {
                    confideFilterView!!.visibility = View.INVISIBLE
                }
            }

            //通过 有一个itemView 的的top ，判断一下显示位置的问题
            val nextView = manager.findViewByPosition(mCurrentPosition + 1)
            // This runs after the tab check and can override a VISIBLE set just above. Once the
            // next item's top comes within the suspension height plus 41dp, the pinned bar hides
            // so the following section can slide under it.
            if (nextView != null && nextView.top <= mSuspensionHeight + RxImageTool.dip2px(41f)) {
                confideFilterView!!.visibility = View.INVISIBLE
            }
        } else if (adapter!!.getItemViewType(mCurrentPosition) == YdlHomeViewHolderConstract.CONSULT_VIEW) {//解忧咨询
            val view = manager.findViewByPosition(mCurrentPosition)
            if (view != null && view is ViewGroup && (view as ViewGroup).getChildAt(1) is TabLayout) {
                val tabLayout = view.getChildAt(1)
                val location = IntArray(2)//, 记录一下屏幕的绝对坐标
                tabLayout.getLocationOnScreen(location)
                if (location[1] - RxImageTool.dip2px(40f) <= mSuspensionHeight) {
                    if (consultFilterView != null) {
                        consultFilterView!!.visibility = View.VISIBLE
                    }
                } else {
                    if (consultFilterView != null) {
                        consultFilterView!!.visibility = View.INVISIBLE
                    }
                }
            }

            //通过 有一个itemView 的的top ，判断一下显示位置的问题
            val nextView = manager.findViewByPosition(mCurrentPosition + 1)
            if (nextView != null && nextView.top <= mSuspensionHeight + RxImageTool.dip2px(41f)) {
                consultFilterView!!.visibility = View.INVISIBLE
            }
        } else if (adapter!!.getItemViewType(mCurrentPosition) == YdlHomeViewHolderConstract.BUTTON_BANNER_VIEW) {
            // The first scroll that brings a button banner to the top starts the animation; later
            // scrolls do nothing until a pager banner has ended it.
            if (excuteStartAnim) {
                mHomeView?.startAnim()
                excuteStartAnim = false
                excuteEndAnim = true
            }
            consultFilterView?.visibility = View.INVISIBLE
            confideFilterView?.visibility = View.INVISIBLE
        } else if (adapter!!.getItemViewType(mCurrentPosition) == YdlHomeViewHolderConstract.PAGER_BANNER_VIEW) {
            // A pager banner at the top ends the animation once and re-arms startAnim.
            if (excuteEndAnim) {
                mHomeView?.endAnim()
                excuteEndAnim = false
                excuteStartAnim = true
            }
            consultFilterView?.visibility = View.INVISIBLE
            confideFilterView?.visibility = View.INVISIBLE
        } else {
            // No other item type keeps a pinned bar, so both are hidden.
            consultFilterView?.visibility = View.INVISIBLE
            confideFilterView?.visibility = View.INVISIBLE
        }
    }

    private fun moveSearchView(dy: Int) {
    }
}
