/*
 * Implements the lzy ImageLoader by loading images through YDLImageCacheManager with a default
 * placeholder drawable. Preview loading and cache clearing do nothing.
 */
package com.welreno.ydlcommon.imagepicker

import android.app.Activity
import android.widget.ImageView
import com.lzy.imagepicker.loader.ImageLoader
import com.obtenia.ydl_image.config.SimpleImageOpConfiger
import com.obtenia.ydl_image.manager.YDLImageCacheManager
import com.welreno.ydlcommon.R

class YdlImageLoader : ImageLoader{
    override fun displayImage(activity: Activity?, path: String?, imageView: ImageView?, width: Int, height: Int) {
        // A null activity skips loading, and the view keeps whatever it showed.
        if(activity != null){
            val sp = SimpleImageOpConfiger()
            sp.loadingPic = R.drawable.nim_image_default
            sp.scaleType = 7
            YDLImageCacheManager.showImage(activity, path, imageView, width, height, sp)
        }
    }

    override fun displayImagePreview(activity: Activity?, path: String?, imageView: ImageView?, width: Int, height: Int) {

    }

    override fun clearMemoryCache() {

    }
}
