package com.welreno.dynamic.common.view;

import com.welreno.ydlcommon.data.ShareData;

/**
 * One picture of a nine-cell grid; an ad picture carries its link and share data.
 */
public class ImageInfo {
    public String thumbnailUrl;
    public String bigImageUrl;
    public String imageLinkUrl;
    public ShareData mShareData;

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public void setBigImageUrl(String bigImageUrl) {
        this.bigImageUrl = bigImageUrl;
    }
}
