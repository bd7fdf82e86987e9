package com.welreno.router

/**
 * Each constant is the key RouterManager stores one module's router under.
 */
enum class RouterEnum {
    APP,
    TESTS,    //测试
    DYNAMIC,  //动态
    USER,     //用户相关
    IM,
    CONSULTANT,
    COURSE,    //课程
    PHONECALL,//通话
    FM        //FM
}
