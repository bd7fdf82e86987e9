package com.welreno.user.http.request

/**
 * 退出登录（user/logout）；uid、accessToken 由公共参数拦截器加上
 */
class Logout
