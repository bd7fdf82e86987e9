/*
 * Exposes the shared course list HTTP client through one access point.
 */
package com.welreno.course.coursePlay.http

object CourseListDataManager {
    val http: ICourseListHttp
        get() = CourseListHttpImpl.instance
}
