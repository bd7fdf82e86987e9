/*
 * Attaches to a RecyclerView as its scroll listener and as the AdapterWrapper's footer callback,
 * so that the list loads more items when the user stops scrolling at the bottom. The constructor
 * tells the wrapper whether the layout is a grid or a list. Each time scrolling goes idle while
 * loading is enabled and no load is running, the helper checks how far the list reached. If the
 * footer item is fully shown, it marks a load as running and calls LoadMoreListener.onLoad. The
 * caller must then call setLoadMoreFinish or setNoMoreData, because mLoading blocks every later
 * load until one of them clears it.
 */
package com.welreno.tests.home.widget

import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView

import com.welreno.tests.home.adapter.AdapterWrapper

class SwipeToLoadHelper(recyclerView: RecyclerView, private val mAdapterWrapper: AdapterWrapper) : RecyclerView.OnScrollListener(), AdapterWrapper.FooterCallBack {

    private var mLoading: Boolean = false
    private var mRecyclerView: RecyclerView? = null
    private val mLayoutManager: RecyclerView.LayoutManager
    private var mIsSwipeToLoadEnabled = true//是否开启上拉加载
    private var mListener: LoadMoreListener? = null

    init {
        // The RecyclerView must already have a layout manager when this helper is built, or the !!
        // throws.
        mLayoutManager = recyclerView.layoutManager!!
        // Grid is tested first because GridLayoutManager extends LinearLayoutManager, and the
        // else-if keeps a grid from being reset to the linear type.
        if (mLayoutManager is GridLayoutManager) {
            mAdapterWrapper.setAdapterType(AdapterWrapper.getADAPTER_TYPE_GRID())
            mAdapterWrapper.setSpanCount((mLayoutManager as GridLayoutManager).spanCount)
        } else if (mLayoutManager is LinearLayoutManager) {
            mAdapterWrapper.setAdapterType(AdapterWrapper.getADAPTER_TYPE_LINEAR())
        }
        mAdapterWrapper.setFooterCallBack(this)
        recyclerView.addOnScrollListener(this)
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView?, newState: Int) {
        // Only the idle state counts, so a fling triggers at most one check, made after it stops.
        if (!mIsSwipeToLoadEnabled || newState != RecyclerView.SCROLL_STATE_IDLE) return
        if (!mLoading) {//加载更多没有在转圈的时候才可以自动加载
            // The span lookup is replaced on every idle check, and it is not installed until the
            // first scroll stops.
            if (mLayoutManager is GridLayoutManager) {//如果是网格的布局管理器
                val gridLayoutManager = mLayoutManager as GridLayoutManager?
                gridLayoutManager!!.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        if (mIsSwipeToLoadEnabled) {
                            // The last adapter position spans the whole row. For example, with 21
                            // items and spanCount 2, position 20 gets 2 and the rest get 1.
                            if (position == mLayoutManager.itemCount - 1) {//是不是最下面一个view
                                return gridLayoutManager.spanCount
                            } else {
                                return 1
                            }
                        } else {
                            return 1
                        }
                    }
                }
            }
            // This also runs for grids, since GridLayoutManager is a LinearLayoutManager.
            if (mLayoutManager is LinearLayoutManager) {
                val linearLayoutManager = mLayoutManager as LinearLayoutManager?
                val position = linearLayoutManager!!.findLastCompletelyVisibleItemPosition()
                //当前完整可视的最后一个view的position
                if (position == mLayoutManager.itemCount - 2) {//如果倒数第二个已经底部
                    val firstVisiblePosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition()
                    val childView = linearLayoutManager.findViewByPosition(position)
                    //获得该position的view
                    if (childView != null) {
                        // deltaY is the gap between the second-to-last item's bottom and the
                        // list's inner bottom, which the footer partly fills. For example, 1000 -
                        // 0 - 940 = 60, so the list scrolls back 60 pixels and hides the partial
                        // footer.
                        val deltaY = recyclerView!!.bottom - recyclerView.paddingBottom - childView.bottom//计算底部偏移
                        if (deltaY > 0) {
                            // When the first item is fully visible at position 0, the whole list
                            // fits on screen, so there is nothing to scroll back.
                            if (firstVisiblePosition != 0) {//如果第一个view的位置不是0
                                recyclerView.smoothScrollBy(0, -deltaY)//滚动底部偏移量的距离
                            }
                        }
                    }
                    //最后一个可显示完整的view的position等于adapter的加载更多的position
                } else if (position == mLayoutManager.itemCount - 1) {
                    // The flag is set before the callback, so idle events that arrive during the
                    // load do not start a second one.
                    mLoading = true
                    mAdapterWrapper.setLoadItemState(2)
                    if (mListener != null) {
                        mListener!!.onLoad()
                    }
                }
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
    }

    fun setSwipeToLoadEnabled(isSwipeToLoadEnabled: Boolean) {
        if (mIsSwipeToLoadEnabled != isSwipeToLoadEnabled) {
            mIsSwipeToLoadEnabled = isSwipeToLoadEnabled
            // The wrapper is only told when the value actually changes.
            mAdapterWrapper.setLoadItemVisibility(isSwipeToLoadEnabled)//设置adpter的加载更多显示
        }
    }

    fun setLoadMoreFinish() {
        mLoading = false
        mAdapterWrapper.setLoadItemState(1)
    }

    fun setNoMoreData() {
        mLoading = false
        mAdapterWrapper.setLoadItemState(3)
    }

    /**
     * The wrapper's footer forwards selectAll here, and it throws if no listener has been set.
     */
    override fun selectAll() {
        mListener!!.selectAll()
    }

    fun setLoadMoreListener(loadMoreListener: LoadMoreListener) {
        mListener = loadMoreListener
    }

    interface LoadMoreListener {
        fun onLoad()

        fun selectAll()
    }

}
