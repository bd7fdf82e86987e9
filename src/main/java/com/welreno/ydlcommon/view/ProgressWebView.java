/*
 * Adds a horizontal ProgressBar 3dp tall across the top of an X5 WebView, scaled 0..100 and handed
 * out through getProgressbar for callers to set, and lets a caller-set title override the page's
 * own.
 */
package com.welreno.ydlcommon.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.tencent.smtt.sdk.WebView;

/**
 * The X5 WebView with a thin loading bar along its top edge; the page's title is kept as it is told.
 */
public class ProgressWebView extends WebView {

    private final ProgressBar progressbar;
    private String title;

    public ProgressWebView(Context context) {
        this(context, null);
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressbar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressbar.setMax(100);
        progressbar.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (3 * getResources().getDisplayMetrics().density)));
        addView(progressbar);
    }

    public ProgressBar getProgressbar() {
        return progressbar;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String getTitle() {
        // Falls back to the WebView's own title until setTitle is called with a non-null value.
        return title != null ? title : super.getTitle();
    }
}
