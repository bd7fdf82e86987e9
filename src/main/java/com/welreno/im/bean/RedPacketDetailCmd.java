package com.welreno.im.bean;

/**
 * Command for uc/bonus-info: the red packet's id.
 */
public class RedPacketDetailCmd {
    public String pocket_id;

    public RedPacketDetailCmd(String pocket_id) {
        this.pocket_id = pocket_id;
    }
}
