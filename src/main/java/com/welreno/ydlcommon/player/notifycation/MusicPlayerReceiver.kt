/*
 * Handles broadcasts from the music notification's controls, mapping each HMusicPlayService action
 * to a MusicPlayerHelper call and then collapsing the notification shade so the user sees the
 * result; actions it does not match are ignored.
 */
package com.welreno.ydlcommon.player.notifycation

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build

import com.welreno.ydlcommon.player.MusicPlayerHelper
import com.welreno.ydlcommon.player.service.HMusicPlayService

import java.lang.reflect.Method

class MusicPlayerReceiver : BroadcastReceiver(){
    override fun onReceive(context: Context, intent: Intent) {
        when(intent.action){
            HMusicPlayService.ACTION_PLAY->{
                MusicPlayerHelper.start(context)
                collapseStatusBar(context)
            }
            HMusicPlayService.ACTION_PAUSE->{
                MusicPlayerHelper.pause(context)
                collapseStatusBar(context)
            }
            HMusicPlayService.ACTION_DETAIL->
            {
                MusicPlayerHelper.notoifyDetailClick()
                collapseStatusBar(context)
            }

            HMusicPlayService.ACTION_STOP->{
                MusicPlayerHelper.pauseService(context)
                collapseStatusBar(context)
            }
        }
    }
    // Collapses the notification shade through the hidden StatusBarManager API via reflection
    fun collapseStatusBar(context: Context) {
        try {
            val statusBarService = context.getSystemService("statusbar")
            val method: Method
            // Devices at API 16 or lower expose the method as collapse, later ones as
            // collapsePanels.
            method = if (Build.VERSION.SDK_INT <= 16) {
                statusBarService!!.javaClass.getMethod("collapse")
            } else {
                statusBarService!!.javaClass.getMethod("collapsePanels")
            }
            method.invoke(statusBarService)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

}
