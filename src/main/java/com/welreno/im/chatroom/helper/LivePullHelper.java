/*
 * Plays a course's live stream in an NEVideoView and reports playback state to the hosting
 * ChatRoomActivity. The constructor takes the pull URL and course id from ChatRoomExtra.
 * initAndStart configures the view and registers its completion, error and prepared listeners, and
 * those listeners are the only place playback states are set. Completion triggers reconnect, while
 * an error asks the server for the course status before choosing a state. Every state change goes
 * through setStatus, which forwards to the activity. The lifecycle methods pass pause, resume and
 * destroy to the view.
 */
package com.welreno.im.chatroom.helper;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.netease.nim.uikit.ToastUtil;
import com.netease.nim.uikit.common.util.sys.NetworkUtil;
import com.welreno.common.tools.LogUtil;
import com.welreno.im.bean.GetCourseStatus;
import com.welreno.im.chatroom.activity.ChatRoomActivity;
import com.welreno.im.chatroom.model.ChatRoomExtra;
import com.welreno.im.chatroom.model.CourseStatusBean;
import com.welreno.im.http.ImRetrofitApi;
import com.welreno.im.media.NEVideoView;
import com.welreno.ydlcommon.dialog.CommonDialog;
import com.welreno.ydlcommon.http.BaseResponse;
import com.welreno.ydlcommon.http.YdlRetrofitUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LivePullHelper implements ILiveHelper {
    /**
     * Log levels for the player SDK; only NELP_LOG_SILENT is passed to the view, in initAndStart.
     */
    public static final int NELP_LOG_DEBUG = 3;
    public static final int NELP_LOG_DEFAULT = 1;
    public static final int NELP_LOG_ERROR = 6;
    public static final int NELP_LOG_FATAL = 7;
    public static final int NELP_LOG_INFO = 4;
    public static final int NELP_LOG_SILENT = 8;
    public static final int NELP_LOG_UNKNOWN = 0;
    public static final int NELP_LOG_VERBOSE = 2;
    public static final int NELP_LOG_WARN = 5;
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = LivePullHelper.class.getSimpleName();

    private final String pullStreamUrl;
    /**
     * Sent in the course-status request made when playback reports an error.
     */
    private int courseId;
    private final Activity activity;//承载的活动
    private String mTitle;
    private Uri mUri;
    private NEVideoView mVideoView;
    private boolean mBackPressed;

    public LivePullHelper(Activity activityContext, ChatRoomExtra data, NEVideoView videoView) {
        activity = activityContext;
        pullStreamUrl = data.httpPullUrl;
        courseId = data.courseId;
        mVideoView = videoView;
    }

    private boolean mEnableBackgroundPlay = true;//后台播放开关

    @Override
    public void initAndStart() {//初始化
        // When the PatchProxy redirect reports the call as supported, the rest of the body is
        // skipped; every overridden method and setStatus start this way.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7817, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mVideoView.setBufferStrategy(1);
        mVideoView.setMediaType("livestream");//视频类型
        mVideoView.setHardwareDecoder(false);//软解
        mVideoView.setEnableBackgroundPlay(mEnableBackgroundPlay);
        mVideoView.setVideoPath(pullStreamUrl);
        mVideoView.setLogLevel(NELP_LOG_SILENT);//设置sdk日志打印等级
        mVideoView.requestFocus();
        Toast.makeText(activity, "直播加载中…", Toast.LENGTH_SHORT).show();//提示
        mVideoView.setOnCompletionListener(iMediaPlayer -> {//当媒体文件播放结束的时候
            reconnect();//重连
        });
        // Failures are not shown directly: state 3 is set for an ended course, a non-zero response
        // code, or an unresolved error with the network connected. State 2 is set when the network
        // is down or the status request itself fails.
        mVideoView.setOnErrorListener((mp, what, extra) -> {
            LogUtil.d("NELivePlayer Error", what + "--" + extra);

            //获取课程状态
            ImRetrofitApi.Companion.getImRetrofitApi().getCourseStatus(YdlRetrofitUtils.getMaps(new GetCourseStatus(courseId)))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(baseResponse -> {
                        if (baseResponse.code == 0) {
                            CourseStatusBean courseStatusBean = ((CourseStatusBean) baseResponse.data);
                            switch (courseStatusBean.getStatus()) {
                                //3：直播已结束
                                case 3:
                                    setStatus(3);
                                    CommonDialog dialog = CommonDialog.create(activity);
                                    dialog.setMessage("语音直播已结束");
                                    dialog.setCancelAble(false);
                                    dialog.setLeftOnclick("确定", null);
                                    dialog.show();
                                    break;
                                default:
                                    if (NetworkUtil.getNetworkConnectionStatus(activity)) {//网络是否连接
                                        setStatus(3);
                                    } else setStatus(2);
                            }
                        } else {
                            setStatus(3);
                        }
                    }, throwable -> {
                        setStatus(2);
                    });
            return true;
        });
        // Playback starts only once the view has prepared, and state 1 is reported at that point.
        mVideoView.setOnPreparedListener(mp -> {
            mVideoView.start();
            setStatus(1);
            mVideoView.setPlaybackTimeout(10000);
            if (activity instanceof ChatRoomActivity) {//如果活动的类型是ChatRoomActivity
                ToastUtil.toastShort(activity, "直播开始");
                // isFirstInit keeps the activity timer from being restarted if the view prepares
                // again, for example after reconnect reloads the path.
                if (isFirstInit) {
                    ((ChatRoomActivity) activity).startTimer();//开始计时
                    isFirstInit = false;
                }
            }
        });
    }

    /**
     * Cleared after the first prepare that happens in a ChatRoomActivity.
     */
    private boolean isFirstInit = true;

    /**
     * Created lazily on the first back press and reused after that, so repeated presses show the
     * same dialog.
     */
    private CommonDialog confirmExitDialog;

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7818, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The view's own background-play flag is checked here, not mEnableBackgroundPlay.
        if (!mVideoView.isBackgroundPlayEnabled()) {
            mVideoView.stopBackgroundPlay();//停止后台播放
        } else {
            mVideoView.enterBackground();//进入后台播放
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7819, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Resuming only restarts playback when background play is off and the view is not paused.
        // With background play on, nothing is done here.
        if (!mEnableBackgroundPlay) {
            if (!mVideoView.isPaused()) mVideoView.start();
        }
    }

    @Override
    public void onConfigurationChanged() {

    }

    //销毁
    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7820, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mVideoView.release();
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7821, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (confirmExitDialog == null) {
            confirmExitDialog = CommonDialog.create(activity);
            confirmExitDialog.setMessage("确定退出该课程语音直播吗？").setLeftOnclick("取消", null).setRightClick("确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Logout happens only if the user confirms and the host is a ChatRoomActivity.
                    if (activity instanceof ChatRoomActivity) {
                        ((ChatRoomActivity) activity).logoutChatRoom();
                    }
                }
            });
        }
        confirmExitDialog.show();
    }


    @Override
    public void reconnect() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7822, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // State 0 is reported before the same pull URL is loaded again. Recovery then depends on
        // the prepared or error listener setting the next state.
        setStatus(0);
        mVideoView.setVideoPath(pullStreamUrl);
    }

    /**
     * The cast requires the host activity to be a ChatRoomActivity. The state values used in this
     * class are 0 while reconnecting, 1 once prepared, and 2 or 3 from the error path.
     */
    public void setStatus(int status) {
        if (PatchProxy.proxy(new Object[]{new Integer(status)}, this, changeQuickRedirect, false, 7823, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        ((ChatRoomActivity) activity).setStatus(status);
    }

}
