/*
 * Sets up the NetEase NIM instant-messaging SDK for the app and wires its app-wide listeners.
 * iminit builds login info from the user router and SDK options (status-bar notification settings,
 * storage path, app key, a notification user-info provider) and calls NIMClient.init; only in the
 * main process does it then initialise the UI kit, the incoming-call observer and the kick-out,
 * revoke, team-removal and incoming-message observers. Those four observers are kept in fields so
 * onDestroy can unregister the same instances. The object also offers login, logout, clearing the
 * chatting account, and marking a matching money-request message as paid once a success message
 * arrives.
 */
package com.welreno.im

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Environment
import android.util.Log
import com.netease.nim.uikit.MsgHelper
import com.netease.nim.uikit.NimUIKit
import com.netease.nim.uikit.contact.ContactProvider
import com.netease.nim.uikit.recent.TeamMemberAitHelper
import com.netease.nim.uikit.session.helper.MessageHelper
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.SDKOptions
import com.netease.nimlib.sdk.StatusBarNotificationConfig
import com.netease.nimlib.sdk.StatusCode
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.auth.AuthServiceObserver
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.nimlib.sdk.avchat.AVChatManager
import com.netease.nimlib.sdk.avchat.model.AVChatData
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.team.TeamService
import com.netease.nimlib.sdk.team.TeamServiceObserver
import com.netease.nimlib.sdk.team.model.Team
import com.netease.nimlib.sdk.uinfo.UserInfoProvider
import com.netease.nimlib.sdk.uinfo.model.UserInfo
import com.netease.nimlib.sdk.util.NIMUtil
import com.welreno.im.avchat.AVChatProfile
import com.welreno.im.avchat.activity.AVChatActivity
import com.welreno.im.session.SessionHelper
import com.welreno.im.session.extension.CustomAttachReceivedMoney
import com.welreno.im.session.extension.CustomAttachmentReceivedSuccess
import com.welreno.im.tempData.ImTempData
import com.welreno.router.RouterManager
import com.welreno.ydlcommon.UserInfoCache
import com.welreno.ydlcommon.app.YdlCommonApp
import com.welreno.ydlcommon.event.AccountChangeEvent
import com.welreno.ydlcommon.event.TeamRemoveEvent
import com.welreno.ydlcommon.router.YdlCommonOut
import de.greenrobot.event.EventBus
import kotlin.properties.Delegates

/**
 * im配置
 */
object ImApplication {


    /**
     * Set by revokeMessageObserver(); null until then, and onDestroy skips it while null.
     */
    var revokeMessageObserver: Observer<IMMessage>? = null
    /**
     * Set by setIMOverDeviceMonitor(); null in processes where that method never ran.
     */
    var statusCodeObserver: Observer<StatusCode>? = null
    /**
     * Set by setTeamRemoveMonitor() and unregistered in onDestroy.
     */
    private var teamObserver: Observer<Team>? = null
    /**
     * Set by setMsgListener(); receives each batch of incoming messages.
     */
    private var incomingMessageObserver: Observer<List<IMMessage>>? = null
    /**
     * IM消息通知配置
     */
    var config: StatusBarNotificationConfig by Delegates.notNull()


    /**
     * nim初始化配置
     */
    fun onCreate(app: Application, activity: Class<out Activity>) {
        // Delegates straight to iminit with no extra work.
        iminit(app, activity)
    }

    fun iminit(app: Application, activity: Class<out Activity>) {
        // The SDK is initialised in every process, with a null LoginInfo when no user response is
        // cached.
        NIMClient.init(app, loginInfo(), options(activity))
        // UI and observer setup runs only here, so in other processes every observer field stays
        // null.
        if (NIMUtil.isMainProcess(app)) {
            // 注意：以下操作必须在主进程中进行
            // 1、UI相关初始化操作
            initUiKit(app)
            // 2、相关Service调用
            enableAVChat()
            // Each of these four calls stores its observer in a field before registering it, which
            // onDestroy relies on to unregister.
            setIMOverDeviceMonitor()
            revokeMessageObserver()
            setTeamRemoveMonitor()
            setMsgListener() //消息接收监听
        }
    }

    /**
     * UI初始化
     */
    private fun initUiKit(app: Application) {
        // 初始化
        NimUIKit.init(app, CustomUserInfoProvider(), CustomContactProvider())
        // Runs after NimUIKit.init, so the session helpers are set up against an initialised UI
        // kit.
        SessionHelper.init()
    }

    /**
     *  注册语音/视频呼叫监听
     */
    private fun enableAVChat() {
        // Passes true so the observer below is registered rather than removed.
        registerAVChatIncomingCallObserver(true)
    }

    /**
     * 网络通话来电注册
     */
    private fun registerAVChatIncomingCallObserver(register: Boolean) {
        // The observer is an anonymous instance that is not kept in any field.
        AVChatManager.getInstance().observeIncomingCall(object : Observer<AVChatData> {
            override fun onEvent(data: AVChatData?) {
                var extra = data?.extra
                Log.e("Extra", "Extra Message->" + extra)
                // The chatting flag is set before the call screen launches, so it is already true
                // when the activity starts.
                AVChatProfile.getInstance().setAVChatting(true)
                // The activity is started from the context held by DemoCache, not from the
                // Application passed to iminit.
                AVChatActivity.launch(DemoCache.getContext(), data, 0)
            }

        }, register)
    }

    /**
     * 配置登录信息
     */
    private fun loginInfo(): LoginInfo? {
        // Either a null router or a null response leads to the null branch.
        val loginBean = RouterManager.getUserRouter()?.getUserResponse()
        if (loginBean != null) {
            // The user's uid becomes the account and hxpwd the token.
            return LoginInfo(loginBean.uid, loginBean.hxpwd)
        } else {
            return null
        }
    }

    /**
     * NIM SDK配置
     */
    private fun options(activity: Class<out Activity>): SDKOptions {
        var options = SDKOptions();
        // 配置SDK初始化参数
        val config = StatusBarNotificationConfig()
        // Must come before the read of this.config below: config is a notNull delegate, and
        // reading it before assignment throws IllegalStateException.
        this.config = config
        config.notificationEntrance = activity
        // 点击通知需要跳转到的界面
        config.ledARGB = Color.GREEN
        // LED blinks 1000 ms on and 1500 ms off, a 2.5-second cycle.
        config.ledOnMs = 1000
        config.ledOffMs = 1500
        config.notificationSound = null; // 通知铃声的uri字符串, 默认使用系统铃声
        config.hideContent = true; // 消息通知时是否隐藏内容，默认不隐藏

        options.statusBarNotificationConfig = this.config

        // The same config instance is handed to DemoCache, so both hold one object.
        DemoCache.setNotificationConfig(config);//更新配置

        // Builds external-storage root + "/" + package name + "/nim", e.g.
        // "/storage/emulated/0/<package>/nim"; YdlCommonApp.app must already be set.
        val sdkPath = Environment.getExternalStorageDirectory().toString() + "/" + YdlCommonApp.app.getPackageName() + "/nim"
        options.sdkStorageRootPath = sdkPath
        if ("prod" == "test") {
            options.appKey = "YOUR_NIM_TEST_APP_KEY"
        } else {
            options.appKey = "YOUR_NIM_APP_KEY"
        }
        options.databaseEncryptKey = "YOUR_DATABASE_ENCRYPT_KEY" //本地加密
        options.preloadAttach = true // 保存消息显示到通知栏的时候，图片附件自动下载下来
        // Each getter reads UserInfoCache at call time, not when the object is built, so later
        // cache updates are seen.
        options.userInfoProvider = object : UserInfoProvider {
            override fun getUserInfo(account: String): UserInfo {
                return object : UserInfo {
                    override fun getAvatar(): String {
                        return UserInfoCache.getInstance().getUser(account).avatar
                    }

                    override fun getName(): String {
                        return UserInfoCache.getInstance().getUser(account).nickName
                    }

                    override fun getAccount(): String {
                        // Unlike CustomUserInfoProvider, the account comes from the cached user's
                        // uid rather than the argument.
                        return UserInfoCache.getInstance().getUser(account).uid
                    }
                }
            }

            // Uses the sender's nickname for every session type; sessionId is not consulted.
            override fun getDisplayNameForMessageNotifier(account: String, sessionId: String, sessionType: SessionTypeEnum): String {
                return UserInfoCache.getInstance().getUser(account).nickName
            }

            // P2P sessions use the peer's cached avatar; Team sessions use the team icon with a
            // group default; any other type falls straight to the default avatar.
            override fun getAvatarForMessageNotifier(sessionType: SessionTypeEnum, sessionId: String): Bitmap? {

                /**
                 * 注意：这里最好从缓存里拿，如果读取本地头像可能导致UI进程阻塞，导致通知栏提醒延时弹出。
                 */
                var avatarBitmap: Bitmap? = null
                var defaultResId = R.drawable.nim_avatar_default
                if (SessionTypeEnum.P2P == sessionType) {
                    val userInfo = getUserInfo(sessionId)
                    avatarBitmap = if (userInfo != null) NimUIKit.getImageLoaderKit().getNotificationBitmapFromCache(userInfo.avatar) else null
                } else if (SessionTypeEnum.Team == sessionType) {
                    val teamService = NIMClient.getService(TeamService::class.java)
                    // Synchronous local query that blocks the calling thread; null when the team
                    // is not known locally.
                    val team = teamService.queryTeamBlock(sessionId)
                    if (team != null) {
                        avatarBitmap = NimUIKit.getImageLoaderKit().getNotificationBitmapFromCache(team.icon)
                    }
                    // Set even when the team was found; it is only used if the cache lookup
                    // returned no bitmap.
                    defaultResId = R.drawable.nim_avatar_group
                }
                // Fallback: the default resource yields a bitmap only when it is a BitmapDrawable;
                // otherwise null is returned.
                if (avatarBitmap == null) {
                    val drawable = YdlCommonApp.app.resources.getDrawable(defaultResId)
                    if (drawable is BitmapDrawable) {
                        avatarBitmap = drawable.bitmap
                    }
                }
                return avatarBitmap
            }
        }

        return options
    }


    /**
     * Passing false unregisters each observer; the null checks skip observers that were never
     * created.
     */
    fun onDestroy() {
        if (revokeMessageObserver != null) {
            NIMClient.getService(MsgServiceObserve::class.java).observeRevokeMessage(revokeMessageObserver, false)
        }
        if (statusCodeObserver != null) {
            NIMClient.getService(AuthServiceObserver::class.java).observeOnlineStatus(statusCodeObserver, false)
        }
        if (teamObserver != null) {
            NIMClient.getService(TeamServiceObserver::class.java).observeTeamRemove(teamObserver, false)
        }
        if (incomingMessageObserver != null) {
            NIMClient.getService(MsgServiceObserve::class.java).observeReceiveMessage(incomingMessageObserver, false)
        }
    }

    /**
     * 监听被踢下线
     */
    private fun setIMOverDeviceMonitor() {
        statusCodeObserver = object : Observer<StatusCode> {
            override fun onEvent(code: StatusCode) {
                // Only these two codes act; every other status change is ignored.
                if (code == StatusCode.KICKOUT || code == StatusCode.KICK_BY_OTHER_CLIENT) {
                    // Nothing happens if the app router is null.
                    RouterManager.getAppRouter()?.ImLoginStatusChange(AccountChangeEvent(1))//提示登出
                }
            }
        }

        //true 注册
        //false 解除注册
        NIMClient.getService(AuthServiceObserver::class.java).observeOnlineStatus(statusCodeObserver, true)
    }

    /**
     * The account is set on the UI kit before login starts; the result callback is empty, so the
     * outcome is not reported.
     */
    fun loginIm(account: String?, imPass: String?) {
        // 登录
        val info = LoginInfo(account, imPass)
        NimUIKit.setAccount(account)
        NimUIKit.doLogin(info, object : RequestCallbackWrapper<LoginInfo>() {
            override fun onResult(code: Int, result: LoginInfo?, exception: Throwable?) {
            }
        })
    }

    fun messageIsNull(intent: Intent): Boolean {
        // Returns true when the intent lacks the notification-content extra, e.g. a plain launcher
        // intent; the value itself is not used.
        val messages = intent.getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT") ?: return true
        return false
    }

    fun logout() {//登出云信
        // Logs out of the SDK only; the observers stay registered.
        NIMClient.getService(AuthService::class.java).logout()
    }

    /**
     * Null messages are ignored; others are handed to MessageHelper to mark them revoked locally.
     */
    fun revokeMessageObserver() {
        revokeMessageObserver = object : Observer<IMMessage> {
            override fun onEvent(message: IMMessage?) {
                if (message == null) {
                    return
                }
                // 更新本地消息为被删除状态
                MessageHelper.getInstance().onRevokeMessage(message)
            }
        }
        //true 注册
        //false 解除注册
        NIMClient.getService(MsgServiceObserve::class.java).observeRevokeMessage(revokeMessageObserver, true)
    }

    /**
     * 监听被群主移除
     */
    private fun setTeamRemoveMonitor() {
        // Posts a TeamRemoveEvent with the removed team's id on the default EventBus.
        teamObserver = object : Observer<Team> {
            override fun onEvent(t: Team) {
                EventBus.getDefault().post(TeamRemoveEvent(1, t.id))
            }
        }
        NIMClient.getService(TeamServiceObserver::class.java).observeTeamRemove(teamObserver, true)
    }

    fun setImMoudle() {
        // Clears the current chatting account for all session types.
        NIMClient.getService(MsgService::class.java).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None)
    }

    /**
     * m must carry a CustomAttachmentReceivedSuccess attachment or the cast below throws; the
     * query runs asynchronously and results arrive in the callback.
     */
    fun flushReceivedMoney(m: IMMessage) {
        // Fetches up to 100 custom-type messages, using m as the anchor.
        val messageList = NIMClient.getService(MsgService::class.java).queryMessageListByType(MsgTypeEnum.custom, m, 100)
        messageList.setCallback(object : RequestCallback<List<IMMessage>> {
            override fun onSuccess(imMessages: List<IMMessage>) {
                for (im in imMessages) {
                    if (im.attachment is CustomAttachReceivedMoney) {
                        val `is` = im.attachment as CustomAttachReceivedMoney
                        // return, not continue: the first money message already marked paid ends
                        // the whole scan. With [A paid, B matching], B is never updated.
                        if (`is`.getOrPay() == 1) return
                        val attachment = m.attachment as CustomAttachmentReceivedSuccess
                        // A null order id on either side also ends the scan instead of skipping to
                        // the next message.
                        if (`is`.orderId == null || attachment.orderid == null) return
                        // On a match the flag is set to 1, the attachment written back, persisted
                        // through updateIMMessageStatus and announced via MsgHelper, and scanning
                        // stops.
                        if (`is`.orderId == attachment.orderid) {
                            `is`.setOrPay(1)
                            im.setAttachment(`is`)
                            NIMClient.getService(MsgService::class.java).updateIMMessageStatus(im)
                            MsgHelper.notifiyChenge(im)
                            return
                        }
                    }
                }


            }

            // Query failures and exceptions are silently dropped.
            override fun onFailed(i: Int) {

            }

            override fun onException(throwable: Throwable) {

            }
        })
    }
    /**
     * 消息接收监听
     */
    private fun setMsgListener() {
        // Each message in the batch is handled on its own; a null or empty batch returns early.
        incomingMessageObserver = Observer { messages ->
            Log.e("hzs", "消息接收观察者-----------mainActivity")
            if (messages == null || messages.isEmpty()) {
                return@Observer
            }
            for (m in messages) {
                // @-mention messages are recorded whether or not they carry a reward attachment.
                if (TeamMemberAitHelper.isAitMessage(m)) {
                    ImTempData.getInstance().addAitMsg(m)
                }
                // Reward-success messages trigger the paid-status update; every other message
                // calls onMessageReceived, so a batch of three plain messages makes three calls.
                if (CustomAttachmentReceivedSuccess::class.java.isInstance(m.attachment)) {
                    //打赏消息刷新
                    flushReceivedMoney(m)

                } else //不是打赏消息，执行header的新消息状态提示
                    MsgReceiveHelper.onMessageReceived()

                //接收的消息是新年关键词，也做记录
                val newYearKeyword = YdlCommonOut.getNewYearKeyWordByContent(m.content)
                // A null result means the content is not a keyword; only matches are stored.
                if (newYearKeyword != null) {
                    YdlCommonOut.putNewYearKeyword(m.content, newYearKeyword)
                }
            }
        }
        // Registered last, after the observer is assigned to the field that onDestroy reads.
        NIMClient.getService(MsgServiceObserve::class.java).observeReceiveMessage(incomingMessageObserver, true)
    }

    /**
     * 自定义用户信息
     */
    class CustomUserInfoProvider : UserInfoProvider {

        /**
         * Returns a fresh object on each call; avatar and name are read from the cache when asked,
         * while the account is the argument itself.
         */
        override fun getUserInfo(accid: String): UserInfo? {
            val userInfo = object : UserInfo {
                override fun getAvatar(): String {
                    return UserInfoCache.getInstance().getUser(accid).avatar
                }

                override fun getName(): String {
                    return UserInfoCache.getInstance().getUser(accid).nickName
                }

                override fun getAccount(): String {
                    return accid
                }
            }
            return userInfo
        }

        /**
         * Returns null for every account and session.
         */
        override fun getDisplayNameForMessageNotifier(account: String, sessionId: String, sessionType: SessionTypeEnum): String? {
            return null
        }

        /**
         * Same avatar logic as the provider in options(); its P2P lookup uses this class's
         * getUserInfo.
         */
        override fun getAvatarForMessageNotifier(sessionType: SessionTypeEnum, sessionId: String): Bitmap? {
            var avatarBitmap: Bitmap? = null
            var defaultResId = R.drawable.nim_avatar_default
            if (SessionTypeEnum.P2P == sessionType) {
                val userInfo = getUserInfo(sessionId)
                avatarBitmap = if (userInfo != null) NimUIKit.getImageLoaderKit().getNotificationBitmapFromCache(userInfo.avatar) else null
            } else if (SessionTypeEnum.Team == sessionType) {
                val teamService = NIMClient.getService(TeamService::class.java)
                val team = teamService.queryTeamBlock(sessionId)
                if (team != null) {
                    avatarBitmap = NimUIKit.getImageLoaderKit().getNotificationBitmapFromCache(team.icon)
                }
                defaultResId = R.drawable.nim_avatar_group
            }
            if (avatarBitmap == null) {
                val drawable = YdlCommonApp.app.resources.getDrawable(defaultResId)
                if (drawable is BitmapDrawable) {
                    avatarBitmap = drawable.bitmap
                }
            }
            return avatarBitmap
        }
    }

    /**
     * 自定义联系人
     */
    class CustomContactProvider : ContactProvider {

        /**
         * Returns a new empty list on each call.
         */
        override fun getUserInfoOfMyFriends(): MutableList<UserInfo> {
            return ArrayList()
        }

        /**
         * Always 0, consistent with the empty friend list.
         */
        override fun getMyFriendsCount(): Int {
            return 0
        }

        /**
         * Returns an empty name for any account, including null.
         */
        override fun getUserDisplayName(account: String?): String {
            return ""
        }

    }
}
