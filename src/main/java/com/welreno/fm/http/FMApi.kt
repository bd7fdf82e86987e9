/*
 * Retrofit service for FM endpoints. The two list calls send their parameters as a GET query map,
 * while the detail and favorite calls post them as form-encoded fields.
 */
package com.welreno.fm.http

import com.welreno.fm.response.FMDetail
import com.welreno.fm.response.FMList
import com.welreno.fm.response.FavFM
import com.welreno.ydlcommon.http.BaseAPIResponse
import com.welreno.ydlcommon.http.BaseResponse

import io.reactivex.Observable

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface FMApi {

    @GET("fm/list/my")
    fun getFavFMs(@QueryMap params: Map<String, String>): Observable<BaseAPIResponse<FMList>>

    @GET("fm/list/all")
    fun getAllFMs(@QueryMap params: Map<String, String>): Observable<BaseAPIResponse<FMList>>

    /**
     * FieldMap requires FormUrlEncoded; each map entry becomes one form field in the POST body.
     */
    @FormUrlEncoded
    @POST("fm/detail")
    fun fmDetail(@FieldMap params: Map<String, String>): Observable<BaseResponse<FMDetail>>

    @FormUrlEncoded
    @POST("favorite/like")
    fun favFM(@FieldMap params: Map<String, String>): Observable<BaseResponse<FavFM>>

}
