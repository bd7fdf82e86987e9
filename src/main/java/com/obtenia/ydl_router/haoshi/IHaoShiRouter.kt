package com.obtenia.ydl_router.haoshi

interface IHaoShiRouter {


     fun ceshi_home(params: String?)//测试tab
     fun ceshi_list(params: String?)//测试列表

     fun qingshu_home(params: String?)//倾诉tab

     fun course_home(params: String?)//精品课

     fun article_home(params: String?)//有料tab

     fun h5(params: String?)//h5页

     fun fm_list(params: String?)//电台

     fun message_list(params: String?)//消息列表
}
