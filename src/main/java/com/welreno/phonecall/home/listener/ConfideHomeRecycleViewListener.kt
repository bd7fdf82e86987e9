package com.welreno.phonecall.home.listener

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 *
 * @ProjectName:    phonecall
 * @Package:        com.welreno.phonecall.home.listener
 * @Description:     Suspension change listeners
 */
class ConfideHomeRecycleViewListener : RecyclerView.OnScrollListener() {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
    private var mIndex: Int = 0
    private var move: Boolean = false

    override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(recyclerView, dx, dy), this, changeQuickRedirect, false, 9699, arrayOf<Class<*>>(RecyclerView::class.java, Integer.TYPE, Integer.TYPE), Void.TYPE).isSupported) {
            return
        }

        super.onScrolled(recyclerView, dx, dy)
        if (move && recyclerView != null) {
            move = false
            /**
             * mIndex for recyclerView first position definition
             * Finds the position of the next item within the first visible item
             */
            val n = mIndex - (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            // n is an index among the attached child views. Outside 0 until childCount the target
            // is not laid out, so no correction is made. Example: mIndex 7 and first visible 5
            // give child 2.
            if (n in 0..(recyclerView.childCount - 1)) {
                /** Obtains the distance from the top of the next item that needs to be scrolled to the top Calculate the distance  */
                val top = recyclerView.getChildAt(n).top
                // Scrolling by the child's top puts it flush with the top edge.
                recyclerView.scrollBy(0, top)
            }
        }
    }

    fun setFilterIndex(index: Int) {
        mIndex = index
    }

    fun moveToPosition(mRecyclerView: RecyclerView) {
        if (PatchProxy.proxy(arrayOf<Any>(mRecyclerView), this, changeQuickRedirect, false, 9700, arrayOf<Class<*>>(RecyclerView::class.java), Void.TYPE).isSupported) {
            return
        }

        mRecyclerView.scrollBy(0, 1)
        // mIndex is used here directly as a child index, not as an adapter position.
        val top = mRecyclerView.getChildAt(mIndex)?.top ?: return
        // A top of 0 or 1 is left as is. Example: top 300 and height 48 scroll by 252.
        if (top != 0 && top != 1) {
            val distance = top - mRecyclerView.getChildAt(mIndex).height
            mRecyclerView.scrollBy(0, distance)
        }
    }
}
