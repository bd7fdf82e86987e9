/*
 * A ViewPager whose pages are a fixed list of views handed over by the caller. Each call to
 * setData replaces the adapter with one built over the new list.
 */
package com.jalvitra.welreno.view

import android.content.Context
import android.support.v4.view.PagerAdapter
import android.support.v4.view.ViewPager
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

/**
 * The guide's pager: one page per view given to [setData].
 */
class GuideViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {

    fun setData(views: List<View>) {
        adapter = object : PagerAdapter() {
            override fun getCount(): Int = views.size

            // A page's object is the view itself, so a view matches only its own page.
            override fun isViewFromObject(view: View, item: Any): Boolean = view === item

            // The same view instance is added when its page is created and removed when it is
            // destroyed. A view still attached to another parent makes addView throw.
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                container.addView(views[position])
                return views[position]
            }

            override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
                container.removeView(item as View)
            }
        }
    }
}
