/*
 * Turns each tick index into the seconds still left, as text; with remainTime 60, tick 0 gives
 * "60" and tick 59 gives "1".
 */
package com.welreno.user.ui.login

import io.reactivex.functions.Function

class StartCountdownFunction(private val remainTime: Int) : Function<Long, String> {
    override fun apply(l: Long): String {
        return (remainTime - l).toString()
    }
}
