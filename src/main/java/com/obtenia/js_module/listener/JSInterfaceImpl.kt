package com.obtenia.js_module.listener

import android.net.Uri
import android.text.TextUtils
import android.util.Log

import com.alibaba.android.arouter.launcher.ARouter
import com.obtenia.ydl_router.manager.YDLRouterManager
import com.obtenia.ydl_router.manager.YDLRouterParams

class JSInterfaceImpl : IJSInterface {
    private val TAG = this.javaClass.name

    /**
     * 测试-详情
     *
     * @param params
     */
    override fun test_detail(params: String?) {
        if (TextUtils.isEmpty(params)) {
            return
        }
        var parse = Uri.parse(params)
        val test_items_id = parse.getQueryParameter("test_items_id")

        if (TextUtils.isEmpty(test_items_id)) {
            return
        }
        Log.e("test_detail", "--------params=$params")
        YDLRouterManager.router("ydl-user://h5/h5", YDLRouterParams()
                .putExtra("url", "https://m.site.example/ceshi/" + test_items_id), "")
    }

    /**
     * 测试-结果
     *
     * @param params
     */
    override fun test_result(params: String?) {
        if (TextUtils.isEmpty(params)) {
            return
        }
        var parse = Uri.parse(params)
        val test_items_id = parse.getQueryParameter("test_items_id")

        if (TextUtils.isEmpty(test_items_id)) {
            return
        }
        YDLRouterManager.router("ydl-user://h5/h5", YDLRouterParams()
                .putExtra("url", "https://m.site.example/ceshi/result/" + test_items_id), "")
    }

    /**
     * 测试-支付
     *
     * @param params
     */
    override fun test_pay(params: String?) {
        if (TextUtils.isEmpty(params)) {
            return
        }
        var parse = Uri.parse(params)
        val weiMoney = parse.getQueryParameter("weiMoney")
        val redPackArray = parse.getQueryParameter("redPackArray")
        val payId = parse.getQueryParameter("payId")
        val test_items_id = parse.getQueryParameter("test_items_id")
        val orderId = parse.getQueryParameter("orderId")

        // redPackArray and orderId are optional and a missing one is written as an empty value, so
        // weiMoney=1&payId=7&test_items_id=42 gives ceshi/42?payId=7&couponMoney=&orderId=.
        // weiMoney is required but is not put into the URL.
        if (TextUtils.isEmpty(weiMoney) || TextUtils.isEmpty(payId) || TextUtils.isEmpty(test_items_id)) {
            return
        }
        val stringBuilder = StringBuffer("https://m.site.example/")
        stringBuilder.append("ceshi/").append(test_items_id).append("?payId=").append(payId).append("&couponMoney=").append(redPackArray ?: "").append("&orderId=").append(orderId ?: "")

        YDLRouterManager.router("ydl-user://h5/h5", YDLRouterParams()
                .putExtra("url", stringBuilder.toString()), "")
    }

    /**
     * 测试-列表
     *
     */
    override fun test_list(params: String?) {
        //params为null说明没有传参数进来
        if (!TextUtils.isEmpty(params)) {
            var parse = Uri.parse(params)
            val tab = parse.getQueryParameter("tab")

            // A present tab value is passed on as the tab extra; otherwise the list opens with no
            // extra.
            if (TextUtils.isEmpty(tab)) {
                ARouter.getInstance().build("/ceshi/category_list").navigation()
            } else {
                ARouter.getInstance().build("/ceshi/category_list")
                        .withString("tab", tab).navigation()
            }
        } else {
            ARouter.getInstance().build("/ceshi/category_list").navigation()
        }

    }
}
