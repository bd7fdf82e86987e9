/*
 * Adapter that lists the titles of top trends from any list of ITopTrends items. The list comes
 * from a constructor or from setExtData. Tapping a title opens TrendsDetailActivity for that
 * item's id, and the last row hides its divider.
 */
package com.welreno.dynamic.trendList.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welreno.dynamic.R;
import com.welreno.dynamic.model.ITopTrends;
import com.welreno.dynamic.trendsDetail.TrendsDetailActivity;
import com.welreno.ydlcommon.view.BaseViewHolder;

import java.util.List;

public class RecommendTopAdapter<T extends ITopTrends> extends RecyclerView.Adapter<BaseViewHolder> {

    private Context mContext;
    private List<T> mExtData;

    public RecommendTopAdapter(Context context) {
        mContext = context;
    }

    public RecommendTopAdapter(List<T> extData, Context context) {
        this.mContext = context;
        this.mExtData = extData;
    }

    /**
     * This only replaces the list reference; the RecyclerView shows the new data only after
     * notifyDataSetChanged or a similar notify call.
     */
    public void setExtData(List<T> extData) {
        this.mExtData = extData;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_last_trend_top, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        if (mExtData != null && mExtData.size() > 0) {
            holder.setText(R.id.text_title, mExtData.get(position).getTitle());
            holder.setOnClickListener(R.id.text_title, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // getId is parsed as an integer. A non-numeric id throws, the exception is
                        // only printed, and the tap has no effect.
                        int id = Integer.valueOf(mExtData.get(position).getId());
                        TrendsDetailActivity.start(mContext, id, false, false,false,false,0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        }

        // Hiding R.id.line on the last position keeps the list from ending in a separator.
        if (position == mExtData.size() - 1){
            holder.setVisible(R.id.line,false);
        }
    }

    @Override
    public int getItemCount() {
        return mExtData != null && mExtData.size() > 0 ? mExtData.size() : 0;
    }
}
