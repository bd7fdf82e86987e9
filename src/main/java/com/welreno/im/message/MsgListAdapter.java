/*
 * A ListView adapter over MsgData notice rows. getView inflates the row layout only when there is
 * no view to reuse, then rebinds the title, content and time. It colors the title by read state
 * and sets a click listener. Clicking, or calling updataAll, marks rows read in memory and redraws
 * the list; neither sends a read request.
 */
package com.welreno.im.message;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welreno.im.R;
import com.welreno.im.message.bean.MsgData;
import com.welreno.ydlcommon.adapter.CommonAdapter;
import com.welreno.ydlcommon.h5.H5Params;
import com.welreno.ydlcommon.h5.NewH5Activity;

/**
 * 某一类通知的列表：标题、内容、时间，未读的标题加重；有链接的点开看网页
 */
public class MsgListAdapter extends CommonAdapter<MsgData> {
    private final Context context;

    public MsgListAdapter(Context context, int type) {
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.im_msg_list_item, parent, false);
        }
        final MsgData data = mDataList.get(position);
        TextView title = convertView.findViewById(R.id.tv_title);
        title.setText(data.title);
        // An is_read of 1 gets color_666666, and any other value gets color_242424. The color is
        // set on every bind, so a reused row never keeps the previous item's color.
        title.setTextColor(context.getResources().getColor(data.is_read == 1 ? R.color.color_666666 : R.color.color_242424));
        ((TextView) convertView.findViewById(R.id.tv_content)).setText(data.content);
        ((TextView) convertView.findViewById(R.id.time)).setText(data.create_time);
        // A new listener is set on every bind, so a recycled row's click acts on the item now
        // shown, not on the one it showed before.
        convertView.setOnClickListener(v -> {
            data.is_read = 1;
            // The redraw runs before the web page opens, so the title already shows the read color
            // when the user returns.
            notifyDataSetChanged();
            if (!TextUtils.isEmpty(data.url)) {
                NewH5Activity.start(context, new H5Params(data.url, data.title));
            }
        });
        return convertView;
    }

    /** 全部标记为已读 */
    public void updataAll() {
        // Only the local is_read flags change. Items reloaded from the server keep whatever state
        // the server holds.
        for (MsgData data : mDataList) {
            data.is_read = 1;
        }
        notifyDataSetChanged();
    }
}
