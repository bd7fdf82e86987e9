/*
 * Course list response payload, built on the shared base data bean.
 */
package com.welreno.course.coursePlay.moudle

import com.welreno.ydlcommon.bean.YDLBaseDataBean

data class CourseListDataBean(val list: List<Course>) : YDLBaseDataBean()
