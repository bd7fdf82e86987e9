/*
 * Shows a full-width popup of four toggle chips (tv_free, tv_no_free, tv_promotion, tv_invite),
 * whose starting highlight comes from the constructor's integer codes. It reports the chosen codes
 * through OnFilterSelectedListener only when btn_confirm is tapped. While the popup is open, the
 * paid/free pair is tracked as two separate 0/1 flags that are folded back into one isFree code on
 * confirm, whereas isPromotion and isInvite are flipped in place. Every method and click handler
 * first calls PatchProxy.proxy with the shared changeQuickRedirect and returns at once when the
 * result is isSupported. Reset only clears the chips, so nothing reaches the listener until
 * confirm.
 */
package com.welreno.course.courseNew.courseList.widget

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.welreno.course.R

/**
 * isFree is expected to be 0 (no price filter), 1, 2 or 3, while isInvite and isPromotion treat 1
 * as on and any other value as off. The window is MATCH_PARENT wide and WRAP_CONTENT tall.
 */
class CourseFilterPopupWindow(context: Context, var isFree: Int, var isInvite: Int, var isPromotion: Int, onFilterSelectedListener: OnFilterSelectedListener) : PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {

    /**
     * 1 when the paid chip tv_no_free is highlighted, 0 otherwise, and kept in step with that chip
     * by every handler that restyles it.
     */
    private var hasSelectNoFree: Int = 0
    /**
     * The same 0/1 flag, for tv_free.
     */
    private var hasSelectFree: Int = 0
    /**
     * The custom setter runs only on later assignments; the property initializer stores the
     * constructor value directly, so init inflates the layout with that context.
     */
    var context: Context = context
        set(context) {
            if (PatchProxy.proxy(arrayOf(context), this, changeQuickRedirect, false, 5661, arrayOf(Context::class.java), Void.TYPE).isSupported)
                return
            field = context
        }
    var onFilterSelectedListener: OnFilterSelectedListener = onFilterSelectedListener
        set(onFilterSelectedListener) {
            if (PatchProxy.proxy(arrayOf(onFilterSelectedListener), this, changeQuickRedirect, false, 5662, arrayOf(OnFilterSelectedListener::class.java), Void.TYPE).isSupported)
                return
            field = onFilterSelectedListener
        }

    init {
        val contentView = LayoutInflater.from(this.context).inflate(R.layout.course_filter_popup_window, null)
        setContentView(contentView)
        isFocusable = true
        // An empty background together with focusable and outside-touchable lets a tap outside the
        // popup, or the back key, dismiss it.
        setBackgroundDrawable(BitmapDrawable())
        isOutsideTouchable = true
        inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED

        contentView.findViewById<View>(R.id.btn_confirm).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (PatchProxy.proxy(arrayOf(view), this, changeQuickRedirect, false, 5663, arrayOf(View::class.java), Void.TYPE).isSupported)
                    return
                dismiss()
            }
        })
        // Tapping v_zhezhao closes the window without calling the listener, so chip changes are
        // not reported, though the isInvite and isPromotion fields keep any toggles already made.
        contentView.findViewById<View>(R.id.v_zhezhao).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (PatchProxy.proxy(arrayOf(view), this, changeQuickRedirect, false, 5664, arrayOf(View::class.java), Void.TYPE).isSupported)
                    return
                dismiss()
            }
        })

        // A code outside 0..3 falls into the empty else branch, which leaves both price chips in
        // their layout style, and the two flags below then both come out 0.
        when (this.isFree) {
            0 -> {
                //既收费又免费
                setSelect(contentView.findViewById(R.id.tv_free) as TextView, false)
                setSelect(contentView.findViewById(R.id.tv_no_free) as TextView, false)
            }
            1 -> {
                //只有免费的
                setSelect(contentView.findViewById(R.id.tv_free) as TextView, true)
            }
            2 -> {
                //只有收费的
                setSelect(contentView.findViewById(R.id.tv_no_free) as TextView, true)
            }
            3 -> {
                //免费或者收费都要
                setSelect(contentView.findViewById(R.id.tv_free) as TextView, true)
                setSelect(contentView.findViewById(R.id.tv_no_free) as TextView, true)
            }
            else -> {
            }
        }

        when (this.isPromotion) {
            // Any value other than 1 is drawn as unselected.
            1 -> setSelect(contentView.findViewById(R.id.tv_promotion) as TextView, true)
            else -> setSelect(contentView.findViewById(R.id.tv_promotion) as TextView, false)
        }

        when (this.isInvite) {
            1 -> setSelect(contentView.findViewById(R.id.tv_invite) as TextView, true)
            else -> setSelect(contentView.findViewById(R.id.tv_invite) as TextView, false)
        }

        // Example: isFree 3 gives hasSelectNoFree 1 and hasSelectFree 1, while isFree 1 gives 0
        // and 1.
        hasSelectNoFree = if (this.isFree == 2 || this.isFree == 3) 1 else 0
        hasSelectFree = if (this.isFree == 1 || this.isFree == 3) 1 else 0

        contentView.findViewById<View>(R.id.tv_no_free).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (PatchProxy.proxy(arrayOf(view), this, changeQuickRedirect, false, 5665, arrayOf(View::class.java), Void.TYPE).isSupported)
                    return
                // Each tap flips the flag and the chip's style together, so the flag always
                // matches what the user sees.
                if (hasSelectNoFree == 0) {
                    hasSelectNoFree = 1
                    setSelect(contentView.findViewById(R.id.tv_no_free) as TextView, true)
                } else {
                    hasSelectNoFree = 0
                    setSelect(contentView.findViewById(R.id.tv_no_free) as TextView, false)
                }
            }
        })
        contentView.findViewById<View>(R.id.tv_free).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (PatchProxy.proxy(arrayOf(view), this, changeQuickRedirect, false, 5666, arrayOf(View::class.java), Void.TYPE).isSupported)
                    return
                if (hasSelectFree == 0) {
                    hasSelectFree = 1
                    setSelect(contentView.findViewById(R.id.tv_free) as TextView, true)
                } else {
                    hasSelectFree = 0
                    setSelect(contentView.findViewById(R.id.tv_free) as TextView, false)
                }
            }
        })
        contentView.findViewById<View>(R.id.tv_promotion).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (PatchProxy.proxy(arrayOf(view), this, changeQuickRedirect, false, 5667, arrayOf(View::class.java), Void.TYPE).isSupported)
                    return
                // Any starting value other than 1, such as 2, becomes 1 on the first tap.
                if (isPromotion == 1) {
                    isPromotion = 0
                    setSelect(contentView.findViewById(R.id.tv_promotion) as TextView, false)
                } else {
                    isPromotion = 1
                    setSelect(contentView.findViewById(R.id.tv_promotion) as TextView, true)
                }
            }
        })
        contentView.findViewById<View>(R.id.tv_invite).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (PatchProxy.proxy(arrayOf(view), this, changeQuickRedirect, false, 5668, arrayOf(View::class.java), Void.TYPE).isSupported)
                    return
                if (isInvite == 1) {
                    isInvite = 0
                    setSelect(contentView.findViewById(R.id.tv_invite) as TextView, false)
                } else {
                    isInvite = 1
                    setSelect(contentView.findViewById(R.id.tv_invite) as TextView, true)
                }
            }
        })
        contentView.findViewById<View>(R.id.btn_reset).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (PatchProxy.proxy(arrayOf(view), this, changeQuickRedirect, false, 5669, arrayOf(View::class.java), Void.TYPE).isSupported)
                    return
                // Reset leaves the isFree field itself untouched, but the confirm handler
                // recomputes it from the two flags, so reset followed by confirm reports 0.
                hasSelectNoFree = 0
                hasSelectFree = 0
                isInvite = 0
                isPromotion = 0
                setSelect(contentView.findViewById(R.id.tv_invite) as TextView, false)
                setSelect(contentView.findViewById(R.id.tv_promotion) as TextView, false)
                setSelect(contentView.findViewById(R.id.tv_no_free) as TextView, false)
                setSelect(contentView.findViewById(R.id.tv_free) as TextView, false)
            }
        })
        contentView.findViewById<View>(R.id.btn_confirm).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (PatchProxy.proxy(arrayOf(view), this, changeQuickRedirect, false, 5670, arrayOf(View::class.java), Void.TYPE).isSupported)
                    return
                // Folds the two flags back into one code: neither set gives 0, only free gives 1,
                // only paid gives 2 and both give 3. Example: hasSelectNoFree 1 with hasSelectFree
                // 0 gives 2.
                isFree = if (hasSelectNoFree != 0 || hasSelectFree != 0) {
                    if (hasSelectNoFree == 0 && hasSelectFree == 1) {
                        1
                    } else if (hasSelectNoFree == 1 && hasSelectFree == 0) {
                        2
                    } else {
                        3
                    }
                } else {
                    0
                }
                // The listener is called before dismiss and receives the recomputed isFree along
                // with the toggled isInvite and isPromotion.
                this@CourseFilterPopupWindow.onFilterSelectedListener.onFilterSelected(isFree, isInvite, isPromotion)
                dismiss()
            }
        })
    }

    /**
     * 设置选中和未选中的样式
     *
     * @param textView
     * @param isSelect
     */
    private fun setSelect(textView: TextView, isSelect: Boolean) {
        // When the redirect reports isSupported, the styling below is skipped entirely.
        if (PatchProxy.proxy(arrayOf(textView, java.lang.Byte((if (isSelect) 1 else 0).toByte())), this, changeQuickRedirect, false, 5660, arrayOf<Class<*>>(TextView::class.java, java.lang.Boolean.TYPE), Void.TYPE).isSupported)
            return
        // Selected chips get the _sel background and bold type, and unselected chips get the _nor
        // background and normal type.
        if (isSelect) {
            textView.setBackgroundResource(R.drawable.course_filter_select_sel)
            textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        } else {
            textView.setBackgroundResource(R.drawable.course_filter_select_nor)
            textView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }
    }

    /**
     * Called once per confirm tap with the three codes; here isFree is always in 0..3.
     */
    interface OnFilterSelectedListener {
        fun onFilterSelected(isFree: Int, isInvite: Int, isPromotion: Int)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
