/*
 * Shows short toasts through one reused Toast held by a lazily created singleton, so each new
 * message replaces the text of the existing Toast instead of building another one. The public
 * companion functions forward to private instance methods. The Toast is built with
 * YdlCommonApp.app as its context.
 */
package com.welreno.ydlcommon.remind

import android.support.annotation.StringRes
import android.text.TextUtils
import android.widget.Toast
import com.welreno.ydlcommon.app.YdlCommonApp

/**
 * 单例模式实现的toast
 */

class ToastHelper private constructor() {

    /**
     * Holder is initialised only when instance is first read, so ToastHelper is created on first
     * use.
     */
    private object Holder {
        val INSTANCE = ToastHelper()
    }

    companion object {
        private val instance: ToastHelper
            get() = Holder.INSTANCE

        fun show(text: String) {
            instance.show(text)
        }

        fun show(@StringRes resId: Int) {
            instance.show(resId)
        }
    }
    private var toast: Toast? = null//单例的Toast
    /**
     * 显示文本
     */
    private fun show(text: CharSequence) {
        // Empty text is ignored; the resource-id overload below has no such check.
        if (TextUtils.isEmpty(text)) {
            return
        }
        if (toast == null) {
            toast = Toast.makeText(YdlCommonApp.app, text, Toast.LENGTH_SHORT)
        } else {
            toast?.setText(text)
        }
        toast?.show()
    }

    /**
     * 显示文本
     */
    private fun show(@StringRes resId: Int) {
        if (toast == null) {
            toast = Toast.makeText(YdlCommonApp.app, resId, Toast.LENGTH_SHORT)
        } else {
            toast?.setText(resId)
        }
        toast?.show()
    }
}
