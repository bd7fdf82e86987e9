/*
 * Typed FM request contract taking parameter objects instead of raw maps; FMHttpImpl turns each
 * one into a string map and forwards it to FMApi, returning the same observables.
 */
package com.welreno.fm.http

import com.welreno.fm.param.DetailParam
import com.welreno.fm.param.FMParam
import com.welreno.fm.param.FavParam
import com.welreno.fm.response.FMDetail
import com.welreno.fm.response.FMList
import com.welreno.fm.response.FavFM
import com.welreno.ydlcommon.http.BaseAPIResponse
import com.welreno.ydlcommon.http.BaseResponse

import io.reactivex.Observable

interface FMHttp {

    fun getFavFMs(fmParam: FMParam): Observable<BaseAPIResponse<FMList>>

    fun getAllFMs(fmParam: FMParam): Observable<BaseAPIResponse<FMList>>

    fun fmDetail(param: DetailParam): Observable<BaseResponse<FMDetail>>

    fun favFM(param: FavParam): Observable<BaseResponse<FavFM>>
}
