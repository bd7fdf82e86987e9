package com.welreno.dynamic.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welreno.dynamic.R;

/**
 * Holder for the ad item in the recommended trend list. ButterKnife.bind fills the fields, so they
 * stay package-private and non-final, and each id must exist in the item layout.
 */
public class RecommendTrendAdViewHolder2 extends RecyclerView.ViewHolder {

    public RecommendTrendAdViewHolder2(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    //item_recommend_trend_user_head_iv
    @BindView(R.id.item_recommend_trend_user_head_iv)
    ImageView itemRecommendTrendUserHeadIv;
    //item_recommend_trend_user_name_tv
    @BindView(R.id.item_recommend_trend_user_name_tv)
    TextView itemRecommendTrendUserNameTv;
    //item_recommend_trend_user_gender_iv
    @BindView(R.id.item_recommend_trend_user_gender_iv)
    ImageView itemRecommendTrendUserGenderIv;
    //item_recommend_trend_time_tv
    @BindView(R.id.item_recommend_trend_time_tv)
    TextView itemRecommendTrendTimeTv;
    //item_recommend_trend_title_tv
    @BindView(R.id.item_recommend_trend_title_tv)
    TextView itemRecommendTrendTitleTv;
    //item_recommend_trend_content_tv
    @BindView(R.id.item_recommend_trend_content_tv)
    TextView itemRecommendTrendContentTv;

    //iv_ad_img
    @BindView(R.id.iv_ad_img)
    ImageView ivAdImg;

    //item_recommend_trend_readed_tv
    @BindView(R.id.item_recommend_trend_readed_tv)
    TextView itemRecommendTrendReadedTv;
}
