/*
 * Data class holding one parameter string, so equality compares values.
 */
package com.welreno.course.coursePlay.http

data class CourseListParams(val params: String)
