/*
 * Holds one shared string constant, HMusicProgress, for this package.
 */
package com.welreno.ydlcommon.player

object Config {
    val HMusicProgress: String = "HMUSIC_PROGRESS"
}
