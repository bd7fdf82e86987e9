/*
 * Shows a foreground notification that controls audio playback. Callers start it through the
 * companion helper, which puts a play type, cover URL and title into the intent. Each
 * onStartCommand rebuilds the RemoteViews, builds a new notification and posts it with
 * startForeground under id 110. The notification's buttons send broadcasts carrying an action
 * string and the play type instead of calling a player. For the "course" type, Glide loads the
 * cover into the notification in the background, and PlayerState decides whether the button shows
 * pause or play.
 */
package com.welreno.ydlcommon.notification

import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.support.v4.content.ContextCompat
import android.widget.RemoteViews

import com.bumptech.glide.request.RequestOptions
import com.obtenia.ydl_image.module.GlideApp
import com.obtenia.ydl_image.target.YDLNotificationTarget
import com.welreno.common.tools.LogUtil
import com.welreno.ydlcommon.R
import com.welreno.ydlcommon.app.YdlCommonApp
import com.welreno.ydlcommon.player.notifycation.NotificationHelper

/**
 * 音频播放通知栏前台服务
 */
class MusicPlayerService : Service() {
    /**
     * These action strings become the broadcast actions of the notification buttons, so any
     * receiver must filter on exactly these values.
     */
    companion object {
        val TAG:String = MusicPlayerService::class.java.simpleName
        //播放页面广播
        val ACTION_PLAY:String = "play"
        val ACTION_PAUSE:String = "pause"
        val ACTION_STOP:String = "stop"
        val ACTION_DETAIL:String = "detail"
        val REQUEST_CODE:Int = 100
        //私密课程
        fun startServiceFromCourse(context:Context, playType:String,headUrl:String?,title:String?) {
            // Calling this while the service already runs delivers a new onStartCommand, which
            // rebuilds and reposts the notification; headUrl and title may be null.
            val i = Intent(context, MusicPlayerService::class.java)
            i.putExtra("play_type", playType)
            i.putExtra("head_url", headUrl)
            i.putExtra("title", title)
            context.startService(i)
        }
    }
    private var playType: String? = null

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        LogUtil.d(TAG, "onStartCommand")
        // This must run before createRemoteViews, which copies playType into the stop and detail
        // intents; moving it later would send the previous start's type.
        playType = intent?.getStringExtra("play_type")
        val remoteViews = createRemoteViews()
        val builder = Notification.Builder(applicationContext)
                .setContent(remoteViews)
                .setSmallIcon(R.drawable.ic_music_not)
                .setWhen(System.currentTimeMillis())
        val notification = builder.build()
        // The target gets the same id 110 that startForeground uses below, so the bitmap it
        // receives belongs to this notification.
        val target = YDLNotificationTarget(YdlCommonApp.app, R.id.iv_head, remoteViews, notification, 110)
        // Any other play type, including null, keeps only the close and detail actions and the
        // layout's own button image.
        if (playType == "course") {//私密课程
            val headUrl = intent?.getStringExtra("head_url")
            val title = intent?.getStringExtra("title")
            GlideApp.with(this).asBitmap().load(headUrl).apply(RequestOptions.centerCropTransform())
                    .into(target)
            //设置标题
            remoteViews.setTextViewText(R.id.tv_title,title)
            //设置播放暂停按钮
            if (PlayerState.isCoursePlaying()){
                val intentPause = Intent(ACTION_PAUSE)
                intentPause.putExtra("play_type", playType)
                // Every PendingIntent here uses REQUEST_CODE 100, but each has its own action, so
                // they stay separate; FLAG_UPDATE_CURRENT replaces the play_type extra on reuse.
                val pIntentPause = PendingIntent.getBroadcast(applicationContext, REQUEST_CODE, intentPause, PendingIntent.FLAG_UPDATE_CURRENT)
                remoteViews.setOnClickPendingIntent(R.id.btn_pause_play, pIntentPause)
                remoteViews.setImageViewResource(R.id.btn_pause_play, R.drawable.ic_pause_24dp)
            }else{//处于暂停状态
                val intentPlay = Intent(ACTION_PLAY)
                intentPlay.putExtra("play_type", playType)
                val pIntentPlay = PendingIntent.getBroadcast(applicationContext, REQUEST_CODE, intentPlay, PendingIntent.FLAG_UPDATE_CURRENT)
                remoteViews.setOnClickPendingIntent(R.id.btn_pause_play, pIntentPlay)
                remoteViews.setImageViewResource(R.id.btn_pause_play, R.drawable.ic_play_24dp)
            }
        }
        // The notification is posted right away, and the cover image arrives later through the
        // Glide target.
        startForeground(110, notification)
        // With START_STICKY the system may recreate the service with a null intent, which leaves
        // playType null and skips the course branch.
        return Service.START_STICKY
    }

    private fun createRemoteViews(): RemoteViews {
        val remoteViews = RemoteViews(packageName, R.layout.ui_music_notification)
        //设置按钮
        //点击关闭广播按钮
        val intentStop = Intent(ACTION_STOP)
        intentStop.putExtra("play_type", playType)
        val pIntentStop = PendingIntent.getBroadcast(applicationContext, REQUEST_CODE, intentStop, PendingIntent.FLAG_UPDATE_CURRENT)
        remoteViews.setOnClickPendingIntent(R.id.btn_close, pIntentStop)
        //点击播放详情页广播
        val intentDetail = Intent(ACTION_DETAIL)
        intentDetail.putExtra("play_type", playType)
        val pIntentDetail = PendingIntent.getBroadcast(applicationContext, REQUEST_CODE, intentDetail, PendingIntent.FLAG_UPDATE_CURRENT)
        // Tapping either the cover or the title sends the same detail broadcast.
        remoteViews.setOnClickPendingIntent(R.id.iv_head, pIntentDetail)
        remoteViews.setOnClickPendingIntent(R.id.tv_title, pIntentDetail)
        val color = getColor()
        remoteViews.setTextColor(R.id.tv_title,color)
        return remoteViews
    }

    /**
     * If the helper returns -1, the title uses R.color.default_text_color; any other value, such
     * as 0xFF333333, is used as is.
     */
    private fun getColor(): Int {
        var color = ContextCompat.getColor(YdlCommonApp.app,R.color.default_text_color)
        val tempColor = NotificationHelper.getNotificationColor(YdlCommonApp.app)
        if (tempColor != -1){
            color = tempColor
        }
        return color
    }

    override fun onDestroy() {
        // Passing true also removes the notification when the service is destroyed.
        stopForeground(true)
        super.onDestroy()
    }
}
