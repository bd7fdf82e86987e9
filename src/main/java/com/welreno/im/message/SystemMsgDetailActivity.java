/*
 * Loads one type's system messages and shows them in a ListView. initDataAndEvent reads type and
 * title from the intent and sets up the title bar, the adapter and the empty view. It then
 * requests page "1" of the list from ImHttpImpl, and the result arrives on the main thread. On
 * success the list is reversed and shown, scrolled to its end; on failure the error text is shown
 * as a toast.
 */
package com.welreno.im.message;

import android.view.View;
import android.widget.ListView;

import com.welreno.im.R;
import com.welreno.im.http.ImHttpImpl;
import com.welreno.im.message.bean.SystemMsgBean;
import com.welreno.im.message.param.MsgListParam;
import com.welreno.ydlcommon.base.BaseActivity;
import com.welreno.ydlcommon.http.RxUtils;
import com.welreno.ydlcommon.http.ThrowableConsumer;
import com.welreno.ydlcommon.remind.ToastHelper;
import com.welreno.ydlcommon.view.TitleBar;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * The system messages of one type ("type" and "title" from the intent), newest at the bottom.
 */
public class SystemMsgDetailActivity extends BaseActivity {
    private SystemMsgAdapter adapter;
    private ListView lv_content;
    private int type;

    @Override
    public int layoutResId() {
        return R.layout.activity_other_msg_detail;
    }

    @Override
    public void initDataAndEvent() {
        lv_content = (ListView) findViewById(R.id.lv_content);
        View ll_empty = findViewById(R.id.ll_empty);
        TitleBar titlebar = (TitleBar) findViewById(R.id.title_bar);
        // Missing type defaults to 0, which is sent as is in MsgListParam.
        type = getIntent().getIntExtra("type", 0);
        String title = getIntent().getStringExtra("title");
        // A null or empty title leaves the title bar's default text in place.
        if (title != null && !title.equals("")) {
            titlebar.setTitle(title);
        }
        titlebar.setRightTextVisiable(View.GONE);
        adapter = new SystemMsgAdapter(this);
        lv_content.setAdapter(adapter);
        // The empty view shows while the adapter has no rows, both before the request returns and
        // when it returns nothing.
        lv_content.setEmptyView(ll_empty);
        ImHttpImpl.Companion.getInstance().getSysMsgList(new MsgListParam("1", type))
                .compose(RxUtils.resultData())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // resultData() hands on the unwrapped payload, which is cast back to the list
                    // type here.
                    List<SystemMsgBean> list = (List<SystemMsgBean>) o;
                    // Reverses the list in place, so the server's first item becomes the last row.
                    // setSelection then scrolls to that last row.
                    Collections.reverse(list);
                    adapter.setDataList(list);
                    lv_content.setSelection(list.size() - 1);
                }, new ThrowableConsumer() {
                    @Override
                    public void accept(@NotNull String s) {
                        ToastHelper.Companion.show(s);
                    }
                });
    }
}
