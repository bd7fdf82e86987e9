/*
 * Converts between px, dip/dp and sp using the display metrics from ResUtil.getResources(context).
 * dip uses density, and sp uses scaledDensity, which follows the user's font size setting. The
 * float methods round by adding 0.5 before the int cast, while dp2px truncates.
 */
package com.welreno.ydlcommon.utils;

import android.content.Context;
import android.util.TypedValue;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class DisplayUtils {
	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * px转dip
	 */
	public static int px2dip(Context context, float pxValue) {
		PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context, new Float(pxValue)}, null, changeQuickRedirect, true, 13286, new Class[]{Context.class, Float.TYPE}, Integer.TYPE);
		if (patchProxyResult.isSupported) {
			return ((Integer) patchProxyResult.result).intValue();
		}
		final float scale = ResUtil.getResources(context).getDisplayMetrics().density;
		// With density 2.75, 30 px gives 10.909 + 0.5 = 11.409, cast to 11. The 0.5 rounds
		// positive values to the nearest integer, but a negative value such as -27.5 + 0.5 = -27
		// is cut toward zero.
		return (int) (pxValue / scale + 0.5f);
	}

	/**
	 * dip转px
	 */
	public static int dip2px(Context context, float dipValue) {
		PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context, new Float(dipValue)}, null, changeQuickRedirect, true, 13287, new Class[]{Context.class, Float.TYPE}, Integer.TYPE);
		if (patchProxyResult.isSupported) {
			return ((Integer) patchProxyResult.result).intValue();
		}
		final float scale = ResUtil.getResources(context).getDisplayMetrics().density;
		return (int) (dipValue * scale + 0.5f);
	}

	/**
	 * px转sp
	 */
	public static int px2sp(Context context, float pxValue) {
		PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context, new Float(pxValue)}, null, changeQuickRedirect, true, 13288, new Class[]{Context.class, Float.TYPE}, Integer.TYPE);
		if (patchProxyResult.isSupported) {
			return ((Integer) patchProxyResult.result).intValue();
		}
		final float fontScale = ResUtil.getResources(context).getDisplayMetrics().scaledDensity;
		// scaledDensity grows when the user enlarges text, so the same px gives fewer sp.
		return (int) (pxValue / fontScale + 0.5f);
	}

	/**
	 * sp转px
	 */
	public static int sp2px(Context context, float spValue) {
		PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context, new Float(spValue)}, null, changeQuickRedirect, true, 13289, new Class[]{Context.class, Float.TYPE}, Integer.TYPE);
		if (patchProxyResult.isSupported) {
			return ((Integer) patchProxyResult.result).intValue();
		}
		final float fontScale = ResUtil.getResources(context).getDisplayMetrics().scaledDensity;
		return (int) (spValue * fontScale + 0.5f);
	}

	/**
	 * dp转px
	 */
	public static int dp2px(Context context, int dp) {
		PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context, new Integer(dp)}, null, changeQuickRedirect, true, 13290, new Class[]{Context.class, Integer.TYPE}, Integer.TYPE);
		if (patchProxyResult.isSupported) {
			return ((Integer) patchProxyResult.result).intValue();
		}
		// No 0.5 is added here. With density 2.75, dp 10 gives 27.5 truncated to 27, where
		// dip2px(context, 10) gives 28.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, ResUtil.getResources(context).getDisplayMetrics());
	}


}
