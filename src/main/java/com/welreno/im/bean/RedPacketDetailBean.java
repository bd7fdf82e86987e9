package com.welreno.im.bean;

/**
 * A red packet's detail as the server gives it (redpacket detail).
 */
public class RedPacketDetailBean {
    public String uid;
    public String to_uid;
    public int status;
    public String money;
    public String get_time;
}
