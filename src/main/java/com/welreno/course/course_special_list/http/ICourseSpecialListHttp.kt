/*
 * Contract for fetching a page of a topic's courses as an RxJava Observable of the shared response
 * wrapper.
 */
package com.welreno.course.course_special_list.http

import com.welreno.course.course_special_list.bean.CourseSpecialListBean
import com.welreno.ydlcommon.http.BaseAPIResponse

import io.reactivex.Observable

/**
 * 获取专题课程列表接口
 */
interface ICourseSpecialListHttp {

    /**
     * The param carries page number, topic id and page size.
     */
    fun courseSpecialList(param: CourseSpecialListParam): Observable<BaseAPIResponse<CourseSpecialListBean>>
}
