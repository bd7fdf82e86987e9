package com.welreno.dynamic.adapter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.obtenia.ydl_image.module.GlideApp;
import com.obtenia.ydl_image.transform.GlideRoundTransform;
import com.welreno.dynamic.R;
import com.welreno.dynamic.model.RecommendTrendImage;

import java.util.List;

/**
 * Adapter for the images picked for a new post. An item whose image URL is "default" is drawn as
 * the add-slot, and every other item is drawn as a thumbnail with a delete button. The list is
 * kept by reference, so changes the caller makes to it show only after a notify call.
 */
public class PublishTrendImgAdapter extends RecyclerView.Adapter<PublishTrendImgViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final String TAG = "RecommendTrendImgAdapte";

    protected Context mContext;
    protected List<RecommendTrendImage> mDatas;
    protected LayoutInflater mInflater;

    public interface OnItemClickLister{
        void onItemClick(View v, int pos);
        void onItemLongClick(View v, int pos);
    }
    private OnItemClickLister mOnItemClickLister;
    public void setOnItemClickLister(OnItemClickLister onItemClickLister){
        this.mOnItemClickLister = onItemClickLister;
    }

    public interface OnDeleteClickLister{
        void onDeleteClick(View v, int pos);
        void onDeleteLongClick(View v, int pos);
    }
    private OnDeleteClickLister mOnDeleteClickLister;
    public void setOnDeleteClickLister(OnDeleteClickLister onDeleteClickLister){
        this.mOnDeleteClickLister = onDeleteClickLister;
    }

    public interface OnAddClickLister{
        void OnAddClick(View v, int pos);
        void OnAddLongClick(View v, int pos);
    }
    private OnAddClickLister mOnAddClickLister;
    public void setOnAddClickLister(OnAddClickLister onAddClickLister){
        this.mOnAddClickLister = onAddClickLister;
    }

    public PublishTrendImgAdapter(List<RecommendTrendImage> datas, Context context) {
        this.mContext = context;
        this.mDatas = datas;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public PublishTrendImgViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // When a Robust patch handles this method, its result is returned and the inflate below is
        // skipped. The same guard wraps every method in these classes.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 6150, new Class[]{ViewGroup.class, Integer.TYPE}, PublishTrendImgViewHolder.class);
        if (result.isSupported) {
            return (PublishTrendImgViewHolder) result.result;
        } else {
            // With attachToRoot false, RecyclerView attaches the view itself, while passing parent
            // still applies the layout params from the item XML.
            View view = mInflater.inflate(R.layout.item_publish_trend_img, parent, false);
            final PublishTrendImgViewHolder viewHolder = new PublishTrendImgViewHolder(view);
            return viewHolder;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onBindViewHolder(final PublishTrendImgViewHolder holder, int position) {
        if (!PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 6151, new Class[]{PublishTrendImgViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            RecommendTrendImage imageBean = mDatas.get(position);
            final String path = imageBean.getImage_url();
            // "default" marks the placeholder slot used for adding a new image
            if ("default".equals(path)) {
                // Both branches set the visibility of all three views because holders are
                // recycled. Leaving one out would show a stale delete button or image from an
                // earlier item.
                holder.bg_iv.setVisibility(View.VISIBLE);
                holder.item_publish_iv.setVisibility(View.GONE);
                holder.item_publish_cancel_iv.setVisibility(View.GONE);
            }else {
                holder.item_publish_cancel_iv.setVisibility(View.VISIBLE);
                holder.bg_iv.setVisibility(View.GONE);
                holder.item_publish_iv.setVisibility(View.VISIBLE);
                // The image is loaded with GlideRoundTransform given the value 6, and default_img
                // is shown if the load fails.
                GlideApp.with(mContext)
                        .load(path)
                        .error(R.drawable.default_img)
                        .transform(new GlideRoundTransform(mContext, 6))
                        .into(holder.item_publish_iv);
            }
            // Listeners are set again on every bind and replace those on the recycled views. They
            // read the position at click time instead of capturing position.
            setUpItemEvent(holder);
            setUpDeleteEvent(holder);
            setUpAddEvent(holder);
        }
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6152, new Class[0], Integer.TYPE);
        // The add-slot is an entry in mDatas, so it is counted here like any image.
        return result.isSupported ? ((Integer) result.result).intValue() : this.mDatas.size();
    }

    /**
     * Replaces the list reference and redraws every item. Later edits to the old list no longer
     * reach the adapter.
     */
    public void updateDate(List<RecommendTrendImage> datas) {
        if (!PatchProxy.proxy(new Object[]{datas}, this, changeQuickRedirect, false, 6153, new Class[]{List.class}, Void.TYPE).isSupported) {
            this.mDatas = datas;
            this.notifyDataSetChanged();
        }
    }

    public void addData(int position, RecommendTrendImage data) {
        if (!PatchProxy.proxy(new Object[]{new Integer(position), data}, this, changeQuickRedirect, false, 6154, new Class[]{Integer.TYPE, RecommendTrendImage.class}, Void.TYPE).isSupported) {
            this.mDatas.add(position, data);
            this.notifyItemInserted(position);
        }
    }

    public void deleteData(int position) {
        if (!PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 6155, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            // position must be 0 to size - 1, or List.remove throws IndexOutOfBoundsException.
            this.mDatas.remove(position);
            this.notifyItemRemoved(position);
        }
    }

    /**
     * Does nothing while no item listener is set. A listener set later reaches only items bound
     * after that.
     */
    public void setUpItemEvent(final PublishTrendImgViewHolder holder){
        if (!PatchProxy.proxy(new Object[]{holder}, this, changeQuickRedirect, false, 6156, new Class[]{PublishTrendImgViewHolder.class}, Void.TYPE).isSupported && mOnItemClickLister != null) {
            holder.item_publish_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6159, new Class[]{View.class}, Void.TYPE).isSupported) {
                        // getLayoutPosition is read at click time, so the index reflects inserts
                        // and deletes made since binding.
                        int pos = holder.getLayoutPosition();
                        mOnItemClickLister.onItemClick(holder.item_publish_iv, pos);
                    }
                }
            });

            // The long press is taken on the whole itemView, while the short click is taken only
            // on item_publish_iv. Returning false leaves the long press unconsumed.
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6160, new Class[]{View.class}, Boolean.TYPE);
                    if (result.isSupported) {
                        return ((Boolean) result.result).booleanValue();
                    } else {
                        int pos = holder.getLayoutPosition();
                        mOnItemClickLister.onItemLongClick(holder.item_publish_iv, pos);
                        return false;
                    }
                }
            });
        }
    }

    public void setUpDeleteEvent(final PublishTrendImgViewHolder holder){
        if (!PatchProxy.proxy(new Object[]{holder}, this, changeQuickRedirect, false, 6157, new Class[]{PublishTrendImgViewHolder.class}, Void.TYPE).isSupported && mOnDeleteClickLister != null) {
            holder.item_publish_cancel_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6161, new Class[]{View.class}, Void.TYPE).isSupported) {
                        int pos = holder.getLayoutPosition();
                        mOnDeleteClickLister.onDeleteClick(holder.item_publish_cancel_iv, pos);
                    }
                }
            });

            // Long press on the delete button; false leaves it unconsumed, as for the item.
            holder.item_publish_cancel_iv.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6162, new Class[]{View.class}, Boolean.TYPE);
                    if (result.isSupported) {
                        return ((Boolean) result.result).booleanValue();
                    } else {
                        int pos = holder.getLayoutPosition();
                        mOnDeleteClickLister.onDeleteLongClick(holder.item_publish_cancel_iv, pos);
                        return false;
                    }
                }
            });
        }
    }

    /**
     * These listeners are on bg_iv, which is visible only for the "default" add-slot item.
     */
    public void setUpAddEvent(final PublishTrendImgViewHolder holder){
        if (!PatchProxy.proxy(new Object[]{holder}, this, changeQuickRedirect, false, 6158, new Class[]{PublishTrendImgViewHolder.class}, Void.TYPE).isSupported && mOnAddClickLister != null) {
            holder.bg_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6163, new Class[]{View.class}, Void.TYPE).isSupported) {
                        int pos = holder.getLayoutPosition();
                        mOnAddClickLister.OnAddClick(holder.bg_iv, pos);
                    }
                }
            });

            holder.bg_iv.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6164, new Class[]{View.class}, Boolean.TYPE);
                    if (result.isSupported) {
                        return ((Boolean) result.result).booleanValue();
                    } else {
                        int pos = holder.getLayoutPosition();
                        mOnAddClickLister.OnAddLongClick(holder.bg_iv, pos);
                        return false;
                    }
                }
            });
        }
    }
}
