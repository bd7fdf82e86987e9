/*
 * Provides a one-row section for recently confided content, backed by a ConfideHomeRecentView tied
 * to the shared event handler. Its row is filled from the ConfideHomeDataBean stored by setData.
 * View type, ownership check and section id all use the SECTION_RECENTLY_CONFIDED constant.
 */
package com.welreno.phonecall.home.section

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup

import com.welreno.phonecall.home.bean.ConfideHomeDataBean
import com.welreno.phonecall.home.config.IConfideHomeConfig
import com.welreno.phonecall.home.event.IConfideHomeEvent
import com.welreno.phonecall.home.widget.ConfideHomeRecentView
import com.welreno.ydlcommon.adapter.section.Section

class ConfideHomeRecentConfideSection(context: Context, confideHomeEvent: IConfideHomeEvent) : Section<RecyclerView.ViewHolder>(0) {

    var context: Context = context

    var confideHomeEvent: IConfideHomeEvent = confideHomeEvent

    private var data: ConfideHomeDataBean? = null

    override fun getSectionId(): Int = IConfideHomeConfig.SECTION_RECENTLY_CONFIDED

    fun setData(data: ConfideHomeDataBean) {
        this.data = data
    }

    override fun isFooterType(position: Int): Boolean = false

    override fun bindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        // Only ConsultViewHolder is bound, and it reads data with !!, so setData must come before
        // binding.
        when (holder) {
            is ConsultViewHolder -> holder.consultView.initData(data!!)
        }
    }

    override fun getTotalDataNum(): Int = 1

    override fun getItemViewType(position: Int): Int = IConfideHomeConfig.SECTION_RECENTLY_CONFIDED


    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        // The viewType is ignored. Every holder this section creates wraps a new
        // ConfideHomeRecentView.
        return ConsultViewHolder(ConfideHomeRecentView(context, confideHomeEvent))
    }

    override fun isBelongTo(viewType: Int): Boolean {
        // Prefix match on the decimal string, so any type whose digits begin with the section
        // constant is claimed here.
        return viewType.toString().startsWith(IConfideHomeConfig.SECTION_RECENTLY_CONFIDED.toString())
    }

    override fun isHeadType(position: Int): Boolean = false

    inner class ConsultViewHolder(consultView: ConfideHomeRecentView) : RecyclerView.ViewHolder(consultView) {
        var consultView: ConfideHomeRecentView = consultView
    }
}
