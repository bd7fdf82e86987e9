/*
 * Shows Android toasts with centered text by walking each toast's default view and setting center
 * gravity and padding on text views and linear layouts. showShortToast reuses one static short
 * toast and swaps its text when the message differs, while the other methods build a new toast on
 * every call.
 */
package com.netease.nim.uikit;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Toast 工具类，显示文字居中的 toast
 */
public class ToastUtil {

	/**
	 * Built from the application context rather than the caller's, since it is held statically
	 * across calls.
	 */
	protected static Toast toast = null;
	private static String oldMsg;
	private static long oneTime = 0;
	private static long twoTime = 0;

	public static void showShortToast(Context context, String text) {
		if (toast == null) {
			toast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
			centerText(toast.getView());
			toast.show();
			oneTime = System.currentTimeMillis();
		} else {
			twoTime = System.currentTimeMillis();
			if (text.equals(oldMsg)) {
				if ((twoTime - oneTime) > 0) {
					centerText(toast.getView());
					toast.show();
				}
			} else {
				oldMsg = text;
				toast.setText(text);
				centerText(toast.getView());
				toast.show();
			}
		}
		oneTime = twoTime;
	}

	public static void toastShort(Context context, String s) {
		// Filters out a null context and null or empty text; showShortToast would throw on null
		// text once the shared toast exists.
		if (null == context || TextUtils.isEmpty(s)) {
			return;
		}
		showShortToast(context, s);
	}

	private static View getView(Context context, Toast toast, String msg) {
		View view = toast.getView();
		TextView tv = new TextView(context);
		tv.setText(msg);
		LinearLayout ll = new LinearLayout(context);
		ll.setGravity(Gravity.CENTER);
		ll.setPadding(20,10,20,10);
		ll.addView(tv);
		return view;
	}

	/**
	 * No gravity is set, so the toast keeps the platform's default position and only its text is
	 * centered.
	 */
	public static void toastShortBottom(Context context, String s) {
		if (null == context) {
			return;
		}
		Toast		toast = Toast.makeText(context, s, Toast.LENGTH_SHORT);
		centerText(toast.getView());
		toast.show();
	}
	public static void toastLong(Context context, String s) {
		if (null == context) {
			return;
		}
		Toast toast = Toast.makeText(context, s, Toast.LENGTH_LONG);
		// Centered with zero offsets, so the toast appears in the middle of the screen.
		toast.setGravity(Gravity.CENTER, 0, 0);
		centerText(toast.getView());
		toast.show();
	}
	public static void toastImg(Context context, int resId) {
		Toast toast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		View view = toast.getView();
		//设置吐司显示的图片
		ImageView img = new ImageView(context);
		img.setImageResource(resId);
		LinearLayout ll = new LinearLayout(context);
		ll.addView(img);
		toast.setView(ll);
		toast.show();
	}

	/**
	 * A TextView gets center gravity and 20/10 px padding, and a LinearLayout gets center gravity
	 * before each of its children is visited. Other leaf views are left unchanged.
	 */
	static void centerText(View v) {
		if (v instanceof TextView) {
			TextView tv = (TextView) v;
			tv.setGravity(Gravity.CENTER);
			tv.setPadding(20,10,20,10);
		} else if (v instanceof ViewGroup) {
			ViewGroup grp = (ViewGroup) v;
			if (v instanceof LinearLayout) {
				((LinearLayout) v).setGravity(Gravity.CENTER);
			}
			int cnt = grp.getChildCount();
			for (int i = 0; i < cnt; i++) {
				centerText(grp.getChildAt(i));
			}
		}
	}

}
