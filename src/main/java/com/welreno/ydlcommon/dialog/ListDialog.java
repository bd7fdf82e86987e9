/*
 * Builds a dialog that shows a list of strings, a caller-supplied view, or neither, plus an
 * optional last button. A Builder collects the strings, item text color, listeners and last-button
 * text, and create() inflates the layout and wires them into a new ListDialog. Item taps and the
 * last button pass the dialog back to the caller's listeners, which decide whether to dismiss it.
 * show() does not display the dialog when the context is null or is a finishing Activity.
 */
package com.welreno.ydlcommon.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welreno.ydlcommon.R;
import com.welreno.ydlcommon.view.DialogListAdapter;
import com.welreno.ydlcommon.view.FullyLinearLayoutManager;

import java.util.List;

public class ListDialog extends Dialog {
    private Context mContext;
    public ListDialog(Context context) {
        super(context);
        mContext = context;
    }

    public ListDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
    }

    /**
     * Uses the same guard as the other dialogs: nothing appears for a null context or an Activity
     * that is finishing.
     */
    @Override
    public void show() {
        if(mContext != null){
            if (mContext instanceof Activity) {
                if (!((Activity) mContext).isFinishing() ){  //判断该页面是否已经被关闭了
                    super.show();
                }
            }else{
                super.show();
            }
        }

    }

    /**
     * Setters return the builder for chaining and must run before create(), which reads the fields
     * when it builds the dialog.
     */
    public static class Builder {
        private Context context;

        /**
         * Text of the last button; null hides that button in create().
         */
        private String last_str;
        private View contentView;
        private int itemTextColor;
        private OnItemClickLister mOnItemClickLister;
        private List<String> mDatas;
        private DialogInterface.OnClickListener Last_btnClickListener;
        /**
         * Created on the first create() and kept, so a second create() from the same builder
         * reuses it.
         */
        private DialogListAdapter adapter;

        public Builder(Context context, List<String> datas, int color) {
            this.context = context;
            mDatas = datas;
            itemTextColor = color;
        }

        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        public ListDialog.Builder SetOnItemClickLister(ListDialog.Builder.OnItemClickLister lister) {
            mOnItemClickLister = lister;
            return this;
        }

        public ListDialog.Builder SetLastStr(int last) {
            last_str=(String)context.getText(last);
            return this;
        }

        public ListDialog.Builder SetLastStr(String last) {
            last_str=last;
            return this;
        }

        /**
         * A listener can only be set together with text. SetLastStr sets the text alone, leaving
         * the button without a click handler.
         */
        public ListDialog.Builder SetLastButton(int last, DialogInterface.OnClickListener listener) {
            last_str=(String)context.getText(last);
            Last_btnClickListener=listener;
            return this;
        }

        public ListDialog.Builder SetLastButton(String confirm_btnText, DialogInterface.OnClickListener listener) {
            last_str=confirm_btnText;
            Last_btnClickListener=listener;
            return this;
        }

        /**
         * Content is chosen in priority order: a non-empty data list fills the RecyclerView;
         * otherwise a content view replaces the children of message_layout; otherwise the list
         * view is hidden. For example, an empty list and no content view leave only the last
         * button, if its text was set.
         */
        public ListDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final ListDialog dialog = new ListDialog(context, R.style.normaldialog_style);
            View layout = inflater.inflate(R.layout.dialog_list_layout, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            if (last_str!= null) {
                ((TextView) layout.findViewById(R.id.last_btn)).setText(last_str);
                if (Last_btnClickListener != null) {
                    ((TextView) layout.findViewById(R.id.last_btn)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // -1 equals DialogInterface.BUTTON_POSITIVE. The dialog is not
                            // dismissed here, so the listener must do it.
                            Last_btnClickListener.onClick(dialog, -1);
                        }
                    });
                }
            } else
            {
                layout.findViewById(R.id.last_btn).setVisibility(View.GONE);
            }
            if (mDatas!=null&&mDatas.size()>0) {
                RecyclerView dialog_list_rcv = (RecyclerView) layout.findViewById(R.id.dialog_list_rcv);
                // On a repeated create() the existing adapter is refreshed instead of rebuilt,
                // then attached to the new RecyclerView.
                if (adapter == null) {
                    adapter = new DialogListAdapter(mDatas,itemTextColor,context);
                }else{
                    adapter.notifyDataSetChanged();
                }
                FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                dialog_list_rcv.setLayoutManager(linearLayoutManager);
                dialog_list_rcv.setAdapter(adapter);
                // Forwards item taps and long taps to the builder's listener along with this
                // dialog; if the builder listener is null, the event is dropped.
                adapter.setOnItemClickLister(new DialogListAdapter.OnItemClickLister() {
                    @Override
                    public void onItemClick(View v, int position) {
                        if(mOnItemClickLister != null){
                            mOnItemClickLister.onItemClick(dialog,v,position);
                        }
                    }

                    @Override
                    public void onItemLongClick(View v, int position) {
                        if(mOnItemClickLister != null){
                            mOnItemClickLister.onItemLongClick(dialog,v,position);
                        }
                    }
                });
            }else if(contentView!=null){
                ((RelativeLayout) layout.findViewById(R.id.message_layout)).removeAllViews();
                ((RelativeLayout) layout.findViewById(R.id.message_layout)).addView(contentView,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
            }else{
                layout.findViewById(R.id.dialog_list_rcv).setVisibility(View.GONE);
            }
            dialog.setContentView(layout);
            // Touching outside closes the dialog; no builder option changes this.
            dialog.setCanceledOnTouchOutside(true);
            return dialog;
        }

        /**
         * Receives the dialog so callers can dismiss it after handling a choice.
         */
        public interface OnItemClickLister {
            void onItemClick(Dialog dialog, View view, int position);

            void onItemLongClick(Dialog dialog, View view, int position);
        }
    }
}
