/*
 * Renders a red-packet chat message and, on tap, fetches that packet's detail to open the receive
 * screen. bindContentView reads the message's CustomAttachRedPacket, shows its title and caches
 * pocket_id in a field. onItemClick later uses that cached id, so a tap only works on a holder
 * that has already been bound. The detail request runs on an IO thread and its result is unwrapped
 * by RxUtils.resultData, then delivered on the main thread. There the screen is opened only when
 * the packet's uid matches the signed-in user.
 */
package com.welreno.im.session.viewholder;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.welreno.common.tools.LogUtil;
import com.welreno.im.R;
import com.welreno.im.bean.RedPacketDetailBean;
import com.welreno.im.bean.RedPacketDetailCmd;
import com.welreno.im.http.ImRetrofitApi;
import com.welreno.im.router.ImIn;
import com.welreno.im.session.extension.CustomAttachRedPacket;
import com.welreno.router.app.ReceiveRedPacketParam;
import com.welreno.router.user.UserResponse;
import com.welreno.ydlcommon.UserInfoCache;
import com.welreno.ydlcommon.http.RxUtils;
import com.welreno.ydlcommon.http.YdlRetrofitUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MsgViewHolderRedPacket extends MsgViewHolderBase {
    private View message_red_packet;
    private String title;
    /**
     * Set in bindContentView from the attachment and read by onItemClick; rebinding the holder to
     * another message overwrites it.
     */
    private String pocket_id;

    public MsgViewHolderRedPacket(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.ui_message_red_packet;
    }

    @Override
    public void inflateContentView() {
        message_red_packet = findViewById(R.id.message_red_packet);
    }

    @Override
    public void bindContentView() {//绑定数据
        CustomAttachRedPacket customAttachRedPacket;
        customAttachRedPacket = (CustomAttachRedPacket) message.getAttachment();
        pocket_id = customAttachRedPacket.getPocket_id();
        title = customAttachRedPacket.getTitle();

        // The title view is looked up inside the packet container on every bind rather than kept
        // in a field.
        TextView tv_title = message_red_packet.findViewById(R.id.packet_title);
        LogUtil.d("get title: " + title);
        tv_title.setText(title);
        hideItemBg();
    }

    @Override
    public void onItemClick() {//点击
        RedPacketDetailCmd cmd = new RedPacketDetailCmd(pocket_id);
        ImRetrofitApi.Companion.getImRetrofitApi()
                .redPacketDetail(YdlRetrofitUtils.getMaps(cmd))
                .subscribeOn(Schedulers.io())
                .compose(RxUtils.INSTANCE.resultData())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((RedPacketDetailBean resp) -> {
                    RedPacketDetailBean data = resp;
                    UserInfoCache.YDLUser user = UserInfoCache.getInstance().getUser(data.to_uid);

                    // The signed-in uid is turned into a String because data.uid is compared with
                    // equals; for any other uid the tap does nothing visible.
                    if (String.valueOf(ImIn.INSTANCE.getUserInfo().getUid()).equals(data.uid)) {

                        UserResponse.UserInfo userInfo = ImIn.INSTANCE.getUserInfo();
                        // The cast needs the holder's context to be an Activity. The parameter
                        // pairs the current user's nickname and head with the avatar and nickname
                        // cached for data.to_uid.
                        Intent intent = ImIn.INSTANCE.receiveRedPacketIntent((Activity) context, new ReceiveRedPacketParam(
                                data.status,
                                data.money,
                                userInfo.getNick_name(),
                                userInfo.getHead(),
                                user.getAvatar(),
                                user.getNickName(),
                                data.get_time
                        ));
                        context.startActivity(intent);
                    }
                }, (Throwable throwable) -> {
                    YdlRetrofitUtils.handleError(context, throwable);
                });
    }

    private void openHasOpened() {
    }

    private void openUnOpened() {

    }
}
