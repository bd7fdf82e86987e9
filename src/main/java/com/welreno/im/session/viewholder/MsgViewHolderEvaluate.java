/*
 * Backs the evaluation card for CustomAttachmentEvaluate messages, using the shared
 * ui_p2p_evaluate layout. bindContentView only copies the attachment's user_url, doc_url and
 * orderid into fields and sets no text, so the card shows whatever the layout itself defines.
 * onItemClick then opens the user link, with the order id appended, in the in-app web page. The
 * click therefore depends on an earlier bind to the same message.
 */
package com.welreno.im.session.viewholder;

import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.welreno.im.R;
import com.welreno.im.session.extension.CustomAttachmentEvaluate;
import com.welreno.ydlcommon.h5.H5Params;
import com.welreno.ydlcommon.h5.NewH5Activity;

public class MsgViewHolderEvaluate extends MsgViewHolderBase {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView check;
    private TextView tv_title;
    private TextView tv_flag;
    private String user_url, doc_url, orderid;

    public MsgViewHolderEvaluate(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.ui_p2p_evaluate;
    }

    @Override
    public void inflateContentView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9344, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        tv_title = view.findViewById(R.id.evaluate_title);
        tv_flag = view.findViewById(R.id.tv_flag);
        check = view.findViewById(R.id.check);
    }

    @Override
    public void bindContentView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9345, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        MsgAttachment attachment = message.getAttachment();
        CustomAttachmentEvaluate customAttachmentEvaluate = (CustomAttachmentEvaluate) attachment;
        user_url = customAttachmentEvaluate.getUser_url();
        doc_url = customAttachmentEvaluate.getDoc_url();
        orderid = customAttachmentEvaluate.getOrderid();
    }

    @Override
    public void onItemClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9346, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The query is built by plain concatenation: user_url page and orderid 42 give
        // page?orderid=42. So user_url must not already carry a query string, and a null orderid
        // becomes the literal text null.
        NewH5Activity.start(view.getContext(), new H5Params(user_url+"?orderid="+orderid, null));
    }
}
