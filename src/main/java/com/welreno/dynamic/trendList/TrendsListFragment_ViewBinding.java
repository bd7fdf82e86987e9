package com.welreno.dynamic.trendList;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import com.welreno.ydlcommon.view.widgets.MultiSwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welreno.dynamic.R;

/**
 * Binds TrendsListFragment's views by id (written by hand in the shape of the processor's output).
 */
public class TrendsListFragment_ViewBinding implements Unbinder {
  private TrendsListFragment target;

  private View viewRecommendTrendAddIv;
  private View viewImageScrollTop;

  @UiThread
  public TrendsListFragment_ViewBinding(final TrendsListFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.image_scroll_top, "field 'btnScrollTop' and method 'doClick'");
    target.btnScrollTop = Utils.castView(view, R.id.image_scroll_top, "field 'btnScrollTop'", FloatingActionButton.class);
    viewImageScrollTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    target.trendsRcv = Utils.findRequiredViewAsType(source, R.id.trends_rcv, "field 'trendsRcv'", RecyclerView.class);
    target.swl = Utils.findRequiredViewAsType(source, R.id.swip_container, "field 'swl'", MultiSwipeRefreshLayout.class);
    target.noDataRel = Utils.findRequiredViewAsType(source, R.id.norescord_rel, "field 'noDataRel'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.recommend_trend_add_iv, "method 'doClick'");
    viewRecommendTrendAddIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TrendsListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnScrollTop = null;
    target.mCoordinatorLayout = null;
    target.trendsRcv = null;
    target.swl = null;
    target.noDataRel = null;

    viewRecommendTrendAddIv.setOnClickListener(null);
    viewRecommendTrendAddIv = null;
    viewImageScrollTop.setOnClickListener(null);
    viewImageScrollTop = null;
  }
}
