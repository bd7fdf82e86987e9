/*
 * Single entry point that starts image picking through ImagePickerFragment and does not use the
 * activity variant.
 */
package com.welreno.ydlcommon.imagepicker

import android.support.v7.app.AppCompatActivity

object YdlImagePicker {
    fun startPicker(activity: AppCompatActivity, openCamera: Boolean, callback: PickerCallback) {
        ImagePickerFragment.start(activity, openCamera, callback)
    }
}
