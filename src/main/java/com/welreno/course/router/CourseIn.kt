/*
 * Gives course code the login state, current user info, and login or main-screen intents by
 * forwarding to routers from RouterManager; if a router is missing, it reports not logged in and
 * returns null.
 */
package com.welreno.course.router

import android.app.Activity
import android.content.Intent

import com.welreno.router.RouterManager
import com.welreno.router.user.UserResponse

object CourseIn {

    fun isLogin(): Boolean {
        return RouterManager.getUserRouter()?.isLogin() ?: false
    }

    fun getUserInfo(): UserResponse.UserInfo? {
        return RouterManager.getUserRouter()?.getUserInfo()
    }

    fun loginWayIntent(activity: Activity): Intent? {
        return RouterManager.getUserRouter()?.loginWayIntent(activity)
    }

    fun mainIntent(activity: Activity): Intent? {
        return RouterManager.getAppRouter()?.mainIntent(activity)
    }

}
