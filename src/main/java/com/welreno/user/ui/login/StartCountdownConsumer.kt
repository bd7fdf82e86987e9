/*
 * Error handler that ignores every Throwable; startCountdown passes it as its onError.
 */
package com.welreno.user.ui.login

import io.reactivex.functions.Consumer

object StartCountdownConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) {
    }

}
