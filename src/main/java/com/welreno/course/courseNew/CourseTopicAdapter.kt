/*
 * Feeds a RecyclerView with course rows, framed by header and footer views that the caller
 * supplies. Headers and footers are stored in sparse arrays keyed by a view type number.
 * getItemViewType returns that key, and onCreateViewHolder looks it up to reuse the stored view.
 * Any other type inflates the course row layout. Positions run headers first, then mDatas, then
 * footers, and onBindViewHolder fills only the course rows, shifting each position by the header
 * count.
 */
package com.welreno.course.courseNew

import android.content.Context
import android.support.v4.util.SparseArrayCompat
import android.support.v7.widget.RecyclerView
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.obtenia.ydl_image.module.GlideApp
import com.welreno.course.CourseConstants
import com.welreno.course.R
import com.welreno.course.model.TopicCourseBean
import com.welreno.ydlcommon.h5.H5Params
import com.welreno.ydlcommon.h5.NewH5Activity
import com.welreno.ydlcommon.utils.UMEventUtils
import com.welreno.ydlcommon.view.BaseViewHolder
import com.welreno.ydlcommon.view.CustomImageSpan

/**
 * 专题课程列表RecyclerView 适配器；
 * 可动态增加头部和尾部来接收外界传过来的view
 */
class CourseTopicAdapter(val context: Context, mDatas: List<TopicCourseBean.CourseListBean>): RecyclerView.Adapter<BaseViewHolder>() {
    /**
     * Header keys start here and footer keys at 200000, so both ranges stay apart from the default
     * data-row type 0.
     */
    private val BASE_ITEM_TYPE_HEADER = 100000
    private val BASE_ITEM_TYPE_FOOTER = 200000
    /**
     * 存放Header View 的集合
     */
    private var mHeaderViews = SparseArrayCompat<View>()
    /**
     * 存放footer view 的集合
     */
    private var mFootViews = SparseArrayCompat<View>()

    var mDatas = mDatas
        set(mDatas) {
            field = mDatas
        }

    /**
     * 添加头布局
     */
    fun addHeaderView(v: View?) {
        // The key is the current count plus the base, so the first header gets 100000 and the
        // second 100001. Keys follow insertion order, which getItemViewType relies on through
        // keyAt.
        mHeaderViews.put(mHeaderViews.size() + BASE_ITEM_TYPE_HEADER, v)
    }

    /**
     * 添加尾布局
     */
    fun addFooterView(v: View?) {
        mFootViews.put(mFootViews.size() + BASE_ITEM_TYPE_FOOTER, v)
    }

    /**
     * 获取到HEADER View 的个数
     */
    fun getHeadersCount(): Int {
        return mHeaderViews.size()
    }

    /**
     * 获取FOOTER View的个数
     */
    fun getFootersCount(): Int {
        return mFootViews.size()
    }

    /**
     * 判断是否是头部
     */
    private fun isHeaderView(position: Int): Boolean {
        return position < getHeadersCount()
    }

    /**
     * 判断是是否是底部
     */
    private fun isFooterView(position: Int): Boolean {
        // Anything past the headers plus the data is a footer. For example, with 2 headers and 5
        // courses, positions 7 and up are footers.
        return position >= getHeadersCount() + mDatas.size
    }

    /**
     * 更新数据
     */
    fun setDatas(datas: List<TopicCourseBean.CourseListBean>?) {
        // A null list keeps the previous data.
        if (datas != null) {
            mDatas = datas
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Header and footer types map straight to the views stored under that key.
        if (mHeaderViews.get(viewType) != null) {
            return BaseViewHolder(mHeaderViews.get(viewType), context, viewType)
        } else if (mFootViews.get(viewType) != null) {
            return BaseViewHolder(mFootViews.get(viewType), context, viewType)
        }
        val view = LayoutInflater.from(context).inflate(R.layout.item_course_list, parent, false)
        return BaseViewHolder(view, context, viewType)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        if (isHeaderView(position)) return
        if (isFooterView(position)) return
        // Subtract the headers so that index 0 is the first course.
        val position = position - getHeadersCount()
        val course = mDatas[position]
        // For invite courses, the leading "1" is a placeholder character. The image span over
        // range 0..1 draws it as the invite icon, and two spaces separate the icon from the title.
        if (course.isInvite == 1) {
            val sp = SpannableString("1  " + course.title)
            val span = CustomImageSpan(context, R.drawable.crouse_invite, CustomImageSpan.ALIGN_FONTCENTER)
            sp.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            holder.getView<TextView>(R.id.tv_title).text = sp
        } else {
            holder.setText(R.id.tv_title, course.title)
        }
        PriceUtil.formatPrice(course.apply_fee, holder.getView<TextView>(R.id.tv_price))
        // A promotion value of "1" or "3" shows the promotion label. Only "1" then overwrites the
        // price just written with promotion_apply_fee, so "3" keeps apply_fee.
        if (TextUtils.equals("1", course.is_promotion) || TextUtils.equals("3", course.is_promotion)) {
            holder.getView<TextView>(R.id.tv_promotion).visibility = View.VISIBLE
            if (TextUtils.equals("1", course.is_promotion)) {
                PriceUtil.formatPrice(course.promotion_apply_fee, holder.getView<TextView>(R.id.tv_price))
            }
        } else {
            holder.getView<TextView>(R.id.tv_promotion).visibility = View.GONE
        }
        holder.setText(R.id.tv_popularity, String.format("%s人气", course.read_nums))
        GlideApp.with(context).load(course.pic).into(holder.getView<ImageView>(R.id.iv_head))
        // The listener is set on every bind, so a recycled row opens the course currently bound to
        // it. It logs the id and title, then opens the detail page built from the course id.
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                UMEventUtils.umEvent("列表点击", "专题id", course.id)
                UMEventUtils.umEvent("列表点击", "专题名称", course.title)
                NewH5Activity.start(context, H5Params(CourseConstants.COURSE_DETAIL_H5 + course.id, null))
            }
        })

    }

    override fun getItemViewType(position: Int): Int {
        if (isHeaderView(position)) {
            // Header positions equal their index in the sparse array, so keyAt returns that
            // header's key.
            return mHeaderViews.keyAt(position)
        } else if (isFooterView(position)) {
            // For example, with 2 headers and 5 courses, position 7 gives footer index 0 and type
            // 200000.
            return mFootViews.keyAt(position - mDatas.size - getHeadersCount())
        }
        // Course rows get the default type, which matches no header or footer key, so
        // onCreateViewHolder inflates item_course_list.
        return super.getItemViewType(position)
    }

    override fun getItemCount(): Int {
        // With an empty list, only the headers and footers are counted.
        if (mDatas.size > 0) {
            return mDatas.size + getHeadersCount() + getFootersCount()
        }
        return getFootersCount() + getHeadersCount()
    }
}
