/*
 * Mutable holder of six nullable fields: a title, three amounts and two strings.
 */
package com.welreno.ydlcommon.pay.payDialog

class ConfidePayParams(var payTitle: String?, var orderPrice: Double?, var coupnPrice: Double?,
                       var avliableMoney: Double?, var payId: String?, var confideUrl: String?)
