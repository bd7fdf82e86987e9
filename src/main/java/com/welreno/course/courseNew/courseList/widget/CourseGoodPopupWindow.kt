/*
 * Builds a full-width popup that lists course categories in a three-column grid and reports the
 * chosen ones when the confirm button is pressed. The constructor copies the caller's full and
 * selected lists into the popup's own lists. The adapter is handed that same selected list
 * instance, and confirm passes it to the listener. Reset asks the adapter to clear the selection
 * without closing the popup. Confirm and the mask view both dismiss the popup, and it is set up so
 * that touches outside it can close it too.
 */
package com.welreno.course.courseNew.courseList.widget

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.PopupWindow
import android.widget.TextView

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.welreno.common.tools.RxImageTool
import com.welreno.course.R
import com.welreno.course.courseNew.courseList.widget.adapter.CourseGoodAdapter
import com.welreno.course.model.CourseCategoryBean
import com.welreno.ydlcommon.view.SpaceItemDecorator

/**
 * Popup for picking course categories in a three-column grid.
 */
class CourseGoodPopupWindow(context: Context, allCourseList: ArrayList<CourseCategoryBean>, selectedCourseList: ArrayList<CourseCategoryBean>, onGoodSelectedListener: OnGoodSelectedListener) : PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * The new listener is stored only when PatchProxy does not report the setter call as
     * supported, that is, as handled elsewhere.
     */
    var onGoodSelectedListener: OnGoodSelectedListener = onGoodSelectedListener
        set(value) {
            if (!PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 5671, arrayOf(OnGoodSelectedListener::class.java), Void.TYPE).isSupported) {
                field = value
            }
        }
    /**
     * Filled in init before any click handler can run, which the later !! accesses rely on.
     */
    private var goodsList: ArrayList<CourseCategoryBean>? = null
    private var selectedGoodsList: ArrayList<CourseCategoryBean>? = null

    init {
        val contentView = LayoutInflater.from(context).inflate(R.layout.course_good_popup_window, null)
        this.contentView = contentView
        this.isFocusable = true
        this.setBackgroundDrawable(BitmapDrawable())
        this.isOutsideTouchable = true
        val tvTitle = contentView.findViewById<TextView>(R.id.tv_title)
        tvTitle.text = "课程类型"

        // New ArrayList instances receive the caller's items, so adding to or removing from the
        // caller's lists later does not change these; the elements themselves are shared.
        if (goodsList == null) {
            goodsList = arrayListOf()
        } else {
            this.goodsList!!.clear()
        }
        this.goodsList!!.addAll(allCourseList)
        if (selectedGoodsList == null) {
            selectedGoodsList = arrayListOf()
        } else {
            this.selectedGoodsList!!.clear()
        }
        this.selectedGoodsList!!.addAll(selectedCourseList)

        val rvGood = contentView.findViewById<RecyclerView>(R.id.rvGood)

        // Stays null if the RecyclerView already has an adapter, and then the reset handler's ?.
        // call does nothing.
        var goodAdapter: CourseGoodAdapter? = null
        if (rvGood.adapter == null) {
            goodAdapter = CourseGoodAdapter(context, this.goodsList!!, this.selectedGoodsList!!)
            rvGood.adapter = goodAdapter
            // Three columns with vertical scrolling; for example, seven categories fill rows of 3,
            // 3 and 1.
            rvGood.layoutManager = GridLayoutManager(context, 3, LinearLayoutManager.VERTICAL, false)
            // 8dp is converted to pixels, and the decorator gets span count 3 to match the grid.
            var space = RxImageTool.dp2px(8f)
            rvGood.addItemDecoration(SpaceItemDecorator(space, 3))
        }

        this.inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED

        val btnConfirm = contentView.findViewById<Button>(R.id.btnConfirm)
        btnConfirm.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // When PatchProxy reports the click as supported, neither the listener nor dismiss
                // runs.
                if (!PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, 5672, arrayOf(View::class.java), Void.TYPE).isSupported) {
                    if (this@CourseGoodPopupWindow.onGoodSelectedListener != null) {
                        this@CourseGoodPopupWindow.onGoodSelectedListener.onGoodSelected(selectedGoodsList!!)
                    }
                    dismiss()
                }
            }
        })
        // Loaded from assets each time a popup is built and shared by both buttons;
        // createFromAsset throws if the font file is missing.
        val typeface = Typeface.createFromAsset(context.assets, "font/appleStyle.ttf")
        btnConfirm.setTypeface(typeface)

        val btnReset = contentView.findViewById<Button>(R.id.btnReset)
        btnReset.setTypeface(typeface)
        btnReset.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (!PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, 5673, arrayOf(View::class.java), Void.TYPE).isSupported) {
                    // Only the selection is cleared; the popup stays open until confirm or the
                    // mask is tapped.
                    goodAdapter?.cleanSelectedGoods()
                }
            }
        })
        // Tapping this view closes the popup without calling the listener, so the current
        // selection is not reported.
        val vZhezhao = contentView.findViewById<View>(R.id.v_zhezhao)
        vZhezhao.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (!PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, 5674, arrayOf(View::class.java), Void.TYPE).isSupported) {
                    dismiss()
                }
            }
        })
    }

    /**
     * Receives the popup's own selected list, the same instance the adapter was given.
     */
    interface OnGoodSelectedListener {
        fun onGoodSelected(selectedGoodsList: ArrayList<CourseCategoryBean>)
    }
}
