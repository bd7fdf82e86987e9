/*
 * Shows a dismissible privacy hint bar that inflates its layout into itself and wires a close
 * button and a tip text. Closing fades the bar out, records the dismissal through the common
 * router and logs an analytics event chosen by location. updateVisibility later sets visibility
 * from the router's state.
 */
package com.welreno.ydlcommon.view

import android.animation.Animator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.welreno.ydlcommon.R
import com.welreno.ydlcommon.router.YdlCommonRouterManager
import com.welreno.ydlcommon.utils.UMEventUtils
import kotlinx.android.synthetic.main.ui_private_safe_hint.view.*

class SafeTipView : LinearLayout {
    // Selects the analytics event for both click handlers; only "askList", "orderList" and
    // "msgList" match, so null or any other value logs nothing.
    var location:String? = null
    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        initView()
    }

    constructor(context: Context, attributeSet: AttributeSet?, style: Int) : super(
        context,
        attributeSet,
        style
    ) {
        initView()
    }

    // Every constructor calls this. The layout must be inflated into this view before the
    // listeners are set, because btnClose and tvTip are looked up among the inflated children.
    fun initView() {
        orientation = LinearLayout.HORIZONTAL
        background = ColorDrawable(Color.parseColor("#fff7e5"))
        LayoutInflater.from(context).inflate(R.layout.ui_private_safe_hint, this, true)
        // The dismissal is saved right away, while GONE is set only when the 400 ms fade-out ends.
        btnClose.setOnClickListener {
            YoYo.with(Techniques.FadeOut)
                .duration(400)
                .onEnd(object : YoYo.AnimatorCallback {
                    override fun call(animator: Animator?) {
                        visibility = View.GONE
                    }

                })
                .playOn(this)
            //保存状态
            YdlCommonRouterManager.getYdlCommonRoute().setTrendsSafeTip(true)
            when (location) {
                "askList" -> {
                    UMEventUtils.askListPrivacyClose(context)
                }
                "orderList" -> {
                    UMEventUtils.orderListPrivacyClose(context)
                }
                "msgList" -> {
                    UMEventUtils.msgListPrivacyClose(context)
                }
            }
        }
        // Opens the privacy page and logs an alert event; the bar stays shown.
        tvTip.setOnClickListener {
            YdlCommonRouterManager.getYdlCommonRoute().startPrivacy(context)
            when (location) {
                "askList" -> {
                    UMEventUtils.askListPrivacyAlert(context)
                }
                "orderList" -> {
                    UMEventUtils.orderListPrivacyAlert(context)
                }
                "msgList" -> {
                    UMEventUtils.msgListPrivacyAlert(context)
                }
            }
        }
    }

    // Sets visibility only from the router's safeTipViewGone answer, overriding whatever the close
    // animation left.
    fun updateVisibility() {
        if (YdlCommonRouterManager.getYdlCommonRoute().safeTipViewGone()) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
        }
    }
}
