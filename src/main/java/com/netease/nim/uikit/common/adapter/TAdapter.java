/*
 * Fills a ListView from a list of items, with a TAdapterDelegate choosing for each position the
 * TViewHolder class that builds and fills the row. getView reuses a recycled row only when its
 * tagged holder has the class the delegate gives now. Otherwise it makes a new holder by
 * reflection, gives it the context, inflates its view and tags the view with it. The list is kept
 * as the given reference, so changes made through getItems show after a notify call.
 */
package com.netease.nim.uikit.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView 的 Adapter：每行由 delegate 给出的 TViewHolder 显示
 */
public class TAdapter<T> extends BaseAdapter {
    protected final Context context;
    private final List<T> items;
    private final TAdapterDelegate delegate;
    private final LayoutInflater inflater;

    public TAdapter(Context context, List<T> items, TAdapterDelegate delegate) {
        this.context = context;
        this.items = items;
        this.delegate = delegate;
        this.inflater = LayoutInflater.from(context);
    }

    public List<T> getItems() {
        return items;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        // Positions past the end give null instead of throwing.
        return position < getCount() ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return delegate.getViewTypeCount();
    }

    @Override
    public boolean isEnabled(int position) {
        return delegate.enabled(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TViewHolder holder;
        // Checking the holder class keeps a row of one kind from being refilled as another kind.
        if (convertView != null && convertView.getTag() instanceof TViewHolder
                && convertView.getTag().getClass() == delegate.viewHolderAtPosition(position)) {
            holder = (TViewHolder) convertView.getTag();
        } else {
            try {
                // The holder class needs an accessible no-argument constructor, and any failure
                // here is rethrown as IllegalStateException.
                holder = delegate.viewHolderAtPosition(position).newInstance();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            holder.context = context;
            convertView = holder.getView(inflater);
            convertView.setTag(holder);
        }
        holder.refresh(getItem(position));
        return convertView;
    }
}
