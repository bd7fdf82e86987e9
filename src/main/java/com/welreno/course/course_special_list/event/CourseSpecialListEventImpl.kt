/*
 * Opens the topic detail screen from the context given at construction, ignoring a null or empty
 * id.
 */
package com.welreno.course.course_special_list.event

import android.content.Context
import android.text.TextUtils

import com.welreno.course.courseNew.CourseTopicActivity

class CourseSpecialListEventImpl(private val mContext: Context) : ICourseSpecialListEvent {

    override fun toCourseSpecial(id: String?){
        // isEmpty treats null as empty, so the !! below cannot receive null.
        if (!TextUtils.isEmpty(id)){
            CourseTopicActivity.start(mContext,id!!)
        }
    }
}
