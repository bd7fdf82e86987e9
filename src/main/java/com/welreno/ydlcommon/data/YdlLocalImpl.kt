/*
 * Stores the voice and shake toggles as booleans in the "ydl_common" SharedPreferences file, and
 * both read as false until written. The only instance comes from a lazily loaded holder object.
 * Preferences are fetched from the application on every call, and writes use apply, so they are
 * saved asynchronously.
 */
package com.welreno.ydlcommon.data

import android.content.SharedPreferences

import com.welreno.ydlcommon.app.YdlCommonApp

class YdlLocalImpl private constructor():YdlLocal{
    companion object {
        private val VOICE:String = "voice"
        private val SHAKE:String = "shake"
        private val YDL_COMMON:String = "ydl_common"
        val instance: YdlLocalImpl
            get() = YdlLocalImpl.Holder.INSTANCE
    }

    private object Holder {
        val INSTANCE = YdlLocalImpl()
    }

    override fun isVoice(): Boolean = getYdlSP().getBoolean(VOICE,false)

    override fun isShake(): Boolean = getYdlSP().getBoolean(SHAKE,false)

    override fun putVoice(voice: Boolean) {
        getYdlSP().edit().putBoolean(VOICE,voice).apply()
    }

    override fun putShake(shake: Boolean) {
        getYdlSP().edit().putBoolean(SHAKE,shake).apply()
    }
    /**
     * Mode 0 is MODE_PRIVATE.
     */
    private fun getYdlSP(): SharedPreferences = YdlCommonApp.app.getSharedPreferences(YDL_COMMON,0)

}
