/*
 * Single access point for the common module's in-memory, local-storage and HTTP layers. Each
 * getter delegates to that implementation's own instance accessor, so callers never construct them
 * directly.
 */
package com.welreno.ydlcommon.data

import com.welreno.ydlcommon.base.BaseDataManager
import com.welreno.ydlcommon.http.YdlCommonHttp
import com.welreno.ydlcommon.http.YdlCommonHttpImpl

object YdlDataManager : BaseDataManager<YdlRam, YdlLocal, YdlCommonHttp>{
    override fun getRam(): YdlRam {
        return YdlRamImpl.instance
    }

    override fun getLocal(): YdlLocal {
        return YdlLocalImpl.instance
    }

    override fun getHttp(): YdlCommonHttp {
        return YdlCommonHttpImpl.getInstance()
    }
}
