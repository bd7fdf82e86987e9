/*
 * Shows a chat's messages in a RecyclerView, each kind of message drawn by its own
 * MsgViewHolderBase subclass. The factory picks a holder class for each message, and
 * getItemViewType turns that class into a view type number. onCreateViewHolder makes a new holder
 * instance per row by reflection and pairs it with a row view in a RowHolder. Binding then hands
 * the row and its message to the holder's convert. setMessages replaces the whole list;
 * appendOrUpdate adds or refreshes one message.
 */
package com.netease.nim.uikit.session.module.list;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderFactory;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天消息列表：每种消息由注册的条目类显示
 */
public class MsgAdapter extends BaseMultiItemFetchLoadAdapter<IMMessage, MsgAdapter.RowHolder> {
    /**
     * Holder classes in the order they were first seen; a class's index is its view type. Entries
     * are only ever added, so a type number keeps meaning the same class for this adapter's
     * lifetime.
     */
    private final List<Class<? extends MsgViewHolderBase>> viewTypes = new ArrayList<>();

    public MsgAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        Class<? extends MsgViewHolderBase> holder = MsgViewHolderFactory.getViewHolderByType(getItem(position));
        // Example: the first text message gives MsgViewHolderText type 0, a later image gives
        // MsgViewHolderPicture type 1, and any further text message finds index 0 again.
        int type = viewTypes.indexOf(holder);
        if (type < 0) {
            viewTypes.add(holder);
            type = viewTypes.size() - 1;
        }
        return type;
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            // Each holder class needs a public constructor taking exactly a
            // BaseMultiItemFetchLoadAdapter; a class without one ends in the IllegalStateException
            // below. Each row gets its own holder instance, because a holder keeps state of its
            // row, such as its inflated content.
            MsgViewHolderBase holder = viewTypes.get(viewType).getConstructor(BaseMultiItemFetchLoadAdapter.class).newInstance(this);
            return new RowHolder(MsgViewHolderBase.createRow(parent), holder);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + viewTypes.get(viewType), e);
        }
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        holder.holder.convert(holder.itemView, getItem(position));
    }

    public void setMessages(List<IMMessage> messages) {
        // Whole-list replace: clearing first means the new list is shown as given, with no merge
        // against old messages.
        mData.clear();
        mData.addAll(messages);
        notifyDataSetChanged();
    }

    /** Adds a message of this chat once; a message already shown is refreshed instead. */
    public void appendOrUpdate(IMMessage message) {
        // Linear scan by isTheSame, so the cost grows with the number of loaded messages.
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).isTheSame(message)) {
                mData.set(i, message);
                notifyItemChanged(i);
                return;
            }
        }
        mData.add(message);
        notifyItemInserted(mData.size() - 1);
    }

    static class RowHolder extends RecyclerView.ViewHolder {
        final MsgViewHolderBase holder;

        RowHolder(View itemView, MsgViewHolderBase holder) {
            super(itemView);
            this.holder = holder;
        }
    }

    /** 消息条目的点击回调（聊天室列表 LiveMsgAdapter 持有） */
    public interface ViewHolderEventListener {
    }
}
