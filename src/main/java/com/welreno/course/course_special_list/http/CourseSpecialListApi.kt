/*
 * Retrofit declaration of the request that fetches one page of a topic's courses, wrapped in the
 * shared response type.
 */
package com.welreno.course.course_special_list.http

import com.welreno.course.course_special_list.bean.CourseSpecialListBean
import com.welreno.ydlcommon.http.BaseAPIResponse

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.QueryMap

interface CourseSpecialListApi{
    /**
     * Each map entry becomes a query parameter, and this relative path is resolved against the
     * Retrofit base URL.
     */
    @GET("auth/course/listCoursesBySpecialId")
    fun courseSpecialList(@QueryMap params:Map<String,String>
    ): Observable<BaseAPIResponse<CourseSpecialListBean>>

}
