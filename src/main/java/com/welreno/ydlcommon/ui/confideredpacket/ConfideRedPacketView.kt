/*
 * A banner that fetches the largest available confide coupon amount and shows it as a red-packet
 * message. It hides itself on error, on an empty amount or on an amount of zero or less. Callers
 * choose the tap action with setNot, setConfide or setExpertInfo, register callbacks, and then
 * call initData with the visibility to use once data arrives. A tap runs the chosen action and
 * then hides the banner; the close icon only hides it.
 */
package com.welreno.ydlcommon.ui.confideredpacket

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import com.obtenia.ydl_router.manager.YDLRouterManager
import com.welreno.ydlcommon.R
import com.welreno.ydlcommon.http.RxUtils
import com.welreno.ydlcommon.http.ThrowableConsumer
import com.welreno.ydlcommon.ui.confideredpacket.http.ConfideRedPacketHttpImpl
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.confide_redpacket_view.view.*

class ConfideRedPacketView : RelativeLayout {
    // The visibility passed to initData; setData applies it only when the fetched amount is
    // positive.
    private var redPacketVisible: Int = 0
    private var onDataRequestFinishedListener: OnDataRequestFinishedListener? = null
    private var mRedPacketCallBack : RedPacketCallBack ?= null

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initView()
    }

    companion object {
        const val JUMP_NOT: Int = 0
        const val JUMP_CONFIDE_HOME = 1
        const val JUMP_EXPERT_INFO = 2
    }

    // Holds one of the JUMP_ constants and defaults to JUMP_NOT, so until a setter is called a tap
    // only hides the view.
    private var jumpType: Int = 0

    private fun initView() {
        View.inflate(context, R.layout.confide_redpacket_view, this)
        setOnClickListener {
            when (jumpType) {
                JUMP_NOT -> {
                }
                JUMP_CONFIDE_HOME -> {
                    YDLRouterManager.router("ydl-user://confide/home")
                }
                JUMP_EXPERT_INFO -> {
                    // With no callback registered, nothing is opened, but the view is still hidden
                    // below.
                    if (mRedPacketCallBack != null){
                        mRedPacketCallBack!!.jumpExpertInfo()
                    }
                }
            }
            visibility = View.GONE
        }
        imgClose.setOnClickListener {
            visibility = View.GONE
        }

    }

    fun initData(visible: Int) {
        redPacketVisible = visible
        // Sends RedListParam(3) and drops null results. Results are handled on the main thread
        // because setData changes views, and any error hides the banner.
        ConfideRedPacketHttpImpl.instance
            .getCouponMax(RedListParam(3))
            .compose(RxUtils.resultJavaData())
            .map { it }
            .filter { it != null }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                           setData(it)
            }, object : ThrowableConsumer() {
                override fun accept(msg: String) {
                    visibility = View.GONE
                }
            })

    }

    fun setNot() {
        jumpType = JUMP_NOT
    }

    fun setConfide() {
        jumpType = JUMP_CONFIDE_HOME
    }

    fun setExpertInfo() {
        jumpType = JUMP_EXPERT_INFO
    }


    private fun setData(couponMax: String) {
        if (TextUtils.isEmpty(couponMax)){
            visibility = View.GONE
        }else {
            // Parses through Float so decimal strings work: "12.8" becomes 12, and "0.5" becomes
            // 0, which hides the view.
            val couponMax1: Int = couponMax.toFloat().toInt()
            visibility = if (couponMax1 <= 0) View.GONE else View.VISIBLE
            // This overwrites the line above, so the final visibility is redPacketVisible unless
            // the check below sets GONE.
            visibility = redPacketVisible
            if (couponMax1 <= 0) {
                visibility = View.GONE
            }
            val sb = StringBuffer()
            sb.append("您有").append(couponMax1).append("元的倾诉红包，倾诉享")
            tvMsg.text = sb.toString()
            // The listener gets the truncated amount even when it is zero or negative and the view
            // is hidden.
            if (onDataRequestFinishedListener != null) {
                onDataRequestFinishedListener!!.onDataRequestFinishedListener(couponMax1)
            }
        }
    }

    fun setCloseHide() {
        imgClose.visibility = View.GONE
    }

    fun setRedPacketCallBack(mRedPacketCallBack: RedPacketCallBack){
        this.mRedPacketCallBack = mRedPacketCallBack
    }

    interface RedPacketCallBack{
        fun jumpExpertInfo()
    }

    interface OnDataRequestFinishedListener {
        fun onDataRequestFinishedListener(max: Int)
    }

    fun setOnDataRequestFinishedListener(onDataRequestFinishedListener: OnDataRequestFinishedListener) {
        this.onDataRequestFinishedListener = onDataRequestFinishedListener
    }


}
