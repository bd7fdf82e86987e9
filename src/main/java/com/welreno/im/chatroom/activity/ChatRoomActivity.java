/*
 * Runs one live chat room screen. start sends video rooms to LiveRoomActivity and opens this
 * activity for any other live type. onCreate reads the ChatRoomExtra, registers the online-status
 * and kick-out observers, asks the NIM service to enter the room, and starts a push or pull helper
 * depending on isHost. Pause, resume, configuration, back and destroy events are passed to that
 * helper. When entering succeeds, the room info and member are saved and the header and message
 * fragments are filled; calls that need chatRoomFragment before then are retried every 50 ms on
 * the activity handler.
 */
package com.welreno.im.chatroom.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Toast;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.netease.nim.uikit.DeliveryListener;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.netease.nim.uikit.session.activity.ChatUI;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.welreno.common.tools.ToastUtil;
import com.welreno.im.R;
import com.welreno.im.chatroom.fragment.ChatRoomFragment;
import com.welreno.im.chatroom.fragment.ChatRoomMessageFragment;
import com.welreno.im.chatroom.helper.ChatRoomMemberCache;
import com.welreno.im.chatroom.helper.ILiveHelper;
import com.welreno.im.chatroom.helper.LivePullHelper;
import com.welreno.im.chatroom.helper.LivePushHelper;
import com.welreno.im.chatroom.model.ChatRoomExtra;
import com.welreno.im.live.activity.LiveRoomActivity;
import com.welreno.im.media.NEVideoView;
import com.welreno.im.router.ImIn;

public class ChatRoomActivity extends UI {

    /**
     * Intent key under which start stores the Parcelable ChatRoomExtra, and onCreate reads it back
     * with the same key.
     */
    public static final String EXTRA_CHAT_ROOM = "room_extra";
    /**
     * Static hook read by every PatchProxy.isSupport guard in this class. When a guard reports
     * true, the call goes to PatchProxy.accessDispatchVoid with that method's own number, and the
     * rest of the method body does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = ChatRoomActivity.class.getSimpleName();

    private ChatRoomExtra chatRoomExtra;
    /**
     * Reset to false just before the enter request and set to true at the end of onSuccess. The
     * UNLOGIN branch of onlineStatus reads the enter error code only when it is true.
     */
    private boolean hasEnterSuccess = false;

    /**
     * Room details from the enter result. It stays null until onSuccess and is assigned there
     * before either fragment is given it.
     */
    private ChatRoomInfo roomInfo;

    // 请求
    private AbortableFuture<EnterChatRoomResultData> enterRequest;

    // 消息列表
    private ChatRoomMessageFragment messageFragment;
    //顶部聊天室信息展示
    private ChatRoomFragment chatRoomFragment;
    // 主播 视频/音频 点播
    private ILiveHelper liveHelper;

    /**
     * Opens a room for the given extra. The media player is closed and onSendMsgListener is put
     * into the static DeliveryListener before the null check, so the listener is replaced on every
     * call. onDestroy clears it again. A null extra only shows a toast.
     */
    public static void start(Context context, ChatRoomExtra chatRoomExtra, ChatUI.P2PMoreListener onSendMsgListener) {
        if (PatchProxy.isSupport(new Object[]{context, chatRoomExtra, onSendMsgListener}, null, changeQuickRedirect, true, 7710, new Class[]{Context.class, com.welreno.im.chatroom.model.ChatRoomExtra.class, ChatUI.P2PMoreListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{context, chatRoomExtra, onSendMsgListener}, null, changeQuickRedirect, true, 7710, new Class[]{Context.class, com.welreno.im.chatroom.model.ChatRoomExtra.class, ChatUI.P2PMoreListener.class}, Void.TYPE);
            return;
        }

        ImIn.INSTANCE.closeMeidplayer();
        DeliveryListener.setL(onSendMsgListener);
        if(chatRoomExtra==null){
            ToastUtil.toastShort("参数错误，请刷新重试");
        }else if(chatRoomExtra.liveType.equals("video")){

            // When launched through start, video rooms never reach this activity; the room id,
            // pull URL and share data go to the audience screen instead.
            LiveRoomActivity.startAudience(context,chatRoomExtra.roomId,chatRoomExtra.httpPullUrl,true,chatRoomExtra.share);
        }else {
            Intent intent = new Intent();
            intent.setClass(context, ChatRoomActivity.class);
            intent.putExtra(EXTRA_CHAT_ROOM, chatRoomExtra);
            // With SINGLE_TOP, an instance already at the top of the task is reused rather than a
            // second one being stacked on it.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(intent);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7711, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7711, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_room_activity);
        // 解析参数
        chatRoomExtra = getIntent().getParcelableExtra(EXTRA_CHAT_ROOM);

        // 保持屏幕常亮，观察登录状态、被踢等
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The observers are registered before enterRoom, so the CONNECTING and LOGINING states of
        // the enter request can update the progress dialog that enterRoom opens.
        registerObservers(true);

        // 进入聊天室
        enterRoom();

        // The live helper starts right after the enter request is sent, without waiting for its
        // result. onPause, onResume, onConfigurationChanged, onBackPressed, onDestroy and
        // reconnect use liveHelper without a null check, so it has to be set here.
        initAndStartLive();
    }

    private void initAndStartLive() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7712, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7712, new Class[0], Void.TYPE);
            return;
        }

        // Hosts push their own stream through LivePushHelper. Audiences pull into the video_view
        // NEVideoView through LivePullHelper. The rest of the class uses either one only through
        // ILiveHelper.
        if (chatRoomExtra.isHost) {
            liveHelper = new LivePushHelper(this, chatRoomExtra);
        } else {
            NEVideoView videoView = findView(R.id.video_view);
            liveHelper = new LivePullHelper(this, chatRoomExtra, videoView);
        }
        liveHelper.initAndStart();
    }

    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7713, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7713, new Class[0], Void.TYPE);
            return;
        }

        super.onPause();
        liveHelper.onPause();
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7714, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7714, new Class[0], Void.TYPE);
            return;
        }

        super.onResume();
        liveHelper.onResume();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (PatchProxy.isSupport(new Object[]{newConfig}, this, changeQuickRedirect, false, 7715, new Class[]{Configuration.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{newConfig}, this, changeQuickRedirect, false, 7715, new Class[]{Configuration.class}, Void.TYPE);
            return;
        }

        super.onConfigurationChanged(newConfig);
        liveHelper.onConfigurationChanged();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7716, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7716, new Class[0], Void.TYPE);
            return;
        }

        // The helper is destroyed first, then the observers are removed. The static listener is
        // cleared before super.onDestroy, and the 50 ms retries still waiting for the fragments end.
        liveHelper.onDestroy();
        registerObservers(false);
        DeliveryListener.setL(null);
        getHandler().removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 7717, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 7717, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }

        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded only once initMessageFragment has found the fragment; any result
        // that comes in before the room is entered stops here.
        if (messageFragment != null) {
            messageFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7718, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7718, new Class[0], Void.TYPE);
            return;
        }

        // The message fragment gets the first chance, and a true return means it took the press.
        // Otherwise, including before the fragment is found, the helper decides what back does.
        // super.onBackPressed is never called, so back closes the activity only if the helper does
        // it.
        if (messageFragment == null || !messageFragment.onBackPressed()) {
            liveHelper.onBackPressed();
        }
    }

    // 进入直播聊天室
    private void enterRoom() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7719, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7719, new Class[0], Void.TYPE);
            return;
        }

        // 等待对话框
        DialogMaker.showProgressDialog(this, null, "", true, new DialogInterface.OnCancelListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onCancel(DialogInterface dialog) {
                if (PatchProxy.isSupport(new Object[]{dialog}, this, changeQuickRedirect, false, 7732, new Class[]{DialogInterface.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{dialog}, this, changeQuickRedirect, false, 7732, new Class[]{DialogInterface.class}, Void.TYPE);
                    return;
                }

                // enterRequest is null once onLoginDone has run, so a cancel after success or
                // failure neither aborts nor finishes.
                if (enterRequest != null) {
                    enterRequest.abort();
                    onLoginDone();
                    finish();
                }
            }
        }).setCanceledOnTouchOutside(false);
        // 发起登录
        hasEnterSuccess = false;
        EnterChatRoomData data = new EnterChatRoomData(chatRoomExtra.roomId);
        // The future is kept in enterRequest so the dialog's cancel listener can abort it. Each
        // callback below clears it by calling onLoginDone first.
        enterRequest = NIMClient.getService(ChatRoomService.class).enterChatRoomEx(data, 1);
        enterRequest.setCallback(new RequestCallback<EnterChatRoomResultData>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(EnterChatRoomResultData result) {
                if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, 7733, new Class[]{EnterChatRoomResultData.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{result}, this, changeQuickRedirect, false, 7733, new Class[]{EnterChatRoomResultData.class}, Void.TYPE);
                    return;
                }

                onLoginDone();
                // roomInfo is assigned before initChatRoomFragment and initMessageFragment pass it
                // on. The member is given this room's id before it is cached as the current user's
                // member.
                ChatRoomActivity.this.roomInfo = result.getRoomInfo();
                ChatRoomMember member = result.getMember();
                member.setRoomId(roomInfo.getRoomId());
                ChatRoomMemberCache.getInstance().saveMyMember(member);

                // Either fragment setup may only schedule a 50 ms retry, so hasEnterSuccess can
                // become true before the fragments are actually filled.
                ChatRoomActivity.this.initChatRoomFragment();
                ChatRoomActivity.this.initMessageFragment();
                ChatRoomActivity.this.hasEnterSuccess = true;
            }

            @Override
            public void onFailed(int code) {
                if (PatchProxy.isSupport(new Object[]{new Integer(code)}, this, changeQuickRedirect, false, 7734, new Class[]{Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{new Integer(code)}, this, changeQuickRedirect, false, 7734, new Class[]{Integer.TYPE}, Void.TYPE);
                    return;
                }

                LogUtil.ui("enter chat room failed, callback code=" + code);
                onLoginDone();
                // Code 404 and code 13003 each get their own message, as the toast texts say; any
                // other code is shown as a raw number. Every failure ends with finish.
                switch (code) {
                    case 404:
                        Toast.makeText(ChatRoomActivity.this, "聊天室不存在", Toast.LENGTH_SHORT).show();
                        break;
                    case 13003:
                        Toast.makeText(ChatRoomActivity.this, "你已被拉入黑名单，不能再进入", Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        Toast.makeText(ChatRoomActivity.this, "enter chat room failed, code=" + code, Toast.LENGTH_SHORT).show();
                        break;
                }
                finish();
            }

            @Override
            public void onException(Throwable exception) {
                if (PatchProxy.isSupport(new Object[]{exception}, this, changeQuickRedirect, false, 7735, new Class[]{Throwable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{exception}, this, changeQuickRedirect, false, 7735, new Class[]{Throwable.class}, Void.TYPE);
                    return;
                }

                // Ends the same way as onFailed: the dialog is closed, the exception message is
                // shown, and the activity finishes.
                onLoginDone();
                Toast.makeText(ChatRoomActivity.this, "enter chat room exception, e=" + exception.getMessage(), Toast.LENGTH_SHORT).show();
                finish();
            }
        });

    }

    // 注册监听
    private void registerObservers(boolean register) {
        if (PatchProxy.isSupport(new Object[]{new Byte(register ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 7720, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Byte(register ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 7720, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }

        // One boolean adds or removes both observers. onCreate passes true and onDestroy passes
        // false, which undoes exactly what was added.
        NIMClient.getService(ChatRoomServiceObserver.class).observeOnlineStatus(onlineStatus, register);

        NIMClient.getService(ChatRoomServiceObserver.class).observeKickOutEvent(kickOutObserver, register);
    }

    // 登录聊天室状态变化通知
    Observer<ChatRoomStatusChangeData> onlineStatus = new Observer<ChatRoomStatusChangeData>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onEvent(ChatRoomStatusChangeData statusChangeData) {
            if (PatchProxy.isSupport(new Object[]{statusChangeData}, this, changeQuickRedirect, false, 7736, new Class[]{ChatRoomStatusChangeData.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{statusChangeData}, this, changeQuickRedirect, false, 7736, new Class[]{ChatRoomStatusChangeData.class}, Void.TYPE);
                return;
            }

            // Status events for other rooms are ignored, so this room's changes are the only ones
            // handled and logged.
            if (statusChangeData.roomId.equals(chatRoomExtra.roomId)) {
                switch (statusChangeData.status) {
                    // CONNECTING and LOGINING change the text of the progress dialog opened in
                    // enterRoom.
                    case CONNECTING:
                        DialogMaker.updateLoadingMessage("连接中...");
                        break;
                    case LOGINING:
                        DialogMaker.updateLoadingMessage("登录中...");
                        break;
                    case NET_BROKEN:
                        Toast.makeText(ChatRoomActivity.this, R.string.net_broken, Toast.LENGTH_SHORT).show();
                        break;
                    case UNLOGIN:
                        // The SDK's enter error code is read only after a successful entry, and it
                        // is only logged; the activity is not finished here.
                        if (hasEnterSuccess) {
                            int enterErrorCode = NIMClient.getService(ChatRoomService.class).getEnterErrorCode(chatRoomExtra.roomId);
                            LogUtil.d(TAG, "chat room enter error code:" + enterErrorCode);
                        }

                        break;
                    default:
                        break;
                }

                LogUtil.i(TAG, "chat room online status changed to " + statusChangeData.status.name());
            }
        }
    };

    Observer<ChatRoomKickOutEvent> kickOutObserver = new Observer<ChatRoomKickOutEvent>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onEvent(ChatRoomKickOutEvent chatRoomKickOutEvent) {
            if (PatchProxy.isSupport(new Object[]{chatRoomKickOutEvent}, this, changeQuickRedirect, false, 7737, new Class[]{ChatRoomKickOutEvent.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{chatRoomKickOutEvent}, this, changeQuickRedirect, false, 7737, new Class[]{ChatRoomKickOutEvent.class}, Void.TYPE);
                return;
            }

            // Any kick-out event closes the screen without comparing room ids, unlike
            // onlineStatus. The reason is shown, then clearChatRoom drops the member cache and
            // finishes.
            Toast.makeText(ChatRoomActivity.this, "被踢出聊天室，原因:" + chatRoomKickOutEvent.getReason(), Toast.LENGTH_SHORT).show();
            clearChatRoom();
        }
    };

    /**
     * Asks the SDK to leave this room, then clears local state the same way a kick-out does.
     */
    public void logoutChatRoom() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7721, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7721, new Class[0], Void.TYPE);
            return;
        }

        NIMClient.getService(ChatRoomService.class).exitChatRoom(chatRoomExtra.roomId);
        clearChatRoom();
    }

    /**
     * Drops the cached members for this room id and finishes. It does not call exitChatRoom
     * itself, which is why logoutChatRoom calls that first.
     */
    public void clearChatRoom() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7722, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7722, new Class[0], Void.TYPE);
            return;
        }

        ChatRoomMemberCache.getInstance().clearRoomCache(chatRoomExtra.roomId);
        finish();
    }

    private void initChatRoomFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7723, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7723, new Class[0], Void.TYPE);
            return;
        }

        // The fragment is looked up in the layout by id. While it is not attached, the lookup is
        // posted again every 50 ms with no limit on attempts, until it is found or onDestroy
        // removes the pending callbacks.
        chatRoomFragment = (ChatRoomFragment) getSupportFragmentManager().findFragmentById(R.id.chat_rooms_fragment);
        if(chatRoomFragment != null) {
            chatRoomFragment.updateView(chatRoomExtra, roomInfo);
        }else {
            getHandler().postDelayed(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7738, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7738, new Class[0], Void.TYPE);
                        return;
                    }

                    initChatRoomFragment();
                }
            }, 50);
        }
    }

    private void initMessageFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7724, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7724, new Class[0], Void.TYPE);
            return;
        }

        messageFragment = (ChatRoomMessageFragment) getSupportFragmentManager().findFragmentById(R.id.my_chat_room_message_fragment);
        if(messageFragment != null) {
            // The message fragment gets roomInfo and the host flag once found. It uses the same
            // unlimited 50 ms retry as initChatRoomFragment.
            messageFragment.init(roomInfo, chatRoomExtra.isHost);
        }else {
            getHandler().postDelayed(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7739, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7739, new Class[0], Void.TYPE);
                        return;
                    }

                    initMessageFragment();
                }
            }, 50);
        }
    }

    private void onLoginDone() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7725, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7725, new Class[0], Void.TYPE);
            return;
        }

        // Clearing enterRequest makes any later dialog cancel do nothing. Success, failure,
        // exception and cancel all call this before anything else.
        enterRequest = null;
        DialogMaker.dismissProgressDialog();
    }

    public void startTimer() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7726, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7726, new Class[0], Void.TYPE);
            return;
        }

        // chatRoomFragment is set only once entering succeeds. Until then the call is retried
        // every 50 ms, while the activity lives.
        if (chatRoomFragment != null) {
            chatRoomFragment.startTimer();
        } else {
            // Inside the lambda, this is the activity, so the guard checks the class-level
            // changeQuickRedirect with the lambda's own number.
            getHandler().postDelayed(() -> {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7730, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7730, new Class[0], Void.TYPE);
                    return;
                }

                startTimer();
            }, 50);
        }

    }

    public void updateOnlineCount(int count) {
        if (PatchProxy.isSupport(new Object[]{new Integer(count)}, this, changeQuickRedirect, false, 7727, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(count)}, this, changeQuickRedirect, false, 7727, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }

        // Counts that arrive before the fragment exists are dropped, not retried like startTimer
        // and setStatus.
        if (chatRoomFragment != null) {
            chatRoomFragment.updateOnlineNum(count);
        }
    }

    public void reconnect() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7728, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7728, new Class[0], Void.TYPE);
            return;
        }

        // Passes straight to the push or pull helper chosen in initAndStartLive.
        liveHelper.reconnect();
    }

    public void setStatus(int status) {
        if (PatchProxy.isSupport(new Object[]{new Integer(status)}, this, changeQuickRedirect, false, 7729, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(status)}, this, changeQuickRedirect, false, 7729, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }

        // The meaning of the int is left to ChatRoomFragment.setStatus; this method only makes
        // sure it arrives once the fragment exists.
        if (chatRoomFragment != null) {
            chatRoomFragment.setStatus(status);
        }else {
            // The status captured here is the value reapplied on each retry, every 50 ms, until
            // chatRoomFragment is set or the activity is destroyed.
            getHandler().postDelayed(() -> {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7731, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 7731, new Class[0], Void.TYPE);
                    return;
                }

                setStatus(status);
            }, 50);
        }
    }
}
