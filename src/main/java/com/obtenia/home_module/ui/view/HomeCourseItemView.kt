/*
 * Shows one course card: image, title, read count and a price area that switches between a free
 * label and a formatted price. Each updateData call rebinds every field and replaces the click
 * listener, so a click reports the bean from the latest call.
 */
package com.obtenia.home_module.ui.view

import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import com.obtenia.home_module.R
import com.obtenia.home_module.event.IHomeEvent
import com.obtenia.home_module.model.bean.HomeCourseBean
import com.obtenia.ydl_image.manager.YDLImageCacheManager
import kotlinx.android.synthetic.main.home_module_course_item_view.view.*

//首页 课程item
class HomeCourseItemView(private val mContext: Context, private var homeEvent: IHomeEvent?) : RelativeLayout(mContext) {

    init {
        initView()
    }

    private fun initView() {
        this.layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT)
        View.inflate(mContext, R.layout.home_module_course_item_view, this)
    }

    fun updateData(bean: HomeCourseBean.ListBean?) {
        YDLImageCacheManager.showImage(mContext, bean?.pic,homeModuleCourseItemViewImg)
        homeModuleCourseItemViewTitle.text = bean?.title
        homeModuleCourseItemViewPersonNum.text = bean?.readNums.toString()
        // Only a fee of exactly 0f counts as free; any other value shows the paid container.
        if(bean?.applyFee == 0f){
            homeModuleCourseItemViewFreePrice.visibility = View.VISIBLE
            homeModuleCourseItemViewExpensePriceHideView.visibility = View.GONE
        }else{
            homeModuleCourseItemViewFreePrice.visibility = View.GONE
            homeModuleCourseItemViewExpensePriceHideView.visibility = View.VISIBLE
            // A promotion flag of 1 shows promotionApplyFee instead of applyFee; both use two
            // decimals, so 9.9 becomes ￥9.90.
            if(bean?.isPromotion == 1){
                homeModuleCourseItemViewExpensePrice.text =  "￥"+String.format("%.2f",bean.promotionApplyFee!!)
            }else{
                homeModuleCourseItemViewExpensePrice.text = "￥"+String.format("%.2f",bean?.applyFee!!)
            }

        }
        setOnClickListener {
            homeEvent?.courseItemClick(bean)
        }
    }

}
