/*
 * Drives load-more for a RecyclerView by watching its scrolling and setting the state of a
 * YDLAdapterWrapper footer. The constructor reads the list's layout manager, tells the wrapper
 * whether it is a grid and its span count, and registers itself for scroll events and footer
 * clicks. onScrolled records the last fully visible position. When scrolling stops,
 * onScrollStateChanged uses that position to start a load once the footer is fully on screen.
 * mLoading then blocks further loads until setLoadMoreFinish clears it; setNoMoreData leaves it
 * set.
 */
package com.welreno.ydlcommon.view.swapelayout

import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView

class YDLSwipeToLoadHelper(recyclerView: RecyclerView, mAdapterWrapper: YDLAdapterWrapper) : RecyclerView.OnScrollListener(), YDLAdapterWrapper.FooterCallBack {

    /**
     * Receives footer clicks, which the wrapper forwards only in status 3; nothing is done with
     * them here.
     */
    override fun click() {

    }

    interface LoadMoreListener {
        fun onLoad()
    }


    private val mAdapterWrapper: YDLAdapterWrapper
    private var mRecyclerView: RecyclerView? = null
    private val mLayoutManager: RecyclerView.LayoutManager

    /**
     * 是否开启加载更多功能
     */
    private var mIsSwipeToLoadEnabled = true

    private var mListener: LoadMoreListener? = null

    /**
     * 上拉加载状态标志
     */
    private var mLoading: Boolean = false

    /**
     * 最后显示的item项的position
     */
    private var lastCompletePosition: Int = 0


    init {
        this.mAdapterWrapper = mAdapterWrapper
        // The RecyclerView must already have a layout manager, or this throws. Grid is checked
        // first because a GridLayoutManager is also a LinearLayoutManager.
        mLayoutManager = recyclerView.layoutManager!!
        if (mLayoutManager is GridLayoutManager) {
            this.mAdapterWrapper.setAdapterType(YDLAdapterWrapper.getADAPTER_TYPE_GRID())
            this.mAdapterWrapper.setSpanCount((mLayoutManager as GridLayoutManager).spanCount)
        } else if (mLayoutManager is LinearLayoutManager) {
            this.mAdapterWrapper.setAdapterType(YDLAdapterWrapper.getADAPTER_TYPE_LINEAR())
        }
        this.mAdapterWrapper.setFooterCallBack(this)
        recyclerView.addOnScrollListener(this)
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (mIsSwipeToLoadEnabled
                && newState == RecyclerView.SCROLL_STATE_IDLE && !mLoading) {
            // Once scrolling stops, the grid gets a span lookup that gives the last position the
            // full span, so the footer fills its row; every other position takes one span.
            if (mLayoutManager is GridLayoutManager) {
                val gridLayoutManager = mLayoutManager  as GridLayoutManager
                gridLayoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return if (mIsSwipeToLoadEnabled) {
                            if (position == mLayoutManager.getItemCount() - 1)
                                gridLayoutManager.spanCount
                            else
                                1
                        } else 1
                    }
                })
            }
            // This branch also runs for grids. It fires when the last position, the footer, is
            // completely visible. For example, with 10 items plus the footer, itemCount is 11, so
            // lastCompletePosition must reach 10.
            if (mLayoutManager is LinearLayoutManager) {
                val linearLayoutManager = mLayoutManager as LinearLayoutManager
                // The childCount check rules out an empty list. There,
                // findLastCompletelyVisibleItemPosition gives -1, which would otherwise equal
                // itemCount - 1, also -1.
                if (linearLayoutManager.childCount > 0//最后一条恰好全部显示，最后已经到底
                        && lastCompletePosition >= linearLayoutManager.itemCount - 1) {
                    // Set before onLoad is called, so the next idle state does not start a second
                    // load.
                    mLoading = true
                    mAdapterWrapper.setLoadItemState(2)
                    mListener?.onLoad()
                }
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (mLayoutManager is LinearLayoutManager) {
            val linearLayoutManager = mLayoutManager

            lastCompletePosition = linearLayoutManager.findLastCompletelyVisibleItemPosition()
        }
    }

    fun setSwipeToLoadEnabled(isSwipeToLoadEnabled: Boolean) {
        if (mIsSwipeToLoadEnabled != isSwipeToLoadEnabled) {
            mIsSwipeToLoadEnabled = isSwipeToLoadEnabled
            // Showing or hiding the footer through the wrapper refreshes the whole list.
            mAdapterWrapper.setLoadItemVisibility(isSwipeToLoadEnabled)
        }
    }

    fun setLoadMoreFinish() {
        this.mLoading = false
        mAdapterWrapper.setLoadItemState(1)
    }

    fun setNoMoreData() {
        // Keeping mLoading true stops any further load. Status 3 also lets footer clicks through
        // to click().
        this.mLoading = true
        mAdapterWrapper.setLoadItemState(3)
    }

    fun setLoadMoreListener(loadMoreListener: LoadMoreListener) {
        mListener = loadMoreListener
    }
}
