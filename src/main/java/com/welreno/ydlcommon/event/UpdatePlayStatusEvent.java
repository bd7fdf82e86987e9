package com.welreno.ydlcommon.event;

/**
 * Posted when the player starts, pauses or stops.
 */
public class UpdatePlayStatusEvent {
}
