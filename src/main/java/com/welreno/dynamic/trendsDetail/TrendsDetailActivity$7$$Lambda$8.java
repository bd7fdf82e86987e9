/*
 * Click listener used when showing a comment's content, forwarding each click with the captured
 * BaseViewHolder and CommentBean to _lambda$showCommentItemContent$8$TrendsDetailActivity$7.
 */
package com.welreno.dynamic.trendsDetail;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.welreno.dynamic.model.CommentBean;
import com.welreno.ydlcommon.view.BaseViewHolder;

public final class TrendsDetailActivity$7$$Lambda$8 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final TrendsDetailActivity$7 arg$1;
    private final BaseViewHolder arg$2;
    private final CommentBean arg$3;

    TrendsDetailActivity$7$$Lambda$8(TrendsDetailActivity$7 trendsDetailActivity$7, BaseViewHolder baseViewHolder, CommentBean commentBean) {
        this.arg$1 = trendsDetailActivity$7;
        this.arg$2 = baseViewHolder;
        this.arg$3 = commentBean;
    }

    public void onClick(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7103, new Class[]{View.class}, Void.TYPE).isSupported) {
            // The argument order here (holder, then comment) differs from the constructor's
            // storage names only in naming, and it must match the handler's signature.
            this.arg$1._lambda$showCommentItemContent$8$TrendsDetailActivity$7(this.arg$2, this.arg$3, view);
        }
    }
}
