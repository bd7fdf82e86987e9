/*
 * Wraps an inflated animation layout, centered, inside a relative layout with a fixed background,
 * and keeps that child's visibility in step with the container's. The child is added once during
 * construction. After that, the overridden setVisibility and a pre-draw listener both copy the
 * container's state onto it, so the child also catches up before each frame.
 */
package com.welreno.im.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.welreno.im.R;

public class AudioAnimateLayout extends RelativeLayout {
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Child inflated from layout_audio_animate in extraInit; both constructors create it, and
	 * setVisibility and the pre-draw listener read it.
	 */
	View animateView;

	public AudioAnimateLayout(Context context) {
		super(context);
		extraInit(context);
	}

	public AudioAnimateLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		extraInit(context);
	}

	private void extraInit(Context context) {
		if(PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 8850, new Class[]{Context.class}, Void.TYPE).isSupported){
			return;
		}
		// Inflated without a parent, so the layout params built below alone decide its
		// wrap-content size and centering.
		animateView = LayoutInflater.from(context).inflate(R.layout.layout_audio_animate, null);
		LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layoutParams.addRule(CENTER_IN_PARENT);
		addView(animateView, layoutParams);
		setBackgroundResource(R.drawable.bg);
		getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
			@Override
			public boolean onPreDraw() {
				PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8852, new Class[0], Boolean.TYPE);
				if(result.isSupported){
					return (Boolean) result.result;
				}
				// Runs before every frame and maps both GONE and INVISIBLE to INVISIBLE for the
				// child; returning true lets the draw go ahead.
				if (getVisibility() == VISIBLE) {
					animateView.setVisibility(VISIBLE);
				} else {
					animateView.setVisibility(INVISIBLE);
				}

				return true;
			}
		});
	}

	@Override
	public void setVisibility(int visibility) {
		if(PatchProxy.proxy(new Object[]{visibility}, this, changeQuickRedirect, false, 8851, new Class[]{Integer.TYPE}, Void.TYPE).isSupported){
			return;
		}
		// Super is called only on a real change, but the child is updated on every call, so a
		// repeated VISIBLE re-applies it.
		if (getVisibility() != visibility) {
			super.setVisibility(visibility);
		}
		switch (visibility) {
			case VISIBLE:
				animateView.setVisibility(VISIBLE);
				break;
			case INVISIBLE:
			case GONE:
				animateView.setVisibility(INVISIBLE);
				break;
		}
	}
}
