/*
 * Adapter that shows at most the first three comments of a trend. Each row is rendered through
 * MoonUtil.SetDicuss with the commenter's name, an optional reply target and the comment text. A
 * tap on a row goes to the listener set with setOnItemClickLister, if one has been set.
 */
package com.welreno.dynamic.trendList.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welreno.common.tools.LogUtil;
import com.welreno.dynamic.R;
import com.welreno.dynamic.model.TrendsListBean;
import com.welreno.ydlcommon.utils.MoonUtil;
import com.welreno.ydlcommon.view.BaseViewHolder;

import java.util.List;

/**
 * Desc: 动态列表中的评论列表adapter
 */
public class ItemCommentsAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private Context mContext;
    private List<TrendsListBean.Trend.Comments> mComments;

    public ItemCommentsAdapter(Context context, List<TrendsListBean.Trend.Comments> comments) {
        mComments = comments;
        mContext = context;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_discuss_list,parent,false);
        return new BaseViewHolder(view,parent.getContext(),viewType);
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, final int position) {
        TrendsListBean.Trend.Comments comment = mComments.get(position);
        // name and content are trimmed without any check, so both must be non-null. to_name is
        // optional, and toUser stays null when it is empty or missing.
        final String fromUser = comment.name.trim();
        String toUser = null;
        if (!TextUtils.isEmpty(comment.to_name)){
            toUser = comment.to_name.trim();
        }
        String commentString = comment.content.trim();
        LogUtil.d("comment: "+commentString+" toName: "+ toUser);
        MoonUtil.SetDicuss(mContext,(TextView) holder.getView(R.id.item_dicuss_tv),commentString,fromUser,toUser,0);
        // The listener field is read at click time, so a listener set after binding still receives
        // clicks. The position is the one captured when the row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickLister != null){
                    mOnItemClickLister.onItemClick(holder.itemView,position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {

        // The count is capped at three: 5 comments show 3, 2 show 2, and a null or empty list
        // shows none.
        return mComments != null && mComments.size() > 0 ? mComments.size() > 3 ? 3: mComments.size() :0;
    }

    public interface OnItemClickLister {
        void onItemClick(View view, int position);
    }

    private OnItemClickLister mOnItemClickLister;

    public void setOnItemClickLister(OnItemClickLister onItemClickLister) {
        this.mOnItemClickLister = onItemClickLister;
    }
}
