/*
 * Shows one audio entry in the home page list, with one click target for opening it and another
 * for playing it. The view keeps its own LayoutParams so its top and bottom margins can be changed
 * after creation.
 */
package com.obtenia.home_module.ui.view

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.obtenia.home_module.R
import com.obtenia.home_module.event.IHomeEvent
import com.obtenia.home_module.model.bean.HomeFMBean
import com.welreno.common.tools.RxImageTool
import kotlinx.android.synthetic.main.home_module_intelligent_item_view.view.*

//首页 声音 item
class HomeIntelligentItemView(private val mContext: Context, private var homeEvent: IHomeEvent?) : LinearLayout(mContext) {
    // The same instance is set as layoutParams; the margin setters edit it and set it again so the
    // change is laid out.
    private var params: LinearLayout.LayoutParams? = null

    init {
        initView()
    }

    private fun initView() {
        orientation = LinearLayout.VERTICAL
        params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        layoutParams = params
        View.inflate(mContext, R.layout.home_module_intelligent_item_view, this)
    }

    // Each call replaces both listeners, so clicks report the bean from the latest bind.
    fun updateData(bean: HomeFMBean.ListBean) {
        homeModuleIntelligentItemViewTitle.text = bean.name
        homeModuleIntelligentItemViewHits.text = bean.hits.toString()
        setOnClickListener {
            homeEvent?.fmItemClick(bean)
        }
        iv_fm_play.setOnClickListener {
            homeEvent?.fmPlayClick(bean)
        }
    }

    /**
     * 设置上边距
     */
    fun setTopMargin() {
        // 16dp is converted to pixels for the screen density.
        params?.topMargin = RxImageTool.dp2px(16f)
        layoutParams = params
    }

    /**
     * 设置下边距
     */
    fun setBottomMargin() {
        params?.bottomMargin = RxImageTool.dp2px(16f)
        layoutParams = params
    }


}
