/*
 * Click listener used when showing a comment's content, forwarding each click with its captured
 * CommentBean to _lambda$showCommentItemContent$9$TrendsDetailActivity$7; unlike $$Lambda$8 it
 * needs no holder.
 */
package com.welreno.dynamic.trendsDetail;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.welreno.dynamic.model.CommentBean;

public final class TrendsDetailActivity$7$$Lambda$9 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final TrendsDetailActivity$7 arg$1;
    /**
     * The comment is captured when the listener is created, so rebinding a row to another comment
     * requires setting a new listener.
     */
    private final CommentBean arg$2;

    TrendsDetailActivity$7$$Lambda$9(TrendsDetailActivity$7 trendsDetailActivity$7, CommentBean commentBean) {
        this.arg$1 = trendsDetailActivity$7;
        this.arg$2 = commentBean;
    }

    public void onClick(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7104, new Class[]{View.class}, Void.TYPE).isSupported) {
            this.arg$1._lambda$showCommentItemContent$9$TrendsDetailActivity$7(this.arg$2, view);
        }
    }
}
