/*
 * show builds a seven-column GridView on first use; each call then sets a fresh EmojiAdapter for
 * page 0, replaces the click listener and makes the panel visible. Taps map to emoji text through
 * EmojiManager.
 */
package com.welreno.dynamic.common.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.welreno.ydlcommon.emoji.EmojiManager;

/**
 * The emoji panel under an input: one page of emoji from EmojiAdapter; the last cell deletes.
 */
public class EmoticonPickerView extends LinearLayout {
    private GridView grid;

    public EmoticonPickerView(Context context) {
        this(context, null);
    }

    public EmoticonPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void show(final IEmoticonSelectedListener listener) {
        if (grid == null) {
            grid = new GridView(getContext());
            grid.setNumColumns(7);
            addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        grid.setAdapter(new EmojiAdapter(getContext(), 0));
        grid.setOnItemClickListener((parent, view, position, id) -> {
            if (listener == null) {
                return;
            }
            int index = (int) id;
            // Position 27 is the 28th cell, the end of the fourth seven-column row. A tap there,
            // or on an id equal to the display count, reports "/DEL" instead of an emoji.
            if (position == 27 || index == EmojiManager.getDisplayCount()) {
                listener.onEmojiSelected("/DEL");
            } else {
                listener.onEmojiSelected(EmojiManager.getDisplayText(index));
            }
        });
        setVisibility(VISIBLE);
    }
}
