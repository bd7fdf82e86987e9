/*
 * Builds a fixed tip strip entirely in code: a full-width row 32dp high, with a tinted background,
 * a 14dp icon and a short orange 12sp message. Both constructors convert the pixel sizes before
 * calling initView, because addImageView and addMsgView read those fields to size and place their
 * children. Tapping anywhere on the strip routes to the router's H5 page and passes the page
 * address as the url extra.
 */
package com.obtenia.base_module.ui.withdraw

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.welreno.common.tools.RxImageTool
import com.welreno.ydlcommon.R
import com.obtenia.ydl_router.manager.YDLRouterManager
import com.obtenia.ydl_router.manager.YDLRouterParams

class WithDrawTipsView : LinearLayout {
    /**
     * Pixel sizes converted once with RxImageTool.dip2px; each stays 0 until a constructor fills
     * it, so they must be set before initView runs.
     */
    private var dp14 = 0
    private var dp15 = 0
    private var dp85 = 0
    private var dp4 = 0
    private var dp12 = 0

    constructor(context: Context) : super(context){
        dp14 = RxImageTool.dip2px(14f)
        dp15 = RxImageTool.dip2px(15f)
        dp85 = RxImageTool.dip2px(8.5f)
        dp4 = RxImageTool.dip2px(4f)
        dp12 = RxImageTool.dip2px(12f)
        initView()
    }
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet){
        dp14 = RxImageTool.dip2px(14f)
        dp15 = RxImageTool.dip2px(15f)
        dp85 = RxImageTool.dip2px(8.5f)
        dp4 = RxImageTool.dip2px(4f)
        dp12 = RxImageTool.dip2px(12f)
        initView()
    }


    private fun initView(){
        // Sets the row to MATCH_PARENT width and a fixed 32dp height.
        val mParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, RxImageTool.dip2px(32f))
        layoutParams = mParams
        setBackgroundResource(R.color.color_FFEEE6)
        orientation = HORIZONTAL
        // Clears any children first, so the strip always holds exactly the icon followed by the
        // message.
        removeAllViews()
        addImageView()
        addMsgView()
        setOnClickListener {
            YDLRouterManager.router("ydl-user://h5/h5",
                    YDLRouterParams()
                            .putExtra("url", "https://static.app.example/v4/announce/app/html/index.html"))
        }
    }

    private fun addImageView(){
        val image = ImageView(context)
        image.setImageResource(R.drawable.confideredpacket_tixing)
        // The icon is 14dp square, with a 15dp left margin and an 8.5dp top margin.
        val imageParams = LinearLayout.LayoutParams(dp14,dp14)
        imageParams.setMargins(dp15,dp85,0,0)
        image.layoutParams = imageParams
        addView(image)
    }

    private fun addMsgView(){
        val msgView = TextView(context)
        msgView.gravity = Gravity.CENTER_VERTICAL
        msgView.text = "2月份提现时间提前通知"
        msgView.setTextColor(Color.parseColor("#ff821d"))
        msgView.textSize = 12f
        // The message fills the full row height and uses CENTER_VERTICAL gravity, so its text
        // lines up with the middle of the 32dp strip.
        val msgParams = LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
        msgParams.setMargins(dp4,0,0,0)
        msgView.layoutParams = msgParams
        addView(msgView)
    }
}
