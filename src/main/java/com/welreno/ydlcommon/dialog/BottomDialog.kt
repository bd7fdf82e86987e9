/*
 * Base DialogFragment that pins its dialog to the bottom edge at full screen width. Subclasses
 * supply only the content view through createView, while this class sets up the window around it.
 */
package com.welreno.ydlcommon.dialog

import android.app.DialogFragment
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

/**
 * Description:底部对话框
 */
abstract class BottomDialog : DialogFragment() {

    override fun onStart() {
        super.onStart()
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Runs in onStart, once the window holds its content; clearing the background leaves only
        // the content view's own background visible.
        dialog.window!!.setBackgroundDrawable(null)
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Must happen before the subclass content is attached, which is why it precedes the
        // createView call below.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = dialog.window
        val params = window!!.attributes
        params.gravity = Gravity.BOTTOM //设置位置
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        window.attributes = params
        return createView(inflater, container)
    }

    abstract fun createView(inflater: LayoutInflater?, container: ViewGroup?): View
}
