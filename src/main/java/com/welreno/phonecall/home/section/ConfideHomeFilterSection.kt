/*
 * Supplies two rows to a sectioned RecyclerView adapter built on Section: a filter view at
 * position 0 and a thin divider footer at position 1. getItemViewType separates the two with
 * isFooterType, giving the footer the value of combineType(TYPE_FILTER, FOOTER) and the filter
 * plain TYPE_FILTER. onCreateViewHolder branches on that same combined value. It builds the
 * divider in code and keeps the filter holder in a field, and the filterViewHolder getter exposes
 * that field to outside callers. Only the filter row is bound with data, which comes from setData.
 */
package com.welreno.phonecall.home.section

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup

import com.welreno.common.tools.RxImageTool
import com.welreno.phonecall.R
import com.welreno.phonecall.home.bean.ConfideHomeDataBean
import com.welreno.phonecall.home.contract.IConfideHomeContract
import com.welreno.phonecall.home.widget.ConfideHomeFilterView
import com.welreno.ydlcommon.adapter.section.Section

// 筛选条件
class ConfideHomeFilterSection (context: Context, view: IConfideHomeContract.View): Section<RecyclerView.ViewHolder>(0) {
    var context: Context = context
    private var data: ConfideHomeDataBean? = null
    var view: IConfideHomeContract.View = view

    /**
     * Passed as a suffix to combineType, so the footer gets a view type different from the
     * filter's TYPE_FILTER.
     */
    private val FOOTER = 200

    /**
     * Null until the first filter holder is created, and replaced each time onCreateViewHolder
     * makes a new one, so it refers to the latest.
     */
    private var mFilterViewHolder: ConfideHomeFilterSection.FilterViewHolder? = null

    val filterViewHolder: ConfideHomeFilterSection.FilterViewHolder?
        get() = mFilterViewHolder

    override fun getSectionId(): Int {
        return TYPE_FILTER
    }


    /**
     * Position 1 returns the combined footer type and position 0 returns TYPE_FILTER; this must
     * match the comparison in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return if (isFooterType(position)) combineType(TYPE_FILTER, FOOTER) else TYPE_FILTER
    }


    fun setData(data: ConfideHomeDataBean) {
        this.data = data
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        if (holder is ConfideHomeFilterSection.FilterViewHolder) {
            // Throws if setData was never called. The footer branch below binds nothing because
            // the divider has no data.
            holder.filterView.initData(data!!)
        }else if (holder is ConfideHomeFilterSection.FooterViewHolder){
        }
    }

    override fun getTotalDataNum(): Int {
        // One filter row plus one divider row; isFooterType relies on the divider being at index
        // 1.
        return 2
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == combineType(TYPE_FILTER, FOOTER)) {
            // The divider is 0.5dp tall, converted to pixels, with 15dp left and right margins.
            val params = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, RxImageTool.dip2px(0.5f))
            var margin = RxImageTool.dip2px(15F)
            params.setMargins(margin,0,margin,0)
            val view = View(context)
            view.setBackgroundColor(context.resources.getColor(R.color.confidehome_filters_line))
            view.layoutParams = params
            FooterViewHolder(view)
        }else {
            mFilterViewHolder = FilterViewHolder(ConfideHomeFilterView(context,view))
            mFilterViewHolder as ConfideHomeFilterSection.FilterViewHolder
        }
    }

    override fun isBelongTo(viewType: Int): Boolean {
        return viewType.toString().startsWith(TYPE_FILTER.toString())
    }

    override fun isHeadType(position: Int): Boolean {
        return false
    }

    override fun isFooterType(position: Int): Boolean {
        return position == 1
    }

    inner class FilterViewHolder(filterView: ConfideHomeFilterView): RecyclerView.ViewHolder(filterView){
        var filterView: ConfideHomeFilterView = filterView
            set(value) {
                field = value
            }
    }
    inner class FooterViewHolder (footerView: View): RecyclerView.ViewHolder(footerView){
        var footerView: View = footerView
            set(value) {
                field = value
            }
    }
    companion object {
        private const val TYPE_FILTER = 10004
    }
}
