/*
 * Shows recommended entries as a flat list with one row per element of data.body, and no head or
 * footer. setData installs the bean, and addData appends later bodies onto that same list, so
 * setData must run first. getTotalDataNum and bindViewHolder read the same list, so a row's
 * position is its index in body. All rows share the single SECTION_RECOMMEND view type, and each
 * row is a ConfideHomeRecommendView built with the contract view, context and event.
 */
package com.welreno.phonecall.home.section

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import com.welreno.phonecall.home.bean.ConfideHomeBodyBean
import com.welreno.phonecall.home.bean.ConfideHomeDataBean
import com.welreno.phonecall.home.config.IConfideHomeConfig
import com.welreno.phonecall.home.contract.IConfideHomeContract
import com.welreno.phonecall.home.event.IConfideHomeEvent
import com.welreno.phonecall.home.widget.ConfideHomeRecommendView
import com.welreno.ydlcommon.adapter.section.Section

/**
 * @className: ConfideRecommendSection
 * @packName: com.welreno.phonecall.home.section
 * @description: 推荐咨询师Section
 */
class ConfideRecommendSection(context: Context, view: IConfideHomeContract.View, confideHomeEvent: IConfideHomeEvent) : Section<RecyclerView.ViewHolder>(0) {
    private var data: ConfideHomeDataBean? = null
    var context: Context = context
        set(value) {
            field = value
        }
    var view: IConfideHomeContract.View = view
        set(value) {
            field = value
        }
    var confideHomeEvent: IConfideHomeEvent = confideHomeEvent
        set(value) {
            field = value
        }

    override fun getSectionId(): Int {
        return IConfideHomeConfig.SECTION_RECOMMEND
    }

    fun setData(data: ConfideHomeDataBean) {
        this.data = data
    }

    fun addData(data: ConfideHomeDataBean) {
        // A null body appends nothing; otherwise entries are added to the existing list in place,
        // which needs setData called earlier with a body that is an ArrayList.
        if (data.body != null) {
            (this.data!!.body as ArrayList<ConfideHomeBodyBean>).addAll(data.body)
        }
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        if (holder is RecommendViewHolder) {
            // Also passes the position and the bean's recommendId, which every row of the section
            // shares.
            holder.confideHomeRecommendView.initData(this.data!!.body!![position], position, this.data!!.recommendId)
        }
    }

    override fun getTotalDataNum(): Int {
        // Throws before setData or when body is null; an empty body gives zero rows.
        return data!!.body!!.size
    }

    override fun getItemViewType(position: Int): Int {
        return IConfideHomeConfig.SECTION_RECOMMEND

    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        // viewType is not consulted, since getItemViewType returns one value for every position.
        return RecommendViewHolder(ConfideHomeRecommendView(view,context, confideHomeEvent))
    }

    override fun isBelongTo(viewType: Int): Boolean {
        // Decimal-prefix match, so any view type whose digits start with those of
        // SECTION_RECOMMEND belongs here.
        return viewType.toString().startsWith(IConfideHomeConfig.SECTION_RECOMMEND.toString())
    }

    inner class RecommendViewHolder : RecyclerView.ViewHolder {
        constructor(confideHomeRecommendView: ConfideHomeRecommendView) : super(confideHomeRecommendView) {

        }

        var confideHomeRecommendView: ConfideHomeRecommendView = itemView as ConfideHomeRecommendView
            set(value) {
                field = value
            }
    }

    /**
     * With no head or footer, no position is shifted, and position indexes body directly.
     */
    override fun isHeadType(position: Int): Boolean {
        return false
    }

    override fun isFooterType(position: Int): Boolean {
        return false
    }
}
