/*
 * Click listener that forwards each click to _lambda$convert$6$TrendsDetailActivity$7 along with
 * the CommentBean and the BaseViewHolder captured at creation, so the handler can both read the
 * comment and update views in that row.
 */
package com.welreno.dynamic.trendsDetail;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.welreno.dynamic.model.CommentBean;
import com.welreno.ydlcommon.view.BaseViewHolder;

public final class TrendsDetailActivity$7$$Lambda$6 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final TrendsDetailActivity$7 arg$1;
    private final CommentBean arg$2;
    /**
     * The holder is kept so the handler can reach the row's views, and it refers to whatever item
     * the holder shows when the click happens.
     */
    private final BaseViewHolder arg$3;

    TrendsDetailActivity$7$$Lambda$6(TrendsDetailActivity$7 trendsDetailActivity$7, CommentBean commentBean, BaseViewHolder baseViewHolder) {
        this.arg$1 = trendsDetailActivity$7;
        this.arg$2 = commentBean;
        this.arg$3 = baseViewHolder;
    }

    public void onClick(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7101, new Class[]{View.class}, Void.TYPE).isSupported) {
            this.arg$1._lambda$convert$6$TrendsDetailActivity$7(this.arg$2, this.arg$3, view);
        }
    }
}
