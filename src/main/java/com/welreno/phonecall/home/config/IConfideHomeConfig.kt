/*
 * Constants for the confide home screen: section type codes 1 to 7 plus 999 for the footer, a
 * parallel set of section identifiers, and three filter states. Each section identifier is its
 * type code plus 10000 (BANNER 1 becomes 10001), except the footer, where 999 becomes 19999.
 */
package com.welreno.phonecall.home.config

interface IConfideHomeConfig {
    /**
     * The values are const members of a companion object, so callers read them as
     * IConfideHomeConfig.TYPE_BANNER without any instance.
     */
    companion object {

        //轮播图
        const val TYPE_BANNER = 1
        //最近倾诉
        const val TYPE_RECENTLY_CONFIDED = 2
        //分类
        const val TYPE_CATEGORY = 3
        //推荐筛选
        const val TYPE_RECOMMEND_FILTER = 4
        //推荐
        const val TYPE_RECOMMEND = 5
        //声音
        const val TYPE_SOUND = 6
        //咨询师
        const val TYPE_CONSULTANT = 7

        //尾部
        const val TYPE_FOOTER = 999
        //===========================以上为section类型===========================

        //筛选状态
        //普通展示
        const val FILTER_STATUS_NORMAL=0
        //筛选展示
        const val FILTER_STATUS_FILTERED=1
        //筛选开启
        const val FILTER_STATUS_OPEN=2

        //轮播图
        const val SECTION_BANNER = 10001
        //最近倾诉
        const val SECTION_RECENTLY_CONFIDED = 10002
        //分类
        const val SECTION_CATEGORY = 10003
        //推荐筛选
        const val SECTION_RECOMMEND_FILTER = 10004
        //推荐
        const val SECTION_RECOMMEND = 10005
        //声音
        const val SECTION_SOUND = 10006
        //咨询师
        const val SECTION_CONSULTANT = 10007
        //尾部
        const val SECTION_FOOTER = 19999
    }
}
