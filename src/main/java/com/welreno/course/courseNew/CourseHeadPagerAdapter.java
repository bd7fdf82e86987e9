/*
 * Shows a row of banner images in a ViewPager, one ImageView per banner, each loaded by Glide at
 * screen width and 194dp height. The constructor and setData both rebuild the mImageViews array
 * through initDatas, so pages always come from the array built for the current list. setData then
 * notifies the pager, and getItemPosition makes it drop the old pages. A null or empty list gets a
 * single default image, and a tap on a banner page logs an event and passes its linkUrl to
 * LinkUrlRouterProtocol.jump.
 */
package com.welreno.course.courseNew;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obtenia.ydl_image.module.GlideApp;
import com.welreno.common.tools.RxImageTool;
import com.welreno.course.R;
import com.welreno.ydlcommon.utils.ScreenUtil;
import com.welreno.ydlcommon.utils.UMEventUtils;

import java.util.List;

public class CourseHeadPagerAdapter extends PagerAdapter {
    private List<BannerBean> banners;
    private ImageView[] mImageViews;
    private Context mContext;
    /**
     * Page height in pixels, also passed with screenWidth to Glide's override so each image is
     * decoded at the size it is shown.
     */
    private int dp194;
    private int screenWidth;

    public CourseHeadPagerAdapter(List<BannerBean> banners, Context mContext) {
        this.banners = banners;
        this.mContext = mContext;
        dp194 = RxImageTool.dip2px(194);
        screenWidth = ScreenUtil.screenWidth;
        initDatas();
    }

    public void setData(List<BannerBean> banners){
        this.banners = banners;
        initDatas();
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // After setData no shown page is among the new ImageViews, so each is replaced.
        return POSITION_NONE;
    }

    /**
     * Never returns 0, so the pager still has the default page when no banners are set.
     */
    @Override
    public int getCount() {
        return (banners != null && banners.size() > 0) ? banners.size() : 1;
    }

    private void initDatas() {
        if (banners!= null && banners.size()>0){
            mImageViews = new ImageView[banners.size()];
            for (int i = 0; i < mImageViews.length; i++) {
                mImageViews[i] = new ImageView(mContext);
                mImageViews[i].setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp194));
                mImageViews[i].setScaleType(ImageView.ScaleType.CENTER_CROP);
                GlideApp.with(mContext)
                        .load(banners.get(i).image)
                        .override(screenWidth, dp194)
                        .into(mImageViews[i]);
            }
        }else {
            // Placeholder path: one page showing the bundled default_banner, with no banner entry
            // behind it.
            mImageViews = new ImageView[1];
            mImageViews[0] = new ImageView(mContext);
            mImageViews[0].setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp194));
            mImageViews[0].setScaleType(ImageView.ScaleType.CENTER_CROP);
            GlideApp.with(mContext)
                    .load(R.drawable.default_banner)
                    .override(screenWidth, dp194)
                    .into(mImageViews[0]);
        }
    }

    /**
     * instantiateItem returns the ImageView itself as the page key, so an identity comparison
     * matches a page to its view.
     */
    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public void destroyItem(ViewGroup container, int position,
                            Object object) {

        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // 对imageView进行点击事件的监听
        try{
            ((ViewPager) container).addView(mImageViews[position % mImageViews.length], 0);
        }catch (Exception e){
        }

        // The listener reads the banners field at click time, so after setData it uses the current
        // list; the default page has position 0 against a null or empty list and returns before
        // logging or jumping.
        mImageViews[position % mImageViews.length].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 默认图没有对应的banner数据
                if (banners == null || position >= banners.size()) {
                    return;
                }
                UMEventUtils.umEvent("banner点击", "banner链接", banners.get(position).linkUrl);
                LinkUrlRouterProtocol.jump(container.getContext(), banners.get(position).linkUrl);

            }
        });
        return mImageViews[position % mImageViews.length];
    }
}
