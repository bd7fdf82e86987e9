/*
 * setTipList shows the first title at once and, for two or more entries, starts a main-thread loop
 * in which next advances index every 3000 ms and reposts itself. A new list or detaching from the
 * window removes the pending run.
 */
package com.welreno.dynamic.common.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.welreno.dynamic.model.TrendsListBean;

import java.util.List;

/**
 * A one-line ticker that shows the pinned posts' titles in turn.
 */
public class LooperTextView extends FrameLayout {
    private static final long INTERVAL = 3000;
    private final TextView textView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private List<TrendsListBean.ExtData> tipList;
    private int index;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // The loop ends here if the held list was emptied in the meantime.
            if (tipList == null || tipList.isEmpty()) {
                return;
            }
            // Wraps around the list: with three tips the index runs 0, 1, 2, 0.
            index = (index + 1) % tipList.size();
            textView.setText(tipList.get(index).getTitle());
            handler.postDelayed(this, INTERVAL);
        }
    };

    public LooperTextView(Context context) {
        this(context, null);
    }

    public LooperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textView = new TextView(context);
        textView.setSingleLine(true);
        addView(textView);
    }

    public void setTipList(List<TrendsListBean.ExtData> list) {
        // Dropping any pending run first keeps a second call from adding a second loop.
        handler.removeCallbacks(next);
        tipList = list;
        index = 0;
        if (list == null || list.isEmpty()) {
            textView.setText("");
            return;
        }
        textView.setText(list.get(0).getTitle());
        if (list.size() > 1) {
            handler.postDelayed(next, INTERVAL);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // After this the ticker stays stopped when reattached, until setTipList is called again.
        handler.removeCallbacks(next);
    }
}
