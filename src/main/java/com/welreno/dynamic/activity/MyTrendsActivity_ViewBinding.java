/*
 * Connects MyTrendsActivity's fields to views found by id under a root view, and routes clicks on
 * three of them to the activity's click method. The constructor looks up each view and fails
 * through Utils when a required view is missing or has the wrong type. It keeps the three
 * clickable views so that unbind can remove their listeners. unbind nulls the activity's view
 * fields and these listeners, and may succeed only once per binding.
 */
package com.welreno.dynamic.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.welreno.dynamic.R;

public class MyTrendsActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private MyTrendsActivity target;

  /**
   * These three clickable views are kept only so that unbind can detach their listeners.
   */
  private View imageBackView;
  private View itemTopicDetailNewTvView;
  private View itemTopicDetailHotTvView;

  @UiThread
  public MyTrendsActivity_ViewBinding(MyTrendsActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTrendsActivity_ViewBinding(final MyTrendsActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception message when the view is missing or has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.image_back, "field 'imageBack' and method 'click'");
    target.imageBack = Utils.castView(view, R.id.image_back, "field 'imageBack'", ImageView.class);
    imageBackView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a fast double tap calls click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;
      @Override
      public void doClick(View p0) {
        // The click reaches the activity only when PatchProxy reports no supported redirect.
        if (!PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 6092, new Class[]{View.class}, Void.TYPE).isSupported) {
          target.click(p0);
        }
      }
    });
    // Views with no click handler are looked up and cast in a single call.
    target.tvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_center_title, "field 'tvCenterTitle'", TextView.class);
    target.imageRight = Utils.findRequiredViewAsType(source, R.id.image_right, "field 'imageRight'", ImageView.class);
    target.relaToolBar = Utils.findRequiredViewAsType(source, R.id.rela_toolBar, "field 'relaToolBar'", RelativeLayout.class);
    target.viewpagerFrag = Utils.findRequiredViewAsType(source, R.id.viewpager_frag, "field 'viewpagerFrag'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.item_topic_detail_new_tv, "field 'itemTopicDetailNewTv' and method 'click'");
    target.itemTopicDetailNewTv = Utils.castView(view, R.id.item_topic_detail_new_tv, "field 'itemTopicDetailNewTv'", TextView.class);
    itemTopicDetailNewTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;
      @Override
      public void doClick(View p0) {
        if (!PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 6093, new Class[]{View.class}, Void.TYPE).isSupported) {
          target.click(p0);
        }
      }
    });
    target.itemTopicDetailNewHintTv = Utils.findRequiredViewAsType(source, R.id.item_topic_detail_new_hint_tv, "field 'itemTopicDetailNewHintTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_topic_detail_hot_tv, "field 'itemTopicDetailHotTv' and method 'click'");
    target.itemTopicDetailHotTv = Utils.castView(view, R.id.item_topic_detail_hot_tv, "field 'itemTopicDetailHotTv'", TextView.class);
    itemTopicDetailHotTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;
      @Override
      public void doClick(View p0) {
        if (!PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 6094, new Class[]{View.class}, Void.TYPE).isSupported) {
          target.click(p0);
        }
      }
    });
    target.itemTopicDetailHotHintTv = Utils.findRequiredViewAsType(source, R.id.item_topic_detail_hot_hint_tv, "field 'itemTopicDetailHotHintTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The whole body runs only when PatchProxy reports no supported redirect; otherwise nothing is
    // cleared.
    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6091, new Class[0], Void.TYPE).isSupported) {

      MyTrendsActivity target = this.target;
      // A second unbind throws here, because the first one already cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Cleared before the fields are nulled, so that any later unbind fails at the check above.
      this.target = null;

      target.imageBack = null;
      target.tvCenterTitle = null;
      target.imageRight = null;
      target.relaToolBar = null;
      target.viewpagerFrag = null;
      target.itemTopicDetailNewTv = null;
      target.itemTopicDetailNewHintTv = null;
      target.itemTopicDetailHotTv = null;
      target.itemTopicDetailHotHintTv = null;

      // Removing the listeners drops their references to target, so the views no longer keep the
      // activity reachable.
      imageBackView.setOnClickListener(null);
      imageBackView = null;
      itemTopicDetailNewTvView.setOnClickListener(null);
      itemTopicDetailNewTvView = null;
      itemTopicDetailHotTvView.setOnClickListener(null);
      itemTopicDetailHotTvView = null;
    }
  }
}
