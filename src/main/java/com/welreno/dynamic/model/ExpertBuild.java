/*
 * Gson model for a share payload. The outer object holds one shareDataBuild carrying share text,
 * links, price, ids and online flags, plus a nested params object.
 */
package com.welreno.dynamic.model;

import com.google.gson.annotations.SerializedName;

public class ExpertBuild {

    public shareDataBuild shareData;

    public static class paramsBuild {
        /**
         * Defaults to "0" and keeps that value when the JSON has no orderid.
         */
        public String orderid = "0";
    }
    public static class shareDataBuild {
        public String title;
        public String desc;
        /**
         * Gson reads either urlShare or url_share into this field, and writes urlShare on output.
         */
        @SerializedName(value = "urlShare", alternate = {"url_share"})
        public String url_share;
        public String url;
        /**
         * Both doctorName and name fill this field. Serializing writes doctorName.
         */
        @SerializedName(value = "doctorName", alternate = {"name"})
        public String name;
        public String price;
        public String unitTxt;
        public String cover;
        public String doctorId;
        public String listenerId;
        public String blackStatus;
        public String toUid;
        @SerializedName(value = "userType", alternate = {"user_type"})
        public int user_type;
        public int is_first;
        @SerializedName(value = "isOnline", alternate = {"is_online"})
        public int is_online;
        public int isChatOnline;
        public int listenerIsOpen;
        public String urlTitle;
        /**
         * Created here so that params is non-null and orderid reads "0" when the JSON omits
         * params. An explicit null in the JSON replaces it.
         */
        public paramsBuild params = new paramsBuild();
    }

}
