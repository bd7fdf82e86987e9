package com.welreno.ydlcommon.emoji;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * The emoji the pickers offer: each is a bracketed tag in the text (such as [微笑]), shown as a
 * picture of a standard Unicode emoji drawn from the system font.
 */
public class EmojiManager {

    private static final String[][] EMOJI = {
            {"[微笑]", "\uD83D\uDE00"}, {"[笑哭]", "\uD83D\uDE02"}, {"[害羞]", "\uD83D\uDE0A"},
            {"[喜欢]", "\uD83D\uDE0D"}, {"[飞吻]", "\uD83D\uDE18"}, {"[调皮]", "\uD83D\uDE1C"},
            {"[酷]", "\uD83D\uDE0E"}, {"[得意]", "\uD83D\uDE0F"}, {"[失落]", "\uD83D\uDE14"},
            {"[流泪]", "\uD83D\uDE22"}, {"[大哭]", "\uD83D\uDE2D"}, {"[生气]", "\uD83D\uDE21"},
            {"[惊恐]", "\uD83D\uDE31"}, {"[睡觉]", "\uD83D\uDE34"}, {"[口罩]", "\uD83D\uDE37"},
            {"[白眼]", "\uD83D\uDE44"}, {"[思考]", "\uD83E\uDD14"}, {"[祈祷]", "\uD83D\uDE4F"},
            {"[赞]", "\uD83D\uDC4D"}, {"[鼓掌]", "\uD83D\uDC4F"}, {"[加油]", "\uD83D\uDCAA"},
            {"[爱心]", "\u2764\uFE0F"}, {"[玫瑰]", "\uD83C\uDF39"}, {"[庆祝]", "\uD83C\uDF89"}};

    public static int getDisplayCount() {
        return EMOJI.length;
    }

    public static String getDisplayText(int index) {
        return index >= 0 && index < EMOJI.length ? EMOJI[index][0] : null;
    }

    public static Drawable getDisplayDrawable(Context context, int index) {
        String text = getDisplayText(index);
        return text == null ? null : new EmojiDrawable(EMOJI[index][1], context.getResources().getDisplayMetrics().density);
    }

    /**
     * The picture of a tag, or null when the tag is no emoji of the pickers.
     */
    public static Drawable getDrawable(Context context, String text) {
        for (int i = 0; i < EMOJI.length; i++) {
            if (EMOJI[i][0].equals(text)) {
                return getDisplayDrawable(context, i);
            }
        }
        return null;
    }

    private static class EmojiDrawable extends Drawable {
        private final String text;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int size;

        EmojiDrawable(String text, float density) {
            this.text = text;
            this.size = (int) (28 * density);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(22 * density);
        }

        @Override
        protected void onBoundsChange(Rect bounds) {
            // The glyph fills the bounds as 22 of 28 does at the intrinsic size.
            paint.setTextSize(Math.min(bounds.width(), bounds.height()) * 22f / 28);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            float y = b.exactCenterY() - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(text, b.exactCenterX(), y, paint);
        }

        @Override
        public int getIntrinsicWidth() {
            return size;
        }

        @Override
        public int getIntrinsicHeight() {
            return size;
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
