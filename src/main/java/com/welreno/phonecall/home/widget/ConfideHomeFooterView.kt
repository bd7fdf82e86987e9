package com.welreno.phonecall.home.widget

import android.content.Context
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.welreno.phonecall.R
import com.welreno.phonecall.home.event.IConfideHomeEvent

class ConfideHomeFooterView: RelativeLayout {

    constructor(mContext: Context, confideHomeEvent: IConfideHomeEvent) : super(mContext) {
        this.mContext = mContext
        // The handler is assigned before initView, so the footer listener always has a handler to
        // call.
        this.confideHomeEvent = confideHomeEvent
        this.initView()
    }

    lateinit var mContext: Context

    lateinit var confideHomeEvent: IConfideHomeEvent

    private fun initView() {
        val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        inflate(context,R.layout.confidehome_footer,this)
        findViewById<TextView>(R.id.tv_footer).setOnClickListener {
            confideHomeEvent.consultantMoreClick("app://listen/list")
        }
        layoutParams = params
    }
}
