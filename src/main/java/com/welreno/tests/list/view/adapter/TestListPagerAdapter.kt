/*
 * Supplies one TestListFragment page per TestCategory to a ViewPager and, through TabAdapter, the
 * matching tab label for a vertical tab layout, so tabs and pages share the same positions in
 * testCategoryList. getItem builds each page from the category's tab, id and name and records it
 * in a position map, which getFragmentByPosition reads to reach a created page. Every method with
 * a PatchProxy call first hands the call to Robust with its own method id and returns the patched
 * result when one is supported.
 */
package com.welreno.tests.list.view.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.welreno.tests.list.model.bean.TestCategory
import com.welreno.tests.list.view.TestListFragment
import com.welreno.ydlcommon.view.verticaltablayout.TabAdapter
import com.welreno.ydlcommon.view.verticaltablayout.TabView

/**
 * Fragment的Adapter和左右联动从各Fragment中获取数据的Adapter
 *
 */
class TestListPagerAdapter(fm: FragmentManager, private val context: Context,
                           private val testCategoryList: List<TestCategory>) : FragmentPagerAdapter(fm), TabAdapter {
    /**
     * Pages keyed by position, filled only by getItem; a later getItem for the same position
     * replaces the entry.
     */
    private var fragments: HashMap<Int, TestListFragment> = HashMap()


    /**
     * Tabs carry no icon.
     */
    override fun getIcon(position: Int): TabView.TabIcon? {
        return null
    }

    override fun getTitle(position: Int): TabView.TabTitle {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(position), this, changeQuickRedirect, false, 10635, arrayOf<Class<*>?>(Int::class.javaPrimitiveType), TabView.TabTitle::class.java)
        if (result.isSupported) {
            return result.result as TabView.TabTitle
        }

        // Text color, background and typeface are each given as a pair, and the category name is
        // passed unchanged, unlike getPageTitle, which swaps a null name for an empty string.
        return TabView.TabTitle.Builder()
                .setContent(testCategoryList[position].name)
                .setTextColor(Color.parseColor("#333333"), Color.parseColor("#666666"))
                .setBgColor(Color.parseColor("#FFFFFF"), Color.parseColor("#F7F7F7"))
                .setFontFamily(Typeface.defaultFromStyle(Typeface.BOLD), Typeface.defaultFromStyle(Typeface.NORMAL))
                .setTextSize(14)
                .build()
    }

    /**
     * Returns 0 for every position, so no per-tab background resource id is given.
     */
    override fun getBackground(position: Int): Int {
        return 0
    }

    override fun getPageTitle(position: Int): CharSequence {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(position), this, changeQuickRedirect, false, 10636, arrayOf<Class<*>?>(Int::class.javaPrimitiveType), CharSequence::class.java)
        if (result.isSupported) {
            return result.result as CharSequence
        }

        val categoryName = testCategoryList[position].name
        // A null category name becomes an empty title rather than null.
        return categoryName ?: ""
    }

    override fun getItem(position: Int): TestListFragment {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(position), this, changeQuickRedirect, false, 10637, arrayOf<Class<*>?>(Int::class.javaPrimitiveType), TestListFragment::class.java)
        if (result.isSupported) {
            return result.result as TestListFragment
        }

        // FragmentPagerAdapter calls getItem only when its FragmentManager holds no fragment for
        // this position, and the page is built from the category's tab, id and name.
        val fragment = TestListFragment.newInstance(testCategoryList[position].tab, testCategoryList[position].id, testCategoryList[position].name)
        fragments[position] = fragment
        return fragment
    }

    fun getFragmentByPosition(position: Int): TestListFragment? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(position), this, changeQuickRedirect, false, 10638, arrayOf<Class<*>?>(Int::class.javaPrimitiveType), TestListFragment::class.java)
        if (result.isSupported) {
            return result.result as TestListFragment?
        }

        // Null when getItem has not yet created a page for this position in this adapter instance.
        return fragments[position]
    }

    override fun getCount(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 10639, emptyArray<Class<*>>(), Int::class.javaPrimitiveType)
        if (result.isSupported) {
            return result.result as Int
        }

        // Page count equals the number of categories, so an empty list shows no pages.
        return testCategoryList.size
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
