/*
 * Request for one page of a topic's courses, 20 rows per page unless set.
 */
package com.welreno.course.course_special_list.http

import com.welreno.ydlcommon.http.BaseCommand

data class CourseSpecialListParam(
        var page: Int,
        var specialId: Int = 0,
        var perPageRows: Int = 20) : BaseCommand() {
}
