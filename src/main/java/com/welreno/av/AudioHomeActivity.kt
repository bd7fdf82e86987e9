/*
 * Runs one outgoing voice call from the current user to a listener. The call data comes from the
 * launching intent, and after microphone permission is granted it starts the RTC voice engine and
 * logs into the signalling service through the presenter. A successful signalling login sends a
 * type-1 message, which requests a server push, joins the voice channel and invites the listener.
 * Joining starts waiting music and three RxJava timers. When the remote user joins, connectSuccess
 * cancels the waiting timers and runs a per-second countdown that reports status through the
 * presenter. leaveChannel is reached from errors, hang-up and finishActivity; it plays a hang-up
 * sound whose completion finishes the activity.
 */
package com.welreno.av

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.os.PowerManager
import android.os.Vibrator
import android.support.v4.content.ContextCompat
import android.text.TextUtils
import android.view.View
import android.view.animation.AccelerateInterpolator

import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.tbruyelle.rxpermissions2.RxPermissions
import com.obtenia.ydl_av.chat.api.YDLChatApi
import com.obtenia.ydl_av.chat.bean.YDLChatError
import com.obtenia.ydl_av.chat.config.YDLChatParam
import com.obtenia.ydl_av.chat.listener.YDLChatCallBacks
import com.obtenia.ydl_av.chat.manager.YDLChartManager
import com.obtenia.ydl_av.voice.listener.IYDLVoiceEventHandler
import com.obtenia.ydl_av.voice.manager.YDLVoiceManager
import com.obtenia.ydl_image.config.SimpleImageOpConfiger
import com.obtenia.ydl_image.manager.YDLImageCacheManager
import com.welreno.av.bean.AudioMessageBean
import com.welreno.av.contract.IAudioHomeActivityContract
import com.welreno.av.http.command.ConnectCommand
import com.welreno.av.http.command.NoticePushCommand
import com.welreno.av.http.command.UpdateStatueCommand
import com.welreno.av.player.AudioPlayer
import com.welreno.av.presenter.AudioHomePresenterImpl
import com.welreno.av.utils.DateUtils
import com.welreno.av.widget.AxbConfirmDialog
import com.welreno.common.tools.LogUtil
import com.welreno.common.tools.ToastUtil
import com.welreno.ydlcommon.ActivityManager
import com.welreno.ydlcommon.event.RefreshEvent
import com.welreno.ydlcommon.h5.H5Params
import com.welreno.ydlcommon.h5.NewH5Activity
import com.welreno.ydlcommon.mvp.MVPActivity
import com.welreno.ydlcommon.router.YdlCommonRouterManager
import com.welreno.ydlcommon.tool.StatusBarUtils
import com.welreno.ydlcommon.utils.UMEventUtils

import de.greenrobot.event.EventBus

import io.agora.rtc.IRtcEngineEventHandler
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_audio_home.*

import java.util.concurrent.TimeUnit

@Route(path = "/av/AudioHomeActivity")
class AudioHomeActivity : MVPActivity<IAudioHomeActivityContract.Presenter>(), IAudioHomeActivityContract.View, SensorEventListener {
    /**
     * Completes 44 seconds after the voice channel is joined; disposed by connectSuccess and
     * onDestroy.
     */
    private var disposable: Disposable? = null//45秒未接听后显示换专家的倒计时
    /**
     * Completes 60 seconds after joining and cancels the call if nobody has answered; disposed by
     * connectSuccess and onDestroy.
     */
    private var waitDisposable: Disposable? = null//等待接听的倒计时
    /**
     * Per-second countdown started by connectSuccess. It is disposed when the listener leaves, so
     * its completion action cannot report a second finish.
     */
    var totalDisposable: Disposable? = null//通话时间

    private var token: String? = null//用于声网初始化
    private var listenId: String? = null  //用于获取专家隐私号
    private var expertHeadUrl: String? = null//头像地址
    private var expertName: String? = null//姓名
    private var expertTips: String? = null//tips
    private var totalDuration: Int? = 0//总时间
    private var commentUrl: String? = null//评价链接
    /**
     * Remaining call time in seconds, as a string. It is parsed with toInt wherever it is used, so
     * a missing or non-numeric value throws there.
     */
    var remainTime: String? = null//剩余时间
    var callId: String? = null//每次拨打的id
    var relationId: String? = null //每次拨打的关联id
    /**
     * Seconds left, rewritten on each countdown tick. updateExpertStatus reports remainTime minus
     * this value as time used, so it reports zero until the call connects.
     */
    private var localRemainTime: Int? = 0//本地剩余通话时间
    var channelId: String? = null//房间号

    private var signalToken: String? = null//信令token
    var listenerUid: String? = null//倾听者uid

    /**
     * Set only by connectSuccess. It decides whether hang-up reports a status or sends a cancel
     * message, whether hands-free drives the RTC engine or the music player, and how
     * switchAXBResponse ends the call.
     */
    private var isConnectSuccess: Boolean = false//是否接听成功
    var handler: Handler? = null
    private var isSendMsgCall = false//是否点击拨打按钮
    private var axbPhone: String? = null//专家隐私号
    /**
     * Set by switchAXBResponse and read when the hang-up sound completes, so the dialer opens just
     * before the activity finishes.
     */
    private var isJumpDail = false//是否是切换到专家隐私号状态

    private var mPlayer: AudioPlayer? = null

    private var sensorManager: SensorManager? = null
    private var localPowerManager: PowerManager? = null
    private var localWakeLock: PowerManager.WakeLock? = null

    // 声网实时通讯
    private var voiceManage: YDLVoiceManager? = null

    //声网信令通
    internal var agoraAPI: YDLChatApi? = null

    private var vibrator: Vibrator? = null

    //声网相关回调
    private val mRtcEventHandler = object : IYDLVoiceEventHandler() {
        override fun onWarning(warn: Int) {
            super.onWarning(warn)
            LogUtil.e("发生警告回调" + warn)
            when (warn) {
                // Only these warning codes end the call with a poor-network toast; every other
                // warning is just logged.
                103, 104, 105, 106, 107 -> runOnUiThread {
                    showToast("当前网络较差，请更换网络!")
                    leaveChannel()
                }
            }

        }


        /**
         * 发生错误回调
         * @param err
         */
        override fun onError(err: Int) {
            super.onError(err)
            LogUtil.e("发生错误回调" + err)
            // Errors are grouped only to pick a toast; every error code, listed or not, ends in
            // leaveChannel.
            runOnUiThread {
                when (err) {
                    101 -> {
                        showToast("安装包有问题，请联系技术")
                        leaveChannel()
                    }

                    102 -> {
                        showToast("频道错误，请联系技术")
                        leaveChannel()
                    }
                    3, 109, 7, 110 -> {
                        showToast("请退出应用，重新打开")
                        leaveChannel()
                    }
                    10, 17 -> {
                        showToast("当前网络较差，请更换网络")
                        leaveChannel()
                    }
                    123 -> {
                        showToast("当前用户不允许接听电话，请联系客服")
                        leaveChannel()
                    }
                    else -> leaveChannel()
                }
            }
        }

        override fun onApiCallExecuted(error: Int, api: String?, result: String?) {
            super.onApiCallExecuted(error, api, result)
            LogUtil.e("API 已执行回调")
        }

        /**
         * 声网客户端自身语音成功加入频道回调
         * @param channel
         * @param uid
         * @param elapsed
         */
        override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
            super.onJoinChannelSuccess(channel, uid, elapsed)
            LogUtil.e("用户声网加入频道成功:channel=" + channel)
            // Hands over to the activity, which starts the waiting music and the three waiting
            // timers.
            this@AudioHomeActivity.onJoinChannelSuccess()
        }

        override fun onLeaveChannel(stats: IRtcEngineEventHandler.RtcStats?) {
            super.onLeaveChannel(stats)
            LogUtil.e("离开频道回调")
        }

        override fun onLastmileQuality(quality: Int) {
            super.onLastmileQuality(quality)
            LogUtil.e("网络质量报告回调" + quality)
        }

        override fun onConnectionInterrupted() {
            super.onConnectionInterrupted()
            LogUtil.e("连接中断回调")
        }

        override fun onUserOffline(uid: Int, reason: Int) {
            super.onUserOffline(uid, reason)
            LogUtil.e("远端用户离开频道回调")
            showToast("专家已挂断")
            if (totalDisposable != null) {
                totalDisposable!!.dispose()//倒计时
            }
            // Reports finish status 1 after 500 ms; handler is set in initIntentData and cleared
            // only in onDestroy.
            handler!!.postDelayed({ updateExpertStatus(false, 1) }, 500)

        }

        override fun onUserMuteAudio(uid: Int, muted: Boolean) {
        }

        override fun onUserJoined(uid: Int, elapsed: Int) {
            super.onUserJoined(uid, elapsed)
            LogUtil.e("远端用户/主播加入频道回调")
            runOnUiThread {
                // Joins the signalling channel using the same id as the voice channel, then
                // switches the screen into the connected state.
                agoraAPI!!.channelJoin(channelId!!)//加入信令通频道
                connectSuccess()
            }
        }
    }

    //声网信令相关回调
    private val mYDLChatCallBacks = object : YDLChatCallBacks() {
        override fun onLoginSuccess() {
            UMEventUtils.umEvent("ydl_android_loginsuccess", "", "")
            // The call proper starts only after signalling login succeeds. The type-1 message
            // built here goes through sendMsg, which triggers the push, the voice join and the
            // invite.
            agoraAPI!!.queryUserStatus(listenerUid!!)
            val data = AudioMessageBean(1,
                channelId!!,
                YdlCommonRouterManager.getYdlCommonRoute().getUid().toString(),
                YdlCommonRouterManager.getYdlCommonRoute().getUserInfo()!!.headUrl,
                YdlCommonRouterManager.getYdlCommonRoute().getUserInfo()!!.userName,
                remainTime!!.toInt(), relationId, callId, null, channelId)
            sendMsg(data)
        }

        override fun onLoginFailed(param: YDLChatError) {
            val msg = param.ecode.toString()
            LogUtil.e("onLoginFailed:" + msg)
            ToastUtil.showShortToast(mContext, msg)
            // On failure the progress view is dismissed and the activity stays open with no call
            // started.
            dismissProgressView()
        }

        override fun onError(param: YDLChatError?) {
            super.onError(param)
            LogUtil.e("onError:" + Gson().toJson(param))
        }

        override fun onChannelJoined(channelID: String?) {
            super.onChannelJoined(channelID)
            LogUtil.e("用户自己信令成功加入频道：" + channelID)
        }

        override fun onChannelUserJoined(account: String?, uid: Int) {
            super.onChannelUserJoined(account, uid)
            LogUtil.e("其他用户信令成功加入频道：" + account)
        }

        override fun onChannelUserLeaved(account: String?, uid: Int) {
            super.onChannelUserLeaved(account, uid)
            LogUtil.e("信令频道内有人离开了：离开的人是account=$account,uid=$uid")
        }

        override fun onLogout(param: YDLChatError?) {
            super.onLogout(param)
            LogUtil.e("onLogout:parm=" + Gson().toJson(param))
        }

        override fun onMessageInstantReceive(account: String?, uid: Int, msg: String?) {
            super.onMessageInstantReceive(account, uid, msg)
            LogUtil.e("接收方收到消息时接收方收到的回调--------------------" + msg!!)
            if (!TextUtils.isEmpty(msg)) {
                val audioMessgeBean = Gson().fromJson(msg, AudioMessageBean::class.java)
                // Messages are acted on only when their msgId equals this call's channelId, so
                // messages about other calls are ignored.
                if (audioMessgeBean != null && TextUtils.equals(channelId, audioMessgeBean.msgId)) {
                    when (audioMessgeBean.msgType) {
                        3//不在服务时间
                        -> {
                            // Type 3 shows the server's text, or a default busy message when it is
                            // empty, and then ends the call.
                            if (!TextUtils.isEmpty(audioMessgeBean.msg)) {
                                showToast(audioMessgeBean.msg!!)
                            } else {
                                showToast("专家忙碌中，请稍后再拨")
                            }
                            runOnUiThread { leaveChannel() }
                        }
                    }
                }
            }
        }

        override fun onMessageChannelReceive(channelID: String?, account: String?, uid: Int,
                                             msg: String?) {
            super.onMessageChannelReceive(channelID, account, uid, msg)
            LogUtil.e("onMessageChannelReceive:channelID=" + channelID + ",account=" + account + ",uid=" + uid + ",msg=" + msg)
        }

        override fun onMessageSendError(messageID: String?, ecode: Int) {
            super.onMessageSendError(messageID, ecode)
            LogUtil.e("onMessageSendError:messageID=" + messageID)
            LogUtil.e("onMessageSendError:ecode=$ecode")
        }

        override fun onMessageSendSuccess(messageID: String?) {
            super.onMessageSendSuccess(messageID)
            LogUtil.e("发送消息成功:messageID=" + messageID)
        }
    }

    override fun createPresenter(): IAudioHomeActivityContract.Presenter {
        return AudioHomePresenterImpl(this)
    }

    override fun layoutResId(): Int {
        return R.layout.activity_audio_home
    }


    /**
     * Order matters here. Intent data must be read before initView fills the texts, and
     * setCallBack must obtain agoraAPI before requestPermission can reach init, whose login leads
     * to callbacks that use it.
     */
    override fun initDataAndEvent() {
        setWindowStatusBarColor()
        initSensorManager()
        initIntentData()
        initView()
        setCallBack()
        setClickEvent()
        requestPermission()
    }

    private fun setWindowStatusBarColor() {
        StatusBarUtils.setWindowStatusBarColor(this, R.color.color_40353535)
    }


    @SuppressLint("InvalidWakeLockTag")
    private fun initSensorManager() {
        this.sensorManager = this.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        this.localPowerManager = this.getSystemService(Context.POWER_SERVICE) as PowerManager
        // This proximity screen-off wake lock is acquired and released by onSensorChanged and
        // released in onDestroy.
        this.localWakeLock = this.localPowerManager!!.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "sampleapp")
    }

    private fun initIntentData() {
        expertHeadUrl = intent.getStringExtra("intent_expert_head_url")
        expertName = intent.getStringExtra("intent_expert_name")
        expertTips = intent.getStringExtra("intent_expert_tips")
        // Parsed eagerly, so a missing or non-numeric duration extra throws during startup.
        totalDuration = intent.getStringExtra("intent_total_duration").toInt()
        channelId = intent.getStringExtra("intent_room_id")
        remainTime = intent.getStringExtra("intent_remain_time")
        callId = intent.getStringExtra("INTENT_CALL_ID")
        relationId = intent.getStringExtra("intent_relation_id")
        token = intent.getStringExtra("intent_token")
        signalToken = intent.getStringExtra("intent_signal_token")
        listenerUid = intent.getStringExtra("intent_listener_uid")
        listenId = intent.getStringExtra("intent_listen_id")
        commentUrl = intent.getStringExtra("intent_comment_url")
        // Starts equal to remainTime, so the time-used value stays zero before connection.
        localRemainTime = remainTime?.toInt()
        handler = Handler()
        vibrator = this.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }

    private fun initView() {
        // Route change and hang-up stay disabled until waittingStatus enables them, when the
        // 30-second progress animation ends.
        tv_change_route.isEnabled = false//切换线路不可点击
        wave_view.setDuration(6000)
        wave_view.setStyle(Paint.Style.STROKE)
        wave_view.setSpeed(1000)
        wave_view.setColor(Color.WHITE)
        wave_view.setInitialRadius(140f)
        wave_view.setInterpolator(AccelerateInterpolator(1.2f))
        iv_hang_up.isEnabled = false//挂断不可点击
        iv_hands_free.isSelected = false//没有开启免提模式

        //专家头像，姓名,亮点展示
        tv_name.text = expertName
        tv_tips.text = expertTips

        //初始化显示时间
        tv_remain_time.text = DateUtils.formatTime(remainTime)
        //设置专家头像
        if (!TextUtils.isEmpty(expertHeadUrl)) {
            val option = SimpleImageOpConfiger()
            option.errorPic = R.drawable.head_place_hold_pic
            option.transform = 0
            option.loadingPic = R.drawable.head_place_hold_pic
            YDLImageCacheManager.showImage(this, expertHeadUrl, iv_head, option)
        }
    }

    private fun setClickEvent() {
        tv_change_route.setOnClickListener {
            showChooseDialog()
        }

        // Once connected, hang-up reports finish status 1 and leaves ending to the presenter.
        // Before that it sends a type-2 cancel message and leaves the channel after 500 ms.
        iv_hang_up.setOnClickListener {
            if (isConnectSuccess) {
                updateExpertStatus(false, 1)
            } else {
                userCloseCalling()
            }
        }

        // The selected state means the speaker is on, and the icon follows it.
        iv_hands_free.setOnClickListener {//免提
            if (iv_hands_free.isSelected) {
                iv_hands_free.isSelected = false
                iv_hands_free.setImageResource(R.drawable.audio_home_img_hands_free_unuse)
            } else {
                iv_hands_free.isSelected = true
                iv_hands_free.setImageResource(R.drawable.audio_home_img_hands_free)
            }

            // When connected the choice goes to the RTC engine; while waiting it goes to the
            // waiting-music player, if one exists.
            if (this@AudioHomeActivity.isConnectSuccess) {
                this@AudioHomeActivity.voiceManage!!.voiceApi!!.setEnableSpeakerphone(this@AudioHomeActivity.iv_hands_free.isSelected)
            } else {
                if (mPlayer != null) {
                    mPlayer!!.switchPlayType(this@AudioHomeActivity.iv_hands_free.isSelected)
                }
            }
        }
    }

    private fun setCallBack() {
        // The callbacks are registered on the shared manager before the chat API is fetched, so no
        // signalling event is missed.
        YDLChartManager.getInstance(this, getString(R.string.AGORA_APPID)).addCallBack(mYDLChatCallBacks)
        agoraAPI = YDLChartManager.instance!!.getChatApi()
    }

    /**
     * Android 6.0 以上需要动态申请权限
     */
    private fun requestPermission() {
        val rxPermissions = RxPermissions(this)
        // If granted, init runs. If the system says a rationale should be shown, the request is
        // made again. Otherwise the app details settings page opens and this activity finishes
        // without a call.
        rxPermissions.requestEach(
                Manifest.permission.RECORD_AUDIO
        ).subscribe { permission ->
            if (permission.granted) {
                init()
            } else if (permission.shouldShowRequestPermissionRationale) {
                requestPermission()
            } else {
                ToastUtil.toastLong(this, this.getString(R.string.need_storage_permission_hint))
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                val uri = Uri.fromParts("package", packageName, null)
                intent.data = uri
                this.startActivity(intent)
                this.finish()
            }
        }
    }

    /**
     * 初始化声网和声网信令
     */
    private fun init() {
        // The login result arrives in onLoginSuccess or onLoginFailed; nothing else starts the
        // call.
        wave_view.start()
        initializeAgoraEngine()
        presenter.loginChatNet(signalToken!!)
    }

    /**
     * 通话中所有信息通过信令通传递
     * 1 call呼叫
     * 2 单方面结束通话
     * 3 拨打电话当时专家不服务状态\接通后切换线路
     */
    internal fun sendMsg(msg: AudioMessageBean) {
        // Type 1 is a call: it requests a push, joins the voice channel and invites the listener
        // with the message. Any other type is sent to the listener as an instant peer message.
        isSendMsgCall = msg.msgType == 1
        if (isSendMsgCall) {
            noticeServerPush(true)//呼叫倾听者，服务器通知APP推送
            joinChannel()//加入语音信道
            // An empty string replaces a null message channelId.
            agoraAPI!!.channelInviteUser2(msg.channelId ?: "", listenerUid!!, msg)
        } else {
            val param = YDLChatParam()
            param.account = listenerUid!!
            param.uid = 0
            param.msg = msg
            agoraAPI!!.messageInstantSend(param)
        }
    }

    //初始化声网RTC
    private fun initializeAgoraEngine() {
        UMEventUtils.umEvent("ydl_android_login", "", "")
        voiceManage = YDLVoiceManager(this, getString(R.string.AGORA_APPID), mRtcEventHandler)
        voiceManage!!.init()
        // Last-mile quality reports arrive in onLastmileQuality and are only logged. The speaker
        // starts off to match the unselected hands-free button.
        voiceManage!!.voiceApi!!.enableLastmileTest()
        voiceManage!!.voiceApi!!.setEnableSpeakerphone(false)
    }

    //加入频道
    private fun joinChannel() {
        // Joins with the intent token and room id under the current user's uid; success arrives in
        // onJoinChannelSuccess.
        voiceManage!!.voiceApi!!.joinChannel(token!!, channelId!!, "Extra Optional Data", YdlCommonRouterManager.getYdlCommonRoute().getUid())
    }

    //用户主动结束通话
    private fun userCloseCalling() {
        // Type 2 tells the listener that the user ended the call before it connected.
        val data = AudioMessageBean(
            2,
            channelId!!,
            YdlCommonRouterManager.getYdlCommonRoute().getUid().toString(),
            YdlCommonRouterManager.getYdlCommonRoute().getUserInfo()!!.headUrl,
            YdlCommonRouterManager.getYdlCommonRoute().getUserInfo()!!.userName,
            remainTime!!.toInt(), relationId, callId, null, channelId
        )
        sendMsg(data)
        handler!!.postDelayed({ this.leaveChannel() }, 500)
    }

    /**
     *  0 通话开始
     *  1 通话结束 用户挂断/切换线路/专家挂断/时间用完
     */
    fun updateExpertStatus(isSwitchAxb: Boolean, finishStatus: Int) {
        // Time used is remainTime minus localRemainTime. For example, "600" and 540 give 60.
        // finishStatus 0 marks the start and 1 the end; isSwitchAxb is passed on to the presenter.
        val param = UpdateStatueCommand(listenerUid!!, relationId!!, finishStatus, remainTime!!.toInt() - localRemainTime!!, callId!!)
        presenter.updateExpertStatus(param, isSwitchAxb)
    }

    /**
     * 展示隐私号对话框
     */
    private fun showChooseDialog() {
        // Confirming the dialog requests the private number; the reply arrives in
        // switchAXBResponse.
        val dialog = AxbConfirmDialog(mContext, object : AxbConfirmDialog.OnClickEnsureListener {
            override fun onClickEnsure() {
                this@AudioHomeActivity.switchAXB()
            }
        })
        dialog.show()
    }

    /**
     * 请求网络获取专家的隐私号
     */
    private fun switchAXB() {
        presenter.getAXBPhone(ConnectCommand(listenId!!, "1"))
    }

    override fun switchAXBResponse(axbPhone: String) {
        // The number and flag are kept so that the hang-up sound's completion can open the dialer.
        this.axbPhone = axbPhone
        isJumpDail = true
        // A connected call is ended through a status report. A call that is still ringing is
        // cancelled with a type-2 message, and leaveChannel runs at once.
        if (isConnectSuccess) {
            updateExpertStatus(true, 1)//直接跳转拨打电话
        } else {//如果没有链接成功，需要给倾听者发送拨打电话状态
            val data = AudioMessageBean(
                2,
                channelId!!,
                YdlCommonRouterManager.getYdlCommonRoute().getUid().toString(),
                YdlCommonRouterManager.getYdlCommonRoute().getUserInfo()!!.headUrl,
                YdlCommonRouterManager.getYdlCommonRoute().getUserInfo()!!.userName,
                remainTime!!.toInt(), relationId, callId, null, channelId
            )
            sendMsg(data)
            leaveChannel()
        }
    }

    /**
     * 拨打电话
     */
    override fun dialPhone() {
        // The dial action opens the dialer with the number filled in; it does not place the call.
        val phoneIntent = Intent("android.intent.action.DIAL", Uri.parse("tel:" + axbPhone))
        startActivity(phoneIntent)
    }

    /**
     * Runs when the progress animation completes, 30 seconds after the join, and enables hang-up
     * and route change.
     */
    private fun waittingStatus() {
        iv_hang_up.isEnabled = true
        iv_hang_up.setImageResource(R.drawable.audio_home_img_hang_up)
        if (!isConnectSuccess) {
            tv_waiting.visibility = View.GONE
        }

        tv_change_route.isEnabled = true
        tv_change_route.setTextColor(ContextCompat.getColor(this, R.color.white))
        tv_change_route.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.drawable.audio_home_img_choose_arrow), null)
    }

    /**
     * 语音频道加入成功
     */
    internal fun onJoinChannelSuccess() {
        dismissProgressView()
        playWaitingMusic()
        // There are 301 ticks 100 ms apart, so the animation lasts 30 seconds. Progress is tick
        // divided by 3: tick 150 gives 50 and tick 300 gives 100.
        Observable.interval(0, 100, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.computation())
            .take(301)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<Long> {
                progress_view.setProgress((it / 3f))
            }, Consumer { LogUtil.d(it.message) }, Action {
                this.waittingStatus()
            })
        // The ticks fire at 0 to 44 seconds, and completion at 44 seconds shows the change-expert
        // option if the call has not connected.
        disposable = Observable.interval(0, 1, TimeUnit.SECONDS).subscribeOn(Schedulers.computation())
            .take(45)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<Long> {

            }, Consumer { LogUtil.d(it.message) }, Action {
                if (!this.isConnectSuccess) {
                    tv_change_doctor.visibility = View.VISIBLE
                }
            })

        // The 61 ticks end at 60 seconds. If the call is still unanswered, any open NewH5Activity
        // is closed and the call is cancelled with a type-2 message.
        this.waitDisposable = Observable.interval(0, 1, TimeUnit.SECONDS).subscribeOn(Schedulers.computation())
            .take(61)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<Long> {
            }, Consumer { LogUtil.d(it.message) }, Action {
                if (!this.isConnectSuccess) {
                    ActivityManager.instance.finishActivity(NewH5Activity::class.java)
                    showToast("专家未接听")
                    userCloseCalling()
                }
            })
    }

    /**
     * 播放等待音乐
     */
    private fun playWaitingMusic() {
        if (mPlayer == null) {
            mPlayer = AudioPlayer(this)
        }
        // The draw gives an integer from 1 to 10. Values 5 to 10, six of the ten, choose the first
        // intro and 1 to 4 choose the second; both continue into the loop track.
        val misck = (Math.random() * 10 + 1).toInt()
        if (misck >= 5) {
            mPlayer!!.setTwoDataAndStart(R.raw.audio_music_1, R.raw.loop_music)
        } else {
            mPlayer!!.setTwoDataAndStart(R.raw.audio_music_2, R.raw.loop_music)
        }
    }

    /**
     * 通话结束挂断
     */
    private fun playFinishMusic() {
        if (mPlayer == null) {
            mPlayer = AudioPlayer(this)
        }
        mPlayer!!.setDataSource(R.raw.hand_down_music)
        mPlayer!!.switchPlayType(this.iv_hands_free.isSelected)
        // When the sound finishes, the comment page opens if fewer than 60 seconds remain and a
        // comment URL exists (45 seconds left opens it). The dialer opens if a private number was
        // chosen, and then the activity finishes.
        mPlayer!!.setCompletionListener(MediaPlayer.OnCompletionListener {
            if (localRemainTime!! < 60 && !TextUtils.isEmpty(commentUrl)) {
                val h5Params = H5Params(commentUrl!!, "评价")
                NewH5Activity.start(this@AudioHomeActivity, h5Params)
            }
            if (isJumpDail) {
                dialPhone()
            }
            this@AudioHomeActivity.finish()
        })
        mPlayer!!.start(false, true)
    }

    private fun stopPlaying() {
        if (mPlayer != null) {
            mPlayer!!.pause()
        }
    }

    /**
     * 连接成功走成功流程
     */
    internal fun connectSuccess() {
        // The flag is set before anything else, so waiting timers that complete later see the
        // connected state and do nothing.
        isConnectSuccess = true
        //网络请求告诉服务器开始通话
        updateExpertStatus(false, 0)

        if (waitDisposable != null) {
            waitDisposable!!.dispose()
        }
        if (disposable != null) {
            disposable!!.dispose()
        }
        stopPlaying()
        vibrator!!.vibrate(1000)
        tv_change_doctor.visibility = View.GONE
        tv_waiting.visibility = View.GONE

        rl_remain_time.visibility = View.VISIBLE
        showToast("已接通")
        tv_tips.visibility = View.GONE
        // There are remainTime+1 ticks. With "600", ticks 0 to 600 count localRemainTime from 600
        // down to 0, and completion then reports finish status 1.
        totalDisposable = Observable.interval(0, 1, TimeUnit.SECONDS).subscribeOn(Schedulers.computation())
            .take((remainTime!!.toLong() + 1))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<Long> {
                localRemainTime = remainTime!!.toInt() - it.toInt()
                // Each tick lowers the value by exactly one, so each notice plays once, at 180 and
                // at 60 seconds left.
                if (localRemainTime == 60 * 3) {
                    playNoticeMusic(3)
                }
                if (localRemainTime == 60) {
                    playNoticeMusic(1)
                }

                // From 60 seconds left, route change is disabled; the isEnabled check restyles it
                // only once.
                if (localRemainTime!! <= 60) {//切换线路不可点击
                    if (tv_change_route.isEnabled) {
                        tv_change_route.isEnabled = false
                        tv_change_route.setTextColor(ContextCompat.getColor(this@AudioHomeActivity, R.color.color_50FFFFFF))
                        tv_change_route.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this@AudioHomeActivity, R.drawable.audio_home_img_choose_arrow_unuse), null)
                    }
                }
                tv_remain_time.text = DateUtils.formatTime(localRemainTime.toString())

            }, Consumer { LogUtil.d(it.message) }, Action {
                showToast("通话已结束")
                this.updateExpertStatus(false, 1)
            })
    }

    private fun playNoticeMusic(min: Int) {
        if (mPlayer == null) {
            mPlayer = AudioPlayer(this)
        }
        // Any value other than 3 plays the one-minute clip.
        if (3 == min) {
            mPlayer!!.setDataSource(R.raw.last_3_min)
        } else {
            mPlayer!!.setDataSource(R.raw.last_1_min)
        }
        mPlayer!!.switchPlayType(this.iv_hands_free.isSelected)
        mPlayer!!.start(false, false)
    }


    /**
     * 呼叫倾听者，服务器通知APP推送
     */
    private fun noticeServerPush(isCall: Boolean) {
        val data = AudioMessageBean(1,
            channelId!!,
            YdlCommonRouterManager.getYdlCommonRoute().getUid().toString(),
            YdlCommonRouterManager.getYdlCommonRoute().getUserInfo()!!.headUrl,
            YdlCommonRouterManager.getYdlCommonRoute().getUserInfo()!!.userName,
            remainTime!!.toInt(), relationId, callId, null, channelId)
        val cmd = NoticePushCommand()
        cmd.data = Gson().toJson(data)//json字符串
        cmd.pushId = listenerUid
        if (isCall) {
            cmd.status = "CALL"
        } else {
            cmd.status = "CALL_OFF"//挂断
        }
        presenter.noticeServerPush(cmd)
    }


    /**
     * Posts RefreshEvent(1) for EventBus subscribers, stops the waiting music and plays the
     * hang-up sound. The activity finishes when that sound completes, and the channels are left in
     * onDestroy.
     */
    internal fun leaveChannel() {
        EventBus.getDefault().post(RefreshEvent(1))
        stopPlaying()
        playFinishMusic()
    }

    override fun onResume() {
        super.onResume()
        // Listens on sensor type 8, the type that onSensorChanged checks. It is unregistered only
        // in onDestroy.
        sensorManager!!.registerListener(this, this.sensorManager!!.getDefaultSensor(8), SensorManager.SENSOR_DELAY_NORMAL)
    }

    override fun onSensorChanged(event: SensorEvent?) {
        val millibars = event!!.values
        val sensor = event.sensor
        when (sensor.type) {
            // A reading of zero acquires the screen-off wake lock and any other reading releases
            // it. The isHeld checks keep acquire and release paired, since wake locks are
            // reference counted by default.
            8 -> if (millibars[0] == 0.0F) {
                if (!this.localWakeLock!!.isHeld) {
                    this.localWakeLock!!.acquire()
                }
            } else if (this.localWakeLock!!.isHeld) {
                this.localWakeLock!!.release()
            }

        }
    }


    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    /**
     * Back does nothing, so the call can only be left through the on-screen controls or the call's
     * own end paths.
     */
    override fun onBackPressed() {
    }

    internal fun showToast(msg: String) {
        // Posts to the UI thread, so SDK callbacks can call it directly.
        runOnUiThread { ToastUtil.toastShort(msg) }
    }

    override fun showProgressView() {
        // Any exception from showing or hiding the dialog is printed and dropped.
        try {
            showProgressDialog()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun dismissProgressView() {
        try {
            dismissProgressDialog()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun finishActivity() {
        // A finish request from the presenter goes through leaveChannel, so the hang-up sound
        // plays before the activity closes.
        leaveChannel()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (handler != null) {
            handler = null
        }
        // All three timers are disposed, then the sensor listener and wake lock are released.
        if (waitDisposable != null) {
            waitDisposable!!.dispose() //等待接听的倒计时
        }
        if (disposable != null) {
            disposable!!.dispose()//45秒未接听后显示换专家的倒计时
        }
        if (totalDisposable != null) {
            totalDisposable!!.dispose()//通话时间
        }
        if (this.sensorManager != null) {
            this.sensorManager!!.unregisterListener(this)
        }
        if (this.localWakeLock != null && this.localWakeLock!!.isHeld) {
            this.localWakeLock!!.release()
        }
        this.sensorManager = null
        this.localWakeLock = null
        this.localPowerManager = null

        // Leaves the voice channel and destroys the engine; its later callbacks then stop.
        if (voiceManage != null && voiceManage!!.voiceApi != null) {
            voiceManage!!.voiceApi!!.leaveChannel()
            voiceManage!!.voiceApi!!.destroy()
            voiceManage = null
        }

        // Leaves the signalling channel and logs out. The callback is then removed from the shared
        // manager so it no longer calls into this destroyed activity.
        if (agoraAPI != null) {
            agoraAPI!!.channelLeave(channelId!!)
            agoraAPI!!.logout()
            agoraAPI = null
        }
        YDLChartManager.instance?.removeCallBack(mYDLChatCallBacks)

        if (mPlayer != null) {
            mPlayer!!.clear()
        }

    }


}
