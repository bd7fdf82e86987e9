/*
 * Adapter that shows HomePagerFM items as ATK_5FMItemView rows and reuses recycled rows.
 */
package com.jalvitra.welreno.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.jalvitra.welreno.bean.HomePagerFM;
import com.welreno.ydlcommon.adapter.CommonAdapter;

public class ATK_5FMListAdapter extends CommonAdapter<HomePagerFM> {
    private Context context;

    public ATK_5FMListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ATK_5FMItemView view;
        // A new row is built only when no recycled view is passed in.
        if (convertView == null) {
            view = new ATK_5FMItemView(context);
        } else {
            // The cast relies on recycled views coming from this adapter.
            view = (ATK_5FMItemView) convertView;
        }
        // Each call binds the item at position i again, so a reused row shows its new item.
        view.setData((HomePagerFM) mDataList.get(i));
        return view;
    }
}
