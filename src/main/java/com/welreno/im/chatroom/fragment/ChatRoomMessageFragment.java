package com.welreno.im.chatroom.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.netease.nim.uikit.common.adapter.TAdapterDelegate;
import com.netease.nim.uikit.common.adapter.TViewHolder;
import com.netease.nim.uikit.common.fragment.TFragment;
import com.netease.nim.uikit.session.actions.BaseAction;
import com.netease.nim.uikit.session.module.Container;
import com.netease.nim.uikit.session.module.ModuleProxy;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.welreno.im.R;
import com.welreno.im.chatroom.module.ChatRoomInputPanel;
import com.welreno.im.live.ex.ChatRoomViewHolderTextLive;
import com.welreno.im.live.ex.LiveMsgAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天室消息列表和输入框：发出的消息加到列表里
 */
public class ChatRoomMessageFragment extends TFragment implements ModuleProxy {
    private View rootView;
    private ListView messageListView;
    private final List<IMMessage> items = new ArrayList<>();
    private LiveMsgAdapter adapter;
    private ChatRoomInputPanel inputPanel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.chat_room_message_fragment, container, false);
        messageListView = rootView.findViewById(R.id.messageListView);
        return rootView;
    }

    public void init(ChatRoomInfo roomInfo, boolean isHost) {
        Container container = new Container(getActivity(), roomInfo.getRoomId(), SessionTypeEnum.ChatRoom, this);
        adapter = new LiveMsgAdapter(getActivity(), items, new TAdapterDelegate() {
            @Override
            public int getViewTypeCount() {
                return 1;
            }

            @Override
            public Class<? extends TViewHolder> viewHolderAtPosition(int position) {
                return ChatRoomViewHolderTextLive.class;
            }

            @Override
            public boolean enabled(int position) {
                return false;
            }
        });
        messageListView.setAdapter(adapter);
        inputPanel = new ChatRoomInputPanel(getActivity(), container, rootView, new ArrayList<BaseAction>(), false, isHost);
    }

    @Override
    public boolean sendMessage(IMMessage msg) {
        items.add(msg);
        adapter.notifyDataSetChanged();
        messageListView.setSelection(items.size() - 1);
        NIMClient.getService(ChatRoomService.class).sendMessage((ChatRoomMessage) msg, false)
                .setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailed(int code) {
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onException(Throwable exception) {
                        adapter.notifyDataSetChanged();
                    }
                });
        return true;
    }

    /** The open action panel is closed first; otherwise the back press is not used here. */
    public boolean onBackPressed() {
        View actions = rootView == null ? null : rootView.findViewById(R.id.actionsLayout);
        if (actions != null && actions.getVisibility() == View.VISIBLE) {
            actions.setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (inputPanel != null) {
            inputPanel.onActivityResult(requestCode, resultCode, data);
        }
    }
}
