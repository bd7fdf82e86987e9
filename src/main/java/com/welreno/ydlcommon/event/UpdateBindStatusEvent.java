package com.welreno.ydlcommon.event;

/**
 * Posted after the phone binding changed.
 */
public class UpdateBindStatusEvent {
}
