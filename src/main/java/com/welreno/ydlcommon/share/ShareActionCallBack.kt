package com.welreno.ydlcommon.share

import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * Told how a share ended.
 */
interface ShareActionCallBack {
    fun onShareSuccessed(share_media: SHARE_MEDIA)
    fun onShareFailed(share_media: SHARE_MEDIA, throwable: Throwable)
}
