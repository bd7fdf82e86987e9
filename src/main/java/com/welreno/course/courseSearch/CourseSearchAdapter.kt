/*
 * Binds a fixed list of course search entries to rows inflated from item_course_search. Each bind
 * passes the picture and two precomputed pixel sizes to the search view's showImage. It also
 * builds the title, with an invite icon when flagged, writes the popularity count and the price,
 * shows or hides the promotion label, and forwards row clicks by position to the listener.
 */
package com.welreno.course.courseSearch

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.RecyclerView
import android.text.SpannableString
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.welreno.common.tools.RxImageTool
import com.welreno.course.R
import com.welreno.course.courseNew.PriceUtil
import com.welreno.course.courseSearch.view.ICourseSearchView
import com.welreno.ydlcommon.view.CustomImageSpan

class CourseSearchAdapter(mContext: Context, private val mCourseSearchView: ICourseSearchView, list: List<CourseSearchBean.ListBean>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val mContext: Context = mContext
    private val list: List<CourseSearchBean.ListBean> = list
    private val mInflater : LayoutInflater = LayoutInflater.from(mContext)
    /**
     * Pixel values for 145dp and 80dp, computed once in init rather than on every bind.
     */
    private var dp145: Int = 0
    private var dp80: Int = 0
    /**
     * Stays null until setOnItemClickListener is called, so clicks before then do nothing.
     */
    private var itemListener: OnItemClick? = null
    init {
        this.dp145 = RxImageTool.dip2px(145f)
        this.dp80 = RxImageTool.dip2px(80f)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CourseSearchViewHolder {
        val rootView: View = mInflater.inflate(R.layout.item_course_search, parent, false)
        return CourseSearchViewHolder(rootView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        var mbean: CourseSearchBean.ListBean = list.get(position)
        if(holder is CourseSearchViewHolder){
            if (mCourseSearchView != null && holder.ivHead != null) {
                mCourseSearchView.showImage(mbean.pic ,holder.ivHead!!, this.dp145, this.dp80)
            }
            // Only an isInvite of exactly 1 gets the icon; any other value shows the plain title.
            if(mbean.isInvite == 1){
                // the leading "1" is replaced by the invite icon
                val sp = SpannableString("1  " + mbean.title);
                val span = CustomImageSpan(mContext, R.drawable.crouse_invite, CustomImageSpan.ALIGN_FONTCENTER)
                // The range 0 to 1 covers just the placeholder character, and the two spaces keep
                // the icon apart from the title.
                sp.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.tvTitle?.setText(sp)
            }else{
                holder.tvTitle?.setText(mbean.title)
            }
            // For example, a readNums of 1200 shows as 1200人气.
            holder.tvPopularity?.setText(mbean.readNums.toString()+"人气")
            // The regular fee is formatted first; when isPromotion is 1, a later call passes the
            // promotion fee for the same TextView.
            PriceUtil.formatPrice(mbean.applyFee.toString(),holder.tvPrice)
            // Values 1 and 3 both show the label, but only 1 passes promotionApplyFee; with 3 only
            // the regular fee is passed. Any other value hides the label, which a reused holder
            // may still show from an earlier row.
            if (1 == mbean.isPromotion || 3 == mbean.isPromotion) {
                holder.tvPromotion?.visibility = View.VISIBLE
                if (1 == mbean.isPromotion) {
                    PriceUtil.formatPrice((mbean.promotionApplyFee.toString()),holder.tvPrice)
                }
            } else {
                holder.tvPromotion?.visibility = View.GONE
            }
            // The listener is attached again on every bind and reports the position captured at
            // bind time; the !! throws if the layout lacks item_course_search_global.
            holder.itemCourseSearchGlobal!!.setOnClickListener(View.OnClickListener {
                itemListener?.onItemClickEvent(position)
            })

        }
    }

    /**
     * 对外提供监听
     */
    fun setOnItemClickListener(listener: OnItemClick) {
        itemListener = listener
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * 接口
     */
    interface OnItemClick {
        fun onItemClickEvent(position: Int)
    }

    /**
     * Each field stays null when its id is missing from the layout, and the ?. calls in
     * onBindViewHolder allow for that.
     */
    inner class CourseSearchViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var itemCourseSearchGlobal: ConstraintLayout? = null
        var ivHead: ImageView? = null
        var tvTitle: TextView? = null
        var tvPrice: TextView? = null
        var tvPromotion: TextView? = null
        var tvPopularity: TextView? = null
        init {
            itemCourseSearchGlobal = view.findViewById(R.id.item_course_search_global) as ConstraintLayout?
            ivHead = view.findViewById(R.id.iv_head) as ImageView?
            tvTitle = view.findViewById(R.id.tv_title) as TextView?
            tvPrice = view.findViewById(R.id.tv_price) as TextView?
            tvPromotion = view.findViewById(R.id.tv_promotion) as TextView?
            tvPopularity = view.findViewById(R.id.tv_popularity) as TextView?
        }
    }

}
