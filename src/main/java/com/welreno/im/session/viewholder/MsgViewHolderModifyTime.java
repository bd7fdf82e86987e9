/*
 * Shows the appointment-time-change notice for CustomAttachModifyTime messages and opens the
 * change page on tap. getContentResId picks separate layouts for received and sent messages, and
 * both must contain the tv_title view that inflateContentView looks up. bindContentView caches the
 * page link, dsmId and title from the attachment and sets the title, and onItemClick builds the
 * link from those cached values.
 */
package com.welreno.im.session.viewholder;

import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.welreno.im.R;
import com.welreno.im.session.extension.CustomAttachModifyTime;
import com.welreno.ydlcommon.h5.H5Params;
import com.welreno.ydlcommon.h5.NewH5Activity;

public class MsgViewHolderModifyTime extends MsgViewHolderBase {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView tvTitle;
    private String userUrl;
    private int dsmId;
    private String title;

    public MsgViewHolderModifyTime(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9347, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        } else {
            return this.isReceivedMessage() ? R.layout.ui_message_modify_time_rec : R.layout.ui_message_modify_time;
        }
    }

    @Override
    public void inflateContentView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9348, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        tvTitle = view.findViewById(R.id.tv_title);
    }

    @Override
    public void bindContentView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9349, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        MsgAttachment attachment = message.getAttachment();
        // Attachments of any other type are skipped, leaving the cached values from the last bind
        // in place; the background is hidden either way.
        if (attachment instanceof CustomAttachModifyTime) {
            userUrl = ((CustomAttachModifyTime) attachment).getUserUrl();
            dsmId = ((CustomAttachModifyTime) attachment).getDsmId();
            title = ((CustomAttachModifyTime) attachment).getTitle();
            tvTitle.setText(title);
        }
        hideItemBg();
    }

    @Override
    public void onItemClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9350, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // No separator is inserted before dsmId, so userUrl must already end with ? or &: userUrl
        // page? with dsmId 7 yields page?dsmId=7. The second H5Params argument is the fixed string
        // 预约时间修改.
        NewH5Activity.start(context, new H5Params(userUrl + "dsmId=" + dsmId, "预约时间修改"));
    }
}
