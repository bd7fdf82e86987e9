/*
 * Supplies one banner row to a sectioned RecyclerView adapter built on Section. Because the row
 * count is fixed at one and every position reports TYPE_BANNER, onCreateViewHolder builds a
 * ConfideHomeBannerView wired to the event callback, and falls back to an empty inflated layout
 * for any other type. setData only stores the home data bean; bindViewHolder later passes it to
 * the banner view, so setData has to run before the first bind.
 */
package com.welreno.phonecall.home.section

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup

import com.welreno.phonecall.R
import com.welreno.phonecall.home.bean.ConfideHomeDataBean
import com.welreno.phonecall.home.event.IConfideHomeEvent
import com.welreno.phonecall.home.widget.ConfideHomeBannerView
import com.welreno.ydlcommon.adapter.section.Section

// 咨询头部的banner
class ConfideHomeBannerSection(context: Context, confideHomeEvent: IConfideHomeEvent): Section<RecyclerView.ViewHolder>(0) {
    var context: Context = context
    /**
     * Null until setData is called; bindViewHolder dereferences it with !!, so binding earlier
     * throws a NullPointerException.
     */
    private var data: ConfideHomeDataBean? = null
    private var confideHomeEvent: IConfideHomeEvent = confideHomeEvent
    override fun getSectionId(): Int {
        return TYPE_BANNER
    }

    override fun getTotalDataNum(): Int {
        return 1
    }

    override fun getItemViewType(position: Int): Int {
        return TYPE_BANNER
    }

    fun setData(data: ConfideHomeDataBean) {
        this.data = data
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_BANNER ->
                BannerViewHolder(ConfideHomeBannerView(context,confideHomeEvent))
            else -> EmptyViewHolder(View.inflate(context, R.layout.view_empty, null))
        }
    }

    inner class EmptyViewHolder(private val itemViews: View) : RecyclerView.ViewHolder(itemViews)
    override fun bindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        if (holder is ConfideHomeBannerSection.BannerViewHolder) {
            // Re-pushes the whole bean to the banner view on every bind, so a rebind after setData
            // shows the new data.
            holder.bannerView!!.initData(data!!)
        }
    }

    override fun isBelongTo(viewType: Int): Boolean {
        // Matches by decimal prefix rather than equality: both 10001 and 100012 start with
        // "10001", so any view type whose digits begin with the banner type is claimed here.
        return viewType.toString().startsWith(TYPE_BANNER.toString())
    }

    override fun isHeadType(position: Int): Boolean {
        return false
    }

    override fun isFooterType(position: Int): Boolean {
        return  false
    }
    inner class BannerViewHolder(itemView: ConfideHomeBannerView): RecyclerView.ViewHolder(itemView){
        var bannerView: ConfideHomeBannerView? = itemView
    }

    companion object {
        private const val TYPE_BANNER = 10001
    }
}
