/*
 * A RelativeLayout that measures itself square, using its measured width for both sides, so its
 * children are laid out in a width-by-width box whatever height the parent offers.
 */
package com.welreno.dynamic.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SquareRelativeLayout extends RelativeLayout{
    public static ChangeQuickRedirect changeQuickRedirect;

    public SquareRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }

    public SquareRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public SquareRelativeLayout(Context context) {
        super(context);

    }

    /**
     *
     * 测量View
     * @param widthMeasureSpec
     * @param heightMeasureSpec
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // When PatchProxy reports the call as supported, the patched measurement replaces this
        // body.
        if (PatchProxy.proxy(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 6450, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // getDefaultSize with a default of 0 takes the spec size for EXACTLY and AT_MOST, and 0
        // for UNSPECIFIED, so the width follows the parent's limit.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));

        int childWidthSize = getMeasuredWidth();

        // Both specs become EXACTLY the width. A 360 px width yields a 360x360 layout, and the
        // parent's height spec is ignored.
        heightMeasureSpec = widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY);

        // super measures the children with the square specs and sets the final measured size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
