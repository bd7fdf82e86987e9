/*
 * Image view whose background frame animation runs only while the view is shown: a VISIBLE call
 * posts a start, and INVISIBLE or GONE stops it at once.
 */
package com.welreno.im.live.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AudioAnimateView extends ImageView {
	public static ChangeQuickRedirect changeQuickRedirect;

	public AudioAnimateView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AudioAnimateView(Context context) {
		super(context);
	}

	AnimationDrawable animationDrawable;
	{
		// Read after the super constructor has applied attributes such as an XML background; the
		// cast needs that background to be an AnimationDrawable.
		animationDrawable = (AnimationDrawable) getBackground();
	}

	@Override
	public void setVisibility(int visibility) {
		if(PatchProxy.proxy(new Object[]{visibility}, this, changeQuickRedirect, false, 8853, new Class[]{Integer.TYPE}, Void.TYPE).isSupported){
			return;
		}
		switch (visibility) {
			case VISIBLE:
				// The start is posted to the view's queue so it runs after this call returns; the
				// isRunning check stops repeated VISIBLE calls from restarting it.
				post(new Runnable() {
					@Override
					public void run() {
						if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8854, new Class[0], Void.TYPE).isSupported){
							return;
						}
						if (animationDrawable.isRunning()) return;
						animationDrawable.start();
					}
				});
				break;
			case INVISIBLE:
			case GONE:
				if (animationDrawable.isRunning()) {
					animationDrawable.stop();
				}
				break;
		}
		// Animation state is handled first, and super runs only when the visibility actually
		// changes.
		if (getVisibility() != visibility) {
			super.setVisibility(visibility);
		}
	}
}
