/*
 * Share-dialog callback that passes the int reported by YDLShareDialog to the activity's
 * _lambda$share$4$TrendsDetailActivity handler, the counterpart of the $$Lambda$4 callback, which
 * goes to _lambda$share$3$.
 */
package com.welreno.dynamic.trendsDetail;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.welreno.ydlcommon.dialog.YDLShareDialog;

public final class TrendsDetailActivity$$Lambda$5 implements YDLShareDialog.ICallBack {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final TrendsDetailActivity arg$1;

    TrendsDetailActivity$$Lambda$5(TrendsDetailActivity trendsDetailActivity) {
        this.arg$1 = trendsDetailActivity;
    }

    public void callBack(int i) {
        // Integer.TYPE in the Class array matches the primitive int parameter of callBack.
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 7076, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            this.arg$1._lambda$share$4$TrendsDetailActivity(i);
        }
    }
}
