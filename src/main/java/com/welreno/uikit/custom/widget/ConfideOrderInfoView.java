/*
 * Renders a card summarising the current listen order in a P2P chat and routes taps on it. The
 * session-id constructor inflates the layout. setData then stores a DocInfo, sets text and
 * visibility from hasAvailableListenOrder, is_online and listenOrderCommentStatus, and attaches
 * the click listeners. Taps either call the session's handler from ActionHandlerStorage or open H5
 * pages for order details and comments. They can also send a go-online reminder as a NIM text
 * message, unless the cached last-send time says one was already sent.
 */
package com.welreno.uikit.custom.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.welreno.common.tools.RxImageTool;
import com.welreno.common.tools.ToastUtil;
import com.welreno.uikit.R;
import com.welreno.uikit.business.session.helper.MessageListPanelHelper;
import com.welreno.uikit.custom.bridge.ActionHandlerStorage;
import com.welreno.uikit.custom.bridge.IP2PCustomActionHandler;
import com.welreno.ydlcommon.h5.H5Params;
import com.welreno.ydlcommon.h5.NewH5Activity;
import com.welreno.ydlcommon.router.YdlCommonRouterManager;
import com.welreno.ydlcommon.tool.StringUtils;
import com.welreno.ydlcommon.utils.YDLCacheUtils;

public class ConfideOrderInfoView extends RelativeLayout {

    private Context mContext = null;
    private IP2PCustomActionHandler.DocInfo info = null;

    private TextView tv_status = null;
    private TextView tv_tips = null;
    private TextView tv_action = null;
    private TextView tv_order_info = null;
    private ImageView iv_call = null;
    private String mSessionId;

    /**
     * Leaves mContext, mSessionId and every child view null, because only the (Context, String)
     * constructor inflates the layout; setData needs that constructor.
     */
    public ConfideOrderInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConfideOrderInfoView(Context context, String sessionId) {
        super(context);
        mContext = context;
        mSessionId = sessionId;
        initView();
    }

    private void initView() {
        // Full width with 8dp side margins, applied before inflating so the card sits inset inside
        // its parent.
        LayoutParams param = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        param.leftMargin = RxImageTool.dp2px(8);
        param.rightMargin = RxImageTool.dp2px(8);
        this.setLayoutParams(param);
        View.inflate(mContext, R.layout.nim_chat_confide_order_info_view, this);
        this.setBackground(getResources().getDrawable(R.drawable.bg_im_confide_action));

        tv_status = (TextView) findViewById(R.id.tv_status);
        tv_tips = (TextView) findViewById(R.id.tv_tips);
        tv_action = (TextView) findViewById(R.id.tv_action);
        iv_call = (ImageView) findViewById(R.id.iv_call);
        tv_order_info = (TextView) findViewById(R.id.tv_order_info);
    }


    /**
     * Listeners read the info field when tapped, not when attached, so a later setData call also
     * changes what existing taps do.
     */
    public void setData(IP2PCustomActionHandler.DocInfo info) {
        this.info = info;
        updateUI();
        setClick();
    }

    private void updateUI() {
        // When neither branch matches (no active order and comment status not 1), the status, tips
        // and action views keep their layout defaults; only the order description is refreshed.
        if (info.hasAvailableListenOrder == 2) {
            // Example: a remaining time of "125" passes 125 to coverTime and displays as "2:5".
            tv_status.setText("剩余时间：" + coverTime(Integer.valueOf(info.listenOrderRemainTime)));
            tv_tips.setVisibility(View.GONE);
            tv_action.setVisibility(View.VISIBLE);
            iv_call.setVisibility(View.GONE);
            if (info.is_online == 3) {
                tv_action.setText("通话中");
                tv_action.setTextColor(getResources().getColor(R.color.color_FF6633));
            } else if (info.is_online == 4 || info.is_online == 1) {
                tv_action.setVisibility(View.GONE);
                iv_call.setVisibility(View.VISIBLE);
            } else if (info.is_online == 2) {
                tv_action.setText("喊TA上线");
                tv_action.setBackground(getResources().getDrawable(R.drawable.background_chat_confide_order_call_online));
                tv_action.setTextColor(getResources().getColor(R.color.color_1DA1F2));
            }
        } else {
            if (info.listenOrderCommentStatus == 1) {
                tv_status.setText("已结束");
                tv_action.setVisibility(View.VISIBLE);
                iv_call.setVisibility(View.GONE);
                tv_action.setBackground(getResources().getDrawable(R.drawable.background_chat_confide_order_action));
                tv_action.setTextColor(getResources().getColor(R.color.white));
                tv_action.setText("去评价");
                tv_tips.setVisibility(View.VISIBLE);
            }
        }
        tv_order_info.setText(info.listenOrderDesc);
    }


    void setClick() {
        iv_call.setOnClickListener(view -> {
            if (info.is_online == 1 || info.is_online == 4) {
                // Requires a handler registered under mSessionId, because getL returns null
                // otherwise.
                ActionHandlerStorage.getL(mSessionId).confide();
            }
        });
        // An ended order awaiting comment (comment status 1) shows "去评价": a tap only opens the comment page.
        tv_action.setOnClickListener(view -> {
            // These checks are separate ifs rather than else-if, but their conditions do not
            // overlap, so each tap takes at most one path. Example: comment status 0 with
            // is_online 2 sends the reminder; with is_online 3 it calls confide.
            if (info.listenOrderCommentStatus != 1 && info.is_online == 2){
                checkNeedSendMsg();
            }
            if (info.listenOrderCommentStatus != 1 && (info.is_online == 1 || info.is_online == 3 || info.is_online == 4)) {
                ActionHandlerStorage.getL(mSessionId).confide();
            }
            if (info.listenOrderCommentStatus == 1) {
                // This return only skips the comment page.
                if (TextUtils.isEmpty(info.listenOrderCommentUrl)) {
                    ToastUtil.toastShort("评价页面参数错误，请退出重试");
                    return;
                }
                H5Params h5Params = new H5Params(info.listenOrderCommentUrl, "评价");
                NewH5Activity.start(mContext, h5Params);
            }
        });
        // A tap elsewhere on the card opens the order-detail page, but only when listenOrderUrl is
        // non-empty.
        setOnClickListener(view -> {
            if (!TextUtils.isEmpty(info.listenOrderUrl)) {
                H5Params h5Params = new H5Params(info.listenOrderUrl, "订单详情");
                NewH5Activity.start(mContext, h5Params);
            }
        });
    }


    /**
     * Splits seconds into minutes and seconds without zero-padding. For example, 59 gives "0:59"
     * and 600 gives "10:0".
     */
    private String coverTime(int time) {
        return String.valueOf(time / 60) + ":" + time % 60;
    }


    private void checkNeedSendMsg() {
        // The cache key pairs the current user's uid, turned into a string by prefixing "", with
        // the counterpart's toUid, so the sent mark is tracked per user pair.
        String time = YDLCacheUtils.Companion.getSendMsgTime("" + YdlCommonRouterManager.INSTANCE.getYdlCommonRoute().getUid(),
                ActionHandlerStorage.getL(mSessionId).getInfo().toUid);
        // 根据上次留言时间判断是否已经留言
        if (StringUtils.compareTime(time)) {
            ToastUtil.toastShort("已留言");
        } else {
            String content = "老师好，我想找您倾诉，请尽快上线私聊我，我在等您";
            IMMessage message = MessageBuilder.createTextMessage(ActionHandlerStorage.getL(mSessionId).getInfo().toUid, SessionTypeEnum.P2P, content);
            // The false argument marks this as a fresh send, not a resend of an earlier message.
            NIMClient.getService(MsgService.class).sendMessage(message, false).setCallback(new RequestCallback<Void>() {

                @Override
                public void onSuccess(Void param) {
                    // The send time is stored only on success, so after a failed send the next tap
                    // tries again instead of toasting "已留言".
                    YDLCacheUtils.Companion.saveSendMsgTime("" + YdlCommonRouterManager.INSTANCE.getYdlCommonRoute().getUid(),
                            ActionHandlerStorage.getL(mSessionId).getInfo().toUid,
                            System.currentTimeMillis() + "");
                }

                @Override
                public void onFailed(int code) {
                    // 7101 means the sender is on the counterpart's blacklist, as the toast
                    // states. 404 is neither reported nor uploaded.
                    if (code == 7101) {
                        ToastUtil.toastShort("您已被对方拉黑!");
                    } else if (code != 404) {
                        // 送服务器监控  ,送去errorcode 给服务器
                        ActionHandlerStorage.getL(mSessionId).uploadSendMessageError(code);
                    }
                }

                @Override
                public void onException(Throwable exception) {
                }
            });
            // Added to the message list right after sendMessage, without waiting for the callback,
            // so the reminder appears at once even if sending later fails.
            MessageListPanelHelper.getInstance().notifyAddMessage(message);
        }
    }
}
