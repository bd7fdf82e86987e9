/*
 * Callback set for playback events: progress, buffering, preparation, loading, start, pause,
 * completion, and errors carrying a code and text.
 */
package com.welreno.ydlcommon.player.player

interface PlayStatusListener {
    fun onProgressUpdate(progress: Int)
    fun onPrepared()
    fun beforeStart(index: Int)
    fun OnErrorListener(what: Int, extra: String)
    fun OnBufferingUpdateListener(buffer: Int)
    fun onCompletionListener()
    fun pause()
    fun start()
    fun loading()
}
