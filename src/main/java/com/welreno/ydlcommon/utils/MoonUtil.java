package com.welreno.ydlcommon.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import com.welreno.ydlcommon.emoji.EmojiManager;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Puts post, comment and reply texts into text views: names and topics coloured, each known
 * emoji tag (such as [微笑]) shown as its picture.
 */
public class MoonUtil {

    private static final Pattern TAG = Pattern.compile("\\[[^\\[\\]]+\\]");

    private static final int NAME_COLOR = 0xFF4A90E2;
    private static final int MORE_COLOR = 0xFF999999;

    public static void identifyFaceExpression(Context context, View textView, String value, int align) {
        if (textView instanceof TextView) {
            ((TextView) textView).setText(emoticons(context, textView, value == null ? "" : value, align));
        }
    }

    public static CharSequence getEmotionContent(Context context, View textView, String value) {
        return value == null ? "" : emoticons(context, textView, value, ImageSpan.ALIGN_BOTTOM);
    }

    /**
     * Shows the tags that the change from start over count chars touches as pictures; a picture
     * whose tag the change broke goes back to its text.
     */
    public static void replaceEmoticons(Context context, Editable editable, int start, int count) {
        for (ImageSpan span : editable.getSpans(start, start + count, ImageSpan.class)) {
            editable.removeSpan(span);
        }
        Matcher m = TAG.matcher(editable);
        while (m.find()) {
            if (m.end() >= start && m.start() <= start + count) {
                emoticon(context, editable, m.start(), m.end(), 0, ImageSpan.ALIGN_BOTTOM);
            }
        }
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
        textView.setText(emoticons(context, textView, sb, align));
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
        textView.setText(emoticons(context, textView, sb, align));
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
        textView.setText(emoticons(context, textView, sb, align));
    }

    /**
     * The text with each known tag shown as its picture, a little larger than the view's text.
     */
    private static CharSequence emoticons(Context context, View textView, CharSequence text, int align) {
        SpannableStringBuilder sb = text instanceof SpannableStringBuilder ? (SpannableStringBuilder) text : new SpannableStringBuilder(text);
        int size = textView instanceof TextView ? (int) (((TextView) textView).getTextSize() * 1.3f) : 0;
        Matcher m = TAG.matcher(sb);
        while (m.find()) {
            emoticon(context, sb, m.start(), m.end(), size, align);
        }
        return sb;
    }

    /**
     * An ImageSpan of the tag's picture over start to end (size 0: the picture's own size);
     * text that is no known tag stays as it is.
     */
    private static void emoticon(Context context, Spannable text, int start, int end, int size, int align) {
        Drawable drawable = EmojiManager.getDrawable(context, text.subSequence(start, end).toString());
        if (drawable != null) {
            drawable.setBounds(0, 0, size > 0 ? size : drawable.getIntrinsicWidth(), size > 0 ? size : drawable.getIntrinsicHeight());
            text.setSpan(new ImageSpan(drawable, align), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    private static void append(SpannableStringBuilder sb, String text, int color) {
        int start = sb.length();
        sb.append(text);
        sb.setSpan(new ForegroundColorSpan(color), start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
