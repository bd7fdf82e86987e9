package com.welreno.im;

import android.text.TextUtils;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.welreno.im.bean.MsgHome;
import com.welreno.ydlcommon.event.UpdateTabUnreadNumEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import de.greenrobot.event.EventBus;

/**
 * 消息页的会话列表和各会话的 IM 未读数
 */
public class MsgReceiveHelper {
    /** 有没有未读的 IM 消息（首页等处显示红点） */
    public static boolean isHasUnread = false;

    /** 消息页的会话列表（消息页与此处共用同一个对象） */
    public static final List<MsgHome> conversationList = new ArrayList<>();

    private static final Map<String, Integer> unreadNums = new HashMap<>();

    /** 收到新消息：重新查未读数并通知底部标签 */
    public static void onMessageReceived() {
        isHasUnread = true;
        reQueryUnreadNum(true);
    }

    public static int getUnNum(String toUid) {
        Integer n = toUid == null ? null : unreadNums.get(toUid);
        return n == null ? 0 : n;
    }

    public static void updateNum(String toUid, int num) {
        if (toUid != null) {
            unreadNums.put(toUid, num);
        }
        isHasUnread = total() > 0;
    }

    /** 从 IM 的最近会话里重新取各会话的未读数 */
    public static void reQueryUnreadNum(final boolean notify) {
        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
            @Override
            public void onResult(int code, List<RecentContact> result, Throwable exception) {
                if (result == null) {
                    return;
                }
                unreadNums.clear();
                for (RecentContact contact : result) {
                    unreadNums.put(contact.getContactId(), contact.getUnreadCount());
                }
                isHasUnread = total() > 0;
                if (notify) {
                    EventBus.getDefault().post(new UpdateTabUnreadNumEvent());
                }
            }
        });
    }

    /** 全部标记已读：清掉 IM 里每个会话的未读 */
    public static void markAllRead() {
        MsgService service = NIMClient.getService(MsgService.class);
        for (String uid : new ArrayList<>(unreadNums.keySet())) {
            if (!TextUtils.isEmpty(uid)) {
                service.clearUnreadCount(uid, com.netease.nimlib.sdk.msg.constant.SessionTypeEnum.P2P);
                service.clearUnreadCount(uid, com.netease.nimlib.sdk.msg.constant.SessionTypeEnum.Team);
            }
        }
        unreadNums.clear();
        isHasUnread = false;
    }

    private static int total() {
        int total = 0;
        for (Integer n : unreadNums.values()) {
            total += n;
        }
        return total;
    }
}
