/*
 * Caches the views of a topic row once per holder, so binding reads fields instead of calling
 * findViewById each time; the fields are public for the adapter to set directly.
 */
package com.welreno.dynamic.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welreno.dynamic.R;

/**
 * Row views of item_alltopic.
 */
public class AllTopicViewHolder extends RecyclerView.ViewHolder {
    public ImageView item_topic_iv;
    public TextView item_topic_title_tv;
    public TextView item_topic_trend_num_tv;
    public TextView item_topic_focus_num_tv;
    public TextView item_topic_trend_focus_tv;
    public View item_topic_trend_focus_rel;

    public AllTopicViewHolder(View itemView) {
        super(itemView);
        // Each cast runs once here; a layout giving one of these ids another view type throws
        // ClassCastException when the holder is built.
        item_topic_iv = (ImageView) itemView.findViewById(R.id.item_topic_iv);
        item_topic_title_tv = (TextView) itemView.findViewById(R.id.item_topic_title_tv);
        item_topic_trend_num_tv = (TextView) itemView.findViewById(R.id.item_topic_trend_num_tv);
        item_topic_focus_num_tv = (TextView) itemView.findViewById(R.id.item_topic_focus_num_tv);
        item_topic_trend_focus_tv = (TextView) itemView.findViewById(R.id.item_topic_trend_focus_tv);
        item_topic_trend_focus_rel = itemView.findViewById(R.id.item_topic_trend_focus_rel);
    }
}
