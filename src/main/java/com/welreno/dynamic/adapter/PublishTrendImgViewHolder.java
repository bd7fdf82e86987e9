/*
 * Looks up three ImageViews once per holder and exposes them as public fields, so the adapter
 * binds without repeated findViewById calls.
 */
package com.welreno.dynamic.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.welreno.dynamic.R;

/**
 * Row views of item_publish_trend_img.
 */
public class PublishTrendImgViewHolder extends RecyclerView.ViewHolder {
    public ImageView bg_iv;
    public ImageView item_publish_iv;
    public ImageView item_publish_cancel_iv;

    public PublishTrendImgViewHolder(View itemView) {
        super(itemView);
        // The lookups cast directly, so a view of another type under these ids fails when the
        // holder is built.
        bg_iv = (ImageView) itemView.findViewById(R.id.bg_iv);
        item_publish_iv = (ImageView) itemView.findViewById(R.id.item_publish_iv);
        item_publish_cancel_iv = (ImageView) itemView.findViewById(R.id.item_publish_cancel_iv);
    }
}
