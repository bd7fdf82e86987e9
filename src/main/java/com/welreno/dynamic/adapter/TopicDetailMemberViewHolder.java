/*
 * Keeps one ImageView, found once under item_topic_member_head_iv, as a public field so each bind
 * loads into it without another findViewById call.
 */
package com.welreno.dynamic.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.welreno.dynamic.R;

/**
 * Row views of item_topicdetail_member_head.
 */
public class TopicDetailMemberViewHolder extends RecyclerView.ViewHolder {
    public ImageView item_topic_member_head_iv;

    public TopicDetailMemberViewHolder(View itemView) {
        super(itemView);
        item_topic_member_head_iv = (ImageView) itemView.findViewById(R.id.item_topic_member_head_iv);
    }
}
