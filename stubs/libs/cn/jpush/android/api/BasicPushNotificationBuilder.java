/* Stand-in for JPush's BasicPushNotificationBuilder (cn.jpush, not served): how JPush notifications
 * look (icon, flags, defaults). */
package cn.jpush.android.api;

import android.content.Context;

public class BasicPushNotificationBuilder {
    public int statusBarDrawable;
    public int notificationFlags;
    public int notificationDefaults;

    public BasicPushNotificationBuilder(Context context) {
    }
}
