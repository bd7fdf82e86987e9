package com.jalvitra.welreno.mine

import com.welreno.ydlcommon.http.BaseCommand

/**
 * 意见反馈: sent with the images as multipart, so it carries uid and accessToken itself.
 */
class FeedBackParam(val content: String, val phone: String?) : BaseCommand()
