package com.welreno.dynamic.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.welreno.dynamic.R;
import com.welreno.dynamic.model.RecommendedDiscuss;
import com.welreno.ydlcommon.utils.MoonUtil;

import java.util.List;

/**
 * Adapter for a post's discussion entries. Each row is one text line built by MoonUtil.SetDicuss
 * from the content, user name and reply user name, and the list shows at most five rows.
 */
public class RecommendDicussAdapter extends RecyclerView.Adapter<RecommendDicussViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    protected Context mContext;
    protected List<RecommendedDiscuss> mDatas;
    protected LayoutInflater mInflater;

    public interface OnItemClickLister{
        void onItemClick(View v, int pos);
    }
    private OnItemClickLister mOnItemClickLister;
    public void setOnItemClickLister(OnItemClickLister onItemClickLister){
        this.mOnItemClickLister = onItemClickLister;
    }

    public RecommendDicussAdapter(List<RecommendedDiscuss> datas, Context context) {
        this.mContext = context;
        this.mDatas = datas;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecommendDicussViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 6165, new Class[]{ViewGroup.class, Integer.TYPE}, RecommendDicussViewHolder.class);
        if (result.isSupported) {
            return (RecommendDicussViewHolder) result.result;
        } else {
            View view = mInflater.inflate(R.layout.item_discuss_list, parent, false);
            RecommendDicussViewHolder viewHolder = new RecommendDicussViewHolder(view);
            return viewHolder;
        }
    }

    @Override
    public void onBindViewHolder(final RecommendDicussViewHolder holder, int position) {
        if (!PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 6166, new Class[]{RecommendDicussViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            RecommendedDiscuss reconmmendDicuss = mDatas.get(position);
            String user_name = reconmmendDicuss.getUser_name();
            String reply_user_name = reconmmendDicuss.getReply_user_name();
            String content = reconmmendDicuss.getContent();
            MoonUtil.SetDicuss(mContext, holder.discuss_tv, content, user_name, R.color.default_text_color, reply_user_name, 0);

            setUpItemEvent(holder);
        }
    }

    @Override
    public int getItemCount() {
        // The count is capped at 5 while mDatas may hold more. With 8 entries, 5 rows are shown
        // and entries 5 to 7 are never bound. Positions passed to addData and deleteData still
        // index the full list.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6167, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        } else {
            // at most 5 discussions are shown
            if(this.mDatas.size() > 5){
                return 5;
            }else{
                return this.mDatas.size();
            }
        }
    }

    public void addData(int position, RecommendedDiscuss data) {
        if (!PatchProxy.proxy(new Object[]{new Integer(position), data}, this, changeQuickRedirect, false, 6168, new Class[]{Integer.TYPE, RecommendedDiscuss.class}, Void.TYPE).isSupported) {
            this.mDatas.add(position, data);
            this.notifyItemInserted(position);
        }
    }

    public void deleteData(int position) {
        if (!PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 6169, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            // position must be 0 to size - 1 of the full list, or List.remove throws
            // IndexOutOfBoundsException.
            boolean capped = this.mDatas.size() > 5;
            this.mDatas.remove(position);
            if (capped) {
                this.notifyDataSetChanged();
            } else {
                this.notifyItemRemoved(position);
            }
        }
    }

    public void updateDate(List<RecommendedDiscuss> datas) {
        if (!PatchProxy.proxy(new Object[]{datas}, this, changeQuickRedirect, false, 6170, new Class[]{List.class}, Void.TYPE).isSupported) {
            // Replaces the list reference and redraws every row. The five-row cap applies to the
            // new list as well.
            this.mDatas = datas;
            this.notifyDataSetChanged();
        }
    }

    public void setUpItemEvent(final RecommendDicussViewHolder holder){
        // Does nothing while no item listener is set, so it must be set before rows are bound.
        if (!PatchProxy.proxy(new Object[]{holder}, this, changeQuickRedirect, false, 6171, new Class[]{RecommendDicussViewHolder.class}, Void.TYPE).isSupported && mOnItemClickLister != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6172, new Class[]{View.class}, Void.TYPE).isSupported) {
                        // The position is read at click time, so it matches the current layout.
                        int pos = holder.getLayoutPosition();
                        mOnItemClickLister.onItemClick(holder.itemView, pos);
                    }
                }
            });
        }
    }
}
