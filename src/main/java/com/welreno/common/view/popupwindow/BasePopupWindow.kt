/*
 * Wraps a PopupWindow that dims the host activity's window to half opacity while shown and brings
 * it back to full opacity when closed. Callers call initPopupwindow before showing, which routes
 * touches through onTouch and dismissal through onDismiss. Both dismiss and onDismiss reset the
 * alpha, so the host recovers whether the popup closes through this class or through the
 * PopupWindow itself. Each open method and onTouch first asks PatchProxy whether a patch handles
 * the call and returns early when it does.
 */
package com.welreno.common.view.popupwindow

import android.app.Activity
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.PopupWindow
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

open class BasePopupWindow(mContext: Activity) : View.OnTouchListener, PopupWindow.OnDismissListener {
    var popupWindow: PopupWindow? = null
    /**
     * Window of the host activity, whose alpha every show and dismiss path changes.
     */
    var window: Window? = null
    var mView: View? = null
    var mContext: Activity? = null

    init {
        this.mContext = mContext
        popupWindow = PopupWindow(mContext)
        window = mContext.window
    }

    open fun initPopupwindow() {

        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 4874, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }

        popupWindow!!.isTouchable = true
        popupWindow!!.setTouchInterceptor(this)
        // Outside touches must be enabled for ACTION_OUTSIDE events to reach the interceptor set
        // above.
        popupWindow!!.isOutsideTouchable = true
        popupWindow!!.isFocusable = true
        // Registering this listener makes onDismiss run on every dismissal, including ones started
        // by the PopupWindow rather than by dismiss.
        popupWindow!!.setOnDismissListener(this)
    }

    override fun onDismiss() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 4875, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        // Throws if window is null, although init always sets it from the activity.
        val params: WindowManager.LayoutParams = window!!.attributes
        params.alpha = 1f
        window!!.attributes = params
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(v, event), this, changeQuickRedirect, false, 4876,
                arrayOf<Class<*>>(View::class.java, MotionEvent::class.java), java.lang.Boolean.TYPE)
        if (result.isSupported) {
            // A patched onTouch decides the result itself, so its Boolean is returned unchanged.
            return result.result as Boolean
        }
        if (event != null) {
            if (event.action == MotionEvent.ACTION_OUTSIDE) {
                dismiss()
                // Returning true consumes the outside touch after closing the popup.
                return true
            }
        }
        // False lets the PopupWindow handle every other touch in its usual way.
        return false
    }

    open fun dismiss() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 4877, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        if (popupWindow != null) {
            // Once initPopupwindow has registered the listener, this also triggers onDismiss, so
            // alpha is set to 1 twice.
            popupWindow!!.dismiss()
        }
        val params: WindowManager.LayoutParams = window!!.attributes
        params.alpha = 1f
        window!!.attributes = params
    }

    open fun showAtLocation(parent: View, gravity: Int, x: Int, y: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(parent, gravity, x, y), this, changeQuickRedirect, false, 4878,
                        arrayOf<Class<*>>(View::class.java, Integer.TYPE, Integer.TYPE, Integer.TYPE), Void.TYPE).isSupported) {
            return
        }
        val params: WindowManager.LayoutParams = window!!.attributes
        // Alpha 0.5 dims the whole activity window, and it is set before the popup appears.
        params.alpha = 0.5f
        window!!.attributes = params
        if (popupWindow != null) {
            popupWindow!!.showAtLocation(parent, gravity, x, y)
        }
    }

    open fun showAsDropDown(anchor: View, xoff: Int, yoff: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(anchor, xoff, yoff), this, changeQuickRedirect, false, 4879,
                        arrayOf<Class<*>>(View::class.java, Integer.TYPE, Integer.TYPE), Void.TYPE).isSupported) {
            return
        }
        val params: WindowManager.LayoutParams = window!!.attributes
        params.alpha = 0.5f
        window!!.attributes = params
        if (popupWindow != null) {
            // Offsets are relative to the anchor's bottom-left corner, for example xoff 0 and yoff
            // 10 place the popup 10 pixels below the anchor.
            popupWindow!!.showAsDropDown(anchor, xoff, yoff)
        }
    }

    open fun showBottom(v: View) {
        if (PatchProxy.proxy(arrayOf<Any?>(v), this, changeQuickRedirect, false, 4880,
                        arrayOf<Class<*>>(View::class.java), Void.TYPE).isSupported) {
            return
        }
        // Passing through showAtLocation keeps the dimming, and a patch can intercept the call at
        // either method.
        showAtLocation(v, Gravity.BOTTOM, 0, 0)
    }

    companion object {
        /**
         * The annotation exposes this as a plain static field shared by all instances, which every
         * proxy call reads.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
