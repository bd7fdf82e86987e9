/*
 * Keeps an FM player notification in the foreground and rebuilds it from YDLMusicHelper every time
 * the service is started, with MusicPlayerReceiver restarting it after play or pause.
 * onStartCommand stores the caller's "play_type" and builds the views through createRemoteViews,
 * which wires the close and detail buttons. It then picks a pause or play button from the current
 * playing state, hands the cover load to Glide and calls startForeground with id 110. Every button
 * fires a broadcast that carries the stored play type back to the receiver. Each method and
 * companion constant first offers the call to PatchProxy, whose supported result replaces the
 * normal body.
 */
package com.welreno.fm.oldplayer

import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.support.v4.content.ContextCompat
import android.widget.RemoteViews

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.obtenia.ydl_image.module.GlideApp
import com.obtenia.ydl_image.target.YDLNotificationTarget
import com.welreno.common.tools.LogUtil
import com.welreno.fm.R
import com.welreno.ydlcommon.app.YdlCommonApp
import com.welreno.ydlcommon.player.YDLMusicHelper
import com.welreno.ydlcommon.player.notifycation.NotificationHelper

/**
 * Started-only service that keeps the player notification in the foreground. Every start rebuilds
 * the notification from YDLMusicHelper's current title, cover and FM playing state.
 */
class MusicPlayerService : Service() {
    /**
     * Assigned on each start before the views are built; createRemoteViews copies it into the
     * close and detail intents, so the assignment must come first.
     */
    private var playType: String? = null

    override fun onBind(intent: Intent): IBinder? {
        val result = PatchProxy.proxy(arrayOf<Any>(intent), this, changeQuickRedirect, false, 7336, arrayOf<Class<*>>(Intent::class.java), IBinder::class.java)
        if (result.isSupported) {
            return result.result as IBinder?
        } else {

            // No binding is offered, so clients can only start or stop the service.
            return null
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val result = PatchProxy.proxy(arrayOf<Any?>(intent, Integer.valueOf(flags), Integer.valueOf(startId)), this, changeQuickRedirect, false, 7337, arrayOf(Intent::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType), Int::class.java)
        if (result.isSupported) {
            return result.result as Int
        } else {
            LogUtil.d(TAG, "onStartCommand")
            // With a null intent, which START_STICKY allows on a restart, this becomes null, and
            // the buttons then carry a type that does not match the receiver's "fm" check.
            playType = intent?.getStringExtra("play_type")

            val contentView = createRemoteViews()

            val builder = Notification.Builder(applicationContext)

            builder.setContent(contentView)
                    .setSmallIcon(R.drawable.ic_music_not)
                    .setWhen(System.currentTimeMillis())

            val notification = builder.build()

            // The target is given the same notification, remote views and id 110 that
            // startForeground uses below.
            val notifyTarget = YDLNotificationTarget(YdlCommonApp.app as Context, R.id.iv_head, contentView, notification, 110)

            GlideApp.with(this).asBitmap().load(YDLMusicHelper.cover).centerCrop().into(notifyTarget)

            contentView.setTextViewText(R.id.tv_title, YDLMusicHelper.title)

            // While playing, the button shows pause and sends ACTION_PAUSE; otherwise it shows
            // play and sends ACTION_PLAY. Each tap therefore requests the opposite state, and the
            // receiver restarts this service to swap the icon.
            if (YDLMusicHelper.isFMPlaying()) {
                val intentPause = Intent(MusicPlayerService.ACTION_PAUSE)
                intentPause.putExtra("play_type", playType)
                // All PendingIntents here share REQUEST_CODE but differ by action, so they stay
                // distinct; FLAG_UPDATE_CURRENT refreshes the play_type extra when one is reused.
                val pIntentPause = PendingIntent.getBroadcast(applicationContext, REQUEST_CODE, intentPause, PendingIntent.FLAG_UPDATE_CURRENT)
                contentView.setOnClickPendingIntent(R.id.btn_pause_play, pIntentPause)
                contentView.setImageViewResource(R.id.btn_pause_play, R.drawable.ic_pause_24dp)
            } else {
                val intentPlay = Intent(MusicPlayerService.ACTION_PLAY)
                intentPlay.putExtra("play_type", playType)
                val pIntentPlay = PendingIntent.getBroadcast(applicationContext, REQUEST_CODE, intentPlay, PendingIntent.FLAG_UPDATE_CURRENT)
                contentView.setOnClickPendingIntent(R.id.btn_pause_play, pIntentPlay)
                contentView.setImageViewResource(R.id.btn_pause_play, R.drawable.ic_play_24dp)
            }

            startForeground(110, notification)

            // START_STICKY asks the system to recreate the service after it is killed.
            return START_STICKY
        }
    }

    /**
     * Builds the shared part of the layout: close sends ACTION_STOP, and both the cover and the
     * title send ACTION_DETAIL. The play/pause button is left to onStartCommand.
     */
    private fun createRemoteViews(): RemoteViews {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 7338, arrayOf<Class<*>>(), RemoteViews::class.java)
        if (result.isSupported) {
            return result.result as RemoteViews
        } else {
            val contentView = RemoteViews(packageName, R.layout.ui_music_notification)


            val intentStop = Intent(MusicPlayerService.ACTION_STOP)
            intentStop.putExtra("play_type", playType)
            val pIntentStop =
                    PendingIntent.getBroadcast(applicationContext, REQUEST_CODE, intentStop, PendingIntent.FLAG_UPDATE_CURRENT)
            contentView.setOnClickPendingIntent(R.id.btn_close, pIntentStop)


            val intentDetail = Intent(MusicPlayerService.ACTION_DETAIL)
            intentDetail.putExtra("play_type", playType)
            val pIntentDetail =
                    PendingIntent.getBroadcast(applicationContext, REQUEST_CODE, intentDetail, PendingIntent.FLAG_UPDATE_CURRENT)
            contentView.setOnClickPendingIntent(R.id.iv_head, pIntentDetail)
            contentView.setOnClickPendingIntent(R.id.tv_title, pIntentDetail)

            val color = getColor()
            contentView.setTextColor(R.id.tv_title, color)
            return contentView
        }
    }

    private fun getColor(): Int {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 7339, arrayOf<Class<*>>(), Int::class.java)
        if (result.isSupported) {
            return result.result as Int
        } else {
            // Starts from the app's default text color and takes NotificationHelper's value only
            // when it is not -1, which this code treats as no color found.
            var color = ContextCompat.getColor(YdlCommonApp.app as Context, R.color.default_text_color)
            val tempColor = NotificationHelper.getNotificationColor(YdlCommonApp.app as Context)
            if (tempColor != -1)
                color = tempColor
            return color
        }
    }

    override fun onDestroy() {
        if (!PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 7340, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            // Passing true also removes the notification. When a patch handles this call,
            // super.onDestroy is skipped as well.
            stopForeground(true)
            super.onDestroy()
        }
    }

    companion object {
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Each constant below has a custom getter that asks PatchProxy first and falls back to the
         * stored value only when the call is not supported. A patch can therefore change the
         * strings the receiver compares actions against.
         */
        val TAG: String = MusicPlayerService::class.java.simpleName!!
            get() {
                val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 7341, arrayOf<Class<*>>(), String::class.java)
                return if (result.isSupported) result.result as String else field
            }

        val ACTION_PLAY: String = "play"
            get() {
                val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 7342, arrayOf<Class<*>>(), String::class.java)
                return if (result.isSupported) result.result as String else field
            }

        val ACTION_PAUSE: String = "pause"
            get() {
                val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 7343, arrayOf<Class<*>>(), String::class.java)
                return if (result.isSupported) result.result as String else field
            }

        val ACTION_STOP: String = "stop"
            get() {
                val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 7344, arrayOf<Class<*>>(), String::class.java)
                return if (result.isSupported) result.result as String else field
            }

        val ACTION_DETAIL: String = "detail"
            get() {
                val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 7345, arrayOf<Class<*>>(), String::class.java)
                return if (result.isSupported) result.result as String else field
            }

        /**
         * Shared by every PendingIntent this service creates.
         */
        val REQUEST_CODE: Int = 100
            get() {
                val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 7346, arrayOf<Class<*>>(), Int::class.java)
                return if (result.isSupported) result.result as Int else field
            }
    }
}
