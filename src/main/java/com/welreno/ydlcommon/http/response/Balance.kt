/*
 * Wraps a single Float balance in an immutable value-equality data class.
 */
package com.welreno.ydlcommon.http.response

data class Balance(val balance: Float)
