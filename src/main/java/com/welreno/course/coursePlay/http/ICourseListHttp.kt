/*
 * Contract for loading the course list: callers pass a query string and get an Observable of the
 * wrapped response.
 */
package com.welreno.course.coursePlay.http

import com.welreno.course.coursePlay.moudle.CourseListDataBean
import com.welreno.ydlcommon.http.BaseAPIResponse

import io.reactivex.Observable

interface ICourseListHttp {

    fun getCourseList(params: String): Observable<BaseAPIResponse<CourseListDataBean>>
}
