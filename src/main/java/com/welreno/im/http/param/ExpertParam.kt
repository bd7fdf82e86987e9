/*
 * Request parameters carrying a target user id and a chat flag, compared and hashed by both
 * fields.
 */
package com.welreno.im.http.param

data class ExpertParam(
    val toUid: Int, //用户id
    val canTalk: Int //是否能聊天
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExpertParam) return false

        if (toUid != other.toUid) return false
        if (canTalk != other.canTalk) return false

        return true
    }

    /**
     * Hash is 31 * toUid + canTalk, so toUid 2 and canTalk 1 give 63.
     */
    override fun hashCode(): Int {
        var result = toUid
        result = 31 * result + canTalk
        return result
    }
}
