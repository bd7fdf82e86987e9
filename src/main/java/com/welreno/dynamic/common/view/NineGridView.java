/*
 * Turns an adapter's picture list into at most nine square image cells, three per row. setAdapter
 * rebuilds the children, sends each cell's click back to the adapter with its index, and asks the
 * static ImageLoader, which every grid shares, to load the thumbnail. setImageLoader must
 * therefore run first, or the cells stay blank. onMeasure gives each cell a third of the inner
 * width after two gaps, and onLayout puts cell i at column i % 3, row i / 3.
 */
package com.welreno.dynamic.common.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * Up to nine pictures in a grid of three columns; the last cell tells how many more there are.
 */
public class NineGridView extends ViewGroup {
    private static final int MAX = 9;
    private static ImageLoader imageLoader;
    private NineGridViewClickAdapter adapter;
    /**
     * This is 3dp in pixels, truncated: at density 2.75 it is 8.25, so 8.
     */
    private final int spacing;

    public interface ImageLoader {
        void onDisplayImage(Context context, ImageView imageView, String url);

        Bitmap getCacheImage(String url);
    }

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = (int) (3 * context.getResources().getDisplayMetrics().density);
    }

    public static void setImageLoader(ImageLoader loader) {
        imageLoader = loader;
    }

    public static ImageLoader getImageLoader() {
        return imageLoader;
    }

    public void setAdapter(NineGridViewClickAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        List<ImageInfo> infos = adapter.getImageInfo();
        int count = Math.min(infos.size(), MAX);
        for (int i = 0; i < count; i++) {
            final int index = i;
            NineGridViewWrapper cell = new NineGridViewWrapper(getContext());
            cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // index is a per-iteration copy for the lambda, and infos is the full list, so a tap
            // can reach pictures past the ninth.
            cell.setOnClickListener(v -> adapter.onImageItemClick(getContext(), NineGridView.this, index, infos));
            if (i == MAX - 1 && infos.size() > MAX) {
                // Only cell index 8 gets the badge; with 12 pictures it shows 3.
                cell.setMoreNum(infos.size() - MAX);
            }
            addView(cell);
            if (imageLoader != null) {
                imageLoader.onDisplayImage(getContext(), cell, infos.get(i).thumbnailUrl);
            }
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = getChildCount();
        // Example: width 300, no padding and spacing 6 give (300 - 12) / 3 = 96.
        int cell = (width - getPaddingLeft() - getPaddingRight() - 2 * spacing) / 3;
        // Rounds up: 5 cells give (5 + 2) / 3 = 2 rows, so the height is 2 * 96 + 6 = 198.
        int rows = (count + 2) / 3;
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY));
        }
        int height = rows == 0 ? 0 : rows * cell + (rows - 1) * spacing + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            // The cells are square, so the measured width serves for both offsets.
            int left = getPaddingLeft() + (i % 3) * (w + spacing);
            int top = getPaddingTop() + (i / 3) * (w + spacing);
            child.layout(left, top, left + w, top + w);
        }
    }
}
