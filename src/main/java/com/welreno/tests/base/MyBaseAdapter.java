/*
 * Generic RecyclerView adapter base holding a context, a data list and an optional click listener;
 * subclasses still supply view creation and binding. MyViewHolder looks up the given view ids once
 * when it is built and caches them in a SparseArray, and getView reads that cache, so binding
 * avoids repeated findViewById calls. setData swaps the list reference and refreshes every row.
 */
package com.welreno.tests.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public abstract class MyBaseAdapter<T> extends RecyclerView.Adapter<MyBaseAdapter.MyViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    protected Context context;
    /**
     * Held by reference, not copied, so changes made to this list elsewhere show only after a
     * notify call.
     */
    protected List<T> data;

    public MyBaseAdapter(Context context, List<T> data) {
        this.context = context;
        this.data = data;
    }

    public MyBaseAdapter(Context context, List<T> data, OnItemClickListener onItemClickListener) {
        this(context, data);
        this.onItemClickListener = onItemClickListener;
    }


    @SuppressWarnings({"unchecked", "RedundantCast"})
    public <Q extends View> Q getView(MyViewHolder holder, int id) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{holder, new Integer(id)}, this, changeQuickRedirect, false, 10217, new Class[]{MyViewHolder.class, Integer.TYPE}, View.class);
        if (proxy.isSupported) {
            return (Q) proxy.result;
        }

        return (Q) holder.getSparseArray().get(id);
    }

    protected static final class MyViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private SparseArray<View> sparseArray = new SparseArray<>();

        /**
         * Each id is resolved once with findViewById and stored, as null if itemView has no such
         * child.
         */
        public MyViewHolder(View itemView, int... ids) {
            super(itemView);
            for (int i = 0; i < ids.length; i++) {
                sparseArray.append(ids[i], getView(ids[i]));
            }
        }

        public SparseArray<View> getSparseArray() {
            return sparseArray;
        }

        @SuppressWarnings({"unchecked", "RedundantCast"})
        private <Q extends View> Q getView(int id) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(id)}, this, changeQuickRedirect, false, 10219, new Class[]{Integer.TYPE}, View.class);
            if (proxy.isSupported) {
                return (Q) proxy.result;
            }

            return (Q) itemView.findViewById(id);
        }
    }

    public void setData(List<T> data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 10218, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }

        this.data = data;
        // A full refresh rebinds every visible row and gives no per-item change information.
        notifyDataSetChanged();
    }


    /**
     * Its T is declared apart from the adapter's T, and the field stores the raw type, so the data
     * argument arrives unchecked.
     */
    public interface OnItemClickListener<T> {
        void onItemClickListener(View view, int position, T data);
    }
}
