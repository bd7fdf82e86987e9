package com.welreno.user.http.response

/**
 * hasPwd    int    1表示已设置密码，0表示未设置密码
isDoctor    int    1表示是心理，0表示是用户
isRegistered    int    1表示已注册，0表示未注册
 */
data class ChcekPhoneResponeBean(val hasPwd: Int, val isDoctor: Int, val isRegistered: Int)
