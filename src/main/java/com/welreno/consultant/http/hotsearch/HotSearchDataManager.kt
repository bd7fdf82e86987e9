/*
 * Exposes the shared hot-search HTTP client, fetched from its singleton on every access.
 */
package com.welreno.consultant.http.hotsearch

object HotSearchDataManager {


    @get:JvmName("getHttp")
    val http: IHotSearchHttp
        get() = HotSearchHttpImpl.getInstance()
}
