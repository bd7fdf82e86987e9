package com.welreno.ydlcommon.event;

/**
 * Asks the message list to fetch its recent contacts again.
 */
public class RefreshRecentContactListEvent {
}
