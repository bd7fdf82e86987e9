/*
 * Maps each message to the holder class that draws it. Text messages always get MsgViewHolderText,
 * tip messages the registered tip holder when there is one, and others the holder registered for
 * their attachment class, else MsgViewHolderUnknown. The map and tip holder are static, so
 * registrations hold for every adapter in the process.
 */
package com.netease.nim.uikit.session.viewholder;

import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息类型到条目类的对应
 */
public class MsgViewHolderFactory {
    private static final Map<Class<? extends MsgAttachment>, Class<? extends MsgViewHolderBase>> holders = new HashMap<>();
    private static Class<? extends MsgViewHolderBase> tipHolder;

    static {
        // Image attachments, and any subclass without its own entry, are shown as pictures.
        holders.put(ImageAttachment.class, MsgViewHolderPicture.class);
    }

    public static void register(Class<? extends MsgAttachment> attach, Class<? extends MsgViewHolderBase> viewHolder) {
        // A second registration for the same attachment class replaces the first.
        holders.put(attach, viewHolder);
    }

    public static void registerTipMsgViewHolder(Class<? extends MsgViewHolderBase> viewHolder) {
        tipHolder = viewHolder;
    }

    /** The holder of the message's attachment class or its nearest registered superclass. */
    public static Class<? extends MsgViewHolderBase> getViewHolderByType(IMMessage message) {
        // Checked before any attachment, so a text message never reaches the map.
        if (message.getMsgType() == MsgTypeEnum.text) {
            return MsgViewHolderText.class;
        }
        // With no tip holder registered, a tip message falls through to the attachment lookup and
        // may end as Unknown.
        if (message.getMsgType() == MsgTypeEnum.tip && tipHolder != null) {
            return tipHolder;
        }
        MsgAttachment attachment = message.getAttachment();
        if (attachment != null) {
            // Walks from the attachment's own class up through its superclasses, so the most
            // specific registered entry wins.
            for (Class<?> c = attachment.getClass(); c != null; c = c.getSuperclass()) {
                Class<? extends MsgViewHolderBase> holder = holders.get(c);
                if (holder != null) {
                    return holder;
                }
            }
        }
        return MsgViewHolderUnknown.class;
    }

    public static List<Class<? extends MsgViewHolderBase>> getAllViewHolders() {
        // The map's holders plus the fixed ones; a class registered for several attachments
        // appears more than once.
        List<Class<? extends MsgViewHolderBase>> list = new ArrayList<>(holders.values());
        list.add(MsgViewHolderText.class);
        list.add(MsgViewHolderUnknown.class);
        if (tipHolder != null) {
            list.add(tipHolder);
        }
        return list;
    }
}
