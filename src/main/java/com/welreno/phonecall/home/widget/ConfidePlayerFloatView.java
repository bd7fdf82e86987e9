/*
 * Draggable floating control that inflates a head image, a play-state button, a close button and a
 * divider, and is positioned through WindowManager layout params. Each child touch listener and
 * the frame's own onTouchEvent write the raw touch point and the down offset into shared fields.
 * Movement past the enlarged slop moves the window through updateViewPosition, and a release
 * without movement counts as a tap. A tap on the play-state button swaps icons according to
 * isFmPlay and reports the chosen state to PlayCallBack, while updatePlayState lets the owner set
 * that flag.
 */
package com.welreno.phonecall.home.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.welreno.common.tools.RxImageTool;
import com.welreno.phonecall.R;

public class ConfidePlayerFloatView extends FrameLayout {


    private ImageView playHead;
    private ImageView playState;
    private ImageView playClose;
    private View dividerLine;
    /**
     * Latest raw screen touch point, with the y shift applied; every touch handler writes it and
     * updateViewPosition reads it.
     */
    private float x;
    private float y;
    boolean mBoolean;
    private WindowManager wm;
    /**
     * Public so the owner can add this view to the WindowManager with the same params;
     * updateViewPosition rewrites only x and y in it.
     */
    public WindowManager.LayoutParams wmParams = new WindowManager.LayoutParams();
    /**
     * Padding in pixels, reapplied to the play-state icon each time its image changes.
     */
    private int dp3 = 0;
    private int mTouchSlop;
    /**
     * Down point relative to the view that received the touch; subtracting it from the raw point
     * keeps the finger at the same offset while dragging.
     */
    private float mTouchStartX;
    private float mTouchStartY;
    /**
     * Set once a drag passes the slop, so the release is handled as a move even if the finger ends
     * near where it started.
     */
    private boolean isMove;
    private boolean isClick;
    /**
     * Only updatePlayState writes this, so a tap on the play-state button decides what to show
     * from the last value the owner passed there.
     */
    private boolean isFmPlay;
    private PlayCallBack mPlayCallBack;
    /**
     * Receives false after a tap switches to the stop icon and true after it switches to the pause
     * icon.
     */
    public interface PlayCallBack{
        public void click(boolean isPlay);
    }

    public ConfidePlayerFloatView(Context context) {
        super(context);
        init(context);
    }


    @SuppressLint("ClickableViewAccessibility")
    private void init(Context context) {
        wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        dp3 = RxImageTool.dip2px(3.0F);
        mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        // Adds 5 px to the system slop so small jitters still count as a tap; for example, a
        // scaled slop of 8 gives a 13 px threshold on each axis.
        mTouchSlop += 5;
        // Inflates into this FrameLayout itself, so the children looked up below belong to it.
        View view = inflate(context, R.layout.confidehome_playing_float_btn,this);
        playHead = view.findViewById(R.id.play_head);
        playState = view.findViewById(R.id.play_state);
        playClose = findViewById(R.id.play_close);
        dividerLine = findViewById(R.id.hz_divider_line);

        // The head image only drags the window; a release without movement does nothing beyond
        // logging.
        playHead.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                x = event.getRawX();
                y = event.getRawY() - 25;// 25是系统状态栏的高度
                Log.i("currP", "currX" + x + "====currY" + y);
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // 获取相对View的坐标，即以此View左上角为原点
                        mTouchStartX = event.getX();
                        mTouchStartY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        Log.i("TAG", "currX" + event.getX() + "====currY" + event.getY());
                        // Either axis beyond the slop, measured from the down point, counts as a
                        // drag and moves the window.
                        if (Math.abs(event.getX() - mTouchStartX) > mTouchSlop || Math.abs(event.getY() - mTouchStartY) > mTouchSlop){
                            Log.i("TAG", "is move");
                            updateViewPosition();
                            isMove = true;
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        // Checking isMove keeps a drag that came back near its start from being
                        // read as a tap.
                        if (Math.abs(event.getX() - mTouchStartX) > mTouchSlop || Math.abs(event.getY() - mTouchStartY) > mTouchSlop || isMove){
                            Log.i("TAG", "is move");
                            updateViewPosition();
                        }else {
                            if (!isMove){
                            }
                            Log.i("TAG", "is click");
                        }
                        isClick = false;
                        isMove = false;
                        // Clearing the flags and offsets readies the next gesture, which starts
                        // again from ACTION_DOWN.
                        mTouchStartY = mTouchStartX = 0;
                        break;
                }
                // Returning true consumes the event, which keeps MOVE and UP arriving after DOWN;
                // taps are therefore detected here on ACTION_UP rather than through click
                // listeners.
                return true;
            }
        });


        playClose.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                x = event.getRawX();
                y = event.getRawY() - 25;// 25是系统状态栏的高度
                Log.i("currP", "currX" + x + "====currY" + y);
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // 获取相对View的坐标，即以此View左上角为原点
                        mTouchStartX = event.getX();
                        mTouchStartY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        Log.i("TAG", "currX" + event.getX() + "====currY" + event.getY());
                        if (Math.abs(event.getX() - mTouchStartX) > mTouchSlop || Math.abs(event.getY() - mTouchStartY) > mTouchSlop){
                            Log.i("TAG", "is move");
                            updateViewPosition();
                            isMove = true;
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        if (Math.abs(event.getX() - mTouchStartX) > mTouchSlop || Math.abs(event.getY() - mTouchStartY) > mTouchSlop || isMove){
                            Log.i("TAG", "is move");
                            updateViewPosition();
                        }else {
                            if (!isMove){
                                // A tap on the close button hides the whole floating view; it
                                // stays added to the window manager.
                                setVisibility(GONE);
                            }
                            Log.i("TAG", "is click");
                        }
                        isClick = false;
                        isMove = false;
                        mTouchStartY = mTouchStartX = 0;
                        break;
                }
                return true;
            }
        });

        playState.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                x = event.getRawX();
                y = event.getRawY() - 25;// 25是系统状态栏的高度
                Log.i("currP", "currX" + x + "====currY" + y);
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // 获取相对View的坐标，即以此View左上角为原点
                        mTouchStartX = event.getX();
                        mTouchStartY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        Log.i("TAG", "currX" + event.getX() + "====currY" + event.getY());
                        if (Math.abs(event.getX() - mTouchStartX) > mTouchSlop || Math.abs(event.getY() - mTouchStartY) > mTouchSlop){
                            Log.i("TAG", "is move");
                            updateViewPosition();
                            isMove = true;
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        if (Math.abs(event.getX() - mTouchStartX) > mTouchSlop || Math.abs(event.getY() - mTouchStartY) > mTouchSlop || isMove){
                            Log.i("TAG", "is move");
                            updateViewPosition();
                        }else {
                            if (!isMove){
                                // While playing, the tap shows the stop icon, reveals close and
                                // divider and passes false. Otherwise it shows the pause icon,
                                // hides both and passes true. isFmPlay itself is left unchanged.
                                if (isFmPlay){
                                    playState.setImageResource(R.drawable.confidehome_play_stop);
                                    playState.setPadding(dp3, dp3, dp3, dp3);
                                    playClose.setVisibility(VISIBLE);
                                    dividerLine.setVisibility(VISIBLE);
                                    if (mPlayCallBack != null){
                                        mPlayCallBack.click(false);
                                    }
                                }else {
                                    playState.setImageResource(R.drawable.confidehome_play_pause);
                                    playState.setPadding(dp3, dp3, dp3, dp3);
                                    playClose.setVisibility(GONE);
                                    dividerLine.setVisibility(GONE);
                                    if (mPlayCallBack != null){
                                        mPlayCallBack.click(true);
                                    }
                                }
                            }
                            Log.i("TAG", "is click");
                        }
                        isClick = false;
                        isMove = false;
                        mTouchStartY = mTouchStartX = 0;
                        break;
                }
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        x = event.getRawX();
        y = event.getRawY() - 25;// 25是系统状态栏的高度
        Log.i("currP", "currX" + x + "====currY" + y);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 获取相对View的坐标，即以此View左上角为原点
                mTouchStartX = event.getX();
                mTouchStartY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                updateViewPosition();
                break;
            case MotionEvent.ACTION_UP:
                updateViewPosition();
                mTouchStartY = mTouchStartX = 0;
                break;
        }
        return true;
    }

    /**
     * The window position is the raw point minus the down offset. For example, raw (300, 525)
     * becomes (300, 500) after the 25 shift, and with a down offset of (40, 20) the window moves
     * to (260, 480).
     */
    private void updateViewPosition() {
        // 更新浮动窗口位置参数
        wmParams.x = (int) (x - mTouchStartX);
        wmParams.y = (int) (y - mTouchStartY);
        // This view must already be attached through this WindowManager, or updateViewLayout
        // throws.
        wm.updateViewLayout(this, wmParams); // 刷新

    }

    /**
     * Syncs the icons with outside playback. When playing, it shows the pause icon, hides close
     * and shows the divider. When not playing, it shows the stop icon and the close button and
     * leaves the divider as it was.
     */
    public void updatePlayState(Boolean isFmPlay){
        this.isFmPlay = isFmPlay;
        if (isFmPlay){
            playState.setImageResource(R.drawable.confidehome_play_pause);
            playState.setPadding(dp3, dp3, dp3, dp3);
            playClose.setVisibility(GONE);
            dividerLine.setVisibility(VISIBLE);
        }else {
            playState.setImageResource(R.drawable.confidehome_play_stop);
            playState.setPadding(dp3, dp3, dp3, dp3);
            playClose.setVisibility(VISIBLE);
        }

    }

    /**
     * With no callback set, or null passed here, taps on the play-state button change only the
     * icons.
     */
    public void setPlayCallBack(PlayCallBack mPlayCallBack) {
        this.mPlayCallBack = mPlayCallBack;
    }
}
