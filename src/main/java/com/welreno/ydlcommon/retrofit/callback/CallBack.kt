package com.welreno.ydlcommon.retrofit.callback

/**
 * The result of a request.
 */
interface CallBack<T> {
    fun onSuccess(t: T)
}
