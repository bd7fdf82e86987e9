package com.welreno.dynamic.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.obtenia.ydl_image.module.GlideApp;
import com.obtenia.ydl_image.transform.CropSquareTransformation;
import com.welreno.dynamic.R;
import com.welreno.dynamic.model.RecommendTopic;

import java.util.List;

/**
 * Adapter for recommended topics, with a background image and a title per item. Unlike the
 * discussion list, the count here is not capped.
 */
public class RecommendTopicAdapter extends RecyclerView.Adapter<RecommendTopicViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    protected Context mContext;
    protected List<RecommendTopic> mDatas;
    protected LayoutInflater mInflater;

    public interface OnItemClickLister{
        void onItemClick(View v, int pos);
    }
    private OnItemClickLister mOnItemClickLister;
    public void setOnItemClickLister(OnItemClickLister onItemClickLister){
        this.mOnItemClickLister = onItemClickLister;
    }

    public RecommendTopicAdapter(List<RecommendTopic> datas, Context context) {
        this.mContext = context;
        this.mDatas = datas;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecommendTopicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 6173, new Class[]{ViewGroup.class, Integer.TYPE}, RecommendTopicViewHolder.class);
        if (result.isSupported) {
            return (RecommendTopicViewHolder) result.result;
        } else {
            View view = mInflater.inflate(R.layout.item_recommend_topic, parent, false);
            RecommendTopicViewHolder viewHolder = new RecommendTopicViewHolder(view);
            return viewHolder;
        }
    }

    @Override
    public void onBindViewHolder(final RecommendTopicViewHolder holder, int position) {
        if (!PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 6174, new Class[]{RecommendTopicViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            RecommendTopic topic = mDatas.get(position);
            String img_url = topic.getImg_bg_url();
            String title = topic.getTopic_title();
            // The background is requested at 270 by 150 pixels and center-cropped. default_img is
            // shown if the load fails.
            GlideApp.with(mContext)
                    .load(img_url)
                    .error(R.drawable.default_img)
                    .transform(new CropSquareTransformation(mContext))
                    .override(270, 150)
                    .centerCrop()
                    .into(holder.topic_iv);
            holder.topic_title_tv.setText(title);
            setUpItemEvent(holder);
        }
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6175, new Class[0], Integer.TYPE);
        // Every entry in mDatas is shown, with no upper limit.
        return result.isSupported ? ((Integer) result.result).intValue() : this.mDatas.size();
    }

    public void addData(int position, RecommendTopic data) {
        if (!PatchProxy.proxy(new Object[]{new Integer(position), data}, this, changeQuickRedirect, false, 6176, new Class[]{Integer.TYPE, RecommendTopic.class}, Void.TYPE).isSupported) {
            this.mDatas.add(position, data);
            this.notifyItemInserted(position);
        }
    }

    public void deleteData(int position) {
        if (!PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 6177, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            // position must be 0 to size - 1, or List.remove throws IndexOutOfBoundsException.
            this.mDatas.remove(position);
            this.notifyItemRemoved(position);
        }
    }


    public void setUpItemEvent(final RecommendTopicViewHolder holder){
        // Does nothing while no item listener is set. A listener set later reaches only items
        // bound after that.
        if (!PatchProxy.proxy(new Object[]{holder}, this, changeQuickRedirect, false, 6178, new Class[]{RecommendTopicViewHolder.class}, Void.TYPE).isSupported && mOnItemClickLister != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6179, new Class[]{View.class}, Void.TYPE).isSupported) {
                        // The position is read at click time, so it matches the current layout.
                        int pos = holder.getLayoutPosition();
                        mOnItemClickLister.onItemClick(holder.itemView, pos);
                    }
                }
            });
        }
    }
}
