/*
 * Binds each TestData entry in the adapter's list to a HomePagerAtkTestItemView, reusing recycled
 * views, and opens that test's detail screen when its row is tapped.
 */
package com.jalvitra.welreno;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.jalvitra.welreno.bean.TestData;
import com.jalvitra.welreno.home.HomePagerAtkTestItemView;
import com.welreno.tests.detail.TestDetailActivity;
import com.welreno.ydlcommon.adapter.CommonAdapter;

public class TestListAdapter extends CommonAdapter<TestData> {
    private Context mContext;

    public TestListAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = new HomePagerAtkTestItemView(mContext);
        }
        ((HomePagerAtkTestItemView) convertView).setData(mDataList.get(position));
        // The listener is replaced on every bind, so a recycled view opens the item at its current
        // position rather than the one it first showed.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TestDetailActivity.Companion.start(mContext, mDataList.get(position).id);
            }
        });
        return convertView;
    }
}
