/*
 * Binds ThankActivity's three annotated view fields by looking up their ids in a root view, and
 * clears them again on unbind. The one-argument constructor uses the window's decor view as the
 * root. findRequiredViewAsType fails when a view is missing or has another type, naming the field
 * in its message.
 */
package com.welreno.dynamic.thank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welreno.dynamic.R;

import in.srain.cube.views.loadmore.LoadMoreListViewContainer;
import in.srain.cube.views.ptr.PtrFrameLayout;

public class ThankActivity_ViewBinding implements Unbinder {
  private ThankActivity target;

  @UiThread
  public ThankActivity_ViewBinding(ThankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThankActivity_ViewBinding(ThankActivity target, View source) {
    this.target = target;

    target.store_house_ptr_frame = Utils.findRequiredViewAsType(source, R.id.store_house_ptr_frame, "field 'store_house_ptr_frame'", PtrFrameLayout.class);
    target.load_more_list_view_container = Utils.findRequiredViewAsType(source, R.id.load_more_list_view_container, "field 'load_more_list_view_container'", LoadMoreListViewContainer.class);
    target.lv_content = Utils.findRequiredViewAsType(source, R.id.lv_content, "field 'lv_content'", ListView.class);
  }

  /**
   * A second call throws, because the first call sets target to null.
   */
  @Override
  @CallSuper
  public void unbind() {
    ThankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.store_house_ptr_frame = null;
    target.load_more_list_view_container = null;
    target.lv_content = null;
  }
}
