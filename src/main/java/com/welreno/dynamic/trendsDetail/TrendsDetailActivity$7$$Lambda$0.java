/*
 * Click listener that carries one CommentBean and, on click, hands it with the view to a static
 * helper of TrendsDetailActivity$7, so unlike its sibling listeners it holds no adapter instance.
 */
package com.welreno.dynamic.trendsDetail;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.welreno.dynamic.model.CommentBean;

public final class TrendsDetailActivity$7$$Lambda$0 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This is the comment item the listener was built for, and it stays fixed for the listener's
     * lifetime.
     */
    private final CommentBean arg$1;

    TrendsDetailActivity$7$$Lambda$0(CommentBean commentBean) {
        this.arg$1 = commentBean;
    }

    public void onClick(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7095, new Class[]{View.class}, Void.TYPE).isSupported) {
            TrendsDetailActivity$7._lambda$convert$0$TrendsDetailActivity$7(this.arg$1, view);
        }
    }
}
