/*
 * Shows a list of payout accounts and lets the user pick one as the default. setList stores the
 * caller's list itself, not a copy; deleteAccount and checkChoose change that list in place and
 * refresh the view. Each row shows a check mark on the default entry, a label chosen by account
 * type, the account text and a remark. checkChoose hands the whole list to the listener: at once
 * if the tapped row is already the default, otherwise 300 ms after the refresh.
 */
package com.jalvitra.welreno.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvitra.welreno.R;
import com.jalvitra.welreno.mine.bean.AccountBean;
import com.obtenia.ydl_image.module.GlideApp;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AccountListAdapter extends BaseAdapter {
    private Context context;
    private List<AccountBean> list;
    /**
     * May be null; every call through it is guarded.
     */
    private OnChooseItemListener listerner;

    public interface OnChooseItemListener {
        void onChooseItemClick(List<AccountBean> list);
    }

    public AccountListAdapter(Context context, OnChooseItemListener listerner) {
        this.context = context;
        this.listerner = listerner;
    }

    public void setList(List<AccountBean> list) {
        // A null list becomes an empty one, so later calls have a list to read. Before any setList
        // call, getCount reports 0.
        this.list = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    public void deleteAccount(AccountBean bean) {
        // Null beans and beans not in the list are ignored; contains and remove match by
        // AccountBean's equals.
        if (bean != null && list.contains(bean)) {
            list.remove(bean);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    public List<AccountBean> getData() {
        // Returns the live list when one is set, so a receiver that edits it changes the adapter's
        // data.
        return list == null ? new ArrayList<>() : list;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AccountBean bean = list.get(position);
        ViewHolder holder;
        // Rows are recycled. A row is inflated and its views cached in a ViewHolder tag only when
        // convertView is null; otherwise the cached holder is reused.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_account_info, null);
            holder = new ViewHolder();
            holder.accountName = convertView.findViewById(R.id.tv_account);
            holder.ll_content = convertView.findViewById(R.id.ll_content);
            // tv_info and tv_remark are looked up through the com.jalvitra.qinggan R class rather
            // than this module's.
            holder.info = convertView.findViewById(com.jalvitra.qinggan.R.id.tv_info);
            holder.choose = convertView.findViewById(R.id.iv_choose);
            holder.icon = convertView.findViewById(R.id.iv_icon);
            holder.tv_remark = convertView.findViewById(com.jalvitra.qinggan.R.id.tv_remark);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // isDefault is an int flag, and 1 marks the default account.
        holder.choose.setVisibility(bean.isDefault() == 1 ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(bean.getBankIcon())) {
            GlideApp.with(context).load(bean.getBankIcon()).into(holder.icon);
        }
        // Types 1 and 2 get fixed labels and type 3 shows the bank name; any other type leaves the
        // label untouched.
        if (bean.getType() == 1) {
            holder.accountName.setText("支付宝");
        } else if (bean.getType() == 2) {
            holder.accountName.setText("微信");
        } else if (bean.getType() == 3) {
            holder.accountName.setText(bean.getBankName());
        }
        holder.info.setText(bean.getAccount());
        holder.tv_remark.setText(bean.getRemark());
        return convertView;
    }

    class ViewHolder {
        public TextView accountName;
        public ImageView icon;
        public TextView info;
        public ImageView choose;
        public TextView tv_remark;
        public LinearLayout ll_content;
    }

    public void checkChoose(int position) {
        // Tapping the current default changes no flags and reports straight away.
        if (list.get(position).isDefault() == 1) {
            if (listerner != null) {
                listerner.onChooseItemClick(getData());
            }
        } else {
            // Exactly one row ends up with flag 1. For example, with three rows, row 0 default and
            // a tap on row 2, the flags become 0, 0, 1.
            for (int i = 0; i < list.size(); i++) {
                if (i == position) {
                    list.get(position).setDefault(1);
                } else {
                    list.get(i).setDefault(0);
                }
            }
            notifyDataSetChanged();
            // The listener fires 300 ms after the refresh instead of together with it.
            Observable.timer(300, TimeUnit.MILLISECONDS).subscribe(aLong -> {
                if (listerner != null) {
                    listerner.onChooseItemClick(getData());
                }
            });
        }
    }
}
