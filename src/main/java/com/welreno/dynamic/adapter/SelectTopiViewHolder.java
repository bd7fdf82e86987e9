/*
 * Caches the title TextView of a row once per holder; the adapter sets text on the public field
 * without repeating the lookup.
 */
package com.welreno.dynamic.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.welreno.dynamic.R;

/**
 * Row views of item_select_topic.
 */
public class SelectTopiViewHolder extends RecyclerView.ViewHolder {
    public TextView topic_title_tv;

    public SelectTopiViewHolder(View itemView) {
        super(itemView);
        topic_title_tv = (TextView) itemView.findViewById(R.id.topic_title_tv);
    }
}
