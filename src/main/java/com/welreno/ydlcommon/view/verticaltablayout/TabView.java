/*
 * Shows one tab as centred text whose colour, background colour and typeface switch between the
 * selected and normal values of its TabTitle. setTitle stores a title and applies its text and
 * size, and both setTitle and setSelected end in refresh, which reads the current selection state,
 * so the styling is right whichever is called first. TabTitle is filled only through its Builder.
 */
package com.welreno.ydlcommon.view.verticaltablayout;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.TypedValue;
import android.view.Gravity;

/**
 * One tab of VerticalTabLayout: a text whose colour, background and typeface follow its
 * TabTitle and whether it is selected.
 */
public class TabView extends AppCompatTextView {

    /**
     * A default title, so refresh has values before setTitle is called.
     */
    private TabTitle title = new TabTitle.Builder().build();

    public TabView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // Padding is 8dp at the sides and 16dp above and below; at density 2 that is 16px and
        // 32px.
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad * 2, pad, pad * 2);
    }

    public TabView setTitle(TabTitle title) {
        // A null title keeps the current one, which is still applied again below.
        if (title != null) {
            this.title = title;
        }
        setText(this.title.content);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, this.title.textSize);
        refresh();
        return this;
    }

    public TabTitle getTitle() {
        return title;
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        refresh();
    }

    private void refresh() {
        // Field initializers run after the superclass constructor, so title is still null if
        // refresh is reached during it.
        if (title == null) {
            return;
        }
        boolean on = isSelected();
        setTextColor(on ? title.selectedColor : title.normalColor);
        Drawable bg = getBackground();
        // A background set from a drawable resource, as VerticalTabLayout does for TabAdapter
        // backgrounds, is kept; only no background or a plain colour is replaced.
        if (bg == null || bg instanceof ColorDrawable) {
            setBackgroundColor(on ? title.selectedBg : title.normalBg);
        }
        setTypeface(on ? title.selectedTypeface : title.normalTypeface);
    }

    /** An icon beside the title; the adapters here give none. */
    public static class TabIcon {
    }

    public static class TabTitle {
        private String content = "";
        private int selectedColor = 0xFF333333;
        private int normalColor = 0xFF666666;
        private int selectedBg = 0xFFFFFFFF;
        private int normalBg = 0xFFF7F7F7;
        private Typeface selectedTypeface = Typeface.DEFAULT_BOLD;
        private Typeface normalTypeface = Typeface.DEFAULT;
        private int textSize = 14;

        public static class Builder {
            /**
             * Every setter writes into this one instance and build returns it, so a setter called
             * after build changes the title already handed out.
             */
            private final TabTitle title = new TabTitle();

            public Builder setContent(String content) {
                title.content = content == null ? "" : content;
                return this;
            }

            public Builder setTextColor(int selected, int normal) {
                title.selectedColor = selected;
                title.normalColor = normal;
                return this;
            }

            public Builder setBgColor(int selected, int normal) {
                title.selectedBg = selected;
                title.normalBg = normal;
                return this;
            }

            public Builder setFontFamily(Typeface selected, Typeface normal) {
                title.selectedTypeface = selected;
                title.normalTypeface = normal;
                return this;
            }

            public Builder setTextSize(int sp) {
                title.textSize = sp;
                return this;
            }

            public TabTitle build() {
                return title;
            }
        }
    }
}
