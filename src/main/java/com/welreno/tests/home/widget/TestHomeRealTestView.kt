/*
 * Shows a rotating tip bar on the test home page that cycles through a list of real-test entries
 * and slides each one up into place. Two inflated layers stacked in this FrameLayout take turns.
 * initData copies the list, fills the first tip and starts the cycle. A main-looper Handler then
 * calls updateTipAndPlayAnimation every 2000 ms and re-posts itself until initData or onDestory
 * clears it. The parity of curTipIndex, which getNextTip advances, picks which layer is refilled
 * and slides in, and each layer's click listener reports its current tip through ITestHomeEvent.
 */
package com.welreno.tests.home.widget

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
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.welreno.tests.R
import com.welreno.tests.home.bean.TestHomeBodyBean
import com.welreno.tests.home.event.ITestHomeEvent
import kotlinx.android.synthetic.main.testhome_realtest_view_in.view.*
import kotlinx.android.synthetic.main.testhome_realtest_view_out.view.*

/**
 * 测试首页-实时测试信息view
 */
class TestHomeRealTestView(mContext: Context, testHomeEvent: ITestHomeEvent) : FrameLayout(mContext) {
    // Two stacked layers that swap roles each cycle: one shows the current tip while the other is
    // refilled with the next one.
    private var view_in: View? = null
    private var view_out: View? = null
    private var anim_out: Animation? = null
    private var anim_in: Animation? = null
    // Values passed to updateTip to choose whether view_out or view_in receives the next tip's
    // text and click target.
    private val STATUS_OUT = 1
    private var STATUS_IN = 0
    private val ANIM_DELAYED_MILLIONS = 2000 //动画缺省间隔
    private val ANIM_DURATION = 500 //单个动画时间
    private var mDataList: MutableList<TestHomeBodyBean>? = null
    // Next list position to read. When updateTipAndPlayAnimation reads it, an even value means
    // view_out slides in and an odd value means view_in does.
    private var curTipIndex = 0
    private var lastTimeMillis: Long = 0
    private var testHomeEvent: ITestHomeEvent? = null

    companion object {
        /**
         * Robust patch hook: each method first asks PatchProxy whether a patch redirect handles
         * it, and returns early if so.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    // Builds both layers and the animations at construction. The mHandler property is declared
    // later, so it is assigned only after this block, which never touches it.
    init {
        this.testHomeEvent = testHomeEvent
        initView()
        initAnimation()
    }

    private fun initView() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 10493, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        // Applied to this view itself after the children are added; view_in is added last, so it
        // starts on top.
        val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        view_out = View.inflate(context, R.layout.testhome_realtest_view_out, null)
        view_in= View.inflate(context, R.layout.testhome_realtest_view_in, null)

        addView(view_out)
        addView(view_in)

        this.layoutParams = layoutParams
    }

    private fun initAnimation() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 10494, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }

        // Both animations are shared by the two layers: anim_out moves a view from its place up by
        // one full height, and anim_in moves it from one height below up into place.
        anim_out = newAnimation(0f, -1f)
        anim_in = newAnimation(1f, 0f)
        // Only the slide-in animation reports its end, once per swap, which is when the layer that
        // slid out gets hidden.
        anim_in!!.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                if (PatchProxy.proxy(arrayOf<Any>(animation), this, changeQuickRedirect, false, 10505, arrayOf<Class<*>>(Animation::class.java), Void.TYPE).isSupported) {
                    return
                }

            }

            override fun onAnimationRepeat(animation: Animation) {
                if (PatchProxy.proxy(arrayOf<Any>(animation), this, changeQuickRedirect, false, 10506, arrayOf<Class<*>>(Animation::class.java), Void.TYPE).isSupported) {
                    return
                }

            }

            override fun onAnimationEnd(animation: Animation) {
                if (PatchProxy.proxy(arrayOf<Any>(animation), this, changeQuickRedirect, false, 10507, arrayOf<Class<*>>(Animation::class.java), Void.TYPE).isSupported) {
                    return
                }

                updateViewVisibility()
            }
        })
    }

    fun initData(list: MutableList<TestHomeBodyBean>) {
        if (PatchProxy.proxy(arrayOf<Any>(list), this, changeQuickRedirect, false, 10495, arrayOf<Class<*>>(List::class.java), Void.TYPE).isSupported) {
            return
        }
        // Stops any running cycle first so that repeated calls never leave two timers posting.
        mHandler.removeCallbacksAndMessages(null)
        if (list.isEmpty()) {
            visibility = View.GONE
            return
        } else {
            visibility = View.VISIBLE
        }
        // The list is copied, so later changes to the caller's list do not affect the rotation.
        if (null == mDataList) {
            mDataList = ArrayList()
        } else {
            mDataList!!.clear()
        }
        mDataList!!.addAll(list)
        curTipIndex = 0
        // Fills view_out with entry 0 and moves the index to 1. The odd index makes the animation
        // that follows slide view_in in with entry 1; with a single entry both layers show it,
        // since 1 % 1 is 0.
        updateTip(STATUS_OUT)
        updateTipAndPlayAnimation()
        // Starts the repeating timer; each tick plays the next swap 2000 ms after the previous
        // one.
        mHandler.sendMessageDelayed(Message(), ANIM_DELAYED_MILLIONS.toLong())
    }

    //动画播放结束后，隐藏不可见的view
    private fun updateViewVisibility() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 10496, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }

        // The index is read after updateTip has advanced it. A view_in slide-in (1 to 2) hides
        // view_out, and a view_out slide-in (2 to 3) hides view_in, so only the tip in place stays
        // visible.
        if (curTipIndex % 2 == 0) {
            view_out!!.visibility = View.INVISIBLE
        } else {
            view_in!!.visibility = View.INVISIBLE
        }
    }

    private fun newAnimation(fromYValue: Float, toYValue: Float): Animation {
        val proxyResult = PatchProxy.proxy(arrayOf<Any>(fromYValue, toYValue), this, changeQuickRedirect, false, 10497, arrayOf<Class<*>>(Float::class.java, Float::class.java), Animation::class.java)
        if (proxyResult.isSupported) {
            return proxyResult.result as Animation
        }

        // Offsets are fractions of the view's own height, so -1 is one full height above and 1 is
        // one full height below, whatever the layout height.
        val translateAnimation = TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0F,
                TranslateAnimation.RELATIVE_TO_SELF, 0F,
                TranslateAnimation.RELATIVE_TO_SELF, fromYValue,
                TranslateAnimation.RELATIVE_TO_SELF, toYValue)
        translateAnimation.duration = ANIM_DURATION.toLong()
        translateAnimation.interpolator = DecelerateInterpolator()
        return translateAnimation
    }

    private fun updateTipAndPlayAnimation() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 10498, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }

        // Both layers must be visible while they slide, because the previous swap left one of them
        // INVISIBLE.
        view_in!!.visibility = View.VISIBLE
        view_out!!.visibility = View.VISIBLE
        if (curTipIndex % 2 == 0) {
            updateTip(STATUS_OUT)
            view_in!!.startAnimation(anim_out)
            view_out!!.startAnimation(anim_in)
            // Raises the outgoing layer above the incoming one for the duration of the slide.
            bringChildToFront(view_in)
        } else {
            updateTip(STATUS_IN)
            view_out!!.startAnimation(anim_out)
            view_in!!.startAnimation(anim_in)
            bringChildToFront(view_out)
        }
    }

    private fun updateTip(status: Int) {
        if (PatchProxy.proxy(arrayOf<Any>(status), this, changeQuickRedirect, false, 10499, arrayOf<Class<*>>(Int::class.java), Void.TYPE).isSupported) {
            return
        }


        // Does nothing when the list is empty; otherwise the index advances even if the status
        // matches neither branch.
        val bodyBean = getNextTip() ?: return

        if (status == STATUS_IN) {
            tv_title_in.text = bodyBean.realTestTitle
            tv_name_in.text = getName(bodyBean.realTestName)

            // The listener captures this bodyBean, so a click reports the tip this layer shows
            // now, until the next refill of this layer replaces it.
            view_in!!.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    if (PatchProxy.proxy(arrayOf<Any?>(view), this, changeQuickRedirect, false, 10509, arrayOf<Class<*>>(View::class.java), Void.TYPE).isSupported) {
                        return
                    }

                    testHomeEvent!!.realTestClick(bodyBean.realTestLinkUrl, bodyBean.realTestTitle)
                }
            })

        } else if (status == STATUS_OUT) {
            tv_title_out.text = bodyBean.realTestTitle

            tv_name_out.text = getName(bodyBean.realTestName)
            view_out!!.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    if (PatchProxy.proxy(arrayOf<Any?>(view), this, changeQuickRedirect, false, 10510, arrayOf<Class<*>>(View::class.java), Void.TYPE).isSupported) {
                        return
                    }

                    testHomeEvent!!.realTestClick(bodyBean.realTestLinkUrl, bodyBean.realTestTitle)
                }
            })
        }
    }

    // Builds the label as the just-string, the name and the test-string, joined by single spaces.
    private fun getName(name: String?): String {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(name), this, changeQuickRedirect, false, 10500, arrayOf<Class<*>>(String::class.java), String::class.java)
        if (proxyResult.isSupported) {
            return proxyResult.result as String
        }
        val nameBuffer = StringBuffer()
        nameBuffer.append(resources.getString(R.string.testhome_just))
        nameBuffer.append(" ")
        nameBuffer.append(name)
        nameBuffer.append(" ")
        nameBuffer.append(resources.getString(R.string.testhome_test))
        return nameBuffer.toString()
    }

    private fun getNextTip(): TestHomeBodyBean? {
        val proxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 10501, arrayOf<Class<*>>(), TestHomeBodyBean::class.java)
        if (proxyResult.isSupported) {
            return proxyResult.result as TestHomeBodyBean?
        }


        if (null == mDataList || mDataList!!.isEmpty()) {
            return null
        }
        // Wraps around the list: with 3 entries, indices 3 and 4 read entries 0 and 1.
        return mDataList!![curTipIndex++ % mDataList!!.size]

    }


    // Runs on the main thread. Each message plays one swap and posts the next, so the loop
    // continues until removeCallbacksAndMessages(null) clears it.
    private val mHandler = object : Handler(Looper.getMainLooper()) {

        override fun handleMessage(msg: Message?) {
            if (PatchProxy.proxy(arrayOf<Any?>(msg), this, changeQuickRedirect, false, 10508, arrayOf<Class<*>>(Message::class.java), Void.TYPE).isSupported) {
                return
            }

            super.handleMessage(msg)
            updateTipAndPlayAnimation()
            sendMessageDelayed(Message(), ANIM_DELAYED_MILLIONS.toLong())
        }
    }

    // Must be called when the view is no longer used, or the handler keeps re-posting itself.
    fun onDestory() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 10502, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }

        mHandler.removeCallbacksAndMessages(null)
    }

}
