/*
 * Single access point handing callers the shared HTTP singleton through its interface.
 */
package com.welreno.course.course_special_list.http

object CourseSpecialListDataManager {

    fun getHttp(): ICourseSpecialListHttp {
        return CourseSpecialListHttpImpl.getInstance()
    }
}
