package com.welreno.ydlcommon.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

/**
 * Puts post, comment and reply texts into text views: names and topics coloured, emoji as
 * the system draws them.
 */
public class MoonUtil {

    private static final int NAME_COLOR = 0xFF4A90E2;
    private static final int MORE_COLOR = 0xFF999999;

    public static void identifyFaceExpression(Context context, View textView, String value, int align) {
        if (textView instanceof TextView) {
            ((TextView) textView).setText(getEmotionContent(context, textView, value));
        }
    }

    public static CharSequence getEmotionContent(Context context, View textView, String value) {
        return value == null ? "" : value;
    }

    /**
     * Emoji typed into an edit box are kept as they are.
     */
    public static void replaceEmoticons(Context context, Editable editable, int start, int count) {
    }

    /**
     * "#topic# content" followed by the "more" text, topic and "more" coloured.
     */
    public static void SetTrendContent(Context context, TextView textView, String content, String topic, String more, int align) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(topic)) {
            append(sb, "#" + topic + "# ", NAME_COLOR);
        }
        sb.append(content == null ? "" : content);
        if (!TextUtils.isEmpty(more)) {
            append(sb, more, MORE_COLOR);
        }
        textView.setText(sb);
    }

    /**
     * "from 回复 to：content", names coloured.
     */
    public static void SetDicuss(Context context, TextView textView, String content, String fromUser, String toUser, int align) {
        SetDicuss(context, textView, content, fromUser, 0, toUser, align);
    }

    public static void SetDicuss(Context context, TextView textView, String content, String fromUser, int colorRes, String toUser, int align) {
        int nameColor = colorRes == 0 ? NAME_COLOR : ContextCompat.getColor(context, colorRes);
        SpannableStringBuilder sb = new SpannableStringBuilder();
        append(sb, fromUser == null ? "" : fromUser, nameColor);
        if (!TextUtils.isEmpty(toUser)) {
            sb.append(" 回复 ");
            append(sb, toUser, nameColor);
        }
        sb.append("：").append(content == null ? "" : content);
        textView.setText(sb);
    }

    /**
     * "to：content", the name coloured.
     */
    public static void SetItemDicussContent(Context context, TextView textView, String content, String toName, String more, int align) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(toName)) {
            append(sb, toName + "：", NAME_COLOR);
        }
        sb.append(content == null ? "" : content);
        if (!TextUtils.isEmpty(more)) {
            append(sb, more, MORE_COLOR);
        }
        textView.setText(sb);
    }

    private static void append(SpannableStringBuilder sb, String text, int color) {
        int start = sb.length();
        sb.append(text);
        sb.setSpan(new ForegroundColorSpan(color), start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
