/*
 * Shows a dialog with a title, a message and one confirm button. newInstance stores the title and
 * message in the arguments bundle, onCreate reads them back, and onViewCreated puts them into the
 * inflated layout. The host must implement OnAlertDialogFragmentInteractionListener. onAttach
 * stores the host as the listener, the confirm button calls it and then dismisses the dialog, and
 * onDetach clears it.
 */
package com.jalvitra.welreno

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v4.app.FragmentManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import kotlinx.android.synthetic.main.fragment_alert_dialog.view.*

class AlertDialogFragment : DialogFragment() {

    // Read from the arguments in onCreate. It stays null when there are no arguments or the key is
    // missing, and a null title or message shows as empty text.
    private var title: String? = null
    private var message: String? = null

    // Set in onAttach and cleared in onDetach. The safe call at the click means a click after
    // detach notifies no one.
    private var mListener: OnAlertDialogFragmentInteractionListener? = null

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.

         * @return A new instance of fragment AlertDialogFragment.
         */
        fun newInstance(title: String, message: String): AlertDialogFragment {
            val fragment = AlertDialogFragment()
            val args = Bundle()
            args.putString(ARG_PARAM1, title)
            args.putString(ARG_PARAM2, message)
            // Putting the values in the arguments, not in fields, lets them survive when the
            // framework rebuilds the fragment with its no-argument constructor.
            fragment.arguments = args
            return fragment
        }

        /**
         * newInstance and onCreate share these keys. If the two stop matching, the title and
         * message come back null.
         */
        private val ARG_PARAM1 = "param1"
        private val ARG_PARAM2 = "param2"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            title = arguments!!.getString(ARG_PARAM1)
            message = arguments!!.getString(ARG_PARAM2)
        }


    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // This runs before the layout becomes the window content, which requestFeature requires.
        // It removes the system title bar, so only tvTitle shows a heading.
        dialog.window.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_alert_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.tvTitle.text = title
        view.tvMessage.text = message
        view.btnConfirm.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                mListener?.onConfirmClicked()
                // Calls the listener first, then dismisses. Dismissing with state loss allowed
                // does not throw if the host has already saved its state.
                dismissAllowingStateLoss()
            }
        })
    }

    /**
     * Adds this dialog through a transaction committed with state loss allowed.
     */
    fun showAllowingStateLose(manager: FragmentManager?, tag: String?) {
        // With a null manager the safe calls do nothing. Committing with state loss allowed lets
        // the dialog be added after the host saved its state. An IllegalStateException is only
        // printed, and the dialog is then not shown.
        try {
            val ft = manager?.beginTransaction()
            ft?.add(this, tag)
            ft?.commitAllowingStateLoss()
        } catch (ignored: IllegalStateException) {
            ignored.printStackTrace()
        }

    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the interface makes attach fail with a RuntimeException.
        if (context is OnAlertDialogFragmentInteractionListener) {
            mListener = context
        } else {
            throw RuntimeException(context!!.toString() + " must implement OnAlertDialogFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    interface OnAlertDialogFragmentInteractionListener {
        fun onConfirmClicked()
    }

}
