package com.welreno.course.courseNew.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.welreno.course.R;

/**
 * The "more" row under a course section; the whole row is the click target.
 */
public class FooterMoreViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public View linearLayout;

    public FooterMoreViewHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.tv_more);
        linearLayout = itemView.findViewById(R.id.ll_more);
    }
}
