/*
 * A popup with a three-column grid of categories and a confirm button. The same selectedCategories
 * list is given to the adapter and, on confirm, to onSubjectsSelectedListener, so any changes the
 * adapter makes to it are what the listener receives. The popup closes after notifying.
 */
package com.welreno.consultant.ui.view

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import com.welreno.common.tools.RxImageTool
import com.welreno.consultant.R
import com.welreno.consultant.adapter.CategoryRecyclerViewAdapter
import com.welreno.consultant.listener.OnCategoriesSelectedListener
import com.welreno.consultant.model.bean.CateItem
import com.welreno.ydlcommon.view.SpaceItemDecorator2

class CategoryPopupWindow(context: Context, categories: ArrayList<CateItem>, selectedCategories: ArrayList<CateItem>)
    : PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {

    var onSubjectsSelectedListener: OnCategoriesSelectedListener? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.ui_subject_popup_window, null)
        contentView = view
        isFocusable = true
        // A background is set so that touches outside can close the popup on platforms that
        // require one.
        setBackgroundDrawable(BitmapDrawable())
        isOutsideTouchable = true
        val rvSubject = view.findViewById<RecyclerView>(R.id.rvSubject)
        val adapter = CategoryRecyclerViewAdapter(context, categories, selectedCategories)
        rvSubject.adapter = adapter
        // The span count of 3 matches the 3 passed to SpaceItemDecorator2 below, which also adds
        // 5dp of spacing.
        rvSubject.layoutManager = GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false)
        rvSubject.addItemDecoration(SpaceItemDecorator2(RxImageTool.dp2px(5f), 3))
        // INPUT_METHOD_NEEDED lets the popup work together with the soft keyboard.
        inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
        view.findViewById<TextView>(R.id.btnConfirm).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // If no listener is set, confirming only closes the popup.
                onSubjectsSelectedListener?.onCategoriesSelected(selectedCategories)
                dismiss()
            }
        })
    }
}
