package com.jalvitra.welreno.bean

/**
 * 提现申请: code is the SMS code sent for "withdraw".
 */
data class WithDrawCmd(val accountId: String, val money: String, val code: String)
