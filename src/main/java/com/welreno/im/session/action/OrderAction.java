package com.welreno.im.session.action;

import com.netease.nim.uikit.DeliveryListener;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.session.actions.BaseAction;

/**
 * The order action of a chat with an expert: the chat screen's listener shows the orders.
 */
public class OrderAction extends BaseAction {
    public OrderAction() {
        super(R.drawable.chatbar_colormore_order, R.string.input_panel_order);
    }

    @Override
    public void onClick() {
        if (DeliveryListener.getL() != null) {
            DeliveryListener.getL().showDingdan(getAccount());
        }
    }
}
