package com.jalvitra.welreno.bean

/**
 * 设为默认 / 删除提现帐号.
 */
data class DefaultAccountCmd(val id: String)
