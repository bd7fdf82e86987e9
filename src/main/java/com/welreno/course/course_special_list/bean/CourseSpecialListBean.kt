/*
 * Wraps the items returned by the list request. The list stays null until it is set.
 */
package com.welreno.course.course_special_list.bean

import com.meituan.robust.ChangeQuickRedirect

class CourseSpecialListBean {
    var list: List<CourseSpecialItemBean>? = null
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
