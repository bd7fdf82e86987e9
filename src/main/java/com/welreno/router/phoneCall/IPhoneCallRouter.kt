/*
 * Phone call module router contract: an intent for its entry screen, a DialogFragment built from
 * head and callId, a player close hook, and opening the confide home.
 */
package com.welreno.router.phoneCall

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.support.v4.app.DialogFragment

import com.welreno.router.iRouter.BaseRouter

interface IPhoneCallRouter : BaseRouter{
    /**
     * 进入电话秒杀
     * @param activity
     */
    fun phoneCallIntent(activity: Activity):Intent

    /**
     * 免费电话本订单完成后通知电话秒杀更新时间
     * @param head
     * @param callId
     */
    fun phoneCallFragment(head:String,callId:String):DialogFragment


    /**
     * 拨打电话时关闭fm
     */
    fun closePlayer()

    /**
     * 打开倾诉
     */
    fun openConfideHome(context:Context)


}
