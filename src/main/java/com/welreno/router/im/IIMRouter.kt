/*
 * Declares the chat module's router contract: account setup, login and logout, opening chat
 * screens, switching the chatting account to none or all, and sending messages whose outcome comes
 * back through an IMRequestCallback.
 */
package com.welreno.router.im

import android.app.Activity
import android.content.Context
import android.support.v7.app.AppCompatActivity

import com.welreno.router.iRouter.BaseRouter

interface IIMRouter : BaseRouter{

    /**
     * 初始化
     */
    fun setAccount(account: String)
    fun imLogin(info: IMLoginInfo)
    /**
     * Unlike imLogin, takes an optional callback typed in IMLoginInfo, so a callback written for
     * any supertype of IMLoginInfo also fits.
     */
    fun login(info: IMLoginInfo, callback: IMRequestCallback<in IMLoginInfo>?)
    fun logout()
    fun clear()
    /**
     * 跳转界面
     */
    fun startP2PSession(context: Context, expert: IMExpertBuild)
    fun startChat(context: AppCompatActivity, toUid: String, flag: Int, canTalk: Int)
    /**
     * This overload takes a plain uid and needs an AppCompatActivity, whereas the other takes any
     * Context.
     */
    fun startP2PSession(context: AppCompatActivity, toUid: String)
    fun startP2PXiaoYi(context: Context)
    fun showSelector(activity: Activity, requestCode: Int)

    /**
     * 设置会话列表
     */
    fun setChattingAccountNone()
    fun setChattingAccountAll()

    /**
     * 发送消息列表
     */
    fun sendSubscriptionTimeMessage(sessionId: String?, content: String, callback: IMRequestCallback<in Void>)
    fun sendTestResultMessage(uid: String, content: String, title: String?, head: String?, url: String?, id: Int, share_url: String?, callback: IMRequestCallback<in Void>)
    fun createTextMessage(sessionId: String?, content: String, callback: IMRequestCallback<in Void>)
}
