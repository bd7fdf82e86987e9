/*
 * Row view that shows one ThxZan entry. The constructor inflates the row layout into itself and
 * binds its five child views. setData then fills them, loading the head image through Glide with a
 * circular transform and copying the text fields.
 */
package com.welreno.dynamic.thank.view;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.obtenia.ydl_image.module.GlideApp;
import com.obtenia.ydl_image.transform.GlideCircleTransform;
import com.welreno.dynamic.R;
import com.welreno.dynamic.R2;
import com.welreno.dynamic.thank.data.ThxZan;

public class ZanReplyListItemView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R2.id.sdv_head)
    ImageView sdv_head;
    @BindView(R2.id.tv_zan_num)
    TextView tv_zan_num;
    @BindView(R2.id.tv_name)
    TextView tv_name;
    @BindView(R2.id.tv_time)
    TextView tv_time;
    @BindView(R2.id.tv_content)
    TextView tv_content;

    public ZanReplyListItemView(Context context) {
        super(context);
        // Inflation must come before ButterKnife.bind, because the bound fields are looked up
        // among the children that inflate adds.
        inflate(context, R.layout.ui_zan_reply_list, this);
        ButterKnife.bind(this);
    }

    public void setData( ThxZan zan){
        if (PatchProxy.proxy(new Object[]{zan}, this, changeQuickRedirect, false, 6707, new Class[]{ThxZan.class}, Void.TYPE).isSupported) {
            return;
        }
        // The same placeholder drawable is shown while loading and again if the load fails.
        GlideApp.with(getContext()).load(zan.head).transform(new GlideCircleTransform(getContext())).placeholder(R.drawable.head_place_hold_pic).error(R.drawable.head_place_hold_pic).into(sdv_head);

        // A count of exactly "0" leaves the label blank instead of showing zero. Any other string,
        // such as "12", is shown as it is.
        if (zan.num.equals("0")){
            tv_zan_num.setText("");
        }else {
            tv_zan_num.setText(zan.num);
        }
        tv_name.setText(zan.name);
        tv_time.setText(zan.time);
        tv_content.setText(zan.content);
    }
}
