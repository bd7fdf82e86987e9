/*
 * Fetches the course special list by passing the request parameter to the HTTP service and
 * returning the reply as an observable.
 */
package com.welreno.course.course_special_list.model

import com.welreno.course.course_special_list.bean.CourseSpecialListBean
import com.welreno.course.course_special_list.contract.ICourseSpecialListContract
import com.welreno.course.course_special_list.http.CourseSpecialListDataManager
import com.welreno.course.course_special_list.http.CourseSpecialListParam
import com.welreno.ydlcommon.http.RxUtils

import io.reactivex.Observable

class CourseSpecialListModelImpl : ICourseSpecialListContract.Model {

    override fun specialListRequest(param: CourseSpecialListParam): Observable<CourseSpecialListBean> {
        // compose with RxUtils.resultJavaData() turns the raw response stream into one typed as
        // CourseSpecialListBean, and the caller chooses the schedulers.
        return CourseSpecialListDataManager.getHttp().courseSpecialList(param).compose(RxUtils.resultJavaData())
    }
}
