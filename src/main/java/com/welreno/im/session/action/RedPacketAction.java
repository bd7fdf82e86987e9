package com.welreno.im.session.action;

import com.netease.nim.uikit.DeliveryListener;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.session.actions.BaseAction;

/**
 * The red packet action of a chat with an expert: the chat screen's listener opens the red packet screen.
 */
public class RedPacketAction extends BaseAction {
    public RedPacketAction() {
        super(R.drawable.img_hb, R.string.input_panel_red_packet);
    }

    @Override
    public void onClick() {
        if (DeliveryListener.getL() != null) {
            DeliveryListener.getL().sendRedPacket(getActivity());
        }
    }
}
