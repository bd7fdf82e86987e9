/*
 * Click handler for the comment list's load-more entry. When the activity still reports more
 * comments, it advances the page, records the id of the last loaded comment as lastId and calls
 * fetchTrendsDetailsInfo; otherwise it makes the load-more text view unclickable and fetches
 * nothing.
 */
package com.welreno.dynamic.trendsDetail;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.welreno.dynamic.R;
import com.welreno.dynamic.model.CommentBean;
import com.welreno.ydlcommon.view.BaseViewHolder;

public class TrendsDetailActivity$7$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final TrendsDetailActivity$7 outer;
    final BaseViewHolder holder;

    TrendsDetailActivity$7$1(TrendsDetailActivity$7 trendsDetailActivity$7, BaseViewHolder baseViewHolder) {
        this.outer = trendsDetailActivity$7;
        this.holder = baseViewHolder;
    }

    public void onClick(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7105, new Class[]{View.class}, Void.TYPE).isSupported) {
            // Both the hasMore field and isHasMore() must be true to load; if either is false, the
            // branch below disables the view and returns.
            if (!this.outer.this$0.hasMore || !this.outer.this$0.isHasMore()) {
                this.holder.setClickable(R.id.item_trend_load_more_tv, false);
                return;
            }
            // page and lastId are both set before fetchTrendsDetailsInfo runs, so the fetch sees
            // the updated values if it reads these fields.
            this.outer.this$0.page++;
            // With 20 comments loaded, the item at index 19 supplies lastId; if the list is empty,
            // size() - 1 is -1 and get throws, so this path needs at least one loaded comment.
            this.outer.this$0.lastId = ((CommentBean) this.outer.this$0.commentListAdapter.getDatas().get(this.outer.this$0.commentListAdapter.getDatas().size() - 1)).getId();
            this.outer.this$0.fetchTrendsDetailsInfo();
        }
    }
}
