/*
 * Connects a CourseListItemView to its child views. The constructor looks up each child by id in
 * the source view and stores it in the matching field, and unbind clears those fields again. The
 * one-argument constructor uses the target itself as the source. unbind works once per binding: it
 * drops the target reference first, so a second call throws.
 */
package com.welreno.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CourseListItemView_ViewBinding implements Unbinder {
  /**
   * Patch hook checked at the start of unbind; when a patch reports support, the method returns
   * before clearing anything.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
 /**
  * The bound view; it becomes null after unbind, which is how a repeated unbind is detected.
  */
 private CourseListItemView target;

  @UiThread
  public CourseListItemView_ViewBinding(CourseListItemView target) {
    this(target, target);
  }

  @UiThread
  public CourseListItemView_ViewBinding(CourseListItemView target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if source lacks the id or the view has
    // another type, so the layout must contain all thirteen ids.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPopularity = Utils.findRequiredViewAsType(source, R.id.tv_popularity, "field 'tvPopularity'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPromotion = Utils.findRequiredViewAsType(source, R.id.tv_promotion, "field 'tvPromotion'", TextView.class);
    target.ivExportName = Utils.findRequiredViewAsType(source, R.id.iv_export_name, "field 'ivExportName'", TextView.class);
    target.tvCourseItemFirst = Utils.findRequiredViewAsType(source, R.id.tv_course_item_first, "field 'tvCourseItemFirst'", TextView.class);
    target.tvCourseItemSecond = Utils.findRequiredViewAsType(source, R.id.tv_course_item_second, "field 'tvCourseItemSecond'", TextView.class);
    target.tvCourseItemThird = Utils.findRequiredViewAsType(source, R.id.tv_course_item_third, "field 'tvCourseItemThird'", TextView.class);
    target.ivExportPic = Utils.findRequiredViewAsType(source, R.id.iv_export_pic, "field 'ivExportPic'", ImageView.class);
    target.ivExportBtnLayout = Utils.findRequiredViewAsType(source, R.id.iv_export_btn_layout, "field 'ivExportBtnLayout'", LinearLayout.class);
    // These two fields are plain View, so only presence is checked, not type.
    target.tvLineCenter = Utils.findRequiredView(source, R.id.tv_line_center, "field 'tvLineCenter'");
    target.tvLineBottom = Utils.findRequiredView(source, R.id.tv_line_bottom, "field 'tvLineBottom'");
  }

  @Override
  @CallSuper
  public void unbind() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5545, new Class[0], Void.TYPE).isSupported) return;
    CourseListItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind reaches the check above and throws
    // instead of running twice.
    this.target = null;

    // After this the view holds no child references; calling setData or onClick on it would find
    // null fields.
    target.ivHead = null;
    target.tvTitle = null;
    target.tvPopularity = null;
    target.tvPrice = null;
    target.tvPromotion = null;
    target.ivExportName = null;
    target.tvCourseItemFirst = null;
    target.tvCourseItemSecond = null;
    target.tvCourseItemThird = null;
    target.ivExportPic = null;
    target.ivExportBtnLayout = null;
    target.tvLineCenter = null;
    target.tvLineBottom = null;
  }
}
