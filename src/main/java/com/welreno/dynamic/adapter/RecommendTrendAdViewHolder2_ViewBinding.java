package com.welreno.dynamic.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.welreno.dynamic.R;

/**
 * View binding for RecommendTrendAdViewHolder2. Every id is required, so a layout that lacks one
 * fails here at construction.
 */
public class RecommendTrendAdViewHolder2_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;
    private RecommendTrendAdViewHolder2 target;

    @UiThread
    public RecommendTrendAdViewHolder2_ViewBinding(RecommendTrendAdViewHolder2 target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the view is missing or has another type. The string
        // names the field in that error.
        target.itemRecommendTrendUserHeadIv = Utils.findRequiredViewAsType(source, R.id.item_recommend_trend_user_head_iv, "field 'itemRecommendTrendUserHeadIv'", ImageView.class);
        target.itemRecommendTrendUserNameTv = Utils.findRequiredViewAsType(source, R.id.item_recommend_trend_user_name_tv, "field 'itemRecommendTrendUserNameTv'", TextView.class);
        target.itemRecommendTrendUserGenderIv = Utils.findRequiredViewAsType(source, R.id.item_recommend_trend_user_gender_iv, "field 'itemRecommendTrendUserGenderIv'", ImageView.class);
        target.itemRecommendTrendTimeTv = Utils.findRequiredViewAsType(source, R.id.item_recommend_trend_time_tv, "field 'itemRecommendTrendTimeTv'", TextView.class);
        target.itemRecommendTrendTitleTv = Utils.findRequiredViewAsType(source, R.id.item_recommend_trend_title_tv, "field 'itemRecommendTrendTitleTv'", TextView.class);
        target.itemRecommendTrendContentTv = Utils.findRequiredViewAsType(source, R.id.item_recommend_trend_content_tv, "field 'itemRecommendTrendContentTv'", TextView.class);
        target.ivAdImg = Utils.findRequiredViewAsType(source, R.id.iv_ad_img, "field 'ivAdImg'", ImageView.class);
        target.itemRecommendTrendReadedTv = Utils.findRequiredViewAsType(source, R.id.item_recommend_trend_readed_tv, "field 'itemRecommendTrendReadedTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6180, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        RecommendTrendAdViewHolder2 target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first, so any repeat call fails at the check above.
        this.target = null;

        // The views are nulled so the holder keeps no reference to them after unbind.
        target.itemRecommendTrendUserHeadIv = null;
        target.itemRecommendTrendUserNameTv = null;
        target.itemRecommendTrendUserGenderIv = null;
        target.itemRecommendTrendTimeTv = null;
        target.itemRecommendTrendTitleTv = null;
        target.itemRecommendTrendContentTv = null;
        target.ivAdImg = null;
        target.itemRecommendTrendReadedTv = null;
    }
}
