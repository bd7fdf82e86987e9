/*
 * Maps each IHaoShiRouter call to a fixed ARouter path and starts navigation right away. Only h5
 * reads its params argument. It passes the string through unchanged as an extra, while every other
 * method opens its route with no extras.
 */
package com.obtenia.ydl_router.haoshi

import android.util.Log
import com.alibaba.android.arouter.launcher.ARouter

/**
 *  访问route,里面有很多具体操作方法，需要在里面进行跳转
 */
class HaoShiRouterImpl : IHaoShiRouter {

    override fun ceshi_home(params: String?) {
        ARouter.getInstance().build("/ceshi/home").navigation()
    }

    override fun ceshi_list(params: String?) {
        ARouter.getInstance().build("/ceshi/list").navigation()
    }

    override fun qingshu_home(params: String?) {
        // The path here is "/confide/home", the same route that YDLRouterImpl opens for both
        // confide_home and qingshu_home.
        ARouter.getInstance().build("/confide/home").navigation()
    }

    override fun course_home(params: String?) {
        ARouter.getInstance().build("/course/home").navigation()
    }

    override fun article_home(params: String?) {
        ARouter.getInstance().build("/article/home").navigation()
    }

    override fun h5(params: String?) {
        Log.e("http","-------------"+params)
        // params is attached as a Serializable under the key "routerParam", so the h5 page must
        // read that key with that type.
        ARouter.getInstance().build("/h5/h5")
            .withSerializable("routerParam",params)
            .navigation()
    }

    override fun fm_list(params: String?) {
        ARouter.getInstance().build("/fm/list").navigation()
    }

    override fun message_list(params: String?) {
        ARouter.getInstance().build("/message/list").navigation()
    }



}
