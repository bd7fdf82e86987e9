/*
 * Runs the lzy image grid from a fragment with no layout, added to the caller's activity, and
 * passes the result to a PickerCallback. start creates the fragment, sets the callback field
 * directly and puts the camera flag in its arguments. onCreate reads the flag and opens
 * ImageGridActivity. onActivityResult reports the result and then removes the fragment.
 */
package com.welreno.ydlcommon.imagepicker

import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import com.lzy.imagepicker.bean.ImageItem
import com.lzy.imagepicker.ui.ImageGridActivity
import com.welreno.ydlcommon.base.BaseFragment
import com.welreno.ydlcommon.remind.ToastHelper

class ImagePickerFragment : BaseFragment() {
    private var openCamera = false
    override fun layoutResId(): Int {
        return 0
    }

    private var pickerCallback: PickerCallback? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The `!!` expects arguments to be set, which start always does.
        openCamera = arguments!!.getBoolean(OPEN_CAMERA, false)
        // A non-null saved state means the fragment was recreated, so the grid is not opened a
        // second time.
        if (savedInstanceState == null) {
            val intent = Intent(activity, ImageGridActivity::class.java)
            intent.putExtra("TAKE", openCamera)
            startActivityForResult(intent, REQUEST_CODE)
        }
    }

    override fun initDataAndEvent() {

    }

    override fun initDataAndEventLazy() {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 1004) {
            if (data != null && requestCode == REQUEST_CODE) {
                val switch = (data.getSerializableExtra("extra_result_items") as ArrayList<ImageItem>)
                pickerCallback?.onSuccess(switch)
            } else {
                pickerCallback?.onFail()
                ToastHelper.show("没有数据")
            }
        }
        // Runs for every result code, so the fragment is removed even when no callback fires.
        fragmentManager?.beginTransaction()?.remove(this)?.commitAllowingStateLoss()
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private val OPEN_CAMERA = "open_camera"
        private val PICKER = "picker"
        private val REQUEST_CODE = 0
        fun start(activity: AppCompatActivity, openCamera: Boolean, callback: PickerCallback) {
            val fragment = ImagePickerFragment()
            fragment.pickerCallback = callback
            val args = Bundle()
            args.putBoolean(OPEN_CAMERA, openCamera)
            fragment.arguments = args
            // Added with a tag and no container view, and committed even if state was already
            // saved.
            activity.supportFragmentManager
                    .beginTransaction()
                    .add(fragment, PICKER)
                    .commitAllowingStateLoss()
        }
    }
}
