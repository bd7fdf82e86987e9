/*
 * Declares the course search call with the same parameters and response type as
 * CourseSearchListApi.
 */
package com.welreno.course.courseSearch.http

import com.welreno.course.courseSearch.CourseSearchBean
import com.welreno.ydlcommon.http.BaseAPIResponse

import io.reactivex.Observable

interface ICourseSearchListHttp {

    fun courseSearchList(page: Int, keyWord: String): Observable<BaseAPIResponse<CourseSearchBean>>
}
