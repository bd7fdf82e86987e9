package com.jalvitra.welreno.mine;

/**
 * EventBus event posted when the user's avatar changed.
 */
public class UserChangeEvent {
    public final boolean changed;

    public UserChangeEvent(boolean changed) {
        this.changed = changed;
    }
}
