/*
 * Shows each ThxZan from the inherited mDataList in a ZanReplyListItemView, creating a new view
 * only when ListView offers none to recycle.
 */
package com.welreno.dynamic.thank;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.welreno.dynamic.thank.data.ThxZan;
import com.welreno.dynamic.thank.view.ZanReplyListItemView;
import com.welreno.ydlcommon.adapter.CommonAdapter;

public class ThxZanListAdapter extends CommonAdapter<ThxZan> {

    Context context;

    public ThxZanListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = new ZanReplyListItemView(context);
        }
        // Recycled views can be cast safely here, since this adapter creates no other view type.
        ZanReplyListItemView itemView = (ZanReplyListItemView) convertView;
        itemView.setData(mDataList.get(position));
        return convertView;
    }
}
