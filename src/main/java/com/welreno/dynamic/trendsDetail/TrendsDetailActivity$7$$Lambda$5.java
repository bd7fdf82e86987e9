/*
 * Click listener bound to one TrendsDetailActivity$7 instance and one CommentBean that forwards
 * each click to _lambda$convert$5$TrendsDetailActivity$7 with that comment.
 */
package com.welreno.dynamic.trendsDetail;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.welreno.dynamic.model.CommentBean;

public final class TrendsDetailActivity$7$$Lambda$5 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final TrendsDetailActivity$7 arg$1;
    /**
     * The comment is captured when the listener is created, so rebinding a row to another comment
     * requires setting a new listener.
     */
    private final CommentBean arg$2;

    TrendsDetailActivity$7$$Lambda$5(TrendsDetailActivity$7 trendsDetailActivity$7, CommentBean commentBean) {
        this.arg$1 = trendsDetailActivity$7;
        this.arg$2 = commentBean;
    }

    public void onClick(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7100, new Class[]{View.class}, Void.TYPE).isSupported) {
            this.arg$1._lambda$convert$5$TrendsDetailActivity$7(this.arg$2, view);
        }
    }
}
