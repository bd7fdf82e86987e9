package com.welreno.consultant

import com.obtenia.ydl_router.manager.YDLRouterManager
import com.welreno.consultant.bean.HotSearchFocusItemBean
import com.welreno.ydlcommon.view.banner.listener.OnBannerListener

/**
 * Opens the link of the tapped focus banner; the placeholder banner (no list) opens nothing.
 */
class HotSearchBannerListener(private val focusList: List<HotSearchFocusItemBean>?) : OnBannerListener {
    override fun OnBannerClick(position: Int) {
        val item = focusList?.getOrNull(position) ?: return
        YDLRouterManager.router(item.linkUrl)
    }
}
