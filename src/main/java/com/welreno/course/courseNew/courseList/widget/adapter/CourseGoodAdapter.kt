/*
 * Lists filter options as a RecyclerView of text items and keeps the user's choice in a selection
 * list that the caller passes in. The caller therefore sees every change directly in its own list.
 * Binding reads that list to pick the selected or normal background and a bold or normal typeface.
 * Taps on a row change the list and ask for a rebind, and a tap on an unselected item replaces the
 * whole selection with that item.
 */
package com.welreno.course.courseNew.courseList.widget.adapter

import android.content.Context
import android.graphics.Typeface
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.welreno.course.R
import com.welreno.course.model.CourseCategoryBean

class CourseGoodAdapter(private val context: Context, val goods: ArrayList<CourseCategoryBean>, val selectedGood: ArrayList<CourseCategoryBean>) : RecyclerView.Adapter<CourseGoodAdapter.ViewHolder>() {
    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder?.let {
            val good = goods[position] as CourseCategoryBean
            it.tvGoodName.text = goods[position].name
            // Selection is found with contains, so it depends on CourseCategoryBean equality
            // rather than on position. Both branches below must set the style, because a recycled
            // view keeps the previous item's background and typeface.
            it.tvGoodName.isSelected = selectedGood.contains(good)
            if (it.tvGoodName.isSelected) {
                it.tvGoodName.setBackgroundResource(R.drawable.course_filter_select_sel)
                it.tvGoodName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                it.tvGoodName.setBackgroundResource(R.drawable.course_filter_select_nor)
                it.tvGoodName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }

    /**
     * Empties the caller's selection list in place and redraws every row with the normal style.
     */
    public  fun cleanSelectedGoods () {
        selectedGood.clear()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, position: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_course_good_item, viewGroup, false)
        val vhViewholder = ViewHolder(view)
        return vhViewholder
    }

    override fun getItemCount(): Int {
        return goods.size
    }

   inner class ViewHolder(itemSubjectView: View) : RecyclerView.ViewHolder(itemSubjectView) {
        val tvGoodName: TextView

        init {
            this.tvGoodName = itemSubjectView.findViewById(R.id.tvGoodName) as TextView
            itemSubjectView.setOnClickListener {
                // adapterPosition is NO_POSITION while the row is being removed or before a data
                // change is laid out, so goods is not indexed with it.
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    val good = goods[adapterPosition] as CourseCategoryBean
                    // Tapping the selected item deselects it and redraws only that row. Tapping
                    // another item clears the old choice first, and because the old row's position
                    // is not tracked, the whole list is redrawn.
                    if (selectedGood.contains(good)) {
                        selectedGood.remove(good)
                        notifyItemChanged(adapterPosition)
                    } else {
                        selectedGood.clear()
                        selectedGood.add(good)
                        notifyDataSetChanged()
                    }
                }
            }
        }
    }
}
