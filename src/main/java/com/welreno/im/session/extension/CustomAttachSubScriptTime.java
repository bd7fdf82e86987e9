/*
 * Holds a single title string as an attachment of type code 16 and copies it to and from the JSON
 * key "title"; with the no-argument constructor the title stays null until parseData fills it.
 */
package com.welreno.im.session.extension;

import com.alibaba.fastjson.JSONObject;

public class CustomAttachSubScriptTime extends CustomAttachment {
    private String title;
    private String TITLE = "title";

    public CustomAttachSubScriptTime(){
        super(16);
    }

    public CustomAttachSubScriptTime(String title){
        super(16);
        this.title = title;
    }

    @Override
    public void parseData(JSONObject data) {
        this.title = data.getString(TITLE);
    }

    @Override
    public JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put(TITLE,title);
        return data;
    }
}
