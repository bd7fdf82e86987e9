/*
 * Runs an audio-only RTMP push stream for a chat-room live course and relays the capture library's
 * callbacks back to the hosting activity. initAndStart builds the capture object and starts a
 * background thread that initialises and starts streaming. The library then reports progress
 * through handleMessage, which updates the streaming flags, shows toasts and forwards integer
 * statuses to ChatRoomActivity through setStatus. The lifecycle methods pause, resume, reconfigure
 * or release the capture object. The flags m_liveStreamingOn and m_liveStreamingInitFinished are
 * written by the push thread and by handleMessage, and they decide what pause, resume and
 * onDestroy do.
 */
package com.welreno.im.chatroom.helper;

import android.app.Activity;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.netease.LSMediaCapture.lsLogUtil;
import com.netease.LSMediaCapture.lsMediaCapture;
import com.netease.LSMediaCapture.lsMessageHandler;
import com.welreno.common.tools.LogUtil;
import com.welreno.im.bean.SetCourseStatus;
import com.welreno.im.chatroom.activity.ChatRoomActivity;
import com.welreno.im.chatroom.model.ChatRoomExtra;
import com.welreno.im.http.ImRetrofitApi;
import com.welreno.ydlcommon.app.YdlCommonApp;
import com.welreno.ydlcommon.dialog.CommonDialog;
import com.welreno.ydlcommon.http.RxUtils;
import com.welreno.ydlcommon.http.YdlRetrofitUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 推流 直播间逻辑
 *
 */
public class LivePushHelper implements ILiveHelper, lsMessageHandler{

    /**
     * Holds the worker that runs startAV and is set back to null when the run ends, so
     * initAndStart starts no second worker while one is running but can start a new one
     * afterwards.
     */
    private Thread                                  pushThread;
    private static final String                     TAG = LivePushHelper.class.getSimpleName();
    /**
     * Push URL copied from ChatRoomExtra.hlsPushUrl and handed unchanged to initLiveStream.
     */
    private final String                            pushSteamUrl;
    /**
     * Sent with status value 1 in setCourseStatus when the start-finished message (code 24)
     * arrives.
     */
    private final int                               courseId;

    /**
     * One Toast is reused, so a new message replaces the text of the shown one instead of queueing
     * another toast.
     */
    private Toast                                   mToast;
    private lsMediaCapture                          mLSMediaCapture;
    private lsMediaCapture.LiveStreamingPara        mLiveStreamingPara;
    /**
     * Set when startAV starts streaming and again on code 24, and cleared on code 25 and in
     * onDestroy. It gates pause and resume, the toast for code 4 and the throttled reports for
     * codes 5 and 6.
     */
    private boolean                                 m_liveStreamingOn;
    /**
     * Result of initLiveStream; it stays false until init succeeds, and onDestroy uses it to
     * choose uninit with true.
     */
    private boolean                                 m_liveStreamingInitFinished;
    /**
     * Millisecond times of the last status report for codes 5 and 6. They start at 0, so the first
     * error of each kind always passes the 10-second check.
     */
    private long                                    mLastAudioProcessErrorAlertTime;
    private long                                    mLastVideoProcessErrorAlertTime;
    /**
     * Lets startTimer run only on the first code 24, so a later restart that reports start again
     * does not start the timer a second time.
     */
    private boolean                                 isFirstInit = true;


    private Activity activity;
    /**
     * Built on the first back press and reused on later ones.
     */
    private CommonDialog confirmExitDialog;

    /**
     * Copies the URL and course id out of chatRoomExtra once, at construction.
     */
    public LivePushHelper (Activity activity, ChatRoomExtra chatRoomExtra) {
        this.activity = activity;

        this.pushSteamUrl = chatRoomExtra.hlsPushUrl;
        this.courseId = chatRoomExtra.courseId;
    }


    /**
     * 初始化 推流
     */
    @Override
    public void initAndStart () {
        // Routes every library message to this object's handleMessage, logs at INFO level and
        // turns on log upload.
        lsMediaCapture.LsMediaCapturePara mLsMediaCapturePara = new lsMediaCapture.LsMediaCapturePara();
        mLsMediaCapturePara.setContext(activity.getApplicationContext());
        mLsMediaCapturePara.setMessageHandler(this);
        mLsMediaCapturePara.setLogLevel(lsLogUtil.LogLevel.INFO);
        mLsMediaCapturePara.setUploadLog(true);
        mLSMediaCapture = new lsMediaCapture(mLsMediaCapturePara);
        mLiveStreamingPara = new lsMediaCapture.LiveStreamingPara();
        // Audio-only stream over RTMP. onPause and onResume read this type back, so they take the
        // audio branch.
        mLiveStreamingPara.setStreamType(lsMediaCapture.StreamType.AUDIO);
        mLiveStreamingPara.setFormatType(lsMediaCapture.FormatType.RTMP);
        if (pushThread == null) {
            pushThread = new Thread() {
                @Override
                public void run() {
                    // On a failed start this reports status 2 from the worker thread. A successful
                    // start is reported later, through code 24 in handleMessage.
                    if (!startAV()) {
                        setStatus(2);
                    }
                    // Clearing the reference lets the next initAndStart create a fresh thread.
                    pushThread = null;
                }
            };
            pushThread.start();
        }
    }

    private boolean startAV() {
        // Runs on the worker thread with the push URL; the result is also kept for onDestroy.
        m_liveStreamingInitFinished = mLSMediaCapture.initLiveStream(mLiveStreamingPara, pushSteamUrl);
        if (mLSMediaCapture != null && m_liveStreamingInitFinished) {
            mLSMediaCapture.startLiveStreaming();
            m_liveStreamingOn = true;
            return true;
        }
        // Only reached when init returned false, so this returns false.
        return m_liveStreamingInitFinished;
    }

    /**
     * Only stops streaming; the capture object stays initialised until onDestroy releases it.
     */
    private void stopAV() {
        if (mLSMediaCapture != null) {
            mLSMediaCapture.stopLiveStreaming();
        }
    }


    @Override
    public void onPause() {
        // Switches encoding to background mode only while a stream is on; without a stream this
        // does nothing.
        if (mLSMediaCapture != null && m_liveStreamingOn) {
            if (mLiveStreamingPara.getStreamType() != lsMediaCapture.StreamType.AUDIO) {
                mLSMediaCapture.backgroundVideoEncode();
            } else {
                mLSMediaCapture.backgroundAudioEncode();
            }
        }
    }

    @Override
    public void onResume() {
        // Mirrors onPause: resumes the same encoder that onPause put in the background.
        if (mLSMediaCapture != null && m_liveStreamingOn) {
            if (mLiveStreamingPara.getStreamType() != lsMediaCapture.StreamType.AUDIO) {
                mLSMediaCapture.resumeVideoEncode();
            } else {
                mLSMediaCapture.resumeAudioEncode();
            }
        }
    }

    @Override
    public void onConfigurationChanged() {
        // Passes the configuration change on to the library whenever a capture object exists,
        // streaming or not.
        if (mLSMediaCapture != null) {
            mLSMediaCapture.onConfigurationChanged();
        }
    }

    @Override
    public void onDestroy() {
        // Three states: streaming on stops, uninits with false and drops the reference. Init not
        // finished uninits with true and keeps the reference. Init finished without streaming on
        // uninits with false and drops the reference.
        if (mLSMediaCapture != null && m_liveStreamingOn) {
            // Streaming is stopped before uninit so the library is not torn down mid-stream.
            stopAV();
            mLSMediaCapture.uninitLsMediaCapture(false);
            mLSMediaCapture = null;
        }
        else if (!m_liveStreamingInitFinished && mLSMediaCapture != null) {
            //这里的目的在于，如果初始化初始化一半，程序退出
            mLSMediaCapture.uninitLsMediaCapture(true);
        }
        else if (mLSMediaCapture != null) {
            mLSMediaCapture.uninitLsMediaCapture(false);
            mLSMediaCapture = null;
        }
        // Clearing the flag makes any later pause or resume call skip the encoder calls.
        if (m_liveStreamingOn) {
            m_liveStreamingOn = false;
        }
    }

    @Override
    public void onBackPressed() {
        // Confirming stops the stream and, when the host is a ChatRoomActivity, logs out of the
        // chat room.
        if(confirmExitDialog == null) {
            confirmExitDialog = CommonDialog.create(activity);
            confirmExitDialog
                    .setMessage("退出直播间将结束直播，确定退出吗？")
                    .setLeftOnclick("取消", null)
                    .setRightClick("确定", new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            stopAV();
                            if (activity instanceof ChatRoomActivity) {
                                ((ChatRoomActivity)activity).logoutChatRoom();
                            }
                        }
                    });
        }
        confirmExitDialog.show();
    }

    @Override
    public void reconnect() {
        // Reports status 0 before asking the library to restart the stream set up in startAV. A
        // successful restart comes back as code 24, which sets status 1 again.
        setStatus(0);
        mLSMediaCapture.restartLiveStream();
    }

    @Override
    public void handleMessage(int msgWhat, Object msgObj) {
        switch (msgWhat) {//可以获取当前直播状态
            // On start finished this marks the course as started on the server, with the request
            // on the IO scheduler and the result on the main thread; failures go to handleError.
            // It then sets the flag and reports status 1.
            case 24:
                Log.i(TAG,"test: MSG_START_LIVESTREAMING_FINISHED");
                showToast("直播开始");

                ImRetrofitApi.Companion.getImRetrofitApi().setCourseStatus(YdlRetrofitUtils.getMaps(new SetCourseStatus(courseId, 1)))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(RxUtils.INSTANCE.resultData())
                        .subscribe(
                                resp -> LogUtil.d("修改课程直播状态为已开始"),
                                throwable -> YdlRetrofitUtils.handleError(YdlCommonApp.INSTANCE.getApp(), (Throwable) throwable)
                        );

                m_liveStreamingOn = true;
                setStatus(1);

                if (activity instanceof ChatRoomActivity && isFirstInit) {
                    ((ChatRoomActivity)activity).startTimer();
                    isFirstInit = false;
                }
                break;
            // Codes 0, 1 and 2 report status 2 without a toast.
            case 0:
            case 1:
            case 2:
                setStatus(2);
                break;

            case 7:
                Log.i(TAG,"test: in handleMessage, MSG_START_PREVIEW_ERROR");
                showToast("无法打开相机，可能没有相关的权限或者自定义分辨率不支持");
                break;

            case 8:
                Log.i(TAG,"test: in handleMessage, MSG_RTMP_URL_ERROR");
                setStatus(2);
                break;

            case 10:
                Log.i(TAG, "test: in handleMessage, MSG_SEND_STATICS_LOG_ERROR");
                break;
            case 11:
                Log.i(TAG, "test: in handleMessage, MSG_SEND_HEARTBEAT_LOG_ERROR");
                break;
            // The stop-error toast is shown only while the stream is still marked on.
            case 4:
                if (m_liveStreamingOn) {
                    showToast("MSG_STOP_LIVESTREAMING_ERROR  停止直播出错");
                }
                break;
            // Code 25 clears the flag, which stops pause and resume from acting and silences the
            // throttled errors below.
            case 25:
                m_liveStreamingOn = false;
                break;
            case 6:
                // While streaming, status 2 is reported at most once per 10000 ms. For example,
                // errors at 0 s, 4 s and 11 s give reports at 0 s and 11 s only.
                if (m_liveStreamingOn && (System.currentTimeMillis() - mLastVideoProcessErrorAlertTime >= 10000) ) {
                    mLastVideoProcessErrorAlertTime = System.currentTimeMillis();
                    setStatus(2);
                }
                break;
            case 5:
                // Same throttle for audio errors, with its own timestamp, so audio and video
                // errors do not hold each other back.
                if (m_liveStreamingOn && (System.currentTimeMillis() - mLastAudioProcessErrorAlertTime >= 10000)) {
                    mLastAudioProcessErrorAlertTime = System.currentTimeMillis();
                    setStatus(2);
                }
                break;
            case 17:
                Log.i(TAG, "test: in handleMessage, MSG_QOS_TO_STOP_LIVESTREAMING");
                break;
            case 3:
                setStatus(2);
                break;
            case 26:
                Log.i(TAG, "test: in handleMessage: MSG_STOP_VIDEO_CAPTURE_FINISHED");
                break;
            case 28:
                Log.i(TAG, "test: in handleMessage: MSG_STOP_AUDIO_CAPTURE_FINISHED");
                break;
            case 13:
                Log.i(TAG, "test: in handleMessage, MSG_AUDIO_SAMPLE_RATE_NOT_SUPPORT_ERROR");
                setStatus(2);
                break;
            case 14:
                Log.i(TAG, "test: in handleMessage, MSG_AUDIO_PARAMETER_NOT_SUPPORT_BY_HARDWARE_ERROR");
                setStatus(2);
                break;
            case 15:
                Log.i(TAG, "test: in handleMessage, MSG_NEW_AUDIORECORD_INSTANCE_ERROR");
                setStatus(2);
                break;
            case 12:
                showToast("无法开启；录音，可能没有相关的权限");
                Log.i(TAG, "test: in handleMessage, MSG_AUDIO_RECORD_ERROR");
                break;
            case 16:
                Log.i(TAG, "test: in handleMessage, MSG_AUDIO_START_RECORDING_ERROR");
                setStatus(2);
                break;
            case 30:
                // 预览帧率，未使用
                int framerate = (Integer) msgObj;
                break;
            case 23:
                Log.i(TAG, "test: MSG_START_PREVIEW_FINISHED");
                break;
            case 34:
                showToast("不支持闪光灯");
                break;
            case 41:
                // Codes 41 and 9 both show an address error toast, but only code 9 also reports
                // status 2.
                showToast("直播地址有误，请联系客服");
                break;
            case 9:
                showToast("直播地址不正确，请联系客服");
                setStatus(2);
                break;
            default:
                break;
        }
    }

    /*以Toast的形式显示提示信息*/
    private void showToast (final String text){
        // On the main thread the Toast is created here. On any other thread both creation and
        // showing are posted through runOnUiThread, so setText and show always run on the main
        // thread.
        if (mToast == null && Thread.currentThread() == Looper.getMainLooper().getThread()) {
            mToast = Toast.makeText(activity.getApplicationContext(), text, Toast.LENGTH_LONG);
        }
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {   //如果是其他线程需要使用runOnUiThread
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mToast == null) {
                        mToast = Toast.makeText(activity.getApplicationContext(), text, Toast.LENGTH_LONG);
                    }
                    mToast.setText(text);
                    mToast.show();
                }
            });
        } else {
            mToast.setText(text);
            mToast.show();
        }
    }

    /**
     * Casts without a check, so the host activity must be a ChatRoomActivity. It is called from
     * the worker thread in initAndStart as well as from handleMessage and reconnect.
     */
    public void setStatus(int status){
        ((ChatRoomActivity)activity).setStatus(status);
    }

}
