/*
 * Builds a throwaway notification whose title is a known marker text, inflates its default content
 * view and searches that view tree for the TextView showing the marker, returning that view's text
 * colour. Any exception, a missing or non-group view, or no match gives INVALID_COLOR.
 */
package com.welreno.ydlcommon.player.notifycation

import android.app.Notification
import android.content.Context
import android.view.ViewGroup
import android.widget.TextView

/**
 * Finds the title colour the system uses in notifications, so custom notification text reads well.
 */
object NotificationHelper {
    const val INVALID_COLOR = -1

    @JvmStatic
    fun getNotificationColor(context: Context): Int {
        return try {
            val notification = Notification.Builder(context).setContentTitle("title").build()
            @Suppress("DEPRECATION")
            val view = notification.contentView?.apply(context, null) as? ViewGroup ?: return INVALID_COLOR
            findTitle(view, "title")?.currentTextColor ?: INVALID_COLOR
        } catch (e: Exception) {
            INVALID_COLOR
        }
    }

    private fun findTitle(group: ViewGroup, text: String): TextView? {
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)
            // Depth-first in child order: a match inside a nested group returns at once, so the
            // first matching TextView found wins.
            if (child is TextView && text == child.text?.toString()) return child
            if (child is ViewGroup) findTitle(child, text)?.let { return it }
        }
        return null
    }
}
