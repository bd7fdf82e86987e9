/*
 * A card for changing an appointment time. It is built either from an H5 bridge command's params
 * or, through the parser, from message JSON. The fields round-trip under the keys "dsmId", "title"
 * and "user_url". Note that userUrl is stored under the snake_case key.
 */
package com.welreno.im.session.extension;

import com.alibaba.fastjson.JSONObject;
import com.welreno.ydlcommon.h5.H5JsBean;

/**
 * 修改预约时间的卡片
 */
public class CustomAttachModifyTime extends CustomAttachment {
    private int dsmId;
    private String title;
    private String userUrl;

    public CustomAttachModifyTime() {
        super(CustomAttachmentType.MODIFY_TIME);
    }

    public CustomAttachModifyTime(H5JsBean.H5JsCmd.Params params) {
        // Calling this() first sets the MODIFY_TIME type, so a card built from H5 params gets the
        // same type as a parsed one.
        this();
        dsmId = params.getDsmId();
        title = params.getTitle();
        userUrl = params.getUser_url();
    }

    @Override
    public void parseData(JSONObject data) {
        // getIntValue returns 0 when "dsmId" is missing, so a card without an id reads as dsmId 0.
        dsmId = data.getIntValue("dsmId");
        title = data.getString("title");
        userUrl = data.getString("user_url");
    }

    @Override
    public JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("dsmId", dsmId);
        data.put("title", title);
        data.put("user_url", userUrl);
        return data;
    }

    public int getDsmId() {
        return dsmId;
    }

    public String getTitle() {
        return title;
    }

    public String getUserUrl() {
        return userUrl;
    }
}
