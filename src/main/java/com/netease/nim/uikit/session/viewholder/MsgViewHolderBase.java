/*
 * Draws one chat row: time, the portrait on the sender's side, the bubble background, and the
 * failed or sending marks, while each subclass supplies and fills its own content layout. convert
 * is the only entry point; it stores the row, context and message in fields that findViewById and
 * isReceivedMessage read, so these work only after convert has run. Subclasses inflate their
 * content once through inflateContentView and fill it on every bind through bindContentView, which
 * runs last and may override the defaults through hideItemBg or hideHead.
 */
package com.netease.nim.uikit.session.viewholder;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * 消息条目基类：头像、气泡、发送状态由这里处理，内容由子类填充
 */
public abstract class MsgViewHolderBase {
    protected final BaseMultiItemFetchLoadAdapter adapter;
    protected Context context;
    protected View view;
    protected IMMessage message;

    /**
     * True once this instance has inflated its content into its row; one instance serves a single
     * row, so the content is inflated only once.
     */
    private boolean contentInflated;
    private FrameLayout contentContainer;

    public MsgViewHolderBase(BaseMultiItemFetchLoadAdapter adapter) {
        this.adapter = adapter;
    }

    /** 内容布局 */
    public abstract int getContentResId();

    /** 找到内容里的控件（只调用一次） */
    public abstract void inflateContentView();

    /** 把消息填进内容（每次显示调用） */
    public abstract void bindContentView();

    /** 点击内容 */
    public void onItemClick() {
    }

    /** 居中显示、不带头像的条目（提示类） */
    public boolean isMiddleItem() {
        return false;
    }

    public BaseMultiItemFetchLoadAdapter getAdapter() {
        return adapter;
    }

    protected boolean isReceivedMessage() {
        return message.getDirect() == MsgDirectionEnum.In;
    }

    /**
     * Looks in the row last passed to convert.
     */
    protected final <T extends View> T findViewById(int id) {
        return view.findViewById(id);
    }

    /** 去掉气泡背景 */
    protected void hideItemBg() {
        // Only has effect when called from bindContentView, which runs after convert has set the
        // background.
        contentContainer.setBackgroundResource(0);
    }

    /** 不显示头像 */
    protected void hideHead() {
        // Same order as hideItemBg: convert sets both portraits before bindContentView, so hiding
        // them there wins.
        findViewById(R.id.message_item_portrait_left).setVisibility(View.GONE);
        findViewById(R.id.message_item_portrait_right).setVisibility(View.GONE);
    }

    /** Binds one message into a row made by {@link #createRow}. */
    public final void convert(View row, IMMessage message) {
        this.view = row;
        this.context = row.getContext();
        this.message = message;
        contentContainer = row.findViewById(R.id.message_item_content);
        if (!contentInflated) {
            // Attaches the subclass layout inside the bubble; the find step runs right after, so
            // the subclass's view fields are set before the first bindContentView.
            LayoutInflater.from(context).inflate(getContentResId(), contentContainer, true);
            inflateContentView();
            contentInflated = true;
        }
        TextView time = row.findViewById(R.id.message_item_time);
        // message.getTime() is milliseconds; android DateFormat shows it as month-day hour:minute
        // in the device time zone.
        time.setText(DateFormat.format("MM-dd HH:mm", message.getTime()));
        boolean middle = isMiddleItem();
        boolean received = isReceivedMessage();
        // Three cases: a middle item shows neither portrait, centres and has no bubble; a received
        // message shows the left portrait, lines up at the start and uses the left bubble; a sent
        // one mirrors this on the right.
        findViewById(R.id.message_item_portrait_left).setVisibility(!middle && received ? View.VISIBLE : View.GONE);
        findViewById(R.id.message_item_portrait_right).setVisibility(!middle && !received ? View.VISIBLE : View.GONE);
        LinearLayout body = row.findViewById(R.id.message_item_body);
        body.setGravity(middle ? Gravity.CENTER_HORIZONTAL : received ? Gravity.START : Gravity.END);
        contentContainer.setBackgroundResource(middle ? 0 : received ? R.drawable.nim_message_item_left_bg : R.drawable.nim_message_item_right_bg);
        ImageView alert = findViewById(R.id.message_item_alert);
        // The alert and the progress only apply to sent messages: a failed one shows the alert,
        // one still sending shows the progress.
        alert.setVisibility(!received && message.getStatus() == MsgStatusEnum.fail ? View.VISIBLE : View.GONE);
        findViewById(R.id.message_item_progress).setVisibility(!received && message.getStatus() == MsgStatusEnum.sending ? View.VISIBLE : View.GONE);
        // Set again on each bind, so the click always reaches the holder bound to the current
        // message.
        contentContainer.setOnClickListener(v -> onItemClick());
        bindContentView();
    }

    public static View createRow(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.nim_message_item, parent, false);
    }
}
