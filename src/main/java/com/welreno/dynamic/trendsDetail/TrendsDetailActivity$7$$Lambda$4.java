/*
 * Long-click listener for a comment row that passes the row's holder, an int and the CommentBean
 * captured at construction to _lambda$convert$4$TrendsDetailActivity$7 and returns its boolean
 * result.
 */
package com.welreno.dynamic.trendsDetail;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.welreno.dynamic.model.CommentBean;
import com.welreno.ydlcommon.view.BaseViewHolder;

public final class TrendsDetailActivity$7$$Lambda$4 implements View.OnLongClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final TrendsDetailActivity$7 arg$1;
    private final BaseViewHolder arg$2;
    /**
     * The int is fixed at construction and is not re-read from the holder when the long click
     * happens.
     */
    private final int arg$3;
    private final CommentBean arg$4;

    TrendsDetailActivity$7$$Lambda$4(TrendsDetailActivity$7 trendsDetailActivity$7, BaseViewHolder baseViewHolder, int i, CommentBean commentBean) {
        this.arg$1 = trendsDetailActivity$7;
        this.arg$2 = baseViewHolder;
        this.arg$3 = i;
        this.arg$4 = commentBean;
    }

    public boolean onLongClick(View view) {
        // The returned boolean tells Android whether the long press was consumed; returning true
        // stops the view from also performing a click afterwards.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7099, new Class[]{View.class}, Boolean.TYPE);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : this.arg$1._lambda$convert$4$TrendsDetailActivity$7(this.arg$2, this.arg$3, this.arg$4, view);
    }
}
