/*
 * Shows a summary card for a listen order that updates from a DocInfo and sets up click actions
 * for it. setData stores the info, then updateUI fills the status, action and tips views, and
 * setClick attaches the handlers. All of these read the shared info field when they run. Depending
 * on the order state and is_online, a click either calls DeliveryListener.getL().confide(), sends
 * a one-time text message, or opens an H5 page for the comment URL or the order URL.
 */
package com.netease.nim.uikit.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import com.netease.nim.uikit.DeliveryListener
import com.netease.nim.uikit.MsgHelper
import com.netease.nim.uikit.R
import com.netease.nim.uikit.session.activity.ChatUI
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.welreno.common.tools.RxImageTool
import com.welreno.common.tools.ToastUtil
import com.welreno.ydlcommon.h5.H5Params
import com.welreno.ydlcommon.h5.NewH5Activity
import com.welreno.ydlcommon.router.YdlCommonRouterManager
import com.welreno.ydlcommon.tool.StringUtils
import com.welreno.ydlcommon.utils.YDLCacheUtils
import kotlinx.android.synthetic.main.nim_chat_confide_order_info_view.view.*

class ConfideOrderInfoView : RelativeLayout {

    private lateinit var mContext: Context
    // Stays null until setData runs. Before that, the click handlers see null, so none of their
    // conditions match and clicks do nothing.
    private var info: ChatUI.P2PMoreListener.DocInfo? = null

    constructor(context: Context) : super(context) {
        mContext = context
        initView()
    }


    // Sets match-width layout params with 8dp side margins on this view, then inflates the layout
    // into itself. This gives the synthetic view references below something to bind to.
    private fun initView() {
        val paramsContainer = RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        paramsContainer.leftMargin = RxImageTool.dp2px(8f)
        paramsContainer.rightMargin = RxImageTool.dp2px(8f)
        layoutParams = paramsContainer
        View.inflate(mContext, R.layout.nim_chat_confide_order_info_view, this)
        background = resources.getDrawable(R.drawable.bg_im_confide_action)
    }

    // updateUI must run after the field is assigned because it reads info. Each call replaces the
    // earlier listeners instead of adding to them.
    fun setData(info: ChatUI.P2PMoreListener.DocInfo) {
        this.info = info
        updateUI()
        setClick()
    }


    @SuppressLint("SetTextI18n")
    private fun updateUI() {
        info?.let {
            // If the order is neither hasAvailableListenOrder 2 nor listenOrderCommentStatus 1,
            // only tv_order_info is updated. Status, action and tips keep whatever the layout or
            // an earlier call left in them.
            if (it.hasAvailableListenOrder == 2) {
                tv_status.text = "剩余时间：${coverTime(it.listenOrderRemainTime!!.toInt())}"
                tv_tips.visibility = View.GONE
                tv_action.visibility = View.VISIBLE
                iv_call.visibility = View.GONE
                // An is_online value other than 1, 2, 3 or 4 leaves tv_action visible with its
                // earlier text and style.
                if (info?.is_online == 3) {
                    tv_action.text = "通话中"
                    tv_action.setTextColor(resources.getColor(R.color.color_FF6633))
                } else if (info?.is_online == 4 || info?.is_online == 1) {
                    tv_action.visibility = View.GONE
                    iv_call.visibility = View.VISIBLE
                } else if (info?.is_online == 2) {
                    tv_action.text = "喊TA上线"
                    tv_action.background = resources.getDrawable(R.drawable.background_chat_confide_order_call_online)
                    tv_action.setTextColor(resources.getColor(R.color.color_1DA1F2))
                }
            } else if (it.listenOrderCommentStatus == 1) {
                tv_status.text = "已结束"
                tv_action.visibility = View.VISIBLE
                iv_call.visibility = View.GONE
                tv_action.background = resources.getDrawable(R.drawable.background_chat_confide_order_action)
                tv_action.setTextColor(resources.getColor(R.color.white))
                tv_action.text = "去评价"
                tv_tips.visibility = View.VISIBLE
            }
            // Runs in every branch, including when neither condition above matched.
            tv_order_info.text = it.listenOrderDesc
        }

    }

    fun setClick() {
        iv_call.setOnClickListener {
            // Calls confide only for is_online 1 or 4, the same values for which updateUI shows
            // iv_call.
            if (info?.is_online == 1 || info?.is_online == 4) {
                DeliveryListener.getL().confide()
            }
        }

        // These checks follow updateUI: the is_online actions apply only while
        // hasAvailableListenOrder is 2, otherwise a comment-status-1 order opens the review page.
        tv_action.setOnClickListener {
            // The send step for is_online 2 is separate from the if/else-if that follows, so both
            // can be checked on the same click.
            if (info?.hasAvailableListenOrder == 2 && info?.is_online == 2) {
                checkNeedSendMsg()
            }
            if (info?.hasAvailableListenOrder == 2 && (info?.is_online == 1 || info?.is_online == 3)) {
                DeliveryListener.getL().confide()
            }else if(info?.hasAvailableListenOrder == 2 && info?.is_online == 4) {
                DeliveryListener.getL().confide()
            }
            if (info?.hasAvailableListenOrder != 2 && info?.listenOrderCommentStatus == 1) {
                if (TextUtils.isEmpty(info?.listenOrderCommentUrl)) {
                    ToastUtil.toastShort("评价页面参数错误，请退出重试")
                } else {
                    val params = H5Params(info!!.listenOrderCommentUrl!!, "评价")
                    NewH5Activity.start(mContext, params)
                }
            }
        }

        // A click on the card body opens the order details only when listenOrderUrl is non-empty.
        // Otherwise it does nothing.
        this.setOnClickListener {
            if (!TextUtils.isEmpty(info?.listenOrderUrl)) {
                val params = H5Params(info!!.listenOrderUrl!!, "订单详情")
                NewH5Activity.start(mContext, params)
            }
        }
    }

    // Converts seconds to minutes:seconds without zero padding. For example, 125 becomes 2 and 5,
    // giving "2:5".
    private fun coverTime(time: Int): String {
        val str_Minute = (time / 60).toString() + ""
        val str_Second = (time % 60).toString() + ""
        return "$str_Minute:$str_Second"
    }

    // 检查是否需要发送消息
    private fun checkNeedSendMsg() {
        // Reads the last send time, keyed by the current user's uid and the chat target's toUid.
        // When StringUtils.compareTime returns true, the toast is shown and no message is sent.
        val lastSendMillis = YDLCacheUtils.getSendMsgTime("" + YdlCommonRouterManager.getYdlCommonRoute().getUid(), DeliveryListener.getL().info.toUid)
        if (StringUtils.compareTime(lastSendMillis)) {
            ToastUtil.toastShort("已留言")
            return
        }
        val content = "老师好，我想找您倾诉，请尽快上线私聊我，我在等您"
        val message = MessageBuilder.createTextMessage(DeliveryListener.getL().info.toUid, SessionTypeEnum.P2P, content)

        NIMClient.getService(MsgService::class.java).sendMessage(message, false).setCallback(object : RequestCallback<Void> {
            override fun onSuccess(aVoid: Void?) {
                // The timestamp is saved only on success, so a failed send leaves the previous
                // time in place and allows another attempt.
                YDLCacheUtils.saveSendMsgTime("" + YdlCommonRouterManager.getYdlCommonRoute().getUid(), DeliveryListener.getL().info.toUid, "" + System.currentTimeMillis())
            }

            override fun onFailed(i: Int) {
                // 7101 shows a toast and 404 returns silently. Both skip the error upload that
                // every other failure code reaches.
                if (i == 7101) {
                    ToastUtil.toastShort("您已被对方拉黑!")
                    return
                } else if (i == 404) {
                    return
                }
                DeliveryListener.getL().uploadSendMessageError(i)
            }

            override fun onException(throwable: Throwable) {

            }
        })
        // Runs right after sendMessage is called, without waiting for the callback, so it runs
        // whether the send later succeeds or fails.
        MsgHelper.onMsgSend(message)
    }

}
