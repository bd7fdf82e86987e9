/*
 * Shows a full-width popup with four sort options, highlights the one that matches the sort key
 * passed in, and reports the tapped option's key to the listener before dismissing. The keys
 * "synthesize", "read", "price" and "new" are used both for the highlight match and for the
 * callbacks. The highlight is applied once, during construction. Tapping the mask view dismisses
 * the popup without a callback.
 */
package com.welreno.course.courseNew.courseList.widget

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.support.v4.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.welreno.course.R

/**
 * Popup for choosing the course list sort order; the current one is highlighted.
 */
class CourseSortPopupWindow(val context: Context, selectedSort: String, private val onSortItemSelectedListener: OnSortItemSelectedListener) : PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {

    /**
     * Static hook that the setter, setSelect and every click handler pass to PatchProxy.proxy.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * The new value is stored only when PatchProxy does not report the call as supported. init
     * reads this once, so assigning it later does not move the highlight.
     */
    var selectedSort: String = selectedSort
        set(value) {
            if (!PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 5676, arrayOf(String::class.java), Void.TYPE).isSupported) {
                field = value
            }
        }

    init {
        val contentView = LayoutInflater.from(context).inflate(R.layout.course_sort_popup_window, null)

        this.contentView = contentView
        this.isFocusable = true
        this.setBackgroundDrawable(BitmapDrawable())
        this.isOutsideTouchable = true
        val vZhezhao = contentView.findViewById<View>(R.id.v_zhezhao)
        vZhezhao.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (!PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, 5677, arrayOf(View::class.java), Void.TYPE).isSupported) {
                    dismiss()
                }
            }
        })
        // Exact string match: "price" turns tv_price blue and bold, while an unknown key or a
        // different case such as "Price" leaves all four rows plain.
        when (this.selectedSort) {
            "new" -> {
                val tvNew = contentView.findViewById<TextView>(R.id.tv_new)
                setSelect(tvNew)
            }
            "read" -> {
                val tvRead = contentView.findViewById<TextView>(R.id.tv_read)
                setSelect(tvRead)
            }
            "price" -> {
                val tvPrice = contentView.findViewById<TextView>(R.id.tv_price)
                setSelect(tvPrice)
            }
            "synthesize" -> {
                val tvYnthesize = contentView.findViewById<TextView>(R.id.tv_ynthesize)
                setSelect(tvYnthesize)
            }
            else -> {
            }
        }
        // Each handler sends a fixed key that matches one of the when branches above, so passing a
        // reported key into a new popup highlights the same row.
        val tvYnthesize = contentView.findViewById<TextView>(R.id.tv_ynthesize)
        tvYnthesize.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (!PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, 5678, arrayOf(View::class.java), Void.TYPE).isSupported) {
                    onSortItemSelectedListener.onSortItemSelected("synthesize")
                    dismiss()
                }
            }
        })
        val tvRead = contentView.findViewById<TextView>(R.id.tv_read)
        tvRead.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // When PatchProxy reports the click as supported, the listener is not called and
                // the popup stays open.
                if (!PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, 5679, arrayOf(View::class.java), Void.TYPE).isSupported) {
                    onSortItemSelectedListener.onSortItemSelected("read")
                    dismiss()
                }
            }
        })
        val tvPrice = contentView.findViewById<TextView>(R.id.tv_price)
        tvPrice.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (!PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, 5680, arrayOf(View::class.java), Void.TYPE).isSupported) {
                    onSortItemSelectedListener.onSortItemSelected("price")
                    dismiss()
                }
            }
        })
        val tvNew = contentView.findViewById<TextView>(R.id.tv_new)
        tvNew.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (!PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, 5681, arrayOf(View::class.java), Void.TYPE).isSupported) {
                    onSortItemSelectedListener.onSortItemSelected("new")
                    dismiss()
                }
            }
        })
    }

    /**
     * Sets color_1DA1F2 and the default bold typeface. There is no matching unselect step, because
     * init calls this at most once per popup.
     */
    private fun setSelect(textView: TextView) {
        if (!PatchProxy.proxy(arrayOf(textView), this, changeQuickRedirect, false, 5675, arrayOf(TextView::class.java), Void.TYPE).isSupported) {
            textView.setTextColor(ContextCompat.getColor(context, R.color.color_1DA1F2))
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        }
    }

    /**
     * Called with one of the four sort keys just before the popup dismisses itself.
     */
    interface OnSortItemSelectedListener {
        fun onSortItemSelected(sortItem: String)
    }
}
