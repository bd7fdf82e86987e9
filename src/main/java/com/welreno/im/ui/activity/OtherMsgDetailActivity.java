/*
 * Shows one category of notification messages, chosen by the "type" intent extra, in a list that
 * loads earlier pages when pulled down. initDataAndEvent reads the views and extras, then init
 * sets up the title bar, the pull-to-refresh header and the adapter, and loads page 1. getMsgData
 * shares the page counter between the first load and later pulls; each page arrives reversed for
 * display and is placed above the rows already shown. allMarkReaded marks the category read on the
 * server and posts an event so the recent-contact list refreshes.
 */
package com.welreno.im.ui.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.ListView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welreno.common.tools.LogUtil;
import com.welreno.common.tools.ToastUtil;
import com.welreno.im.R;
import com.welreno.im.bean.MsgData;
import com.welreno.im.bean.UpdateStatusBean;
import com.welreno.im.http.ImHttp;
import com.welreno.im.http.ImHttpImpl;
import com.welreno.im.message.param.MsgListParam;
import com.welreno.im.message.param.ReadParam;
import com.welreno.im.ui.adapter.MsgListAdapter;
import com.welreno.ydlcommon.base.BaseActivity;
import com.welreno.ydlcommon.event.RefreshRecentContactListEvent;
import com.welreno.ydlcommon.http.RxUtils;
import com.welreno.ydlcommon.http.ThrowableConsumer;
import com.welreno.ydlcommon.remind.ToastHelper;
import com.welreno.ydlcommon.view.TitleBar;

import de.greenrobot.event.EventBus;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class OtherMsgDetailActivity extends BaseActivity implements PtrHandler {
    private ImHttp httpHelper;
    PtrFrameLayout store_house_ptr_frame;
    ListView lv_content;
    MsgListAdapter adapter;
    /**
     * The category sent with both the list and mark-read requests and passed to the adapter. Value
     * 14 switches the title bar to feedback mode.
     */
    int type;
    String title = "";
    View ll_empty;
    List<MsgData> msgDatas;
    TitleBar titlebar;
    /**
     * Set to 1 by the first load, raised before each pull request, and lowered again if that
     * request fails.
     */
    int page = 0;
    boolean hasMore = true;

    @Override
    public int layoutResId() {
        return R.layout.activity_other_msg_detail;
    }

    @Override
    public void initDataAndEvent() {
        store_house_ptr_frame = findViewById(R.id.store_house_ptr_frame);
        lv_content = findViewById(R.id.lv_content);
        ll_empty = findViewById(R.id.ll_empty);
        titlebar = findViewById(R.id.title_bar);
        type = getIntent().getIntExtra("type", 0);
        title = getIntent().getStringExtra("title");

        httpHelper = ImHttpImpl.Companion.getInstance();
        init();
    }

    void init() {
        if (title != null && !title.equals("")) {
            titlebar.setTitle(title);
        }
        // Type 14 replaces any title from the intent. For other types the right text, if the
        // layout sets one, marks everything read.
        if (type == 14) {
            titlebar.setTitle("通知");
            titlebar.setmRightText("投诉反馈");
        }
        titlebar.setRightTextColor(Color.parseColor("#666666"));
        titlebar.setOnRightTextClick((view, v) -> {
            if (type == 14) {
                ARouter.getInstance().build("/mine/FeedBackActivity").navigation();
            } else {
                allMarkReaded();
            }
        });

        MaterialHeader header = new MaterialHeader(this);
        int[] colors = getResources().getIntArray(R.array.ydl_colors);
        header.setColorSchemeColors(colors);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        int dp = (int) getResources().getDimension(R.dimen.default_dis_size);
        header.setPadding(0, dp, 0, dp);
        header.setPtrFrameLayout(store_house_ptr_frame);
        store_house_ptr_frame.setHeaderView(header);
        store_house_ptr_frame.setPtrHandler(this);
        store_house_ptr_frame.addPtrUIHandler(header);
        adapter = new MsgListAdapter(this, type);
        lv_content.setAdapter(adapter);
        lv_content.setEmptyView(ll_empty);
        getMsgData(false);
    }

    /**
     * 全部标记为已读
     */
    private void allMarkReaded() {
        showProgressDialog("");
        // Both status branches show the same toast, but only status 1 refreshes the rows through
        // updataAll. The refresh event is posted even when the bean is null.
        httpHelper.updateRead(new ReadParam(type))
                .compose(RxUtils.resultData())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UpdateStatusBean>() {
                    @Override
                    public void accept(UpdateStatusBean updateStatusBean) {
                        dismissProgressDialog();
                        if (updateStatusBean != null) {
                            if (updateStatusBean.update_status == 1) {
                                ToastUtil.toastShort(OtherMsgDetailActivity.this, "已全部标记为已读");
                                adapter.updataAll();
                            } else {
                                ToastUtil.toastShort(OtherMsgDetailActivity.this, "已全部标记为已读");
                            }
                        }
                        EventBus.getDefault().post(new RefreshRecentContactListEvent());
                    }
                }, new ThrowableConsumer() {
                    @Override
                    public void accept(@NotNull String message) {
                        // A failure only closes the dialog and shows no message.
                        dismissProgressDialog();
                    }
                });
    }

    private void getMsgData(boolean more) {
        // First load: page = 1. First pull: page = 2. If that request fails, page goes back to 1,
        // so the next pull asks for page 2 again.
        if (more) {
            page++;
        } else {
            page = 1;
        }

        httpHelper.getMsgList(new MsgListParam(page + "", type))
                .compose(RxUtils.<List<MsgData>>resultData())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<MsgData>>() {
                    @Override
                    public void accept(List<MsgData> msgData) {
                        LogUtil.d("data fetch compelete");
                        store_house_ptr_frame.refreshComplete();
                        msgDatas = msgData;
                        // An empty page leaves the list and the scroll position untouched.
                        if (msgDatas.size() != 0) {
                            // A page of fewer than 20 items is taken to mean there are no further
                            // pages.
                            if (msgDatas == null || msgDatas.size() < 20) {
                                hasMore = false;
                            }
                            if (!more) {
                                // The first page is reversed and the list is scrolled to its last
                                // row.
                                Collections.reverse(msgDatas);
                                adapter.setDataList(msgDatas);
                                lv_content.setSelection(msgDatas.size() - 1);
                            } else {
                                if (msgDatas != null) {
                                    // With [A,B,C] on screen and page [D,E,F] received: reversing
                                    // the old rows gives [C,B,A], appending gives [C,B,A,D,E,F],
                                    // and reversing again gives [F,E,D,A,B,C]. The new page sits
                                    // reversed above the old rows, which keep their order.
                                    List<MsgData> tempList = new ArrayList<>();
                                    List<MsgData> old = adapter.getDataList();
                                    Collections.reverse(old);
                                    tempList.addAll(old);
                                    tempList.addAll(msgDatas);
                                    Collections.reverse(tempList);
                                    adapter.update(tempList);
                                    tempList.clear();
                                }
                            }
                        }

                    }
                }, new ThrowableConsumer() {
                    @Override
                    public void accept(@NotNull String message) {
                        LogUtil.d("data fetch failed");
                        // Rolling back keeps the counter on the last page that loaded
                        // successfully.
                        if (more) {
                            page--;
                        }
                        store_house_ptr_frame.refreshComplete();
                        ToastHelper.Companion.show(message);
                    }
                });
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // A pull starts only when the list is scrolled to its top, as checked against lv_content.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, lv_content, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // Pulling down fetches the next page rather than reloading page 1.
        getMsgData(true);
    }

    /**
     * Only defers to the base class.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
