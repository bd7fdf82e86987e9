/*
 * Shows the tests in a RecyclerView with one header row at position 0, followed by one row per
 * entry of hotTestList. The item count, the view types, holder creation and binding all use the
 * same one-row offset. Clicks on normal rows go to onItemClickListener along with the matching
 * Test.
 */
package com.welreno.tests.search

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.welreno.tests.R
import com.welreno.tests.base.MyBaseAdapter
import com.welreno.tests.list.model.bean.Test

class HotTestListAdapter(val hotTestList: List<Test>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        private const val TYPE_NORMAL = 0
        private var TYPE_HEADER = 1
    }

    /**
     * The caller sets this; while it is null, row clicks are ignored.
     */
    var onItemClickListener: MyBaseAdapter.OnItemClickListener<Test>? = null

    inner class NormalViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvTestName: TextView = itemView.findViewById<TextView>(R.id.tvTestName)!!

        init {
            itemView.setOnClickListener {
                // adapterPosition is -1 (RecyclerView.NO_POSITION) while the holder has no bound
                // position, and such clicks are skipped.
                if (adapterPosition != -1) {
                    // the header occupies position 0, so list items are shifted by one
                    onItemClickListener?.onItemClickListener(itemView, adapterPosition, hotTestList[adapterPosition - 1])
                }

            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        if (holder is NormalViewHolder) {
            // Position 1 maps to hotTestList[0]. The header holder is not a NormalViewHolder, so
            // nothing is bound at position 0.
            holder.tvTestName.text = hotTestList[position - 1].name
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            TYPE_HEADER
        } else {
            TYPE_NORMAL
        }
    }

    override fun getItemCount(): Int {
        // The extra one is the header row, so an empty list still shows the header.
        return hotTestList.size + 1
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_NORMAL) {
            val view = LayoutInflater.from(parent!!.context).inflate(R.layout.item_hot_test, parent, false)
            NormalViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent!!.context).inflate(R.layout.item_hot_test_header, parent, false)
            // The header layout has nothing to bind, so a plain anonymous holder is enough.
            object : RecyclerView.ViewHolder(view) {}
        }

    }
}
