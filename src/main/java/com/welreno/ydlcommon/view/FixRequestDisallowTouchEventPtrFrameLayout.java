/*
 * A PtrClassicFrameLayout that remembers a disallow-intercept request made through
 * myRequestDisallowInterceptTouchEvent. While that request is set, it routes touch events through
 * dispatchTouchEventSupper instead of its inherited dispatchTouchEvent.
 * DisallowParentTouchViewPager sets the flag on each touch and clears it on lift or cancel, so the
 * normal dispatch is bypassed for the length of a pager gesture.
 */
package com.welreno.ydlcommon.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class FixRequestDisallowTouchEventPtrFrameLayout extends PtrClassicFrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Changed only by myRequestDisallowInterceptTouchEvent; it stays true until a later call
     * passes false.
     */
    private boolean disallowInterceptTouchEvent = false;

    public FixRequestDisallowTouchEventPtrFrameLayout(Context context) {
        super(context);
    }

    public FixRequestDisallowTouchEventPtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixRequestDisallowTouchEventPtrFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 代理当前view,用于日常view时需调用
     */
    public void myRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        if (PatchProxy.isSupport(new Object[]{new Byte(disallowIntercept ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 13624, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Byte(disallowIntercept ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 13624, new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }

        // The flag is stored before forwarding so the next dispatchTouchEvent already sees it; the
        // super call also makes the standard ViewGroup disallow request, which ViewGroup passes on
        // up the parent chain.
        this.disallowInterceptTouchEvent = disallowIntercept;
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, 13625, new Class[]{MotionEvent.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, 13625, new Class[]{MotionEvent.class}, Boolean.TYPE)).booleanValue();
        }

        // Example: after the pager's ACTION_DOWN sets the flag, the rest of that gesture takes
        // this branch until ACTION_UP clears it, and the next gesture starts on the inherited
        // dispatch.
        if (disallowInterceptTouchEvent) {
            return dispatchTouchEventSupper(e);
        }
        return super.dispatchTouchEvent(e);
    }

}
