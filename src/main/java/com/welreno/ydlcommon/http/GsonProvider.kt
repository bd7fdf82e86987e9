/*
 * Hands out one shared Gson instance, created lazily on first access and then reused.
 */
package com.welreno.ydlcommon.http

import com.google.gson.Gson

object GsonProvider {
    val gson: Gson
        get() {
            return g
        }

    private val g: Gson
        get() {
            return gLazy.value
        }

    private val gLazy = lazy {
        Gson()
    }

}
