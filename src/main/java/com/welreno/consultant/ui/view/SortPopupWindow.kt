/*
 * Shows a focusable popup that lists sort options in a vertical RecyclerView. The constructor
 * hands the list, the current selection and the listener to a SortRecyclerViewAdapter once, in
 * init. After that the window only offers notifyDataSetChanged, which asks that adapter to rebind
 * its rows.
 */
package com.welreno.consultant.ui.view

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.widget.PopupWindow

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.welreno.consultant.R
import com.welreno.consultant.adapter.SortRecyclerViewAdapter
import com.welreno.consultant.listener.OnSortItemSelectedListener
import com.welreno.consultant.model.bean.ReorderItem

import java.util.ArrayList

/**
 * PopupWindow(-1, -2) gives full width (MATCH_PARENT) and a height that fits the content
 * (WRAP_CONTENT).
 */
public class SortPopupWindow
(val context: Context,
                                                                private val sortItems: ArrayList<ReorderItem>,
                                                                selectedSort: ReorderItem, private val onSortItemSelectedListener: OnSortItemSelectedListener) : PopupWindow(-1, -2) {
    private var adapter: SortRecyclerViewAdapter

    // This property is declared before init so it is already assigned when the adapter is built;
    // the setter only stores the value here and does not pass it to the adapter.
    var selectedSort = selectedSort
        set(value) {
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 5502, arrayOf(ReorderItem::class.java), Void.TYPE).isSupported) {
                return
            }

            field = value
        }

    init {
        val view = LayoutInflater.from(this.context).inflate(R.layout.ui_sort_popup_window, null)
        this.contentView = view
        this.isFocusable = true
        // A non-null background lets the window react to touches outside it; together with
        // isOutsideTouchable, an outside tap dismisses the popup.
        this.setBackgroundDrawable(BitmapDrawable())
        this.isOutsideTouchable = true
        val rvSortItem = view.findViewById<RecyclerView>(R.id.rvSortItem)
        this.adapter = SortRecyclerViewAdapter(this.context, this.sortItems, this.selectedSort, this.onSortItemSelectedListener)
        rvSortItem.adapter = this.adapter
        rvSortItem.layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false)
    }

    fun notifyDataSetChanged() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 5501, arrayOf(), Void.TYPE).isSupported) {
            return
        }

        this.adapter.notifyDataSetChanged()
    }

    companion object {
        @kotlin.jvm.JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
