/*
 * A single reusable row view that shows either the balance header with a recharge button or one
 * fund record. It switches between them by toggling the two sections' visibility, and setIsLast
 * swaps the separator view. Because rows are recycled, each setter sets both states explicitly.
 */
package com.jalvitra.welreno.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvitra.welreno.R;
import com.welreno.dynamic.router.DynamicIn;
import com.welreno.ydlcommon.dialog.CommonDialog;

public class AccountHistoryListItemView extends LinearLayout {

	RelativeLayout relHead;
	TextView tvRecharge;
	TextView tvBalance;
	RelativeLayout relDetail;
	TextView tv_type;
	TextView tv_date;
	TextView tv_money_change;
	View viewItem;
	View viewLast;
	TextView tvStatus;
	TextView tvInfo;

	public AccountHistoryListItemView(Context context) {
		super(context);
		// The context must be an Activity, or the cast throws; it is used to start screens from
		// the recharge button.
		mContext = (Activity) context;
		inflate(context, R.layout.ui_account_history_list, this);
		tv_type = (TextView) findViewById(R.id.tv_type);
		tv_date = (TextView) findViewById(R.id.tv_date);
		tv_money_change = (TextView) findViewById(R.id.tv_money_change);
		relHead = (RelativeLayout) findViewById(R.id.rel_head);
		tvRecharge = (TextView) findViewById(R.id.tv_recharge);
		tvBalance = (TextView) findViewById(R.id.tv_balance);
		relDetail = (RelativeLayout) findViewById(R.id.rl_detail_item);
		viewItem = findViewById(R.id.view_item);
		viewLast = findViewById(R.id.view_last);
		tvStatus = (TextView) findViewById(R.id.tv_status);
		tvInfo = (TextView) findViewById(R.id.tv_info);
	}

	Activity mContext;
	/**
	 * Hides the header and fills in the record; the remark line disappears when the remark is
	 * empty, so rows vary in height.
	 */
	public void setData(FundData.Fund data) {
		relHead.setVisibility(GONE);
		relDetail.setVisibility(VISIBLE);
		tv_type.setText(data.type);
		tv_date.setText(data.create_time);
		tv_money_change.setText(data.deal_money);
		tvStatus.setText(data.status);
		if(TextUtils.isEmpty(data.remark)){
			tvInfo.setVisibility(GONE);
		}else {
			tvInfo.setVisibility(VISIBLE);
			tvInfo.setText(data.remark);
		}

		// only type 9 and 10 records colour their status by status_int
		if(TextUtils.equals("9", data.type_int) || TextUtils.equals("10", data.type_int)){
			// For types 9 and 10, status "2" gets the in-progress colour and "5" grey, while any
			// other status gets the fail colour: type 9 with status 3 shows as failed.
			if(TextUtils.equals("2", data.status_int)){
				tvStatus.setTextColor(getResources().getColor(R.color.with_status_ing));
			}
			if(TextUtils.equals("2", data.status_int) || TextUtils.equals("5", data.status_int)){

			}else {
				tvStatus.setTextColor(getResources().getColor(R.color.with_status_fail));
			}
			if(TextUtils.equals("5", data.status_int)){
				tvStatus.setTextColor(getResources().getColor(R.color.color_grey_999999));
			}
		}else {
			// Other types are reset to grey, since a recycled row may still carry a coloured
			// status.
			tvStatus.setTextColor(getResources().getColor(R.color.color_grey_999999));
		}




	}

	/**
	 * Recharge also needs a bound phone, or a binding dialog appears instead; the click listener
	 * is replaced on each bind.
	 */
	public void setHeadData(String available){
		relHead.setVisibility(VISIBLE);
		relDetail.setVisibility(GONE);
		tvBalance.setText(available);
		tvRecharge.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				if (TextUtils.isEmpty(DynamicIn.INSTANCE.getUserInfo().getPhone())) {
					CommonDialog.create(mContext)
							.setLeftOnclick("忍痛放弃", null)
							.setRightClick("果断绑定", new OnClickListener() {
								@Override
								public void onClick(View view) {
									mContext.startActivity(DynamicIn.INSTANCE.inputPhoneIntent(mContext, "wxbind"));
								}
							})
							.setMessage("\n为了您的账户安全，请先绑定手机\n").show();
				} else {
					mContext.startActivity(new Intent(mContext, RechargeActivity.class));
				}
			}
		});
	}

	public void setIsLast(boolean b){
		// Shows the end separator in place of the normal item divider on the last row.
		if(b){
			viewItem.setVisibility(GONE);
			viewLast.setVisibility(VISIBLE);
		}else {
			viewItem.setVisibility(VISIBLE);
			viewLast.setVisibility(GONE);
		}
	}
}
