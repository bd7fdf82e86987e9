/*
 * Shows a full-width drop-down listing sort options in a vertical RecyclerView. The item list,
 * current selection and listener all go straight to ConfideHomeSortAdapter at construction.
 * Tapping the v_zhezhao view dismisses the popup, and notifyDataSetChanged lets the owner redraw
 * the list afterwards.
 */
package com.welreno.phonecall.home.popwindow

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.support.v7.widget.RecyclerView

import com.welreno.phonecall.R
import com.welreno.phonecall.home.bean.ConfideHomeFiterItemBean
import com.welreno.phonecall.home.popwindow.adapter.ConfideHomeSortAdapter

/**
 * 排序下拉框
 */
class ConfideHomeSortPopupWindow(val context: Context, sortItems: java.util.ArrayList<ConfideHomeFiterItemBean>, selectedSort: ConfideHomeFiterItemBean, onSortItemSelectedListener: OnSortItemSelectedListener) : android.widget.PopupWindow(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT) {

    interface OnSortItemSelectedListener{
        fun onSortItemSelected(sortItem: ConfideHomeFiterItemBean)
    }

    /**
     * Holds the caller's list object itself, not a copy, so the caller's later changes show up
     * after notifyDataSetChanged.
     */
    private val sortItems: ArrayList<ConfideHomeFiterItemBean> = sortItems
    /**
     * The adapter receives this object once in init. Assigning a new value later does not change
     * what the adapter holds.
     */
    var selectedSort: ConfideHomeFiterItemBean = selectedSort
    private val onSortItemSelectedListener: OnSortItemSelectedListener = onSortItemSelectedListener
    private var adapter: ConfideHomeSortAdapter? = null

    init {
        val view = LayoutInflater.from(this.context).inflate(R.layout.confidehome_sort_popup_window, null)
        setContentView(view)
        isFocusable = true
        setBackgroundDrawable(BitmapDrawable())
        setOutsideTouchable(true)

        val rvSortItem = view.findViewById<RecyclerView>(R.id.rvSortItem)
        if (adapter == null) {
            adapter = ConfideHomeSortAdapter(this.context, this.sortItems, this.selectedSort, this.onSortItemSelectedListener)
            rvSortItem.adapter = adapter
            rvSortItem.layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false)
        }

        view.findViewById<View>(R.id.v_zhezhao).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                dismiss()
            }
        })
    }

    /**
     * Does nothing if the adapter was never created.
     */
    fun notifyDataSetChanged() {
        adapter?.notifyDataSetChanged()
    }
}
