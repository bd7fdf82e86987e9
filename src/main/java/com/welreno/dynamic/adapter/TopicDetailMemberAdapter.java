/*
 * Shows a row of topic member avatars, each loaded from the member's head URL through GlideApp as
 * a circle crop, with one placeholder drawable used while loading and on error. The backing list
 * is either passed in or starts as a new empty ArrayList. Methods add, remove, append or replace
 * entries, each followed by the RecyclerView notification that fits the change. getDatas hands out
 * the live list, so edits made through it skip the notifications this class sends. Click listeners
 * are attached during each bind and report the row's layout position at tap time.
 */
package com.welreno.dynamic.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obtenia.ydl_image.module.GlideApp;
import com.welreno.common.tools.LogUtil;
import com.welreno.dynamic.R;
import com.welreno.dynamic.model.TopicDetailBean;

import java.util.ArrayList;
import java.util.List;

public class TopicDetailMemberAdapter extends RecyclerView.Adapter<TopicDetailMemberViewHolder> {
    private static final String TAG = "TopicDetailMemberAdapter";
    protected Context mContext;
    protected List<TopicDetailBean.Member> mDatas;
    protected LayoutInflater mInflater;

    public List<TopicDetailBean.Member> getDatas(){
        return mDatas;
    }

    /**
     * A null member is ignored, and a missing list is created first; position must be between 0
     * and the list size.
     */
    public void addData(int position, TopicDetailBean.Member data) {
        if (null != data){
            if(mDatas == null){
                mDatas = new ArrayList<>();
            }
            mDatas.add(position, data);
            notifyItemInserted(position);//新插入数据以后需要修改游标
        }

    }

    /**
     * 删除数据
     * @param data
     */
    public void removeData(TopicDetailBean.Member data){
        if(mDatas != null && mDatas.size() !=0) {
            mDatas.remove(data);
            notifyDataSetChanged();
        }
    }

    /**
     * 删除数据
     * @param postion 下表， 0 开始
     */
    public void removeData(int postion){
        LogUtil.d("index: " + postion + " data size: " + mDatas.size());
        if(null != mDatas) {
            mDatas.remove(postion);
            notifyItemRemoved(postion);
            notifyItemRangeChanged(postion, mDatas.size());
        }
    }

    public void addDatas(List<TopicDetailBean.Member> datas){
        mDatas.addAll(datas);
        // Start of the appended block: four existing plus three new gives size 7, so pos is 4 and
        // rows 4 to 6 are announced as inserted.
        int pos = mDatas.size() - datas.size() ;
        notifyItemRangeInserted(pos,datas.size());
    }

    /**
     * A null argument keeps the current list; otherwise the given list is held by reference and
     * every row is rebound.
     */
    public void setDatas(List<TopicDetailBean.Member> datas){
        if(datas != null){
            mDatas = datas;
            notifyDataSetChanged();
        }
    }

    private OnItemClickLister mOnItemClickLister;

    public interface OnItemClickLister {
        void onItemClick(View view, int pos);
    }

    public void setOnItemClickLister(OnItemClickLister listener) {
        this.mOnItemClickLister = listener;
    }

    public TopicDetailMemberAdapter(List<TopicDetailBean.Member> Datas, Context mContext) {
        this.mContext = mContext;
        this.mDatas = Datas;
        this.mInflater = LayoutInflater.from(mContext);
    }

    public TopicDetailMemberAdapter(Context mContext){
        this(new ArrayList<TopicDetailBean.Member>(),mContext);
    }

    @Override
    public TopicDetailMemberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TopicDetailMemberViewHolder viewHolder = null;
        View itemView = mInflater.inflate(R.layout.item_topicdetail_member_head,parent,false);
        viewHolder = new TopicDetailMemberViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(TopicDetailMemberViewHolder holder, int position) {
        final TopicDetailBean.Member topicDetailMemberHead = mDatas.get(position);

        String img_url = topicDetailMemberHead.head;

        // circleCrop gives a round avatar; the placeholder shows until the load finishes, and the
        // error drawable covers a null or failed URL.
        GlideApp.with(mContext).load(img_url).error(R.drawable.head_place_hold_pic).
                circleCrop().
                placeholder(R.drawable.head_place_hold_pic). //占位符当图片没有加载没有显示
                error(R.drawable.head_place_hold_pic). //当链接为空或者图片错误不显示直接加载本地图片
                into(holder.item_topic_member_head_iv);
        setUpItemEvent(holder);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public void setUpItemEvent(final TopicDetailMemberViewHolder holder) {
        if(mOnItemClickLister != null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    // Taken when the tap happens, so it stays correct after removals shift rows.
                    int layoutPosition = holder.getLayoutPosition();
                    mOnItemClickLister.onItemClick(holder.itemView,layoutPosition);
                }
            });
        }
    }
}
