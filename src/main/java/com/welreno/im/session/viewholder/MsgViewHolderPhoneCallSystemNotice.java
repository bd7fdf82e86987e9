/*
 * Shows a chat notice whose wording depends on the attachment's msgType, and on tap sends a fixed
 * text message to the peer given by DeliveryListener.getL().getInfo().toUid. Type "1" uses the
 * invitation wording and the invite-time cache. Every other type, including null, uses the
 * leave-a-message wording and the send-message-time cache. bindContentView stores msgType in a
 * field that onItemClick reads, so a tap acts on the last bound message. A successful send records
 * the current time for the user pair, and StringUtils.compareTime on that record decides whether a
 * later tap sends again or only shows a toast.
 */
package com.welreno.im.session.viewholder;

import android.text.TextUtils;
import android.widget.TextView;

import com.netease.nim.uikit.DeliveryListener;
import com.netease.nim.uikit.MsgHelper;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.welreno.common.tools.ToastUtil;
import com.welreno.im.R;
import com.welreno.im.session.extension.CustomAttachmentPhoneCallSystemNotice;
import com.welreno.ydlcommon.router.YdlCommonRouterManager;
import com.welreno.ydlcommon.tool.StringUtils;
import com.welreno.ydlcommon.utils.YDLCacheUtils;

public class MsgViewHolderPhoneCallSystemNotice extends MsgViewHolderBase {
    private TextView tpisTv;
    private TextView clickTv;
    /**
     * Set only when the bound attachment is the phone-call notice type. Otherwise it keeps the
     * value from an earlier binding of this reused holder, or stays null, which falls into the
     * non-"1" branches.
     */
    private String msgType;

    public MsgViewHolderPhoneCallSystemNotice(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.ui_message_phone_call_system_notice;
    }

    @Override
    public void inflateContentView() {
        tpisTv = (TextView) view.findViewById(R.id.tv_msg_receive);
        clickTv = (TextView) view.findViewById(R.id.tv_click_msg);
    }

    @Override
    public void bindContentView() {
        IMMessage imMessage = message;
        MsgAttachment attachment = imMessage.getAttachment();
        if (attachment instanceof CustomAttachmentPhoneCallSystemNotice){
            CustomAttachmentPhoneCallSystemNotice callSystemNotice = (CustomAttachmentPhoneCallSystemNotice) attachment;
            msgType = callSystemNotice.getMsgType();
            if (TextUtils.equals("1",msgType)){
                tpisTv.setText("老师目前没有开通倾诉服务");
                clickTv.setText("邀请开通");
            }else{
                tpisTv.setText("老师现在不便聆听");
                clickTv.setText("给老师留言");
            }
        }
        // Avatar and bubble background are hidden for every message, whatever its attachment type,
        // so the notice shows without the usual avatar and bubble.
        hideHead();
        hideItemBg();
    }

    @Override
    public void onItemClick() {
        // The cache is keyed by the current user's uid, turned into a string, and the peer's uid.
        // The two msgType cases read separate records.
        String sendMsgTime;
        if (TextUtils.equals("1",msgType)){
            sendMsgTime = YDLCacheUtils.Companion.getInviteTime(""+YdlCommonRouterManager.INSTANCE.getYdlCommonRoute().getUid(),DeliveryListener.getL().getInfo().toUid);
        }else{
            sendMsgTime = YDLCacheUtils.Companion.getSendMsgTime(""+YdlCommonRouterManager.INSTANCE.getYdlCommonRoute().getUid(),DeliveryListener.getL().getInfo().toUid);
        }
        // When compareTime returns true, the tap only shows a toast saying the invite or message
        // was already sent, and nothing is sent.
        boolean compareTime = StringUtils.compareTime(sendMsgTime);
        if (compareTime){
            if (TextUtils.equals("1",msgType)){
                ToastUtil.toastShort("已邀请");
            }else{
                ToastUtil.toastShort("已留言");
            }
        }else {
            String str;
            if (TextUtils.equals("1",msgType)){
                str = "老师好，我想邀请您开通倾诉服务，您可以联系客服申请开通";
            }else{
                str = "老师好，我想找您倾诉，请尽快上线私聊我，我在等您";
            }
            // Both cases send a plain P2P text to the same peer uid the cache was read with.
            IMMessage  tip = MessageBuilder.createTextMessage(DeliveryListener.getL().getInfo().toUid, SessionTypeEnum.P2P, str);
            NIMClient.getService(MsgService.class).sendMessage(tip, false).setCallback(new RequestCallback<Void>() {
                @Override
                public void onSuccess(Void param) {
                    if (TextUtils.equals("1",msgType)){
                        // The timestamp is stored as a decimal string of epoch milliseconds, and
                        // only on success, so a failed send leaves the stored time unchanged.
                        YDLCacheUtils.Companion.saveInviteTime(""+YdlCommonRouterManager.INSTANCE.getYdlCommonRoute().getUid(),DeliveryListener.getL().getInfo().toUid,""+System.currentTimeMillis());
                    }else{
                        YDLCacheUtils.Companion.saveSendMsgTime(""+YdlCommonRouterManager.INSTANCE.getYdlCommonRoute().getUid(),DeliveryListener.getL().getInfo().toUid,""+System.currentTimeMillis());
                    }
                }

                @Override
                public void onFailed(int code) {
                    // Code 7101 gets its own toast, 404 is ignored, and every other failure code
                    // is passed to uploadSendMessageError.
                    if(code == 7101){
                        ToastUtil.toastShort("您已被对方拉黑!");
                    }else if(code != 404){

                        //当出现失败状态时，上传发送错误
                        DeliveryListener.getL().uploadSendMessageError(code);

                    }
                }

                @Override
                public void onException(Throwable exception) {
                }
            });
            // Runs right after sendMessage, before the callback reports the outcome, so it runs
            // for every tap that sends, whether or not the send later succeeds.
            MsgHelper.onMsgSend(tip);
        }
    }
}
