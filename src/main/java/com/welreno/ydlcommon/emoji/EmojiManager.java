package com.welreno.ydlcommon.emoji;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * The emoji the pickers offer: standard Unicode emoji, drawn from the system font.
 */
public class EmojiManager {

    private static final String[] EMOJI = {
            "\uD83D\uDE00", "\uD83D\uDE02", "\uD83D\uDE0A", "\uD83D\uDE0D", "\uD83D\uDE18", "\uD83D\uDE1C",
            "\uD83D\uDE0E", "\uD83D\uDE0F", "\uD83D\uDE14", "\uD83D\uDE22", "\uD83D\uDE2D", "\uD83D\uDE21",
            "\uD83D\uDE31", "\uD83D\uDE34", "\uD83D\uDE37", "\uD83D\uDE44", "\uD83E\uDD14", "\uD83D\uDE4F",
            "\uD83D\uDC4D", "\uD83D\uDC4F", "\uD83D\uDCAA", "\u2764\uFE0F", "\uD83C\uDF39", "\uD83C\uDF89"};

    public static int getDisplayCount() {
        return EMOJI.length;
    }

    public static String getDisplayText(int index) {
        return index >= 0 && index < EMOJI.length ? EMOJI[index] : null;
    }

    public static Drawable getDisplayDrawable(Context context, int index) {
        String text = getDisplayText(index);
        return text == null ? null : new EmojiDrawable(text, context.getResources().getDisplayMetrics().density);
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
