/*
 * Base adapter for ListView-style widgets that keeps its own ArrayList of items and offers
 * replace, insert, append and remove helpers over it. Each helper changes mDataList and then calls
 * notifyDataSetChanged, so the attached view redraws from getCount and getItem; subclasses still
 * supply getView. Items are copied into this adapter's own list, and the caller's list object is
 * not kept. Every method except getDataList and getItemId first lets the Robust PatchProxy replace
 * its body.
 */
package com.welreno.ydlcommon.adapter;

import android.widget.BaseAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.welreno.common.tools.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用adapter
 *
 */

public abstract class CommonAdapter<T> extends BaseAdapter {
    // Robust hot-fix hook
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Public and also returned by getDataList, so edits made from outside skip
     * notifyDataSetChanged and need an explicit notify before they show.
     */
    public List<T> mDataList = new ArrayList<>();

    public void setDataList(List<T> products) {
        if (PatchProxy.proxy(new Object[]{products}, this, changeQuickRedirect, false, 11541,
                new Class[]{List.class}, void.class).isSupported) {
            return;
        }
        mDataList.clear();
        mDataList.addAll(products);
        notifyDataSetChanged();
    }

    /**
     * Inserts the whole batch starting at position and shifts later items, e.g. [a,b,c] with
     * position 1 and [x,y] gives [a,x,y,b,c]; position must lie between 0 and the current size.
     */
    public void addDataList(int position, List<T> products) {
        if (PatchProxy.proxy(new Object[]{new Integer(position), products}, this, changeQuickRedirect, false, 11542,
                new Class[]{int.class, List.class}, void.class).isSupported) {
            return;
        }
        mDataList.addAll(position, products);
        notifyDataSetChanged();
    }

    public void addDataList(List<T> products) {
        if (PatchProxy.proxy(new Object[]{products}, this, changeQuickRedirect, false, 11543,
                new Class[]{List.class}, void.class).isSupported) {
            return;
        }
        mDataList.addAll(products);
        notifyDataSetChanged();
    }


    public void addData(T data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 11544,
                new Class[]{Object.class}, void.class).isSupported) {
            return;
        }
        mDataList.add(data);
        notifyDataSetChanged();
    }


    /**
     * Same effect as setDataList: it clears the list, copies the new items and redraws.
     */
    public void update(List<T> data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 11545,
                new Class[]{List.class}, void.class).isSupported) {
            return;
        }
        mDataList.clear();
        mDataList.addAll(data);
        notifyDataSetChanged();
    }
    public void addData(int position, T data) {
        if (PatchProxy.proxy(new Object[]{new Integer(position), data}, this, changeQuickRedirect, false, 11546,
                new Class[]{int.class, Object.class}, void.class).isSupported) {
            return;
        }
        mDataList.add(position, data);
        notifyDataSetChanged();
    }

    public void clearData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11547, new Class[0],
                void.class).isSupported) {
            return;
        }
        if(mDataList!=null) {
            mDataList.clear();
            notifyDataSetChanged();
        }
    }

    public void removeData(int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 11548,
                new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        // An index at or past the end is only logged and the list is left unchanged, e.g. with
        // size 3, position 3 logs and nothing is redrawn.
        if (position >= mDataList.size()) {
            LogUtil.e("越界访问");
        }else{
            mDataList.remove(position);
            notifyDataSetChanged();
        }

    }

    public void removeData(T t) {
        if (PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 11549,
                new Class[]{Object.class}, void.class).isSupported) {
            return;
        }
        // Removes the first element equal to t; the view is notified even when no element matched.
        mDataList.remove(t);
        notifyDataSetChanged();
    }


    public List<T> getDataList() {
        return mDataList;
    }

    @Override
    public int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11550,
                new Class[0], int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Reports 0 if mDataList has been set to null through the public field.
        return mDataList != null ? mDataList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect,
                false, 11551, new Class[]{int.class}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so ids shift when items are inserted or removed.
        return position;
    }
}
