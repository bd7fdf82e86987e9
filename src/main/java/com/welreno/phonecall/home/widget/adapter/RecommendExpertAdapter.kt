/*
 * Feeds prebuilt Views to a ViewPager: the constructor and updataItems copy the given list into an
 * internal ArrayList, and each page is the stored View itself, added to and removed from the
 * container.
 */
package com.welreno.phonecall.home.widget.adapter

import android.content.Context
import android.support.v4.view.PagerAdapter
import android.view.View
import android.view.ViewGroup

class RecommendExpertAdapter (var mContext: Context, var dataList: List<View>) : PagerAdapter() {

    private var datas: ArrayList<View>? = null

    init {
        init()
        this.datas!!.addAll(dataList)
    }

    /**
     * Clears the list in place, or creates it on the first call, so datas is non-null before each
     * addAll that follows.
     */
    private fun init() {
        datas?.apply {
            datas!!.clear()
        } ?: let {
            datas = ArrayList()
        }
    }

    fun updataItems(dataList: List<View>) {
        init()
        datas!!.addAll(dataList)
        notifyDataSetChanged()
    }


    override fun isViewFromObject(view: View?, obj: Any?): Boolean {
        return view == obj
    }

    override fun getCount(): Int = datas!!.size

    override fun instantiateItem(container: ViewGroup?, position: Int): Any {
        val v = datas!![position]
        container!!.addView(v)
        return v
    }

    override fun destroyItem(container: ViewGroup?, position: Int, obj: Any?) {
        container!!.removeView(obj as View)
    }
}
