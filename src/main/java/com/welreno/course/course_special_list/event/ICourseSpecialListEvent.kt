/*
 * Navigation contract the topic course list uses to open one topic's detail.
 */
package com.welreno.course.course_special_list.event

interface ICourseSpecialListEvent {
    /**
     * 跳转专题详情
     */
    fun toCourseSpecial(id:String?)
}
