package com.welreno.ydlcommon.listener

import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager

/**
 * RecyclerView滚动监听
 */
abstract class EndlessRecyclerViewScrollListener : RecyclerView.OnScrollListener {

    // The current offset index of data you have loaded
    private var currentPage: Int = 1
    // The total number of items in the dataset after the last load
    private var previousTotalItemCount = 0
    // The minimum amount of items to have below your current scroll position
    // before loading more.
    private var visibleThreshold = 5
    // True if we are still waiting for the last set of data to load.
    private var loading = true

    private val startingPageIndex = 1

    var mScrollThreshold = 5

    internal var mLayoutManager: RecyclerView.LayoutManager

    /**
     * 底部上拉加载下一页数据
     */
    abstract fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?)

    constructor(layoutManager: LinearLayoutManager) {
        this.mLayoutManager = layoutManager
    }

    constructor(layoutManager: GridLayoutManager) {
        this.mLayoutManager = layoutManager
        // Scales the threshold by column count: with 3 spans, 5 becomes 15 positions, i.e. about
        // five rows before the end.
        visibleThreshold *= layoutManager.spanCount
    }

    constructor(layoutManager: StaggeredGridLayoutManager) {
        this.mLayoutManager = layoutManager
        visibleThreshold *= layoutManager.spanCount
    }

    /**
     * Returns the largest of the per-span last visible positions; an empty array yields 0.
     */
    fun getLastVisibleItem(lastVisibleItemPositions: IntArray): Int {
        var maxSize = 0
        for (i in lastVisibleItemPositions.indices) {
            if (i == 0) {
                maxSize = lastVisibleItemPositions[i]
            } else if (lastVisibleItemPositions[i] > maxSize) {
                maxSize = lastVisibleItemPositions[i]
            }
        }
        return maxSize
    }

    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        var lastVisibleItemPosition = 0
        val totalItemCount = mLayoutManager.itemCount
        if (mLayoutManager is StaggeredGridLayoutManager) {
            val staggeredGridLayoutManager = mLayoutManager as StaggeredGridLayoutManager
            val lastVisibleItemPositions = staggeredGridLayoutManager.findLastVisibleItemPositions(null)
            // get maximum element within the list
            lastVisibleItemPosition = getLastVisibleItem(lastVisibleItemPositions)
        } else if (mLayoutManager is GridLayoutManager) {
            val gridLayoutManager = mLayoutManager as GridLayoutManager
            lastVisibleItemPosition = gridLayoutManager.findLastVisibleItemPosition()
        } else if (mLayoutManager is LinearLayoutManager) {
            val linearLayoutManager = mLayoutManager as LinearLayoutManager
            lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition()
        }

        // If the total item count has dropped below the previous one, assume the
        // list is invalidated and should be reset back to initial state
        if (totalItemCount < previousTotalItemCount) {
            // The page goes back to the starting index 1, not 0, so the next load after a shrink
            // requests page 2.
            currentPage = startingPageIndex
            previousTotalItemCount = totalItemCount
            if (totalItemCount == 0) {
                // Only an empty list re-arms loading; a shrink to a non-zero count leaves loading
                // as it was.
                loading = true
            }
        }

        // If it’s still loading, we check to see if the dataset count has
        // changed, if so we conclude it has finished loading and update the current page
        // number and total item count.
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false
            previousTotalItemCount = totalItemCount
        }

        // If it isn’t currently loading, we check to see if we have breached
        // the visibleThreshold and need to reload more data.
        // If we do need to reload some more data, we execute onLoadMore to fetch the data.
        // threshold should reflect how many total columns there are too
        if (!loading && lastVisibleItemPosition + visibleThreshold > totalItemCount) {
            // Incremented before the call, so a fresh listener at page 1 first requests page 2.
            ++currentPage
            onLoadMore(currentPage, totalItemCount, view)
            // Stays true until the item count grows, so a load that adds no items blocks further
            // requests until resetState or a count drop to zero.
            loading = true
        }

        val isSignificantDelta: Boolean
        // Deltas of mScrollThreshold pixels or less trigger none of the direction callbacks.
        if (Math.abs(dy) > mScrollThreshold) {
            isSignificantDelta = true
        } else {
            isSignificantDelta = false
        }

        if (isSignificantDelta) {
            // Being at the top takes priority over direction, so there only onScrollTop fires. A
            // positive dy reports onScrollUp.
            if (!view!!.canScrollVertically(-1)) {
                onScrollTop()
            } else if (dy > 0) {
                onScrollUp()
            } else {
                onScrollDown()
            }
        }
    }

    open fun onScrollTop() {
    }

    open fun onScrollDown() {
    }

    open fun onScrollUp() {
    }

    // Call this method whenever performing new searches
    fun resetState() {
        // With loading true and a count of 0, the next onScrolled that sees items records them
        // without calling onLoadMore.
        currentPage = startingPageIndex
        previousTotalItemCount = 0
        loading = true
    }
}
