/*
 * Backs a RecyclerView of plain strings, with one TextView row per entry. The constructor stores
 * the list by reference, so addData and deleteData change the caller's list and then notify the
 * view of the single insert or removal. onBindViewHolder fills the text, applies the optional
 * colour and calls setUpItemEvent. setUpItemEvent attaches click and long-click handlers that
 * report the row's current layout position to the OnItemClickLister.
 */
package com.welreno.ydlcommon.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.welreno.ydlcommon.R;

import java.util.List;

/**
 * 带有ItemClick的Adapter
 */
public class DialogListAdapter extends RecyclerView.Adapter<DialogListAdapter.DialogListViewHolder> {
    /**
     * Same redirect hook as the other views: when PatchProxy reports support, the call goes
     * through it and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    protected Context mContext;
    protected List<String> mDatas;
    protected LayoutInflater mInflater;
    /**
     * Colour int for the row text; 0 leaves the colour set by the item layout.
     */
    protected int itemTextColor;

    /**
     * Read at bind time, so it must be set before rows are bound; rows bound while it is null get
     * no click handlers until they are bound again.
     */
    private OnItemClickLister mOnItemClickLister;

    public void setOnItemClickLister(OnItemClickLister onItemClickLister) {
        mOnItemClickLister = onItemClickLister;
    }

    public DialogListAdapter(List<String> mDatas, int itemTextColor, Context mContext) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        this.itemTextColor = itemTextColor;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public DialogListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 13611, new Class[]{ViewGroup.class, Integer.TYPE}, DialogListViewHolder.class)) {
            return (DialogListViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 13611, new Class[]{ViewGroup.class, Integer.TYPE}, DialogListViewHolder.class);
        }

        View view = mInflater.inflate(R.layout.item_dialog_list, parent, false);
        DialogListViewHolder holder = new DialogListViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(DialogListViewHolder holder, int position) {
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 13612, new Class[]{DialogListViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 13612, new Class[]{DialogListViewHolder.class, Integer.TYPE}, Void.TYPE);
            return;
        }

        String txt = mDatas.get(position);
        // 0 acts as "no colour", so fully transparent black, which is also 0, cannot be applied.
        if (itemTextColor!=0){
            holder.item_dialog_tv.setTextColor(itemTextColor);
        }
        holder.item_dialog_tv.setText(txt);
        setUpItemEvent(holder);

    }

    @Override
    public int getItemCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13613, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 13613, new Class[0], Integer.TYPE)).intValue();
        }

        return mDatas.size();
    }

    /**
     * position must be between 0 and the list size inclusive, otherwise the List throws before any
     * notify. Example: on [a,b], addData(1,"x") gives [a,x,b] and one insert at 1.
     */
    public void addData(int position, String s) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), s}, this, changeQuickRedirect, false, 13614, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(position), s}, this, changeQuickRedirect, false, 13614, new Class[]{Integer.TYPE, String.class}, Void.TYPE);
            return;
        }

        mDatas.add(position, s);
        notifyItemInserted(position);
    }

    /**
     * This calls List.remove(int), the index overload, so position is an index, not an element; an
     * out-of-range index throws before notifying.
     */
    public void deleteData(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 13615, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 13615, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }

        mDatas.remove(position);
        notifyItemRemoved(position);
    }

    public void setUpItemEvent(final DialogListViewHolder holder) {
        if (PatchProxy.isSupport(new Object[]{holder}, this, changeQuickRedirect, false, 13616, new Class[]{DialogListViewHolder.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{holder}, this, changeQuickRedirect, false, 13616, new Class[]{DialogListViewHolder.class}, Void.TYPE);
            return;
        }

        if (mOnItemClickLister != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 13617, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 13617, new Class[]{View.class}, Void.TYPE);
                        return;
                    }

                    // getLayoutPosition is read at click time, not taken from the bind position,
                    // so rows shifted by addData or deleteData report their current index.
                    int position = holder.getLayoutPosition();
                    mOnItemClickLister.onItemClick(holder.itemView, position);
                }
            });

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 13618, new Class[]{View.class}, Boolean.TYPE)) {
                        return ((Boolean) PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 13618, new Class[]{View.class}, Boolean.TYPE)).booleanValue();
                    }

                    int position = holder.getLayoutPosition();
                    mOnItemClickLister.onItemLongClick(holder.itemView, position);
                    // Returning false leaves the long press unconsumed, so the view may also
                    // deliver a click when the finger lifts, and both callbacks can fire for one
                    // press.
                    return false;
                }
            });
        }
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to the adapter; item_dialog_tv
     * is looked up once per inflated row.
     */
    class DialogListViewHolder extends RecyclerView.ViewHolder {
        TextView item_dialog_tv;

        public DialogListViewHolder(View itemView) {
            super(itemView);
            item_dialog_tv = (TextView) itemView.findViewById(R.id.item_dialog_tv);
        }
    }

    /**
     * Both callbacks receive the row view and its layout position at the moment of the event.
     */
    public interface OnItemClickLister {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }
}
