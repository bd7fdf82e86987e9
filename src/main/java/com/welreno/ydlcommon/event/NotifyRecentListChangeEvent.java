package com.welreno.ydlcommon.event;

/**
 * Asks the message list to redraw its recent contacts.
 */
public class NotifyRecentListChangeEvent {
}
