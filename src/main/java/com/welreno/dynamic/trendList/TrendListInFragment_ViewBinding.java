package com.welreno.dynamic.trendList;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welreno.dynamic.R;

/**
 * Binds TrendListInFragment's views by id (written by hand in the shape of the processor's output).
 */
public class TrendListInFragment_ViewBinding implements Unbinder {
  private TrendListInFragment target;

  @UiThread
  public TrendListInFragment_ViewBinding(final TrendListInFragment target, View source) {
    this.target = target;

    target.trendsRcv = Utils.findRequiredViewAsType(source, R.id.trendsRcv, "field 'trendsRcv'", RecyclerView.class);
    target.mTrendNoDataIv = Utils.findRequiredViewAsType(source, R.id.mTrendNoDataIv, "field 'mTrendNoDataIv'", ImageView.class);
    target.mTrendNoDataTv = Utils.findRequiredViewAsType(source, R.id.mTrendNoDataTv, "field 'mTrendNoDataTv'", TextView.class);
    target.mTrendNoDataRel = Utils.findRequiredViewAsType(source, R.id.mTrendNoDataRel, "field 'mTrendNoDataRel'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrendListInFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.trendsRcv = null;
    target.mTrendNoDataIv = null;
    target.mTrendNoDataTv = null;
    target.mTrendNoDataRel = null;
  }
}
