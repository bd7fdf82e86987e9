/*
 * Shows the goods list as toggleable filter items in a RecyclerView. The selection lives in the
 * selectedGood list passed in by the caller, and this adapter changes that list in place, so the
 * caller sees every change. Binding takes each row's selected look from whether the good is in
 * that list. A row click adds or removes its good, and cleanSelectedGoods empties the list; each
 * path then calls a notify method so the affected rows are redrawn from the list.
 */
package com.welreno.phonecall.home.popwindow.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.welreno.phonecall.R
import com.welreno.phonecall.home.bean.ConfideHomeFiterItemBean

import java.util.ArrayList

class ConfideHomeGoodAdapter(private val context: Context, internal val goods: ArrayList<ConfideHomeFiterItemBean>, internal val selectedGood: ArrayList<ConfideHomeFiterItemBean>) : RecyclerView.Adapter<ConfideHomeGoodAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ConfideHomeGoodAdapter.ViewHolder?, position: Int) {
        if (holder == null) return

        val good = goods[position]
        holder.tvGoodName.text = goods[position].name
        // A good counts as selected when selectedGood.contains finds it, so matching follows the
        // bean's equals; isSelected is set first because the background choice below reads it.
        holder.tvGoodName.isSelected = selectedGood.contains(good)
        if (holder.tvGoodName.isSelected) {
            holder.tvGoodName.setBackgroundResource(R.drawable.confidehome_filter_select_sel)
        } else {
            holder.tvGoodName.setBackgroundResource(R.drawable.confidehome_filter_select_nor)
        }
    }

    /**
     * The list is shared with the caller, so clearing it also empties the caller's selection;
     * notifyDataSetChanged then rebinds every row with the unselected background.
     */
    fun cleanSelectedGoods() {
        selectedGood.clear()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ConfideHomeGoodAdapter.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.confidehome_good_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return goods.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvGoodName: TextView = itemView.findViewById(R.id.tvGoodName)

        init {
            // Toggles the clicked good in the selection
            itemView.setOnClickListener {
                // Clicks are ignored while the holder has no adapter position, for example after
                // its item was removed, so goods is never indexed with NO_POSITION.
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    val good = goods[adapterPosition]
                    if (selectedGood.contains(good)) {
                        selectedGood.remove(good)
                        notifyItemChanged(adapterPosition)
                    } else {
                        selectedGood.add(good)
                        notifyDataSetChanged()
                    }
                }
            }
        }
    }
}
