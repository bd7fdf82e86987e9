/*
 * Builds a rounded, flat card whose layout is chosen once at construction from the url count. Up
 * to two urls show one image; three or four show three images and a count tag; five or more show
 * five images and a count tag. Width is the screen width less 60 dp, height follows a ratio over
 * 315, and the card takes a 20 dp bottom margin inside a LinearLayout.
 */
package com.obtenia.home_module.ui.view

import android.content.Context
import android.support.v7.widget.CardView
import android.view.View
import android.widget.LinearLayout

import com.obtenia.home_module.R
import com.obtenia.home_module.event.IHomeEvent
import com.obtenia.ydl_image.manager.YDLImageCacheManager
import com.welreno.common.tools.RxDeviceTool
import kotlinx.android.synthetic.main.home_module_assuage_grief_image_under_two_item_view.view.*
import kotlinx.android.synthetic.main.home_module_assuage_grief_image_under_four_item_view.view.*
import kotlinx.android.synthetic.main.home_module_assuage_grief_image_more_five_item_view.view.*

class HomeAssuageGriefImageItemView(private val mContext: Context, private val urlList:List<String>, private var homeEvent: IHomeEvent?) : CardView(mContext) {

    init {
        initView()
    }

    private fun initView(){
        // The radius is in pixels and is not scaled by density.
        radius = 4f
        cardElevation = 0f
        val screenWidth = RxDeviceTool.getScreenWidth(mContext)
        // For example, a 1080 px screen at density 3 gives 1080 - 180 = 900 px.
        val viewWidth = (screenWidth - 60 * RxDeviceTool.getScreenDensity(mContext)).toInt()
        if(urlList.size <= 2){
            // Height is 178/315 of the width with integer division, so 900 px wide gives 178 * 900
            // / 315 = 508 px.
            val viewHeight = 178 * viewWidth / 315
            layoutParams = LinearLayout.LayoutParams(viewWidth, viewHeight).apply {
                bottomMargin = (20 * RxDeviceTool.getScreenDensity(mContext)).toInt()
            }
            View.inflate(mContext, R.layout.home_module_assuage_grief_image_under_two_item_view, this)
            // An empty list throws here, so at least one url is needed, and a second url is not
            // shown.
            YDLImageCacheManager.showImage(mContext, urlList[0]?:null, homeModuleAssuageGriefUnderTwoItemViewImg)
        }else if(urlList.size <= 4){
            val viewHeight = 178 * viewWidth / 315
            layoutParams = LinearLayout.LayoutParams(viewWidth, viewHeight).apply {
                bottomMargin = (20 * RxDeviceTool.getScreenDensity(mContext)).toInt()
            }
            View.inflate(mContext, R.layout.home_module_assuage_grief_image_under_four_item_view, this)
            YDLImageCacheManager.showImage(mContext, urlList[0]?:null, homeModuleAssuageGriefUnderFourItemViewFirstImg)
            YDLImageCacheManager.showImage(mContext, urlList[1]?:null, homeModuleAssuageGriefUnderFourItemViewSecondImg)
            YDLImageCacheManager.showImage(mContext, urlList[2]?:null, homeModuleAssuageGriefUnderFourItemViewThirdImg)
            // Only the first three urls load, while the tag counts them all, such as "4图" for
            // four.
            homeModuleAssuageGriefUnderFourthItemViewTag.text = urlList.size.toString() + "图"
        }else if(urlList.size >= 5){
            // Five or more images use 180/315 instead, so 900 px wide gives 514 px.
            val viewHeight = 180 * viewWidth / 315
            layoutParams = LinearLayout.LayoutParams(viewWidth, viewHeight).apply {
                bottomMargin = (20 * RxDeviceTool.getScreenDensity(mContext)).toInt()
            }
            View.inflate(mContext, R.layout.home_module_assuage_grief_image_more_five_item_view, this)
            YDLImageCacheManager.showImage(mContext, urlList[0]?:null, homeModuleAssuageGriefUnderFiveItemViewFirstImg)
            YDLImageCacheManager.showImage(mContext, urlList[1]?:null, homeModuleAssuageGriefUnderFiveItemViewSecondImg)
            YDLImageCacheManager.showImage(mContext, urlList[2]?:null, homeModuleAssuageGriefUnderFiveItemViewThirdImg)
            YDLImageCacheManager.showImage(mContext, urlList[3]?:null, homeModuleAssuageGriefUnderFiveItemViewFourthImg)
            YDLImageCacheManager.showImage(mContext, urlList[4]?:null, homeModuleAssuageGriefUnderFiveItemViewFiveImg)
            // Urls past the fifth are not displayed but still count toward the tag.
            homeModuleAssuageGriefUnderFiveItemViewTag.text = urlList.size.toString() + "图"
        }
    }

    fun updateData(){

    }
}
