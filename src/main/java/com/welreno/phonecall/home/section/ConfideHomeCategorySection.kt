/*
 * Supplies one category row to a sectioned RecyclerView adapter built on Section, in the same way
 * as the banner section but with its own type constant. The single position always reports
 * TYPE_CATEGORY, so onCreateViewHolder creates a ConfideHomeCategoryView that receives both the
 * event callback and the contract view. Other types get an empty inflated layout instead. Data is
 * stored by setData and only pushed into the view in bindViewHolder.
 */
package com.welreno.phonecall.home.section

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup

import com.welreno.phonecall.R
import com.welreno.phonecall.home.bean.ConfideHomeDataBean
import com.welreno.phonecall.home.contract.IConfideHomeContract
import com.welreno.phonecall.home.event.IConfideHomeEvent
import com.welreno.phonecall.home.widget.ConfideHomeCategoryView
import com.welreno.ydlcommon.adapter.section.Section

// 咨询头部的分类
class ConfideHomeCategorySection (context: Context, confideHomeEvent: IConfideHomeEvent, var homeView: IConfideHomeContract.View):  Section<RecyclerView.ViewHolder>(0) {
    var context: Context = context
    /**
     * Stays null until setData runs, and bindViewHolder dereferences it with !!, so the section
     * must get its data before the adapter binds it.
     */
    private var data: ConfideHomeDataBean? = null
    var confideHomeEvent: IConfideHomeEvent = confideHomeEvent

    override fun getSectionId(): Int {
        return TYPE_CATEGORY
    }

    override fun getTotalDataNum(): Int {
        return 1
    }

    override fun getItemViewType(position: Int): Int {
        return TYPE_CATEGORY
    }

    fun setData(data: ConfideHomeDataBean) {
        this.data = data
    }

    /**
     * When the type is TYPE_CATEGORY, the holder wraps a view built directly in code, not inflated
     * from parent.
     */
    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_CATEGORY ->
                CategoryViewHolder(ConfideHomeCategoryView(context,confideHomeEvent,homeView))
            else -> EmptyViewHolder(View.inflate(context, R.layout.view_empty, null))
        }
    }

    inner class EmptyViewHolder(private val itemViews: View) : RecyclerView.ViewHolder(itemViews)
    override fun bindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        if (holder is ConfideHomeCategorySection.CategoryViewHolder) {
            holder.categoryView!!.initData(data!!)
        }
    }

    override fun isBelongTo(viewType: Int): Boolean {
        // Prefix match on the decimal string: 10003 and 100031 both pass, while 10004 does not.
        return viewType.toString().startsWith(TYPE_CATEGORY.toString())
    }

    override fun isHeadType(position: Int): Boolean {
        return false
    }

    override fun isFooterType(position: Int): Boolean {
        return  false
    }
    inner class CategoryViewHolder(itemView: ConfideHomeCategoryView): RecyclerView.ViewHolder(itemView){
        var categoryView: ConfideHomeCategoryView? = itemView
    }

    companion object {
        private const val TYPE_CATEGORY = 10003
    }
}
