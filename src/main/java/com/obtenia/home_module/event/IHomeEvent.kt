/*
 * Declares every action the home page can raise: section data loads, navigation and menu clicks,
 * banner and list item clicks, like and follow taps on asks, and a factory for the page's scroll
 * listener. It declares no behaviour of its own. Results come back through the nested
 * single-method callback type, while each click method only passes along the bean, id or link that
 * was tapped. An implementation must supply every member, because none has a default body.
 */
package com.obtenia.home_module.event

import android.support.v7.widget.RecyclerView
import android.view.View

import com.obtenia.home_module.model.bean.HomeAskBean
import com.obtenia.home_module.model.bean.HomeCourseBean
import com.obtenia.home_module.model.bean.HomeFMBean
import com.obtenia.home_module.model.bean.HomeHeaderBean

interface IHomeEvent {
    /**
     * Generic one-shot callback that hands a typed result back to whoever started a request.
     */
    interface IRequestListener<T> {
        fun onResponse(result: T)
    }

    /**
     * Loads consult data for the given type; the position is passed through untouched, and nothing
     * here limits its range.
     */
    fun getConsultData(type: String, selectPosition: Int)

    /**
     * Same shape as getConsultData, but for the confide section.
     */
    fun getConfideData(type: String, selectPosition: Int)

    /**
     * 私信
     * @param doctorId
     */
    fun toChatForMsg(doctorId: String?)

    /**
     * 电话
     */
    fun serviceCallClick()

    /**
     * 预约专家
     */
    fun reservationExpertsClick()

    /**
     * 心理学堂
     */
    fun psychologyClassClick()

    /**
     * 心理测试
     */
    fun psychologyTestClick()
    /**
     * 分类问答
     */
    fun categoryClick(category: HomeHeaderBean.AskCategoryDataBean)

    /**
     * 发布动态
     */
    fun publishTrendClick()

    /**
     * 我要倾诉
     */
    fun nowConfideClick()
    /**
     * 我要倾诉分类筛选点击事件
     */
    fun confideClick(linkUrl: String?)

    /**
     * 文章地址跳转
     * @param linkUrl
     */
    fun articleItemClick(linkUrl: String)

    /**
     * 文章更多
     */
    fun articleMoreClick()

    /**
     * 地址跳转
     * @param linkUrl
     */
    fun linkTo(linkUrl: String)

    /**
     * 搜索框点击
     */
    fun searchTvClick(text: String)

    /**
     * 头部Banner点击事件
     */
    fun bannerClick(banner: HomeHeaderBean.FocusListBean)

    /**
     * 滑动事件
     */
    fun onPageScroll(view_rl_top_bg: View): RecyclerView.OnScrollListener?

    /**
     * 听友FM条目点击
     */
    fun fmItemClick(bean: HomeFMBean.ListBean)

    /**
     * Separate from fmItemClick, so the play control and the row itself can act differently on the
     * same bean.
     */
    fun fmPlayClick(bean: HomeFMBean.ListBean)

    /**
     * 听友FM更多
     */
    fun fmMoreClick()

    /**
     * 直播课更多
     */
    fun courseMreClick()

    /**
     * 直播课条目点击
     */
    fun courseItemClick(bean: HomeCourseBean.ListBean)

    /**
     * 咨询更多
     */
    fun consultMoreClick()

    /**
     * 典型问题更多
     */
    fun askMoreClick()

    /**
     * 视频继续聊按钮
     */
    fun consultChatClick(doctorId: String?)

    /**
     * 我要倾诉更多按钮
     */
    fun confideMoreClick()

    /**
     * 咨询条目点击
     */
    fun consultItemClick(linkUrl: String?)

    /**
     * 典型问题点赞
     */
    fun askItemZanClick(position: Int,index: Int,id: String)
    /**
     * 典型问题关注
     */
    fun askItemFocusClick(position: Int,id: String)
    /**
     * 典型问题点击事件
     */
    fun askItemClick(bean: HomeAskBean.DataBean)
}
