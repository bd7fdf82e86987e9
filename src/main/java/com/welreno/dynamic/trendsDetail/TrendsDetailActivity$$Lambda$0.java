/*
 * Adapts an RxJava Consumer onto one TrendsDetailActivity: each emitted value is cast to Long and
 * passed to the activity's _lambda$resetAdBannerTimer$0$TrendsDetailActivity method, unless a
 * patch held in changeQuickRedirect handles the call instead.
 */
package com.welreno.dynamic.trendsDetail;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.functions.Consumer;

public final class TrendsDetailActivity$$Lambda$0 implements Consumer {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final TrendsDetailActivity arg$1;

    TrendsDetailActivity$$Lambda$0(TrendsDetailActivity trendsDetailActivity) {
        this.arg$1 = trendsDetailActivity;
    }

    public void accept(Object obj) throws Exception {
        if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 7071, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // The cast throws ClassCastException if the stream emits anything other than a Long.
        this.arg$1._lambda$resetAdBannerTimer$0$TrendsDetailActivity((Long) obj);
    }
}
