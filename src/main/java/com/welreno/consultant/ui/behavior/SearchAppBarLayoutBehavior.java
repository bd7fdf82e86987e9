/*
 * CoordinatorLayout behavior for an AppBarLayout that adds two effects: pulling down past the
 * fully expanded position zooms a header view, and collapsing the bar restyles the toolbar
 * background and a search box. Views are found by tag during the first layouts and then cached.
 * onLayoutChild also registers, once, an offset listener that maps the collapse fraction to
 * alphas, margins, height, corner radius and colours. A downward touch drag goes from
 * onNestedPreScroll to scale, which accumulates the pull and grows the header and the bar's
 * bottom. recovery returns both to rest when the drag reverses or the nested scroll stops,
 * animated unless a fast fling cleared isAnimate.
 */
package com.welreno.consultant.ui.behavior;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.OverScroller;
import android.widget.RelativeLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.welreno.consultant.ui.view.DisInterceptNestedScrollView;
import com.welreno.ydlcommon.utils.ColorCalculateUtils;
import com.welreno.ydlcommon.utils.DisplayUtils;

import java.lang.reflect.Field;

public class SearchAppBarLayoutBehavior extends AppBarLayout.Behavior {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "overScroll";
    private static final String TAG_MIDDLE_BUT = "middle_but_layout";
    private static final String TAG_TOOLBAR_BG = "toolbar_bg";
    private static final String TAG_TOOLBAR_BG_MASK = "toolbar_bg_mask";
    private static final String TAG_TOOLBAR = "toolbar";

    private static final String TAG_SEARCH_INPUT = "tag_search_input";
    private static final String TAG_SEARCH_INPUT_IMG = "tag_search_input_img";
    private static final String TAG_SEARCH_INPUT_BG = "tag_search_input_bg";
    private static final String TAG_SEARCH_INPUT_EDIT = "tag_search_input_edit";

    /**
     * This caps the accumulated pull in mTotalDy; scale divides by it, so a full 2500 px pull
     * gives a zoom factor of 2.
     */
    private static final float TARGET_HEIGHT = 2500.0f;   //位移最大值
    private static final int TOP_CHILD_FLING_THRESHOLD = 3;

    private View mTargetView;
    private boolean isPositive;
    private float mTotalDy;
    private boolean isRecovering = false; //正在还原的过程中,防止下拉事件和惯性滑动混乱
    private boolean isAnimate; //是否播放动画,惯性下滑停下并且继续下拉,不执行动画
    private int mTargetViewHeight;
    private int mParentHeight; //这个是AppBarLayout高度，也是AppBarLayout底部位置
    private int mMiddleHeight; //中间那块的高度
    private float mLastScale;//记录缩放比例
    private int mLastBottom;//用于属性动画开始的值,记录下拉放大的最后的bottom位置
    private OverScroller mScroller1;
    private View mToolBarBg, mToolBarBgMask;//toolbar中尴尬的背景位，需要根据位移动态改变值

    private CoordinatorLayout.LayoutParams mLayoutParams;
    private RelativeLayout inputLayout;
    private View inputLayoutBg;
    private EditText inputLayoutEdit;
    private ImageView inputLayoutImg;// 底部搜索icon
    private float mInputLastScale;// 上次更新搜索框颜色时的比例
    private GradientDrawable inputBgDrawable;
    /**
     * These are pixel sizes converted from dp in the context constructor; as the bar collapses,
     * the listener grows the margins by the two side offsets and shrinks the 44 dp height by up to
     * 11 dp.
     */
    private float INPUT_LEFT_OFFSET, INPUT_RIGHT_OFFSET, INPUT_HEIGHT_OFFSET, INPUT_ORIGIN_HEIGHT;
    /**
     * This is the resting left margin of the search box, read once and used as the base for both
     * side margins.
     */
    private int inputOriginMargin;
    private ViewGroup middleLayout;
    private boolean isOffsetListenerAdded;// 位移监听只注册一次


    public SearchAppBarLayoutBehavior() {
        super();
    }

    /**
     * This constructor is used when the behavior is declared in layout XML, and it is the only one
     * that sets the input sizes and swaps in mScroller1.
     */
    public SearchAppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        INPUT_LEFT_OFFSET = DisplayUtils.dp2px(context, 23);
        INPUT_RIGHT_OFFSET = DisplayUtils.dp2px(context, 37);
        INPUT_HEIGHT_OFFSET = DisplayUtils.dp2px(context, 11);
        INPUT_ORIGIN_HEIGHT = DisplayUtils.dp2px(context, 44);
        bindScrollerValue(context);
    }

    @Override
    public boolean onLayoutChild(final CoordinatorLayout parent, final AppBarLayout abl, int layoutDirection) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, abl, new Integer(layoutDirection)}, this, changeQuickRedirect, false, 5464, new Class[]{CoordinatorLayout.class, AppBarLayout.class, Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else {
            // The default layout runs first so that the heights captured in initial come from
            // laid-out views.
            boolean handLayout = super.onLayoutChild(parent, abl, layoutDirection);
            // Each lookup group repeats on every layout until its view is found and is cached
            // after that; the views must sit under the CoordinatorLayout with exactly these tags.
            if (mToolBarBg == null) {
                mToolBarBg = parent.findViewWithTag(TAG_TOOLBAR_BG);
                mToolBarBgMask = parent.findViewWithTag(TAG_TOOLBAR_BG_MASK);
            }

            if (middleLayout == null) {
                middleLayout = parent.findViewWithTag(TAG_MIDDLE_BUT);
            }

            if (inputLayout == null) {
                inputLayout = parent.findViewWithTag(TAG_SEARCH_INPUT);
                inputLayoutBg = parent.findViewWithTag(TAG_SEARCH_INPUT_BG);
                inputLayoutEdit = parent.findViewWithTag(TAG_SEARCH_INPUT_EDIT);
                inputLayoutImg = parent.findViewWithTag(TAG_SEARCH_INPUT_IMG);
                // The search background must be a GradientDrawable, and the search box must be a
                // direct child of the CoordinatorLayout, or these casts throw.
                inputBgDrawable = (GradientDrawable) inputLayoutBg.getBackground();
                mLayoutParams = (CoordinatorLayout.LayoutParams) inputLayout.getLayoutParams();
                inputOriginMargin = mLayoutParams.leftMargin;
            }
            // The header is optional; if it is not found, initial is skipped and onNestedPreScroll
            // never zooms.
            if (mTargetView == null) {
                mTargetView = parent.findViewWithTag(TAG);
                if (mTargetView != null) {
                    initial(abl);
                }
            }

            // Layout runs many times, but this flag keeps it to a single offset listener, so the
            // styling is not applied twice per offset change.
            if (isOffsetListenerAdded) {
                return handLayout;
            }
            isOffsetListenerAdded = true;
            abl.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                    if (PatchProxy.proxy(new Object[]{appBarLayout, new Integer(verticalOffset)}, this, changeQuickRedirect, false, 5473, new Class[]{AppBarLayout.class, Integer.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    // This is the fraction collapsed: 0 when fully expanded and 1 when
                    // verticalOffset equals minus the total scroll range. For an offset of -150
                    // with a range of 300 it is 0.5, which gives both toolbar layers alpha 0.5,
                    // the search background alpha 0.6, a corner radius of 32 and a height of 44 dp
                    // minus 5.5 dp.
                    float percentage = Float.valueOf(Math.abs(verticalOffset)) / Float.valueOf(appBarLayout.getTotalScrollRange());
                    mToolBarBg.setAlpha(percentage);
                    mToolBarBgMask.setAlpha(1 - percentage);

                    // The background fades only down to 0.2 at full collapse, while the icon below
                    // fades only to 0.6.
                    inputLayoutBg.setAlpha((float) (1 - percentage * 0.8));
                    // The right margin grows faster than the left (37 dp against 23 dp), so the
                    // box both narrows and shifts left as the bar collapses.
                    float leftMarginEnd = inputOriginMargin + INPUT_LEFT_OFFSET * percentage;
                    float rightMarginEnd = inputOriginMargin + INPUT_RIGHT_OFFSET * percentage;
                    mLayoutParams.setMargins((int) leftMarginEnd, 0, (int) rightMarginEnd, 0);
                    mLayoutParams.height = (int) (INPUT_ORIGIN_HEIGHT - INPUT_HEIGHT_OFFSET * percentage);
                    inputLayout.setLayoutParams(mLayoutParams);
                    inputBgDrawable.setCornerRadius(12 + 40 * percentage);
                    // Colours are recomputed only after the fraction moves more than 0.25 from the
                    // last recomputed value, which limits the colour blending and parsing; in
                    // between, the text and icon keep the colours from that last step.
                    if (Math.abs(percentage - mInputLastScale) > 0.25) {
                        inputLayoutEdit.setHintTextColor(Color.parseColor(ColorCalculateUtils.calculateColor("#FFB3B3B3", "#A4FFFFFF", percentage)));
                        inputLayoutImg.setColorFilter(Color.parseColor(ColorCalculateUtils.calculateColor("#FFB3B3B3", "#FFFFFFFF", percentage)));
                        inputLayoutEdit.setTextColor(Color.parseColor(ColorCalculateUtils.calculateColor("#FF444444", "#A4FFFFFF", percentage)));
                        mInputLastScale = percentage;
                    }
                    inputLayoutImg.setAlpha((float) (1 - percentage * 0.4));
                }
            });
            return handLayout;
        }

    }

    @Override
    public boolean onStartNestedScroll(final CoordinatorLayout parent, final AppBarLayout child,
                                       final View directTargetChild, final View target, final int nestedScrollAxes, int type) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, child, directTargetChild, target, new Integer(nestedScrollAxes), new Integer(type)}, this, changeQuickRedirect, false, 5465, new Class[]{CoordinatorLayout.class, AppBarLayout.class, View.class, View.class, Integer.TYPE, Integer.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else {
            //是否可以还原
            isAnimate = true;
            // isAnimate is reset at the start of every nested scroll, so only a fling within that
            // scroll can switch the animation off. A scroll from this view type is accepted
            // whatever its axes, so its drags reach onNestedPreScroll; other targets use the
            // default rule.
            if (target instanceof DisInterceptNestedScrollView) {
                return true;
            } else
                return super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type);
        }
    }

    /**
     * 为了使惯性滑动不阻断scale效果并且Y方向不会滑动过多,将父布局的Y滑动值绑定到mScroller1上
     */
    private void bindScrollerValue(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 5466, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        if (mScroller1 == null) {
            mScroller1 = new OverScroller(context);
            try {
                // The field is looked up two superclass levels above the runtime class. Replacing
                // it lets onNestedPreScroll abort the superclass's fling through mScroller1; if
                // reflection fails, the exception is ignored and mScroller1 is not the scroller
                // the superclass flings with.
                Field mScroller = getClass().getSuperclass().getSuperclass().getDeclaredField("mScroller");
                mScroller.setAccessible(true);
                mScroller.set(this, mScroller1);
            } catch (Exception e) {

            }
        }
    }


    @Override
    public void onNestedPreScroll(final CoordinatorLayout coordinatorLayout, final AppBarLayout child,
                                  final View target, final int dx, final int dy, final int[] consumed, int type) {

        if (PatchProxy.proxy(new Object[]{coordinatorLayout, child, target, new Integer(dx), new Integer(dy), consumed, new Integer(type)}, this, changeQuickRedirect, false, 5467, new Class[]{CoordinatorLayout.class, AppBarLayout.class, View.class, Integer.TYPE, Integer.TYPE, int[].class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // In the fling phase any running fling is aborted, and once the bar is fully expanded
        // (offset 0) the target's nested fling is stopped as well.
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            if (mScroller1.computeScrollOffset()) {
                mScroller1.abortAnimation();
            }
            if (getTopAndBottomOffset() == 0)
                ViewCompat.stopNestedScroll(target, type);
        }
        // Dragging back up restores the zoom and drops the accumulated pull, so the next pull
        // restarts the zoom from 1.
        if (dy > 0 && mTotalDy > 0) {
            recovery(child);
        }

        // Zoom happens only for a touch drag downward (dy < 0) while the bar's bottom is at or
        // past its resting height, meaning the bar is fully expanded, and never while a recovery
        // is playing; every other case, flings included, gets the default collapse and expand
        // handling.
        if (!isRecovering && mTargetView != null && dy < 0 && child.getBottom() >= mParentHeight && type == ViewCompat.TYPE_TOUCH) {
            scale(child, target, dy);
        } else {
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        }


    }


    @Override
    public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, float velocityX, float velocityY) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{coordinatorLayout, child, target, new Float(velocityX), new Float(velocityY)}, this, changeQuickRedirect, false, 5468, new Class[]{CoordinatorLayout.class, AppBarLayout.class, View.class, Float.TYPE, Float.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else {
            // A positive velocityY is a fling that scrolls the content upward; above 100 it makes
            // the next recovery snap back instead of animating.
            if (velocityY > 100) {//快速惯性滑动时,还原不播放动画
                isAnimate = false;
            }
            return super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY);
        }
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int type) {
        /*停止嵌套滑动时还原缩放*/
        if (PatchProxy.proxy(new Object[]{coordinatorLayout, child, target, new Integer(type)}, this, changeQuickRedirect, false, 5469, new Class[]{CoordinatorLayout.class, AppBarLayout.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Recovery runs before the default handling, at the end of both the touch drag and any
        // fling that follows it.
        recovery(child);
        super.onStopNestedScroll(coordinatorLayout, child, target, type);
    }

    private void initial(AppBarLayout child) {
        if (PatchProxy.proxy(new Object[]{child}, this, changeQuickRedirect, false, 5470, new Class[]{AppBarLayout.class}, Void.TYPE).isSupported) {
            return;
        }
        // This lets the scaled header draw outside the bar's bounds.
        child.setClipChildren(false);
        // These heights are measured once, on the first layout in which the header is found;
        // mParentHeight is the resting bottom that scale and recovery return to, and the middle
        // layout must already have been found at this point.
        mParentHeight = child.getHeight();
        mTargetViewHeight = mTargetView.getHeight();
        mMiddleHeight = middleLayout.getHeight();
    }

    private void scale(AppBarLayout abl, View target, int dy) {
        if (PatchProxy.proxy(new Object[]{abl, target, new Integer(dy)}, this, changeQuickRedirect, false, 5471, new Class[]{AppBarLayout.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // dy is negative when pulling down, so the pull adds up as a positive distance, capped at
        // TARGET_HEIGHT.
        mTotalDy += -dy;
        mTotalDy = Math.min(mTotalDy, TARGET_HEIGHT);//限定下拉缩放的最大高度

        mLastScale = Math.max(1, mTotalDy / TARGET_HEIGHT + 1);//限定scale最大值为2
        mTargetView.setScaleX(mLastScale);
        mTargetView.setScaleY(mLastScale);

        // The bar's bottom moves by half of the header's growth, matching a header scaled around
        // its centre. For example, a resting bottom of 800, a header height of 600 and a total
        // pull of 500 give a scale of 1.2 and a bottom of 800 + 300 × 0.2 = 860.
        mLastBottom = mParentHeight + (int) ((mTargetViewHeight / 2) * (mLastScale - 1));

        abl.setBottom(mLastBottom);
        // This keeps the scrolling content pinned at its top while the pull is turned into zoom.
        target.setScrollY(0);

        // The middle block is moved by setting its edges directly, so it keeps its height and sits
        // on the new bottom.
        middleLayout.setTop(mLastBottom - mMiddleHeight);
        middleLayout.setBottom(mLastBottom);
    }

    private void recovery(final AppBarLayout abl) {
        if (PatchProxy.proxy(new Object[]{abl}, this, changeQuickRedirect, false, 5472, new Class[]{AppBarLayout.class}, Void.TYPE).isSupported) {
            return;
        }
        // Recovery runs at most once per zoom: mTotalDy is zeroed at once, and isRecovering blocks
        // both new zooming and re-entry until the reset is done.
        if (!isRecovering && mTotalDy > 0) {
            isRecovering = true;
            mTotalDy = 0;

            if (isAnimate) {

                // The scale goes from the last zoom factor back to 1 over 200 ms.
                ValueAnimator anim = ValueAnimator.ofFloat(mLastScale, 1f).setDuration(200);
                anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 5474, new Class[]{ValueAnimator.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        float cVal = (Float) animation.getAnimatedValue();
                        mTargetView.setScaleX(cVal);
                        mTargetView.setScaleY(cVal);
                        // The bottom moves linearly with the animated fraction. From a bottom of
                        // 860 to a resting 800, half way gives 830, and the middle block's top
                        // becomes 830 minus its height.
                        abl.setBottom((int) (mLastBottom - (mLastBottom - mParentHeight) * animation.getAnimatedFraction()));
                        middleLayout.setTop((int) (mLastBottom - (mLastBottom - mParentHeight) * animation.getAnimatedFraction() - mMiddleHeight));
                    }
                });
                anim.addListener(new Animator.AnimatorListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 5475, new Class[]{Animator.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Only the end of the animation re-enables zooming.
                        isRecovering = false;
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                anim.start();
            } else {
                mTargetView.setScaleX(1f);
                mTargetView.setScaleY(1f);
                abl.setBottom((int) (mParentHeight));
                middleLayout.setTop(mParentHeight - mMiddleHeight);
                middleLayout.setBottom(mParentHeight);
                isRecovering = false;
            }
        }

    }

}
