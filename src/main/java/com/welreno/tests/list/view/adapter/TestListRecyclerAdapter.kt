/*
 * Shows a list of tests in a RecyclerView with an optional header view in front and a load-more
 * footer after the items. getItemCount, getItemViewType and onBindViewHolder all use the same
 * header offset of 1 when a header is set, so an adapter position maps to testList[position -
 * offset]. The caller sets hasMore and couponMoney; these take effect when rows are next bound.
 * Item clicks are passed to onItemClickListener as an index into testList, with the header already
 * subtracted.
 */
package com.welreno.tests.list.view.adapter

import android.content.Context
import android.graphics.Color
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import com.obtenia.ydl_image.module.GlideApp
import com.welreno.common.tools.RxImageTool
import com.welreno.tests.R
import com.welreno.tests.base.MyBaseAdapter
import com.welreno.tests.home.utils.TestHomeUtils
import com.welreno.tests.list.model.bean.Test

/**
 * pageType selects the item layout in onCreateViewHolder; testList is read directly, so callers
 * must notify the adapter after changing it.
 */
class TestListRecyclerAdapter(private val context: Context, internal val testList: MutableList<Test>, private val pageType: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val dp2: Int?
    private val dp5: Int?

    init {
        // Pixel paddings computed once and reused by setPrice for both the free and the paid price
        // styles.
        dp2 = RxImageTool.dip2px(2f)
        dp5 = RxImageTool.dip2px(5f)
    }

    /**
     * Passed with each paid price to TestHomeUtils.getOriginalPrice, so a change shows only on
     * rows bound afterwards.
     */
    var couponMoney: String = ""//优惠券金额
    private var headerView: View? = null
    var onItemClickListener: MyBaseAdapter.OnItemClickListener<Test>? = null
    /**
     * Read only when the footer is bound: true shows the spinner and loading text, false shows the
     * end text and its two side images.
     */
    var hasMore = true

    fun setHeaderView(view: View) {
        this.headerView = view
        notifyDataSetChanged()
    }

    fun removeHeaderView() {
        headerView = null
        notifyDataSetChanged()
    }

    internal fun hasHeader(): Boolean {
        return headerView != null
    }

    /**
     * An empty list yields 0 rows, so neither the header nor the footer is shown. Example: 10
     * tests with a header gives 1 + 10 + 1 = 12 rows.
     */
    override fun getItemCount(): Int {
        val countHeader = 1
        val countFooter = 1
        return if (testList.size > 0) {
            countFooter + testList.size + if (hasHeader()) countHeader else 0
        } else {
            0
        }
    }

    /**
     * Header holders fall through both branches, so the header view is never rebound here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        if (holder is NormalViewHolder) {
            var position = position
            val offset = if (hasHeader()) 1 else 0
            // Converts an adapter position into a list index. Example: with a header, position 1
            // becomes testList[0].
            position -= offset
            val test = testList[position]
            GlideApp.with(context)
                    .load(test.cover)
                    .dontAnimate()
                    .dontTransform()
                    .placeholder(R.drawable.default_img)
                    .into(holder.ivCover)
            holder.tvTitle.text = test.name
            holder.tvTestCount.text = TestHomeUtils.getNumNew(context, test.count)
            holder.tvTestContent.text = test.desc
            holder.tvHit.text = TestHomeUtils.getHitsNew(context, test.hits)
            setPrice(holder.tvPrice, holder.tvCoupon, test.price,test.isFree)
        } else if (holder is FootViewHolder) {
            if (hasMore) {
                holder.pbLoading.visibility = View.VISIBLE
                holder.ivNoMoreLeft.visibility = View.GONE
                holder.ivNoMoreRight.visibility = View.GONE
                holder.tvContent.text = context.getString(R.string.loading)
            } else {
                holder.pbLoading.visibility = View.GONE
                holder.tvContent.text = context.getString(R.string.load_end)
                holder.ivNoMoreLeft.visibility = View.VISIBLE
                holder.ivNoMoreRight.visibility = View.VISIBLE
            }
        }
    }

    /**
     * An empty price hides the view as INVISIBLE, which keeps its space in the row. The coupon
     * view is hidden only in the free branch; otherwise it goes to getOriginalPrice.
     */
    private fun setPrice(textView: TextView,tvCoupon:TextView, price: String,isFree:Int) {
        if (TextUtils.isEmpty(price)) {
            textView.visibility = View.INVISIBLE
        } else {
            textView.visibility = View.VISIBLE
            // A row counts as free when isFree is 2 or the price text is "免费", "0", "0.0" or
            // "0.00". Other zero spellings, such as "0.000", take the paid branch.
            if (isFree == 2|| price.equals("免费") || TextUtils.isEmpty(price) || "0" == price || "0.0" == price || "0.00" == price) {
                tvCoupon.visibility=View.GONE
                textView.setPadding(dp5!!, dp2!!, dp5!!, dp2!!)
                textView.text = "免费"
                textView.setBackgroundResource(R.drawable.testhome_recom_price_bg)
                textView.setTextColor(Color.parseColor("#34CD65"))
            } else {
                val finalPrice = TestHomeUtils.getOriginalPrice(tvCoupon,price, couponMoney)
                textView.setPadding(0, dp5!!, dp5!!, 0)
                // The range starts at 1, just after the leading ￥. Example: "￥9.9" has length 4,
                // so characters 1 to 4 are passed.
                TestHomeUtils.priceStyleNew(context, textView, "￥$finalPrice", 1, ("￥$finalPrice").length)
                textView.setBackgroundResource(R.drawable.testhome_null)
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        if (viewType == TYPE_HEADER) {
            // Wraps the one headerView instance the caller supplied. The header row has no click
            // handling.
            viewHolder = object : RecyclerView.ViewHolder(headerView) {
                //headView无点击事件 故不在此添加点击事件
            }
        } else if (viewType == TYPE_NORMAL) {
            val view: View
            // Any pageType other than PAGE_TYPE_CATEGORY, including PAGE_TYPE_SEARCH, inflates the
            // default item layout.
            if (pageType == PAGE_TYPE_CATEGORY) {
                // A null parent falls back to the adapter's context for inflation.
                view = LayoutInflater.from(parent?.context?: context).inflate(R.layout.item_category_testlist_view, parent, false)
            } else {
                view = LayoutInflater.from(parent?.context?: context).inflate(R.layout.testlist_item_view, parent, false)
            }
            viewHolder = NormalViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent?.context?: context).inflate(R.layout.view_footview_loadmore, parent, false)
            viewHolder = FootViewHolder(view)
        }
        return viewHolder
    }

    /**
     * Only position 0 is a header, and only when one is set. The footer is the position right
     * after the last item. Example: 10 tests with a header puts the footer at 11; with no header
     * it is at 10.
     */
    override fun getItemViewType(position: Int): Int {
        if (hasHeader() && position == 0) {
            return TYPE_HEADER
        } else if (position == testList.size + if (hasHeader()) 1 else 0) {
            return TYPE_FOOTER
        }
        return TYPE_NORMAL
    }

    inner class NormalViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        var ivCover: ImageView
        var tvTitle: TextView
        var tvTestCount: TextView
        var tvTestContent: TextView
        var tvHit: TextView
        var tvPrice: TextView
        var tvCoupon:TextView

        init {
            ivCover = view.findViewById(R.id.ivCover)
            tvTitle = view.findViewById(R.id.tv_title)
            tvTestCount = view.findViewById(R.id.tv_num)
            tvTestContent = view.findViewById(R.id.tvContent)
            tvHit = view.findViewById(R.id.tv_hits)
            tvPrice = view.findViewById(R.id.tv_price)
            tvCoupon=view.findViewById(R.id.tv_coupon_money)
            // Ignores clicks when the holder has no current adapter position. The reported index
            // and item are shifted back by the header offset so they match testList.
            view.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    val position = adapterPosition
                    if (position == RecyclerView.NO_POSITION) return
                    if (onItemClickListener != null) {
                        onItemClickListener!!.onItemClickListener(view, adapterPosition - if (hasHeader()) 1 else 0, testList[adapterPosition - if (hasHeader()) 1 else 0])
                    }
                }

            })
        }

    }

    /**
     * Holds the footer's progress bar, status text and two images that onBindViewHolder toggles
     * from hasMore.
     */
    inner class FootViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        var pbLoading: ProgressBar
        var tvContent: TextView
        var ivNoMoreLeft: ImageView
        var ivNoMoreRight: ImageView

        init {
            pbLoading = view.findViewById(R.id.circle_progress)
            tvContent = view.findViewById(R.id.tv_content)
            ivNoMoreLeft = view.findViewById(R.id.iv_no_more_left)
            ivNoMoreRight = view.findViewById(R.id.iv_no_more_right)
        }
    }

    /**
     * The three view-type codes must stay distinct, because getItemViewType returns them and
     * onCreateViewHolder compares against them.
     */
    companion object {
        private val TYPE_NORMAL = 0
        private var TYPE_HEADER = 1
        private var TYPE_FOOTER = 2
        const val PAGE_TYPE_SEARCH = 2  //通过搜索框进入的列表
        const val PAGE_TYPE_CATEGORY = 1  //通过分类进入的列表
    }
}
