/*
 * Shows a paged, pull-to-refresh list of messages of one type, taken from the launching intent,
 * and lets the user mark them all read or, for type 14, open the feedback screen. initDataAndEvent
 * binds the views and reads the extras, then init sets up the title bar, the pull header and the
 * adapter and loads page 1. Each later pull-down calls getMsgData(true), which fetches the next
 * page and merges it into the adapter. The page counter, the last-page list and the adapter are
 * shared by these callbacks, all of which are observed on the main thread.
 */
package com.welreno.im.message;

import android.graphics.Color;
import android.view.View;
import android.widget.ListView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welreno.common.tools.LogUtil;
import com.welreno.common.tools.ToastUtil;
import com.welreno.im.R;
import com.welreno.im.http.ImHttp;
import com.welreno.im.http.ImHttpImpl;
import com.welreno.im.message.bean.MsgData;
import com.welreno.im.message.bean.UpdateStatusBean;
import com.welreno.im.message.param.MsgListParam;
import com.welreno.im.message.param.ReadParam;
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

/**
 * Acts as its own PtrHandler, so the pull-down gesture on the list is what requests further pages.
 */
public class OtherMsgDetailActivity extends BaseActivity implements PtrHandler {
    MsgListAdapter adapter;//消息列表适配器
    private ImHttp httpHelper;
    String title = "";
    int type;//消息类型
    View ll_empty;//空View
    /**
     * Last page requested: 1 after the first load, raised by each pull and lowered again when that
     * request fails.
     */
    int page = 0;//计数器
    PtrFrameLayout store_house_ptr_frame;//下拉刷新和下拉加载组件
    ListView lv_content;//列表
    /**
     * Cleared once a page comes back with fewer than 20 entries.
     */
    boolean hasMore = true;
    /**
     * Holds only the most recent page returned by the server, not the full list shown.
     */
    List<MsgData> msgDatas;
    TitleBar titlebar;

    @Override
    public int layoutResId() {
        return R.layout.activity_other_msg_detail;
    }

    @Override
    public void initDataAndEvent() {
        store_house_ptr_frame = (PtrFrameLayout) findViewById(R.id.store_house_ptr_frame);
        lv_content = (ListView) findViewById(R.id.lv_content);
        ll_empty = findViewById(R.id.ll_empty);
        titlebar = (TitleBar) findViewById(R.id.title_bar);

        // Both extras must be read before init(), which branches on them; a missing type becomes
        // 0.
        type = getIntent().getIntExtra("type", 0);
        title = getIntent().getStringExtra("title");

        httpHelper = ImHttpImpl.Companion.getInstance();
        init();
    }

    void init() {
        if (title != null && !title.equals("")) {
            titlebar.setTitle(title);
        }
        // Type 14 overrides any title from the intent and gives the right text a feedback action
        // instead of mark-all-read.
        if (type == 14) {
            titlebar.setTitle("通知");
            titlebar.setmRightText("投诉反馈");
        }
        titlebar.setRightTextColor(Color.parseColor("#666666"));
        titlebar.setOnRightTextClick(new TitleBar.OnTitleBarTextClick() {
            @Override
            public void onClick(View v, boolean right) {
                if (type == 14) {
                    ARouter.getInstance()
                            .build("/mine/FeedBackActivity")
                            .navigation();
                } else {
                    allMarkReaded();
                }
            }
        });
        MaterialHeader header = new MaterialHeader(this);
        int[] colors = getResources().getIntArray(R.array.ydl_colors);
        header.setColorSchemeColors(colors);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        int padding = (int) getResources().getDimension(R.dimen.default_dis_size);
        header.setPadding(0, padding, 0, padding);
        header.setPtrFrameLayout(store_house_ptr_frame);
        store_house_ptr_frame.setHeaderView(header);
        // The header is registered both as the header view and as a UI handler so it animates with
        // the pull; the frame then calls checkCanDoRefresh and onRefreshBegin below.
        store_house_ptr_frame.setPtrHandler(OtherMsgDetailActivity.this);
        store_house_ptr_frame.addPtrUIHandler(header);

        adapter = new MsgListAdapter(this, type);
        lv_content.setAdapter(adapter);
        // The ListView shows ll_empty whenever the adapter has no rows.
        lv_content.setEmptyView(ll_empty);
        getMsgData(false);

    }

    /**
     * 全部标记已读
     */
    private void allMarkReaded() {
        // The dialog is dismissed in both the success and the error consumer.
        showProgressDialog("");
        httpHelper.updateRead(new ReadParam(type))
                .compose(RxUtils.resultData())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        UpdateStatusBean updateStatusBean = (UpdateStatusBean) o;
                        dismissProgressDialog();
                        if (updateStatusBean != null) {
                            // Only update_status 1 refreshes the shown rows through
                            // adapter.updataAll().
                            if (updateStatusBean.update_status == 1) {
                                ToastUtil.toastShort(OtherMsgDetailActivity.this, "已全部标记为已读");
                                adapter.updataAll();
                            } else {
                                ToastUtil.toastShort(OtherMsgDetailActivity.this, "已全部标记为已读");
                            }
                        }
                        // Posted on every successful response, including one with a null body;
                        // failures post nothing.
                        EventBus.getDefault().post(new RefreshRecentContactListEvent());
                    }
                }, new ThrowableConsumer() {
                    @Override
                    public void accept(@NotNull String s) {
                        dismissProgressDialog();
                    }
                });
    }
    /**
     * Loads one page of messages for this type: false restarts at page 1 and replaces the list,
     * true asks for page+1 and puts it above the current rows. For example, after the first load
     * page is 1, a pull sends "2", and if that fails page drops back to 1 so the next pull retries
     * page 2.
     */
    private void getMsgData(final boolean isGetMore) {
        if (isGetMore) {
            page++;
        } else {
            page = 1;
        }
        httpHelper.getMsgList(new MsgListParam(page + "", type))
                .compose(RxUtils.resultData())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        List<MsgData> msgDatas1 = (List<MsgData>) o;
                        LogUtil.d("data fetch compelete");
                        // The pull header is closed before any early return, so an empty page
                        // still ends the refresh animation.
                        store_house_ptr_frame.refreshComplete();
                        msgDatas = msgDatas1;
                        if (msgDatas.size() == 0) {
                            return;
                        }
                        // A page of fewer than 20 items is taken as the last one.
                        if (msgDatas == null || msgDatas.size() < 20) {
                            hasMore = false;
                        }
                        if (!isGetMore) {//第一次请求
                            // The server list is reversed so its first entry sits at the bottom,
                            // and the list is then scrolled to that last row.
                            Collections.reverse(msgDatas);//倒序
                            adapter.setDataList(msgDatas);
                            //设置默认位置为最后一行
                            lv_content.setSelection(msgDatas.size() - 1);
                        } else {//请求更多消息
                            if (msgDatas != null) {//有更多消息
                                List<MsgData> newMsgDatas = new ArrayList<>();//本次展示的集合
                                List<MsgData> temp = adapter.getDataList();//获取存储的聊天记录
                                // Worked order: shown rows [c,b,a] are reversed to [a,b,c], the
                                // new page [d,e,f] is appended to give [a,b,c,d,e,f], and
                                // reversing again gives [f,e,d,c,b,a], so the new page appears
                                // above the current rows in reversed order.
                                Collections.reverse(temp);//对之前的记录重排
                                newMsgDatas.addAll(temp);
                                newMsgDatas.addAll(msgDatas);
                                Collections.reverse(newMsgDatas);//最后重新排下序，使最新消息在底部
                                adapter.update(newMsgDatas);
                                newMsgDatas.clear();
                            }
                        }
                    }
                }, new ThrowableConsumer() {
                    @Override
                    public void accept(@NotNull String s) {
                        LogUtil.d("data fetch failed");
                        // Only a load-more undoes its page increment; a failed first load keeps
                        // page at 1.
                        if (isGetMore) {
                            page--;
                        }
                        store_house_ptr_frame.refreshComplete();
                        ToastHelper.Companion.show(s);
                    }
                });

    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Tests lv_content rather than the content view passed in, so a pull starts only when the
        // list is scrolled to its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, lv_content, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // Every pull fetches the next page rather than reloading page 1.
        getMsgData(true);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

}
