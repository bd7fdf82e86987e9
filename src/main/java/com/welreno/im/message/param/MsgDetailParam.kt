/*
 * Request parameter naming one message by its id; two instances are equal when their ids match.
 */
package com.welreno.im.message.param

data class MsgDetailParam(
    val id: String // 消息id
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MsgDetailParam) return false

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
