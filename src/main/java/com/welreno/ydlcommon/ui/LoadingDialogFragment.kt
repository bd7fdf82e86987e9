/*
 * Shows a loading dialog with no title and an optional message. newInstance stores the message as
 * a fragment argument, onCreate reads it back, and onViewCreated shows or hides the text. show
 * first removes this instance from the manager and swallows any exception. hide dismisses while
 * allowing state loss, so both can be called close to state saving without throwing.
 */
package com.welreno.ydlcommon.ui

import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v4.app.FragmentManager
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import com.welreno.ydlcommon.R

class LoadingDialogFragment : DialogFragment() {
    private var msg: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            msg = arguments!!.getString(ARG_MSG)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Called here because the window feature must be requested before the dialog's content is
        // set, which happens after this view is returned.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return inflater!!.inflate(R.layout.fragment_loading_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null or empty message hides the text view entirely instead of leaving a blank line.
        if (!TextUtils.isEmpty(msg)) {
            val tvMsg = view.findViewById<TextView>(R.id.tvMsg)
                tvMsg.text = msg
        } else {
            val tvMsg = view.findViewById<TextView>(R.id.tvMsg)
                tvMsg.visibility = View.GONE
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // Removing this fragment first lets the same instance be shown again without an
            // already-added error; any failure is only printed.
            manager.beginTransaction().remove(this).commitAllowingStateLoss()
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun hide() {
        dismissAllowingStateLoss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private var ARG_MSG = "arg_msg"

        fun newInstance(msg: String?): LoadingDialogFragment {
            val fragment = LoadingDialogFragment()
            val args = Bundle()
            args.putString(ARG_MSG, msg)
            fragment.arguments = args
            return fragment
        }
    }
}
