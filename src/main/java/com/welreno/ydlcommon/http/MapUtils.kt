package com.welreno.ydlcommon.http

object MapUtils {
    @JvmStatic
    fun <T> bean2Map(t: T): HashMap<String, String> {
        // Converts via JSON, so the keys are Gson's field names and null fields are dropped.
        val json = GsonProvider.gson.toJson(t).toString()
        val o = GsonProvider.gson.fromJson(json, HashMap::class.java)
        return o as HashMap<String, String>
    }
}
