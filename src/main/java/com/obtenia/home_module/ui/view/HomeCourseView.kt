/*
 * Builds the home page course section: a title header followed by one HomeCourseItemView per
 * course. initData resizes the item views only when the list size changes, then binds each item
 * view to its course. Child 0 is taken to be the header, so the item view at child i shows course
 * i-1.
 */
package com.obtenia.home_module.ui.view

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.obtenia.home_module.R
import com.obtenia.home_module.event.IHomeEvent
import com.obtenia.home_module.model.bean.HomeCourseBean
import kotlinx.android.synthetic.main.home_module_course_view.view.*

//首页 课程布局
class HomeCourseView(private val mContext: Context, private var homeEvent: IHomeEvent?) : LinearLayout(mContext) {
    private val cacheList: ArrayList<HomeCourseBean.ListBean> = ArrayList()
    // 只会在页面初始化的时候调用一次
    init {
        initView()
    }

    private fun initView() {
        orientation = LinearLayout.VERTICAL
        this.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        View.inflate(mContext, R.layout.home_module_course_view, this)
        homeModuleCourseViewHomeCommonTitleView.setTitle("课程·成长")
        homeModuleCourseViewHomeCommonTitleView.setOnClickListener {
            homeEvent?.courseMreClick()
        }
    }


    fun initData(list: List<HomeCourseBean.ListBean>?){
        // 当且仅当新的数据个数和老的不同才重新刷新布局
        if (cacheList.size != list?.size){
            cacheList.clear()
            cacheList.addAll(list.orEmpty())
            updateHomeCourseItemViewNumber()
        }
        // 刷新数据
        for(i in 0 until childCount){
            val itemView = getChildAt(i)
            if(itemView is HomeCourseItemView){
                itemView.updateData(list!![i-1])
            }
        }

    }

    // 让item数量与缓存数据个数一致（第一个子view为标题）
    private fun updateHomeCourseItemViewNumber() {
        // Counts item views, assuming one header child before them. Example: header plus two items
        // with four courses adds two views; with one course it removes the view at index 2.
        var childCountRecord = childCount - 1
        while (cacheList.size > childCountRecord) {
            addView(HomeCourseItemView(mContext, homeEvent))
            childCountRecord++
        }
        // Stops at a non-item child, so the header is never removed.
        while (cacheList.size < childCountRecord && getChildAt(childCountRecord) is HomeCourseItemView) {
            removeViewAt(childCountRecord)
            childCountRecord--
        }

    }


}
