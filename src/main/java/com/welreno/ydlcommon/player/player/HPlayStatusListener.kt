/*
 * Reports a prepared track, with its index, and asks whether a track may play.
 */
package com.welreno.ydlcommon.player.player

import com.welreno.ydlcommon.player.MusicInfoBean

interface HPlayStatusListener {
    fun onPrepared(data: MusicInfoBean?, index: Int = 0)

    fun isCanPlay(data: MusicInfoBean?): Boolean
}
