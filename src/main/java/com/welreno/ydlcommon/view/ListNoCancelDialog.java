/*
 * Builds and shows a dialog that lists strings in a RecyclerView, or hosts a custom view when no
 * strings are given. Builder.create inflates the dialog layout and then picks one of three bodies.
 * These are a list backed by DialogListAdapter and FullyLinearLayoutManager, the caller's
 * contentView placed in message_layout, or a body with the list hidden. Row clicks pass from the
 * adapter's listener to the Builder's OnItemClickLister along with the dialog, so the handler can
 * dismiss it. show does nothing when the context is an Activity that is finishing.
 */
package com.welreno.ydlcommon.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.welreno.ydlcommon.R;

import java.util.List;

public class ListNoCancelDialog extends Dialog {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Used by the check in show; the constructors store whatever context is passed, including a
     * non-Activity one.
     */
    private Context mContext;

    public ListNoCancelDialog(Context context, int theme) {
        super(context, theme);
        this.mContext = context;
    }

    @Override
    public void show() {
        //防止context finish后显示dialog会闪退
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13639, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13639, new Class[0], Void.TYPE);
            return;
        }

        // A null context shows nothing, a non-Activity context always shows, and an Activity shows
        // only while it is not finishing.
        if (mContext != null) {
            if (!(mContext instanceof Activity) || !((Activity) mContext).isFinishing()) {
                super.show();
            }
        }
    }

    public ListNoCancelDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    /**
     * Helper class for creating a custom dialog
     */
    public static class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private Context context;

        /**
         * Stored by reference and handed to the adapter, so the adapter's addData and deleteData
         * change this same list.
         */
        private List<String> mDatas;
        /**
         * Created on the first create call and kept, so later create calls reuse the same adapter,
         * refreshed with notifyDataSetChanged, in the new dialog's RecyclerView.
         */
        private DialogListAdapter adapter;
        /**
         * Passed through to DialogListAdapter, where 0 keeps the layout's own text colour.
         */
        private int itemTextColor;


        private View contentView;
        private OnItemClickLister mOnItemClickLister;

        public Builder(Context context, List<String> mDatas, int itemTextColor) {
            this.context = context;
            this.mDatas = mDatas;
            this.itemTextColor = itemTextColor;
        }

        /**
         * Set a custom content view for the Dialog. If list data is set, the
         * contentView is not added to the Dialog.
         */
        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        /**
         * The Builder reads this field when a row is clicked, not when create runs, so setting it
         * after create still takes effect for that dialog.
         */
        public Builder SetOnItemClickLister(OnItemClickLister onItemClickLister) {
            mOnItemClickLister = onItemClickLister;
            return this;
        }


        public ListNoCancelDialog create() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13640, new Class[0], ListNoCancelDialog.class)) {
                return (ListNoCancelDialog) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 13640, new Class[0], ListNoCancelDialog.class);
            }

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final ListNoCancelDialog dialog = new ListNoCancelDialog(context, R.style.normaldialog_style);
            View layout = inflater.inflate(R.layout.dialog_list_no_cancle_layout, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            // A non-empty list takes precedence over contentView; a null or empty list falls
            // through to contentView, and with neither, the list view is hidden.
            if (mDatas != null && mDatas.size() > 0) {
                RecyclerView dialog_list_rcv = (RecyclerView) layout.findViewById(R.id.dialog_list_rcv);
                if (adapter == null) {
                    adapter = new DialogListAdapter(mDatas, itemTextColor, context);
                } else {
                    adapter.notifyDataSetChanged();
                }
                FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                dialog_list_rcv.setLayoutManager(linearLayoutManager);
                dialog_list_rcv.setAdapter(adapter);

                // Installed after setAdapter, but before rows are bound in a layout pass, so
                // DialogListAdapter can attach click handlers. Each create call replaces this
                // listener, so clicks report the newest dialog.
                adapter.setOnItemClickLister(new DialogListAdapter.OnItemClickLister() {

                    @Override
                    public void onItemClick(View view, int position) {
                        if (PatchProxy.isSupport(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 13641, new Class[]{View.class, Integer.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 13641, new Class[]{View.class, Integer.TYPE}, Void.TYPE);
                            return;
                        }

                        if (mOnItemClickLister != null) {
                            mOnItemClickLister.onItemClick(dialog, view, position);
                        }

                    }

                    @Override
                    public void onItemLongClick(View view, int position) {
                        if (PatchProxy.isSupport(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 13642, new Class[]{View.class, Integer.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatchVoid(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 13642, new Class[]{View.class, Integer.TYPE}, Void.TYPE);
                            return;
                        }

                        if (mOnItemClickLister != null) {
                            mOnItemClickLister.onItemLongClick(dialog, view, position);
                        }

                    }
                });


            } else if (contentView != null) {
                // if no list data set
                // add the contentView to the dialog body
                ((RelativeLayout) layout.findViewById(R.id.message_layout)).removeAllViews();
                ((RelativeLayout) layout.findViewById(R.id.message_layout)).addView(contentView,
                        new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT));
            } else {
                RecyclerView dialog_list_rcv = (RecyclerView) layout.findViewById(R.id.dialog_list_rcv);
                dialog_list_rcv.setVisibility(View.GONE);
            }
            dialog.setContentView(layout);
            // Tapping outside the dialog cancels it.
            dialog.setCanceledOnTouchOutside(true);
            return dialog;
        }

        /**
         * Like DialogListAdapter.OnItemClickLister, but it also passes the dialog that owns the
         * clicked row.
         */
        public interface OnItemClickLister {
            void onItemClick(Dialog dialog, View view, int position);

            void onItemLongClick(Dialog dialog, View view, int position);
        }
    }
}
