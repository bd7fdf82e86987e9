/*
 * Shows a single-select list of regions with a synthetic nationwide entry placed in front of the
 * supplied regionList. Binding highlights the row whose key matches selectedRegion with bold text,
 * a highlight color and a visible marker view. A tap replaces selectedRegion, redraws every row
 * and then reports the chosen item and its position to the optional onItemClickListener.
 */
package com.welreno.consultant.adapter

import android.content.Context
import android.graphics.Typeface
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.welreno.consultant.R
import com.welreno.consultant.model.bean.RegionItem
import com.welreno.ydlcommon.adapter.MyBaseAdapter

class RegionRecyclerViewAdapter(val context: Context, val regionList: ArrayList<RegionItem>, selectedRegion: RegionItem) :
        RecyclerView.Adapter<RegionRecyclerViewAdapter.ViewHolder>() {
    var onItemClickListener: MyBaseAdapter.OnItemClickListener<RegionItem>? = null
    /**
     * Public and mutable, so callers can change the highlighted region, but they must refresh the
     * adapter themselves for the rows to redraw.
     */
    var selectedRegion: RegionItem = selectedRegion

    override fun onBindViewHolder(holder: ViewHolder?, position: Int) {
        // Position 0 is the nationwide entry; the real regions follow it.
        var region = RegionItem(ArrayList(), "全国", null)
        if (position > 0) {
            // Example: position 3 shows regionList[2]; this offset matches the extra row counted
            // in getItemCount.
            region = regionList[position - 1]
        }
        holder?.itemView?.findViewById<TextView>(R.id.tvRegionName)?.text = region.value
        // Matching is by key because the nationwide entry is built anew on each bind and each
        // click, so it would never be the same object.
        if (selectedRegion.key == region.key) {
            holder?.itemView?.findViewById<TextView>(R.id.tvRegionName)?.let {
                it.typeface = Typeface.DEFAULT_BOLD
                it.setTextColor(context.resources.getColor(R.color.default_button_bg))
            }
            holder?.itemView?.findViewById<View>(R.id.view_select)?.visibility=View.VISIBLE
        }else{
            holder?.itemView?.findViewById<TextView>(R.id.tvRegionName)?.let {
                it.typeface = Typeface.DEFAULT
                it.setTextColor(context.resources.getColor(R.color.default_text_color))
            }
            holder?.itemView?.findViewById<View>(R.id.view_select)?.visibility=View.INVISIBLE
        }
    }

    override fun getItemCount(): Int {
        return regionList.size + 1
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_region, parent, false))
    }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    if (adapterPosition == -1) {
                        return
                    }

                    val item = if (adapterPosition == 0) {
                        RegionItem(ArrayList(), "全国", null)
                    } else {
                        regionList[adapterPosition - 1]
                    }
                    selectedRegion = item
                    // The position is saved before notifyDataSetChanged, after which
                    // adapterPosition may report no position until the next layout pass.
                    val position = adapterPosition
                    // The whole list is refreshed because the previously highlighted row is not
                    // tracked by position.
                    notifyDataSetChanged()
                    onItemClickListener?.onItemClickListener(itemView, position, selectedRegion)
                }

            })
        }

    }
}
