/*
 * Looks up five of CourseActivity's views by id under a root view and stores them in the
 * activity's fields; unbind nulls those fields again. The one-argument constructor uses the
 * window's decor view as that root, so the content view must already be set.
 */
package com.welreno.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obtenia.base_module.ui.searchbarview.SearchBarView;

/**
 * Binds CourseActivity's views (written by hand in the shape ButterKnife 8.8.1 generates).
 */
public class CourseActivity_ViewBinding implements Unbinder {
  private CourseActivity target;

  @UiThread
  public CourseActivity_ViewBinding(CourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseActivity_ViewBinding(CourseActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is absent or the view has another type, so a layout
    // change fails here at bind time.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
    target.activityCourseSearchBar = Utils.findRequiredViewAsType(source, R.id.activity_course_search_bar, "field 'activityCourseSearchBar'", SearchBarView.class);
    target.imgMusic = Utils.findRequiredViewAsType(source, R.id.img_music, "field 'imgMusic'", ImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.leftMenu = Utils.findRequiredViewAsType(source, R.id.tv_left_menu, "field 'leftMenu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes unbind one-shot: a second call hits the check above and throws.
    this.target = null;

    target.content = null;
    target.activityCourseSearchBar = null;
    target.imgMusic = null;
    target.ivBack = null;
    target.leftMenu = null;
  }
}
