/*
 * Wraps another RecyclerView adapter and appends one load-more footer row, answering count, view
 * type and binding itself while forwarding every other position to the wrapped adapter. The footer
 * is the last position whenever mShowLoadItem is true. In grid mode, blank cells are added before
 * the footer so it starts a fresh row. The footer holder is created once and kept in
 * mWrapperHolder, so setLoadItemState can only change its text and progress bar after the list has
 * asked for it. Footer clicks reach the registered FooterCallBack only while the stored status is
 * 3.
 */
package com.welreno.ydlcommon.view.swapelayout

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import com.welreno.ydlcommon.R

class YDLAdapterWrapper(mAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {

    private val mAdapter = mAdapter

    //Adapter的类型，是线性还是网格
    private var mAdapterType = ADAPTER_TYPE_LINEAR

    //如果Adapter的类型是网格，则需要传入spanCount
    private var mSpanCount: Int = 0

    /**
     * The one footer holder, reused for every request of ITEM_TYPE_LOAD; it stays null until the
     * list first creates the footer.
     */
    private var mWrapperHolder: WrapperHolder? = null
    private var mShowLoadItem = true //是否显示加载更多的Item
    /**
     * Last status passed to setLoadItemState; onClick acts only when it is 3.
     */
    private var STATUS_FOOTER = 1

    private var uiText = ""
        set (value) {
            field = value
        }
    private var uiDrawable : Int? = 0

    fun setAdapterType(type: Int) {
        if (mAdapterType != type) {
            mAdapterType = type
        }

    }

    fun setSpanCount(count: Int) {
        if (count != mSpanCount) {
            mSpanCount = count
        }
    }

    fun setUIText(uiText: String) {
        this.uiText = uiText
    }
    fun setUIDrawable(drawable: Int) {
        this.uiDrawable = drawable
    }

    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int): RecyclerView.ViewHolder {
        // The footer view is inflated on the first request, and the same holder is returned on
        // every later call.
        if (viewType == ITEM_TYPE_LOAD) {
            if (mWrapperHolder == null) {
                val root = View.inflate(parent.context, R.layout.swipelayout_item_load_more, null)
                // The wrapper itself handles footer clicks; see onClick.
                root.setOnClickListener(this)
                mWrapperHolder = WrapperHolder(root)
            }
            return mWrapperHolder as WrapperHolder
        }
        return mAdapter.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The footer row is not bound here; its content changes only through setLoadItemState.
        if (mShowLoadItem && position == itemCount - 1) {
            return
        }
        // Positions past the wrapped adapter's count but before the footer are grid padding cells,
        // hidden with INVISIBLE so they still take up their space.
        if (position < mAdapter.itemCount) { //避免两种Item都回调该方法
            if (holder != null && holder?.itemView != null) {
                // Real rows are set back to VISIBLE because a recycled holder may have been a
                // hidden padding cell.
                holder.itemView.visibility = View.VISIBLE
            }
            mAdapter.onBindViewHolder(holder, position)
        } else {
            if (holder != null && holder?.itemView != null) {
                holder.itemView.visibility = View.INVISIBLE
            }
        }
    }

    fun refresh() {
        // This notifies observers of this wrapper, which is the adapter attached to the list.
        notifyDataSetChanged()
    }

    /**
     * 最后一条Item是Loading的Item
     */
    override fun getItemCount(): Int {
        if (mAdapterType == ADAPTER_TYPE_LINEAR) {
            return if (mShowLoadItem) mAdapter.itemCount + 1 else mAdapter.itemCount
        } else {
            if (!mShowLoadItem) {
                return mAdapter.itemCount
            }
            // In grid mode mSpanCount is the divisor, so it must be set to a non-zero count first.
            // With 7 items and a span of 3, nMod is 1, so the count is 7 + 1 + 2 = 10: positions 7
            // and 8 are padding and 9 is the footer. With 6 items, nMod is 0 and the count is 7.
            val nMod = mAdapter.itemCount % mSpanCount
            if (nMod == 0) {
                return mAdapter.itemCount + 1
            } else {
                return mAdapter.itemCount + 1 + (mSpanCount - nMod)//增加尾部
            }
        }
    }

    /**
     * 为该RecyclerView自定定义一个类型，表示加载更多的类型
     */
    override fun getItemViewType(position: Int): Int {
        // The last position is the footer only while the footer is shown; every other position
        // takes the wrapped adapter's view type.
        return if (mShowLoadItem && position == itemCount - 1) {
            ITEM_TYPE_LOAD
        } else mAdapter.getItemViewType(position)
    }

    fun setLoadItemVisibility(isShow: Boolean) {
        if (mShowLoadItem != isShow) {
            mShowLoadItem = isShow
            // A full refresh is needed because adding or removing the footer changes the count
            // and, in grid mode, the padding.
            notifyDataSetChanged()
        }
    }

    /**
     * The status is stored even before a footer holder exists, so onClick still sees it. The
     * footer's text and progress bar change only once the holder has been created.
     */
    fun setLoadItemState(status: Int) {
        STATUS_FOOTER = status

        when (status) {
            1 -> {
                mWrapperHolder?.setLoadText("上拉加载更多")
                mWrapperHolder?.setNullDrawable()
                mWrapperHolder?.setLoadPbVisibility(false)
            }
            2 -> {
                mWrapperHolder?.setLoadText("正在加载...")
                mWrapperHolder?.setNullDrawable()
                mWrapperHolder?.setLoadPbVisibility(true)
            }
            3 -> {
                mWrapperHolder?.setLoadText("没有更多数据...")
                mWrapperHolder?.setNullDrawable()
                mWrapperHolder?.setLoadPbVisibility(false)
            }
        }
    }

    override fun onClick(view: View?) {
        // Only status 3 forwards the click.
        if (3 != STATUS_FOOTER)
            return
        mFooterCallBack?.click()
    }


    private var mFooterCallBack: FooterCallBack? = null

    fun setFooterCallBack(footerCallBack: FooterCallBack) {
        mFooterCallBack = footerCallBack
    }

    interface FooterCallBack {
        fun click()
    }

    /**
     * Looks up the footer's TextView and ProgressBar on every call instead of keeping references.
     */
    inner class WrapperHolder// itemView is the footer

    (itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun setLoadText(text : CharSequence) {
            itemView.findViewById<TextView>(R.id.item_load_tv)?.text = text
        }

        fun setMoreDrawable() {
            val context = itemView.getContext()
            // Uses the resource id stored by setUIDrawable and places it to the right of the
            // footer text.
            val drawable = context.getResources().getDrawable(uiDrawable!!)
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight())

            itemView.findViewById<TextView>(R.id.item_load_tv).setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
        }
        fun setNullDrawable() {
            itemView.findViewById<TextView>(R.id.item_load_tv).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }

        fun setLoadPbVisibility(show : Boolean) {
            itemView.findViewById<ProgressBar>(R.id.item_load_pb)?.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    companion object {

        /**
         * These getters give callers such as YDLSwipeToLoadHelper the private type constants for
         * setAdapterType.
         */
        fun getADAPTER_TYPE_LINEAR(): Int {
            return ADAPTER_TYPE_LINEAR
        }

        fun getADAPTER_TYPE_GRID(): Int {
            return ADAPTER_TYPE_GRID
        }

        /**
         * RecyclerView Adapter的类型，线性或者表格
         */
        private var ADAPTER_TYPE_LINEAR = 1 //默认为线性
        private var ADAPTER_TYPE_GRID = 2

        private var ITEM_TYPE_LOAD = Integer.MAX_VALUE / 2
    }
}
