package com.welreno.router.im

/**
 * The result of an IM request handed back by the IM router.
 */
interface IMRequestCallback<in T> {
    fun onSuccess(data: T?)

    fun onFailed(code: Int)

    fun onException(throwable: Throwable?)
}
