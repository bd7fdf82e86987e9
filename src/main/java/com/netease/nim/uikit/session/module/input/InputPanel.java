/*
 * Runs the chat's input bar. The text box's content decides whether the send or the more button
 * shows, more toggles a panel of actions, and activity results are routed back to those actions.
 * Text goes out through the Container's proxy and is cleared only when the proxy returns true.
 * Actions are wired in list order, so each one's index, and with it its request code range, is its
 * position in the list.
 */
package com.netease.nim.uikit.session.module.input;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.session.actions.BaseAction;
import com.netease.nim.uikit.session.module.Container;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * 输入面板：文字输入、发送按钮、“更多”操作
 */
public class InputPanel {
    protected final Activity activity;
    protected final Container container;
    protected final View view;
    protected final List<BaseAction> actions;
    protected EditText messageEditText;
    protected View sendMessageButtonInInputBar;
    protected View moreFuntionButtonInInputBar;
    protected ViewGroup actionPanelLayout;

    public InputPanel(Activity activity, Container container, View view, List<BaseAction> actions, boolean isTextAudioSwitchShow) {
        this.activity = activity;
        this.container = container;
        this.view = view;
        // A null list becomes empty, so there are no action buttons and results route to nothing.
        this.actions = actions == null ? new ArrayList<>() : actions;
        messageEditText = view.findViewById(R.id.editTextMessage);
        sendMessageButtonInInputBar = view.findViewById(R.id.buttonSendMessage);
        moreFuntionButtonInInputBar = view.findViewById(R.id.buttonMoreFuntionInText);
        actionPanelLayout = view.findViewById(R.id.actionsLayout);
        sendMessageButtonInInputBar.setOnClickListener(v -> onTextMessageSendButtonPressed());
        // More toggles the action panel between shown and gone.
        moreFuntionButtonInInputBar.setOnClickListener(v ->
                actionPanelLayout.setVisibility(actionPanelLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        messageEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Rechecked after every edit, including the clear after a send.
                checkSendButtonEnable(messageEditText);
            }
        });
        messageEditText.setOnFocusChangeListener((v, hasFocus) -> checkSendButtonEnable(messageEditText));
        // Actions are wired before the first check, which hides send while the box is empty.
        initActions();
        checkSendButtonEnable(messageEditText);
    }

    private void initActions() {
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (int i = 0; i < actions.size(); i++) {
            BaseAction action = actions.get(i);
            // This index must match the one ownsRequestCode compares later in onActivityResult.
            action.setIndex(i);
            action.setContainer(container);
            // Inflated against the panel without being attached, so its layout params come from
            // the panel. addView then attaches it.
            View item = inflater.inflate(R.layout.nim_actions_item_layout, actionPanelLayout, false);
            ((ImageView) item.findViewById(R.id.imageView)).setImageResource(action.getIconResId());
            ((TextView) item.findViewById(R.id.textView)).setText(action.getTitleId());
            item.setOnClickListener(v -> action.onClick());
            actionPanelLayout.addView(item);
        }
    }

    /** 有文字时显示发送按钮，否则显示“更多” */
    public void checkSendButtonEnable(EditText editText) {
        // Whitespace-only text counts as empty, so spaces alone still show more.
        boolean hasText = !TextUtils.isEmpty(editText.getText().toString().trim());
        sendMessageButtonInInputBar.setVisibility(hasText ? View.VISIBLE : View.GONE);
        moreFuntionButtonInInputBar.setVisibility(hasText ? View.GONE : View.VISIBLE);
    }

    protected void onTextMessageSendButtonPressed() {
        String text = messageEditText.getText().toString();
        // Uses the same trim rule as the button check, but the sent text keeps its spaces.
        if (TextUtils.isEmpty(text.trim())) {
            return;
        }
        if (container.proxy.sendMessage(createTextMessage(text))) {
            // Clearing fires the watcher, which swaps back to the more button.
            messageEditText.setText("");
        }
    }

    public IMMessage createTextMessage(String text) {
        return MessageBuilder.createTextMessage(container.account, container.sessionType, text);
    }

    /** Hands a result to the action that asked for it. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (BaseAction action : actions) {
            if (action.ownsRequestCode(requestCode)) {
                // Only the low byte is passed on, so an action sees the code it chose. With index
                // 0 and code 1, 257 arrives as 1.
                action.onActivityResult(requestCode & 0xff, resultCode, data);
            }
        }
    }
}
