package com.welreno.router.consultant

import android.app.Activity
import android.content.Intent

import com.welreno.router.iRouter.BaseRouter

/**
 * getHotSearch's type never allows null, but each Keyworks keyword and url may be null, so check
 * them before use.
 */
interface IConsultantRouter : BaseRouter{

    /**
     * @return 热门搜索
     */
    fun getHotSearch(): List<Keyworks>

    /**
     * @param hotSearch 热门搜索
     */
    fun setHotSearch(hotSearch: List<Keyworks>)
    /**
     * @param activity
     * @param category        搜索窗口，0：表示首页搜索，1：表示咨询师搜索
     * @param showType        0：展示文章，1：展示话题
     * @param isInitShowHot   是否展示热门搜索
     */
    fun expertSearchIntent(activity: Activity,
                           category: Int,
                           showType: Int,
                           isInitShowHot: Boolean): Intent
}
