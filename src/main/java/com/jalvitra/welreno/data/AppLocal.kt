/*
 * Local store for the red packet time and the update flag.
 */
package com.jalvitra.welreno.data

/**
 * 描述：本地数据
 */
interface AppLocal {
    fun getRedPocketTime(): Long

    fun putRedPocketTime(time: Long)

    fun hasUpdate(): Boolean

    fun putUpdate(update: Boolean)
}
