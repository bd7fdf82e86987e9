/*
 * Subclasses Glide's NotificationTarget without changing it; each constructor passes its arguments
 * straight to the matching super constructor.
 */
package com.obtenia.ydl_image.target;

import android.app.Notification;
import android.content.Context;
import android.widget.RemoteViews;

import com.bumptech.glide.request.target.NotificationTarget;

public class YDLNotificationTarget extends NotificationTarget {
    /**
     * The only constructor that takes an explicit target width and height; the others leave the
     * size to NotificationTarget.
     */
    public YDLNotificationTarget(Context context, int width, int height, int viewId, RemoteViews remoteViews, Notification notification, int notificationId, String notificationTag) {
        super(context, width, height, viewId, remoteViews, notification, notificationId, notificationTag);
    }

    public YDLNotificationTarget(Context context, int viewId, RemoteViews remoteViews, Notification notification, int notificationId) {
        super(context, viewId, remoteViews, notification, notificationId);
    }

    /**
     * Adds a notification tag to the shorter form; the notification is posted under that tag
     * together with the id.
     */
    public YDLNotificationTarget(Context context, int viewId, RemoteViews remoteViews, Notification notification, int notificationId, String notificationTag) {
        super(context, viewId, remoteViews, notification, notificationId, notificationTag);
    }

}
