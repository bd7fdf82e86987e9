/*
 * Like-state callback for one comment row: the activity reports an int code, and the row's
 * img_comment_zan icon is switched to the selected or plain drawable and then animated through the
 * activity's startAnimation.
 */
package com.welreno.dynamic.trendsDetail;

import android.widget.ImageView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.welreno.dynamic.R;
import com.welreno.ydlcommon.view.BaseViewHolder;

public class TrendsDetailActivity$7$2 implements TrendsDetailActivity.ItemLikeActionCallBack {
    public static ChangeQuickRedirect changeQuickRedirect;
    final TrendsDetailActivity$7 outer;
    /**
     * The callback updates whatever views this holder contains at the moment it fires.
     */
    final BaseViewHolder holder;

    TrendsDetailActivity$7$2(TrendsDetailActivity$7 trendsDetailActivity$7, BaseViewHolder baseViewHolder) {
        this.outer = trendsDetailActivity$7;
        this.holder = baseViewHolder;
    }

    public void callBack(int i) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 7106, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            // Code 1 selects reply_zan_sel and code 2 selects reply_zan; any other value leaves
            // the icon unchanged and plays no animation.
            switch (i) {
                case 1:
                    this.holder.setImageResource(R.id.img_comment_zan, R.drawable.reply_zan_sel);
                    // The drawable is set first so the animation plays on the new image, and both
                    // codes animate the same ImageView.
                    this.outer.this$0.startAnimation((ImageView) this.holder.getView(R.id.img_comment_zan));
                    return;
                case 2:
                    this.holder.setImageResource(R.id.img_comment_zan, R.drawable.reply_zan);
                    this.outer.this$0.startAnimation((ImageView) this.holder.getView(R.id.img_comment_zan));
                    return;
                default:
                    return;
            }
        }
    }
}
