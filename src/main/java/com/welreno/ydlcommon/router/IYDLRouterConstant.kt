/*
 * Holds the deep-link route strings and the shared extra keys used when navigating to pages in
 * other modules. Every route begins with the same scheme as ROUTER_BASE, followed by a module/page
 * path. The EXTRA_ constants name the parameters passed alongside a route.
 */
package com.welreno.ydlcommon.router

/**
 * 路由常量类
 */
interface IYDLRouterConstant {
    /**
     * The constants sit in a companion object, so they are read as IYDLRouterConstant.NAME without
     * implementing the interface.
     */
    companion object {

        /**
         * Common prefix of every route below. The routes repeat it as literal text rather than
         * building on this constant, so changing the scheme means editing each string.
         */
        const val ROUTER_BASE = "ydl-user://"

        //埋点模块
        const val ROUTER_BURRY_POINT = "ydl-user://burry/point"
        /*************************************用户管理**********************************************/
        const val ROUTER_MAIN_TAB = "ydl-user://main/tab"
        /**
         * Routes are matched as whole strings, so the module and page segments must match the
         * target's registered path exactly.
         */
        const val ROUTER_MINE_LOGIN = "ydl-user://mine/login"
        /*************************************用户管理**********************************************/


        /*************************************H5相关**********************************************/
        const val ROUTER_H5_H5 = "ydl-user://h5/h5"
        /*************************************H5相关**********************************************/


        const val ROUTER_CHAT_PRIVATE = "ydl-user://chat/private"

        /**
         * Each route takes its first path segment from its module and its second from its page, as
         * in answers/home.
         */
        const val ROUTER_ANSWERS_HOME = "ydl-user://answers/home"

        const val ROUTER_FM_LIST = "ydl-user://fm/list"

        const val ROUTER_FM_DETAIL = "ydl-user://fm/detail"

        /**
         * 支付相关
         */
        const val ROUTER_PAY_PAY = "ydl-user://pay/pay"


        /**
         * 课程详情
         */
        const val ROUTER_COURSE_HOME = "ydl-user://course/home"



        /**
         * 文章列表页
         */
        const val ROUTER_ARTICLE_LIST = "ydl-user://article/list"



        /**
         * 课程列表
         */
        const val ROUTER_COURSE_LIST = "ydl-user://course/list"

        /**
         * 红包
         */
        const val ROUTER_MINE_REDPACKET = "ydl-user://mine/redpacket"

        /**
         * 心情发布
         */
        const val ROUTER_CONFIDE_HOME = "ydl-user://confide/home"

        /**
         * 答疑列表页
         */
        const val ROUTER_CONSULT_LIST = "ydl-user://consult/list"

        /**
         * 课程专题
         */
        const val ROUTER_COURSE_SPECIAL = "ydl-user://course/special"

        /**
         * 课程搜索
         */
        const val ROUTER_COURSE_SEARCH = "ydl-user://course/search"

        /**
         * 测试
         */
        const val ROUTER_TEST_LIST = "ydl-user://ceshi/list"

        /**
         * 测试首页
         */
        const val ROUTER_TEST_HOME = "ydl-user://ceshi/home"

        /**
         * 测试详情
         */
        const val ROUTER_TEST_DETAIL = "ydl-user://ceshi/detail"

        /**
         * 话题详情
         */
        const val ROUTER_TOPIC_DETAIL = "ydl-user://topic/detail"


        //公共参数
        const val EXTRA_TAB = "tab"
        /**
         * Keys are case-sensitive strings. The sender and the receiving page must use the same
         * constant, or the value is not found.
         */
        const val EXTRA_URL = "url"
        const val EXTRA_ID = "id"
        const val EXTRA_CLICKNAME = "clickName"
        const val EXTRA_CATETITLE = "cateTitle"
        const val EXTRA_CATEID = "cateId"
        const val EXTRA_ISFREE = "isFree"
        const val EXTRA_KEYWORD = "keyword"
        const val EXTRA_TOUID = "toUid"
        const val EXTRA_CLASSNAME = "className"  //跳转的activity
        const val EXTRA_LISTTYPE = "listType"
        const val EXTRA_SHOWTYPE = "showType"
        const val EXTRA_USERTYPE = "userType"
    }
}
