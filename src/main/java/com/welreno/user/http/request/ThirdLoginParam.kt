/*
 * Carries the fields for a third-party login or account-binding request, and fills channelId from
 * the push registration id when the object is created.
 */
package com.welreno.user.http.request

import com.welreno.ydlcommon.http.BaseCommand
import com.welreno.ydlcommon.tool.JPushUtils

class ThirdLoginParam : BaseCommand(){
    var type = 1    // 1 ->三方登陆 2 绑定(手机号/email)注册
    var openid : String? = null
    var  headimgurl : String? = null
    var  city : String? = null
    var  nickname : String? = null
    var  sex : String? = null
    var  login_type : String? = null
    var  channelId : String? = null
    var  unionid : String? = null


    init{
        channelId = JPushUtils.registrationID
    }
}
