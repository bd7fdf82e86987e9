/*
 * Uses reflection so that translucent or floating activities on API 26 can still have an
 * orientation requested. isAllowSetOrientation checks the API level and, through
 * isTranslucentOrFloating, the theme. When that check fails, fixAndroidOrientationBug calls
 * resetOrientation to clear the activity's stored orientation. Each reflective helper catches
 * every exception and returns false.
 */
package com.welreno.ydlcommon.tool

import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.TypedArray
import android.os.Build
import android.util.Log

/**
 * Android系统相关辅助类
 */

object AndroidSystemHelper {


    /**
     * 在Android 8.0系统上，处理透明Activity，无法锁定屏幕方向的bug
     */
    fun fixAndroidOrientationBug(activity: Activity) {
        // The reset runs only when isAllowSetOrientation returns false, so other API levels and
        // opaque themes are left untouched.
        if (!isAllowSetOrientation(activity)) {
            val result = resetOrientation(activity)
            Log.i(javaClass.simpleName, "onCreate resetOrientation when Oreo, result = $result")
        }
    }

    /**
     * Activity所使用的主题是透明的或是悬浮的
     */
    fun isTranslucentOrFloating(activity: Activity): Boolean {
        var isTranslucentOrFloating = false
        try {
            // Reads the theme's Window attributes by reflection; if the class, field or method
            // can't be reached, the catch leaves the result false.
            val styleableRes = Class.forName("com.android.internal.R\$styleable").getField("Window").get(null) as IntArray
            val ta = activity.obtainStyledAttributes(styleableRes)
            val m = ActivityInfo::class.java.getMethod(
                "isTranslucentOrFloating", TypedArray::class.java)
            m.isAccessible = true
            isTranslucentOrFloating = m.invoke(null, ta) as Boolean
            m.isAccessible = false
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return isTranslucentOrFloating
    }

    /**
     * 重置Activity的orientation
     *
     * @return 为true时，可以调用[Activity.setRequestedOrientation]设置方向，
     * 为false时，表示重置方向失败。
     */
    fun resetOrientation(activity: Activity): Boolean {
        var result = false
        try {
            val field = Activity::class.java.getDeclaredField("mActivityInfo")
            field.isAccessible = true
            val o = field.get(activity) as ActivityInfo

            o.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            field.isAccessible = false
            // Becomes true only when the field was read and screenOrientation was set to
            // unspecified without any exception.
            result = true
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return result
    }


    /**
     * 判断当前Activity，是否允许调用[Activity.setRequestedOrientation]方法
     */
    fun isAllowSetOrientation(activity: Activity): Boolean {
        // The check is for equality, so only API 26 is affected and every other level returns
        // true.
        if (Build.VERSION.SDK_INT == 26 && isTranslucentOrFloating(activity)) {
            Log.i(javaClass.simpleName, "avoid calling setRequestedOrientation when Oreo.")
            return false
        }
        return true
    }
}
