/*
 * Shows a list of items in a RecyclerView, with rows inflated from one layout resource and an
 * optional single header and footer view around them. The header, if set, takes position 0, data
 * rows follow, and the footer, if set, takes the last position. Each data row is filled by
 * BindDataCallback, using an index with the header already subtracted. Setting a load-more
 * listener attaches a scroll listener to the RecyclerView given at construction, and it calls
 * onLoadMore when scrolling stops at the last item. Data changes go through update, addDatas or
 * addItem, and each of them calls notifyDataSetChanged.
 */
package com.welreno.ydlcommon.adapter

import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.StaggeredGridLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welreno.ydlcommon.view.BaseViewHolder

/**
 * 通用adapter
 */
class CommonRecyclerAdapter<T>(recyclerView: RecyclerView?, resLayout: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type codes that getItemViewType returns and onCreateViewHolder compares against; the
     * getters expose them to callers.
     */
    companion object {
        private var headType = 1;
        private var normalType = 2;
        private var footType = 3;
        fun getHEAD(): Int = headType
        fun getNORMAL(): Int = normalType
        fun getFOOT(): Int = footType
    }

    /**
     * 数据集合
     */
    var datas: ArrayList<T> = ArrayList<T>()
        set(datas) {
            field = datas;
        }
    /**
     * 布局 id
     */
    var layout: Int = resLayout;
    /**
     * 头部 view
     */
    var headView: View? = null;
    /**
     * 尾部的 view
     */
    var footView: View? = null;
    /**
     * Receives the scroll listener; if it is null, setOnLoadMoreListener attaches nothing.
     */
    var recyView: RecyclerView? = recyclerView;
    interface BindDataCallback<T> {
         /**
          * The position passed in is the data index, with the header count already subtracted.
          */
         fun bindDatabindData(holder: BaseViewHolder, t: T, position: Int)
    }
    /**
     * 绑定条目数据的回调
     */
    var callback: BindDataCallback<T>? = null;
    /**
     * 加载更多  接口
     */
    interface OnLoadMoreLIstener {
        fun onLoadMore();
    }

    var loadmoreListener: OnLoadMoreLIstener? = null;

    /**
     * 判断当前是否滑动，上下拉  刷新，与加载更多。
     所有的RecyclerView都有一个onScrollStateChanged滑动监听,该监听又一个SCROLL_STATE_IDLE状态，这个状态用来判断当前滚动是否停止。
     */
    private var currentScrollState: Int = 0;
    // 滑动的时候可见的最后一个 item pos
    private var lastVisibleItem: Int = 0
    private var totalItemCount: Int = 0
    private var visibleItemCount: Int = 0
    // 布局  策略
    private var layoutManagerType: LayoutManagerType = LayoutManagerType.LinearLayout
    enum class LayoutManagerType {
        LinearLayout,
        StaggeredGridLayout,
        GridLayout
    }
    /**
     * Each call adds a new scroll listener without removing earlier ones, so repeated
     * setOnLoadMoreListener calls stack listeners.
     */
    private fun setOnScrollListener() {
        recyView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                var layoutManager: RecyclerView.LayoutManager? = recyclerView?.getLayoutManager();
                // todo 不同的 layoutManager

                if (layoutManager is LinearLayoutManager) {
                    layoutManagerType = LayoutManagerType.LinearLayout
                } else if (layoutManager is GridLayoutManager) {
                    layoutManagerType = LayoutManagerType.GridLayout
                } else if (layoutManager is StaggeredGridLayoutManager) {
                    layoutManagerType = LayoutManagerType.StaggeredGridLayout
                } else {
                    // Any other layout manager makes the first scroll callback throw.
                    throw RuntimeException(
                            "Unsupported LayoutManager used. Valid ones are LinearLayoutManager, GridLayoutManager and StaggeredGridLayoutManager");
                }
                // The StaggeredGridLayout branch leaves lastVisibleItem as it was.
                when (layoutManagerType) {
                    LayoutManagerType.LinearLayout -> lastVisibleItem = (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                    LayoutManagerType.GridLayout -> lastVisibleItem = (layoutManager as GridLayoutManager).findLastVisibleItemPosition()
                    LayoutManagerType.StaggeredGridLayout -> {
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The check below needs a LinearLayoutManager (GridLayoutManager extends it);
                // totalItemCount comes from the layout manager, so it includes the header and
                // footer. Example: 18 data items plus header and footer gives 20, and load more
                // fires once scrolling goes idle with position 19 visible.
                visibleItemCount = recyclerView.childCount;
                if (recyclerView.layoutManager is LinearLayoutManager) {
                    val laymanager = recyclerView.layoutManager as LinearLayoutManager;
                    totalItemCount = laymanager.itemCount;
                    lastVisibleItem = laymanager.findLastVisibleItemPosition();
                    currentScrollState = newState;

                    //判断当前滚动的状态currentScrollState是否为空闲状态SCROLL_STATE_IDLE，是的话则加载item。
                    if (visibleItemCount > 0 &&
                            currentScrollState == RecyclerView.SCROLL_STATE_IDLE &&
                            lastVisibleItem >= totalItemCount - 1) {
                        loadmoreListener?.onLoadMore()
                    }

                }

            }
        })
    }

    /**
     * 设置 RecyclerView的加载监听
     * @param loadmoreListener
     * @return
     */
    fun setOnLoadMoreListener(loadmoreListener: OnLoadMoreLIstener): CommonRecyclerAdapter<T> {
        this.loadmoreListener = loadmoreListener;
        // The listener is stored before the scroll handler is attached, so the first scroll event
        // already sees it.
        setOnScrollListener();
        return this;
    }

    /**
     * 更新 数据
     * @param datas1
     */
    public fun update(datas1: List<T>?) {
        // A null list leaves the data as it is and skips the notify; an empty list clears every
        // row.
        if (datas1 == null) {
            // 如果是 null 就不更新
            return
        }
        datas?.clear();
        datas?.addAll(datas1);
        notifyDataSetChanged();
    }

    /**
     * 添加数据
     * @param datas1
     */
    fun addDatas(datas1: List<T>) {
        datas?.addAll(datas1)
        notifyDataSetChanged();
    }

    /**
     * 添加 headview
     */
    public fun addHeadView(headView: View?) {
        // Setting the header does not notify the RecyclerView, so it appears only on the next
        // notify call.
        this.headView = headView;
    }

    /**
     * 添加条目
     * @param t
     */
    public fun addItem(t: T) {
        // Null items are dropped before they are added or notified.
        if (t == null) {
            return
        }
        datas.add(t);
        notifyDataSetChanged();
    }

    public fun addItem(index: Int, t: T) {
        if (t == null) {
            return
        }
        // The index counts data positions only, not the header, and must be within 0..datas.size,
        // or ArrayList throws IndexOutOfBoundsException.
        datas.add(index, t);
        notifyDataSetChanged();
    }

    /**
     * 添加 foot view
     */
    public fun addFootView(footView: View?) {
        // Like addHeadView, this does not notify, so the footer appears only after the next data
        // change.
        this.footView = footView;
    }
    /**
     * 设置绑定条目数据的回调
     */
    public fun setBindDataCallback(callback: BindDataCallback<T>): CommonRecyclerAdapter<T> {
        this.callback = callback;
        return this;
    }

    //忠告：getItemCount方法千万不要返回固定写死的10这种类似的数字。会造成onCreatViewHolder不执行的坑。
    public fun getHeadViewCount(): Int = if (headView == null) 0 else 1
    public fun getFootViewCount(): Int = if (footView == null) 0 else 1

    // 返回 item 的个数

    override fun getItemCount(): Int = datas.size + getHeadViewCount() + getFootViewCount()

    //返回当前item的样式类型
    override fun getItemViewType(position: Int): Int {
        // Example: with a header and 3 data items, position 0 is head, positions 1 to 3 are
        // normal, and position 4 is foot.
        return if (position < getHeadViewCount()) {
            headType;
        } else if (position >= datas.size + getHeadViewCount()) {
            footType
        } else {
            normalType;
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Header and footer holders wrap the same View instances that were set through addHeadView
        // and addFootView.
        if (viewType == headType) {
            return BaseViewHolder(headView)
        } else if (viewType == footType) {
            return BaseViewHolder(footView)
        }
        val view = LayoutInflater.from(viewGroup.context).inflate(layout, viewGroup, false) // 填充 item 的 view
        return BaseViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The header and footer views are supplied whole, so only data rows reach the callback.
        if (getItemViewType(position) == headType || getItemViewType(position) == footType) { // 如果当前条目类型是 head or foot 就不处理
            return;
        }
        // Example: with a header, position 2 binds datas[1] and passes index 1.
        callback?.bindDatabindData(holder as BaseViewHolder, datas[position - getHeadViewCount()], position - getHeadViewCount())
    }


}
