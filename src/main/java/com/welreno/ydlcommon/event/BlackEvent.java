package com.welreno.ydlcommon.event;

/**
 * Posted when a user is put on or taken off the black list.
 */
public class BlackEvent {
    private boolean change;

    public BlackEvent(boolean change) {
        this.change = change;
    }

    public boolean isChange() {
        return change;
    }
}
