package com.welreno.ydlcommon.event;

/**
 * Posted when the IM account changes state; type 1 means it was logged out.
 */
public class AccountChangeEvent {
    public int type;

    public AccountChangeEvent(int type) {
        this.type = type;
    }
}
