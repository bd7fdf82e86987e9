/*
 * List adapter for IM messages that, besides holding the items, keeps a per-message float progress
 * and decides which rows show a timestamp. updateShowTimeItem walks a batch against an anchor, the
 * last message given a time. setShowTimeFlag does the per-message test and setShowTime records the
 * result in a set keyed by uuid. deleteItem removes a message and, when asked, hands its timestamp
 * to a neighbouring row through relocateShowTimeItemAfterDelete. Chat-room and notification
 * messages never get a time.
 */
package com.welreno.im.live.ex;

import android.content.Context;
import android.view.View;

import com.netease.nim.uikit.common.adapter.TAdapter;
import com.netease.nim.uikit.common.adapter.TAdapterDelegate;
import com.netease.nim.uikit.session.module.list.MsgAdapter;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 消息展示列表的Adapter
 */

public class LiveMsgAdapter extends TAdapter<IMMessage> {
    private String messageId;

    // 需要展示时间的消息
    private Set<String> timedItems = new HashSet<>();
    // 消息的进度
    private Map<String, Float> progresses = new HashMap<>();
    /**
     * Anchor reused by updateShowTimeItem when fromStart is false. It is replaced there only when
     * updateLast is true, but setShowTimeFlag on an equal-time match and the relocation after a
     * delete also change it.
     */
    private IMMessage lastShowTimeItem;

    public interface ViewHolderEventListener {
        void onMessageClick(IMMessage message);

        void onFailedBtnClick(IMMessage message);

        boolean onViewHolderLongClick(View clickView, View viewHolderView, IMMessage item);
    }


    private MsgAdapter.ViewHolderEventListener eventListener;

    public LiveMsgAdapter(Context context, List<IMMessage> data, TAdapterDelegate deletage) {
        super(context, data, deletage);


    }


    public void setEventListener(MsgAdapter.ViewHolderEventListener eventListener) {
        this.eventListener = eventListener;
    }

    public MsgAdapter.ViewHolderEventListener getEventListener() {
        return eventListener;
    }

    //删除消息item
    public void deleteItem(IMMessage messageItem, boolean notify) {
        if (messageItem == null) {
            return;
        }

        // Linear search by isTheSame; if nothing matches, index ends equal to getCount() and the
        // removal below is skipped.
        int index = 0;
        for (IMMessage item : getItems()) {
            if (item.isTheSame(messageItem)) {
                break;
            }
            index++;
        }

        if (index < getCount()) {
            getItems().remove(index);

            // 删除被依赖的项后，重新设置时间显示
            if (notify) {
                // Runs before notifyDataSetChanged so the moved time flag is in place when rows
                // rebind; with notify false the deleted message's uuid stays in timedItems.
                relocateShowTimeItemAfterDelete(messageItem, index);
            }

            notifyDataSetChanged();
        }
    }

    // 进度条管理
    public float getProgress(IMMessage message) {
        Float progress = progresses.get(message.getUuid());
        // A message with no recorded progress reports 0.
        return progress == null ? 0 : progress;
    }

    // 记录消息的进度
    public void putProgress(IMMessage message, float value) {
        progresses.put(message.getUuid(), value);
    }

    // 是否显示时间
    public boolean needShowTime(IMMessage message) {
        return timedItems.contains(message.getUuid());
    }

    // 列表项时间显示处理。
    public void updateShowTimeItem(List<IMMessage> items, boolean fromStart, boolean updateLast) {
        // With fromStart the anchor starts null, so the first message that can show a time always
        // does.
        IMMessage anchor = null; // 初始anchor
        if (!fromStart) {
            anchor = lastShowTimeItem;
        }

        for (IMMessage message : items) {
            // 非聊天室消息、非通知消息需要显示时间
            if (setShowTimeFlag(message, anchor)) {
                anchor = message;
            }
        }

        if (updateLast) {
            lastShowTimeItem = anchor;
        }
    }

    private boolean setShowTimeFlag(IMMessage message, IMMessage anchor) {
        boolean update = false;
        if (hideTimeAlways(message)) {
            setShowTime(message, false);
        } else {
            if (anchor == null) {
                setShowTime(message, true);
                update = true;
            } else {
                // 与上一条消息时间相同或间隔5分钟以上，显示时间
                if ((message.getTime() - anchor.getTime()) == 0) {
                    setShowTime(message, true);
                    lastShowTimeItem = message;
                    update = true;
                } else if ((message.getTime() - anchor.getTime()) < 5 * 60 * 1000) {
                    setShowTime(message, false);
                } else {
                    setShowTime(message, true);
                    update = true;
                }
            }
        }

        return update;
    }

    private void setShowTime(IMMessage message, boolean show) {
        if (show) {
            timedItems.add(message.getUuid());
        } else {
            timedItems.remove(message.getUuid());
        }
    }

    // 在消息删除后，重新分配时间显示
    private void relocateShowTimeItemAfterDelete(IMMessage messageItem, int deletedItemIndex) {
        if (!needShowTime(messageItem)) {
            return;
        }

        setShowTime(messageItem, false);

        if (getCount() > 0) {
            // 删除后还有消息，取被删除位置上的消息（若删除的是最后一条，则取前一条）
            IMMessage item;
            // Example: deleting index 4 of 5 items leaves 4, so deletedItemIndex equals getCount()
            // and the new last item at index 3 inherits the time.
            if (deletedItemIndex == getCount()) {
                item = getItem(deletedItemIndex - 1);
            } else {
                item = getItem(deletedItemIndex);
            }

            if (hideTimeAlways(item)) {
                setShowTime(item, false);
                if (lastShowTimeItem != null && lastShowTimeItem != null && lastShowTimeItem.isTheSame(messageItem)) {
                    lastShowTimeItem = null;
                    // Scans from the end for the newest row still marked timed and makes it the
                    // anchor; if none is found, the anchor stays null.
                    for (int i = getCount() - 1; i >= 0; i--) {
                        item = getItem(i);
                        if (needShowTime(item)) {
                            lastShowTimeItem = item;
                            break;
                        }
                    }
                }
            } else {
                setShowTime(item, true);
                // The inheriting row becomes the anchor only if there was none or the deleted
                // message was the anchor.
                if (lastShowTimeItem == null || (lastShowTimeItem != null && lastShowTimeItem.isTheSame(messageItem))) {
                    lastShowTimeItem = item;
                }
            }
        } else {
            lastShowTimeItem = null;
        }
    }

    // 消息在列表中是否隐藏消息时间
    private boolean hideTimeAlways(IMMessage message) {
        if (message.getSessionType() == SessionTypeEnum.ChatRoom) {
            return true;
        } else {
            switch (message.getMsgType()) {
                case notification:
                    return true;

            }
        }
        return false;
    }

    public void setUuid(String mUuid) {
        this.messageId = mUuid;
    }

    public String getUuid() {
        return messageId;
    }

}
