/*
 * Holds the title and "more" text views of a header row, found by the ids single_title and
 * tv_more. One constructor takes an already inflated view, while the other inflates
 * item_classified_title into the given parent without attaching it.
 */
package com.welreno.course.courseNew.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welreno.course.R;

public class SingleTitleHeaderViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public TextView subTitleView;

    public SingleTitleHeaderViewHolder(View itemView) {
        super(itemView);
        titleView = (TextView) itemView.findViewById(R.id.single_title);
        subTitleView = (TextView) itemView.findViewById(R.id.tv_more);
    }

    public SingleTitleHeaderViewHolder(Context context, ViewGroup parent) {
        super(LayoutInflater.from(context).inflate(R.layout.item_classified_title, parent, false));
        titleView = itemView.findViewById(R.id.single_title);
        subTitleView = itemView.findViewById(R.id.tv_more);
    }
}
