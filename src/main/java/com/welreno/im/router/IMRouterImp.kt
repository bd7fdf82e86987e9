/*
 * Implements the IIMRouter interface on top of the NetEase NIM SDK and its UI kit, so callers
 * outside this module can log in and out, mark which chat is on screen, open P2P sessions, send
 * messages and pick images. The class keeps no state of its own; all state sits in the SDK's
 * services, NimUIKit and DemoCache. Each send method follows the same path: build a P2P message
 * with MessageBuilder, hand it to MsgService.sendMessage, and relay onSuccess, onFailed or
 * onException to the caller's IMRequestCallback. On success, each send method also reports the
 * message to MsgHelper.onMsgSend. Which thread those success calls run on differs between the
 * three send methods.
 */
package com.welreno.im.router

import android.app.Activity
import android.content.Context
import android.support.v7.app.AppCompatActivity
import com.netease.nim.uikit.MsgHelper
import com.netease.nim.uikit.NimUIKit
import com.netease.nim.uikit.common.media.picker.PickImageHelper
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.welreno.im.DemoCache
import com.welreno.im.IMUtil
import com.welreno.im.R
import com.welreno.im.session.MyP2PMoreListener
import com.welreno.im.session.SessionHelper
import com.welreno.im.session.extension.CustomAttachSubScriptTime
import com.welreno.im.session.extension.CustomAttachmentTest
import com.welreno.router.im.IIMRouter
import com.welreno.router.im.IMExpertBuild
import com.welreno.router.im.IMLoginInfo
import com.welreno.router.im.IMRequestCallback
import com.welreno.ydlcommon.router.YdlCommonOut
import com.welreno.ydlcommon.tool.StringUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

class IMRouterImp : IIMRouter {
    /**
     * 启动P2P会话
     */
    override fun startP2PSession(context: AppCompatActivity, toUid: String) {
        // Forwards to IMUtil.startChat with fixed numeric arguments, so callers can't choose them
        // here.
        IMUtil.startChat(context, toUid, 3 , 0, null)
    }

    override fun startP2PXiaoYi(context: Context) {
        // A logged-out user gets ImIn's login intent instead of the chat screen.
        if (ImIn.isLogin())
            SessionHelper.startP2PSession(context, -1, "14", null, MyP2PMoreListener("14", "客服小壹", "https://static.example/mobile/images/avatar_girl_app.png"))
        else
        context.startActivity(ImIn.loginWayIntent(context))
    }

    /**
     * 登录
     */
    override fun imLogin(info: IMLoginInfo) {
        // The UI kit account is set before the SDK login starts, and it stays set even if that
        // login fails.
        NimUIKit.setAccount(info.account);
        try {
            // Fire-and-forget login: the result isn't observed here, and any thrown exception is
            // only printed, so the caller learns nothing of the outcome.
            NIMClient.getService(AuthService::class.java).login(LoginInfo(info.account, info.passWord))
        }catch (e : Exception){e.printStackTrace()}
    }

    /**
     * Unlike imLogin, this goes through NimUIKit.doLogin and reports the result back through the
     * caller's callback.
     */
    override fun login(info: IMLoginInfo, callback: IMRequestCallback<IMLoginInfo>?) {
        NimUIKit.doLogin(LoginInfo(info.account, info.passWord), object : RequestCallback<LoginInfo> {
            override fun onSuccess(param: LoginInfo?) {
                // A null LoginInfo on success skips the callback entirely, so the caller gets no
                // reply at all.
                if (param!=null){
                    val account : String? = param.account
                    val token : String? = param.token
                    // The SDK's token is passed back in the password slot of IMLoginInfo.
                    var param1 : IMLoginInfo = IMLoginInfo(account!!, token!!)
                    callback?.onSuccess(param1)
                }
            }

            override fun onFailed(code: Int) {
                callback?.onFailed(code)
            }

            override fun onException(exception: Throwable?) {
                callback?.onException(exception)
            }

        })
    }

    override fun setAccount(account: String) {
        NimUIKit.setAccount(account)
    }

    override fun setChattingAccountAll() {
        // Uses the literal "all" with SessionTypeEnum.None; it is the counterpart of the
        // MSG_CHATTING_ACCOUNT_NONE call in setChattingAccountNone.
        NIMClient.getService(MsgService::class.java).setChattingAccount("all", SessionTypeEnum.None)
    }

    /**
     * 退出聊天界面，解除状态
     */
    override fun setChattingAccountNone() {
        NIMClient.getService(MsgService::class.java).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None)
    }

    override fun logout() {
        NIMClient.getService(AuthService::class.java).logout()
    }

    override fun clear() {
        // Clears the UI kit cache first, then the app's DemoCache.
        NimUIKit.clearCache()
        DemoCache.clear()
    }

    /**
     * 发送文本消息
     * sessionId 会话用户的pin
     * content 要发送的消息
     */
    override fun createTextMessage(sessionId: String?, content: String, callback: IMRequestCallback<Void>) {
        val message = MessageBuilder.createTextMessage(sessionId, SessionTypeEnum.P2P, content)
        // The false flag sends the message as a new message rather than a resend.
        NIMClient.getService(MsgService::class.java).sendMessage(message, false).setCallback(object : RequestCallback<Void> {
            override fun onSuccess(param: Void?) {
                //消息发送成功的回调
                callback.onSuccess(param)
                //在主线程中通知消息已发送
                Observable.just(1).observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            MsgHelper.onMsgSend(message)
                        }, { })

            }

            override fun onException(exception: Throwable?) {
                //消息发送异常
                callback.onException(exception)
            }

            override fun onFailed(code: Int) {
                //消息发送失败
                callback.onFailed(code)
            }
        })

    }

    /**
     * 发送订购提醒消息
     * sessionId 会话用户pin
     * content 订单内容
     */
    override fun sendSubscriptionTimeMessage(sessionId: String?, content: String, callback: IMRequestCallback<Void>) {
        val customTime = CustomAttachSubScriptTime(content)
        // The content string is both the message text and the payload of the time attachment.
        val message = MessageBuilder.createCustomMessage(sessionId, SessionTypeEnum.P2P, content, customTime)
        NIMClient.getService(MsgService::class.java).sendMessage(message, false).setCallback(object : RequestCallback<Void> {
            override fun onSuccess(param: Void?) {
                //消息发送成功的回调，在主线程中处理
                Observable.just(1).observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            callback.onSuccess(param)
                            MsgHelper.onMsgSend(message)
                        }, { })
            }

            override fun onException(exception: Throwable?) {
                //消息发送异常
                callback.onException(exception)
            }

            override fun onFailed(code: Int) {
                //消息发送失败
                callback.onFailed(code)
            }
        })
    }

    override fun startP2PSession(context: Context, expert: IMExpertBuild) {
        // The session type and peer id both come from expert.shareData, and the listener receives
        // the whole expert object.
        SessionHelper.startP2PSession(context, expert.shareData.user_type, expert.shareData.toUid, null,MyP2PMoreListener(expert.shareData.toUid, expert))
    }

    override fun showSelector(activity: Activity, requestCode: Int) {
        val pickImageOption = PickImageHelper.PickImageOption()
        pickImageOption.titleResId = R.string.input_panel_photo
        pickImageOption.multiSelect = true
        // Multi-select lets the user pick up to 9 images in one pass.
        pickImageOption.multiSelectMaxCount = 9
        pickImageOption.crop = false
        pickImageOption.cropOutputImageWidth = 720
        pickImageOption.cropOutputImageHeight = 720
        // A fresh 32-character UUID file name under the app's external cache dir gives each pick
        // its own output file.
        pickImageOption.outputPath = YdlCommonOut.getApp().externalCacheDir.absolutePath + "/" + StringUtils.get32UUID() + ".jpg"
        PickImageHelper.pickImage(activity, requestCode, pickImageOption)
    }


    override fun sendTestResultMessage(uid: String, content: String, title: String?, head: String?, url: String?, id: Int, share_url: String?, callback: IMRequestCallback<Void>) {
        val customAttachmentTest = CustomAttachmentTest(2, title, head, url, id, share_url)
        // The fixed text "测试结果" is the message body, and the test details travel in the attachment
        // built with type 2.
        val message = MessageBuilder.createCustomMessage(uid, SessionTypeEnum.P2P, "测试结果", customAttachmentTest)
        NIMClient.getService(MsgService::class.java).sendMessage(message, false).setCallback(object : RequestCallback<Void> {
            override fun onSuccess(param: Void?) {
                //消息发送成功的回调
                callback.onSuccess(param)
                // Unlike the other send methods, both the callback and this notice run directly on
                // the SDK callback thread.
                MsgHelper.onMsgSend(message)

            }

            override fun onException(exception: Throwable?) {
                //消息发送异常
                callback.onException(exception)
            }

            override fun onFailed(code: Int) {
                //消息发送失败
                callback.onFailed(code)
            }
        })
    }

    override fun startChat(context: AppCompatActivity, toUid: String, flag: Int, canTalk: Int) {
        // canTalk is forwarded, but the other numeric arguments are fixed here.
        IMUtil.startChat(context, toUid, 1, canTalk, null, 0)
    }


}
