/*
 * Lists topic titles in a RecyclerView, one item_select_topic row per RecommendTopic, and reports
 * taps and long presses through a listener interface. addData and deleteData change the backing
 * list in place and send the matching single-item notification, so only the affected row animates
 * rather than every row being rebound. Listeners are attached during each bind, so the callback
 * must be registered before rows bind to take effect on them.
 */
package com.welreno.dynamic.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welreno.dynamic.R;
import com.welreno.dynamic.model.RecommendTopic;

import java.util.List;

public class SelectTopicAdapter extends RecyclerView.Adapter<SelectTopiViewHolder> {
    protected Context mContext;
    protected List<RecommendTopic> mDatas;
    protected LayoutInflater mInflater;


    private OnItemClickLister mOnItemClickLister;

    /**
     * Both callbacks get the row view and its layout position at the moment of the event.
     */
    public interface OnItemClickLister {
        void onItemClick(View view, int pos);

        void onItemLongClick(View view, int pos);

    }

    public void setOnItemClickLister(OnItemClickLister listener) {
        this.mOnItemClickLister = listener;
    }

    public SelectTopicAdapter(List<RecommendTopic> mDatas, Context mContext) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        this.mInflater = LayoutInflater.from(mContext);
    }


    @Override
    public SelectTopiViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SelectTopiViewHolder viewHolder = null;
        View itemView = mInflater.inflate(R.layout.item_select_topic,parent,false);
        viewHolder = new SelectTopiViewHolder(itemView);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(SelectTopiViewHolder holder, int position) {
        // Position stays within the list because getItemCount returns its size.
        final RecommendTopic Topic = mDatas.get(position);
        String topic_title = Topic.getTopic_title();

        holder.topic_title_tv.setText(topic_title);
        setUpItemEvent(holder);
    }

    @Override
    public int getItemCount() {
       return mDatas.size();
    }


    /**
     * 增加数据
     * @param position
     * @param Topic
     */
    public void addData (int position,RecommendTopic Topic){
        mDatas.add(position, Topic);
        notifyItemInserted(position);
    }

    /**
     * 删除数据
     * @param position
     */
    public void deleteData(int position){
        mDatas.remove(position);
        notifyItemRemoved(position);

    }

    public void setUpItemEvent(final SelectTopiViewHolder holder) {
        if(mOnItemClickLister != null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    int layoutPosition = holder.getLayoutPosition();
                    mOnItemClickLister.onItemClick(holder.itemView,layoutPosition);
                }
            });

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int layoutPosition = holder.getLayoutPosition();
                    mOnItemClickLister.onItemLongClick(holder.itemView,layoutPosition);
                    // Returning false leaves the long press unconsumed, so when the finger lifts
                    // the normal click handling also runs and onItemClick fires after
                    // onItemLongClick.
                    return false;
                }
            });
        }
    }
}
