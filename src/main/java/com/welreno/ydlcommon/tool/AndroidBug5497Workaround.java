/*
 * Resizes the first child of an activity's content frame to the height left above the soft
 * keyboard. The private constructor hooks a global layout listener on that child. On each layout
 * pass the listener compares the visible frame's bottom with the last value it saw, and when that
 * changed it sets the child's layout height. assistActivity must run after the content view is
 * set, because the constructor reads the frame's first child.
 */
package com.welreno.ydlcommon.tool;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Makes a full-screen page shrink when the soft keyboard shows, which Android does not do on its
 * own for such pages.
 */
public class AndroidBug5497Workaround {

    public static void assistActivity(Activity activity) {
        new AndroidBug5497Workaround(activity);
    }

    private final View childOfContent;
    private final FrameLayout.LayoutParams frameLayoutParams;
    private int usableHeightPrevious;

    private AndroidBug5497Workaround(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        childOfContent = content.getChildAt(0);
        childOfContent.getViewTreeObserver().addOnGlobalLayoutListener(this::possiblyResizeChildOfContent);
        frameLayoutParams = (FrameLayout.LayoutParams) childOfContent.getLayoutParams();
    }

    private void possiblyResizeChildOfContent() {
        Rect r = new Rect();
        childOfContent.getWindowVisibleDisplayFrame(r);
        // The visible frame's bottom, in screen coordinates, is taken as the usable height above
        // the keyboard.
        int usableHeightNow = r.bottom;
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = childOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // A drop of more than a quarter of the root height counts as the keyboard showing. For
            // example, root 2000 and bottom 1200 give a difference of 800 > 500, so the height
            // becomes 1200. Bottom 1900 gives 100, so the height goes back to 2000.
            if (heightDifference > usableHeightSansKeyboard / 4) {
                frameLayoutParams.height = usableHeightSansKeyboard - heightDifference;
            } else {
                frameLayoutParams.height = usableHeightSansKeyboard;
            }
            childOfContent.requestLayout();
            // Remembering the bottom keeps the layout pass that requestLayout causes from resizing
            // again.
            usableHeightPrevious = usableHeightNow;
        }
    }
}
