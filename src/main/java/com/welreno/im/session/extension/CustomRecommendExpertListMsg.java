/*
 * Carries a list of RecommendExpertBean objects plus an integer message type as a custom
 * attachment whose type code is 25, passed to the superclass. packData writes both values into a
 * JSONObject under two fixed keys, and parseData reads them back from the same keys.
 */
package com.welreno.im.session.extension;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.welreno.uikit.custom.http.response.RecommendExpertBean;

import java.util.ArrayList;

public class CustomRecommendExpertListMsg extends CustomAttachment {

    private static final String RECOMMEND_EXPERT_LIST = "recommend_expert_list";
    private static final String RECOMMEND_EXPERT_LIST_TYPE = "recommend_expert_list_type";

    private ArrayList<RecommendExpertBean> list = null ;

    private int messageType = 0 ;

    /**
     * The no-argument constructor leaves list null and messageType 0 until parseData fills them.
     */
    public CustomRecommendExpertListMsg() {
        super(25);
    }

    public CustomRecommendExpertListMsg(ArrayList<RecommendExpertBean> list,int messageType) {
        super(25);
        this.list = list ;
        this.messageType = messageType ;
    }

    @Override
    public void parseData(JSONObject data) {
        list =  (ArrayList<RecommendExpertBean>)JSON.parseArray(data.getString(RECOMMEND_EXPERT_LIST),RecommendExpertBean.class);
        // packData stores messageType as a number, which getString returns as text (3 becomes "3")
        // for parseInt to read back. A missing key gives null, and parseInt then throws
        // NumberFormatException.
        messageType = Integer.parseInt(data.getString(RECOMMEND_EXPERT_LIST_TYPE));
    }

    @Override
    public JSONObject packData() {
        JSONObject data = new JSONObject() ;
        data.put(RECOMMEND_EXPERT_LIST,list);
        data.put(RECOMMEND_EXPERT_LIST_TYPE,messageType);
        return data;
    }

    public ArrayList<RecommendExpertBean> getList() {
        return list;
    }

    public int getMessageType() {
        return messageType;
    }
}
