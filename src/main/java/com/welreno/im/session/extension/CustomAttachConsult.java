/*
 * A consult card with a title and a URL. parseData and packData use the keys "title" and "url" in
 * both directions, so a packed card parses back to the same values.
 */
package com.welreno.im.session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * 咨询卡片：标题和网址
 */
public class CustomAttachConsult extends CustomAttachment {
    private String title;
    private String url;

    public CustomAttachConsult() {
        super(CustomAttachmentType.CONSULT);
    }

    @Override
    public void parseData(JSONObject data) {
        title = data.getString("title");
        url = data.getString("url");
    }

    @Override
    public JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("title", title);
        data.put("url", url);
        return data;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
