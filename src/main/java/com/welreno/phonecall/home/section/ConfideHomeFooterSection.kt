/*
 * Supplies the footer section of a sectioned RecyclerView list. It always reports exactly one row,
 * gives that row the footer view type, and builds a ConfideHomeFooterView wired to the given event
 * handler. The section keeps no data, so there is nothing to bind.
 */
package com.welreno.phonecall.home.section

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup

import com.welreno.phonecall.R
import com.welreno.phonecall.home.config.IConfideHomeConfig
import com.welreno.phonecall.home.event.IConfideHomeEvent
import com.welreno.phonecall.home.widget.ConfideHomeFooterView
import com.welreno.ydlcommon.adapter.section.Section

class ConfideHomeFooterSection(context: Context, confideHomeEvent: IConfideHomeEvent) : Section<RecyclerView.ViewHolder>(0) {

    var context: Context = context

    private var confideHomeEvent: IConfideHomeEvent = confideHomeEvent

    override fun getSectionId(): Int = IConfideHomeConfig.SECTION_FOOTER

    override fun isFooterType(position: Int): Boolean = false

    override fun getTotalDataNum(): Int = 1

    /**
     * Left empty because the footer view gets its context and event handler when it is created and
     * has no per-position data to refresh.
     */
    override fun bindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
    }

    override fun isHeadType(position: Int): Boolean = false

    override fun getItemViewType(position: Int): Int {
        return IConfideHomeConfig.SECTION_FOOTER
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Any view type other than the footer constant falls back to the empty layout,
            // inflated with no parent.
            IConfideHomeConfig.SECTION_FOOTER -> FooterViewHolder(ConfideHomeFooterView(context, confideHomeEvent))
            else -> EmptyViewHolder(View.inflate(context, R.layout.view_empty, null))
        }
    }

    override fun isBelongTo(viewType: Int): Boolean {
        // Matches by decimal prefix rather than equality, so with a footer constant of 7 both 7
        // and 72 would be claimed here.
        return viewType.toString().startsWith(IConfideHomeConfig.SECTION_FOOTER.toString())
    }

    inner class EmptyViewHolder(private var itemViews: View) : RecyclerView.ViewHolder(itemViews)

    inner class FooterViewHolder(itemView: ConfideHomeFooterView) : RecyclerView.ViewHolder(itemView) {
        var footerView : ConfideHomeFooterView? = itemView
    }
}
