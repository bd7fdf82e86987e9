package com.welreno.phonecall.home.bean

/**
 * 查询项所有的数据
 */
data class ConfideHomeAllFiltersBean(
        var page: Int,
        var selectSort: ConfideHomeFiterItemBean?,  //排序BEAN
        var selectSex: ConfideHomeFiterItemBean?,   //性别数据
        val selectAgeData: ArrayList<ConfideHomeFiterItemBean>?,    //年龄数据
        val selectGoodData: ArrayList<ConfideHomeFiterItemBean>?,    //擅长数据
    //分页同一个筛选 不去重
        var notInUid: ArrayList<Int> = ArrayList()
                          )
