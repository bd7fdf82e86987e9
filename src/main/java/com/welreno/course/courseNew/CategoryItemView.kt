/*
 * Shows one category as a title and an icon inside a FrameLayout. Its children come from
 * item_view_category, which is inflated into the view itself. Callers set the two parts
 * independently through setText and setImage.
 */
package com.welreno.course.courseNew

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.obtenia.ydl_image.module.GlideApp
import com.welreno.course.R

public class CategoryItemView constructor(context: Context?):FrameLayout(context){
    init {
        LayoutInflater.from(context).inflate(R.layout.item_view_category, this, true)
    }

    fun setText(text:CharSequence?) {
        if (PatchProxy.proxy(arrayOf(text), this, changeQuickRedirect, false, 5576, arrayOf(CharSequence::class.java), Void.TYPE).isSupported) {
            return
        }

        // The TextView is looked up on every call rather than cached.
        val tv_title = findViewById<TextView>(R.id.tv_title)
        tv_title.text = text
    }

    fun setImage(url: String?) {
        if (PatchProxy.proxy(arrayOf(url), this, changeQuickRedirect, false, 5577, arrayOf(String::class.java), Void.TYPE).isSupported) {
            return
        }

        // A null URL leaves whatever icon is already shown in place.
        if (url != null) {
            // Glide ties the request to the lifecycle of the screen that hosts this view.
            GlideApp.with(this as View).load(url).into(findViewById<View>(R.id.iv_icon) as ImageView)
        }
    }

    companion object {
        @kotlin.jvm.JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
