/*
 * A draggable floating player control that lives in its own WindowManager window, with a round
 * head image, a play/pause toggle and a close button inflated into this FrameLayout. Touches on
 * each child and on the frame itself record where the finger landed inside the touched view on
 * DOWN, then on MOVE and UP move the window through updateViewPosition so that this offset stays
 * under the finger. A short press without dragging instead opens the playing screen, hides the
 * view or toggles playback, and FloatViewPlayListener objects are told of these clicks. Player
 * callbacks for prepared and completion are posted to a Handler, which refreshes the icons through
 * updatePlayState. The view must already be added to wm with wmParams before any drag, because
 * updateViewLayout works only on an attached view, and onDestroy unregisters the player listener.
 */
package com.welreno.ydlcommon.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import com.obtenia.ydl_image.module.GlideApp
import com.welreno.ydlcommon.R
import com.welreno.ydlcommon.player.YDLMusicHelper
import com.welreno.ydlcommon.player.YDLMusicPlayer
import java.util.concurrent.CopyOnWriteArraySet

//悬浮层
class PlayerFloatView(context: Context) : FrameLayout(context) {
    private var wm: WindowManager? = null
    /**
     * Passed to updateViewLayout on every drag step, which overwrites x and y; gravity, size and
     * window type set by the caller decide how those coordinates are read.
     */
    var wmParams = WindowManager.LayoutParams()
        set(value) {
            field = value
        }
    /**
     * Finger position inside the touched view at DOWN; for a child listener it is relative to that
     * child, not to the whole frame.
     */
    private var mTouchStartX = 0f
    private var mTouchStartY = 0f
    /**
     * Raw screen coordinates of the latest event, with Y already shifted up by 25.
     */
    private var mCurrX: Float = 0.toFloat()
    private var mCurrY: Float = 0.toFloat()
    private var playHead: ImageView? = null
    private var playState: ImageView? = null
    private var playClose: ImageView? = null
    private var dividerLine: View? = null
    private var mTouchSlop: Int = 0//最小距离
    /**
     * Shared by all three child listeners, so one gesture's drag state can't leak into another
     * only because each UP resets it.
     */
    private var isMove: Boolean = false
    private val UPDATE_VIEW_STATE = 1
    private val UPDATE_VIEW_COMPLETE = 2
    /**
     * Kept so onDestroy can remove the same instance that init registered.
     */
    private var mStateChangeListener: YDLMusicPlayer.PlayStateChangeListener? = null
    /**
     * A set, so adding the same listener twice has no effect; copy-on-write lets a callback add or
     * remove listeners while the loops below iterate.
     */
    private var listeners = CopyOnWriteArraySet<FloatViewPlayListener>()
    private var myHandler: Handler? = null

    init {
        init(context)
    }

    /**
     * Re-reads the WindowManager from the given context and swaps in default params, so x and y
     * restart at 0 until the caller configures and applies new params.
     */
    fun resetWm(context: Context) {
        wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        wmParams = WindowManager.LayoutParams()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun init(context: Context) {
        //获取WindowManager
        wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

        val configuration = ViewConfiguration.get(context)
        // Extra 5 px over the system slop; if the system reports 24, a finger must travel more
        // than 29 px on one axis before the gesture counts as a drag.
        mTouchSlop = configuration.scaledTouchSlop + 5

        /*        在当前的界面悬浮一个Button，如果想做到拖动的效果就必须自定义View重写onTouch方法来处理拖动
                其实WindowManager是个接口，它的实现类是WindowManagerImpl，再进去看看发现实现了WindowManager、ViewManager，
                而ViewManager接口有个addView方法，这正是添加window的方法*/

        val view = View.inflate(context, R.layout.item_playing_float_btn, this)
        // inflate with a root returns that root, so searching view and searching this both walk
        // the same tree.
        playHead = view.findViewById(R.id.play_head)
        playState = view.findViewById(R.id.play_state)
        playClose = findViewById(R.id.play_close)
        dividerLine = findViewById(R.id.hz_divider_line)

        // Loading through the application context ties the Glide request to the app's lifetime
        // rather than to an Activity.
        GlideApp.with(context.applicationContext)
                .load(R.drawable.ico_head)
                .circleCrop()
                .into(playHead!!)
        //实例化Handler
        myHandler = MyHander()

        //对整个控件设置触摸监听
        playHead!!.setOnTouchListener(object : OnTouchListener {
            // Returning true consumes the whole gesture, so the frame's own onTouchEvent does not
            // see touches that start on the head.
            override fun onTouch(view: View, event: MotionEvent): Boolean {
                mCurrX = event.rawX
                // 25是区域的偏移量，顶部标题栏的高度  修改标题栏之后这里也要改变
                mCurrY = event.rawY - 25
                Log.i("currP", "currX$mCurrX====currY$mCurrY")
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        mTouchStartX = event.x
                        mTouchStartY = event.y
                    }
                    MotionEvent.ACTION_MOVE -> {
                        Log.i("TAG", "currX" + event.x + "====currY" + event.y)
                        if (Math.abs(event.x - mTouchStartX) > mTouchSlop || Math.abs(event.y - mTouchStartY) > mTouchSlop) {
                            Log.i("TAG", "is move")
                            updateViewPosition()
                            isMove = true
                        }
                    }
                    MotionEvent.ACTION_UP -> {
                        // Trace: DOWN at x=10, UP at x=20 with a threshold of 29 and no earlier
                        // qualifying MOVE, so the else branch runs and the playing Activity opens;
                        // if any MOVE had passed the threshold, isMove alone keeps it a drag even
                        // when the finger returns.
                        if (Math.abs(event.x - mTouchStartX) > mTouchSlop || Math.abs(event.y - mTouchStartY) > mTouchSlop || isMove) {
                            Log.i("TAG", "is move")
                            updateViewPosition()
                        } else {
                            if(!isMove){
                                YDLMusicHelper.startPlayingActivity(context)
                            }
                            Log.i("TAG", "is click")
                        }
                        // Clears the gesture state; Y receives the 0 just written to X.
                        isMove = false
                        mTouchStartX = 0f
                        mTouchStartY = mTouchStartX
                    }
                }
                return true
            }
        })

        // Same drag logic as the head; a click only sets GONE and clears the helper's temporary
        // data, so the view stays added to the window.
        playClose!!.setOnTouchListener(object : OnTouchListener {
            override fun onTouch(view: View, event: MotionEvent): Boolean {
                mCurrX = event.rawX
                // 25是区域的偏移量，顶部标题栏的高度  修改标题栏之后这里也要改变
                mCurrY = event.rawY - 25
                Log.i("currP", "currX$mCurrX====currY$mCurrY")
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        mTouchStartX = event.x
                        mTouchStartY = event.y
                    }
                    MotionEvent.ACTION_MOVE -> {
                        Log.i("TAG", "currX" + event.x + "====currY" + event.y)
                        if (Math.abs(event.x - mTouchStartX) > mTouchSlop || Math.abs(event.y - mTouchStartY) > mTouchSlop) {
                            Log.i("TAG", "is move")
                            updateViewPosition()
                            isMove = true
                        }
                    }
                    MotionEvent.ACTION_UP -> {
                        if (Math.abs(event.x - mTouchStartX) > mTouchSlop || Math.abs(event.y - mTouchStartY) > mTouchSlop || isMove) {
                            Log.i("TAG", "is move")
                            updateViewPosition()
                        } else {
                            if(!isMove){
                                this@PlayerFloatView.visibility = View.GONE
                                YDLMusicHelper.clearTempData()
                            }
                            Log.i("TAG", "is click")
                        }
                        isMove = false
                        mTouchStartX = 0f
                        mTouchStartY = mTouchStartX
                    }
                }
                return true
            }
        })

        // A click reads the player's current state and toggles it: while playing it pauses, shows
        // ic_stop and reveals close and divider; otherwise it starts, shows ic_pause and hides
        // them, then notifies listeners after the player call.
        playState!!.setOnTouchListener(object : OnTouchListener {
            override fun onTouch(view: View, event: MotionEvent): Boolean {
                mCurrX = event.rawX
                // 25是区域的偏移量，顶部标题栏的高度  修改标题栏之后这里也要改变
                mCurrY = event.rawY - 25
                Log.i("currP", "currX$mCurrX====currY$mCurrY")
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        mTouchStartX = event.x
                        mTouchStartY = event.y
                    }
                    MotionEvent.ACTION_MOVE -> {
                        Log.i("TAG", "currX" + event.x + "====currY" + event.y)
                        if (Math.abs(event.x - mTouchStartX) > mTouchSlop || Math.abs(event.y - mTouchStartY) > mTouchSlop) {
                            Log.i("TAG", "is move")
                            updateViewPosition()
                            isMove = true
                        }
                    }
                    MotionEvent.ACTION_UP -> {
                        if (Math.abs(event.x - mTouchStartX) > mTouchSlop || Math.abs(event.y - mTouchStartY) > mTouchSlop || isMove) {
                            //拉动悬浮按钮
                            Log.i("TAG", "is move")
                            updateViewPosition()
                        } else {
                            //点击暂停播放
                            if(!isMove) {
                                if (YDLMusicHelper.isPlaying()) {
                                    playState!!.setImageResource(R.drawable.ic_stop)
                                    playClose!!.visibility = View.VISIBLE
                                    dividerLine!!.visibility = View.VISIBLE
                                    YDLMusicHelper.pause()
                                    for (listener in listeners) {
                                        listener.onPauseClick()
                                    }
                                } else {
                                    playState!!.setImageResource(R.drawable.ic_pause)
                                    playClose!!.visibility = View.GONE
                                    dividerLine!!.visibility = View.GONE
                                    YDLMusicHelper.start()
                                    for (listener in listeners) {
                                        listener.onStartClick()
                                    }
                                }
                            }
                            Log.i("TAG", "is click")
                        }
                        isMove = false
                        mTouchStartX = 0f
                        mTouchStartY = mTouchStartX
                    }
                }
                return true
            }
        })
        // The null check makes init register at most one player listener per instance.
        if (mStateChangeListener == null) {
            mStateChangeListener = object : YDLMusicPlayer.PlayStateChangeListener {
                override fun reset() {

                }

                override fun update(time: Int, allTime: Int) {

                }

                fun pause() {

                }

                // Posting to myHandler runs updatePlayState on the looper of the thread that built
                // this view.
                override fun prepared() {
                    myHandler?.sendEmptyMessage(UPDATE_VIEW_STATE)
                }

                override fun completion() {
                    myHandler?.sendEmptyMessage(UPDATE_VIEW_COMPLETE)
                }

                fun error() {

                }

            }
            YDLMusicPlayer.instance.addListener(mStateChangeListener!!)
        }
    }

    /**
     * Handles touches that land on the frame outside the three children; every MOVE drags at once
     * with no slop check and there is no click action.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        mCurrX = event.rawX
        // 25是区域的偏移量，顶部标题栏的高度  修改标题栏之后这里也要改变
        mCurrY = event.rawY - 25
        Log.i("currP", "currX$mCurrX====currY$mCurrY")
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                mTouchStartX = event.x
                mTouchStartY = event.y
            }
            MotionEvent.ACTION_MOVE -> updateViewPosition()

            MotionEvent.ACTION_UP -> {
                updateViewPosition()
                mTouchStartY = 0f
                mTouchStartX = mTouchStartY
            }
        }
        return true
    }

    //更新悬浮球位置
    private fun updateViewPosition() {
        // Example: finger at raw (300, 525) after grabbing the view 40, 30 inside it gives mCurrY
        // 500, so the window moves to x 260, y 470.
        wmParams.x = (mCurrX - mTouchStartX).toInt()
        wmParams.y = (mCurrY - mTouchStartY).toInt()
        //刷新
        wm!!.updateViewLayout(this, wmParams)
    }

    /**
     * Playing shows the pause icon, hides close and shows the divider; otherwise it shows the stop
     * icon and close, leaves the divider as it is, and notifies every listener with onPlayFinish.
     */
    fun updatePlayState() {
        if (YDLMusicHelper.isPlaying()) {
            playState!!.setImageResource(R.drawable.ic_pause)
            playClose!!.visibility = View.GONE
            dividerLine!!.visibility = View.VISIBLE
        } else {
            playState!!.setImageResource(R.drawable.ic_stop)
            playClose!!.visibility = View.VISIBLE
            for (listener in listeners) {
                listener.onPlayFinish()
            }
        }
    }

    /**
     * Forces the playing look without asking the player and without notifying listeners.
     */
    fun setPlayingState() {
        playState!!.setImageResource(R.drawable.ic_pause)
        playClose!!.visibility = View.GONE
        dividerLine!!.visibility = View.VISIBLE
    }

    /**
     * Call once the view is done; after this, prepared and completion no longer reach the handler
     * and no click reaches old listeners.
     */
    fun onDestroy() {
        listeners.clear()
        mStateChangeListener?.let { YDLMusicPlayer.instance.removeListener(it) }
    }

    interface FloatViewPlayListener {
        fun onPauseClick()
        fun onStartClick()
        fun onPlayFinish()
    }

    /**
     * Listeners are called on the thread that delivers the touch event or runs the handler.
     */
    fun addFloatClickListener(floatClickListener: FloatViewPlayListener) {
        listeners.add(floatClickListener)
    }

    fun removeFloatClickListener(floatClickListener: FloatViewPlayListener) {
        listeners.remove(floatClickListener)
    }

    /**
     * Inner so it can read listeners and call updatePlayState; the no-argument Handler binds to
     * the looper of the constructing thread.
     */
    inner class MyHander : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                UPDATE_VIEW_STATE -> {
                    updatePlayState()
                }
                // Listeners get one onPlayFinish per completion either way: if the player has
                // stopped, updatePlayState sends it; if it is still playing, the loop below sends
                // it instead.
                UPDATE_VIEW_COMPLETE -> {
                    updatePlayState()
                    if (YDLMusicHelper.isPlaying()) {
                        for (listener in listeners) {
                            listener.onPlayFinish()
                        }
                    }
                }
            }
        }
    }
}
