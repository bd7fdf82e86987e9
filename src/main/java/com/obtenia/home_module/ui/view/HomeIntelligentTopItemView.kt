/*
 * A fixed-size card for the first radio entry, laid out vertically. Its width is the screen width
 * minus 30dp, and its height keeps a 345:143 ratio. initView sizes the card and inflates its
 * layout once, at construction. updateData can be called again and again: each call loads the
 * image, sets the title, author and hit count, and replaces both click listeners. Both listeners
 * hand the bean to homeEvent.
 */
package com.obtenia.home_module.ui.view

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.obtenia.home_module.R
import com.obtenia.home_module.event.IHomeEvent
import com.obtenia.home_module.model.bean.HomeFMBean
import com.obtenia.ydl_image.config.SimpleImageOpConfiger
import com.obtenia.ydl_image.manager.YDLImageCacheManager
import com.welreno.common.tools.RxDeviceTool
import com.welreno.common.tools.RxImageTool

//智能电台列表
class HomeIntelligentTopItemView(private val mContext: Context, private var homeEvent: IHomeEvent?):LinearLayout(mContext) {
    init {
        initView()
    }

    private fun initView() {
        orientation = LinearLayout.VERTICAL
        val width=RxDeviceTool.getScreenWidth(mContext)
        // The margin is converted with the screen density. For example, a 1080px screen at density
        // 3 gives 1080 - 90 = 990px wide, and 990*143/345 = 410px high after integer division.
        val itemWidth=(width-30*RxDeviceTool.getScreenDensity(mContext)).toInt()
        val itemHeight=itemWidth*143/345
        val layoutParams=LinearLayout.LayoutParams(itemWidth, itemHeight)
        this.layoutParams=layoutParams
        View.inflate(mContext, R.layout.home_module_intelligent_top_item_view,this)
    }
    fun updateData(bean:HomeFMBean.ListBean){
        val width=RxDeviceTool.getScreenWidth(mContext)
        // The image is requested at the card's own size, recomputed the same way with dip2px, so
        // it is decoded close to the displayed size.
        val itemWidth=width-RxImageTool.dip2px(30f)
        val itemHeight=itemWidth*143/345
        val spConfiger = SimpleImageOpConfiger()
        spConfiger.loadingPic = R.drawable.default_img
        spConfiger.errorPic = R.drawable.default_img
        spConfiger.scaleType = 6
        spConfiger.isCacheOnDisk = true
        // Loading and error states both show default_img, and the loaded image is also cached on
        // disk.
        YDLImageCacheManager.showImage(mContext, bean.imageUrl,
                findViewById<ImageView>(R.id.homeModuleIntelligentTopViewImage), itemWidth, itemHeight, spConfiger)
        //标题
        findViewById<TextView>(R.id.homeModuleIntelligentTopViewTitle).text = bean.name
        //作者名称
        findViewById<TextView>(R.id.homeModuleIntelligentTopViewAuthor).text = bean.author
        //收听人数
        findViewById<TextView>(R.id.homeModuleIntelligentTopViewHits).text = bean.hits.toString()
        //整个widget点击跳转详情
        setOnClickListener {
            // When homeEvent is null, the tap does nothing.
            homeEvent?.fmItemClick(bean)
        }
        //点击播放button
        findViewById<ImageView>(R.id.iv_play_fm).setOnClickListener {
            // The play button has its own listener, so a tap on it goes to fmPlayClick and not to
            // the whole-card fmItemClick.
            homeEvent?.fmPlayClick(bean)
        }
    }
}
