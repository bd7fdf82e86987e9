/*
 * Looks up five child views by id in a source view, stores them in the item view's fields, and
 * clears those fields in unbind.
 */
package com.welreno.dynamic.thank.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welreno.dynamic.R;

/**
 * Binds ZanReplyListItemView's views by id (written by hand in the shape of the processor's output).
 */
public class ZanReplyListItemView_ViewBinding implements Unbinder {
  private ZanReplyListItemView target;

  @UiThread
  public ZanReplyListItemView_ViewBinding(ZanReplyListItemView target) {
    // Uses the item view itself as the source, so all five ids must be inside it.
    this(target, target);
  }

  @UiThread
  public ZanReplyListItemView_ViewBinding(final ZanReplyListItemView target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has a different type.
    target.sdv_head = Utils.findRequiredViewAsType(source, R.id.sdv_head, "field 'sdv_head'", ImageView.class);
    target.tv_zan_num = Utils.findRequiredViewAsType(source, R.id.tv_zan_num, "field 'tv_zan_num'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZanReplyListItemView target = this.target;
    // A second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the check above catches any later call.
    this.target = null;

    // Nulling the fields drops the item view's references to the bound children.
    target.sdv_head = null;
    target.tv_zan_num = null;
    target.tv_name = null;
    target.tv_time = null;
    target.tv_content = null;
  }
}
