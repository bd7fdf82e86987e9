/*
 * Adapts a list of SystemMsgBean to a ListView, with one SystemItemView per row.
 */
package com.welreno.im.message;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.welreno.im.message.bean.SystemMsgBean;
import com.welreno.ydlcommon.adapter.CommonAdapter;

public class SystemMsgAdapter extends CommonAdapter<SystemMsgBean> {
    private Context context;
    /**
     * 构造函数
     * */
    public SystemMsgAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        SystemItemView view;
        // A recycled row is cast back to SystemItemView and rebound with setData, which resets its
        // layout for the new item.
        if (convertView == null) {
            view = new SystemItemView(context);
        } else {
            view = (SystemItemView) convertView;
        }
        view.setData(mDataList.get(position));
        return view;
    }
}
