/*
 * Wraps another RecyclerView adapter and adds one load-more footer row after its items. The
 * footer's text, right-hand arrow and progress bar follow a numeric state. In grid mode, invisible
 * filler rows are added so the footer begins on a new grid row. Each filler borrows the view type
 * of the wrapped adapter's last item. The footer holder must exist before setLoadItemState runs,
 * and a click on the footer in state 3 is sent to the FooterCallBack.
 */
package com.welreno.tests.home.adapter

import android.graphics.drawable.Drawable
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import com.welreno.tests.R

class AdapterWrapper(private val mAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {
    private var mShowLoadItem = true
    /**
     * There is only one footer holder. It is created the first time the footer type is requested
     * and returned again on every later request.
     */
    private var mWrapperHolder: WrapperHolder? = null
    /**
     * setLoadItemState draws states 1, 2 and 3. onClick reacts only to 3.
     */
    private var STATUS_FOOTER = 1

    private var mAdapterType = ADAPTER_TYPE_LINEAR

    fun setAdapterType(adapterType: Int) {
        if (mAdapterType != adapterType) {
            mAdapterType = adapterType
        }
    }

    /**
     * This is read only in grid mode. It must be nonzero there, because getItemCount divides by it
     * for the remainder.
     */
    private var mSpanCount: Int = 0

    fun setSpanCount(spanCount: Int) {
        if (spanCount != mSpanCount) {
            mSpanCount = spanCount
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == ITEM_TYPE_LOAD) {
            if (mWrapperHolder == null) {
                val view = View.inflate(parent.context, R.layout.testhome_item_load_more, null)
                view.setOnClickListener(this)
                mWrapperHolder = WrapperHolder(view)
            }
            return mWrapperHolder as WrapperHolder
        } else {
            return mAdapter.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Binding does not fill the footer. Its content comes only from setLoadItemState.
        if (mShowLoadItem && position == itemCount - 1) {
            return
        }
        // Positions past the wrapped data are grid fillers. INVISIBLE hides them but keeps their
        // cell's space.
        if (position < mAdapter.itemCount) {
            holder.itemView.visibility = View.VISIBLE
            mAdapter.onBindViewHolder(holder, position)
        } else {
            holder.itemView.visibility = View.INVISIBLE //填充的空
        }
    }

    override fun getItemCount(): Int {
        if (mAdapterType == ADAPTER_TYPE_LINEAR) {
            return if (mShowLoadItem) mAdapter.itemCount + 1 else mAdapter.itemCount
        } else {
            if (!mShowLoadItem) {
                return mAdapter.itemCount
            } else {
                // Example: 7 items with a span of 3 gives mod 1, so 7 + 1 + (3 − 1) = 10 rows.
                // That is 7 data rows, 2 fillers, and the footer at position 9, which starts the
                // fourth row.
                val mod = mAdapter.itemCount % mSpanCount
                return if (mod == 0) {
                    //刚好接上footer，不用补齐
                    mAdapter.itemCount + 1
                } else {
                    //补齐
                    mAdapter.itemCount + 1 + (mSpanCount - mod)
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (mShowLoadItem && position == itemCount - 1)
            ITEM_TYPE_LOAD
        else if (position >= mAdapter.itemCount)
            // Fillers borrow the last real item's type, so the wrapped adapter's
            // onCreateViewHolder can build them.
            mAdapter.getItemViewType(mAdapter.itemCount - 1)
        else
            mAdapter.getItemViewType(position)

    }

    /**
     * 加载更多条目是否可见
     */
    fun setLoadItemVisibility(show: Boolean) {
        if (mShowLoadItem != show) {
            mShowLoadItem = show
            // A full refresh is used because both the row count and the footer position change.
            notifyDataSetChanged()
        }
    }

    /**
     * 设置加载更多条目状态
     */
    fun setLoadItemState(state: Int) {
        // The state is stored first so that onClick sees it. The holder is used with !!, so the
        // footer must already have been created by onCreateViewHolder.
        STATUS_FOOTER = state
        when (state) {
            1 -> {
                mWrapperHolder!!.setLoadText("上拉加载更多")
                mWrapperHolder!!.setNullDrawable()
                mWrapperHolder!!.setLoadPbVisibility(false)
            }
            2 -> {
                mWrapperHolder!!.setLoadText("正在加载...")
                mWrapperHolder!!.setNullDrawable()
                mWrapperHolder!!.setLoadPbVisibility(true)
            }
            3 -> {
                mWrapperHolder!!.setLoadText("查看全部测评")
                mWrapperHolder!!.setMoreDrawable()
                mWrapperHolder!!.setLoadPbVisibility(false)
            }
        }
    }


    inner class WrapperHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * 加载文本
         *
         * @param text
         */
        fun setLoadText(text: CharSequence) {
            itemView.findViewById<TextView>(R.id.item_load_tv)!!.text = text
        }

        fun setMoreDrawable() {
            // This sets the arrow drawable to the right of the text.
            // setCompoundDrawablesWithIntrinsicBounds applies its intrinsic size as the bounds.
            val drawable: Drawable = itemView.context.resources.getDrawable(R.drawable.testhome_more)
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            itemView.findViewById<TextView>(R.id.item_load_tv).setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
        }


        fun setNullDrawable() {
            // Clears every compound drawable, which removes the arrow added in state 3.
            itemView.findViewById<TextView>(R.id.item_load_tv).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }

        /**
         * 加载进度条是否可见
         *
         * @param visible
         */
        fun setLoadPbVisibility(visible: Boolean) {
            itemView.findViewById<ProgressBar>(R.id.item_load_pb)!!.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    override fun onClick(v: View?) {
        // Only the show-all state reacts to a click, and a callback must have been set by then.
        if (STATUS_FOOTER == 3) {
            mFooterCallBack!!.selectAll()
        }
    }

    private var mFooterCallBack: FooterCallBack? = null

    fun setFooterCallBack(callBack: FooterCallBack) {
        mFooterCallBack = callBack
    }

    interface FooterCallBack {
        fun selectAll()

    }

    companion object {

        private var ADAPTER_TYPE_LINEAR = 1
        private var ADAPTER_TYPE_GRID = 2

        //SUPPRESS CHECKSTYLE
        private var ITEM_TYPE_LOAD = 0x3FFFFFFF

        /**
         * 调用此方法的布局类型为linearLayout
         */
        fun getADAPTER_TYPE_LINEAR() = ADAPTER_TYPE_LINEAR

        /**
         * 调用此方法的布局类型为grid
         */
        fun getADAPTER_TYPE_GRID() = ADAPTER_TYPE_GRID
    }
}
