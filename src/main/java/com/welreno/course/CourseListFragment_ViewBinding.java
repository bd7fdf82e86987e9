/*
 * Connects a CourseListFragment to its inflated layout: the constructor looks up each required
 * view by id, casts it into the fragment's field and wires the row, free and paid click listeners
 * to the fragment's onItemClick and doClick. unbind undoes this. It clears the fragment's view
 * fields, detaches the listeners and drops the view references. It can run once per binding.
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

import in.srain.cube.views.loadmore.LoadMoreListViewContainer;
import in.srain.cube.views.ptr.PtrFrameLayout;

public class CourseListFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null from construction until unbind. unbind uses null as the sign that the bindings have
     * already been cleared.
     */
    private CourseListFragment target;
    /**
     * The three listener-bearing views are held so that unbind can detach their listeners after
     * the fragment's fields are cleared.
     */
    private View lvContentView;
    private View payTypeFreeView;
    private View paiedCourseView;

    @UiThread
    public CourseListFragment_ViewBinding(final CourseListFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the quoted field and method description when the id is
        // missing from the layout.
        view = Utils.findRequiredView(source, R.id.lv_content, "field 'lvContent' and method 'onItemClick'");
        target.lvContent = Utils.castView(view, R.id.lv_content, "field 'lvContent'", ListView.class);
        lvContentView = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
                if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{p0, p1, new Integer(p2), new Long(p3)}, this, changeQuickRedirect, false, 5540, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{p0, p1, new Integer(p2), new Long(p3)}, this, changeQuickRedirect, false, 5540, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
                    return;
                }
                // Passes the row view and position on, and drops the AdapterView and row id,
                // matching the fragment's two-argument onItemClick.
                target.onItemClick(p1, p2);
            }
        });
        target.loadMoreListViewContainer = Utils.findRequiredViewAsType(source, R.id.load_more_list_view_container, "field 'loadMoreListViewContainer'", LoadMoreListViewContainer.class);
        target.storeHousePtrFrame = Utils.findRequiredViewAsType(source, R.id.store_house_ptr_frame, "field 'storeHousePtrFrame'", PtrFrameLayout.class);
        target.emptyTv = Utils.findRequiredViewAsType(source, R.id.tv_course_list_empty_prompt, "field 'emptyTv'", TextView.class);
        target.ivEmptyView = Utils.findRequiredViewAsType(source, R.id.iv_course_list_empty_view, "field 'ivEmptyView'", ImageView.class);
        target.llPayType = Utils.findRequiredViewAsType(source, R.id.ll_pay_type, "field 'llPayType'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_pay_type_free, "field 'payTypeFree' and method 'doClick'");
        target.payTypeFree = Utils.castView(view, R.id.tv_pay_type_free, "field 'payTypeFree'", TextView.class);
        payTypeFreeView = view;
        // ButterKnife's debouncing listener lets only the first of several rapid taps through, so
        // the toggle cannot fire twice in one burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 5541, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{p0}, this, changeQuickRedirect, false, 5541, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Both toggle views send the tapped view to the same doClick, which tells paid
                // from free by the view's id.
                target.doClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_paied_type, "field 'paiedCourse' and method 'doClick'");
        target.paiedCourse = Utils.castView(view, R.id.tv_paied_type, "field 'paiedCourse'", TextView.class);
        paiedCourseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 5542, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{p0}, this, changeQuickRedirect, false, 5542, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.doClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 5539, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 5539, new Class[0], Void.TYPE);
            return;
        }
        CourseListFragment target = this.target;
        // A second unbind throws instead of failing on the already cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the fragment's view fields so the fragment no longer holds on to the destroyed
        // layout.
        target.lvContent = null;
        target.loadMoreListViewContainer = null;
        target.storeHousePtrFrame = null;
        target.emptyTv = null;
        target.ivEmptyView = null;
        target.llPayType = null;
        target.payTypeFree = null;
        target.paiedCourse = null;

        ((AdapterView<?>) lvContentView).setOnItemClickListener(null);
        lvContentView = null;
        payTypeFreeView.setOnClickListener(null);
        payTypeFreeView = null;
        paiedCourseView.setOnClickListener(null);
        paiedCourseView = null;
    }
}
