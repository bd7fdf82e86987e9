/*
 * A ViewPager that stops an enclosing FixRequestDisallowTouchEventPtrFrameLayout, given through
 * setNestParent, from taking its touches. Each touch event that reaches the pager through
 * dispatchTouchEvent, onInterceptTouchEvent or onTouchEvent calls setIntercepTouchEvent. That
 * method asks the parent to stop intercepting and lifts the request again on ACTION_UP or
 * ACTION_CANCEL. Without a parent set, the pager behaves like a plain ViewPager.
 */
package com.welreno.ydlcommon.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DisallowParentTouchViewPager extends ViewPager {
    public static ChangeQuickRedirect changeQuickRedirect;

    public boolean isClick = false;

    public DisallowParentTouchViewPager(Context context) {
        super(context);
    }

    public DisallowParentTouchViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 传入一个能消费事件的 viewGroup
     */
    private FixRequestDisallowTouchEventPtrFrameLayout parent;

    /**
     * Must be called before touches arrive; until then the parent is null and no requests are
     * sent.
     */
    public void setNestParent(FixRequestDisallowTouchEventPtrFrameLayout parent) {
        this.parent = parent;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (PatchProxy.isSupport(new Object[]{ev}, this, changeQuickRedirect, false, 13619, new Class[]{MotionEvent.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{ev}, this, changeQuickRedirect, false, 13619, new Class[]{MotionEvent.class}, Boolean.TYPE)).booleanValue();
        }

        setIntercepTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Can run up to three times for one event (dispatch, intercept, touch), and repeats are
     * harmless because each sets the same value. For UP or CANCEL it sets true and then false, so
     * the gesture ends with interception allowed again.
     */
    private void setIntercepTouchEvent(MotionEvent ev) {
        if (PatchProxy.isSupport(new Object[]{ev}, this, changeQuickRedirect, false, 13620, new Class[]{MotionEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{ev}, this, changeQuickRedirect, false, 13620, new Class[]{MotionEvent.class}, Void.TYPE);
            return;
        }

        if (parent != null) {
            parent.myRequestDisallowInterceptTouchEvent(true);
            if (ev.getAction() == MotionEvent.ACTION_CANCEL || ev.getAction() == MotionEvent.ACTION_UP) {
                parent.myRequestDisallowInterceptTouchEvent(false);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, 13621, new Class[]{MotionEvent.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, 13621, new Class[]{MotionEvent.class}, Boolean.TYPE)).booleanValue();
        }

        setIntercepTouchEvent(event);
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, 13622, new Class[]{MotionEvent.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, 13622, new Class[]{MotionEvent.class}, Boolean.TYPE)).booleanValue();
        }

        setIntercepTouchEvent(event);
        return super.onTouchEvent(event);
    }

}
