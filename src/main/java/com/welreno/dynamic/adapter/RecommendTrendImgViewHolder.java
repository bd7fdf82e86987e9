/*
 * Holds a single ImageView looked up once under trend_img1, exposed publicly so the adapter loads
 * pictures into it on each bind.
 */
package com.welreno.dynamic.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.welreno.dynamic.R;

/**
 * Row views of item_recommend_trend_img.
 */
public class RecommendTrendImgViewHolder extends RecyclerView.ViewHolder {
    public ImageView trend_img1;

    public RecommendTrendImgViewHolder(View itemView) {
        super(itemView);
        trend_img1 = (ImageView) itemView.findViewById(R.id.trend_img1);
    }
}
