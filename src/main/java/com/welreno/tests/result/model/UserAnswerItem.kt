/*
 * Holds one answer from a user's test result, read from the JSON keys question_no, answer, id and
 * content through Gson, and Serializable for Java serialization. Each of equals, hashCode and
 * toString first asks the Robust patch hook. If no patch handles the call, it falls back to the
 * usual data class logic over all four fields. The hook field is static, so every instance shares
 * it.
 */
package com.welreno.tests.result.model

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import java.io.Serializable

data class UserAnswerItem(
    @SerializedName("question_no")
    val questionNo: String? = null,
    @SerializedName("answer")
    val answer: String? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("content")
    val content: String? = null
) : Serializable {
    /**
     * While changeQuickRedirect is null, no patch applies, and every override below runs its own
     * fallback body.
     */
    companion object {
        // Robust hot-patch hook
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun hashCode(): Int {
        // Without a patch, the four fields are folded in order with factor 31, and a null field
        // counts as 0. With only questionNo = "a" (hash 97), the result is 97 × 31³ = 2889727.
        // With only content = "a", the result is 97. All null gives 0.
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 10704, arrayOfNulls<Class<*>>(0), Int::class.javaPrimitiveType)
        return if (result.isSupported) result.result as Int else {
            (((((((questionNo?.hashCode() ?: 0)).times(31) + (answer?.hashCode() ?: 0))).times(31) + (id?.hashCode() ?: 0))).times(31) + (content?.hashCode() ?: 0))
        }
    }

    override fun toString(): String {
        // Without a patch, all four fields are printed, and a null field appears as the text null.
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 10703, arrayOfNulls<Class<*>>(0), String::class.java)
        return if (result.isSupported) result.result as String else {
            "UserAnswerItem(questionNo=${questionNo}, answer=${answer}, id=${id}, content=${content})"
        }
    }

    override fun equals(other: Any?): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(other), this, changeQuickRedirect, false, 10705,
                arrayOf<Class<*>?>(Any::class.java), Boolean::class.javaPrimitiveType)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // Kotlin's != is null-safe here: two null fields match, and null never matches a value.
        // Because hashCode uses the same four fields, equal items also hash alike.
        if (this === other) return true
        if (other !is UserAnswerItem) return false
        if (this.questionNo != other.questionNo) return false
        if (this.answer != other.answer) return false
        if (this.id != other.id) return false
        if (this.content != other.content) return false
        return true
    }
}
