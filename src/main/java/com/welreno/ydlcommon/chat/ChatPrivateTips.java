/*
 * Custom FrameLayout that fills itself with the dialog_chat_tips layout when it is created,
 * whichever of the three standard constructors code or XML inflation calls.
 */
package com.welreno.ydlcommon.chat;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.welreno.ydlcommon.R;

public class ChatPrivateTips extends FrameLayout {

    public ChatPrivateTips(@NonNull Context context) {
        super(context);
        initView();
    }

    public ChatPrivateTips(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ChatPrivateTips(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView(){
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Passing this as the root attaches the inflated views as children of this view.
        View.inflate(getContext(), R.layout.dialog_chat_tips, this);
        // Sets MATCH_PARENT in both directions, but a parent that adds this view with its own
        // layout params replaces them.
        setLayoutParams(layoutParams);
    }
}
