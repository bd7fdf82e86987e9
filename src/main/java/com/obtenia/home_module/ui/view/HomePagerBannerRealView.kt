/*
 * Shows a two-line vertical ticker that cycles through sale entries, one entry in each of two
 * stacked rows. initData loads the list and starts a main-thread handler loop that fires every
 * 2000 ms, and each tick fills the row about to enter with the next entry. One row then slides up
 * and out while the other slides up from below. The parity of curTipIndex decides which row plays
 * which role. When the incoming animation ends, the row that just left is hidden. onDestory stops
 * the loop.
 */
package com.obtenia.home_module.ui.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.obtenia.home_module.R
import com.obtenia.home_module.event.IHomeEvent
import com.obtenia.home_module.model.bean.HomeHeaderBean

class HomePagerBannerRealView @JvmOverloads constructor(mContext: Context, homeEvent: IHomeEvent) : LinearLayout(mContext) {
    /**
     * Row codes passed to updateTip: 0 fills the "in" row's text views and 1 fills the "out"
     * row's.
     */
    private var STATUS_IN = 0
    private val STATUS_OUT = 1
    private val ANIM_DELAYED_MILLIONS = 2000
    private val ANIM_DURATION = 500
    /**
     * Counts entries already taken by getNextTip, not a list position; its parity picks the row
     * roles.
     */
    private var curTipIndex = 0
    private var view_out: View? = null
    private var view_in: View? = null
    private var anim_out: Animation? = null
    private var anim_in: Animation? = null
    private var mDataList: ArrayList<HomeHeaderBean.HomeSaleDataBean>? = null
    private var lastTimeMillis = 0L
    /**
     * Each message runs one tick and then posts the next one, so the loop runs until its messages
     * are removed.
     */
    private val mHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message?) {
            super.handleMessage(msg)
            updateTipAndPlayAnimation()
            sendMessageDelayed(Message(), ANIM_DELAYED_MILLIONS.toLong())
        }
    }
    private var homeEvent: IHomeEvent? = homeEvent

    init {
        initView()
        initAnimation()
    }

    /**
     * Both rows are stacked in the same FrameLayout, so they overlap and only the animations and
     * visibility tell them apart.
     */
    private fun initView() {
        orientation = LinearLayout.HORIZONTAL
        val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        View.inflate(this.context, R.layout.home_module_real_view_left, this)
        view_out = View.inflate(this.context, R.layout.home_module_real_view_out, null)
        view_in = View.inflate(this.context, R.layout.home_module_real_view_in, null)
        findViewById<FrameLayout>(R.id.homeModuleRealViewLeftFrameLayout).addView(view_out)
        findViewById<FrameLayout>(R.id.homeModuleRealViewLeftFrameLayout).addView(view_in)
        this.layoutParams = params
    }

    /**
     * 初始化动画
     */
    private fun initAnimation() {
        // The offsets are fractions of the row's own height: -1.0 ends one full height above, and
        // 1.0 starts one full height below.
        anim_out = newAnimation(0f, -1.0f)
        anim_in = newAnimation(1.0f, 0f)
        anim_in!!.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}

            // By the time this runs, the tick has already advanced curTipIndex, so its parity
            // names the row that just slid out.
            override fun onAnimationEnd(animation: Animation) {
                updateViewVisibility()
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
    }

    /**
     * A null or empty list hides the whole view and leaves the loop stopped. Otherwise the index
     * resets and the first entry is shown.
     */
    fun initData(list: List<HomeHeaderBean.HomeSaleDataBean>?) {
        // Clears any pending tick so repeated calls never run two loops at once.
        mHandler.removeCallbacksAndMessages(null)
        if (list == null || list.isEmpty()) {
            visibility = View.GONE
            return
        } else {
            visibility = View.VISIBLE
            when {
                mDataList == null -> mDataList = ArrayList()
                else -> mDataList!!.clear()
            }
            mDataList!!.addAll(list)
            curTipIndex = 0
            // Trace: updateTip takes entry 0 for the out row (index becomes 1). The odd branch
            // below then puts entry 1 in the in row (index becomes 2), and the animation end hides
            // the out row.
            updateTip(STATUS_OUT)
            updateTipAndPlayAnimation()
            mHandler.sendMessageDelayed(Message(), ANIM_DELAYED_MILLIONS.toLong())
        }
    }

    /**
     * 更新控件显示状态
     */
    private fun updateViewVisibility() {
        // Even index means the last tick ran the odd branch, where view_out slid out. Odd means
        // the reverse.
        if (curTipIndex % 2 == 0) {
            view_out!!.visibility = View.INVISIBLE
        } else {
            view_in!!.visibility = View.INVISIBLE
        }
    }

    /**
     * 创建动画
     */
    private fun newAnimation(fromYValue: Float, toYValue: Float): Animation {
        val anim = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromYValue, Animation.RELATIVE_TO_SELF, toYValue)
        anim.duration = ANIM_DURATION.toLong()
        anim.interpolator = DecelerateInterpolator()
        return anim
    }

    /**
     * 更新Tips和播放动画
     */
    private fun updateTipAndPlayAnimation() {
        // Both rows must be visible while they animate, because the previous tick hid one of them.
        view_in!!.visibility = View.VISIBLE
        view_out!!.visibility = View.VISIBLE
        if (curTipIndex % 2 == 0) {
            updateTip(STATUS_OUT)
            view_in!!.startAnimation(anim_out)
            view_out!!.startAnimation(anim_in)
            bringChildToFront(view_in)
        } else {
            updateTip(STATUS_IN)
            view_out!!.startAnimation(anim_out)
            view_in!!.startAnimation(anim_in)
            bringChildToFront(view_out)
        }
    }

    /**
     * A status matching neither code, or an empty list, changes nothing. Each call still takes one
     * entry from the list.
     */
    private fun updateTip(status: Int) {
        val bodyBean = getNextTip()
        if (bodyBean != null) {
            if (status == STATUS_IN) {
                findViewById<TextView>(R.id.tv_in_doctor_name).text = bodyBean.doctorName
                findViewById<TextView>(R.id.tv_in_content_before).text = getName(bodyBean)
                findViewById<TextView>(R.id.tv_in_content_after).text = String.format("老师%s", bodyBean.contentAfter)
                // The listener holds this entry, so a tap opens the entry that was loaded into the
                // row; its url must be non-null then.
                view_in!!.setOnClickListener { homeEvent!!.linkTo(bodyBean.url!!) }
            } else if (status == STATUS_OUT) {
                findViewById<TextView>(R.id.tv_out_doctor_name).text = bodyBean.doctorName
                findViewById<TextView>(R.id.tv_out_content_before).text = getName(bodyBean)
                findViewById<TextView>(R.id.tv_out_content_after).text = String.format("老师%s", bodyBean.contentAfter)
                view_out!!.setOnClickListener { homeEvent!!.linkTo(bodyBean.url!!) }
            }
        }
    }

    private fun getName(bean : HomeHeaderBean.HomeSaleDataBean?) : String{
        // A null bean or field is appended as the text "null" by StringBuffer.
        val nameBuffer = StringBuffer()
        nameBuffer.append(bean?.contentBefore)
        nameBuffer.append(" ")
        nameBuffer.append(bean?.nickName)
        nameBuffer.append(this.resources.getString(R.string.home_module_real_appoint))
        return nameBuffer.toString()
    }

    /**
     * Wraps around with a modulo. For three entries, successive calls return items 0, 1, 2, 0, and
     * so on.
     */
    private fun getNextTip(): HomeHeaderBean.HomeSaleDataBean? {
        return if (mDataList == null || mDataList!!.isEmpty()) {
            null
        } else mDataList!![curTipIndex++ % mDataList!!.size]
    }

    fun onDestory() {
        mHandler.removeCallbacksAndMessages(null)
    }
}
