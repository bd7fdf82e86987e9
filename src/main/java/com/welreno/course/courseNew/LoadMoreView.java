/*
 * Footer view for the cube load-more container: it inflates the library's default footer layout,
 * restyles its text to a small grey, and switches the text and visibility as the container reports
 * loading, waiting for a tap, or finished.
 */
package com.welreno.course.courseNew;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import in.srain.cube.R;
import in.srain.cube.views.loadmore.LoadMoreContainer;
import in.srain.cube.views.loadmore.LoadMoreUIHandler;

public class LoadMoreView extends RelativeLayout implements LoadMoreUIHandler {

    private TextView mTextView;

    /**
     * Each constructor chains to the three-argument one, so setupViews runs once whichever way the
     * view is created.
     */
    public LoadMoreView(Context context) {
        this(context, null);
    }

    public LoadMoreView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadMoreView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupViews();
    }

    private void setupViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.cube_views_load_more_default_footer, this);
        mTextView = (TextView) findViewById(R.id.cube_views_load_more_default_footer_text_view);
        mTextView.setTextColor(Color.parseColor("#909599"));
        mTextView.setTextSize(11);
    }

    @Override
    public void onLoading(LoadMoreContainer container) {
        setVisibility(View.VISIBLE);
        mTextView.setText(R.string.cube_views_load_more_loading);
    }

    @Override
    public void onLoadFinish(LoadMoreContainer container, boolean empty, boolean hasMore) {
        // With more pages left the footer is hidden, but as INVISIBLE rather than GONE it still
        // takes its space; with none left it stays visible and shows the empty text or the
        // end-of-list message.
        if (!hasMore) {
            setVisibility(View.VISIBLE);
            if (empty) {
                mTextView.setText(R.string.cube_views_load_more_loaded_empty);
            } else {
                mTextView.setText("没有更多咯～");
            }
        } else {
            setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onWaitToLoadMore(LoadMoreContainer container) {
        setVisibility(View.VISIBLE);
        mTextView.setText(R.string.cube_views_load_more_click_to_load_more);
    }
}
