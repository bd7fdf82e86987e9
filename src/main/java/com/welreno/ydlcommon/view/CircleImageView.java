/*
 * Draws the ImageView's picture through a centred circular clip whose diameter is the view's
 * shorter side.
 */
package com.welreno.ydlcommon.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * An ImageView whose picture is clipped to the circle inscribed in the view (round avatars).
 */
public class CircleImageView extends AppCompatImageView {

    /**
     * One path is reused and reset on every draw, so drawing allocates nothing.
     */
    private final Path path = new Path();

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // For example, a 200×120 view gives radius 60 centred at (100, 60), and the corners and
        // side strips are cut away.
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        path.reset();
        path.addCircle(getWidth() / 2f, getHeight() / 2f, radius, Path.Direction.CW);
        // save and restore limit the clip to this picture, so drawing done after onDraw is not cut
        // to the circle.
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
