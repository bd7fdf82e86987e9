/*
 * Carries the settings for opening an H5 page and is Serializable so it can be passed as one
 * value. Every constructor sets url and title, and any field a constructor does not take keeps its
 * declared default.
 */
package com.welreno.ydlcommon.h5

import com.welreno.ydlcommon.data.ShareData

import java.io.Serializable

class H5Params : Serializable {
    var url:String = ""
    set(value) {
        field = value
    }

    var shareData: ShareData? = null
    /**
     * The constructors overwrite this with the title they are given, which can be null.
     */
    var title: String? = ""
    var isControlBack: Boolean = false
    var isSplash: Boolean = false
    var isShowMenu: Boolean = false
    var phone:String? = null
    /**
     * Both flags default to true, and only the five-argument constructor changes them.
     */
    var showUrlTitle: Boolean = true
    var suffix:Boolean = true

    constructor(url: String, title: String?) {
        this.url = url
        this.title = title
    }

    constructor(url: String, title: String?, share: ShareData?) {
        this.url = url
        this.shareData = share
        this.title = title
    }

    constructor(url: String, title: String?, share: ShareData?, showUrlTitle:Boolean, suffix:Boolean) {
        this.url = url
        this.shareData = share
        this.title = title
        this.showUrlTitle = showUrlTitle
        this.suffix = suffix
    }

}
