/*
 * Supplies a single row to a sectioned RecyclerView adapter: a looping pager of banners built from
 * the list given to the constructor. The section keeps that list. onCreateViewHolder inflates the
 * layout and passes the list to the holder. Each bind then swaps in a fresh pager adapter over the
 * same list, so the pager reflects the list's contents at bind time.
 */
package com.welreno.course.courseNew.sections;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welreno.common.tools.LogUtil;
import com.welreno.course.R;
import com.welreno.course.courseNew.BannerBean;
import com.welreno.course.courseNew.CourseHeadPagerAdapter;
import com.welreno.ydlcommon.adapter.section.Section;
import com.welreno.ydlcommon.view.LoopViewPager;

import java.util.List;

public class BannerSection extends Section {
    /**
     * Prefix for every view type this section reports; isBelongTo recognises types by matching
     * their leading decimal digits against it.
     */
    private final int IDENTIFY_TYPE = 100001;

    public BannerSection(List<BannerBean> datas) {
        super(R.layout.item_course_banner);
        this.mBanners = datas;
    }

    private List<BannerBean> mBanners;

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LogUtil.i("bindViewHolder");
        // Holders of any other class are ignored. A banner holder rebuilds its pager adapter from
        // the stored list.
        if (holder instanceof BannerViewHolder) {
            ((BannerViewHolder) holder).notifyData(mBanners);
        }
    }

    @Override
    public int getTotalDataNum() {
        // The section always takes exactly one adapter position, however many banners the list
        // holds.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The position is not used; the single row always reports body code 2, because this
        // section has no head or footer.
        return combineType(IDENTIFY_TYPE, 2);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(itemResourceId, parent, false);
        BannerViewHolder bannerViewHolder = new BannerViewHolder(view, mBanners);
        return bannerViewHolder;
    }

    @Override
    public boolean isBelongTo(int type) {
        // Compares decimal strings, so 100001 itself and any longer number whose digits begin with
        // 100001 count as this section's type.
        if (String.valueOf(type).startsWith(String.valueOf(IDENTIFY_TYPE)))
            return true;
        return false;
    }

    @Override
    public boolean isHeadType(int position) {
        return false;
    }

    @Override
    public boolean isFooterType(int position) {
        return false;
    }

    @Override
    public int getSectionId() {
        return 0;
    }

    static class BannerViewHolder extends RecyclerView.ViewHolder {
        private CourseHeadPagerAdapter mAdapter;
        private LoopViewPager mHeadViewPager;

        public BannerViewHolder(View itemView, List<BannerBean> banners) {
            super(itemView);
            mHeadViewPager = itemView.findViewById(R.id.vp_head_bar);
            mAdapter = new CourseHeadPagerAdapter(banners, itemView.getContext());
            // An adapter is set here so the pager has content before the first bind.
            mHeadViewPager.setAdapter(mAdapter);

        }

        /**
         * Replaces the adapter made in the constructor with a new one over the given list, rather
         * than updating the existing adapter.
         */
        public void notifyData(List<BannerBean> banners) {
            mAdapter = new CourseHeadPagerAdapter(banners, itemView.getContext());
            mHeadViewPager.setAdapter(mAdapter);
        }
    }
}
