/*
 * Declares the hot-search request that HotSearchDataManager hands out as an Observable of the
 * wrapped API response.
 */
package com.welreno.consultant.http.hotsearch

import com.welreno.consultant.bean.HotSearchBean
import com.welreno.ydlcommon.http.BaseAPIResponse
import io.reactivex.Observable

interface IHotSearchHttp {

  fun searchData(): Observable<BaseAPIResponse<HotSearchBean>>
}
