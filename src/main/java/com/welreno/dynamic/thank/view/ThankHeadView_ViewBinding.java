/*
 * Connects ThankHeadView's fields to the views in its inflated layout and routes taps on both
 * submit buttons to its click method; unbind reverses this. Each required lookup throws if the id
 * is absent or the view has the wrong type, and names the field in its message. Both listener
 * bodies and unbind first call PatchProxy.proxy with the static changeQuickRedirect field, and
 * when the result reports isSupported they return without running their own code.
 */
package com.welreno.dynamic.thank.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.welreno.dynamic.R;
import com.welreno.ydlcommon.view.RoundCornerButton;

public class ThankHeadView_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
  private ThankHeadView target;

  private View rcbSubmitView;
  private View rcbMsgSubmitView;

  /**
   * Uses the target itself as the root to search, which works because ThankHeadView inflates its
   * layout into itself.
   */
  @UiThread
  public ThankHeadView_ViewBinding(ThankHeadView target) {
    this(target, target);
  }

  @UiThread
  public ThankHeadView_ViewBinding(final ThankHeadView target, View source) {
    this.target = target;

    View view;
    target.sdv_head = Utils.findRequiredViewAsType(source, R.id.sdv_head, "field 'sdv_head'", ImageView.class);
    target.tsv_select = Utils.findRequiredViewAsType(source, R.id.tsv_select, "field 'tsv_select'", ThxSelectView.class);
    view = Utils.findRequiredView(source, R.id.rcb_submit, "field 'rcb_submit' and method 'click'");
    target.rcb_submit = Utils.castView(view, R.id.rcb_submit, "field 'rcb_submit'", RoundCornerButton.class);
    // Kept so that unbind can remove this listener later.
    rcbSubmitView = view;
    // DebouncingOnClickListener ignores repeat clicks until its reset runs on the main thread, so
    // a quick double tap reaches click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View p0) {
        if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 6695, new Class[]{View.class}, Void.TYPE).isSupported) {
          return;
        }

        target.click(p0);
      }
    });
    target.et_msg = Utils.findRequiredViewAsType(source, R.id.et_msg, "field 'et_msg'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rcb_msg_submit, "field 'rcb_msg_submit' and method 'click'");
    target.rcb_msg_submit = Utils.castView(view, R.id.rcb_msg_submit, "field 'rcb_msg_submit'", RoundCornerButton.class);
    rcbMsgSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View p0) {
        if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 6696, new Class[]{View.class}, Void.TYPE).isSupported) {
          return;
        }

        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6694, new Class[0], Void.TYPE).isSupported) {
      return;
    }

    ThankHeadView target = this.target;
    // unbind can run only once, because the first call sets target to null and any later call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdv_head = null;
    target.tsv_select = null;
    target.rcb_submit = null;
    target.et_msg = null;
    target.rcb_msg_submit = null;

    // The listeners are removed from the stored views so that those views no longer refer to the
    // cleared target.
    rcbSubmitView.setOnClickListener(null);
    rcbSubmitView = null;
    rcbMsgSubmitView.setOnClickListener(null);
    rcbMsgSubmitView = null;
  }
}
