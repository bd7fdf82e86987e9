/*
 * Tells whether the caller runs in the app's main process. It reads the current process name
 * through reflection and compares it with the package name. getProcessName goes from the
 * Application's mLoadedApk field to its mActivityThread and calls getProcessName there;
 * isMainProcess is its caller here.
 */
package com.welreno.ydlcommon.utils;

import android.app.Application;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.welreno.common.tools.LogUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class AppProgressUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * return true if caller is main process
     */
    public static boolean isMainProcess(Application application) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{application}, null, changeQuickRedirect, true, 13275, new Class[]{Application.class}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        String processAppName = getProcessName(application);
        // A null or empty name counts as the main process, and getProcessName returns null
        // whenever reflection fails. Only a name that differs from the package name, ignoring
        // case, gives false.
        if (!TextUtils.isEmpty(processAppName) && !processAppName.equalsIgnoreCase(application
                .getApplicationContext().getPackageName())) {
            return false;
        }

        return true;
    }


    // 通过反射 mLoadedApk.mActivityThread.getProcessName() 获取当前进程名
    private static String getProcessName(Application application){
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{application}, null, changeQuickRedirect, true, 13276, new Class[]{Application.class}, String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        String processName = null;
        try {
            // getField finds only public fields, inherited ones included. app holds the Field
            // first and then each object reached; any failure along the chain is logged and null
            // is returned.
            Object app = application.getClass().getField("mLoadedApk");
            ((Field) app).setAccessible(true);
            app = ((Field) app).get(application);
            Field stf = app.getClass().getDeclaredField("mActivityThread");
            stf.setAccessible(true);
            app = stf.get(app);
            Method m = app.getClass().getDeclaredMethod("getProcessName");
            processName = (String) m.invoke(app);

        } catch (Exception e) {
            LogUtil.e("AppProgressUtils " + e.getMessage());
        }

        return processName;
    }

}
