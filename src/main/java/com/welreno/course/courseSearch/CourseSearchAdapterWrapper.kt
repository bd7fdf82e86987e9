/*
 * Wraps another adapter, adds one footer row after its items, and asks for the next page when
 * scrolling stops with that footer in view. The footer shows a loading or end message, chosen by
 * footerType or forced to the end message when the first page is short. Callers must answer each
 * load with insertData or noMoreData, because those clear isLoading.
 */
package com.welreno.course.courseSearch

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.welreno.course.R

class CourseSearchAdapterWrapper(context: Context, val mAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>, val initialPageCount: Int, val recycler: RecyclerView) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var lastVisibleItem: Int = 0
    private var onLoadMoreListener: OnLoadMoreListener? = null
    private var footerType: Int = TYPE_FOOTER_LOADING //默认上拉加载
    /**
     * Starts true, so no load fires until insertData or noMoreData has run once.
     */
    private var isLoading: Boolean? = true
    private var mInflater : LayoutInflater? = LayoutInflater.from(context)
    override fun getItemCount(): Int {
        // One extra position for the footer; an empty inner adapter still gives a footer at
        // position 0.
        return mAdapter.itemCount + 1
    }
    override fun getItemViewType(position: Int): Int {
        return when {
            // With initialPageCount 10 and 7 inner items, position 7 is the footer and shows the
            // end message; with 10 items it follows footerType.
            position == mAdapter.itemCount && mAdapter.itemCount < initialPageCount -> TYPE_FOOTER_NOMORE
        position < this.mAdapter.itemCount -> this.mAdapter.getItemViewType(position)
        else -> this.footerType
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        TYPE_FOOTER_LOADING -> FooterHolder(mInflater!!.inflate(R.layout.footer, parent,false),TYPE_FOOTER_LOADING)
        TYPE_FOOTER_NOMORE -> FooterHolder(mInflater!!.inflate(R.layout.footer, parent,false),TYPE_FOOTER_NOMORE)
        else -> mAdapter.onCreateViewHolder(parent, viewType)
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Footer text is set when the holder is built, so there is nothing to bind.
        if (holder is FooterHolder) return
        mAdapter.onBindViewHolder(holder, position)
    }


    /**
     * 插入数据时
     */
    fun insertData() {
        footerType = TYPE_FOOTER_LOADING
        // The whole set is refreshed because the inner adapter has grown by an unknown number of
        // rows.
        notifyDataSetChanged()
        isLoading = false
    }


    /**
     * 没有更多数据时
     */
    fun noMoreData() {
        footerType = TYPE_FOOTER_NOMORE
        // Only the footer position is notified; its view type changes, so the row is rebuilt
        // through onCreateViewHolder.
        notifyItemChanged(mAdapter.itemCount)
        isLoading = false
    }

    /**
     * 滑动监视
     */
    fun setOnScrollerListener() {
        recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView?.layoutManager
                if (layoutManager is LinearLayoutManager) {
                    lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && footerType == TYPE_FOOTER_LOADING
                        && lastVisibleItem >= mAdapter.itemCount
                        && isLoading == false) {
                    // Set before the callback, so later idle events cannot request the same page
                    // twice.
                    isLoading = true
                    onLoadMoreListener?.onLoadMore()
                }
            }
        })
    }
    /**
     * 设置滚动条监听
     */
    fun setOnLoadMoreListener(listener: OnLoadMoreListener) :CourseSearchAdapterWrapper{
        onLoadMoreListener = listener
        // Each call adds another scroll listener to the recycler.
        setOnScrollerListener()
        return this
    }

    /**
     * 加载更多
     */
    interface OnLoadMoreListener {
        fun onLoadMore()
    }


    /**
     * 尾部加载，到达底部时显示
     */
    class FooterHolder(view: View, type: Int) : RecyclerView.ViewHolder(view) {
        var txt: TextView? = null

        init {
            txt = view.findViewById(R.id.footer_txt) as TextView?
            //加载更多、没有更多数据
            when (type) {
                TYPE_FOOTER_LOADING -> txt!!.text = "正在加载..."
                TYPE_FOOTER_NOMORE -> txt!!.text = "已经到达底部"
            }
        }
    }

    companion object {
        /**
         * Must differ from every view type the wrapped adapter returns, or its rows would be built
         * as footers.
         */
        const val TYPE_FOOTER_LOADING = 100000001
        const val TYPE_FOOTER_NOMORE = 100000002
    }
}
