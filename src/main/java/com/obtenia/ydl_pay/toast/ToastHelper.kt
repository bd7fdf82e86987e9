/*
 * Shows short toasts through one shared Toast, so a new message replaces the text of the current
 * one instead of queueing another. The companion functions pass the application context to a
 * singleton that is created on first use. The first show builds the Toast, and later calls only
 * reset its text and show it again.
 */
package com.obtenia.ydl_pay.toast

import android.content.Context
import android.support.annotation.StringRes
import android.text.TextUtils
import android.widget.Toast

class ToastHelper private constructor() {
    private var toast: Toast? = null

    private object Holder {
        val INSTANCE = ToastHelper()
    }

    private fun show(context: Context, text: CharSequence) {
        // Empty text shows nothing; the resource-id overload has no such check.
        if (!TextUtils.isEmpty(text)) {
            if (toast == null) {
                toast = Toast.makeText(context, text, Toast.LENGTH_SHORT)
            } else {
                toast?.setText(text);
            }
            toast?.show()
        }
    }

    private fun show(context: Context, @StringRes resId: Int) {
        if (toast == null) {
            toast = Toast.makeText(context, resId, Toast.LENGTH_SHORT)
        } else {
            toast?.setText(resId)
        }
        toast?.show()

    }

    companion object {

        private val instance: ToastHelper
            get() = Holder.INSTANCE


        fun show(context: Context, text: String) {
            instance.show(context.applicationContext, text)
        }

        fun show(context: Context, @StringRes resId: Int) {
            instance.show(context.applicationContext, resId)
        }
    }


}
