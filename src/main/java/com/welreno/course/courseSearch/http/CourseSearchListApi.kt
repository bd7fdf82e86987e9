/*
 * Retrofit declaration of the course search endpoint, sending page and keyWord as query parameters
 * against the Java API base URL.
 */
package com.welreno.course.courseSearch.http

import com.welreno.course.courseSearch.CourseSearchBean
import com.welreno.ydlcommon.http.BaseAPIResponse

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Query

interface CourseSearchListApi {

    @GET("auth/course/getList")
    fun courseSearchList(@Query("page") page: Int, @Query("keyWord") keyWord: String): Observable<BaseAPIResponse<CourseSearchBean>>
}
