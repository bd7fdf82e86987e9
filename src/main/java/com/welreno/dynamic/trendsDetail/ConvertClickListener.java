/*
 * Click listener that holds a TrendsDetailActivity$9 instance and forwards each click to that
 * object's _lambda$convert$0$TrendsDetailActivity$9 method.
 */
package com.welreno.dynamic.trendsDetail;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

final class ConvertClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final TrendsDetailActivity$9 owner;

    ConvertClickListener(TrendsDetailActivity$9 trendsDetailActivity$9) {
        this.owner = trendsDetailActivity$9;
    }

    @Override
    public void onClick(View view) {
        // A Robust patch registered on changeQuickRedirect can take over the click, in which case
        // the forward is skipped.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7110, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        this.owner._lambda$convert$0$TrendsDetailActivity$9(view);
    }
}
