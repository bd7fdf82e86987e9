/*
 * Saves and reads one playback position per URL in a private SharedPreferences file named by
 * Config.HMusicProgress, with the URL itself as the key.
 */
package com.welreno.ydlcommon.player.util

import android.content.Context
import android.text.TextUtils
import com.welreno.ydlcommon.player.Config

object UtilH {
    fun saveProgress(mAppContext: Context?, url: String?, progress: Int) {
        // An empty URL or a null context saves nothing, so the later read returns 0.
        if (TextUtils.isEmpty(url) || mAppContext == null) {
            return
        }
        val sharedPreferences = mAppContext?.getSharedPreferences(Config.HMusicProgress, Context.MODE_PRIVATE)
        val edit = sharedPreferences?.edit()
        edit?.putInt(url, progress)
        // commit writes synchronously on the calling thread, so the value is stored before this
        // returns.
        edit?.commit()
    }

    fun getProgress(mAppContext: Context?, url: String?): Int {
        if (TextUtils.isEmpty(url)) {
            return 0
        }
        val sharedPreferences = mAppContext?.getSharedPreferences(Config.HMusicProgress, Context.MODE_PRIVATE)
        // An unknown URL or a null context both yield 0.
        return sharedPreferences?.getInt(url, 0) ?: 0
    }
}
