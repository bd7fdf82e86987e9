/*
 * Gives the consultant module entry points into the IM chat screens and the app's main screen by
 * forwarding each call to RouterManager.
 */
package com.welreno.consultant.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.support.v7.app.AppCompatActivity

import com.welreno.router.RouterManager

object ConsultantIn{
    /**
     * 开启小益侍对话页
     */
    fun startP2PXiaoYi(context: Context){
        RouterManager.getImRouter().startP2PXiaoYi(context)
    }

    /**
     * 开启和toUid的对话页
     */
    fun startP2PSession(context: AppCompatActivity, toUid: String){
        RouterManager.getImRouter().startP2PSession(context, toUid)
    }

    fun mainIntent(activity: Activity): Intent?{
        // The safe call returns null instead of throwing when getAppRouter yields null.
        return RouterManager.getAppRouter()?.mainIntent(activity)
    }
}
