/*
 * Shows popup windows and returns each one so callers can dismiss it later. The two showMoreItem
 * variants wrap a new MoreClickView in a window the size of the full display and center it in the
 * anchor's window; the second variant also attaches a phone-call callback first. showHomePop shows
 * a view supplied by the caller at match-parent size, dropped down from an anchor.
 */
package com.welreno.ydlcommon.tool;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.welreno.ydlcommon.view.MoreClickView;

public class PopUtils {
    public static PopupWindow showMoreItem(Context context, View v, int x, int y) {

        MoreClickView view = new MoreClickView(context);
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Width and height come from the default display, so the popup covers the whole screen.
        PopupWindow popupWindow = new PopupWindow(view, windowManager.getDefaultDisplay().getWidth(), windowManager.getDefaultDisplay().getHeight());
        // Gives the view a reference to the window that holds it, set before the window is shown.
        view.setPopupWindow(popupWindow);
        // Being non-focusable, allowing outside touches and having a non-null background lets a
        // tap outside the content dismiss the popup, while the window beneath keeps key focus.
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(true);
        BitmapDrawable bitmapDrawable = new BitmapDrawable();
        popupWindow.setBackgroundDrawable(bitmapDrawable);
        // Gravity.CENTER with zero offsets places the popup in the center of the window that holds
        // v.
        popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
        return popupWindow;
    }

    public static PopupWindow showMoreItem(Context context, View v, int x, int y, MoreClickView.CallPhoneCallBack callPhoneCallBack) {
        MoreClickView view = new MoreClickView(context);
        // The callback is attached before the popup is shown, so it is in place from the first
        // display.
        view.setCallPhoneCallBack(callPhoneCallBack);
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        PopupWindow popupWindow = new PopupWindow(view, windowManager.getDefaultDisplay().getWidth(), windowManager.getDefaultDisplay().getHeight());
        view.setPopupWindow(popupWindow);
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(true);
        BitmapDrawable bitmapDrawable = new BitmapDrawable();
        popupWindow.setBackgroundDrawable(bitmapDrawable);
        popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
        return popupWindow;
    }

    public static PopupWindow showHomePop(Context context, View v, View view) {
        // Here v is the popup content and view is the anchor, the reverse of how v is used in
        // showMoreItem.
        PopupWindow popupWindow = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(true);
        BitmapDrawable bitmapDrawable = new BitmapDrawable();
        popupWindow.setBackgroundDrawable(bitmapDrawable);
        // Drops down from the anchor's bottom-left corner with no offset.
        popupWindow.showAsDropDown(view, 0, 0);
        return popupWindow;
    }
}
