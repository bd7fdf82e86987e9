/*
 * One list row: TAdapter sets context and calls getView, which inflates the getResId layout and
 * then calls inflate so the subclass can find its child views. refresh fills them for each item.
 */
package com.netease.nim.uikit.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * ListView 的一行：getResId 的布局，inflate 查找控件，refresh 显示数据
 */
public abstract class TViewHolder {
    protected Context context;
    protected View view;

    protected abstract int getResId();

    protected abstract void inflate();

    protected abstract void refresh(Object item);

    View getView(LayoutInflater inflater) {
        view = inflater.inflate(getResId(), null);
        inflate();
        return view;
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findView(int resId) {
        return (T) view.findViewById(resId);
    }
}
