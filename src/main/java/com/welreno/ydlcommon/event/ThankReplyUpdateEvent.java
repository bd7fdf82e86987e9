package com.welreno.ydlcommon.event;

/**
 * Posted after a thank-you reply was sent.
 */
public class ThankReplyUpdateEvent {
}
