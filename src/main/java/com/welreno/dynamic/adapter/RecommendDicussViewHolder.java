/*
 * Keeps one TextView, found under item_dicuss_tv, as a public field so the adapter sets its text
 * without another lookup per bind.
 */
package com.welreno.dynamic.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.welreno.dynamic.R;

/**
 * Row views of item_discuss_list.
 */
public class RecommendDicussViewHolder extends RecyclerView.ViewHolder {
    public TextView discuss_tv;

    public RecommendDicussViewHolder(View itemView) {
        super(itemView);
        discuss_tv = (TextView) itemView.findViewById(R.id.item_dicuss_tv);
    }
}
