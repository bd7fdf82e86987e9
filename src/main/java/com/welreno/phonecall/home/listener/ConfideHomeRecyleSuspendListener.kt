/*
 * Shows or hides a floating filter view while a RecyclerView scrolls, based on the view type of
 * the first visible adapter item. setFilterView and setSectionAdapter supply the two
 * collaborators. Scrolling does nothing until an adapter is set. From then on filterView must also
 * be set, because onScrolled dereferences it with !!. The show threshold starts at 48dp and is
 * replaced by the filter view's measured height on every scroll-state change.
 */
package com.welreno.phonecall.home.listener

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.welreno.common.tools.LogUtil
import com.welreno.common.tools.RxImageTool
import com.welreno.phonecall.home.adapter.ConfideHomeAdapter
import com.welreno.phonecall.home.widget.ConfideHomeFilterView

/**
 *
 * @ProjectName:    phonecall
 * @Package:        com.welreno.phonecall.home.listener
 * @Description:     Suspended hidden listeners
 */
class ConfideHomeRecyleSuspendListener : RecyclerView.OnScrollListener() {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    private var mCurrentPosition: Int = 0
    private var mSuspensionHeight: Int = RxImageTool.dip2px(48f)
    private var filterView: ConfideHomeFilterView? = null
    private var adapter: ConfideHomeAdapter? = null

    fun setFilterView(filterView: ConfideHomeFilterView) {
        if (!PatchProxy.proxy(arrayOf(filterView), this, changeQuickRedirect, false, 9701, arrayOf(ConfideHomeFilterView::class.java), Void.TYPE).isSupported) {
            this.filterView = filterView
        }
    }

    fun setSectionAdapter(adapter: ConfideHomeAdapter) {
        if (!PatchProxy.proxy(arrayOf(adapter), this, changeQuickRedirect, false, 9702, arrayOf(ConfideHomeAdapter::class.java), Void.TYPE).isSupported) {
            this.adapter = adapter
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView?, newState: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(recyclerView, newState), this, changeQuickRedirect, false, 9703, arrayOf<Class<*>>(RecyclerView::class.java, Integer.TYPE), Void.TYPE).isSupported) {
            return
        }

        super.onScrollStateChanged(recyclerView, newState)
        if (filterView != null) {
            // Read again on each state change, so the threshold follows the filter view's real
            // laid-out height instead of the 48dp starting value.
            mSuspensionHeight = filterView!!.height
        }
    }

    override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(recyclerView, dx, dy), this, changeQuickRedirect, false, 9704, arrayOf<Class<*>>(RecyclerView::class.java, Integer.TYPE, Integer.TYPE), Void.TYPE).isSupported) {
            return
        }

        super.onScrolled(recyclerView, dx, dy)
        if (adapter != null) {
            val mLinearLayoutManager = recyclerView!!.layoutManager as LinearLayoutManager
            // Caches the first visible adapter position, and all the type checks below use this
            // value.
            if (mCurrentPosition != mLinearLayoutManager.findFirstVisibleItemPosition()) {
                mCurrentPosition = mLinearLayoutManager.findFirstVisibleItemPosition()
            }
            LogUtil.e("http----------------type=${adapter!!.getItemViewType(mCurrentPosition)}")
            // For type 4 the result depends on the next item. With a threshold of 96px, for
            // example, a next item whose top is at 40 shows the filter, and one at 200 hides it.
            // When that item has no laid-out view, visibility stays as it was.
            if (adapter!!.getItemViewType(mCurrentPosition) == 4) {
                val view = mLinearLayoutManager.findViewByPosition(mCurrentPosition + 1)
                if (view != null) {
                    if (view.top <= mSuspensionHeight) {
                        filterView!!.visibility = View.VISIBLE
                    } else {
                        filterView!!.visibility = View.INVISIBLE
                    }
                }
            } else if (adapter!!.getItemViewType(mCurrentPosition) == 5 || adapter!!.getItemViewType(mCurrentPosition) == 6) {
                // Types 5 and 6 always keep the filter shown, and every other type hides it.
                filterView!!.visibility = View.VISIBLE
            } else {
                filterView!!.visibility = View.INVISIBLE
            }
        }
    }

}
