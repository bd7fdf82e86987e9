/*
 * Paging request for messages, with the page as a string and a numeric type; equality and hashing
 * use both fields.
 */
package com.welreno.im.message.param

data class MsgListParam(
    val page: String, // 页码
    val type: Int// 类型
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MsgListParam) return false

        if (page != other.page) return false
        if (type != other.type) return false

        return true
    }

    /**
     * Hash is 31 * page.hashCode() + type, built from the same two fields that equals compares.
     */
    override fun hashCode(): Int {
        var result = page.hashCode()
        result = 31 * result + type
        return result
    }
}
