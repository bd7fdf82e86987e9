/*
 * Animates a home screen's search bar: one pair of animators shrinks and regrows the search box
 * width, and another pair fades the top function row and search background while tinting the
 * search icon and text. Each animator is built lazily on first use from the views and screen width
 * passed then, and it stays in shared companion state until clear() drops it. startAnim and
 * endAnim each cancel the other's animator before starting their own, so only one of them sets the
 * box's layout params at a time.
 */
package com.obtenia.home_module.utils

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.obtenia.home_module.constract.IHomeContract
import com.welreno.common.tools.RxDeviceTool
import com.welreno.common.tools.RxImageTool
import com.welreno.ydlcommon.utils.ColorCalculateUtils

import android.animation.AnimatorListenerAdapter
import android.graphics.Color

class HomeAnimUtils {

    companion object {

        /**
         * Lazily built animators held in the companion object, so one instance of each serves
         * every call until clear() resets it to null.
         */
        private var animStart: ValueAnimator? = null
        private var animEnd: ValueAnimator? = null
        private var animSearchStart: ValueAnimator? = null
        private var animSearchEnd: ValueAnimator? = null

        fun startAnim(context: Context, rl_top: RelativeLayout,
                      rlSearch: RelativeLayout, imageView: ImageView,
                      tv_home: TextView?) {
            // Cancelled before the label is set, because cancelling a running animEnd fires its
            // onAnimationEnd, which would otherwise replace the label with the search content.
            animEnd?.cancel()
            tv_home?.text = "搜索"
            initStartAnim(context, rl_top, rlSearch, imageView)
            animStart?.start()
        }

        private fun initStartAnim(context: Context, rl_top: RelativeLayout,
                                  rlSearch: RelativeLayout, imageView: ImageView) {
            // Built only once: the sizes and views from the first call are kept, and later calls
            // reuse them whatever arguments they pass.
            if (animStart == null) {
                val deviceWidth = RxDeviceTool.getScreenWidth(context)
                val animWidth = deviceWidth - RxImageTool.dip2px(73F)
                val finalWidth = RxImageTool.dip2px(105F)
                val finalHeight = RxImageTool.dip2px(34F)
                val mLeftMargin = RxImageTool.dip2px(15F)
                val mTopMargin = RxImageTool.dip2px(7F)
                val mBottomMargin = RxImageTool.dip2px(5F)
                // The scale runs from 1 down to finalWidth/animWidth. For example, on a 1080 px
                // screen where dip2px gives 219 for 73 and 315 for 105, the box shrinks from 861
                // px to about 315 px.
                animStart = ValueAnimator.ofFloat(1F, (finalWidth.toFloat() / animWidth))
                animStart?.duration = 500L
                animStart?.startDelay = 0L
                animStart?.repeatCount = 0
                animStart?.repeatMode = ValueAnimator.RESTART
                animStart?.addUpdateListener { animation ->
                    val animatedValue: Float = animation.animatedValue as Float
                    // A fresh LayoutParams on each frame keeps the height and margins fixed while
                    // only the width follows the animated value; the Int conversion drops
                    // fractional pixels.
                    val mLayoutParams = RelativeLayout.LayoutParams((animWidth * animatedValue).toInt(), finalHeight)
                    mLayoutParams.setMargins(mLeftMargin, mTopMargin, mLeftMargin, mBottomMargin)
                    rlSearch.layoutParams = mLayoutParams
                    rl_top.invalidate()

                }
                animStart?.addListener(object : AnimatorListenerAdapter() {
                    // The icon is hidden as soon as shrinking begins, and only endAnim's end
                    // listener shows it again.
                    override fun onAnimationStart(animation: Animator?) {
                        imageView.visibility = View.GONE
                    }
                })
            }

        }

        fun endAnim(context: Context, rl_top: RelativeLayout,
                    rlSearch: RelativeLayout, home_tv: TextView, imageView: ImageView, homeView: IHomeContract.View) {
            // Stops a running shrink so that it does not keep overwriting the width set by
            // animEnd.
            animStart?.cancel()
            initEndAnim(context, rl_top, rlSearch, home_tv, imageView, homeView)
            animEnd?.start()
        }

        fun initEndAnim(context: Context, rl_top: RelativeLayout,
                        rlSearch: RelativeLayout, home_tv: TextView, imageView: ImageView, homeView: IHomeContract.View) {
            if (animEnd == null) {
                val deviceWidth = RxDeviceTool.getScreenWidth(context)
                val animWidth = deviceWidth - RxImageTool.dip2px(73F)
                val finalWidth = RxImageTool.dip2px(105F)
                val finalHeight = RxImageTool.dip2px(34F)
                val mLeftMargin = RxImageTool.dip2px(15F)
                val mTopMargin = RxImageTool.dip2px(7F)
                val mBottomMargin = RxImageTool.dip2px(5F)
                // This mirrors animStart: the scale rises from finalWidth/animWidth back to 1,
                // which restores the full width.
                animEnd = ValueAnimator.ofFloat((finalWidth.toFloat() / animWidth), 1F)
                animEnd?.duration = 500L
                animEnd?.startDelay = 0L
                animEnd?.repeatCount = 0
                animEnd?.repeatMode = ValueAnimator.RESTART
                animEnd?.addUpdateListener { animation ->
                    val animatedValue: Float = animation.animatedValue as Float
                    val mLayoutParams = RelativeLayout.LayoutParams((animWidth * animatedValue).toInt(), finalHeight)
                    mLayoutParams.setMargins(mLeftMargin, mTopMargin, mLeftMargin, mBottomMargin)
                    rlSearch.layoutParams = mLayoutParams
                    rl_top.invalidate()
                }
                animEnd?.addListener(object : AnimatorListenerAdapter() {
                    // This also runs when startAnim cancels the animator, and it restores the text
                    // from the view's search content and shows the icon.
                    override fun onAnimationEnd(animation: Animator) {
                        home_tv.text = homeView.getSearchContent()
                        imageView.visibility = View.VISIBLE
                    }
                })
            }
        }

        fun startSearchShow(ll_top_function: LinearLayout, searchBg: View, home_tv: TextView, iv_search_icon: ImageView) {
            // Built once with the views from the first call. As the value rises from 0 to 1, the
            // function row fades in and the background alpha falls from 1 to 0.2, reaching 0.6 at
            // 0.5.
            if (animSearchStart == null) {
                animSearchStart = ValueAnimator.ofFloat(0F, 1F)
                animSearchStart?.duration = 500L
                animSearchStart?.startDelay = 0L
                animSearchStart?.repeatCount = 0
                animSearchStart?.repeatMode = ValueAnimator.RESTART
                animSearchStart?.addUpdateListener { animation ->
                    val animatedValue: Float = animation.animatedValue as Float
                    ll_top_function.alpha = animatedValue
                    searchBg.alpha = (1 - 0.8 * animatedValue).toFloat()
                    // The colour string returned for the current fraction is parsed to an ARGB int
                    // and applied as the icon's tint.
                    iv_search_icon.setColorFilter(Color.parseColor(
                            ColorCalculateUtils.calculateColor("#FFB3B3B3", "#B8FFFFFF", animatedValue)))
                    home_tv.setTextColor(Color.parseColor(
                            ColorCalculateUtils.calculateColor("#FF999999", "#A4FFFFFF", animatedValue)))

                }
            }
            animSearchStart?.start()
        }

        fun startSearchHide(ll_top_function: LinearLayout, searchBg: View, home_tv: TextView, iv_search_icon: ImageView) {
            if (animSearchEnd == null) {
                animSearchEnd = ValueAnimator.ofFloat(1F, 0F)
                animSearchEnd?.duration = 500L
                animSearchEnd?.startDelay = 0L
                animSearchEnd?.repeatCount = 0
                animSearchEnd?.repeatMode = ValueAnimator.RESTART
                animSearchEnd?.addUpdateListener { animation ->
                    val animatedValue: Float = animation.animatedValue as Float
                    ll_top_function.alpha = animatedValue
                    // This is the inverse of startSearchShow: the alpha is 0.2 at value 1, 0.6 at
                    // 0.5, and back to 1 at 0.
                    searchBg.alpha = (0.2 + 0.8 * (1 - animatedValue)).toFloat()
                    // The colours are swapped and given 1 - animatedValue, so the fraction passed
                    // runs from 0 up to 1 while the row fades out.
                    iv_search_icon.setColorFilter(Color.parseColor(
                            ColorCalculateUtils.calculateColor("#B8FFFFFF", "#FFB3B3B3", 1 - animatedValue)))
                    home_tv.setTextColor(Color.parseColor(
                            ColorCalculateUtils.calculateColor("#A4FFFFFF", "#FF999999", 1 - animatedValue)))
                }
            }
            animSearchEnd?.start()
        }

        /**
         * Drops every cached animator, so the next call to each method builds a new one with the
         * views and sizes it is given.
         */
        fun clear() {
            if (animStart != null) {
                animStart = null
            }
            if (animEnd != null) {
                animEnd = null
            }
            if (animSearchStart != null) {
                animSearchStart = null
            }
            if (animSearchEnd != null) {
                animSearchEnd = null
            }
        }
    }


}
