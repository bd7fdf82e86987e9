/*
 * Generic RecyclerView adapter that inflates one layout for every row and leaves filling each row
 * to a subclass through convert. The list passed to the constructor is the only data source for
 * getItemCount and binding. updateData and addAll change that list in place and then call
 * notifyDataSetChanged. onBindViewHolder calls convert first and only then attaches the click and
 * long-click listeners, so a listener must be registered before a row is bound to reach that row.
 */
package com.welreno.ydlcommon.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.welreno.ydlcommon.view.BaseViewHolder;

import java.util.List;

/**
 * 通用Adapter支持泛型
 */

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    // Robust hot-fix hook
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Held by reference, not copied, so it must be a mutable list; changes made here are visible
     * to the caller and the caller's changes show up here.
     */
    private List<T> mDatas;
    private int mLayoutId;
    private Context mContext;
    private OnItemClickListener mItemClickListener;
    private onLongItemClickListener mLongItemClickListener;


    public BaseRecyclerAdapter(Context context, List<T> datas, int layoutId) {
        super();
        mContext = context;
        mDatas = datas;
        mLayoutId = layoutId;
    }

    /**
     * Replaces the contents of the held list rather than the reference, e.g. held [a,b] and datas
     * [c] gives [c], then redraws all rows.
     */
    public void updateData(List<T> datas) {
        if (PatchProxy.proxy(new Object[]{datas}, this, changeQuickRedirect, false, 11534, new Class[]{List.class},
                void.class).isSupported) {
            return;
        }
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    public void addAll(List<T> datas) {
        if (PatchProxy.proxy(new Object[]{datas}, this, changeQuickRedirect, false, 11535, new Class[]{List.class},
                void.class).isSupported) {
            return;
        }
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }


    public List<T> getData() {
        return mDatas;
    }


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // When an installed patch reports the call as supported, its result is returned instead of
        // the body below; the other patched methods follow the same pattern.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this,
                changeQuickRedirect, false, 11536, new Class[]{ViewGroup.class, int.class}, BaseViewHolder.class);
        if (result.isSupported) {
            return (BaseViewHolder) result.result;
        }
        BaseViewHolder holder = null;
        // viewType is ignored, so every row uses mLayoutId; attachToRoot is false because
        // RecyclerView adds the view to the parent itself.
        View convertView = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);

        holder = new BaseViewHolder(convertView);
        return holder;
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11537,
                new Class[0], int.class);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return mDatas.size();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 11538,
                new Class[]{BaseViewHolder.class, int.class}, void.class).isSupported) {
            return;
        }
        //给TextView和ImageView赋值
        convert(mContext,holder, mDatas.get(position),position);

        //支持点击事件
        if (mItemClickListener != null) {
            // The listener keeps the position from bind time; the update methods call
            // notifyDataSetChanged, which rebinds rows so fresh listeners replace stale positions.
            holder.getItemView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mItemClickListener.onItemClick(v, position);
                }
            });
        }
        if (mLongItemClickListener != null) {
            // Returning true consumes the long press, so a normal click is not also delivered for
            // it.
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mLongItemClickListener.onLongItemClick(v, position);
                    return true;
                }
            });
        }
    }


    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }
    public void setonLongItemClickListener(onLongItemClickListener mLongItemClickListener) {
        this.mLongItemClickListener = mLongItemClickListener;
    }

    /**
     * Called once per bind with that row's item and position; subclasses find and fill the row's
     * views here.
     */
    public abstract void convert(Context mContext,BaseViewHolder holder, T t,int position);

    public interface OnItemClickListener {
        void onItemClick(View view, int i);
    }

    public interface onLongItemClickListener {
        void onLongItemClick(View view, int i);
    }


}
