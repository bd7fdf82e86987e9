/*
 * Stateless RxJava Consumer that prints the stack trace of each Throwable it receives, so it
 * serves as an error handler for a stream.
 */
package com.welreno.dynamic.trendsDetail;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.functions.Consumer;

public final class TrendsDetailActivity$$Lambda$1 implements Consumer {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A single shared instance is enough because nothing is captured, and callers must use it
     * since the constructor is private.
     */
    static final Consumer $instance = new TrendsDetailActivity$$Lambda$1();

    private TrendsDetailActivity$$Lambda$1() {
    }

    public void accept(Object obj) {
        if (!PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 7072, new Class[]{Object.class}, Void.TYPE).isSupported) {
            // The cast assumes the value is a Throwable.
            ThrowableExtension.printStackTrace((Throwable) obj);
        }
    }
}
