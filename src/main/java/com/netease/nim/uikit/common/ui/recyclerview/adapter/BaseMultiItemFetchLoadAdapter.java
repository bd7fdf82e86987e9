/*
 * RecyclerView adapter base that owns its item list and reports its size. Subclasses still supply
 * view types, view holders and binding.
 */
package com.netease.nim.uikit.common.ui.recyclerview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 多种条目的列表适配器：持有数据，条目类型由子类决定
 */
public abstract class BaseMultiItemFetchLoadAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected final Context mContext;
    protected final List<T> mData = new ArrayList<>();

    protected BaseMultiItemFetchLoadAdapter(Context context) {
        this.mContext = context;
    }

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside the list.
        return mData.get(position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
