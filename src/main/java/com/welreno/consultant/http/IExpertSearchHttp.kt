/*
 * Declares the expert search calls. The doctor list and the filter count take a raw query string,
 * the banner list takes nothing, and each returns an Rx Observable of the wrapped response.
 */
package com.welreno.consultant.http

import com.welreno.consultant.model.bean.ExpertBannerBean
import com.welreno.consultant.model.bean.ExpertSearchBean
import com.welreno.ydlcommon.http.BaseAPIResponse

import io.reactivex.Observable

interface IExpertSearchHttp {

    fun searchDoctor(params:String?): Observable<BaseAPIResponse<ExpertSearchBean>>

    fun getFilterCount(params: String?):Observable<BaseAPIResponse<Int>>

    fun getBannerList(): Observable<BaseAPIResponse<List<ExpertBannerBean>>>
}
