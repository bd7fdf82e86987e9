/*
 * Shows at most three trend images in a RecyclerView, one item_recommend_trend_img row per
 * RecommendTrendImage. Each image URL is loaded through GlideApp with a center crop and a default
 * drawable on error, while rows whose URL is the literal "no" have their image view cleared
 * instead. A click listener, if one was registered, is attached during each bind and reports the
 * row's position at the moment of the tap. updateDate swaps the backing lists and redraws every
 * row.
 */
package com.welreno.dynamic.adapter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obtenia.ydl_image.module.GlideApp;
import com.welreno.dynamic.R;
import com.welreno.dynamic.model.RecommendTrendImage;

import java.util.List;

public class RecommendTrendImgAdapter extends RecyclerView.Adapter<RecommendTrendImgViewHolder> {
    private static final String TAG = "RecommendTrendImgAdapte";
    protected Context mContext;
    protected List<RecommendTrendImage> mDatas;
    protected List<RecommendTrendImage> mDatas1;
    protected LayoutInflater mInflater;
    /**
     * Read in setUpItemEvent during binding, so it must be set before rows bind; rows already
     * bound keep whatever listener they had.
     */
    private OnItemClickLister mOnItemClickLister;

    public interface OnItemClickLister {
        void onItemClick(View view, int pos);
    }

    public void setOnItemClickLister(OnItemClickLister listener) {
        this.mOnItemClickLister = listener;
    }
    private String trend_id;

    public RecommendTrendImgAdapter(List<RecommendTrendImage> mDatas, List<RecommendTrendImage> mData,Context mContext,String trend_id){
        this.mContext = mContext;
        this.mDatas = mDatas;
        this.mDatas1 = mData;
        this.trend_id = trend_id;
        this.mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecommendTrendImgViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecommendTrendImgViewHolder viewHolder = null;
        View itemView = mInflater.inflate(R.layout.item_recommend_trend_img,parent,false);
        viewHolder = new RecommendTrendImgViewHolder(itemView);
        return viewHolder;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onBindViewHolder(final RecommendTrendImgViewHolder holder, int position) {
        // Index is safe because getItemCount never reports more rows than mDatas holds.
        final RecommendTrendImage img = mDatas.get(position);
        String img_url = img.getImage_url();
        // The constant goes first so a null URL does not throw; a null URL falls through to Glide.
        if (!"no".equals(img_url)) {
            GlideApp.with(mContext).load(img_url).error(R.drawable.default_img).centerCrop().into(holder.trend_img1);
        } else {
            // Clearing drops any image or pending load left on a recycled view, so an old picture
            // does not show in a row that has none.
            GlideApp.with(mContext).clear(holder.trend_img1);
        }
         setUpItemEvent(holder);
    }

    @Override
    public int getItemCount() {
        // Caps the row count at three: five images give 3 rows, two images give 2.
        return mDatas.size() > 3 ?3:mDatas.size();
    }


    /**
     * Both lists are replaced by reference, and the full rebind recomputes the capped count.
     */
    public void updateDate(List<RecommendTrendImage> mDatas, List<RecommendTrendImage> mDatas1){
        this.mDatas = mDatas;
        this.mDatas1 = mDatas1;
        notifyDataSetChanged();
    }


    public void setUpItemEvent(final RecommendTrendImgViewHolder holder) {
        if(mOnItemClickLister != null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    // Read at click time rather than bind time, so the value matches the row's
                    // current place after inserts or moves.
                    int layoutPosition = holder.getLayoutPosition();
                    mOnItemClickLister.onItemClick(holder.itemView,layoutPosition);
                }
            });

        }
    }
}
