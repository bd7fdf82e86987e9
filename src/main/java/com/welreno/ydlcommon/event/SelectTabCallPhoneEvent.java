package com.welreno.ydlcommon.event;

/**
 * Asks the main screen to switch to the given tab.
 */
public class SelectTabCallPhoneEvent {
    public int index;

    public SelectTabCallPhoneEvent(int index) {
        this.index = index;
    }
}
