/*
 * Two-method listener that reports only success or failure, with no arguments.
 */
package com.welreno.ydlcommon.pay.payDialog

interface CallBack {
    fun onSuccess()
    fun onError()
}
