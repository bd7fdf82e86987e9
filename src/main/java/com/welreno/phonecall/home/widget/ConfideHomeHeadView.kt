/*
 * Shows a section header row (icon, title and a "more" label) and fills it from a home data bean.
 * initData hides the row when the bean has no head. For types 2, 5 and 6 it picks an icon, sets
 * the title and hides the more label. For any other type, icon and title stay as they were. For
 * every type, the subtitle text and the click target are then taken from head, so even a hidden
 * label carries the current link.
 */
package com.welreno.phonecall.home.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.welreno.common.tools.RxImageTool
import com.welreno.phonecall.R
import com.welreno.phonecall.home.bean.ConfideHomeDataBean
import com.welreno.phonecall.home.event.IConfideHomeEvent

class ConfideHomeHeadView : LinearLayout {

    constructor(context: Context, confideHomeEvent: IConfideHomeEvent) : super(context) {
        this.confideHomeEvent = confideHomeEvent
        this.initView()
    }

    private var confideHomeEvent: IConfideHomeEvent? = null

    /**
     * 初始化View
     */
    private fun initView() {
        orientation = HORIZONTAL
        inflate(context, R.layout.confidehome_item_header, this)
        // The row is 25dp tall with a 30dp top margin and an 18dp bottom margin.
        var params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, RxImageTool.dip2px(25.0f))
        params.setMargins(0, RxImageTool.dip2px(30.0f), 0, RxImageTool.dip2px(18.0f))
        layoutParams = params
    }

    fun initData(bean: ConfideHomeDataBean) {
        if (bean.head == null) {
            visibility = View.GONE
        }else{
            visibility = View.VISIBLE
            when(bean.type){
                2->{
                    // This padding adds to the margins: 30dp top and 18dp bottom here, 30dp top
                    // only for type 5. Type 6 keeps whatever padding was set before.
                    setPadding(0,RxImageTool.dip2px(30.0f),0,RxImageTool.dip2px(18.0f))
                    findViewById<ImageView>(R.id.iv_recently_talk).setImageResource(R.drawable.confidehome_zuijin)
                    findViewById<TextView>(R.id.iv_recently_title).setText(bean.head.title)
                    findViewById<TextView>(R.id.iv_recently_more).visibility = GONE
                }
                5->{
                    setPadding(0,RxImageTool.dip2px(30.0f),0,0)
                    findViewById<ImageView>(R.id.iv_recently_talk).setImageResource(R.drawable.confidehome_recommend)
                    findViewById<TextView>(R.id.iv_recently_title).setText(bean.head.title)
                    findViewById<TextView>(R.id.iv_recently_more).visibility = GONE
                }
                6->{
                    findViewById<ImageView>(R.id.iv_recently_talk).setImageResource(R.drawable.confidehome_listen)
                    findViewById<TextView>(R.id.iv_recently_title).setText(bean.head.title)
                    findViewById<TextView>(R.id.iv_recently_more).visibility = GONE
                }
            }
            // The subtitle is set for every type, including those whose label was just hidden.
            findViewById<TextView>(R.id.iv_recently_more).setText(bean.head.subTitle)
            findViewById<TextView>(R.id.iv_recently_more).setOnClickListener {
                // The listener captures this bean, so each initData call replaces it with the
                // current subLinkUrl.
                confideHomeEvent!!.recommendMoreClick(bean.head.subLinkUrl)
            }
        }
    }

}
