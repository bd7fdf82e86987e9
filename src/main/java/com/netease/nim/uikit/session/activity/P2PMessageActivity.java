/*
 * Chat screen for one session. It loads up to 100 stored messages into a MsgAdapter and then keeps
 * the list current from the SDK's receive and status observers, from MsgHelper notices and from
 * its own sends. Each incoming message is filtered by isMine against this session's id and type.
 * The activity is also the ModuleProxy through which InputPanel and actions send, and it registers
 * its observers in onCreate and removes them in onDestroy.
 */
package com.netease.nim.uikit.session.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.netease.nim.uikit.DeliveryListener;
import com.netease.nim.uikit.MsgHelper;
import com.netease.nim.uikit.MsgObservable;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.session.SessionCustomization;
import com.netease.nim.uikit.session.module.Container;
import com.netease.nim.uikit.session.module.ModuleProxy;
import com.netease.nim.uikit.session.module.input.InputPanel;
import com.netease.nim.uikit.session.module.list.MsgAdapter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

/**
 * 单聊界面：消息列表 + 输入面板
 */
public class P2PMessageActivity extends ChatUI implements ModuleProxy, MsgObservable.MsgObserver {
    private static final int MESSAGE_LIMIT = 100;

    protected String sessionId;
    protected SessionTypeEnum sessionType;
    protected SessionCustomization customization;
    protected MsgAdapter adapter;
    protected InputPanel inputPanel;
    private RecyclerView messageListView;

    /**
     * Batches can hold messages of any session, and only this chat's are added. The list scrolls
     * to the end after every batch.
     */
    private final Observer<List<IMMessage>> incomingMessageObserver = messages -> {
        for (IMMessage m : messages) {
            if (isMine(m)) {
                adapter.appendOrUpdate(m);
            }
        }
        scrollToBottom();
    };

    /**
     * Status updates of this chat's messages go to appendOrUpdate without scrolling.
     */
    private final Observer<IMMessage> messageStatusObserver = message -> {
        if (isMine(message)) {
            adapter.appendOrUpdate(message);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nim_message_activity);
        sessionId = getIntent().getStringExtra(NimUIKit.EXTRA_ACCOUNT);
        sessionType = (SessionTypeEnum) getIntent().getSerializableExtra(NimUIKit.EXTRA_TYPE);
        if (sessionType == null) {
            sessionType = SessionTypeEnum.P2P;
        }
        customization = NimUIKit.getCustomization();

        setToolBar(0);
        String name = getIntent().getStringExtra(NimUIKit.EXTRA_NAME);
        // The intent's name becomes the title only when DeliveryListener.getL() or its info is
        // null.
        if (!TextUtils.isEmpty(name) && (DeliveryListener.getL() == null || DeliveryListener.getL().getInfo() == null)) {
            tb.setTitle(name);
        }
        tb.setOnLeftTextClick((v, isLeft) -> onBackPressed());

        messageListView = findViewById(R.id.messageListView);
        messageListView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MsgAdapter(this);
        messageListView.setAdapter(adapter);

        // The activity itself is the proxy, so sends from InputPanel and from actions end in
        // sendMessage below.
        Container container = new Container(this, sessionId, sessionType, this);
        inputPanel = new InputPanel(this, container, findViewById(R.id.messageActivityBottomLayout),
                customization == null ? null : customization.actions, false);

        loadMessages();
        registerObservers(true);
        MsgHelper.registerMsgObserver(this);
    }

    protected void loadMessages() {
        // Replaces the whole list with up to MESSAGE_LIMIT messages from the local store. It runs
        // at start, on a flagged resume and on change notices.
        adapter.setMessages(NIMClient.getService(MsgService.class).queryMessageListBlock(sessionId, sessionType, MESSAGE_LIMIT));
        scrollToBottom();
    }

    /**
     * The same observer fields are passed for register and unregister, so onDestroy removes
     * exactly what onCreate added.
     */
    private void registerObservers(boolean register) {
        MsgServiceObserve service = NIMClient.getService(MsgServiceObserve.class);
        service.observeReceiveMessage(incomingMessageObserver, register);
        service.observeMsgStatus(messageStatusObserver, register);
    }

    private boolean isMine(IMMessage message) {
        // Both type and id must match, and TextUtils.equals treats two nulls as equal.
        return message.getSessionType() == sessionType && TextUtils.equals(message.getSessionId(), sessionId);
    }

    private void scrollToBottom() {
        // Skipped for an empty list, where the target position would be -1.
        if (adapter.getItemCount() > 0) {
            messageListView.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    @Override
    public boolean sendMessage(IMMessage msg) {
        // The message is shown at once, before the SDK reports its status. The method always
        // returns true, so InputPanel clears the text.
        NIMClient.getService(MsgService.class).sendMessage(msg, false);
        adapter.appendOrUpdate(msg);
        scrollToBottom();
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        NIMClient.getService(MsgService.class).setChattingAccount(sessionId, sessionType);
        // The flag is cleared before reloading, so only one resume reloads for each time it is
        // set.
        if (DeliveryListener.needLoadNewMsg) {
            DeliveryListener.needLoadNewMsg = false;
            loadMessages();
        }
    }

    @Override
    public void onPause() {
        NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        registerObservers(false);
        MsgHelper.unRegisterMsgObserver(this);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // InputPanel routes the result to the action whose index is in the request code, and the
        // customization then sees every result as well.
        inputPanel.onActivityResult(requestCode, resultCode, data);
        if (customization != null) {
            customization.onActivityResult(this, requestCode, resultCode, data);
        }
    }

    /** A message's content changed or it was revoked: show the session as it is now. */
    @Override
    public void notifiChenge(IMMessage message) {
        // A change reloads the whole list instead of patching one row.
        if (isMine(message)) {
            loadMessages();
        }
    }

    /** A message of this chat was sent from elsewhere in the app. */
    @Override
    public void onMsgSend(IMMessage message) {
        if (isMine(message)) {
            adapter.appendOrUpdate(message);
            scrollToBottom();
        }
    }
}
