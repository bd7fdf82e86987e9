/*
 * Hands out the shared FMHttpImpl singleton as the FMHttp request entry point.
 */
package com.welreno.fm

import com.welreno.fm.http.FMHttp
import com.welreno.fm.http.FMHttpImpl

object FmDataManager {
    fun getHttp(): FMHttp = FMHttpImpl.instance
}
