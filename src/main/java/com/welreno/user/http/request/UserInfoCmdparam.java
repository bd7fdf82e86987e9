/*
 * Request body: type defaults to 1, channelId to the current JPush registration ID.
 */
package com.welreno.user.http.request;

import com.welreno.ydlcommon.tool.JPushUtils;

public class UserInfoCmdparam {

    public int type = 1;
    public String  channelId = JPushUtils.INSTANCE.getRegistrationID();
}
