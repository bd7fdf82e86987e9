/*
 * Builds a list row for one HomePagerFM item. The constructor inflates the row layout into this
 * view and then looks up the child views. setData stores the item and fills in the cover, title
 * and host/listen line. A tap on the click area opens FMDetailActivity for the stored item's id.
 */
package com.jalvitra.welreno.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvitra.welreno.R;
import com.jalvitra.welreno.bean.HomePagerFM;
import com.obtenia.ydl_image.module.GlideApp;
import com.welreno.fm.FMDetailActivity;

public class ATK_5FMItemView extends RelativeLayout {
    private ImageView sdv_fm;
    private TextView atk_5_fm_title;
    private TextView atk_5_fm_content;
    private HomePagerFM data;

    public ATK_5FMItemView(Context context) {
        super(context);
        // init must run after inflate, because the child views it looks up exist only once the
        // layout is added.
        inflate(context, R.layout.ui_atk_5_fm_item, this);
        init();
    }

    void init() {
        sdv_fm = (ImageView) findViewById(R.id.sdv_fm);
        atk_5_fm_title = (TextView) findViewById(R.id.atk_5_fm_title);
        atk_5_fm_content = (TextView) findViewById(R.id.atk_5_fm_content);
        findViewById(R.id.click).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap before setData has run does nothing, since data is still null.
                if (data != null) {
                    Intent intent = new Intent(getContext(), FMDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", data.id);
                    // The id is nested in a Bundle under the extra key "bundle", not stored as a
                    // top-level extra.
                    intent.putExtra("bundle", bundle);
                    // NEW_TASK lets the start succeed when the view's context is not an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getContext().startActivity(intent);
                }
            }
        });
    }

    public void setData(HomePagerFM data) {
        // The stored item is what the click handler reads, so rebinding a recycled row also
        // changes where it opens.
        this.data = data;
        // The placeholder shows until the cover loads, and the image is cropped to fill the view.
        GlideApp.with(getContext()).load(data.image_url).placeholder(R.drawable.default_img).centerCrop().into(sdv_fm);
        atk_5_fm_title.setText(data.name);
        atk_5_fm_content.setText("主播："+data.author+"    收听："+data.hits);
    }
}
