/*
 * Animator evaluator that moves a point along a cubic Bézier curve from the animation's start
 * value to its end value, bending toward two control points fixed at construction.
 */
package com.welreno.im.live.widget;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class BezierEvaluator implements TypeEvaluator<PointF> {
	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * Held by reference and read on every evaluate call, so later changes to these points move
	 * later positions.
	 */
	private PointF controlPoint1;
	private PointF controlPoint2;

	public BezierEvaluator(PointF controlPoint1, PointF controlPoint2) {
		this.controlPoint1 = controlPoint1;
		this.controlPoint2 = controlPoint2;
	}

	@Override
	public PointF evaluate(float t, PointF startValue, PointF endValue) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{new Float(t), startValue, endValue}, this, changeQuickRedirect, false, 8861, new Class[]{Float.TYPE, PointF.class, PointF.class}, PointF.class);
		if(result.isSupported){
			return (PointF) result.result;
		}
		// cubic Bezier curve between start and end with the two control points
		float oneMinusT = 1 - t;
		// A new point is allocated on each call, so a returned value is not overwritten by later
		// frames.
		PointF p = new PointF();
		p.x = oneMinusT * oneMinusT * oneMinusT * startValue.x +
				3 * oneMinusT * oneMinusT * t * controlPoint1.x +
				3 * oneMinusT * t * t * controlPoint2.x +
				t * t * t * endValue.x;
		p.y = oneMinusT * oneMinusT * oneMinusT * startValue.y +
				3 * oneMinusT * oneMinusT * t * controlPoint1.y +
				3 * oneMinusT * t * t * controlPoint2.y +
				t * t * t * endValue.y;
		return p;
	}

}
