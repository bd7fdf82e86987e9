/*
 * Click listener bound to one TrendsDetailActivity that forwards each click to the activity's
 * _lambda$sendComment$2$TrendsDetailActivity method, unless a patch in changeQuickRedirect takes
 * the call.
 */
package com.welreno.dynamic.trendsDetail;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TrendsDetailActivity$$Lambda$3 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The listener keeps this activity reachable for as long as the view holds the listener.
     */
    private final TrendsDetailActivity arg$1;

    TrendsDetailActivity$$Lambda$3(TrendsDetailActivity trendsDetailActivity) {
        this.arg$1 = trendsDetailActivity;
    }

    public void onClick(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7074, new Class[]{View.class}, Void.TYPE).isSupported) {
            this.arg$1._lambda$sendComment$2$TrendsDetailActivity(view);
        }
    }
}
