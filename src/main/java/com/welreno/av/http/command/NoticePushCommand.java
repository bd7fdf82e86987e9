/*
 * Push-notification request for an incoming call, extending BaseCommand with a preset title and
 * ringtone plus target, payload and status fields.
 */
package com.welreno.av.http.command;

import com.welreno.ydlcommon.http.BaseCommand;

public class NoticePushCommand extends BaseCommand {
    public String title = "您有一条倾述消息";
    public String sound = "专家响铃3.mp3";                     // 专家振铃
    public String pushId;                    // 通知对象
    public String data;                          // 来电通知数据
    public String status;                          // 来电状态
}
