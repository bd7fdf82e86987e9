/*
 * Request carrying only a type, whose equality and hash are that integer itself.
 */
package com.welreno.im.message.param

data class ReadParam(
    val type: Int // 类型
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReadParam) return false
        if (type != other.type) return false
        return true
    }

    override fun hashCode(): Int {
        return type
    }
}
