/*
 * A rotating tip bar. It stacks two copies of one item layout in this FrameLayout. On each step,
 * updateTip fills one copy with the next SaleData from tipList, the copy on screen slides up and
 * out, and the other slides in from below. When the in-animation ends, the copy that left is
 * hidden. setTipList resets the index, shows the first tip and starts a Handler loop that repeats
 * the swap every ANIM_DELAYED_MILLIONS ms. Attach and detach remove that loop and repost it.
 * Tapping a tip opens an H5 page for the tip's doctor.
 */
package com.jalvitra.welreno.home;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalvitra.welreno.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.welreno.common.tools.LogUtil;
import com.welreno.ydlcommon.data.ShareData;
import com.welreno.ydlcommon.h5.H5Params;
import com.welreno.ydlcommon.h5.NewH5Activity;
import com.welreno.ydlcommon.router.YdlCommonOut;
import com.welreno.ydlcommon.tool.BuryPointUtils;
import com.welreno.ydlcommon.utils.UMEventUtils;

import java.util.List;

/**
 * 轮播tip条
 */
public class LooperTextView extends FrameLayout {

    /**
     * Robust redirect shared by every instance. Most methods first offer the call to PatchProxy
     * and return early when a patch handles it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /*
     * 轮播正在咨询
     * 显示内容：content_before + nick_name + 预约了 + doctor_name + content_after
     */
    private View view_in, view_out;

    /**
     * Text views of view_in. Only newTextView(STATUS_IN) assigns them, and updateTip(STATUS_IN)
     * writes to them.
     */
    private TextView content_before_in,  nick_name_in,  doctor_name_in,  content_after_in;
    /**
     * The same four text views for view_out, assigned by newTextView(STATUS_OUT).
     */
    private TextView content_before_out, nick_name_out, doctor_name_out, content_after_out;


    /**
     * Tips cycled in list order. It is the list object handed to setTipList and may be null or
     * empty.
     */
    private List<SaleData> tipList;

    /**
     * Counts the tips taken by getNextTip and is never wrapped back. Its parity picks which view
     * comes in next. After setTipList: view_out gets tip 0 (index 1). The odd index then gives
     * view_in tip 1 (index 2). The next swap, with an even index, gives view_out tip 2 (index 3).
     */
    private int curTipIndex = 0;
    /**
     * Selector passed to newTextView and updateTip to choose which view's set of text fields is
     * used.
     */
    private static final int STATUS_IN  = 0;//分两个view交替显示,前提多于1条tip
    private static final int STATUS_OUT = 1;
    /**
     * Length of each slide in ms. It is also the minimum gap enforced by
     * updateTipAndPlayAnimationWithCheck.
     */
    private static final int ANIM_DURATION = 1000;
    private Animation anim_out, anim_in;
    /**
     * Time of the last swap let through by updateTipAndPlayAnimationWithCheck. It starts at 0, so
     * the first check always passes.
     */
    private long lastTimeMillis;

    private static final int DEFAULT_TEXT_SIZE = 16;
    private static final String DEFAULT_TEXT_COLOR = "#2F4F4F";
    /**
     * Gap between swaps in the Handler loop. With a 1000 ms slide, each tip sits still for about
     * 3000 ms.
     */
    private static final int ANIM_DELAYED_MILLIONS = 4000;

    /**
     * All three constructors create both views before the animations. Both must exist before
     * setTipList or the loop runs, because those touch the views and the animations.
     */
    public LooperTextView(Context context) {
        super(context);
        initTipFrame();
        initAnimation();
    }

    public LooperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTipFrame();
        initAnimation();
    }

    public LooperTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTipFrame();
        initAnimation();
    }

    private void initTipFrame() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 351, new Class[0], void.class).isSupported) {
            return;
        }
        // view_out is inflated first but added last. It therefore starts as the top child in
        // FrameLayout's drawing order.
        view_out = newTextView(STATUS_OUT);
        view_in = newTextView(STATUS_IN);
        addView(view_in);
        addView(view_out);
    }

    private View newTextView(int status) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{status}, this, changeQuickRedirect, false, 352,
                new Class[]{int.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // Inflated with no parent, so the layout root's own layout_ attributes are not turned into
        // LayoutParams; the later addView gives it FrameLayout defaults.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.home_looper_item, null, false);
        // Any status other than STATUS_IN or STATUS_OUT returns the view without caching its text
        // fields.
        if(status == STATUS_IN){
            content_before_in=  (TextView)view.findViewById(R.id.loop_content_before);
            nick_name_in    = (TextView)view.findViewById(R.id.loop_nick_name);
            doctor_name_in  = (TextView)view.findViewById(R.id.loop_doctor_name);
            content_after_in= (TextView)view.findViewById(R.id.loop_content_after);

        }else if(status == STATUS_OUT){
            content_before_out=  (TextView)view.findViewById(R.id.loop_content_before);
            nick_name_out    = (TextView)view.findViewById(R.id.loop_nick_name);
            doctor_name_out  = (TextView)view.findViewById(R.id.loop_doctor_name);
            content_after_out= (TextView)view.findViewById(R.id.loop_content_after);
        }
        return view;
    }

    private Drawable loadDrawable(int id){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, 353,
                new Class[]{int.class}, Drawable.class);
        if (result.isSupported) {
            return (Drawable) result.result;
        }
        Drawable drawable = getResources().getDrawable(id);
        // The bounds are 10 px smaller on each axis than the drawable's minimum size. For example,
        // a 48×48 minimum gives bounds from 0,0 to 38,38.
        drawable.setBounds(0, 0, drawable.getMinimumWidth() - 10, drawable.getMinimumHeight() - 10);
        return drawable;
    }

    /**
     * 初始化进出场动画
     */
    private void initAnimation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 354, new Class[0], void.class).isSupported) {
            return;
        }
        // The out-animation moves a view from its place to one full height above it. The
        // in-animation moves a view from one height below to its place.
        anim_out = newAnimation(0, -1);
        anim_in  = newAnimation(1,  0);
        // Only the in-animation has a listener. Its end hides the view that just left, since both
        // views share the same duration.
        anim_in.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                updateViewVisibility();
            }
        });
    }

    private Animation newAnimation(float fromYDelta, float toYDelta) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fromYDelta, toYDelta}, this, changeQuickRedirect,
                false, 355, new Class[]{float.class, float.class}, Animation.class);
        if (result.isSupported) {
            return (Animation) result.result;
        }
        // X stays fixed, and the Y values are multiples of the view's own height because they are
        // relative to self.
        Animation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, fromYDelta,
                Animation.RELATIVE_TO_SELF, toYDelta);
        anim.setDuration(ANIM_DURATION);
        anim.setInterpolator(new DecelerateInterpolator());
        return anim;
    }

    private void updateTipAndPlayAnimationWithCheck() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 356, new Class[0], void.class).isSupported) {
            return;
        }
        long curTime = System.currentTimeMillis();
        // Throttle: a call less than 1000 ms after the last accepted one is dropped. For example,
        // a call 600 ms after the last one does nothing.
        if(curTime - lastTimeMillis >= ANIM_DURATION){
            lastTimeMillis = curTime;
            updateTipAndPlayAnimation();
        }
    }

    private void updateViewVisibility(){
       if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 357, new Class[0], void.class).isSupported) {
           return;
       }
       // Runs after updateTip has already advanced the index. An even value means view_out was the
       // one that slid out, so view_out is hidden. An odd value means view_in slid out, so view_in
       // is hidden.
       if(curTipIndex % 2 == 0){
           view_out.setVisibility(View.INVISIBLE);
       }else{
           view_in.setVisibility(View.INVISIBLE);
       }
    }

    /**
     * 更新控件内容，并播放进出场动画
     */
    private void updateTipAndPlayAnimation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 358, new Class[0], void.class).isSupported) {
            return;
        }
        // Both views are made visible so the outgoing view is seen leaving and the incoming one
        // arriving. This also reveals the view hidden at the end of the last swap.
        view_in.setVisibility(View.VISIBLE);
        view_out.setVisibility(View.VISIBLE);
        //设置前一个view退场动画，另一个进场动画
        if (curTipIndex % 2 == 0) {
            // Even index: view_in is on screen, so view_out takes the next tip and slides in while
            // view_in slides out. view_in is then brought to the front, so the leaving view draws
            // above the arriving one.
            updateTip(STATUS_OUT);
            view_in.startAnimation(anim_out);
            view_out.startAnimation(anim_in);
            bringChildToFront(view_in);
        } else {
            // Odd index: the mirror case. view_in takes the next tip and slides in, and view_out
            // leaves on top.
            updateTip(STATUS_IN);
            view_out.startAnimation(anim_out);
            view_in.startAnimation(anim_in);
            bringChildToFront(view_out);
        }
    }

    /**
     * 更新tip content
     */
    private void updateTip(int status) {
        if (PatchProxy.proxy(new Object[]{status}, this, changeQuickRedirect, false, 359,
                new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        // getNextTip advances the index here. On a null or empty list it returns null, the texts
        // and listeners stay as they were and the index does not move.
        SaleData tip = getNextTip();
        if(tip == null) return;
        if (status == STATUS_IN) {
            content_before_in.setText(tip.content_before);
            nick_name_in.setText(tip.nick_name);
            doctor_name_in.setText(tip.doctor_name);
            content_after_in.setText(tip.content_after);

            // The listener is replaced on every update. It holds this tip, so a tap opens the
            // doctor whose text is in this view at that moment.
            view_in.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only taps on view_in log the tip and report it through BuryPointUtils and
                    // UMEventUtils. Taps on view_out go straight to the page.
                    LogUtil.d("click sale banner content: " +
                            tip.content_before + tip.nick_name + "预约了" + tip.doctor_name
                            + tip.content_after);
                    BuryPointUtils.getInstance()
                            .createMap()
                            .put("show_name", tip.content_before + tip.nick_name + "预约了" + tip.doctor_name + tip.content_after)
                            .burryPoint("Article_shuffling");
                    UMEventUtils.umEvent("首页轮播点击", "轮播信息", tip.content_before + tip.nick_name + "预约了" + tip.doctor_name
				+ tip.content_after);

                    // The page address is the string from getZJZHUYE() with doctor_id appended.
                    H5Params params = new H5Params(YdlCommonOut.Companion.getZJZHUYE() + tip.doctor_id, null);
                    if (!TextUtils.isEmpty("http://m.consult.example/experts/" + tip.doctor_id)) {
                        // The share data holds an experts link for this doctor_id, the doctor name
                        // followed by "咨询工作室", the head image and the description.
                        ShareData shareData = new ShareData("http://m.consult.example/experts/" + tip.doctor_id, tip.doctor_name + "咨询工作室", tip.doctor_head, tip.doctor_desc);
                        params.setShareData(shareData);
                    }
                    NewH5Activity.start(getContext(), params);
                }
            });
        }else if(status == STATUS_OUT){
            content_before_out.setText(tip.content_before);
            nick_name_out.setText(tip.nick_name);
            doctor_name_out.setText(tip.doctor_name);
            content_after_out.setText(tip.content_after);

            view_out.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the same page with the same share data as view_in, but without the
                    // click reporting.
                    H5Params params = new H5Params(YdlCommonOut.Companion.getZJZHUYE() + tip.doctor_id, null);
                    if (!TextUtils.isEmpty("http://m.consult.example/experts/" + tip.doctor_id)) {
                        ShareData shareData = new ShareData("http://m.consult.example/experts/" + tip.doctor_id, tip.doctor_name + "咨询工作室", tip.doctor_head, tip.doctor_desc);
                        params.setShareData(shareData);
                    }
                    NewH5Activity.start(getContext(), params);
                }
            });
        }
    }

    private SaleData getNextTip() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 360, new Class[0],
                SaleData.class);
        if (result.isSupported) {
            return (SaleData) result.result;
        }
        if (isListEmpty(tipList)) return null;
        // Wraps with modulo over the current size. For example, with 3 tips and index 4 it returns
        // tip 1 and leaves the index at 5.
        return tipList.get(curTipIndex++ % tipList.size());
    }

    public static boolean isListEmpty(List list){
        // Static method, so the patch hook receives a null receiver and the static flag set to
        // true.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{list}, null, changeQuickRedirect, true, 361,
                new Class[]{List.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return (list == null || list.isEmpty()) ? true : false;
    }

    public void setTipList(List<SaleData> tipList) {
            if (PatchProxy.proxy(new Object[]{tipList}, this, changeQuickRedirect, false, 362, new Class[]{List.class},
                    void.class).isSupported) {
                return;
            }
            // Any pending swap is removed before resetting, so two loops never run at once.
            handler.removeCallbacks(repeatCode);
            this.tipList = tipList;
            curTipIndex = 0;
            // view_out gets the first tip (index 0 to 1). The swap that follows sees an odd index
            // and slides view_in in with the second tip. With a single tip, both views show that
            // same tip.
            updateTip(STATUS_OUT);
            updateTipAndPlayAnimation();
            handler.postDelayed(repeatCode, ANIM_DELAYED_MILLIONS);
    }

    /**
     * Created during construction with no Looper argument, so its callbacks run on the thread that
     * built the view.
     */
    private Handler handler = new Handler();
    /**
     * Kept in a field so removeCallbacks can match the exact instance that was posted.
     */
    private Runnable repeatCode = new Runnable() {
        @Override
        public void run() {
            // Plays one swap and reposts itself. It is removed on detach and reposted on attach
            // when tips are set.
            updateTipAndPlayAnimation();
            handler.postDelayed(repeatCode, ANIM_DELAYED_MILLIONS);
        }
    };

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing the callback first stops a repeated attach from queuing a second loop. The loop
        // restarts only when tips exist.
        handler.removeCallbacks(repeatCode);
        if (!isListEmpty(tipList)) {
            handler.postDelayed(repeatCode, ANIM_DELAYED_MILLIONS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the loop while detached, so no swaps or animations run off screen.
        handler.removeCallbacks(repeatCode);
        super.onDetachedFromWindow();
    }
}
