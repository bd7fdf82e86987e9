/*
 * Shows one article row on the home page. The constructor inflates the item layout into this
 * LinearLayout and caches its five child views. setData later copies an ArticlesData.Article into
 * those views: first the text, then two Glide image loads. setData writes to the cached views, so
 * it only works on an instance whose constructor has finished.
 */
package com.jalvitra.welreno.home;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvitra.welreno.R;
import com.jalvitra.welreno.bean.ArticlesData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.obtenia.ydl_image.module.GlideApp;
import com.welreno.ydlcommon.view.CircleImageView;

public class HomePagerListItemView extends LinearLayout {

    public static ChangeQuickRedirect changeQuickRedirect;

    ImageView      sdv_head;
    TextView       tv_title;
    CircleImageView civ_head;
    TextView       tv_author;
    TextView       tv_time;

    public HomePagerListItemView(Context context) {
        super(context);
        inflate(context, R.layout.ui_home_pager_list_item_view, this);
        sdv_head = (ImageView) findViewById(R.id.sdv_head);
        tv_title = (TextView) findViewById(R.id.tv_title);
        civ_head = (CircleImageView) findViewById(R.id.civ_head);
        tv_author = (TextView) findViewById(R.id.tv_author);
        tv_time = (TextView) findViewById(R.id.tv_time);
    }

    public void setData(ArticlesData.Article item) {
        // Robust hook: if an installed patch handles this call, isSupported is true and the
        // patched code takes the place of the body below.
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 347,
                new Class[]{ArticlesData.Article.class}, void.class).isSupported) {
            return;
        }

        tv_title.setText(item.title);
        tv_author.setText(item.name);
        tv_time.setText(item.createTimeFormat);
        // smallImage goes into the round civ_head and imgUrl into sdv_head, each load tied to this
        // view's context.
        GlideApp.with(getContext()).load(item.smallImage).into(civ_head);
        GlideApp.with(getContext()).load(item.imgUrl).into(sdv_head);
    }
}
