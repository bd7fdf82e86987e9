/*
 * Connects ShowIntroduceDialogFragment to the views of its inflated layout and disconnects them
 * again. The constructor looks up each required view, assigns the fragment's five view fields, and
 * gives the three buttons debouncing listeners that all forward to target.click, which branches on
 * the view id. The button views are kept only so unbind can remove their listeners. unbind clears
 * everything and may run only once per binding.
 */
package com.welreno.dynamic.thank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.welreno.dynamic.R;

public class ShowIntroduceDialogFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set to null by unbind; a null target marks the bindings as already cleared.
     */
    private ShowIntroduceDialogFragment target;

    /**
     * The three clickable views are kept so unbind can detach their listeners.
     */
    private View view2131493320;
    private View view2131493321;
    private View view2131493250;

    @UiThread
    public ShowIntroduceDialogFragment_ViewBinding(ShowIntroduceDialogFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or has the wrong
        // type; the description string names the field in that error.
        target.mHead = Utils.findRequiredViewAsType(source, R.id.sdv_head, "field 'mHead'", ImageView.class);
        target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
        target.mIntroduce = Utils.findRequiredViewAsType(source, R.id.introduce, "field 'mIntroduce'", TextView.class);
        target.mChangeImg = Utils.findRequiredViewAsType(source, R.id.changeimg, "field 'mChangeImg'", ImageView.class);
        target.mChangeText = Utils.findRequiredViewAsType(source, R.id.changtext, "field 'mChangeText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_btn1, "method 'click'");
        view2131493320 = view;
        // The debouncing listener ignores a second tap that arrives before the first one is
        // handled, so a double tap does not open two pages.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Robust patch check; when a patch claims this listener, the forward to click is
                // skipped.
                if (PatchProxy.isSupport(
                        new Object[]{v}, this, changeQuickRedirect, false, 6660, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(
                            new Object[]{v}, this, changeQuickRedirect, false, 6660, new Class[]{View.class}, Void.TYPE);
                    return;
                }

                // All three listeners call the same click method, which tells the buttons apart by
                // view id.
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_btn2, "method 'click'");
        view2131493321 = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(
                        new Object[]{v}, this, changeQuickRedirect, false, 6661, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(
                            new Object[]{v}, this, changeQuickRedirect, false, 6661, new Class[]{View.class}, Void.TYPE);
                    return;
                }

                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'click'");
        view2131493250 = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                if (PatchProxy.isSupport(
                        new Object[]{v}, this, changeQuickRedirect, false, 6662, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(
                            new Object[]{v}, this, changeQuickRedirect, false, 6662, new Class[]{View.class}, Void.TYPE);
                    return;
                }

                target.click(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 6659, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 6659, new Class[0], Void.TYPE);
            return;
        }

        // The target is copied to a local and the field is cleared first, so a second unbind hits
        // the IllegalStateException instead of clearing twice.
        ShowIntroduceDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the fragment's references to the views.
        target.mHead = null;
        target.mName = null;
        target.mIntroduce = null;
        target.mChangeImg = null;
        target.mChangeText = null;

        // Removing each listener drops the view's reference back to this binding and, through it,
        // to the fragment.
        view2131493320.setOnClickListener(null);
        view2131493320 = null;
        view2131493321.setOnClickListener(null);
        view2131493321 = null;
        view2131493250.setOnClickListener(null);
        view2131493250 = null;
    }
}
