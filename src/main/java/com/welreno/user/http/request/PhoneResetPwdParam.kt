package com.welreno.user.http.request

data class PhoneResetPwdParam (
    var newPassword :String,//重置密码
    var countryCode :String,//电话前缀
    var code :String,//验证码
    var phoneNumber :String,//手机号
    var type : Int = 2 //是否使用md5加密 0-不使用  1-使用单倍md5加密  2-使用二倍md5加密
)
