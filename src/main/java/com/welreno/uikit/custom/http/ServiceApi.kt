/*
 * Declares the Retrofit GET endpoints; results arrive as RxJava Observables wrapping
 * BaseAPIResponse, and ServiceImpl builds the implementation.
 */
package com.welreno.uikit.custom.http

import com.welreno.uikit.custom.http.response.ChatStatusBean
import com.welreno.uikit.custom.http.response.RecommendExpertBean
import com.welreno.ydlcommon.http.BaseAPIResponse

import io.reactivex.Observable

import java.util.ArrayList

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Paths have no leading slash, so they resolve against the base URL of the Retrofit instance that
 * creates this interface.
 */
interface ServiceApi {
    /**
     * 恢复关闭咨询师聊天接口
     */
    @GET("chat/status")
    fun getDoctorChatStatus(@Query("doctorUid") doctorUid: Long): Observable<BaseAPIResponse<ChatStatusBean>>

    /**
     * 推荐同类型的咨询师列表
     */
    @GET("doctor/recommendSimilarListeners")
    fun getRecommendExpertList(@Query("doctorUid") doctorUid: Long, @Query("catName") catName: String,
                               @Query("limit") limit: Int): Observable<BaseAPIResponse<ArrayList<RecommendExpertBean>>>
}
