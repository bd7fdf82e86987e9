/*
 * Thin logging wrapper that writes debug and error lines under one fixed tag.
 */
package com.welreno.ydlcommon.player.util

import android.util.Log

object LogH {
    private var TAG = "hMusicPlayer"

    fun d(str: String) {
        Log.d(TAG, str)
    }

    fun e(str: String) {
        Log.e(TAG, str)
    }
}
