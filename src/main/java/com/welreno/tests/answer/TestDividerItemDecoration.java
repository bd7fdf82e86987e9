/*
 * Draws divider drawables between RecyclerView rows or columns, using the theme's listDivider
 * unless setDrawable replaces it. getItemOffsets reserves the divider's intrinsic height
 * (vertical) or width (horizontal) after every item. onDraw paints dividers only for the child
 * indexes needDraw accepts, placing each one against the item's decorated edge shifted by its
 * translation. The drawing pass saves the canvas, clips it to the padding box when the list clips
 * to padding, and restores it afterwards.
 */
package com.welreno.tests.answer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TestDividerItemDecoration extends RecyclerView.ItemDecoration {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int HORIZONTAL = LinearLayoutManager.HORIZONTAL;
    public static final int VERTICAL = LinearLayoutManager.VERTICAL;

    /**
     * Single-attribute array, so obtainStyledAttributes returns the theme's listDivider at index
     * 0.
     */
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};
    /**
     * Scratch rectangle reused for every child in every draw pass, overwritten before each divider
     * is placed.
     */
    private final Rect mBounds = new Rect();
    private Drawable mDivider;
    private int mOrientation;


    /**
     * mDivider is null when the theme defines no listDivider, and the offset and draw methods read
     * it without a check, so setDrawable must supply one in that case.
     */
    public TestDividerItemDecoration(Context context, int orientation) {
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        mDivider = a.getDrawable(0);
        // The TypedArray goes back to the framework pool, so it must be recycled only after
        // getDrawable has read from it.
        a.recycle();
        setOrientation(orientation);
    }

    public void setOrientation(int orientation) {
        if (PatchProxy.proxy(new Object[]{new Integer(orientation)}, this, changeQuickRedirect, false, 10200, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Any value other than the two LinearLayoutManager constants is rejected here, because
        // onDraw and getItemOffsets treat every non-VERTICAL value as horizontal.
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException(
                    "Invalid orientation. It should be either HORIZONTAL or VERTICAL");
        }
        mOrientation = orientation;
    }

    public void setDrawable(@NonNull Drawable drawable) {
        if (PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 10201, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            return;
        }
        // The run-time check is what stops a null argument, since the @NonNull annotation does
        // not.
        if (drawable == null) {
            throw new IllegalArgumentException("Drawable cannot be null.");
        }
        mDivider = drawable;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (PatchProxy.proxy(new Object[]{c, parent, state}, this, changeQuickRedirect, false, 10202, new Class[]{Canvas.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
            return;
        }
        // Nothing is drawn until a layout manager is attached.
        if (parent.getLayoutManager() == null) {
            return;
        }
        if (mOrientation == VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }

    }

    @SuppressLint("NewApi")
    private void drawVertical(Canvas canvas, RecyclerView parent) {
        if (PatchProxy.proxy(new Object[]{canvas, parent}, this, changeQuickRedirect, false, 10203, new Class[]{Canvas.class, RecyclerView.class}, Void.TYPE).isSupported) {
            return;
        }
        canvas.save();
        final int left;
        final int right;
        // With clipToPadding, dividers span only the content width and the canvas is clipped to
        // the padded box so they never paint over padding; otherwise they span the full width
        // unclipped.
        if (parent.getClipToPadding()) {
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
            canvas.clipRect(left, parent.getPaddingTop(), right,
                    parent.getHeight() - parent.getPaddingBottom());
        } else {
            left = 0;
            right = parent.getWidth();
        }

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            if (!needDraw(childCount, i)) {
                continue;
            }

            final View child = parent.getChildAt(i);
            // The bounds include decorations and margins, so their bottom edge lies at the bottom
            // of the gap reserved by getItemOffsets.
            parent.getDecoratedBoundsWithMargins(child, mBounds);
            // Example: bounds bottom 200 and translationY 10.4, which rounds to 10, give bottom
            // 210; a 2px divider then spans 208 to 210 and moves with animated items.
            final int bottom = mBounds.bottom + Math.round(ViewCompat.getTranslationY(child));
            final int top = bottom - mDivider.getIntrinsicHeight();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(canvas);
        }

        canvas.restore();
    }

    /**
     * Skips the first child and the last two by on-screen child index, not adapter position: with
     * childCount 5 only i = 1 and 2 draw, and with 3 or fewer children nothing draws.
     */
    public boolean needDraw(int childCount, int i) {
        return 0 != i && i < childCount - 2;
    }

    @SuppressLint("NewApi")
    private void drawHorizontal(Canvas canvas, RecyclerView parent) {
        if (PatchProxy.proxy(new Object[]{canvas, parent}, this, changeQuickRedirect, false, 10204, new Class[]{Canvas.class, RecyclerView.class}, Void.TYPE).isSupported) {
            return;
        }
        canvas.save();
        final int top;
        final int bottom;
        if (parent.getClipToPadding()) {
            top = parent.getPaddingTop();
            bottom = parent.getHeight() - parent.getPaddingBottom();
            canvas.clipRect(parent.getPaddingLeft(), top,
                    parent.getWidth() - parent.getPaddingRight(), bottom);
        } else {
            top = 0;
            bottom = parent.getHeight();
        }

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            if (!needDraw(childCount, i)) {
                continue;
            }
            final View child = parent.getChildAt(i);
            // Here the bounds come from the layout manager, which onDraw has already checked is
            // not null.
            parent.getLayoutManager().getDecoratedBoundsWithMargins(child, mBounds);
            final int right = mBounds.right + Math.round(ViewCompat.getTranslationX(child));
            // Example: bounds right 300, translationX 0 and a 2px-wide divider give left 298 and
            // right 300.
            final int left = right - mDivider.getIntrinsicWidth();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(canvas);
        }
        canvas.restore();

    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {

        if (PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, 10205, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
            return;
        }
        // Space is reserved after every item, including those needDraw skips, so those items keep
        // an empty gap the size of the divider.
        if (mOrientation == VERTICAL) {
            outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
        }
    }
}
