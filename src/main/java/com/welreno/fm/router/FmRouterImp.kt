/*
 * Implements the FM router contract: detail intents come from FMDetailActivity, while playback
 * queries and controls go to YDLMusicHelper, so all of them act on one shared player.
 */
package com.welreno.fm.router

import android.app.Activity
import android.content.Intent

import com.welreno.fm.FMDetailActivity
import com.welreno.router.fm.IFMRouter
import com.welreno.ydlcommon.player.YDLMusicHelper

class FmRouterImp: IFMRouter {
    override fun fmDetailIntent(activity: Activity, id: Int): Intent {
        return FMDetailActivity.newIntent(activity,id)
    }

    override fun fmDetailIntent(activity: Activity, id: Int,isSplash:Boolean): Intent {
        return FMDetailActivity.newIntent(activity,id,isSplash)
    }

    override fun getFmId(): Int {
        return YDLMusicHelper.fmId
    }

    override fun closePlayer() {
        // Stop is called only when isFMPlaying reports true; otherwise the player is left
        // untouched.
        if (YDLMusicHelper.isFMPlaying()){
            YDLMusicHelper.stop()
        }
    }

    override fun isPlaying(): Boolean {
       return YDLMusicHelper.isFMPlaying()
    }

    /**
     * Unlike closePlayer, pause and replay act on the player without checking isFMPlaying.
     */
    override fun pause() {
        YDLMusicHelper.pause()
    }

    override fun replay() {
        YDLMusicHelper.replay()
    }
}
