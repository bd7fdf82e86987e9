package com.welreno.ydlcommon.event;

/**
 * Asks open pages to reload; code 1 is sent after logging in.
 */
public class RefreshEvent {
    public int code;

    public RefreshEvent(int code) {
        this.code = code;
    }
}
