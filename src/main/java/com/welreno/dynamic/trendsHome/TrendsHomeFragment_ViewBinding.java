package com.welreno.dynamic.trendsHome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.welreno.dynamic.common.view.LooperTextView;
import com.welreno.dynamic.trendsHome.view.TrendsHomeBannerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welreno.dynamic.R;

/**
 * Binds TrendsHomeFragment's views by id (written by hand in the shape of the processor's output).
 */
public class TrendsHomeFragment_ViewBinding implements Unbinder {
  private TrendsHomeFragment target;

  private View viewTrendsTvMindMore;
  private View viewPublishTrendBtn;
  private View viewItemRecommendTv;
  private View viewItemHotTv;
  private View viewItemFocusTv;

  @UiThread
  public TrendsHomeFragment_ViewBinding(final TrendsHomeFragment target, View source) {
    this.target = target;

    View view;
    target.v_banner = Utils.findRequiredViewAsType(source, R.id.v_banner, "field 'v_banner'", TrendsHomeBannerView.class);
    target.mLooperTextView = Utils.findRequiredViewAsType(source, R.id.looperTextView, "field 'mLooperTextView'", LooperTextView.class);
    target.swl = Utils.findRequiredViewAsType(source, R.id.sl, "field 'swl'", SwipeRefreshLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.trends_tv_mind_more, "field 'tvMindMore' and method 'doClick'");
    target.tvMindMore = Utils.castView(view, R.id.trends_tv_mind_more, "field 'tvMindMore'", TextView.class);
    viewTrendsTvMindMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.tvMindGroup = Utils.findRequiredViewAsType(source, R.id.trends_tv_mind_group, "field 'tvMindGroup'", TextView.class);
    target.trendsTopicTv1 = Utils.findRequiredViewAsType(source, R.id.trends_tv_topic_content1, "field 'trendsTopicTv1'", TextView.class);
    target.trendsTopicTv2 = Utils.findRequiredViewAsType(source, R.id.trends_tv_topic_content2, "field 'trendsTopicTv2'", TextView.class);
    target.trendsTopicTv3 = Utils.findRequiredViewAsType(source, R.id.trends_tv_topic_content3, "field 'trendsTopicTv3'", TextView.class);
    target.topicRoundIv1 = Utils.findRequiredViewAsType(source, R.id.trends_iv_mind1, "field 'topicRoundIv1'", ImageView.class);
    target.topicRoundIv2 = Utils.findRequiredViewAsType(source, R.id.trends_iv_mind2, "field 'topicRoundIv2'", ImageView.class);
    target.topicRoundIv3 = Utils.findRequiredViewAsType(source, R.id.trends_iv_mind3, "field 'topicRoundIv3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.publish_trend_btn, "field 'mPublishTrendButton' and method 'doClick'");
    target.mPublishTrendButton = Utils.castView(view, R.id.publish_trend_btn, "field 'mPublishTrendButton'", FloatingActionButton.class);
    viewPublishTrendBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.mConstraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'mConstraintLayout'", ConstraintLayout.class);
    target.frlTopicIv1 = Utils.findRequiredViewAsType(source, R.id.frl_topic_item1, "field 'frlTopicIv1'", FrameLayout.class);
    target.frlTopicIv2 = Utils.findRequiredViewAsType(source, R.id.frl_topic_item2, "field 'frlTopicIv2'", FrameLayout.class);
    target.frlTopicIv3 = Utils.findRequiredViewAsType(source, R.id.frl_topic_item3, "field 'frlTopicIv3'", FrameLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.item_hot_tv, "field 'mItemHotTv' and method 'doClick'");
    target.mItemHotTv = Utils.castView(view, R.id.item_hot_tv, "field 'mItemHotTv'", TextView.class);
    viewItemHotTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_recommend_tv, "field 'mItemRecommendTv' and method 'doClick'");
    target.mItemRecommendTv = Utils.castView(view, R.id.item_recommend_tv, "field 'mItemRecommendTv'", TextView.class);
    viewItemRecommendTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_focus_tv, "field 'mItemFocusTv' and method 'doClick'");
    target.mItemFocusTv = Utils.castView(view, R.id.item_focus_tv, "field 'mItemFocusTv'", TextView.class);
    viewItemFocusTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.mToolBarTv = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBarTv'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrendsHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_banner = null;
    target.mLooperTextView = null;
    target.swl = null;
    target.vpContent = null;
    target.tvMindMore = null;
    target.tvMindGroup = null;
    target.trendsTopicTv1 = null;
    target.trendsTopicTv2 = null;
    target.trendsTopicTv3 = null;
    target.topicRoundIv1 = null;
    target.topicRoundIv2 = null;
    target.topicRoundIv3 = null;
    target.mPublishTrendButton = null;
    target.mConstraintLayout = null;
    target.frlTopicIv1 = null;
    target.frlTopicIv2 = null;
    target.frlTopicIv3 = null;
    target.mAppBarLayout = null;
    target.mItemHotTv = null;
    target.mItemRecommendTv = null;
    target.mItemFocusTv = null;
    target.mToolBarTv = null;

    viewTrendsTvMindMore.setOnClickListener(null);
    viewTrendsTvMindMore = null;
    viewPublishTrendBtn.setOnClickListener(null);
    viewPublishTrendBtn = null;
    viewItemRecommendTv.setOnClickListener(null);
    viewItemRecommendTv = null;
    viewItemHotTv.setOnClickListener(null);
    viewItemHotTv = null;
    viewItemFocusTv.setOnClickListener(null);
    viewItemFocusTv = null;
  }
}
