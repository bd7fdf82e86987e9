/*
 * Single access point that returns the shared local-store and HTTP-client singletons each time
 * either property is read.
 */
package com.jalvitra.welreno.data

import com.jalvitra.welreno.http.AppHttp
import com.jalvitra.welreno.http.AppHttpImpl

/**
 * 描述：App数据
 */

object AppDataManager {
    /**
     * App数据
     */
    val local: AppLocal
        get() {
            return AppLocalImpl.instance
        }

    val http: AppHttp
        get() {
            return AppHttpImpl.instance
        }
}
