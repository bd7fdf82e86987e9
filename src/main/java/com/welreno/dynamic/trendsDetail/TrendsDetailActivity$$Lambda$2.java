/*
 * Touch listener that passes each touch event and its view to the activity's
 * _lambda$initViews$1$TrendsDetailActivity method and returns that method's boolean, which tells
 * Android whether the event was consumed.
 */
package com.welreno.dynamic.trendsDetail;

import android.view.MotionEvent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class TrendsDetailActivity$$Lambda$2 implements View.OnTouchListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final TrendsDetailActivity arg$1;

    TrendsDetailActivity$$Lambda$2(TrendsDetailActivity trendsDetailActivity) {
        this.arg$1 = trendsDetailActivity;
    }

    public boolean onTouch(View view, MotionEvent motionEvent) {
        // When a patch supports this method, its boxed Boolean result is returned instead and the
        // activity method is never called.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view, motionEvent}, this, changeQuickRedirect, false, 7073, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : this.arg$1._lambda$initViews$1$TrendsDetailActivity(view, motionEvent);
    }
}
