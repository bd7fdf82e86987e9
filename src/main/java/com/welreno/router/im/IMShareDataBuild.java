/*
 * Gson data holder for the voice-call payload carried in IM messages; Gson fills the public
 * fields, and @SerializedName lets several fields accept either a camelCase or a snake_case key
 * while writing the first name when serialized.
 */
package com.welreno.router.im;

import com.google.gson.annotations.SerializedName;

/**
 * @Description IM数据-语音数据的包装类 ，以后扩展直接修改这里就对了
 */
public class IMShareDataBuild {
    /**
     * Read from either "name" or "doctorName"; written back as "name".
     */
    @SerializedName(value = "name", alternate = {"doctorName"})
    public String doctorName;

    public int listenerIsOpen;

    @SerializedName(value = "isOnline", alternate = {"is_online"})
    public int is_online;

    public String desc;
    @SerializedName(value = "urlShare", alternate = {"url_share"})
    public String url_share;
    public String toUid;
    public String cover;
    public String unitTxt;
    public String listenOrderRemainTime; //心灵热线订单还剩时长
    public String listenOrderDesc;//在线咨询-心灵热线订单还剩时长
    public int is_first;
    @SerializedName(value = "orderUrl", alternate = {"order_url",})
    public String order_url;
    public String url;
    public String title;
    public String price;
    public String listenerId;
    public int isChatOnline;
    public String listenOrderUrl;
    public String urlTitle;

    @SerializedName(value = "userType", alternate = {"user_type"})
    public int user_type;

    public String listenOrderCommentUrl;
    public int listenOrderCommentStatus; // 2、3、4文案上报   0、1 隐藏文案
    public int hasAvailableListenOrder; //语音通话红条弹出条件（由接口返回）
    public String doctorId;//聊客id
    public String blackStatus;//是否是黑名单


    public IMShareDataBuild() {
    }

    public static class paramsBuild {
        public String orderid = "0"; //默认为0 ，谈话中如果有心灵热线此处赋值为热线的订单ID
    }

    /**
     * Starts as a non-null holder, so params.orderid reads as "0" until a payload supplies an
     * order ID.
     */
    public paramsBuild params = new paramsBuild();

}
