/*
 * Implements IYDLRouter by turning each call into an ARouter navigation, so target pages are found
 * by path string. Methods fall into three groups: fixed routes that ignore params, routes that
 * forward the raw params string as "routerParam", and routes that parse params as JSON and send
 * one field under its own key. JSON errors are caught, so a malformed params string opens nothing.
 * All parse errors except main_tab's are logged under TAG.
 */
package com.obtenia.ydl_router.listener

import android.text.TextUtils
import android.util.Log
import com.alibaba.android.arouter.launcher.ARouter
import com.obtenia.ydl_router.provider.YDLRouterBurryPointProvider
import org.json.JSONException
import org.json.JSONObject

class YDLRouterImpl : IYDLRouter{





    /**
     * Simple class name used as the log tag for parse errors.
     */
    private val TAG = YDLRouterImpl::class.java.simpleName


    /**
     * Opens the main page on a chosen tab. params must be a JSON object whose "tab" holds a
     * number. For example, {"tab":"3"} sends MAIN_TAB_INDEX 3. Empty params does nothing.
     */
    override fun main_tab(params: String?, callback: String?) {
        if (!TextUtils.isEmpty(params)) {
            try {
                var jsonObject = JSONObject(params)
                // getString throws JSONException when "tab" is absent, and the catch below turns
                // that into a silent return.
                var tab = jsonObject.getString("tab")
                if(!TextUtils.isEmpty(tab)){
                    var p = ARouter.getInstance()
                        .build("/main/main")
                        .withInt("IMainNewIntent.TAG",1)
                    p.withInt("IMainNewIntent.MAIN_TAB_INDEX",tab.toInt())
                        .navigation()
                }
            } catch (e: JSONException) {
                return
            }
        }




    }

    override fun confide_home(params: String?, callback: String?) {

        ARouter.getInstance().build("/confide/home").navigation()



    }

    /**
     * Opens the same "/confide/home" route as confide_home.
     */
    override fun qingshu_home(params: String?, callback: String?) {
        ARouter.getInstance().build("/confide/home").navigation()
    }

    /**
     * Reuses main_tab with single-quoted JSON, which org.json accepts. getString reads the number
     * 2 as "2", so the main page opens with MAIN_TAB_INDEX 2.
     */
    override fun course_home(params: String?, callback: String?) {
        //精品课首页
      main_tab("{'tab':2}","")

    }



    /**
     * With non-empty params, the raw string goes out unparsed as the "routerParam" String extra.
     * With empty params, the list still opens with no extra.
     */
    override fun course_list(params: String?, callback: String?) {
        //精品课列表
        if(TextUtils.isEmpty(params)){
            ARouter.getInstance()
                .build("/course/list")
                .navigation()
        }else{
            ARouter.getInstance()
                .build("/course/list")
                .withString("routerParam",params)
                .navigation()
        }

    }



    override fun ceshi_home(params: String?, callback: String?) {
        //测评首页
        ARouter.getInstance()
            .build("/ceshi/home")
            .navigation()

    }

    /**
     * The path is "/ceshi/category_list", not the "/ceshi/list" used by
     * HaoShiRouterImpl.ceshi_list.
     */
    override fun ceshi_list(params: String?, callback: String?) {
        //测评列表
        ARouter.getInstance()
            .build("/ceshi/category_list")
            .navigation()

    }

    /**
     * Same pattern as course_list: the page opens either way, and "routerParam" is added only when
     * params is non-empty.
     */
    override fun consult_list(params: String?, callback: String?) {
        //专栏列表
        if(TextUtils.isEmpty(params)){
            ARouter.getInstance()
                .build("/consult/list")
                .navigation()
        }else{
            ARouter.getInstance()
                .build("/consult/list")
                .withString("routerParam",params)
                .navigation()
        }
    }

    /**
     * Expects params such as {"id":"12"} and sends the id as "special_id". If "id" is missing or
     * params is not JSON, the error is logged and nothing opens.
     */
    override fun course_special(params: String?, callback: String?) {
        //精品课-专题页
        if (!TextUtils.isEmpty(params)) {
            try {
                val jsonObject = JSONObject(params)
                ARouter.getInstance()
                    .build("/course/special")
                    .withString("special_id", jsonObject.getString("id"))
                    .navigation()
            } catch (e: JSONException) {
                Log.e(TAG, "course_special方法,传参为：" + params + "--解析出错:" + e.message)
            }

        }
    }

    /**
     * Same parsing as course_special, but the id goes out under "testId".
     */
    override fun ceshi_detail(params: String?, callback: String?) {
        //测评详情
        if (!TextUtils.isEmpty(params)) {
            try {
                val jsonObject = JSONObject(params)
                ARouter.getInstance()
                    .build("/ceshi/detail")
                    .withString("testId", jsonObject.getString("id"))
                    .navigation()
            } catch (e: JSONException) {
                Log.e(TAG, "ceshi_detail方法,传参为：" + params + "--解析出错:" + e.message)

            }

        }

    }

    /**
     * Unlike the String forwarding methods, this one uses withSerializable, so the h5 page must
     * read "routerParam" as a Serializable. Empty params opens nothing.
     */
    override fun h5(params: String?,callback: String?) {
        //h5页面
        if (!TextUtils.isEmpty(params)) {
            ARouter.getInstance()
                .build("/h5/h5")
                .withSerializable("routerParam", params)
                .navigation()
        }
    }

    /**
     * Performs the same navigation that main_tab does for {"tab":"1"}: the main page with TAG 1
     * and MAIN_TAB_INDEX 1.
     */
    override fun answers_home(params: String?, callback: String?) {
        //问答首页

        ARouter.getInstance()
            .build("/main/main")
            .withInt("IMainNewIntent.TAG",1)
            .withInt("IMainNewIntent.MAIN_TAB_INDEX",1)
                .navigation()


    }

    /**
     * Same parsing as course_special, with the id sent as "topic_id".
     */
    override fun topic_detail(params: String?, callback: String?) {
        //专家问答 话题详情页
        if (!TextUtils.isEmpty(params)) {
            try {
                val jsonObject = JSONObject(params)
                ARouter.getInstance()
                    .build("/topic/detail")
                    .withString("topic_id", jsonObject.getString("id"))
                    .navigation()
            } catch (e: JSONException) {
                Log.e(TAG, "topic_detail方法,传参为：" + params + "--解析出错:" + e.message)

            }

        }

    }

    override fun fm_list(params: String?, callback: String?) {
        //广播列表

        ARouter.getInstance()
            .build("/fm/list")
            .navigation()

    }

    /**
     * Unlike course_list, empty params opens no page here. Otherwise the raw string is forwarded
     * as "routerParam".
     */
    override fun fm_detail(params: String?, callback: String?) {
        //广播详情
        if(!TextUtils.isEmpty(params)){
            ARouter.getInstance()
                .build("/fm/detail")
                .withString("routerParam",params)
                .navigation()
        }

    }

    /**
     * Same rule as fm_detail: navigation happens only with non-empty params, which are forwarded
     * raw.
     */
    override fun chat_private(params: String?, callback: String?) {
        //私聊
        if(!TextUtils.isEmpty(params)){

            ARouter.getInstance()
                .build("/chat/private")
                .withString("routerParam",params)
                .navigation()
        }

    }

    override fun article_list(params: String?, callback: String?) {
        //文章列表


        ARouter.getInstance()
            .build("/article/list")
            .navigation()

    }

    override fun login_login(params: String?, callback: String?) {
        //登录页


        ARouter.getInstance()
            .build("/login/login")
            .navigation()


    }

    override fun mine_redpacket(params: String?, callback: String?) {
        //我的会员-红包
        ARouter.getInstance()
            .build("/mine/redpacket")
            .navigation()
    }

    /**
     * Goes to "/user/login", a different path from login_login's "/login/login".
     */
    override fun mine_login(params: String?, callback: String?) {
        //token失效，重新登录
        ARouter.getInstance()
            .build("/user/login")
            .navigation()
    }

    /**
     * Same two cases as course_list, on the "/course/search" path.
     */
    override fun course_search(params: String?, callback: String?) {
        //精品课详情，opens跳转过来的
        if(TextUtils.isEmpty(params)){
            ARouter.getInstance()
                .build("/course/search")
                .navigation()
        }else{
            ARouter.getInstance()
                .build("/course/search")
                .withString("routerParam",params)
                .navigation()
        }


    }

    /**
     * Reports a click rather than opening a page. navigation() on "/burry/point" returns the
     * ARouter provider object, which is cast to YDLRouterBurryPointProvider. params must hold both
     * "className" and "clickName". If either key is missing, the JSONException is logged and
     * nothing is reported.
     */
    override fun burry_point(params: String?, callback: String?) {
        //点击事件上报

        if (!TextUtils.isEmpty(params)){
            try {
                var jsonObject = JSONObject(params)
           var provider =     ARouter.getInstance().build("/burry/point").navigation()
           var t = provider as YDLRouterBurryPointProvider
                t.burryPoint(jsonObject.getString("className"),jsonObject.getString("clickName"))
            }catch (e:JSONException){
                Log.e(TAG, "burry_point方法,传参为：" + params + "--解析出错:" + e.message)
            }
        }





    }


}
