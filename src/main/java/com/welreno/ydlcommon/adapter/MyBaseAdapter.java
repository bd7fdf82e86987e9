/*
 * Abstract RecyclerView adapter base that holds a context, an item list and an optional click
 * listener, and pairs with a view holder that caches child views by id. MyViewHolder looks up each
 * requested id once in its constructor. getView then reads from that cache instead of searching
 * the row again. Subclasses still supply view creation, binding and the item count, as
 * RecyclerView.Adapter requires.
 */
package com.welreno.ydlcommon.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public abstract class MyBaseAdapter<T> extends RecyclerView.Adapter<MyBaseAdapter.MyViewHolder> {
    // Robust hot-fix hook
    public static ChangeQuickRedirect changeQuickRedirect;
    protected Context context;
    /**
     * Held by reference; setData swaps the reference rather than copying the items.
     */
    protected List<T> data;
    protected OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public MyBaseAdapter(Context context, List<T> data) {
        this.context = context;
        this.data = data;
    }

    public MyBaseAdapter(Context context,List<T> data,OnItemClickListener onItemClickListener) {
        this(context,data);
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Only ids passed to the holder's constructor are cached, and any other id yields null, e.g. a
     * holder built with ids 10 and 20 returns null for 30. The cast to Q is unchecked, so a wrong
     * type fails where the result is used.
     */
    public <Q extends View> Q getView(MyViewHolder holder, int id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{holder, new Integer(id)}, this, changeQuickRedirect,
                false, 11582, new Class[]{MyViewHolder.class, int.class}, View.class);
        if (result.isSupported) {
            return (Q) result.result;
        }
        return (Q)holder.getSparseArray().get(id);
    }

    public void setData(List<T> data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 11583, new Class[]{List.class},
                void.class).isSupported) {
            return;
        }
        this.data = data;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener<T> {
        void onItemClickListener(View view, int position, T t);
    }

    public static final class MyViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private SparseArray<View> sparseArray ;

        /**
         * Each id is looked up once here; a repeated id keeps a single entry, and an id missing
         * from the layout is stored as null.
         */
        public MyViewHolder(View itemView, int... ids) {
            super(itemView);
            sparseArray = new SparseArray<>();
            for (int i = 0; i < ids.length; i++) {
                sparseArray.append(ids[i], getView(ids[i]));
            }
        }

        public SparseArray<View> getSparseArray() {
            return sparseArray;
        }

        private  <Q extends View> Q getView(int id){
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(id)}, this, changeQuickRedirect,
                    false, 11584, new Class[]{int.class}, View.class);
            if (result.isSupported) {
                return (Q) result.result;
            }
            return  (Q)itemView.findViewById(id);
        }

    }
}
