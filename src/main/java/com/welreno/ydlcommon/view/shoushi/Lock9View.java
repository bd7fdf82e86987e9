/*
 * Turns a drag across a 3x3 grid of dots into a digit string. onSizeChanged places the nine
 * centres. onTouchEvent adds each dot the finger comes near to path and, on lift, builds the
 * string, sets the error flag and schedules clearing. onDraw paints the path lines, the live line
 * to the finger and the dots from that shared state.
 */
package com.welreno.ydlcommon.view.shoushi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The 3x3 pattern pad of the privacy lock. Dragging a finger joins the dots; lifting it reports the
 * pattern as the dot numbers in order ("1".."9", row by row) to CallBack.onFinish. When a pattern
 * to match is set (setSuccessPass) and the drawn one differs, the path stays red for a moment.
 */
public class Lock9View extends View {

    /**
     * onStart fires on every touch down; onFinish fires only when at least one dot was joined.
     */
    public interface CallBack {
        void onStart();

        void onFinish(String password);
    }

    private static final int NORMAL = 0xFFCCCCCC;
    private static final int ACTIVE = 0xFF26B1A1;
    private static final int ERROR = 0xFFF25A4D;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Integer> path = new ArrayList<>();
    /**
     * Dot centres in pixels, indexed 0..8 row by row; they are zero until the first size change.
     */
    private final float[] cx = new float[9];
    private final float[] cy = new float[9];
    private float radius;
    /**
     * -1 marks that no live line to the finger is drawn.
     */
    private float touchX = -1;
    private float touchY = -1;
    private boolean drawing;
    private boolean error;
    private String successPass;
    private CallBack callBack;

    private final Runnable clear = new Runnable() {
        @Override
        public void run() {
            reSet();
        }
    };

    public Lock9View(Context context) {
        super(context);
    }

    public Lock9View(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Lock9View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /** The pattern a finished drawing is checked against for the red mark; null checks nothing. */
    public void setSuccessPass(String successPass) {
        this.successPass = successPass;
    }

    /** Clears the drawn path. */
    public void reSet() {
        // Cancels a pending delayed clear so it can't wipe a pattern begun before it fires.
        removeCallbacks(clear);
        path.clear();
        drawing = false;
        error = false;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Square cells fit the smaller side and the grid is centred: 300x360 gives cell 100, left
        // 0, top 30, radius 20, and dot 4 at (150, 180).
        float cell = Math.min(w, h) / 3f;
        float left = (w - cell * 3) / 2f;
        float top = (h - cell * 3) / 2f;
        radius = cell / 5f;
        for (int i = 0; i < 9; i++) {
            cx[i] = left + cell * (i % 3) + cell / 2f;
            cy[i] = top + cell * (i / 3) + cell / 2f;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                reSet();
                drawing = true;
                if (callBack != null) {
                    callBack.onStart();
                }
                hit(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                if (drawing) {
                    hit(x, y);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!drawing) {
                    break;
                }
                drawing = false;
                touchX = touchY = -1;
                StringBuilder sb = new StringBuilder();
                for (int i : path) {
                    // Each dot index plus one: path [0, 4, 8] gives "159".
                    sb.append(i + 1);
                }
                String password = sb.toString();
                // Red only when a pattern to match is set and the drawing differs from it; reSet
                // clears the flag.
                error = successPass != null && !successPass.equals(password);
                invalidate();
                if (!path.isEmpty()) {
                    postDelayed(clear, 600);
                    if (callBack != null) {
                        callBack.onFinish(password);
                    }
                }
                // Returns before the touch point is stored, keeping it at -1.
                return true;
            default:
                break;
        }
        // Down and move store the finger position for the live line.
        touchX = x;
        touchY = y;
        invalidate();
        return true;
    }

    private void hit(float x, float y) {
        for (int i = 0; i < 9; i++) {
            float dx = x - cx[i];
            float dy = y - cy[i];
            // Within sqrt(1.6) ≈ 1.26 radii counts as a hit, so radius 20 reaches about 25px. At
            // most one new dot is added per event, dots already joined are skipped, and dots
            // crossed between two events are not added.
            if (dx * dx + dy * dy <= radius * radius * 1.6f && !path.contains(i)) {
                path.add(i);
                return;
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int active = error ? ERROR : ACTIVE;
        paint.setStyle(Paint.Style.STROKE);
        // Line width scales with the dot size: radius 20 gives about 3.3px.
        paint.setStrokeWidth(radius / 6f);
        paint.setColor(active);
        for (int i = 1; i < path.size(); i++) {
            canvas.drawLine(cx[path.get(i - 1)], cy[path.get(i - 1)], cx[path.get(i)], cy[path.get(i)], paint);
        }
        // The live line runs from the last joined dot to the finger, and only while drawing.
        if (drawing && !path.isEmpty() && touchX >= 0) {
            int last = path.get(path.size() - 1);
            canvas.drawLine(cx[last], cy[last], touchX, touchY, paint);
        }
        for (int i = 0; i < 9; i++) {
            boolean on = path.contains(i);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(on ? active : NORMAL);
            canvas.drawCircle(cx[i], cy[i], radius, paint);
            if (on) {
                paint.setStyle(Paint.Style.FILL);
                // Joined dots get a solid centre a third of the ring's radius.
                canvas.drawCircle(cx[i], cy[i], radius / 3f, paint);
            }
        }
    }
}
