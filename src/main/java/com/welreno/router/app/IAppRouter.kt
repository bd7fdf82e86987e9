package com.welreno.router.app

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.welreno.router.iRouter.BaseRouter
import com.welreno.ydlcommon.event.AccountChangeEvent
import com.welreno.ydlcommon.h5.WebViewClientClickListener

/**
 * What the app module offers the other modules: its screens and the account-change hook.
 */
interface IAppRouter : BaseRouter {

    fun ImLoginStatusChange(event: AccountChangeEvent)

    fun mainIntent(activity: Activity): Intent

    fun mainIntent(context: Context, selectTab: Int, animation: Boolean): Intent

    fun myRedPockIntent(activity: Activity): Intent

    fun receiverRedPacketIntent(activity: Activity, param: ReceiveRedPacketParam): Intent

    fun personalInfoIntent(activity: Activity): Intent

    fun rechargeIntent(activity: Activity): Intent

    fun splashIntent(activity: Activity): Intent

    fun cleanUnReadnum()

    fun feedBackIntent(activity: Activity): Intent

    fun sendRedPacketIntent(activity: Activity, toUid: String): Intent

    fun wvClickAbstractListener(activity: Activity): WebViewClientClickListener
}
