/*
 * Retrofit interface for the home form-encoded POST endpoints. Callers pass every form field as a
 * string map, and responses arrive wrapped in BaseResponse.
 */
package com.welreno.tests.home.http

import com.welreno.tests.home.bean.TestHomeDataBean
import com.welreno.ydlcommon.http.BaseResponse

import io.reactivex.Observable

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface TestHomeApi {
    @POST("ceshi/new-home")
    @FormUrlEncoded
    fun newHome(@FieldMap paramMap: Map<String, String>):
            Observable<BaseResponse<MutableList<TestHomeDataBean>>>

    /**
     * Returns a single bean, where newHome returns a list.
     */
    @POST("ceshi/flush-daily-selection")
    @FormUrlEncoded
    fun dailySelection(@FieldMap paramMap: Map<String, String>): Observable<BaseResponse<TestHomeDataBean>>
}
