/*
 * A list row that inflates its layout once at construction, then is filled by initData with one
 * bean. A null bean hides the row; otherwise the row is shown, the picture is loaded through Glide
 * when its URL is non-empty, and the title and course-count texts are set. The last bean passed in
 * is cached, so a click on the row reports that bean's id to the event callback.
 */
package com.welreno.course.course_special_list.widget

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.obtenia.ydl_image.module.GlideApp
import com.welreno.course.R
import com.welreno.course.course_special_list.bean.CourseSpecialItemBean
import com.welreno.course.course_special_list.event.ICourseSpecialListEvent

/**
 * @Description: 特殊专栏列表项
 */
class CourseSpecialListItemView : ConstraintLayout {
    /**
     * Holds the bean from the latest initData call, so the click listener reads the current item
     * rather than the one the row was first bound to.
     */
    private var cacheBean: CourseSpecialItemBean? = null
    private lateinit var mContext: Context
    private var courseSpecialListEvent:ICourseSpecialListEvent
    constructor(mContext: Context,courseSpecialListEvent:ICourseSpecialListEvent) : super(mContext) {
        this.mContext = mContext
        this.courseSpecialListEvent = courseSpecialListEvent
        initView()
    }




    private fun initView() {
        View.inflate(context, R.layout.course_special_item_view, this)
        setOnClickListener {
            // Clicks before initData, or after it was given null, do nothing.
            cacheBean?.let {
                courseSpecialListEvent.toCourseSpecial(it.id)
            }
        }
    }


    fun initData(bean: CourseSpecialItemBean?) {
        cacheBean = bean
        // Null hides the row with GONE, so it takes no space in its parent.
        if(bean == null) {
            visibility = GONE
        } else {

            visibility = VISIBLE
            // With no picture URL the image view keeps whatever it showed before, which for a
            // reused row can be an earlier item's picture.
            if(!TextUtils.isEmpty(bean.pic)) {
                GlideApp.with(context)
                    .load(bean.pic)
                    .dontAnimate()
                    .into(findViewById(R.id.iv_head) as ImageView)
            }

            findViewById<TextView>(R.id.tv_title).text = bean.name
            findViewById<TextView>(R.id.tv_courseNumContent).text = bean.courseNumContent
        }
    }
}
