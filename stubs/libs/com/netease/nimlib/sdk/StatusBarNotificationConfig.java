/* Stand-in for the NetEase NIM SDK (com.netease.nimlib, not served): messages, sessions, users and teams live in
 * memory in this process (see com.netease.nimlib.standin.NimCloud). Only the members the app calls. */
package com.netease.nimlib.sdk;

public class StatusBarNotificationConfig {
    public Class<? extends android.app.Activity> notificationEntrance;
    public int ledARGB = -1;
    public int ledOnMs = -1;
    public int ledOffMs = -1;
    public String notificationSound;
    public boolean hideContent;
    public boolean ring = true;
    public boolean vibrate = true;
}
