/*
 * Renders a status notice from either of two attachment types and colors the first occurrence of
 * the two-character word 收款 in its text. On tap it opens the H5 receipt page for the notice's
 * order id. Both attachment types are handled the same way: each supplies an order id and the
 * display text. The order id is kept in a field between binding and tapping.
 */
package com.welreno.im.session.viewholder;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.welreno.im.R;
import com.welreno.im.session.extension.CustomAttachmentReceivedSuccess;
import com.welreno.im.session.extension.CustomAttachmentReceivedTimeout;
import com.welreno.ydlcommon.h5.H5Params;
import com.welreno.ydlcommon.h5.NewH5Activity;
import com.welreno.ydlcommon.router.YdlCommonOut;

/**
 * 收款状态消息
 */

public class MsgViewHolderReceivedStatus extends MsgViewHolderBase {
    private TextView message_receive_tv;
    private String from_content;
    private String touid;
    private String from_uid;
    private String orderid;
    public MsgViewHolderReceivedStatus(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindContentView() {
        if(message.getAttachment()instanceof CustomAttachmentReceivedSuccess){
            CustomAttachmentReceivedSuccess redpack_status = (CustomAttachmentReceivedSuccess)message.getAttachment();

            orderid = redpack_status.getOrderid();
            from_content = redpack_status.getFrom_content();

            // indexOf gives the start of the first 收款, and the span covers that character and the
            // next, which is exactly the two characters of the word. For text 对方已收款 the index is
            // 3, so the span runs from 3 to 5.
            int index = from_content.indexOf("收款");
            SpannableStringBuilder builder = new SpannableStringBuilder(from_content);
            // Opaque ARGB color.
            ForegroundColorSpan foregroundSpan = new ForegroundColorSpan(0xff3e82f7);
            builder.setSpan(foregroundSpan, index, index + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            message_receive_tv .setText(builder);
        }else if(message.getAttachment()instanceof CustomAttachmentReceivedTimeout){
            CustomAttachmentReceivedTimeout send_status = (CustomAttachmentReceivedTimeout)message.getAttachment();


            orderid = send_status .getOrderid();
            from_content = send_status .getFrom_content();

            int index = from_content.indexOf("收款");
            SpannableStringBuilder builder = new SpannableStringBuilder(from_content);
            ForegroundColorSpan foregroundSpan = new ForegroundColorSpan(0xff3e82f7);
            builder.setSpan(foregroundSpan, index, index + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            message_receive_tv .setText(builder);
        }
        // If the attachment is neither type, the text view and orderid keep what they held from
        // the previous binding of this holder. Only the background and avatar are hidden.
        hideItemBg();
        hideHead();
    }

    @Override
    public int getContentResId() {
        return R.layout.ui_message_received_status;
    }

    @Override
    public void inflateContentView() {
        message_receive_tv = (TextView) findViewById(R.id.message_receive_tv);

    }

    @Override
    public void onItemClick() {
        // Opens the same receipt page as the payment-request message, using the order id saved by
        // the last binding.
        NewH5Activity.start(
                view.getContext(),
                new H5Params(YdlCommonOut.Companion.getAPI_HOST_H5()+"receipt/order?oid="+orderid, null)
        );
    }
}
