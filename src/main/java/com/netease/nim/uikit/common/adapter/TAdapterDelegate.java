/*
 * Chooses, per position, the holder class and whether the row can be clicked.
 */
package com.netease.nim.uikit.common.adapter;

/**
 * TAdapter 的行类型：每个位置用哪个 TViewHolder
 */
public interface TAdapterDelegate {
    int getViewTypeCount();

    Class<? extends TViewHolder> viewHolderAtPosition(int position);

    boolean enabled(int position);
}
