/*
 * Adapter that shows up to three thumbnails of one trend in a six-column grid. In an ad trend,
 * every cell uses the ad layout, and tapping it opens the trend url in NewH5Activity. In any other
 * trend, tapping a thumbnail opens BrowsePicturesActivity2 at that index, passing the full-size
 * image list. ItemImagSpanSizeLookup supplies the cell widths for the grid.
 */
package com.welreno.dynamic.trendList.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welreno.dynamic.R;
import com.welreno.dynamic.common.browsePictures.BrowsePicturesActivity2;
import com.welreno.dynamic.model.TrendsListBean;
import com.welreno.ydlcommon.h5.H5Params;
import com.welreno.ydlcommon.h5.NewH5Activity;
import com.welreno.ydlcommon.view.BaseViewHolder;

import java.util.ArrayList;

/**
 * Desc: 动态列表中的图片列表adapter
 */
public class ItemImageAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * Six columns split evenly into one full-width cell, two halves or three thirds, matching the
     * spans ItemImagSpanSizeLookup returns.
     */
    public static final int spanCount = 6;
    private Context mContext;
    private TrendsListBean.Trend trend;

    public ItemImageAdapter(Context context, TrendsListBean.Trend trend) {
        this.mContext = context;
        this.trend = trend;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view ;
        if (viewType == 0) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_trend_imag, parent, false);
        }else {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_trend_imag_ad, parent, false);
        }
        return new BaseViewHolder(view, mContext, viewType);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        // The thumbnail comes from smallAttach. The same position is then used as the start index
        // into bigAttach in the viewer.
        holder.setImageWithUrl(R.id.item_trend_img_iv1, trend.smallAttach.get(position))
                .setOnClickListener(R.id.item_trend_img_iv1, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (trend.isAd == 1){
                            NewH5Activity.start(mContext, new H5Params(trend.url, null, trend.share));
                        }else{
                            Intent intent = new Intent();
                            intent.setClass(mContext, BrowsePicturesActivity2.class);
                            intent.putExtra("position", position);
                            intent.putExtra("browse_type", "browse");
                            // The cast requires bigAttach to be an ArrayList at runtime; any other
                            // List type throws ClassCastException here.
                            intent.putStringArrayListExtra("allTrendImages", (ArrayList<String>) trend.bigAttach);
                            intent.putExtra("trend_id",trend.id);
                            // startActivity from a Context that is not an Activity requires this
                            // flag.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mContext.startActivity(intent);
                        }
                    }
                });
    }

    @Override
    public int getItemViewType(int position) {
        // The view type depends only on the trend, so all cells share one layout: 1 for an ad, 0
        // otherwise.
        return trend.isAd == 1?1:0;
    }

    @Override
    public int getItemCount() {

        // Five thumbnails show 3, and a null trend or a null smallAttach shows none.
        return trend !=null && trend.smallAttach != null ? trend.smallAttach.size() > 3 ? 3 : trend.smallAttach.size() : 0;
    }

    public static class ItemImagSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

        private int dataSize;

        private boolean isAd;

        public ItemImagSpanSizeLookup(TrendsListBean.Trend trend) {
            // dataSize is the full thumbnail count, not the count capped at three.
            this.dataSize = trend !=null && trend.smallAttach != null ? trend.smallAttach.size() : 0;
            this.isAd = trend.isAd == 1 ? true : false;
        }

        @Override
        public int getSpanSize(int position) {

            // An ad gets span 6 (one per row). Three or more images get span 2 (three per row).
            // One or two images get span 3, so two fit per row and a single image takes half the
            // width.
            return isAd ? 6 : dataSize >= 3 ? 2 : 3;
        }
    }
}
