/*
 * Adapts fund records into a list whose row 0 is the balance header and whose later rows are
 * records, all drawn by AccountHistoryListItemView.
 */
package com.jalvitra.welreno.mine;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.welreno.ydlcommon.adapter.CommonAdapter;

public class AccountHistoryListAdapter extends CommonAdapter<FundData.Fund> {

	private String available = "0.00";

	Activity context;

	public AccountHistoryListAdapter(Activity context) {
		this.context = context;
	}

	/**
	 * notifyDataSetChanged redraws the header row with the new balance.
	 */
	public void setAvailable(String available) {
		this.available = available;
		notifyDataSetChanged();
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView==null){
			convertView = new AccountHistoryListItemView(context);
		}
		// position 0 is the balance header, list entries follow it
		if(position==0){
			((AccountHistoryListItemView)convertView).setHeadData(this.available);
		}else {
			((AccountHistoryListItemView)convertView).setData(mDataList.get(position - 1));
		}
		// The last record sits at position size, because the header shifts every row: with 5
		// records, positions 1 to 5 hold them and 5 is last. With an empty list the header itself
		// gets the last flag.
		if(position ==  mDataList.size()){
			((AccountHistoryListItemView)convertView).setIsLast(true);
		}else {
			((AccountHistoryListItemView)convertView).setIsLast(false);
		}
		return convertView;
	}

	@Override
	public int getCount() {
		// One header plus one row per record, so a null list still yields 1.
		return mDataList==null? 1 : mDataList.size()+1;
	}
}
