/*
 * Shows the first-run guide as a full-screen pager of three cropped background images, followed by
 * a final page with a button. initDataAndEvent looks up the pager in the layout that layoutResId
 * names, then calls init, which builds the pages and hands them to the pager. Each overridable
 * method first asks PatchProxy whether a loaded patch takes over the call.
 */
package com.jalvitra.welreno.splash;

import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.jalvitra.welreno.R;
import com.jalvitra.welreno.view.GuideViewPager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.welreno.ydlcommon.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页引导面
 */
public class GuideActivity extends BaseActivity {

    /**
     * Null until initDataAndEvent finds it, so init must run after that lookup.
     */
    GuideViewPager gvp_page;

    /**
     * Read by PatchProxy.proxy in each guarded method of this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public int layoutResId() {
        return R.layout.activity_guide;
    }

    @Override
    public void initDataAndEvent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 978, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        gvp_page = (GuideViewPager) findViewById(R.id.gvp_page);
        init();
    }

    void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 979, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The full-screen flag hides the status bar for the whole guide.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        List<View> views = new ArrayList<>();

        ImageView ivBackground1 = new ImageView(this);
        ImageView ivBackground2 = new ImageView(this);
        ImageView ivBackground3 = new ImageView(this);

        LastGuideItemView last = new LastGuideItemView(this);

        ivBackground1.setImageResource(R.drawable.guide_1);
        ivBackground2.setImageResource(R.drawable.guide_2);
        ivBackground3.setImageResource(R.drawable.guide_3);


        // CENTER_CROP fills each page and cuts off what overflows, keeping the image proportions.
        ivBackground1.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ivBackground2.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ivBackground3.setScaleType(ImageView.ScaleType.CENTER_CROP);


        // List order is page order, so the page with the button is shown last.
        views.add(ivBackground1);
        views.add(ivBackground2);
        views.add(ivBackground3);
        views.add(last);

        gvp_page.setData(views);
    }

    @Override
    public void onResume() {
        // When a patch takes over, super.onResume is skipped here, so the replacement has to call
        // it itself. The same holds for onPause.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 980, new Class[0], Void.TYPE).isSupported) {//检测是增量更新
            return;
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 981, new Class[0], Void.TYPE).isSupported) {//检测是增量更新
            return;
        }
        super.onPause();
    }

}
