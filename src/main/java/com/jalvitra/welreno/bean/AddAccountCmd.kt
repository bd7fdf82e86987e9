package com.jalvitra.welreno.bean

/**
 * 添加提现帐号: type "1" 支付宝.
 */
data class AddAccountCmd(val name: String, val account: String, val type: String)
