/*
 * Shows a paged list of fund records, with the available balance as a header row above them, and
 * supports pull-to-refresh and load-more. initDataAndEvent binds the views and then calls init.
 * init wires the withdraw action on the title bar, the refresh header, the load-more footer, the
 * adapter and the item clicks. getData keeps page and hasMore, which refresh and load-more share,
 * while getMyBalance stores the balance and pushes it to the adapter. Both requests run on every
 * resume and on every pull-down.
 */
package com.jalvitra.welreno.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.jalvitra.welreno.R;
import com.jalvitra.welreno.data.AppDataManager;
import com.welreno.common.tools.ToastUtil;
import com.welreno.dynamic.router.DynamicIn;
import com.welreno.phonecall.LoadMoreFooterView;
import com.welreno.ydlcommon.base.BaseActivity;
import com.welreno.ydlcommon.dialog.CommonDialog;
import com.welreno.ydlcommon.h5.H5Params;
import com.welreno.ydlcommon.h5.NewH5Activity;
import com.welreno.ydlcommon.http.RxUtils;
import com.welreno.ydlcommon.http.ThrowableConsumer;
import com.welreno.ydlcommon.remind.ToastHelper;
import com.welreno.ydlcommon.router.YdlCommonOut;
import com.welreno.ydlcommon.view.TitleBar;

import in.srain.cube.views.loadmore.LoadMoreContainer;
import in.srain.cube.views.loadmore.LoadMoreHandler;
import in.srain.cube.views.loadmore.LoadMoreListViewContainer;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;

public class 	AccountHistoryActivity extends BaseActivity implements PtrHandler, LoadMoreHandler {
	TitleBar title_bar;
	ListView lv_content;
	AccountHistoryListAdapter adapter;
	LinearLayout ll_empty;
	LoadMoreListViewContainer load_more_list_view_container;
	PtrFrameLayout store_house_ptr_frame;
	LoadMoreFooterView loadMoreFooterView;
	/**
	 * Counts from 1 once a fetch starts: a refresh resets it to 1, and each load-more increments
	 * it before the request is sent.
	 */
	int page = 0;
	/**
	 * Cleared when a page comes back with fewer than 20 entries, and set true again by each
	 * refresh.
	 */
	boolean hasMore = true;
	FundData fundData;
	/**
	 * Balance handed to the withdraw screen; it stays "0.00" until getMyBalance succeeds.
	 */
	private String available = "0.00";

	@Override
	public int layoutResId() {
		return R.layout.activity_account_history;
	}

	@Override
	public void initDataAndEvent() {
		title_bar = (TitleBar) findViewById(R.id.title_bar);
		lv_content = (ListView) findViewById(R.id.lv_content);
		ll_empty = (LinearLayout) findViewById(R.id.ll_empty);
		load_more_list_view_container = (LoadMoreListViewContainer) findViewById(R.id.load_more_list_view_container);
		store_house_ptr_frame = (PtrFrameLayout) findViewById(R.id.store_house_ptr_frame);
		init();
	}

	void init(){

		title_bar.setmRightText("提现");
		title_bar.setRightTextColor(getResources().getColor(R.color.google_green));
		title_bar.setmLeftText("返回");
		title_bar.setLeftTextColor(getResources().getColor(R.color.google_green));
		title_bar.setOnRightTextClick(new TitleBar.OnTitleBarTextClick() {
			@Override
			public void onClick(View view, boolean isRight) {
				// Withdrawal needs a bound phone; without one, a dialog offers the phone-binding
				// screen instead.
				if (TextUtils.isEmpty(DynamicIn.INSTANCE.getUserInfo().getPhone())) {
					CommonDialog.create(AccountHistoryActivity.this)
							.setLeftOnclick("忍痛放弃", null)
							.setRightClick("果断绑定", new View.OnClickListener() {
								@Override
								public void onClick(View view) {
									startActivity(DynamicIn.INSTANCE.inputPhoneIntent(AccountHistoryActivity.this, "wxbind"));
								}
							})
							.setMessage("\n为了您的账户安全，请先绑定手机\n").show();
				} else {
					WithDrawActivity.Companion.start(AccountHistoryActivity.this, available);
				}
			}
		});

		//下拉刷新
		MaterialHeader header = new MaterialHeader(this);
		int[] colors = getResources().getIntArray(R.array.ydl_colors);
		header.setColorSchemeColors(colors);
		// -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
		header.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
		int padding = (int) getResources().getDimension(R.dimen.default_dis_size);
		header.setPadding(0, padding, 0, padding);
		header.setPtrFrameLayout(store_house_ptr_frame);
		store_house_ptr_frame.setHeaderView(header);
		store_house_ptr_frame.setPtrHandler(this);
		store_house_ptr_frame.addPtrUIHandler(header);

		//上拉加载
		loadMoreFooterView = new LoadMoreFooterView(this);
		load_more_list_view_container.setLoadMoreUIHandler(loadMoreFooterView);
		load_more_list_view_container.setLoadMoreView(loadMoreFooterView);
		load_more_list_view_container.setLoadMoreHandler(this);
		adapter = new AccountHistoryListAdapter(this);
		lv_content.setEmptyView(ll_empty);

		lv_content.setAdapter(adapter);
		lv_content.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
				// Row 0 is the adapter's balance header, so record rows are shifted by one:
				// tapping position 3 opens record index 2.
				if(position==0){
					return;
				}
				FundData.Fund fund = adapter.getDataList().get(position - 1);
				// Type "1" opens the record's own url with orderid appended; type "2" opens the
				// common detail page with the orderid; every other type ignores the tap.
				if("1".equals(fund.type_int)){
					H5Params h5Params = new H5Params(fund.url+"orderid="+fund.orderid, null);
					h5Params.setShowMenu(true);
					NewH5Activity.start(AccountHistoryActivity.this, h5Params);
				}else if("2".equals(fund.type_int)){
					H5Params h5Params = new H5Params(YdlCommonOut.Companion.getYUYDETAIL()+fund.orderid, null);
					NewH5Activity.start(AccountHistoryActivity.this, h5Params);
				}
			}
		});
	}

	void getData(final boolean isLoadMore){
		// Once the last page has arrived, load-more finishes straight away without a request, and
		// page stays unchanged.
		if(isLoadMore&&hasMore ==false){
			load_more_list_view_container.loadMoreFinish(false, false);
			return ;
		}
		if(isLoadMore==true){
			page++;
		}else {
			page=1;
			hasMore = true;
		}
		showProgressDialog();
		// The page number is sent as a string, so the second load asks for "2".
		AppDataManager.INSTANCE.getHttp().getMyFundList(new FundListParam(1, ""+page))
				.compose(RxUtils.<FundData>resultData())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(fundData -> {
					dismissProgressDialog();
					load_more_list_view_container.loadMoreFinish(false, false);
					// a page shorter than 20 entries is the last one
					if(fundData==null ||fundData.fund==null ||fundData.fund.size()<20){
						hasMore = false;
					}
					// Passes hasMore to the footer, so a short page of, say, 12 entries stops
					// further load-more.
					load_more_list_view_container.loadMoreFinish(false, hasMore);
					if(!isLoadMore){
						// A refresh replaces the whole list, while load-more appends only non-null
						// pages.
						adapter.setDataList(fundData.fund);
					}else {
						if(fundData.fund!=null){
							adapter.addDataList(fundData.fund);
						}
					}
				},new ThrowableConsumer() {
					@Override
					public void accept(@NotNull String errorMsg) {
						dismissProgressDialog();
						load_more_list_view_container.loadMoreFinish(false, hasMore);
						ToastHelper.Companion.show(errorMsg);
					}
				});


	}

	@Override
	public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View view1) {
		return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, lv_content, view1);
	}

	@Override
	public void onRefreshBegin(PtrFrameLayout frame) {
		//refresh之后进行的操作
		frame.postDelayed(new Runnable() {
			@Override
			public void run() {
				store_house_ptr_frame.refreshComplete();
			}
		}, 1800);
		getData(false);
		getMyBalance();

	}

	/**
	 * Fetches the balance on an io thread and handles the result on the main thread. With code 200
	 * and data, it stores availableMoney for the withdraw screen and redraws the header row. Other
	 * codes show msg as a toast, and errors are ignored.
	 */
	private void getMyBalance() {
		AppDataManager.INSTANCE.getHttp().getMyBalance()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(response -> {
					if (response.code == 200) {
						if(response.data != null){
							available = response.data.availableMoney;
							if(adapter != null){
								adapter.setAvailable(response.data.availableMoney);
							}
						}
					} else {
						ToastUtil.toastShort(response.msg);
					}
				}, throwable -> {
				});
	}

	@Override
	public void onLoadMore(LoadMoreContainer loadMoreContainer) {
		getData(true);
	}

	@Override
	public void onResume() {
		super.onResume();
		//请求数据
		getData(false);
		getMyBalance();

	}

	@Override
	public void onPause() {
		super.onPause();
	}
}
