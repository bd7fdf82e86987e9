package com.welreno.ydlcommon.event;

/**
 * Asks the main screen to recount the unread messages on its tab.
 */
public class UpdateTabUnreadNumEvent {
}
