/*
 * Shows four shortcut entries on the home page, and each entry's click calls a different
 * IHomeEvent method. initView inflates the layout, then initButtonView gives the four entries
 * equal sizes taken from the screen width before the listeners are attached.
 */
package com.obtenia.home_module.ui.view

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.obtenia.home_module.R
import com.obtenia.home_module.event.IHomeEvent
import com.welreno.common.tools.RxDeviceTool
import kotlinx.android.synthetic.main.home_module_button_banner_view.view.*

/**
 * 首页快捷入口
 */
class HomeButtonBannerView : LinearLayout {
    private lateinit var mContext: Context
    private var homeEvent : IHomeEvent? = null
    constructor(mContext: Context, homeEvent: IHomeEvent?) : super(mContext) {
        this.mContext = mContext
        this.homeEvent = homeEvent
        initView()
    }

    private fun initView() {
        // RecyclerView.LayoutParams is the type a RecyclerView parent reads for its children.
        val params = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        this.layoutParams = params
        View.inflate(mContext, R.layout.home_module_button_banner_view, this)
        initButtonView()

        homeModuleButtonBannerFirst.setOnClickListener {
            homeEvent?.reservationExpertsClick()
        }

        homeModuleButtonBannerSecond.setOnClickListener {
            homeEvent?.nowConfideClick()
        }

        homeModuleButtonBannerThird.setOnClickListener {
            homeEvent?.psychologyClassClick()
        }

        homeModuleButtonBannerFourth.setOnClickListener {
            homeEvent?.psychologyTestClick()
        }
    }

    /**
     * 按屏幕宽度均分四个入口的尺寸，只计算一次
     */
    private var buttonParams: LinearLayout.LayoutParams? = null
    // The null check means the size is computed at most once per instance.
    private fun initButtonView() {
        if (buttonParams == null) {
            val screenWidth = RxDeviceTool.getScreenWidth(mContext)
            // Width is the screen width minus 18dp, split four ways; height keeps a 78:80 ratio
            // with integer division. For 1080px at density 3: (1080 - 54) / 4 = 256 and 256 * 78 /
            // 80 = 249.
            val viewWidth = ((screenWidth - 18 * RxDeviceTool.getScreenDensity(mContext)) / 4).toInt()
            val viewHeight = viewWidth * 78 / 80
            buttonParams = LinearLayout.LayoutParams(viewWidth, viewHeight)
            // All four entries share one LayoutParams instance, so changing it resizes all of
            // them.
            homeModuleButtonBannerFirst.layoutParams = buttonParams
            homeModuleButtonBannerSecond.layoutParams = buttonParams
            homeModuleButtonBannerThird.layoutParams = buttonParams
            homeModuleButtonBannerFourth.layoutParams = buttonParams
        }
    }
}
