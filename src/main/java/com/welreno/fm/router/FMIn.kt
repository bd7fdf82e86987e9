/*
 * Forwards login checks and intent requests from the FM module to the user, app and dynamic
 * routers obtained from RouterManager.
 */
package com.welreno.fm.router

import android.app.Activity
import android.content.Intent

import com.welreno.router.RouterManager

object FMIn {
    fun isLogin():Boolean{
        // A missing user router counts as logged out.
        return RouterManager.getUserRouter()?.isLogin()?:false
    }
    /**
     * Returns null if no app router is registered, so callers must handle that.
     */
    fun mainIntent(activity: Activity):Intent? {
        return RouterManager.getAppRouter()?.mainIntent(activity)
    }

    fun loginWayIntent(activity: Activity):Intent?{
        return RouterManager.getUserRouter()?.loginWayIntent(activity)
    }

    fun publisFmToTrend(activity:Activity,url:String,cover:String,title:String):Intent?{
        return RouterManager.getDynamicRouter()?.publishFmToTrend(activity,url,cover,title)
    }


}
