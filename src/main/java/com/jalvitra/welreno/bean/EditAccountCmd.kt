package com.jalvitra.welreno.bean

/**
 * 编辑提现帐号.
 */
data class EditAccountCmd(val id: String, val name: String, val type: String, val account: String)
