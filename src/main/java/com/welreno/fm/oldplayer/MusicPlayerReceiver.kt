/*
 * Handles the notification's button broadcasts for FM playback. Any intent whose "play_type" extra
 * is not "fm" is ignored, and the action is then mapped onto YDLMusicHelper. Play and pause act
 * only when the current FM playing state differs from the request; they then post an
 * UpdatePlayStatusEvent and restart MusicPlayerService so the notification redraws with the
 * opposite button. Detail opens the FM detail screen, while stop pauses playback, ends the service
 * and posts the event.
 */
package com.welreno.fm.oldplayer

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.welreno.fm.FMDetailActivity
import com.welreno.ydlcommon.event.UpdatePlayStatusEvent
import com.welreno.ydlcommon.player.YDLMusicHelper

import de.greenrobot.event.EventBus

class MusicPlayerReceiver: BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // When PatchProxy reports the call as supported, a patch has handled it and the whole body
        // is skipped.
        if (!PatchProxy.proxy(arrayOf<Any>(context, intent), this, changeQuickRedirect, false, 7335, arrayOf<Class<*>>(Context::class.java, Intent::class.java), Void.TYPE).isSupported) {
            if (intent.getStringExtra("play_type") == "fm") {
                when (intent.action) {
                    MusicPlayerService.ACTION_PLAY    -> if (!YDLMusicHelper.isFMPlaying())
                        // apply runs its block on whatever start() returns without inspecting it,
                        // so the event and the service restart happen whenever the state check
                        // passed.
                        YDLMusicHelper.start().apply {
                            EventBus.getDefault().post(UpdatePlayStatusEvent())
                            context.startService(Intent(context, MusicPlayerService::class.java).putExtra("play_type", "fm"))
                        }
                    MusicPlayerService.ACTION_PAUSE   -> if (YDLMusicHelper.isFMPlaying())
                        YDLMusicHelper.pause().apply {
                            EventBus.getDefault().post(UpdatePlayStatusEvent())
                            context.startService(Intent(context, MusicPlayerService::class.java).putExtra("play_type", "fm"))
                        }
                    MusicPlayerService.ACTION_DETAIL  -> {
                        val fmIntent = Intent(context, FMDetailActivity::class.java)
                        val bundle = Bundle()
                        // The current FM id travels under "id" inside a nested bundle stored as
                        // the "bundle" extra.
                        bundle.putInt("id", YDLMusicHelper.fmId)
                        fmIntent.putExtra("bundle", bundle)
                        // NEW_TASK is required because a receiver's context is not an Activity.
                        fmIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(fmIntent)
                        //这句代码是为了关闭通知栏
                        val it = Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
                        context.sendBroadcast(it)

                    }
                    MusicPlayerService.ACTION_STOP    -> {
                        // Stopping the service runs its onDestroy, which drops the foreground
                        // notification; the event is posted afterwards so listeners see the paused
                        // state.
                        if(YDLMusicHelper.isFMPlaying()) YDLMusicHelper.pause()
                        val stopIntent = Intent(context, MusicPlayerService::class.java)
                        context.stopService(stopIntent)
                        EventBus.getDefault().post(UpdatePlayStatusEvent())
                    }
                }
            }
        }
    }

    companion object {
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
