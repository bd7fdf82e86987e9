/*
 * Lists sort options in a RecyclerView, colouring the row whose id equals selectedSort's id with a
 * fixed blue and every other row with R.color._6. The highlighted option is fixed when the adapter
 * is built, and clicks do not move it here. A click only reports the tapped item to the
 * OnSortItemSelectedListener, which handles the choice.
 */
package com.welreno.phonecall.home.popwindow.adapter

import android.content.Context
import android.graphics.Color
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.welreno.phonecall.R
import com.welreno.phonecall.home.bean.ConfideHomeFiterItemBean
import com.welreno.phonecall.home.popwindow.ConfideHomeSortPopupWindow

import java.util.ArrayList

class ConfideHomeSortAdapter(private val context: Context, internal val sortItems: ArrayList<ConfideHomeFiterItemBean>, private val selectedSort: ConfideHomeFiterItemBean, internal val onItemSelectedListener: ConfideHomeSortPopupWindow.OnSortItemSelectedListener) : RecyclerView.Adapter<ConfideHomeSortAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return sortItems.size
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.confidehome_sort_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder?, position: Int) {
        val sortItem = sortItems[position]
        holder?.tvSort?.text = sortItem.name
        // Matching by id means a bean with the same id counts as selected even if it is a
        // different object from selectedSort.
        if (sortItem.id == selectedSort.id) {
            holder?.tvSort?.setTextColor(Color.parseColor("#1DA1F2"))
        } else {
            holder?.tvSort?.setTextColor(ContextCompat.getColor(context, R.color._6))
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvSort: TextView = itemView.findViewById<TextView>(R.id.tvSort)!!

        init {
            itemView.setOnClickListener {
                // Clicks are ignored while the holder has no adapter position, so sortItems is
                // never indexed with NO_POSITION.
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    onItemSelectedListener.onSortItemSelected(sortItems[adapterPosition])
                }
            }
        }
    }

}
