/*
 * Flattens an object into string pairs through a JSON round trip of its top-level members.
 */
package com.welreno.ydlcommon.http

import com.google.gson.JsonObject

object MapUtils {
    @JvmStatic
    fun <T> bean2Map(t: T): HashMap<String, String> {
        val json = GsonProvider.gson.toJson(t).toString()
        val o = GsonProvider.gson.fromJson(json, JsonObject::class.java)
        val map = HashMap<String, String>()
        for ((k, v) in o.entrySet()) {
            if (v.isJsonNull) continue
            // Strings lose their quotes, while nested objects and arrays stay as JSON text.
            map[k] = if (v.isJsonPrimitive) v.asString else v.toString()
        }
        return map
    }
}
