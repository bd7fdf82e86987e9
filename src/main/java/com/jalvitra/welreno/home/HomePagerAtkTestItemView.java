/*
 * Shows one test entry with a cover image, a title and a line with its test count, all filled by
 * setData.
 */
package com.jalvitra.welreno.home;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvitra.welreno.R;
import com.jalvitra.welreno.bean.TestData;
import com.obtenia.ydl_image.module.GlideApp;

public class HomePagerAtkTestItemView extends RelativeLayout {
    ImageView sdv_cover;
    TextView tv_title;
    TextView tv_test_number;
    public HomePagerAtkTestItemView(Context context) {
        super(context);
        inflate(context, R.layout.ui_home_atk_test, this);
        sdv_cover = (ImageView) findViewById(R.id.sdv_cover);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_test_number = (TextView) findViewById(R.id.tv_test_number);
    }

    /**
     * data must not be null. The cover shows a placeholder until it loads. Example: a test_num of
     * 120 shows as "120个人测过".
     */
    public void setData(TestData data) {
        GlideApp.with(getContext()).load((data.img))
                .placeholder(R.drawable.default_img).into(sdv_cover);
        tv_title.setText(data.title);
        tv_test_number.setText(data.test_num+"个人测过");
    }
}
