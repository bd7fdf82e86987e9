/*
 * Shows a selectable list of SubItem entries behind one extra leading entry with a null key.
 * Clicking a row replaces selectedSub, rebinds all rows so those whose key matches it render bold
 * in the highlight color, then passes the new selection to onItemClickListener.
 */
package com.welreno.consultant.adapter

import android.content.Context
import android.graphics.Typeface
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welreno.consultant.R
import com.welreno.consultant.model.bean.SubItem
import com.welreno.ydlcommon.adapter.MyBaseAdapter
import kotlinx.android.synthetic.main.item_consult_type.view.*

class SubRecyclerViewAdapter(val context: Context, val subList: ArrayList<SubItem>, var selectedSub: SubItem) : RecyclerView.Adapter<SubRecyclerViewAdapter.ViewHolder>() {

    // Receives the clicked view, the adapter position, where 0 is the leading entry and list index
    // i arrives as i + 1, and the new selection.
    var onItemClickListener: MyBaseAdapter.OnItemClickListener<SubItem>? = null

    override fun onBindViewHolder(holder: ViewHolder?, position: Int) {
        // position 0 is the unrestricted option, the list items follow it
        val region = if (position > 0) subList[position - 1] else SubItem("不限", null)
        if (holder != null) {
            holder.itemView.tvConsultTypeName.text = region.value
            // Rows match by key alone, so the leading entry is highlighted whenever selectedSub
            // has a null key.
            if (selectedSub.key == region.key) {
                holder.itemView.tvConsultTypeName.typeface = Typeface.DEFAULT_BOLD
                holder.itemView.tvConsultTypeName.setTextColor(ContextCompat.getColor(context, R.color.default_button_bg))
            } else {
                holder.itemView.tvConsultTypeName.typeface = Typeface.DEFAULT
                holder.itemView.tvConsultTypeName.setTextColor(ContextCompat.getColor(context, R.color.default_text_color))
            }
        }
    }

    override fun getItemCount(): Int {
        // One slot for the leading entry, so an empty subList still shows one row.
        return subList.size + 1
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_consult_type, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.setOnClickListener {
                val position = adapterPosition
                // A holder with no current adapter position drops the click.
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                selectedSub = if (position == 0) SubItem("不限", null) else subList[adapterPosition - 1]
                // Rebinding every row clears the old highlight, whose position isn't kept.
                notifyDataSetChanged()
                onItemClickListener?.onItemClickListener(itemView, position, selectedSub)
            }
        }
    }
}
