package com.welreno.dynamic.trendsDetail;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.welreno.ydlcommon.view.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over one list, each row inflated from one layout and filled by convert.
 */
public abstract class CommonAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    protected final Context mContext;
    private final int layoutId;
    private List<T> datas;

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        this.mContext = context;
        this.layoutId = layoutId;
        this.datas = datas == null ? new ArrayList<T>() : datas;
    }

    public abstract void convert(BaseViewHolder holder, int position, T item, int viewType);

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(layoutId, parent, false), mContext, viewType);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        convert(holder, position, datas.get(position), getItemViewType(position));
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public List<T> getDatas() {
        return datas;
    }

    public void setDatas(List<T> datas) {
        this.datas = datas == null ? new ArrayList<T>() : datas;
    }

    public void addDatas(List<T> more) {
        datas.addAll(more);
    }

    public void addData(int position, T item) {
        datas.add(position, item);
    }

    public void removeData(int position) {
        datas.remove(position);
    }

    public void clearData() {
        datas.clear();
    }

    /** This adapter has no header rows. */
    public void clearHeaderViews() {
    }
}
