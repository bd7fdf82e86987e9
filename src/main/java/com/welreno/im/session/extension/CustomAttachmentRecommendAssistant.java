/*
 * Recommended-assistant attachment of type code 8 carrying a receiver id, an image, a name, a user
 * type and a title, each under its own JSON key. Values arrive only through parseData, and
 * packData writes them back unchanged.
 */
package com.welreno.im.session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * 推荐助理
 */
public class CustomAttachmentRecommendAssistant extends CustomAttachment {

    /**
     * The receiver id uses the key "to_uid" and is exposed through getTouid.
     */
    private static final String KEY_TOUID = "to_uid";
    private static final String KEY_IMG = "img";
    private static final String KEY_NAME = "name";
    private static final String KEY_USER_TYPE = "user_type";
    private static final String KEY_TITLE = "title";


    private String to_uid;
    private String img;
    private String name;
    private String user_type;
    private String title;


    public CustomAttachmentRecommendAssistant() {
        super(8);
    }


    /**
     * No field here has a default, so any field whose key is missing is null, and packData then
     * puts that null back under the same key.
     */
    @Override
    public void parseData(JSONObject data) {
        this.to_uid = data.getString(KEY_TOUID);
        this.img = data.getString(KEY_IMG);
        this.name = data.getString(KEY_NAME);
        this.user_type = data.getString(KEY_USER_TYPE);
        this.title = data.getString(KEY_TITLE);
    }

    @Override
    public JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put(KEY_TOUID, to_uid);
        data.put(KEY_IMG, img);
        data.put(KEY_NAME, name);
        data.put(KEY_USER_TYPE, user_type);
        data.put(KEY_TITLE, title);
        return data;
    }


    public String getTouid() {
        return to_uid;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getUser_type() {
        return user_type;
    }

    public String getTitle() {
        return title;
    }

}
