package com.welreno.ydlcommon.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.welreno.ydlcommon.R;

/**
 * A two-button prompt made by its Builder: optional title, message, and a positive (right) and
 * negative (left) button whose listeners get the dialog and BUTTON_POSITIVE / BUTTON_NEGATIVE.
 * A button without a listener dismisses the dialog.
 */
public class NormalDialog extends Dialog {

    public NormalDialog(Context context) {
        super(context, R.style.normaldialog_style);
    }

    public static class Builder {
        private final Context context;
        private final String gravity;
        private final boolean cancelable;
        private String title;
        private String message;
        private String positiveText;
        private String negativeText;
        private OnClickListener positiveListener;
        private OnClickListener negativeListener;

        public Builder(Context context) {
            this(context, "center", false);
        }

        /**
         * @param gravity    "left" aligns the message to the left; anything else centres it
         * @param cancelable whether a tap outside or the back key closes the dialog
         */
        public Builder(Context context, String gravity, boolean cancelable) {
            this.context = context;
            this.gravity = gravity;
            this.cancelable = cancelable;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(String text, OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public NormalDialog create() {
            final NormalDialog dialog = new NormalDialog(context);
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_common_layout, null);
            TextView titleView = layout.findViewById(R.id.title);
            TextView messageView = layout.findViewById(R.id.message);
            Button negative = layout.findViewById(R.id.cancel_btn);
            Button positive = layout.findViewById(R.id.confirm_btn);
            View line = layout.findViewById(R.id.view_vertical_line);
            if (TextUtils.isEmpty(title)) {
                titleView.setVisibility(View.GONE);
            } else {
                titleView.setText(title);
            }
            messageView.setText(message);
            if ("left".equals(gravity)) {
                messageView.setGravity(Gravity.START);
                ((android.widget.LinearLayout.LayoutParams) messageView.getLayoutParams()).gravity = Gravity.START;
            } else {
                messageView.setGravity(Gravity.CENTER);
            }
            bind(dialog, positive, positiveText, positiveListener, DialogInterface.BUTTON_POSITIVE);
            bind(dialog, negative, negativeText, negativeListener, DialogInterface.BUTTON_NEGATIVE);
            line.setVisibility(positiveText == null || negativeText == null ? View.GONE : View.VISIBLE);
            dialog.setContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
            return dialog;
        }

        private void bind(final NormalDialog dialog, Button button, String text, final OnClickListener listener, final int which) {
            if (text == null) {
                button.setVisibility(View.GONE);
                return;
            }
            button.setText(text);
            button.setVisibility(View.VISIBLE);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    } else {
                        dialog.dismiss();
                    }
                }
            });
        }
    }
}
