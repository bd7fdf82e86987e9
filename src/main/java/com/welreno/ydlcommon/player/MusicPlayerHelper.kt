/*
 * Controls HMusicPlayService by sending it Android intents. Each playback command builds a Bundle
 * whose HMusicPlayService.ACTION entry names the command. That Bundle is nested under the extra
 * key "bundle" and delivered through startService, so the service must read the action from there.
 * Binding and unbinding wrap the platform calls. The object also keeps one NotifyClickListener
 * slot, which registerListener fills, notoifyDetailClick calls and stopService clears.
 */
package com.welreno.ydlcommon.player

import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import com.welreno.ydlcommon.player.player.NotifyClickListener
import com.welreno.ydlcommon.player.service.HMusicPlayService

object MusicPlayerHelper {

    /**
     * There is a single slot, so registering a new listener replaces the previous one; when it is
     * null, notoifyDetailClick does nothing.
     */
    var listener : NotifyClickListener? = null

    /**
     * 绑定服务
     */
    fun bindService(context: Context,serviceConnection: ServiceConnection): Boolean {
        val intent = Intent(context, HMusicPlayService::class.java)
        // BIND_AUTO_CREATE creates the service if it is not running; the platform returns false
        // when the binding cannot be made.
        return  context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
    }

    fun unBinderService(activity: Context?, serviceConnection: ServiceConnection){
        // A null context is skipped silently, but unbinding a connection that is not bound makes
        // the platform throw.
        if(activity!=null){
            activity.unbindService(serviceConnection)
        }
    }



    fun start(context: Context) {
        val service = Intent(context, HMusicPlayService::class.java)
        val bundle: Bundle = Bundle()
        bundle.putString(HMusicPlayService.ACTION, HMusicPlayService.ONSTART)
        // The action sits inside a nested Bundle under "bundle", not as a top-level intent extra.
        service.putExtra("bundle", bundle)
        context.startService(service)
    }

    fun start(context: Context, index: Int) {
        val service = Intent(context, HMusicPlayService::class.java)
        val bundle: Bundle = Bundle()
        bundle.putString(HMusicPlayService.ACTION, HMusicPlayService.ONSTART_NEW)
        // The index travels with ONSTART_NEW; for example, start(ctx, 2) sends INDEX = 2.
        bundle.putInt(HMusicPlayService.INDEX, index)
        service.putExtra("bundle", bundle)
        context.startService(service)
    }

    fun pause(context: Context) {
        val service = Intent(context, HMusicPlayService::class.java)
        val bundle: Bundle = Bundle()
        bundle.putString(HMusicPlayService.ACTION, HMusicPlayService.ACTION_PAUSE)
        service.putExtra("bundle", bundle)
        context.startService(service)
    }

    /**
     * Sends ACTION_STOP, whereas pause sends ACTION_PAUSE; it still goes through startService and
     * does not stop the service itself.
     */
    fun pauseService(context: Context) {
        val service = Intent(context, HMusicPlayService::class.java)
        val bundle: Bundle = Bundle()
        bundle.putString(HMusicPlayService.ACTION, HMusicPlayService.ACTION_STOP)
        service.putExtra("bundle", bundle)
        context.startService(service)
    }

    fun stopService(context: Context) {
        // The listener is cleared first, so no detail click after shutdown reaches the old
        // listener.
        this.listener = null
        val service = Intent(context, HMusicPlayService::class.java)
        context.stopService(service)
    }

    fun registerListener(listener: NotifyClickListener) {
        this.listener = listener
    }

    fun notoifyDetailClick() {
        listener?.notifyDetailClick()
    }

}
