/*
 * Shows a full-width popup holding a vertical RecyclerView list of category items, and reports
 * taps through the given OnItemSelectedListener. The constructor inflates the layout, sets focus
 * and outside-touch behaviour, and builds the list adapter. notifyDataSetChanged then passes the
 * call to that adapter so the list can be redrawn after its data changes.
 */
package com.welreno.tests.list.view.widget

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import com.welreno.tests.R
import com.welreno.tests.list.model.bean.CategotyPopItem
import com.welreno.tests.list.view.adapter.CategoryConditionRecyclerViewAdapter

class CategoryPopupWindow (
        val context: Context,
        private val items: ArrayList<CategotyPopItem>,
        private val onItemSelectedListener: CategoryConditionRecyclerViewAdapter.OnItemSelectedListener
) : PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {

    /**
     * Non-null, because init assigns it before any caller can reach notifyDataSetChanged.
     */
    var adapter: CategoryConditionRecyclerViewAdapter

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.ui_category_sort_popup_window, null)

        this.contentView = view
        this.isFocusable = true
        // A background drawable is set together with outside-touchable so that a touch outside the
        // popup can dismiss it.
        this.setBackgroundDrawable(BitmapDrawable())
        this.isOutsideTouchable = true

        view.findViewById<RecyclerView>(R.id.rvSortItem).apply {
            // Inside apply, a bare adapter refers to the RecyclerView's own adapter. The popup's
            // field is therefore reached through the qualified this.
            this@CategoryPopupWindow.adapter = CategoryConditionRecyclerViewAdapter(this@CategoryPopupWindow.context, items, onItemSelectedListener)
            adapter = this@CategoryPopupWindow.adapter
            layoutManager = LinearLayoutManager(this@CategoryPopupWindow.context, LinearLayoutManager.VERTICAL, false)
        }
    }

    fun notifyDataSetChanged() {
        adapter.notifyDataSetChanged()
    }

}
