/*
 * Runnable that holds one TrendsDetailActivity$2 instance and, each time run() is called, invokes
 * that instance's _lambda$run$0$TrendsDetailActivity$2 helper on the calling thread.
 */
package com.welreno.dynamic.trendsDetail;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TrendsDetailActivity$2$$Lambda$0 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final TrendsDetailActivity$2 arg$1;

    TrendsDetailActivity$2$$Lambda$0(TrendsDetailActivity$2 trendsDetailActivity$2) {
        this.arg$1 = trendsDetailActivity$2;
    }

    public void run() {
        // Empty Object and Class arrays describe to PatchProxy the parameter list of run(), which
        // takes no arguments.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7087, new Class[0], Void.TYPE).isSupported) {
            this.arg$1._lambda$run$0$TrendsDetailActivity$2();
        }
    }
}
