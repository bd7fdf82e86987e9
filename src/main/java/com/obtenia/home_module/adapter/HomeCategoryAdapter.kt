/*
 * Feeds a ViewPager with pages of category items. updateItems splits the flat bean list into
 * groups of HomeCategoryContainer.PAGE_ITEM_SIZE with averageAssign, and each page is a
 * HomePagerBannerCategoryItemView built from one group. instantiateItem returns the page view
 * itself as the page key, so isViewFromObject compares by identity and destroyItem casts the key
 * back to a View. getItemPosition always answers POSITION_NONE, so each notifyDataSetChanged
 * rebuilds every page from the new groups.
 */
package com.obtenia.home_module.adapter

import android.content.Context
import android.support.v4.view.PagerAdapter
import android.util.Log
import android.view.View
import android.view.ViewGroup

import com.obtenia.home_module.event.IHomeEvent
import com.obtenia.home_module.model.bean.HomeHeaderBean
import com.obtenia.home_module.ui.view.HomeCategoryContainer
import com.obtenia.home_module.ui.view.HomePagerBannerCategoryItemView

import java.util.Collections

class HomeCategoryAdapter(context: Context, homeEvent: IHomeEvent?) : PagerAdapter() {
    private var mContext: Context? = context
    private var mOriginList: List<HomeHeaderBean.AskCategoryDataBean>? = null
    /**
     * Starts empty, so getCount is 0 until updateItems receives data.
     */
    private var list: MutableList<MutableList<HomeHeaderBean.AskCategoryDataBean>>? = mutableListOf()
    private var mHomeEvent: IHomeEvent? = homeEvent
    fun updateItems(data: MutableList<HomeHeaderBean.AskCategoryDataBean>?) {
        // Null or empty data is ignored, which keeps the pages from the previous call.
        if (data!=null && !data.isEmpty()){
            Log.e("http", "--------------data.size=${data.size}")
            list = averageAssign(data, HomeCategoryContainer.PAGE_ITEM_SIZE)
            Log.e("http", "--------------list.size=${list!!.size}")
            notifyDataSetChanged()
        }
    }

    override fun isViewFromObject(view: View?, `object`: Any?): Boolean {
        return view === `object`
    }

    override fun instantiateItem(container: ViewGroup?, position: Int): Any {
        // Both the context and the event listener are unwrapped with !!, so a null IHomeEvent
        // passed to the constructor fails here when the first page is built.
        val itemView = HomePagerBannerCategoryItemView(mContext!!, mHomeEvent!!)
        itemView.initData(list!![position])
        if (container != null) {
            container.addView(itemView)
        }
        return itemView
    }

    override fun getItemPosition(`object`: Any?): Int {
        // Marks every existing page as gone, which forces the pager to destroy and re-create pages
        // after the data changes.
        return POSITION_NONE
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun getCount(): Int {
        return (list!!.size)
    }

    /**
     * 将一个列表按每组 limit 个分成若干组
     */
    fun <T> averageAssign(source: MutableList<T>, limit: Int): MutableList<MutableList<T>> {
        return if (source.isEmpty()) {
            Collections.emptyList()
        } else {
            val result = mutableListOf<MutableList<T>>()
            var value = mutableListOf<T>()
            for (i in source.indices) {
                // A remainder of 1 marks the first slot of a group. With 7 items and limit 3,
                // groups start at i = 0, 3 and 6.
                if ((i + 1) % limit === 1) {
                    value = mutableListOf()
                }
                value.add(source[i])
                // A group is closed when it is full or when the last item is reached. With 7 items
                // and limit 3, that gives groups of 3, 3 and 1.
                if (i == source.size - 1 || (i + 1) % limit === 0) {
                    result.add(value)
                }
            }
            result
        }
    }

}
