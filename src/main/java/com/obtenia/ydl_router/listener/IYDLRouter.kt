/*
 * Declares the router's page-opening actions, one method per target, each taking a params string
 * and a callback string. The method names use the underscore form, such as ceshi_home, that
 * YDLHaoShiRouterParamsUrls builds from a URL's host and path.
 */
package com.obtenia.ydl_router.listener

/**
 * YDLRouterImpl handles params in two ways. Some methods parse it as a JSON object and read the
 * keys "tab", "id", "className" or "clickName". Others forward the raw string as "routerParam".
 */
interface IYDLRouter {

     fun main_tab(params: String?,callback: String?)//主页的tab
     fun confide_home(params: String?,callback: String?)//倾诉
     fun qingshu_home(params: String?,callback: String?)//倾诉
     fun course_home(params: String?,callback: String?)//精品课
     fun course_list(params: String?,callback: String?)//精品课列表
     fun course_special(params: String?,callback: String?)//精品课详情
     fun course_search(params: String?,callback: String?)//精品课opens

     fun ceshi_home(params: String?,callback: String?)//测试主页
     fun ceshi_list(params: String?,callback: String?)//测试列表
     fun ceshi_detail(params: String?,callback: String?)//测试详情

     fun consult_list(params: String?,callback: String?)//专栏列表
     fun answers_home(params: String?,callback: String?)//问答主页
     fun topic_detail(params: String?,callback: String?)//专家问答 话题页
     fun fm_list(params: String?,callback: String?)//广播
     fun fm_detail(params: String?,callback: String?)//广播详情
     fun chat_private(params: String?,callback: String?)//私聊

     fun article_list(params: String?,callback: String?)//有料列表
     fun login_login(params: String?,callback: String?)//登录页面
     fun mine_redpacket(params: String?,callback: String?)//我的红包
     fun mine_login(params: String?,callback: String?)//token失效,重新登录

     fun h5(params: String?,callback: String?)//跳转h5

     fun burry_point(params: String?,callback: String?)//埋点

}
