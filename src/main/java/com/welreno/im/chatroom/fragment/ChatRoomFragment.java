/*
 * Drives the live chat room header, which shows the host's avatar and name, the room title, the
 * online count and an elapsed-time clock, plus one of three connection-status panels. Views are
 * looked up in onActivityCreated, so the host activity may call setStatus, updateView, startTimer
 * and updateOnlineNum only after that. updateView stores the room extra that share and
 * updateOnlineNum later read, and it seeds the seconds counter that startTimer's ticks advance.
 * The timer subscription is kept so onDestroyView can stop it. The refresh button hands
 * reconnection back to the hosting ChatRoomActivity.
 */
package com.welreno.im.chatroom.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.nim.uikit.common.fragment.TFragment;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.obtenia.ydl_image.module.GlideApp;
import com.welreno.common.tools.LogUtil;
import com.welreno.im.R;
import com.welreno.im.chatroom.activity.ChatRoomActivity;
import com.welreno.im.chatroom.model.ChatRoomExtra;
import com.welreno.ydlcommon.share.ShareUtils;
import com.welreno.ydlcommon.view.CircleImageView;
import com.welreno.ydlcommon.view.TitleBar;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class ChatRoomFragment extends TFragment {

    public static final int STATUS_CONNECTING = 0;
    public static final int STATUS_CONNECTED = 1;
    public static final int STATUS_ERROR = 2;
    public static final int STATUS_HOST_LEFT = 3;
    private ChatRoomExtra chatRoomExtra;

    // @ 主持人头像
    private CircleImageView ivMasterHead;

    // @ 主持人姓名
    private TextView tvMasterName;

    // @ 房间在线人数
    private TextView tvOnlineCount;

    private TitleBar titleBar;

    // @ 左侧声音条
    private ImageView ivLeftMusic;

    // @ 右侧声音条
    private ImageView ivRightMusic;

    // @ 在线时间
    private TextView tvOnlineTime;

    // @ 聊天室连接状态 ———— 连接中
    private View llStatusConnecting;

    // @ 聊天室连接状态 ———— 已连接
    private View llStatusConnected;

    // @ 聊天室连接状态 ———— 出错
    private View llStatusError;

    // @ 错误提示
    private TextView tvErrorHint;

    /**
     * Elapsed seconds shown by the clock; updateView seeds it from the extra's openLong and each
     * timer tick adds one.
     */
    private long seconds;
    /**
     * Handle for the running clock subscription; it stays null until startTimer runs.
     */
    private Disposable subscribe;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.chat_room_fragment, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        findViews();
    }

    /**
     * ********************** 状态更新 *************************
     */
    // 连接状态
    public void setStatus(int status) {
        // Exactly one panel ends up visible for each known status. Error and host-left share the
        // error panel and differ only in hint text. Any other value is just logged, and the panels
        // stay as they were.
        switch (status) {
            case STATUS_CONNECTING: {
                llStatusConnected.setVisibility(View.GONE);
                llStatusConnecting.setVisibility(View.VISIBLE);
                llStatusError.setVisibility(View.GONE);
                break;
            }
            case STATUS_CONNECTED: {
                llStatusConnected.setVisibility(View.VISIBLE);
                llStatusConnecting.setVisibility(View.GONE);
                llStatusError.setVisibility(View.GONE);
                break;
            }
            case STATUS_ERROR: {
                llStatusConnected.setVisibility(View.GONE);
                llStatusConnecting.setVisibility(View.GONE);
                llStatusError.setVisibility(View.VISIBLE);
                tvErrorHint.setText("网络异常");
                break;
            }
            case STATUS_HOST_LEFT: {
                llStatusConnected.setVisibility(View.GONE);
                llStatusConnecting.setVisibility(View.GONE);
                llStatusError.setVisibility(View.VISIBLE);
                tvErrorHint.setText("主讲人暂时离线，请稍后");
                break;
            }
            default:
                LogUtil.i("error_status");
                break;
        }
    }

    /**
     * The extra is stored before updateOnlineNum runs, because that method adds the extra's
     * live_online_counter to the room's count. Calling this again resets the clock's base to
     * openLong.
     */
    public void updateView(final ChatRoomExtra chatRoomExtra, ChatRoomInfo roomInfo) {
        this.chatRoomExtra = chatRoomExtra;
        GlideApp.with(this)
                .load(chatRoomExtra.hostHead)
                .into(ivMasterHead);
        tvMasterName.setText(chatRoomExtra.hostName);
        titleBar.setTitle(chatRoomExtra.roomName);
        updateOnlineNum(roomInfo.getOnlineUserCount());
        seconds = chatRoomExtra.openLong;
    }

    public void startTimer() {
        // Interval ticks arrive on a background scheduler, so observeOn moves them to the main
        // thread before the TextView is touched. Each call starts a new subscription and
        // overwrites the handle, so only the last one is disposed later.
        subscribe = Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // For example, seconds going from 3724 to 3725 gives hh = 1, mm = 125 / 60
                        // = 2 and ss = 5, which displays as "01:02:05". The hours field is not
                        // capped, so it widens past 99.
                        seconds += 1L;
                        long hh = seconds / 3600;
                        long mm = seconds % 3600 / 60;
                        long ss = seconds % 60;
                        String time = String.format(Locale.getDefault(), "%02d:%02d:%02d", hh, mm, ss);
                        tvOnlineTime.setText(time);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
        // The animated sound-bar GIFs on both sides start together with the clock.
        GlideApp.with(this).asGif()
                .load(R.mipmap.zhibo_left)
                .into(ivLeftMusic);
        GlideApp.with(this).asGif()
                .load(R.mipmap.zhibo_right)
                .into(ivRightMusic);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // startTimer may never have run, which is why the handle is checked for null. Disposing
        // stops ticks from writing to a view that has been torn down.
        if (subscribe != null) {
            subscribe.dispose();
        }
    }

    /**
     * ********************** 私有方法 *************************
     */
    private void findViews() {
        ivMasterHead = (CircleImageView) findView(R.id.iv_master_head);
        tvMasterName = (TextView) findView(R.id.tv_master_name);
        tvOnlineCount = (TextView) findView(R.id.tv_online_count);

        titleBar = (TitleBar) findView(R.id.title_bar);
        titleBar.setOnLeftTextClick(new TitleBar.OnTitleBarTextClick() {
            @Override
            public void onClick(View view, boolean isFastDoubleClick) {
                getActivity().onBackPressed();
            }
        });
        titleBar.setOnRightTextClick(new TitleBar.OnTitleBarTextClick() {
            @Override
            public void onClick(View view, boolean isFastDoubleClick) {
                share();
            }
        });

        ivLeftMusic = (ImageView) findView(R.id.iv_left_music);
        ivRightMusic = (ImageView) findView(R.id.iv_right_music);
        tvOnlineTime = (TextView) findView(R.id.tv_online_time);

        llStatusConnected = findView(R.id.ll_status_connected);
        llStatusConnecting = findView(R.id.ll_status_connecting);
        llStatusError = findView(R.id.ll_status_error);
        tvErrorHint = (TextView) findView(R.id.tv_error_hint);

        // The cast assumes this fragment is hosted by ChatRoomActivity; any other host makes the
        // click fail.
        findView(R.id.btn_refresh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ChatRoomActivity) getActivity()).reconnect();
            }
        });
    }

    private void share() {
        ShareUtils.INSTANCE.share(getActivity(), chatRoomExtra.share.title, chatRoomExtra.share.shareUrl, chatRoomExtra.share.desc, chatRoomExtra.share.cover);
    }

    /**
     * The displayed total is the room's onlineNum plus the extra's live_online_counter. For
     * example, with 20 and 5 the view shows "25人". Before updateView has stored an extra, only
     * onlineNum is shown.
     */
    public void updateOnlineNum(int onlineNum) {
        int people = 0;
        if (chatRoomExtra != null) {
            people = chatRoomExtra.live_online_counter;
        }
        int count = people + onlineNum;
        tvOnlineCount.setText(count + "人");
    }
}
