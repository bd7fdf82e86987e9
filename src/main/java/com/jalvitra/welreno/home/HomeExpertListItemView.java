/*
 * Shows one expert in the home list. The constructor inflates the row layout and caches its child
 * views, and setData fills them from an OnLineExpert, including a FlowLayout of tag chips built at
 * runtime. Passing null to setData leaves the row as it was.
 */
package com.jalvitra.welreno.home;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lankton.flowlayout.FlowLayout;

import com.jalvitra.welreno.R;
import com.obtenia.ydl_image.module.GlideApp;
import com.welreno.common.tools.RxImageTool;
import com.welreno.ydlcommon.view.CircleImageView;

/**
 * 首页专家列表item
 */
public class HomeExpertListItemView extends RelativeLayout {
    CircleImageView imgHead;
    TextView        textName, textCity;
    TextView        textCallNum;
    TextView        textChat;
    TextView        textGoods;
    FlowLayout      linLab;
    /**
     * Kept from the constructor; setData itself uses getContext().
     */
    Context         context;
    public HomeExpertListItemView(Context context) {
        super(context);
        this.context = context;
        inflate(context, R.layout.item_home_expert_list, this);
        imgHead = (CircleImageView) findViewById(R.id.img_head);
        textName = (TextView) findViewById(R.id.text_name);
        textCity = (TextView) findViewById(R.id.text_city);
        linLab = (FlowLayout) findViewById(R.id.lin_lab);
        textCallNum = (TextView) findViewById(R.id.text_callNum);
        textGoods = (TextView) findViewById(R.id.text_goods);
        textChat = (TextView) findViewById(R.id.text_chat);
    }

    /**
     * Text is built by string joining, so a null field shows as "null". Example: province "A" and
     * city "B" show as "A-B".
     */
    public void setData(final OnLineExpert data) {
        if (data != null) {
            GlideApp.with(getContext()).load(data.head).into(imgHead);
            textName.setText(data.name);
            textCity.setText(data.province + "-" + data.city);
            textCallNum.setText("咨询次数" + data.zixun_order_num);
            textGoods.setText("好评率" + data.feedback_rate);
            // Old tags are cleared first, so an item without tags shows none.
            linLab.removeAllViews();
            if (data.tags != null) {
                for (String s : data.tags) {
                    TextView textView = new TextView(getContext());
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // The chip gap on the right is 10 dp, while the padding below is in raw
                    // pixels.
                    params.setMargins(0, 0, RxImageTool.dip2px(10.0F), 0);
                    textView.setLayoutParams(params);
                    textView.setTextColor(getResources().getColor(R.color.color_grey_999999));
                    textView.setTextSize(14f);
                    textView.setPadding(10, 5, 10, 5);
                    textView.setBackgroundResource(R.drawable.bg_radius_line_gray_20);
                    textView.setText(s);
                    // One chip is added per tag string, in list order, with duplicates kept.
                    linLab.addView(textView);
                }
            }
        }
    }
}
