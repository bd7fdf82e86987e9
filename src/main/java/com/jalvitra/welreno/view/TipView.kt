/*
 * Shows a horizontal notice banner on a pale background, with text taken from the global info, and
 * fades it out when its close button is tapped. updateVisibility decides visibility under the
 * DEFAULT strategy. It shows the banner only while the shared companion flag isShowTip is true and
 * the global info has is_show_notice equal to 1. Closing any instance through the default handler
 * clears that flag for the whole process, so every TipView hides on its next updateVisibility
 * call.
 */
package com.jalvitra.welreno.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import com.jalvitra.welreno.R
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.welreno.ydlcommon.router.YdlCommonOut

class TipView : LinearLayout {

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initView()
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyle: Int) : super(context, attributeSet, defStyle) {
        initView()
    }

    val DEFAULT = "DEFAULT"

    /**
     * This is set only to DEFAULT here, so updateVisibility always runs the default strategy.
     */
    private var stratagy = DEFAULT

    private fun initView() {
        orientation = HORIZONTAL
        val drawable = ColorDrawable(Color.parseColor("#fff7e5"))
        background = drawable
        LayoutInflater.from(context).inflate(R.layout.ui_private_safe_hint2, this, true)
        findViewById<TextView>(R.id.tvTip).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_notice, 0, 0, 0)
        // The default close handler sets the view to GONE only after the 400 ms fade ends. It
        // clears the shared flag immediately, before the fade finishes.
        findViewById<ImageButton>(R.id.btnClose).setOnClickListener {
            YoYo.with(Techniques.FadeOut)
                    .duration(400)
                    .onEnd {
                        this.visibility = View.GONE
                    }
                    .playOn(this)
            isShowTip = false
        }
    }

    /**
     * This replaces the default close handler, so the fade-out and the isShowTip reset no longer
     * happen unless the given listener does them.
     */
    fun setOnCloseListener(listener: View.OnClickListener) {
        findViewById<ImageButton>(R.id.btnClose).setOnClickListener(listener)
    }

    fun setTipContent(content: String?) {
        findViewById<TextView>(R.id.tvTip).text = content
    }

    companion object {
        /**
         * The flag is shared by all instances, starts true, and is set false here only by the
         * default close handler.
         */
        var isShowTip = true
            get() = field
            set(value) {
                field = value
            }
    }

    fun updateVisibility() {
        if (stratagy.equals(DEFAULT)) {
            defaultVisbleStratagy()
        }
    }

    private fun defaultVisbleStratagy() {
        // If the global info or its info is null, the comparison with 1 is false and the banner is
        // hidden.
        if (isShowTip&&YdlCommonOut.getGlobalInfo()?.info?.is_show_notice == 1) {
            visibility = View.VISIBLE
            val info = YdlCommonOut.getGlobalInfo()
            val notice_text = info?.info?.notice_text
            setTipContent(notice_text)
        } else {
            visibility = View.GONE
        }
    }

}
