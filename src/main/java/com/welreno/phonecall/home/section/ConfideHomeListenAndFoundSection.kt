/*
 * Shows an optional head row followed by a single listen-and-found row, both filled from the
 * ConfideHomeDataBean handed in through setData. Whether data.head is set decides the row count
 * and what position 0 holds. The head row's view type comes from combineType with HEADER, and
 * onCreateViewHolder uses that type to choose which view to build. setData has to run before
 * binding, because both holders read data with a non-null assertion.
 */
package com.welreno.phonecall.home.section

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup

import com.welreno.phonecall.home.bean.ConfideHomeDataBean
import com.welreno.phonecall.home.config.IConfideHomeConfig
import com.welreno.phonecall.home.contract.IConfideHomeContract
import com.welreno.phonecall.home.event.IConfideHomeEvent
import com.welreno.phonecall.home.widget.ConfideHomeHeadView
import com.welreno.phonecall.home.widget.ConfideHomeListenAndFoundView
import com.welreno.ydlcommon.adapter.section.Section

class ConfideHomeListenAndFoundSection(context: Context, view: IConfideHomeContract.View, confideHomeEvent: IConfideHomeEvent) : Section<RecyclerView.ViewHolder>(0) {

    var context: Context = context

    var view: IConfideHomeContract.View = view

    /**
     * Holds the most recently created list view. It is replaced each time onCreateViewHolder
     * builds a non-head holder.
     */
    private var confideHomeListenAndFoundView: ConfideHomeListenAndFoundView? = null


    var confideHomeEvent: IConfideHomeEvent = confideHomeEvent


    private var data: ConfideHomeDataBean? = null

    /**
     * Passed to combineType together with SECTION_SOUND so the head row gets a view type distinct
     * from the list row.
     */
    private val HEADER = 200

    override fun getSectionId(): Int = 10002

    fun setData(data: ConfideHomeDataBean) {
        this.data = data
    }

    override fun isFooterType(position: Int): Boolean = false

    /**
     * Both branches read data with !!, so setData must have been called before the adapter binds
     * this section.
     */
    override fun bindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        when (holder) {
            is HeadViewHolder -> {
                holder.confideHeadView.initData(data!!)
            }
            is ConfideHomeListenAndFoundViewHolder -> {
                holder.confideHomeListenAndFoundView.initData(data!!)
            }
        }
    }

    // One item for the list itself, plus one for the head when present
    override fun getTotalDataNum(): Int = 1 + (if (data?.head != null) 1 else 0)

    /**
     * With a head set, the count is 2: position 0 gets the combined header type and position 1
     * gets SECTION_SOUND. Without a head, position 0 alone gets SECTION_SOUND.
     */
    override fun getItemViewType(position: Int): Int = if (isHeadType(position)) combineType(IConfideHomeConfig.SECTION_SOUND, HEADER) else IConfideHomeConfig.SECTION_SOUND

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        // Any type other than the exact combined header type, including unexpected ones, builds a
        // list row.
        return if (viewType == combineType(IConfideHomeConfig.SECTION_SOUND, HEADER)) HeadViewHolder(ConfideHomeHeadView(context, confideHomeEvent)) else {
            confideHomeListenAndFoundView = ConfideHomeListenAndFoundView(context, confideHomeEvent)
            ConfideHomeListenAndFoundViewHolder(confideHomeListenAndFoundView!!)
        }
    }

    override fun isBelongTo(viewType: Int): Boolean {
        // Prefix match on the decimal string, so the head row is routed back here only if its
        // combined type starts with the SECTION_SOUND digits.
        return viewType.toString().startsWith(IConfideHomeConfig.SECTION_SOUND.toString())
    }

    /**
     * Position 0 is the head only when data.head is set. Without a head, the count is 1 and
     * that position is a list row of type 10006.
     */
    override fun isHeadType(position: Int): Boolean {
        return if (data?.head != null) position == 0 else false
    }


    inner class HeadViewHolder(confideHeadView: ConfideHomeHeadView) : RecyclerView.ViewHolder(confideHeadView) {
        var confideHeadView: ConfideHomeHeadView = confideHeadView
    }


    inner class ConfideHomeListenAndFoundViewHolder(confideHomeListenAndFoundView: ConfideHomeListenAndFoundView) : RecyclerView.ViewHolder(confideHomeListenAndFoundView) {
        var confideHomeListenAndFoundView: ConfideHomeListenAndFoundView = confideHomeListenAndFoundView

    }

}
