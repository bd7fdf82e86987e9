/*
 * User-info request command. It sends type 2 and the push registration ID, which is read once when
 * the command is created.
 */
package com.jalvitra.welreno.bean;

import com.welreno.ydlcommon.http.BaseCommand;
import com.welreno.ydlcommon.tool.JPushUtils;

public class UserInfoCmd extends BaseCommand {
    public int type = 2;
    public String channelId = JPushUtils.INSTANCE.getRegistrationID();
}
