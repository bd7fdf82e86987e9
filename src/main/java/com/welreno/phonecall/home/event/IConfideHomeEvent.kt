/*
 * Gathers the click and playback callbacks for the confide home list. The navigation hooks mostly
 * take a nullable link URL, banner clicks also pass a position and title, and the three filter
 * popup triggers receive the filter view, body bean, all-filters bean and list adapter. The two
 * playVoice overloads differ only by recommendId, and the shorter one is documented for the
 * recently confided and category sections. rePlayVoice is documented as resuming from the earlier
 * position, so it follows a playVoice call.
 */
package com.welreno.phonecall.home.event

import android.view.View
import com.welreno.phonecall.home.adapter.ConfideHomeAdapter
import com.welreno.phonecall.home.bean.ConfideHomeAllFiltersBean
import com.welreno.phonecall.home.bean.ConfideHomeBodyBean
import com.welreno.phonecall.home.widget.ConfideHomeFilterView

/**
 * Every link parameter is a String?, so implementations must cope with a null link. The popup
 * methods take the adapter as an argument, so each call site supplies the adapter to act on.
 */
interface IConfideHomeEvent {

    /**
     * 跳转到“我的”
     */
    fun jumpMine()

    /**
     * 跳转到banner
     * @param linkUrl
     */
    fun bannerClick(linkUrl: String?, position: Int?, title: String?)

    /**
     * 跳转到 最近倾诉的详情
     */
    fun latelyConfideClick(linkUrl: String?)

    /**
     * 最近倾诉，更多点击事件
     */
    fun latelyConfideMore(linkUrl: String?)

    /**
     * 分类点击
     */
    fun categoryClick(linkUrl: String?)

    /**
     * 推荐筛选，点击咨询师
     */
    fun recommendClick(linkUrl: String?)

    /**
     * 推荐筛选，点击“更多”
     */
    fun recommendMoreClick(linkUrl: String?)

    /**
     * 声音
     */
    fun soundClick(linkUrl: String?)

    /**
     * 声音，更多点击
     */
    fun soundMoreClick(linkUrl: String?)

    /**
     * 咨询师点击
     */
    fun consultantClick(linkUrl: String?)

    /**
     * 咨询师，更多点击
     */
    fun consultantMoreClick(linkUrl: String?)

    // 消息
    fun toChatForMsg(doctorId: String?)

    /**
     * 筛选框，排序筛选点击
     */
    fun showSortPopupWindow(v_line_top: View, filterView: ConfideHomeFilterView, bodyBean: ConfideHomeBodyBean?, allFiltersBean: ConfideHomeAllFiltersBean, mConfideAdapter: ConfideHomeAdapter)

    /**
     * 筛选框，性别筛选点击
     */
    fun showSexAgePopupWindow(v_line_top: View, filterView: ConfideHomeFilterView, bodyBean: ConfideHomeBodyBean?, allFiltersBean: ConfideHomeAllFiltersBean, mConfideAdapter: ConfideHomeAdapter)

    /**
     * 筛选框，擅长标签点击
     */
    fun showGoodPopupWindow(v_line_top: View, filterView: ConfideHomeFilterView, bodyBean: ConfideHomeBodyBean?, allFiltersBean: ConfideHomeAllFiltersBean, mConfideAdapter: ConfideHomeAdapter)

    /**
     * 声音点击 播放声音
     */
    fun playVoice(type: Int?, index: Int?, recommendId: Int, playUrl: String?)

    /**
     * 最近倾诉和分类的 声音点击 播放声音
     */
    fun playVoice(type: Int?, index: Int?, playUrl: String?)

    /**
     * 启动播放声音 , 从之前的播放点开始
     */
    fun rePlayVoice()

    /**
     * 暂停播放音频
     */
    fun pauseVoice()

    /**
     * 销毁播放器
     */
    fun destoryPlayer()
}
