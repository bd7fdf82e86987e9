/*
 * Serializable holder for a share link, title, image and description, plus a separately set full
 * url that toString also prints.
 */
package com.welreno.ydlcommon.data

import java.io.Serializable

class ShareData(var share_url: String? = null,//分享url
                var title:String? = null,//分享标题
                var cover:String? = null,//分享图
                var desc:String? = null//分享描述

):Serializable {
    var url:String? = null//全路径

    override fun toString(): String =
            "ShareData(share_url=$share_url, title=$title, cover=$cover, desc=$desc, url=$url)"
}
