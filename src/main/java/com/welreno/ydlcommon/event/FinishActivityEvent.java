package com.welreno.ydlcommon.event;

/**
 * Asks the screen whose simple class name is activityName to close.
 */
public class FinishActivityEvent {
    public String activityName;

    public FinishActivityEvent(String activityName) {
        this.activityName = activityName;
    }
}
