/*
 * Binds a list of RecommendTopic entries to RecyclerView rows. Each row shows a background image
 * loaded through GlideApp, a title, trend and follower counts, and a follow button whose
 * visibility depends on the focus state. The list is held by reference: addData and deleteData
 * change it in place and send the matching insert or remove notification, while updateDate swaps
 * in a new list and redraws everything. Click handlers are attached during binding, so the item
 * and follow listeners must be set before rows are bound to take effect on them.
 */
package com.welreno.dynamic.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obtenia.ydl_image.module.GlideApp;
import com.welreno.dynamic.R;
import com.welreno.dynamic.model.RecommendTopic;

import java.util.List;

public class AllTopicAdapter extends RecyclerView.Adapter<AllTopicViewHolder> {

    public interface OnItemClickLister {
        void onItemClick(View view, int postion);

        void onItemLongClick(View view, int postion);
    }

    public void setOnItemClickLister(OnItemClickLister onItemClickLister) {
        mOnItemClickLister = onItemClickLister;
    }

    public interface OnFocusClickLister {
        void onFocusClick(View view, int postion);

        void onFocusLongClick(View view, int postion);
    }

    public void setmOnFocusClickLister(OnFocusClickLister onFocusClickLister) {
        mOnFocusClickLister = onFocusClickLister;
    }

    protected Context mContext;
    protected List<RecommendTopic> mDatas;
    protected LayoutInflater mInflater;
    private OnItemClickLister mOnItemClickLister;
    private OnFocusClickLister mOnFocusClickLister;

    /**
     * Keeps the given list itself rather than a copy, so any later change the caller makes to it
     * must be followed by a notify call.
     */
    public AllTopicAdapter(List<RecommendTopic> mDatas, Context mContext) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public AllTopicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        /*返回ViewHolder*/
        return new AllTopicViewHolder(mInflater.inflate(R.layout.item_alltopic, parent, false));
    }

    @Override
    public void onBindViewHolder(final AllTopicViewHolder holder, int position) {
        // The counts arrive as strings and go into the labels unchanged, e.g. a trend_num of "12"
        // shows as "动态 12".
        RecommendTopic recommendTopic = mDatas.get(position);
        String img_url = recommendTopic.getImg_bg_url();
        String topic_title = recommendTopic.getTopic_title();
        String trend_num = recommendTopic.getTrend_num();
        String focus_num = recommendTopic.getFocus_num();
        String focus_state = recommendTopic.getFocus_state();

        // The shared default drawable is shown while the image loads and also whenever the load
        // fails.
        GlideApp.with(mContext)
                .load(img_url)
                .placeholder(com.welreno.ydlcommon.R.drawable.default_img)
                .error(com.welreno.ydlcommon.R.drawable.default_img)
                .into(holder.item_topic_iv);
        holder.item_topic_title_tv.setText(topic_title);
        holder.item_topic_trend_num_tv.setText(String.format("动态 %s", trend_num));
        holder.item_topic_focus_num_tv.setText(String.format("关注 %s", focus_num));
        // State "1" hides the follow button and "2" shows it labelled "+ 关注". Any other value
        // leaves whatever visibility the recycled row already had.
        if ("1".equals(focus_state)) {
            holder.item_topic_trend_focus_rel.setVisibility(View.GONE);
        } else if ("2".equals(focus_state)) {
            holder.item_topic_trend_focus_rel.setVisibility(View.VISIBLE);
            holder.item_topic_trend_focus_tv.setText("+ 关注");
        }

        // Listeners are attached on every bind, replacing those left from the row's previous item.
        setUpItemEvent(holder);
        setUpFocusEvent(holder);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /*增加数据*/
    public void addData(int position, RecommendTopic recommendTopic) {
        // A position from 0 to size inclusive inserts there; anything else appends, and position
        // is rewritten so the notification matches. For example, -1 on a list of 4 inserts at
        // index 4.
        if (position >= 0 && position <= mDatas.size()) {
            mDatas.add(position, recommendTopic);
        } else {
            position = mDatas.size();
            mDatas.add(recommendTopic);
        }
        notifyItemInserted(position);
    }

    /*删除数据*/
    public void deleteData(int position) {
        // Expects a valid index. The removal notification lets RecyclerView animate the change and
        // shift the later rows.
        mDatas.remove(position);
        notifyItemRemoved(position);
    }

    /*刷新数据*/
    public void updateDate(List<RecommendTopic> mDatas) {
        // Replaces the list reference and triggers a full rebind, since no per-item changes are
        // known.
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    /*设置Item回调事件*/
    public void setUpItemEvent(final AllTopicViewHolder holder) {
        //如果设置了回调,则设置点击事件
        if (mOnItemClickLister != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time instead of being captured at bind time,
                    // so it stays correct after insertions or removals above the row.
                    int layoutPosition = holder.getLayoutPosition();
                    mOnItemClickLister.onItemClick(holder.itemView, layoutPosition);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int layoutPosition = holder.getLayoutPosition();
                    mOnItemClickLister.onItemLongClick(holder.itemView, layoutPosition);
                    // Returning false leaves the long press unconsumed, so the click listener can
                    // still fire on release.
                    return false;
                }
            });
        }
    }

    /*设置关注更新事件*/
    public void setUpFocusEvent(final AllTopicViewHolder holder) {
        //如果设置了回调,则设置点击事件
        if (mOnFocusClickLister != null) {
            holder.item_topic_trend_focus_rel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int layoutPosition = holder.getLayoutPosition();
                    // Passes the follow container rather than the whole row, so the callback
                    // receives the tapped view.
                    mOnFocusClickLister.onFocusClick(holder.item_topic_trend_focus_rel, layoutPosition);
                }
            });
            holder.item_topic_trend_focus_rel.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int layoutPosition = holder.getLayoutPosition();
                    mOnFocusClickLister.onFocusLongClick(holder.item_topic_trend_focus_rel, layoutPosition);
                    return false;
                }
            });
        }
    }
}
