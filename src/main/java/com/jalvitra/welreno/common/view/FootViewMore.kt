/*
 * Builds a list footer that either offers a "more" text to tap or shows an empty-state text. The
 * constructor inflates the layout and finds the body and both texts. setnullLayout makes the body
 * visible and picks which text shows, hideLayout hides the whole body, and setMoreClickListener
 * wires taps on the "more" text.
 */
package com.jalvitra.welreno.common.view

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.welreno.ydlcommon.R

class FootViewMore(context: Context) : RelativeLayout(context) {
    companion object {
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    }
    var text_more: TextView? = null
    var text_null: TextView? = null
    var lin_body: LinearLayout? = null
    init {
        inflate(context, R.layout.view_foot_view_more, this)
        initView()
    }

    fun initView() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 175, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        // These casts are to nullable types, so a missing id leaves its field null, and the safe
        // calls then skip every later use of it.
        lin_body = findViewById(R.id.lin_body) as LinearLayout?
        text_more = findViewById(R.id.text_more) as TextView?
        text_null = findViewById(R.id.text_null) as TextView?
    }

    fun setMoreClickListener(lis: OnClickListener) {
        if (PatchProxy.proxy(arrayOf<Any>(lis), this, changeQuickRedirect, false, 176, arrayOf<Class<*>>(OnClickListener::class.java), Void.TYPE).isSupported) {
            return
        }
        text_more?.setOnClickListener(lis)
    }

    fun setnullLayout(isLandLord: Boolean) {
        // The boolean goes to the patch proxy as a Byte of 1 or 0.
        if (PatchProxy.proxy(arrayOf<Any>((if (isLandLord) 1 else 0).toByte()), this, changeQuickRedirect, false, 177, arrayOf<Class<*>>(java.lang.Boolean.TYPE), Void.TYPE).isSupported) {
            return
        }
        lin_body?.setVisibility(View.VISIBLE)
        // Exactly one of the two texts is visible after this call.
        if (isLandLord) {
            text_null?.setVisibility(View.VISIBLE)
            text_more?.setVisibility(View.GONE)
        } else {
            text_null?.setVisibility(View.GONE)
            text_more?.setVisibility(View.VISIBLE)
        }
    }

    fun hideLayout() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 178, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            return
        }
        lin_body?.setVisibility(View.GONE)
    }
}
