/*
 * Renders a payment-request message from its attachment's title, amount and paid flag, and on tap
 * opens the H5 receipt page for the attachment's order id. bindContentView keeps the order id in a
 * field so that onItemClick can build the URL later.
 */
package com.welreno.im.session.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.welreno.im.R;
import com.welreno.im.session.extension.CustomAttachReceivedMoney;
import com.welreno.ydlcommon.h5.H5Params;
import com.welreno.ydlcommon.h5.NewH5Activity;
import com.welreno.ydlcommon.router.YdlCommonOut;

public class MsgViewHolderReceivedMoney extends MsgViewHolderBase {

    private View message_received;
    private TextView tit;
    private TextView content;
    private ImageView img;
    private String orderid;
    private String num;
    private String title;
    private int orPay;
    public MsgViewHolderReceivedMoney(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindContentView() {
        // The attachment is cast without a type check, so this holder must only be bound to
        // messages that carry this attachment type.
        CustomAttachReceivedMoney attachReceivedMoney = (CustomAttachReceivedMoney)message.getAttachment();
        orderid = attachReceivedMoney.getOrderId();
        num = attachReceivedMoney.getNum();
        title = attachReceivedMoney.getTitle();
        orPay = attachReceivedMoney.getOrPay();
        num = attachReceivedMoney.getNum();
        if(title != null){
            tit .setText(title);
        }
       // An orPay of 1 shows the paid text and icon, and any other value, including 0, shows the
       // amount still due. A null amount leaves the earlier text in place, but the icon is updated
       // either way.
       if(orPay == 1){
           if(num != null){
               content.setText("您支付了"+num+"元");
           }
           img.setImageDrawable(view.getResources().getDrawable(R.mipmap.zhifu));
       }else{
           if(num != null){
               content.setText("您需要支付"+num+"元");
           }
           img.setImageDrawable(view.getResources().getDrawable(R.mipmap.weifu));
       }
        hideItemBg();
    }

    @Override
    public int getContentResId() {
        return R.layout.ui_message_received_money;
    }

    @Override
    public void inflateContentView() {
        message_received = (View) findViewById(R.id.message_received);
        tit = (TextView) findViewById(R.id.packet_title);
        content = (TextView) findViewById(R.id.text_content);
        img = (ImageView) findViewById(R.id.packte_im);

    }

    @Override
    public void onItemClick() {
        // For order id 42 the page is the H5 host followed by receipt/order?oid=42.
        NewH5Activity.start(
                view.getContext(),
                new H5Params(YdlCommonOut.Companion.getAPI_HOST_H5()+"receipt/order?oid="+orderid, null)
        );
    }
}
