/*
 * Holds URL prefixes and the page size for course screens in a companion object. The two URL
 * properties are computed once from host values when the companion is initialised, and they stay
 * mutable. Every get and set first asks PatchProxy, which can return or accept a replacement
 * instead of the stored field.
 */
package com.welreno.course

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.welreno.ydlcommon.http.YdlRetrofitUtils
import com.welreno.ydlcommon.router.YdlCommonOut

class CourseConstants {
    companion object {
        /**
         * Later changes to API_HOST_H5 do not update this value; only assigning the property
         * itself does.
         */
        var EXPERT_HOME = YdlCommonOut.API_HOST_H5 + "experts/"
            get() {
                val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 5514, arrayOf(), String::class.java)
                return if (result.isSupported) {
                    // The replacement result is cast to String, so a result of any other type
                    // throws ClassCastException.
                    result.result as String
                } else field
            }
            set(s) {
                if (PatchProxy.proxy(arrayOf(s), this, changeQuickRedirect, false, 5515, arrayOf(String::class.java), Void.TYPE).isSupported) {
                    return
                }
                field = s
            }

        var COURSE_DETAIL_H5 = YdlRetrofitUtils.WEB_URL + "fe-app-mindcare/course/Detail/"
            set(s) {
                if (PatchProxy.proxy(arrayOf(s), this, changeQuickRedirect, false, 5517, arrayOf(String::class.java), Void.TYPE).isSupported) {
                    return
                }
                field = s
            }
            get() {
                val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 5516, arrayOf(), String::class.java)
                return if (result.isSupported) {
                    result.result as String
                } else field
            }

        /**
         * 课程每页大小
         */
        const val COURSE_PAGE_SIZE = 20

        const val ALL_COURSE = "https://app2.mindcare.example/v3/course/list"
        @kotlin.jvm.JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
