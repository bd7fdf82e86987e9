/*
 * Input panel action with an audio-call icon and the confide label. A click records a
 * "messageClick" event naming the button, then calls confide on the object from
 * DeliveryListener.getL().
 */
package com.netease.nim.uikit.session.actions;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.netease.nim.uikit.DeliveryListener;
import com.netease.nim.uikit.R;

import org.json.JSONObject;

public class PhoneConfideAction extends BaseAction {
    public static ChangeQuickRedirect changeQuickRedirect;

    public PhoneConfideAction() {
        super(R.drawable.chatbar_colormore_audiocall, R.string.input_panel_confide);
    }

    @Override
    public void onClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2902, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Any exception while building or sending the event is printed and does not stop the
        // confide call. That call runs only when the listener object exists.
        try {
            JSONObject jsb = new JSONObject();
            jsb.put("button_name", "电话倾诉");
            DeliveryListener.getL().buryPoint("messageClick",jsb);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(DeliveryListener.getL()!=null){
            DeliveryListener.getL().confide();
        }

    }
}
