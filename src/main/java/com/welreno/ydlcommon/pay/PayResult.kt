package com.welreno.ydlcommon.pay

/**
 * The result map Alipay's PayTask.payV2 returns, read by key.
 */
class PayResult(result: Map<String, String>?) {
    var resultStatus: String = result?.get("resultStatus") ?: ""
    var result: String = result?.get("result") ?: ""
    var memo: String = result?.get("memo") ?: ""
}
