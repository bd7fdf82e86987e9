/*
 * Shows a list of category options as text rows and reports a tapped row to an
 * OnItemSelectedListener. onBindViewHolder paints each row dark, or green when its value matches
 * lastSelectText, while the click handler in ViewHolder resets the previously highlighted row and
 * paints the tapped one green; both share lastSelectView to know which TextView is green. Every
 * method, the click handler included, first offers the call to Robust's PatchProxy with its own
 * method id and returns the patched result when one is supported, otherwise running the code
 * below.
 */
package com.welreno.tests.list.view.adapter

import android.content.Context
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.welreno.tests.R
import com.welreno.tests.list.model.bean.CategotyPopItem

class CategoryConditionRecyclerViewAdapter(private val context: Context, private val sortItems: ArrayList<CategotyPopItem>, private val onItemSelectedListener: OnItemSelectedListener) : RecyclerView.Adapter<CategoryConditionRecyclerViewAdapter.ViewHolder>() {
    /**
     * Value of the chosen item, used during binding to restore its highlight; a null or empty
     * value highlights nothing.
     */
    var lastSelectText: String? = null
    /**
     * TextView last painted green, reset to the default color on the next click.
     */
    var lastSelectView: TextView? = null
    override fun getItemCount(): Int {
        // Robust hook: if a patch handles method id 10631, its result replaces the count below.
        val result: PatchProxyResult = PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 10631, emptyArray<Class<*>>(), Int::class.javaPrimitiveType)
        if (result.isSupported) {
            return result.result as Int
        }


        return sortItems.size
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(parent, viewType), this, changeQuickRedirect, false, 10632, arrayOf<Class<*>?>(ViewGroup::class.java, Int::class.javaPrimitiveType), ViewHolder::class.java)
        if (result.isSupported) {
            return result.result as ViewHolder
        }

        val view = LayoutInflater.from(context).inflate(R.layout.item_tab_pop_sort, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder?, position: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(holder, position), this, changeQuickRedirect, false, 10633, arrayOf<Class<*>?>(ViewHolder::class.java, Int::class.javaPrimitiveType), Void.TYPE).isSupported) {
            return
        }

        val sortItem = sortItems[position]
        holder?.let {
            it.tvSort.text = sortItem.value
            it.tvSort.setTextColor(ContextCompat.getColor(context, R.color.color_242424))
            // Position 0 is never highlighted even when its value matches, so if lastSelectText
            // equals the first item's value no row turns green.
            if (!TextUtils.isEmpty(lastSelectText) && sortItem.value.equals(lastSelectText) && position != 0) {
                it.tvSort.setTextColor(ContextCompat.getColor(context, R.color.google_green))
                // Remembered so the next click can undo this highlight.
                lastSelectView = it.tvSort
            }
        }
    }

    interface OnItemSelectedListener {
        fun onSortItemSelected(sortItem: CategotyPopItem)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvSort: TextView

        init {
            // A layout without the tvSort view fails here with NullPointerException instead of
            // later.
            tvSort = itemView.findViewById(R.id.tvSort) ?: throw NullPointerException()
            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    if (PatchProxy.proxy(arrayOf<Any?>(view), this, changeQuickRedirect, false, 10634, arrayOf<Class<*>>(View::class.java), Void.TYPE).isSupported) {
                        return
                    }
                    // The earlier choice loses its green before the new row is painted.
                    if (lastSelectView != null) {
                        lastSelectView!!.setTextColor(ContextCompat.getColor(context, R.color.color_242424))
                    }

                    // Tapping the first row clears the old highlight without adding a new one, yet
                    // still notifies the listener below.
                    if (adapterPosition != 0) {
                        tvSort.setTextColor(ContextCompat.getColor(context, R.color.google_green))
                    }

                    // adapterPosition is NO_POSITION while the holder has no bound data, and that
                    // value cannot index sortItems, so the listener is skipped.
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        onItemSelectedListener.onSortItemSelected(sortItems[adapterPosition])
                    }

                    lastSelectView = tvSort
                }
            })
        }
    }

    companion object {
        /**
         * Static patch hook shared by all instances; it starts null.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
