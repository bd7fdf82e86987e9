/*
 * Shows a confirmation dialog with a close icon and a confirm area, and ignores show requests once
 * its activity is gone or finishing.
 */
package com.welreno.av.widget

import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.ImageView
import android.widget.RelativeLayout
import com.welreno.av.R

/**
 * des: Axb确认弹窗
 */
class AxbConfirmDialog(activity: Activity?, listener: OnClickEnsureListener?) : Dialog(activity) {

    private var listener: OnClickEnsureListener? = null
    private var activity: Activity? = null

    init {
        this.activity = activity
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_axb_confirm)
        // Touching outside never closes it, so only the close icon, the confirm area or the back
        // key can dismiss it.
        setCanceledOnTouchOutside(false)
        // An empty ColorDrawable is transparent, so the window's default background does not
        // appear behind the layout.
        window.setBackgroundDrawable(ColorDrawable())
        findViewById<ImageView>(R.id.ic_close).setOnClickListener{ dismiss() }
        // The listener is told before the dialog closes, and a null listener still leaves the
        // confirm area closing the dialog.
        findViewById<RelativeLayout>(R.id.rl_ensure).setOnClickListener{ listener?.onClickEnsure();  dismiss()}
    }

    override fun show() {
        // Showing is skipped when the activity is null or finishing, so the dialog is never
        // attached to a window that is going away.
        if (activity != null && !activity!!.isFinishing) {
            super.show()
        }
    }


    interface OnClickEnsureListener {
        fun onClickEnsure()
    }

}
