package com.welreno.ydlcommon.view.banner.listener;

/**
 * Tap on a banner page; position indexes the list given to Banner.setImages/setView.
 */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
