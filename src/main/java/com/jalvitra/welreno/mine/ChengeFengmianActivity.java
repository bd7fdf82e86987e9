/*
 * Lets the user pick a home-page background from the list of images in the global info, shown in a
 * grid. initDataAndEvent binds the views and copies the image list into `list`, and it builds the
 * grid only when global info is present. initView then wires an adapter over that list and a click
 * handler. Each click stores the chosen value on the user info held by AppIn and passes it to
 * updateInfo, which sends it to the server and closes the screen once the server reports success.
 */
package com.jalvitra.welreno.mine;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvitra.welreno.R;
import com.jalvitra.welreno.router.AppIn;
import com.welreno.user.http.UserHttp;
import com.welreno.user.http.UserHttpImpl;
import com.welreno.user.http.request.UserInfoParam;
import com.welreno.ydlcommon.adapter.CommonAdapter;
import com.welreno.ydlcommon.base.BaseActivity;
import com.welreno.ydlcommon.http.RxUtils;
import com.welreno.ydlcommon.http.ThrowableConsumer;
import com.welreno.ydlcommon.remind.ToastHelper;
import com.welreno.ydlcommon.router.YdlCommonOut;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ChengeFengmianActivity extends BaseActivity {
    ImageView imageBack;
    TextView tvCenterTitle;
    GridView recyImglist;
    private CommonAdapter<String> adapter;
    /**
     * Filled once from the global info's user_home_bgs and then handed to the adapter as its data
     * list.
     */
    private List<String> list = new ArrayList<>();

    @Override
    public int layoutResId() {
        return R.layout.activity_chengefengmian;
    }

    @Override
    public void initDataAndEvent() {
        imageBack = (ImageView) findViewById(R.id.image_back);
        tvCenterTitle = (TextView) findViewById(R.id.tv_center_title);
        recyImglist = (GridView) findViewById(R.id.recy_imglist);
        imageBack.setOnClickListener(v -> finish());

        // When global info is null, no adapter or click listener is set, so the grid stays empty
        // and only the back button does anything.
        if (YdlCommonOut.Companion.getGlobalInfo() != null) {
            list.addAll(YdlCommonOut.Companion.getGlobalInfo().info.user_home_bgs);
            initView();
        }
    }

    public void initView() {
        adapter = new CommonAdapter<String>() {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                Item_fengmian_select tempView = null;
                if (convertView == null){
                    tempView = new Item_fengmian_select(ChengeFengmianActivity.this);
                }else{
                    // The cast assumes every recycled view came from this adapter, which always
                    // creates Item_fengmian_select.
                    tempView = (Item_fengmian_select) convertView;
                }
                tempView.setData(mDataList.get(position));
                return tempView;
            }
        };
        recyImglist.setAdapter(adapter);
        adapter.setDataList(list);
        // Tells the grid that the data list has been replaced, so it redraws with the new entries.
        adapter.notifyDataSetChanged();
        recyImglist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The local user info is updated before the request is sent, so the new value is
                // in place whatever the request's outcome.
                AppIn.INSTANCE.getUserInfo().setHome_bg(adapter.getDataList().get(position));
                updateInfo("homeBg",adapter.getDataList().get(position));
            }
        });
    }

    private void updateInfo(String key, String value) {
        showProgressDialog("更改中…");
        UserHttp userHttp = UserHttpImpl.Companion.getInstance();
        // The filter passes the response on only when key is "homeBg", which is the value the
        // single caller passes. On success the dialog is dismissed, a toast is shown and the
        // activity finishes. On error the dialog is dismissed and the server message is shown,
        // while the screen stays open so the user can pick again.
        userHttp.setUserInfo(new UserInfoParam(key, value))
                .filter(response -> "homeBg".equals(key))
                .compose(RxUtils.resultData())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    dismissProgressDialog();
                    ToastHelper.Companion.show("保存成功");
                    finish();
                }, new ThrowableConsumer() {
                    @Override
                    public void accept(@NotNull String message) {
                        dismissProgressDialog();
                        ToastHelper.Companion.show(message);
                    }
                });
    }

}
