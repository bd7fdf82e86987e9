/*
 * Outcome of one payment attempt, emitted by RxPay to subscribers.
 */
package com.welreno.ydlcommon.pay

data class  PayStatus(val success:Boolean)
