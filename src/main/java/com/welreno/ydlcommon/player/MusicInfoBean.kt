/*
 * Carries one track's url, title, picture and description plus a trial-play flag, all as mutable
 * fields that callers may leave null.
 */
package com.welreno.ydlcommon.player

class MusicInfoBean {
    var url: String? = null
    var title: String? = null
    var pic: String? = null
    var desc: String? = null
    //是否是试听
    var isTestPlay: Boolean = false

    constructor(url: String?, title: String?, pic: String?, desc: String?) {
        this.url = url
        this.title = title
        this.pic = pic
        this.desc = desc
    }

    /**
     * Only the url is set; title, pic and desc stay null and isTestPlay stays false.
     */
    constructor(url: String?) {
        this.url = url
    }

    constructor()
}
