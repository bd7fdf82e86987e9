/*
 * Renders one system message as a card: the first item of SystemMsgBean supplies the banner image,
 * the title text and the tap target, and when there are further items they are listed in an inner
 * RecyclerView. setData runs again each time the view is reused, so it resets visibility for both
 * the single-item and the multi-item layout. Taps on the card or on a list row go through jump(),
 * which opens web links in NewH5Activity and routes ydl or ydl-user URIs by host to in-app
 * screens.
 */
package com.welreno.im.message;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtenia.ydl_image.module.GlideApp;
import com.welreno.common.tools.LogUtil;
import com.welreno.common.tools.ToastUtil;
import com.welreno.im.R;
import com.welreno.im.message.bean.SystemMsgBean;
import com.welreno.im.router.ImIn;
import com.welreno.router.RouterManager;
import com.welreno.ydlcommon.adapter.BaseRecyclerAdapter;
import com.welreno.ydlcommon.data.ShareData;
import com.welreno.ydlcommon.h5.H5Params;
import com.welreno.ydlcommon.h5.NewH5Activity;
import com.welreno.ydlcommon.view.BaseViewHolder;
import com.welreno.ydlcommon.view.JumpTextView;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class SystemItemView extends LinearLayout{
    ImageView banner;//顶部背景
    TextView content;//标题
    TextView time;//时间
    RecyclerView recycler_list;//列表
    /**
     * Used for the layout manager, the adapter and jump(); the Activity casts in jump() require
     * this to be an Activity.
     */
    Context context;
    private JumpTextView jump_detail;
    /**
     * Looked up only on the single-item path, so it stays null until this view has once shown a
     * single-item message.
     */
    private LinearLayout layoutTitle;
    /**
     * Created on the first multi-item bind, then reused across rebinds of this recycled view.
     */
    private BaseRecyclerAdapter<SystemMsgBean.SystemMBean> adapter;
    RelativeLayout rela_body;

    /**
     * 构造函数
     * */
    public SystemItemView(Context context) {
        super(context);
        this.context = context;
        // Inflates the layout into this view itself, so the lookups that follow search that
        // inflated content.
        inflate(context, R.layout.ui_system_msg_item, this);
        banner = (ImageView) this.findViewById(R.id.banner);
        content = (TextView) findViewById(R.id.content);
        recycler_list = (RecyclerView) findViewById(R.id.recycler_list);
        time = (TextView) findViewById(R.id.time);
        rela_body = (RelativeLayout) findViewById(R.id.rela_body);
        jump_detail = (JumpTextView)findViewById(R.id.jump_detail);
    }

    private void init(RecyclerView recycler) {
        recycler.setLayoutManager(new LinearLayoutManager(context));
        // The adapter starts empty; its rows come from updateData in setData.
        adapter = new BaseRecyclerAdapter<SystemMsgBean.SystemMBean>(context, new ArrayList<>() ,R.layout.ui_system_msg_item_list) {
            @Override
            public void convert(Context ctx, BaseViewHolder holder, final SystemMsgBean.SystemMBean o, int position) {
                // Row 0 is hidden because the first item is already shown by the card's banner and
                // title.
                if(position==0){
                    holder.setVisible(R.id.lin_body,false);
                }else {
                    holder.setVisible(R.id.lin_body,true);
                    // Any failure binding a row's text, image or click handler is printed and
                    // leaves that row partly filled.
                    try{
                        holder.setText(R.id.text_content,o.getContent());
                        ImageView img = (ImageView)holder.getView(R.id.img);
                        GlideApp.with(ctx).load(o.getImage_url())
                                .into(img);
                        holder.setOnClickListener(R.id.lin_body, new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ShareData shareData = o.getShare();
                                // A row without share data only shows a toast and does not
                                // navigate, while the card click navigates even with null share
                                // data.
                                if(shareData == null){
                                    ToastUtil.toastShort(getContext(),"分线数据为空");
                                }else {
                                    jump(o.getLink(),o.getShare());
                                }
                            }
                        });
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        };
        recycler.setAdapter(adapter);
    }

    //填充数据
    public void setData(final SystemMsgBean msgData) {
        //加载图片
        try {
            // Each get(0) here throws when items is null or empty; the outer catch then skips all
            // remaining setup, leaving the previous binding of a reused view in place.
            if(!TextUtils.isEmpty(msgData.getItems().get(0).getImage_url())) {
                // Radius 10 with no margin, rounding only the top corners of the banner.
                GlideApp.with(getContext()).load(msgData.getItems().get(0).getImage_url())
                        .transform(new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.TOP)).into(banner);
            }
            //加载标题
            content.setText(msgData.getItems().get(0).getContent());
            time.setText(msgData.getPost_time());
            rela_body.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unlike the binding code, this handler checks for a missing or null first
                    // item and shows a toast instead of throwing.
                    List<SystemMsgBean.SystemMBean> items = msgData.getItems();
                    if (items == null || items.isEmpty()) {
                        ToastUtil.toastShort(getContext(), "分享数据为空");
                        return;
                    }
                    SystemMsgBean.SystemMBean item = items.get(0);
                    if (item == null) {
                        ToastUtil.toastShort(getContext(), "分享数据为空");
                        return;
                    }
                    String link = item.getLink();
                    ShareData shareData = item.getShare();
                    jump(link, shareData);
                }
            });
            // With two or more items the list replaces the jump hint; for example, three items
            // show rows 1 and 2, because row 0 is hidden.
            if (msgData.getItems().size() > 1) {
                recycler_list.setVisibility(View.VISIBLE);
                content.setVisibility(View.VISIBLE);
                jump_detail.setVisibility(GONE);
                // Creating the adapter lazily keeps one adapter per view, however many times
                // setData runs.
                if (adapter == null) {
                    init(recycler_list);
                }
                adapter.updateData(msgData.getItems());
                // Hides a title left visible by an earlier single-item bind of this same view.
                if (layoutTitle != null) {
                    layoutTitle.setVisibility(INVISIBLE);
                }
            } else {
                recycler_list.setVisibility(GONE);
                content.setVisibility(GONE);
                jump_detail.setVisibility(View.VISIBLE);
                LogUtil.d("inflate title");
                // The single-item path shows the first item's content in ll_title instead of the
                // content view.
                layoutTitle = (LinearLayout) findViewById(R.id.ll_title);
                layoutTitle.setVisibility(VISIBLE);
                TextView tvTitle = (TextView) findViewById(R.id.tv_title);
                tvTitle.setText(msgData.getItems().get(0).getContent());
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Ignores empty links; links starting with "http" (https included) open in NewH5Activity, and
     * anything else must parse to a ydl or ydl-user URI whose host selects the screen and whose id
     * query parameter names the target.
     */
    private void jump(String link, ShareData shareData) {
        if (TextUtils.isEmpty(link)) {
            return;
        }
        if (link.startsWith("http")) {
            H5Params params = new H5Params(link, null);
            // Share data is attached only when it carries a non-empty share_url.
            if (shareData != null && !TextUtils.isEmpty(shareData.getShare_url())) {
                params.setShareData(shareData);
            }
            NewH5Activity.start(context, params);
        } else {
            Uri uri = Uri.parse(link);
            if (uri == null || TextUtils.isEmpty(uri.getScheme()) || !(uri.getScheme().equals("ydl") || uri.getScheme().equals("ydl-user"))) {
                return;
            }
            String paramid = uri.getQueryParameter("id");
            if(TextUtils.isEmpty(uri.getHost())) {
                return;
            }
            // Hosts not listed below fall through the switch and do nothing.
            switch (uri.getHost()) {
                case "active":
                    if (!TextUtils.isEmpty(paramid)) {
                        try {
                            // A non-numeric id such as "abc" makes Integer.valueOf throw; the
                            // exception is caught and nothing opens.
                            context.startActivity(ImIn.INSTANCE.trendsDetailIntent((Activity) context, Integer.valueOf(paramid)));
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case "topic":
                    if (!TextUtils.isEmpty(paramid)) {
                        ImIn.INSTANCE.topicDetailActivity(context, paramid);
                    }
                    break;
                case "course":
                    if ("/special".equals(uri.getPath())) {
                        if (!TextUtils.isEmpty(paramid)) {
                            ImIn.INSTANCE.courseTopic((Activity) context, paramid);
                        }
                    } else {
                        context.startActivity(ImIn.INSTANCE.mainIntent(context, 2));
                    }
                    break;
                case "fm":
                    if (!TextUtils.isEmpty(paramid)) {
                        try {
                            context.startActivity(ImIn.INSTANCE.fmDetailIntent((Activity) context, Integer.valueOf(paramid)));
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case "confide": {//路由跳转私密倾诉
                    if ("/home".equals(uri.getPath())) {
                        RouterManager.INSTANCE.getPhoneCallRouter().openConfideHome(context);
                    }
                }
                break;
            }
        }
    }

}
