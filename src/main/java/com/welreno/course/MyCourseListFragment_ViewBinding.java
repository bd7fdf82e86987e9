/*
 * Binds MyCourseListFragment's annotated fields to views in its layout and forwards list-item taps
 * and the two pay-type taps to the fragment's onItemClick and doClick. The constructor looks up
 * each required view, assigns it to the fragment, attaches listeners and keeps the three clickable
 * views in its own fields. unbind later detaches those listeners and nulls every reference. Each
 * listener and unbind first offer the call to PatchProxy and return early when it handles it.
 */
package com.welreno.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import in.srain.cube.views.loadmore.LoadMoreListViewContainer;
import in.srain.cube.views.ptr.PtrFrameLayout;

public class MyCourseListFragment_ViewBinding implements Unbinder {
  /**
   * Consulted by the PatchProxy check in unbind; each anonymous listener has its own copy.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  
  /**
   * The fragment that receives the views; unbind nulls it, which is how a second unbind is
   * detected.
   */
  private MyCourseListFragment target;
  
  /**
   * view7f090103 holds the lv_content view so unbind can remove its item-click listener;
   * view7f0900ad and view7f090106 do the same for tv_paied_type and tv_pay_type_free.
   */
  private View view7f090103;
  
  private View view7f0900ad;
  
  private View view7f090106;
  
  @UiThread
  public MyCourseListFragment_ViewBinding(MyCourseListFragment target, View source) {
    this.target = target;
    // findRequiredView fails when the id is absent from source, and this string names the field
    // and method in that failure's message.
    View view = Utils.findRequiredView(source, R.id.lv_content, "field 'lvContent' and method 'onItemClick'");
    target.lvContent = Utils.<ListView>castView(view, R.id.lv_content, "field 'lvContent'", ListView.class);
    this.view7f090103 = view;
    ((AdapterView)view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
          public static ChangeQuickRedirect changeQuickRedirect;
          
          // Drops the parent and the row id, passing only the tapped row view and its position.
          public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { parent, itemView, Integer.valueOf(position), Long.valueOf(id) }, this, changeQuickRedirect, false, 5573, new Class[] { AdapterView.class, View.class, int.class, long.class }, void.class);
            if (patchProxyResult.isSupported)
              return; 
            target.onItemClick(itemView, position);
          }
        });
    target.loadMoreListViewContainer = Utils.<LoadMoreListViewContainer>findRequiredViewAsType(source, R.id.load_more_list_view_container, "field 'loadMoreListViewContainer'", LoadMoreListViewContainer.class);
    target.storeHousePtrFrame = Utils.<PtrFrameLayout>findRequiredViewAsType(source, R.id.store_house_ptr_frame, "field 'storeHousePtrFrame'", PtrFrameLayout.class);
    target.emptyTv = Utils.<TextView>findRequiredViewAsType(source, R.id.tv_course_list_empty_prompt, "field 'emptyTv'", TextView.class);
    target.ivEmptyView = Utils.<ImageView>findRequiredViewAsType(source, R.id.iv_course_list_empty_view, "field 'ivEmptyView'", ImageView.class);
    target.llPayType = Utils.<LinearLayout>findRequiredViewAsType(source, R.id.ll_pay_type, "field 'llPayType'", LinearLayout.class);
    // Follows the same pattern as the list view: look the view up, cast it, keep a reference and
    // attach a listener.
    view = Utils.findRequiredView(source, R.id.tv_pay_type_free, "field 'payTypeFree' and method 'doClick'");
    target.payTypeFree = Utils.<TextView>castView(view, R.id.tv_pay_type_free, "field 'payTypeFree'", TextView.class);
    this.view7f090106 = view;
    // DebouncingOnClickListener ignores extra clicks that arrive in quick succession, so a burst
    // of taps switches the tab at most once.
    view.setOnClickListener(new DebouncingOnClickListener() {
          public static ChangeQuickRedirect changeQuickRedirect;
          
          public void doClick(View clickedView) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { clickedView }, this, changeQuickRedirect, false, 5574, new Class[] { View.class }, void.class);
            if (patchProxyResult.isSupported)
              return; 
            target.doClick(clickedView);
          }
        });
    view = Utils.findRequiredView(source, R.id.tv_paied_type, "field 'paiedCourse' and method 'doClick'");
    target.paiedCourse = Utils.<TextView>castView(view, R.id.tv_paied_type, "field 'paiedCourse'", TextView.class);
    this.view7f0900ad = view;
    // Both pay-type views call the same doClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
          public static ChangeQuickRedirect changeQuickRedirect;
          
          public void doClick(View clickedView) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { clickedView }, this, changeQuickRedirect, false, 5575, new Class[] { View.class }, void.class);
            if (patchProxyResult.isSupported)
              return; 
            target.doClick(clickedView);
          }
        });
  }
  
  @CallSuper
  public void unbind() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5572, new Class[0], void.class);
    if (patchProxyResult.isSupported)
      return; 
    MyCourseListFragment myCourseListFragment = this.target;
    // A non-null target means the bindings are still live; clearing it first sends any later call
    // to the exception below.
    if (myCourseListFragment != null) {
      this.target = null;
      myCourseListFragment.lvContent = null;
      myCourseListFragment.loadMoreListViewContainer = null;
      myCourseListFragment.storeHousePtrFrame = null;
      myCourseListFragment.emptyTv = null;
      myCourseListFragment.ivEmptyView = null;
      myCourseListFragment.llPayType = null;
      myCourseListFragment.payTypeFree = null;
      myCourseListFragment.paiedCourse = null;
      ((AdapterView)this.view7f090103).setOnItemClickListener(null);
      this.view7f090103 = null;
      this.view7f090106.setOnClickListener(null);
      this.view7f090106 = null;
      this.view7f0900ad.setOnClickListener(null);
      this.view7f0900ad = null;
      return;
    } 
    throw new IllegalStateException("Bindings already cleared.");
  }
}
