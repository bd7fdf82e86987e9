/*
 * Footer view for a load-more container. It inflates its own layout once, then changes its text,
 * text colour and visibility as the container reports loading, finished or waiting through the
 * LoadMoreUIHandler callbacks. The setters only change stored fields, so new texts or colours
 * appear on the next callback, not immediately. setupViews fills the colour defaults from
 * resources and starts the view hidden.
 */
package com.welreno.phonecall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import in.srain.cube.views.loadmore.LoadMoreContainer;
import in.srain.cube.views.loadmore.LoadMoreUIHandler;

public class LoadMoreFooterView extends RelativeLayout implements LoadMoreUIHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    public LoadMoreFooterView(Context context) {
        super(context);
        setupViews();
    }

    /**
     * Both views are looked up in setupViews, so they are set once the constructor has returned.
     */
    TextView tv_content;
    ProgressBar circle_progress;
    int loadingcolor;
    int finishColor;
    int emptyColor;
    /**
     * Has no default, so onLoadFinish with isEmpty true shows null text until setEmptyText has
     * been called.
     */
    String emptyText;
    String loadingText = "正在加载...";
    String finishText = "没有更多了";

    public void setEmptyColor(int emptyColor) {
        this.emptyColor = emptyColor;
    }

    public void setEmptyText(String emptyText) {
        this.emptyText = emptyText;
    }

    public void setLoadingText(String loadingText) {
        this.loadingText = loadingText;
    }

    public void setFinishText(String finishText) {
        this.finishText = finishText;
    }

    public void setLoadingcolor(int loadingcolor) {
        this.loadingcolor = loadingcolor;
    }

    public void setFinishColor(int finishColor) {
        this.finishColor = finishColor;
    }

    /**
     * Called from the constructor, so the colour defaults are in place before any setter or
     * callback can change them.
     */
    private void setupViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9454, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 9454, new Class[0], Void.TYPE);
            return;
        }
        LayoutInflater.from(getContext()).inflate(R.layout.ui_load_more_footer, this);
        tv_content = (TextView) findViewById(R.id.tv_content);
        circle_progress = (ProgressBar) findViewById(R.id.circle_progress);
        loadingcolor = getContext().getResources().getColor(R.color.default_text_color);
        finishColor = getContext().getResources().getColor(R.color.default_text_color_hint);
        emptyColor = getContext().getResources().getColor(R.color.default_text_color_hint);
        // INVISIBLE keeps the footer's layout space while hiding it until the first callback makes
        // it visible.
        setVisibility(View.INVISIBLE);
    }

    public void onLoading(LoadMoreContainer container) {
        if (PatchProxy.isSupport(new Object[]{container}, this, changeQuickRedirect, false, 9455, new Class[]{LoadMoreContainer.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{container}, this, changeQuickRedirect, false, 9455, new Class[]{LoadMoreContainer.class}, Void.TYPE);
            return;
        }
        // Shows the loading text and colour but leaves the progress bar's visibility as earlier
        // callbacks left it.
        setVisibility(View.VISIBLE);
        tv_content.setText(loadingText);
        tv_content.setTextColor(loadingcolor);
    }

    public void onLoadFinish(LoadMoreContainer container, boolean isEmpty, boolean isLoading) {
        if (PatchProxy.isSupport(new Object[]{container, isEmpty ? (byte) 1 : (byte) 0, isLoading ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 9456, new Class[]{LoadMoreContainer.class, Boolean.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{container, new Byte(isEmpty ? (byte) 1 : (byte) 0), new Byte(isLoading ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 9456, new Class[]{LoadMoreContainer.class, Boolean.TYPE, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // While a load is still running, the progress bar is set visible but the whole footer is
        // hidden, so the bar only shows once a later callback makes the footer visible.
        if (isLoading) {
            circle_progress.setVisibility(View.VISIBLE);
            setVisibility(View.INVISIBLE);
        } else {
            setVisibility(View.VISIBLE);
            // Empty result: empty colour and text, with the progress bar left unchanged. Non-empty
            // result: finish colour and text, and the progress bar is hidden.
            if (isEmpty) {
                tv_content.setTextColor(emptyColor);
                tv_content.setText(emptyText);
            } else {
                tv_content.setTextColor(finishColor);
                tv_content.setText(finishText);
                circle_progress.setVisibility(View.INVISIBLE);
            }
        }
    }

    public void onWaitToLoadMore(LoadMoreContainer container) {
        if (PatchProxy.isSupport(new Object[]{container}, this, changeQuickRedirect, false, 9457, new Class[]{LoadMoreContainer.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{container}, this, changeQuickRedirect, false, 9457, new Class[]{LoadMoreContainer.class}, Void.TYPE);
            return;
        }
        // Shows the footer with blank text and keeps the colour and progress bar from the previous
        // state.
        setVisibility(View.VISIBLE);
        tv_content.setText("");
    }
}
