/*
 * Keeps two app values, a red pocket time and an update flag, in the private SharedPreferences
 * file named by APP, opened through YdlCommonApp.app. One instance is shared through the holder
 * object, and each read or write gets the preferences anew through appSP.
 */
package com.jalvitra.welreno.data

import android.content.Context
import android.content.SharedPreferences
import com.welreno.ydlcommon.app.YdlCommonApp

/**
 * 描述：本地数据
 */
class AppLocalImpl
/**
 * 禁止直接调用无参数的私有构造器
 */
private constructor() : AppLocal {
    override fun getRedPocketTime(): Long {
        // Returns 0 when no time has been stored yet.
        return appSP.getLong(RED_POCKET_TIME, 0)
    }

    override fun putRedPocketTime(time: Long) {
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        appSP.edit().putLong(AppLocalImpl.RED_POCKET_TIME, time).apply()
    }

    override fun hasUpdate(): Boolean {
        return appSP.getBoolean(
            UPDATE,
            false
        )
    }

    override fun putUpdate(update: Boolean) {
        appSP.edit().putBoolean(UPDATE, update).apply()
    }

    private val appSP: SharedPreferences
        get() {
            return YdlCommonApp.app.getSharedPreferences(APP, Context.MODE_PRIVATE)
        }

    private object Holder {
        /**
         * Built on first read of instance, because the JVM initializes Holder lazily.
         */
        internal val INSTANCE: AppLocalImpl = AppLocalImpl()
    }

    companion object {
        private val APP: kotlin.String = "app"

        private val RED_POCKET_TIME: kotlin.String = "red_pocket_time"

        private val UPDATE: kotlin.String = "update"

        val instance: com.jalvitra.welreno.data.AppLocalImpl
            get() {
                return AppLocalImpl.Holder.INSTANCE
            }
    }
}
