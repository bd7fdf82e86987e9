/*
 * Plain data holder for one message entry, with public fields for avatar, name, time, content,
 * count and chat identifiers. The constructor fills six fields; is_top, time, doctor_id, num,
 * toUid and toName keep their defaults, and utype starts at 0.
 */
package com.welreno.im.bean;

public class MsgHome {
    public int is_read;
    public int is_top;
    public String head;//头像

    public String title;//名字

    public String time;//时间

    public String content; //内容
    public String doctor_id;

    public String chat_type;

    public String num;//数量

    public String type;

    public String toUid;
    public String toName;
    public int utype = 0;

    public MsgHome(String head, String title, String content, String type, int is_read, String chat_type) {
        this.is_read = is_read;
        this.head = head;
        this.title = title;
        this.content = content;
        this.type = type;
        this.chat_type = chat_type;
    }
}
