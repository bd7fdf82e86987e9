/*
 * Binds a list of recommended topics into RecyclerView rows, each showing the topic title and
 * cover image. Tapping a row logs a "Theme_click" event with the topic name and ID, then opens
 * TopicDetailActivity with that topic ID. Each overridden method first asks the Robust PatchProxy
 * whether a patch handles the call; if so it returns the patched result, and otherwise it runs its
 * own body. The list and Context given to the constructor are held by reference and shared by
 * binding, counting and click handling.
 */
package com.welreno.dynamic.trendList.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.welreno.dynamic.R;
import com.welreno.dynamic.model.RecommendTopic;
import com.welreno.dynamic.topic.topicDetail.TopicDetailActivity;
import com.welreno.ydlcommon.tool.BuryPointUtils;
import com.welreno.ydlcommon.view.BaseViewHolder;

import java.util.List;

/**
 * 推荐话题列表里的话题的adapter
 */

public class RecommendTopicListAdapter extends RecyclerView.Adapter<BaseViewHolder> implements View.OnClickListener {
    /**
     * Robust patch redirect consulted by every PatchProxy.proxy call in this class, including the
     * one in the row click listener.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private List<RecommendTopic> topicDatas;
    private Context mContext;
    public RecommendTopicListAdapter(Context context, List<RecommendTopic> datas) {
        this.topicDatas = datas;
        this.mContext = context;
    }

    /**
     * Replaces the list reference only; nothing here tells the RecyclerView to rebind or redraw
     * its rows.
     */
    public void setDatas(List<RecommendTopic> datas){
        topicDatas = datas;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 6926, new Class[]{ViewGroup.class, int.class}, BaseViewHolder.class);
        if (result.isSupported) {
            return (BaseViewHolder) result.result;
        }

        // Inflates with attachToRoot false because the RecyclerView adds the row view to itself.
        View item_view = LayoutInflater.from(mContext).inflate(R.layout.item_recommend_topic, parent, false);
        BaseViewHolder holder = new BaseViewHolder(item_view, mContext, viewType);
        return holder;

    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 6927, new Class[]{BaseViewHolder.class, int.class}, void.class).isSupported) {
            return;
        }

        // A null or empty list binds nothing, leaving the row as it was inflated.
        if(this.topicDatas == null || topicDatas.size() <=0){
            return;
        }
        //话题名
        holder.setText(R.id.item_recommend_topic_tv, topicDatas.get(position).getTopic_title());
        //话题封面图
        holder.setRecommendTopicImageWithUrl(R.id.item_recommend_topic_iv,topicDatas.get(position).getImg_bg_url());

        // The position is fixed at bind time, but the list field is read on click, so the click
        // uses the topic at that index of whatever list is current then.
        holder.setOnClickListener(R.id.recommend_topic_rel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6930, new Class[]{View.class}, void.class).isSupported) {
                    return;
                }

                BuryPointUtils.getInstance().createMap().put("theme_name",topicDatas.get(position).getTopic_title()).put("theme_ID",topicDatas.get(position).getTopic_id()).burryPoint("Theme_click");

                Intent intent = new Intent();
                intent.setClass(mContext, TopicDetailActivity.class);
                intent.putExtra("topic_id", topicDatas.get(position).getTopic_id());
                // NEW_TASK lets startActivity work when mContext is not an Activity, such as an
                // application Context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6928, new Class[0], int.class);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }

        // Stays 0 for a null or empty list, which matches the early return in onBindViewHolder;
        // otherwise it is the list size.
        int count = 0;
        if(topicDatas != null && topicDatas.size() >0){
            count = topicDatas.size();
        }
        return count;
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 6929, new Class[]{View.class}, void.class).isSupported) {
            return;
        }

        int id = view.getId();
        if (id == R.id.recommend_topic_rel) {
        }
    }
}
