/*
 * Launches the lzy ImageGridActivity and passes its picked ImageItem list to a PickerCallback. A
 * caller uses start, which stores the callback in the companion object and opens this activity.
 * initDataAndEvent then opens the grid screen, forwarding the camera flag under the "TAKE" extra.
 * When the grid returns, onActivityResult calls onSuccess or onFail and finishes. The stored
 * callback is shared by every instance.
 */
package com.welreno.ydlcommon.imagepicker

import android.app.Activity
import android.content.Intent
import com.lzy.imagepicker.bean.ImageItem
import com.lzy.imagepicker.ui.ImageGridActivity
import com.welreno.ydlcommon.base.BaseActivity
import com.welreno.ydlcommon.remind.ToastHelper

class ImagePickerActivity : BaseActivity() {
    /**
     * Returns 0, so no layout resource is supplied to the base activity.
     */
    override fun layoutResId(): Int {
        return 0
    }

    private var openCamera = false

    override fun initDataAndEvent() {
        openCamera = intent.getBooleanExtra(OPEN_CAMERA, false)

        val intent = Intent(this@ImagePickerActivity, ImageGridActivity::class.java)
        intent.putExtra("TAKE", openCamera)
        startActivityForResult(intent, REQUEST_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only result code 1004 reaches the callback; any other code leaves this activity open
        // until onRestart.
        if (resultCode == 1004) {
            if (data != null && requestCode == REQUEST_CODE) {
                val switch = (data.getSerializableExtra("extra_result_items") as ArrayList<ImageItem>)
                callback?.onSuccess(switch)
            } else {
                callback?.onFail()
                ToastHelper.show("没有数据")
            }
            finish()
        }
    }

    /**
     * Finishes this activity whenever it comes back to the foreground, so it never stays on screen
     * after the picker closes.
     */
    override fun onRestart() {
        super.onRestart()
        finish()
    }

    companion object {
        private val OPEN_CAMERA = "open_camera"
        private val REQUEST_CODE = 0

        /**
         * Static, so the last start call decides which callback receives the result.
         */
        private var callback: PickerCallback? = null

        fun start(activity: Activity, openCamera: Boolean, callback: PickerCallback) {
            val intent = Intent(activity, ImagePickerActivity::class.java)
            intent.putExtra(OPEN_CAMERA, openCamera)
            activity.startActivityForResult(intent, REQUEST_CODE)
            // Assigned after startActivityForResult, which only queues the launch, so it is set
            // before initDataAndEvent runs.
            Companion.callback = callback
        }
    }
}
