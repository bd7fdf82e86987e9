/*
 * Shows the available sort orders as a list in which the row whose key matches selectedSort is
 * drawn bold in a highlight color. The adapter never changes that selection itself: a tap only
 * passes the tapped item to onItemSelectedListener, so showing a new choice is left to the caller.
 */
package com.welreno.consultant.adapter

import android.content.Context
import android.graphics.Typeface
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.welreno.consultant.R
import com.welreno.consultant.listener.OnSortItemSelectedListener
import com.welreno.consultant.model.bean.ReorderItem

class SortRecyclerViewAdapter(private val context: Context, val sortItems: ArrayList<ReorderItem>,
                              private val selectedSort: ReorderItem,
                              val onItemSelectedListener: OnSortItemSelectedListener) : RecyclerView.Adapter<SortRecyclerViewAdapter.ViewHolder>() {
    override fun getItemCount(): Int {
        return sortItems.size
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_sort, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder?, position: Int) {
        val item = sortItems[position]
        holder?.let {
            it.tvSort.text = item.value
            // Matching is by key, so a selectedSort that is a different object with the same key
            // still highlights its row.
            if (item.key == selectedSort.key) {
                it.tvSort.typeface = Typeface.DEFAULT_BOLD
                it.tvSort.setTextColor(ContextCompat.getColor(context, R.color.google_green))
            } else {
                it.tvSort.typeface = it.defaultTypeface
                it.tvSort.setTextColor(it.defaultTextColors)
            }
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvSort: TextView = itemView.findViewById<TextView>(R.id.tvSort)
        val ivCheck: ImageView = itemView.findViewById<ImageView>(R.id.ivCheck)
        /**
         * The view's original typeface and colors are captured when the holder is created, so a
         * recycled row that was drawn as selected can be restored to its layout defaults on
         * rebind.
         */
        val defaultTypeface = tvSort.typeface
        val defaultTextColors = tvSort.textColors

        init {
            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    if (adapterPosition == -1) {
                        return
                    }
                    // The tapped item is looked up at click time through adapterPosition, so it
                    // stays correct if rows moved after binding.
                    onItemSelectedListener.onSortItemSelected(sortItems[adapterPosition])
                }
            })
        }

    }
}
