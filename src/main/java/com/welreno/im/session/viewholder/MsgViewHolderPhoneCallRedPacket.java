/*
 * Shows a red-packet card for CustomAttachmentPhoneCallRedPacket messages. inflateContentView
 * caches the title, money and type TextViews. bindContentView copies the attachment's title,
 * amount and type strings into both the fields and the views, and onItemClick opens the cached url
 * in the in-app web page with the string 评价. Unlike the notice holders, it leaves the item
 * background in place.
 */
package com.welreno.im.session.viewholder;

import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.welreno.im.R;
import com.welreno.im.session.extension.CustomAttachmentPhoneCallRedPacket;
import com.welreno.ydlcommon.h5.H5Params;
import com.welreno.ydlcommon.h5.NewH5Activity;

public class MsgViewHolderPhoneCallRedPacket extends MsgViewHolderBase {

    public static ChangeQuickRedirect changeQuickRedirect;
    private String title;
    /**
     * Amount kept as the string the attachment supplies, and shown without formatting.
     */
    private String money;
    private String type;
    private TextView titleTv;
    private TextView moneyTv;
    private TextView typeTv;
    private String url;

    public MsgViewHolderPhoneCallRedPacket(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }


    @Override
    public int getContentResId() {
        return R.layout.ui_message_phone_call_red_packet;
    }

    @Override
    public void inflateContentView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9353, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        titleTv = view.findViewById(R.id.tv_title);
        moneyTv = view.findViewById(R.id.tv_money);
        typeTv = view.findViewById(R.id.tv_type);
    }

    @Override
    public void bindContentView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9354, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        MsgAttachment attachment = message.getAttachment();
        // Only a CustomAttachmentPhoneCallRedPacket attachment updates the fields and views. Any
        // other type leaves the values from the previous bind, including the url that onItemClick
        // still uses.
        if (attachment instanceof CustomAttachmentPhoneCallRedPacket) {
            url = ((CustomAttachmentPhoneCallRedPacket) attachment).getUrl();
            money = ((CustomAttachmentPhoneCallRedPacket) attachment).getMoeny();
            title = ((CustomAttachmentPhoneCallRedPacket) attachment).getTitle();
            type = ((CustomAttachmentPhoneCallRedPacket) attachment).getTypeRedPacket();
            titleTv.setText(title);
            moneyTv.setText(money);
            typeTv.setText(type);
        }
    }

    @Override
    public void onItemClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9355, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // url is whatever the last successful bind stored, or null if no bind has happened yet.
        NewH5Activity.start(context,new H5Params(url,"评价"));
    }
}
