/*
 * Lays out coupons for a RecyclerView as an optional header row, then a usable title and usable
 * coupon rows, then an unusable title and unusable coupon rows. The usable title and rows are left
 * out when availableCount is 0. getItemViewType maps each position to a row kind, and getItemCount
 * counts the rows. onBindViewHolder turns a position back into an index into available or
 * unAvailable. Tapping a usable coupon clears hasSelected on every usable coupon, marks the tapped
 * one, redraws and reports it through event. Tapping it again clears it and reports null.
 */
package com.obtenia.ydl_pay.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.obtenia.ydl_pay.R
import com.obtenia.ydl_pay.bean.AllCouponListBean
import com.obtenia.ydl_pay.bean.CommonCouponBean
import com.obtenia.ydl_pay.widget.CouponInfoDetailView

class SelectCouponAdapter(
    var couponListBean: AllCouponListBean,
    var context: Context,
    var event: ((CommonCouponBean?) -> Unit)
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val TYPE_AVAILABLE_TITLE = 0//可用优惠券的标题
        const val TYPE_AVAILABLE_CONTENT = 1//可用的优惠券内容
        const val TYPE_UNAVAILABLE_TITLE = 2//不可用优惠券的标题
        const val TYPE_UNAVAILABLE_CONTENT = 3//不可用优惠券的内容
        /**
         * Distinct from the four list row types, so onCreateViewHolder can tell the header apart
         * from them.
         */
        const val TYPE_HEAD = 1024//头部类型，如果有就用自定义头部，如果没有就默认
    }

    /**
     * When set, the header takes position 0 and pushes every other row down by one.
     */
    private var headView: View? = null

    fun setHeadView(headView: View) {
        this.headView = headView
    }

    /**
     * 1 when a header is set, else 0; it is added to the counts and removed from positions
     * throughout.
     */
    private val headVieCount: Int
        get() = if (headView == null) 0 else 1


    /**
     * Example with a header and availableCount 3: 0 is the header, 1 the usable title, 2 to 4
     * usable coupons, 5 the unusable title and 6 onward unusable coupons.
     */
    override fun getItemViewType(position: Int): Int {
        //如果头部有，并且为头部，那么类型就是头部，如果不为头部，那么类型没有绝对的值，需要另外计算
        return if (headVieCount > 0) {
            if (position == 0) {
                TYPE_HEAD
            } else {

                //有头部并且不是头部，那么position要多算一个头部
                //可用的数量为0的时候和大于0的时候，append的value是不一样的
                when {
                    // With no usable coupons the usable title is skipped, so the unusable title
                    // sits right after the header.
                    couponListBean.availableCount == 0 -> {
                        if (position == 1) {
                            //显示不可用优惠券的标题
                            TYPE_UNAVAILABLE_TITLE
                        } else {
                            //显示不可用优惠券的内容
                            TYPE_UNAVAILABLE_CONTENT
                        }
                    }
                    else -> {
                        when (position) {
                            1 -> {   //显示可用优惠券的标题
                                TYPE_AVAILABLE_TITLE
                            }
                            in 2..1 + (couponListBean.availableCount) -> {
                                //显示可用优惠券的内容
                                TYPE_AVAILABLE_CONTENT
                            }
                            // The row right after the last usable coupon, e.g. position 5 when
                            // availableCount is 3.
                            2 + (couponListBean.availableCount) -> {
                                //显示不可用优惠券的标题
                                TYPE_UNAVAILABLE_TITLE
                            }
                            else -> {
                                //显示不可用优惠券的内容
                                TYPE_UNAVAILABLE_CONTENT
                            }
                        }
                    }

                }


            }
        } else { //如果没头部，还是要和之前那样

            when {
                // Same layout shifted up by one, e.g. availableCount 2 gives 0 usable title, 1 to
                // 2 coupons, 3 unusable title.
                couponListBean.availableCount == 0 -> {
                    if (position == 0) {
                        //显示不可用优惠券的标题
                        TYPE_UNAVAILABLE_TITLE
                    } else {
                        //显示不可用优惠券的内容
                        TYPE_UNAVAILABLE_CONTENT
                    }
                }
                else -> {
                when (position) {
                        0 -> {   //显示可用优惠券的标题
                            TYPE_AVAILABLE_TITLE
                        }
                        in 1..(couponListBean.availableCount) -> {
                            //显示可用优惠券的内容
                            TYPE_AVAILABLE_CONTENT
                        }
                        couponListBean.availableCount + 1 -> {
                            //显示不可用优惠券的标题
                            TYPE_UNAVAILABLE_TITLE
                        }
                        else -> {
                            //显示不可用优惠券的内容
                            TYPE_UNAVAILABLE_CONTENT
                        }
                    }
                }
            }


        }

    }

    /**
     * Both title types share item_coupon_title and both content types build a
     * CouponInfoDetailView; only the binding step tells them apart.
     */
    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_AVAILABLE_TITLE -> {
                val view = LayoutInflater.from(context).inflate(R.layout.item_coupon_title, null)
                TitleViewHolder(view)
            }
            TYPE_AVAILABLE_CONTENT -> {
                val view = CouponInfoDetailView(context)
                CouponViewHolder(view)
            }
            TYPE_UNAVAILABLE_TITLE -> {
                val view = LayoutInflater.from(context).inflate(R.layout.item_coupon_title, null)
                TitleViewHolder(view)
            }
            TYPE_UNAVAILABLE_CONTENT -> {
                val view = CouponInfoDetailView(context)
                CouponViewHolder(view)
            }
            TYPE_HEAD -> {
                // getItemViewType only returns TYPE_HEAD when headView is non-null, so this
                // assertion holds for adapter-driven calls.
                HeadViewHolder(headView!!)
            }
            else -> {
                // Any unknown type falls back to a plain title row.
                val view = LayoutInflater.from(context).inflate(R.layout.item_coupon_title, null)
                TitleViewHolder(view)
            }
        }

    }

    /**
     * Example: 3 usable and 2 unusable with a header gives 3 + 2 + 2 + 1 = 8 rows. With usable
     * coupons but none unusable, the unusable title is still counted. With no coupons at all, only
     * the header, if any, remains.
     */
    override fun getItemCount(): Int {
        return if (couponListBean.availableCount + couponListBean.unAvailableCount > 0) {
            //如果有优惠券
            if (couponListBean.availableCount == 0) {
                //如果可用优惠券为0，那么只显示 标题不可用+不可用内容
                couponListBean.unAvailableCount + 1 + headVieCount
            } else {
                //如果可用优惠券大于0，那么要显示 标题可用+可用内容+标题不可用+不可用内容
                couponListBean.availableCount + couponListBean.unAvailableCount + 2 + headVieCount
            }
        } else {
            //如果优惠券都没有，那么显示空即可
            0 + headVieCount
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        // Recomputes the row type from the position, so binding follows the same layout rules as
        // getItemViewType.
        when (getItemViewType(position)) {
            TYPE_AVAILABLE_TITLE -> {
                //填充可用优惠券的标题
                (holder as TitleViewHolder).textView!!.text =
                    "可用券(" + couponListBean.availableCount + ")"
            }

            TYPE_AVAILABLE_CONTENT -> {

                //需要减去头部的计算
                var realPosition: Int = if (headVieCount != 0) {
                    // realPosition drops the header, and the extra -1 below skips the usable
                    // title, e.g. a header and position 2 give realPosition 1 and available[0].
                    position - 1
                } else {
                    position
                }

                //填充可用的优惠券内容
                (holder as CouponViewHolder).view.setData(
                    couponListBean.available[realPosition - 1],
                    true
                )

                (holder as CouponViewHolder).view.setOnClickListener {
                    // The listener keeps the realPosition from this bind. A coupon already marked
                    // 1 is deselected. Any other value selects it, so at most one usable coupon
                    // ends up with hasSelected 1.
                    if (couponListBean.available[realPosition - 1].hasSelected != 1) {

                        //选中
                        //处理逻辑，将所有的都设置为0，然后选中的都设置为1
                        for (i in 0 until couponListBean.available.size) {
                            couponListBean.available[i].hasSelected = 0
                        }
                        couponListBean.available[realPosition - 1].hasSelected = 1
                        // Rebinds every row so the previously selected coupon is redrawn as
                        // cleared before the caller is told of the new choice.
                        notifyDataSetChanged()
                        //选中可用券
                        event(couponListBean.available[realPosition - 1])
                    } else {
                        couponListBean.available[realPosition - 1].hasSelected = 0
                        notifyDataSetChanged()
                        //取消使用
                        event(null)
                    }

                }
            }
            TYPE_UNAVAILABLE_TITLE -> {
                //填充不可用优惠券的标题
                (holder as TitleViewHolder).textView!!.text =
                    "不可用券(" + couponListBean.unAvailableCount + ")"
            }
            TYPE_UNAVAILABLE_CONTENT -> {
                // As above, realPosition here is the position with the header row removed.
                var realPosition: Int = if (headVieCount != 0) {
                    position - 1
                } else {
                    position
                }
                // The index skips the unusable title when there are no usable coupons. Otherwise
                // it also skips the usable title and all usable rows. Example: no header,
                // availableCount 3, position 6 gives 6 - 3 - 2 = 1, so unAvailable[1].
                if (couponListBean.unAvailableCount > 0) {
                    //填充不可用的优惠券内容
                    if (couponListBean.availableCount == 0) {
                        //如果可用优惠券为0，那么只要减去不可用标题1
                        (holder as CouponViewHolder).view.setData(
                            couponListBean.unAvailable[realPosition - 1],
                            false
                        )

                    } else {
                        //如果可用优惠券不为0，那么要减去1+可用个数+1
                        (holder as CouponViewHolder).view.setData(
                            couponListBean.unAvailable[realPosition - couponListBean.availableCount - 2],
                            false
                        )

                    }

                }
            }
        }
    }


    /**
     * Types the view as CouponInfoDetailView so binding can call setData on it directly.
     */
    inner class CouponViewHolder(var view: CouponInfoDetailView) :
        RecyclerView.ViewHolder(view)

    inner class TitleViewHolder(val view: View) :
        RecyclerView.ViewHolder(view) {
        /**
         * Looked up once per holder; both title types write their count label into it.
         */
        var textView: TextView? = view.findViewById(R.id.tv_title)
    }

    /**
     * Wraps the header view as given; onBindViewHolder has no branch for it, so the header is
     * never rebound.
     */
    inner class HeadViewHolder(var view: View) :
        RecyclerView.ViewHolder(view)
}
