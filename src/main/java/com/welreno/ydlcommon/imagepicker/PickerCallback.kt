package com.welreno.ydlcommon.imagepicker

import com.lzy.imagepicker.bean.ImageItem

/**
 * Receives the images the picker hands back.
 */
interface PickerCallback {
    fun onSuccess(images: ArrayList<ImageItem>)
    fun onFail()
}
