/*
 * Caches a topic row's image and title views once per holder; the ids carry an
 * item_recommend_topic prefix while the fields drop it. Binding writes to the public fields
 * directly.
 */
package com.welreno.dynamic.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welreno.dynamic.R;

/**
 * Row views of item_recommend_topic.
 */
public class RecommendTopicViewHolder extends RecyclerView.ViewHolder {
    public ImageView topic_iv;
    public TextView topic_title_tv;

    public RecommendTopicViewHolder(View itemView) {
        super(itemView);
        topic_iv = (ImageView) itemView.findViewById(R.id.item_recommend_topic_iv);
        topic_title_tv = (TextView) itemView.findViewById(R.id.item_recommend_topic_tv);
    }
}
