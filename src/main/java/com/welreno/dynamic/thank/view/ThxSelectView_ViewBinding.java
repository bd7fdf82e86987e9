/*
 * Binds ThxSelectView's three clickable columns (left, center, right) and the two text views under
 * each, taken from a source view, and sends every column's click to target.click. The constructor
 * looks up each required view by id and assigns it into the target's package-visible fields. It
 * also keeps the three column views here so unbind can remove their listeners later. unbind may
 * run only once after construction: it clears target first, so a second call throws.
 */
package com.welreno.dynamic.thank.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.welreno.dynamic.R;

public class ThxSelectView_ViewBinding implements Unbinder {
  /**
   * Read by PatchProxy.proxy in every method here. When a patch reports the call as supported, the
   * original body is skipped.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  private ThxSelectView target;

  /**
   * Held only so unbind can clear their click listeners after the target's fields are nulled.
   */
  private View viewLlLeft;
  private View viewLlCenter;
  private View viewLlRight;

  @UiThread
  public ThxSelectView_ViewBinding(ThxSelectView target) {
    // Uses the ThxSelectView itself as the lookup root, so every id must be found in its own child
    // hierarchy.
    this(target, target);
  }

  @UiThread
  public ThxSelectView_ViewBinding(final ThxSelectView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the message names both the field and the
    // click method. castView then checks that the view is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'll_left' and method 'click'");
    target.ll_left = Utils.castView(view, R.id.ll_left, "field 'll_left'", LinearLayout.class);
    viewLlLeft = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread posts
    // back after one. Its flag is shared by all instances, so a quick tap on another column is
    // dropped as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        if (!PatchProxy.proxy(new Object[]{clicked}, this, changeQuickRedirect, false, 6704, new Class[]{View.class}, void.class).isSupported) {
          // All three columns call the same method and pass the clicked view, so click can tell
          // the columns apart only by that view, for example by its id.
          target.click(clicked);
        }
      }
    });
    target.tv_left_up = Utils.findRequiredViewAsType(source, R.id.tv_left_up, "field 'tv_left_up'", TextView.class);
    target.tv_left_down = Utils.findRequiredViewAsType(source, R.id.tv_left_down, "field 'tv_left_down'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_center, "field 'll_center' and method 'click'");
    target.ll_center = Utils.castView(view, R.id.ll_center, "field 'll_center'", LinearLayout.class);
    viewLlCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        if (!PatchProxy.proxy(new Object[]{clicked}, this, changeQuickRedirect, false, 6705, new Class[]{View.class}, void.class).isSupported) {
          target.click(clicked);
        }
      }
    });
    target.tv_center_up = Utils.findRequiredViewAsType(source, R.id.tv_center_up, "field 'tv_center_up'", TextView.class);
    target.tv_center_down = Utils.findRequiredViewAsType(source, R.id.tv_center_down, "field 'tv_center_down'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'll_right' and method 'click'");
    target.ll_right = Utils.castView(view, R.id.ll_right, "field 'll_right'", LinearLayout.class);
    viewLlRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        if (!PatchProxy.proxy(new Object[]{clicked}, this, changeQuickRedirect, false, 6706, new Class[]{View.class}, void.class).isSupported) {
          target.click(clicked);
        }
      }
    });
    target.tv_right_up = Utils.findRequiredViewAsType(source, R.id.tv_right_up, "field 'tv_right_up'", TextView.class);
    target.tv_right_down = Utils.findRequiredViewAsType(source, R.id.tv_right_down, "field 'tv_right_down'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
     if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6703, new Class[0], void.class).isSupported) {
         ThxSelectView target = this.target;
         // Guards against a second unbind: target is set to null on the next line, so a repeated
         // call finds null here and throws.
         if (target == null) throw new IllegalStateException("Bindings already cleared.");
         this.target = null;

         // Nulls every bound field so the view no longer keeps references to the layout's
         // children.
         target.ll_left = null;
         target.tv_left_up = null;
         target.tv_left_down = null;
         target.ll_center = null;
         target.tv_center_up = null;
         target.tv_center_down = null;
         target.ll_right = null;
         target.tv_right_up = null;
         target.tv_right_down = null;

         // Removing the listeners also releases the anonymous listeners, each of which captures
         // target.
         viewLlLeft.setOnClickListener(null);
         viewLlLeft = null;
         viewLlCenter.setOnClickListener(null);
         viewLlCenter = null;
         viewLlRight.setOnClickListener(null);
         viewLlRight = null;
     }
  }
}
