/*
 * Shows categories as a multi-select list of labels whose selected state mirrors the shared
 * selectedCategories list. Binding only reads that list; each row's click listener edits it in
 * place and then refreshes the affected rows, keeping the first category as an exclusive catch-all
 * that is selected whenever nothing else is.
 */
package com.welreno.consultant.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.welreno.consultant.R
import com.welreno.consultant.model.bean.CateItem

/**
 * selectedCategories is edited in place rather than copied, so the caller sees every selection
 * change without needing a callback.
 */
class CategoryRecyclerViewAdapter(private val context:Context,val categories:ArrayList<CateItem>,val selectedCategories:ArrayList<CateItem>)
    :RecyclerView.Adapter<CategoryRecyclerViewAdapter.ViewHolder>(){

    override fun onBindViewHolder(holder: ViewHolder?, position: Int) {
        holder?.let {
            val item = categories[position]
            holder.tvSubjectName.text = categories[position].cateName
            // Membership uses contains, so whether a row looks selected follows CateItem's
            // equality rather than its position.
            holder.tvSubjectName.isSelected = selectedCategories.contains(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_subject, parent, false))
    }

    override fun getItemCount(): Int {
        return categories.size
    }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val tvSubjectName: TextView = itemView.findViewById<TextView>(R.id.tvSubjectName)

        init {
            itemView.setOnClickListener(object : View.OnClickListener{
                override fun onClick(view: View?) {
                    // Returns early when the holder no longer maps to an adapter position, for
                    // example while it is being removed, so the list is never indexed with -1.
                    if (adapterPosition == -1) {
                        return
                    }
                    val item = categories[adapterPosition]

                    // The first item means "all": selecting it clears every other selection,
                    // and it is re-selected when nothing else remains selected.
                    if (adapterPosition==0){
                        selectedCategories.clear()
                        selectedCategories.add(item)
                        notifyDataSetChanged()
                    }else{
                        if(selectedCategories.contains(item)){
                            selectedCategories.remove(item)
                            notifyItemChanged(adapterPosition)
                            // Example: with only category 2 selected, tapping it again leaves the
                            // list empty, so category 0 is added back and its row redrawn.
                            if (selectedCategories.size==0){
                                selectedCategories.add(categories[0])
                                notifyItemChanged(0)
                            }
                        }else{
                            selectedCategories.add(item)
                            notifyItemChanged(adapterPosition)
                            // Picking any specific category drops the catch-all at index 0; only
                            // the two changed rows are redrawn instead of the whole list.
                            if (selectedCategories.contains(categories[0])){
                                selectedCategories.remove(categories[0])
                                notifyItemChanged(0)
                            }
                        }

                    }
                }

            })
        }

    }
}
