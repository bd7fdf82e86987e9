package com.welreno.course.courseNew;

import android.content.Context;
import android.text.TextUtils;

import com.obtenia.ydl_router.manager.YDLRouterManager;
import com.obtenia.ydl_router.manager.YDLRouterParams;
import com.welreno.common.tools.LogUtil;

public class LinkUrlRouterProtocol {

    //跳转
    public static void jump(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            LogUtil.e("jump url is null");
            return;
        }

        // Prefixes are tested in this order and the first match wins; "http" also matches https
        // links.
        if (url.startsWith("app://course/category")) {
            //课程分类列表
            int id = splitParam(url);
            YDLRouterManager.Companion.router("ydl-user://course/list",new YDLRouterParams().putExtra("listType", String.valueOf(id)));
        } else if (url.startsWith("http")) {
            YDLRouterManager.Companion.router("ydl-user://h5/h5",new YDLRouterParams().putExtra("url", url), "");
        } else if (url.startsWith("app://course/special")) {
            int id = splitParam(url);
            YDLRouterManager.Companion.router("ydl-user://course/special",new YDLRouterParams().putExtra("id", String.valueOf(id)));
        } else if (url.startsWith("app://course/fineCourse")) {
            int isFree = splitParam(url);
            YDLRouterManager.Companion.router("ydl-user://course/list",new YDLRouterParams().putExtra("listType", "18").putExtra("isFree", String.valueOf(isFree)));
        } else {
            YDLRouterManager.Companion.router(url);
        }

    }

    private static int splitParam(String url) {
        int id = 0;
        try {
            id = Integer.valueOf(url.split("\\?")[1].split("=")[1]);
        } catch (Exception e) {
            LogUtil.e(e.toString());
        }
        return id;
    }
}
