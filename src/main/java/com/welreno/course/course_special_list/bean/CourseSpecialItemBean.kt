/*
 * Holds one course special entry as four nullable strings. Equality and hashing use all four
 * fields. equals, hashCode and toString each check PatchProxy first and return its result when one
 * is supported.
 */
package com.welreno.course.course_special_list.bean

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

data class CourseSpecialItemBean(
        val id: String?,
        val name: String?,
        val pic: String?,
        val courseNumContent: String?
) {
    override fun equals(other: Any?): Boolean {//数据对比
        val patchResult = PatchProxy.proxy(arrayOf<Any?>(other), this, changeQuickRedirect, false, 6000, arrayOf<Class<*>>(Any::class.java), Boolean::class.javaPrimitiveType!!)
        if (patchResult.isSupported) {
            return patchResult.result as Boolean
        } else {
            // Same instance first, then type, then each field in turn. Two beans are equal only
            // when id, name, pic and courseNumContent all match, and two nulls count as a match.
            if (this === other) return true
            if (other !is CourseSpecialItemBean) return false

            if (id != other.id) return false
            if (name != other.name) return false
            if (pic != other.pic) return false
            if (courseNumContent != other.courseNumContent) return false

            return true
        }
    }

    override fun hashCode(): Int {
        val patchResult = PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 5999, emptyArray<Class<*>>(), Int::class.java)
        return if (patchResult.isSupported) {
            patchResult.result as Int
        } else {
            // A null field adds 0. For example, if only name is set, with hash h, the result goes
            // 0, then h, then 31h, then 961h. If all fields are null the result is 0.
            var result = id?.hashCode() ?: 0
            result = 31 * result + (name?.hashCode() ?: 0)
            result = 31 * result + (pic?.hashCode() ?: 0)
            result = 31 * result + (courseNumContent?.hashCode() ?: 0)

            result
        }
    }

    override fun toString(): String {
        val patchResult = PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 5998, emptyArray<Class<*>>(), String::class.java)
        return if (patchResult.isSupported) {
            patchResult.result as String
        } else {
            "CourseSpecialItemBean(id=$id, name=$name, pic=$pic, courseNumContent=$courseNumContent)"
        }
    }
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
