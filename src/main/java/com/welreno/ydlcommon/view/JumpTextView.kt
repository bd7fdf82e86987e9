/*
 * Builds a settings-style row from the ui_jump_text_view layout: an optional left icon and red
 * dot, a left label, and a right text with an optional end arrow drawable. Each constructor
 * inflates the layout, reads XML attributes into fields through initRootView, then applies those
 * fields to the child views with setupViews. The fields are the real state, because every
 * setupViews pass rewrites the children from them. Text setters call setupViews; the color and
 * arrow setters store their field and update one child directly, while setLeftRedDotVisibility
 * touches only the view.
 */
package com.welreno.ydlcommon.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.InputFilter
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.welreno.ydlcommon.R

class JumpTextView : FrameLayout {

    internal var mLeftTextContent: String? = null

    internal var mRightTextContent: String? = null

    /**
     * Sizes are in pixels, already resolved from dimensions by initRootView.
     */
    internal var mLeftTextSize: Int = 0
    internal var mRightTextSize: Int = 0

    internal var mLeftTextColor: Int = 0
    internal var mRightTextColor: Int = 0

    internal var mIconDrawable: Drawable? = null
    /**
     * -1 means not set; the icon is resized only when both width and height are set.
     */
    internal var mLeftIconWidth: Int = 0
    internal var mLeftIconHeight: Int = 0

    internal var maxLine: Int = -1//左右边同时显示的最大行数。
    internal var hideArrow: Boolean = false//是否隐藏箭头。
    internal var arrowRes: Int = 0//右箭头图标定义
    internal var rightMaxLength = -1//右边最大长度，使用inputFilter过滤。
    internal var isClickEnable = true//是否可点击。
    internal var rightGravity = 1//右边文本对齐方向。1为左对齐，2为右对齐
    internal var leftTextWidth = -1//左边textview宽度。

    internal var isRedDotShow = false//左边是否设置红点

    /**
     * Setting null clears the left label, since setupViews assigns the value as is.
     */
    var leftText: String?
        get() = mLeftTextContent
        set(leftTextContent) {
            mLeftTextContent = leftTextContent
            setupViews()
        }

    /**
     * A null assignment is ignored, so the old text and views stay unchanged, unlike leftText.
     */
    var rightText: String?
        get() = mRightTextContent
        set(s) {
            if (s != null) {
                mRightTextContent = s
                setupViews()
            }
        }

    constructor(context: Context) : super(context) {
        // Inflating must come before initRootView and setupViews, which look up child views by id.
        FrameLayout.inflate(context, R.layout.ui_jump_text_view, this)
        initRootView(null, 0)
        setupViews()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {

        FrameLayout.inflate(context, R.layout.ui_jump_text_view, this)
        initRootView(attrs, 0)
        setupViews()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        FrameLayout.inflate(context, R.layout.ui_jump_text_view, this)
        initRootView(attrs, defStyle)
        setupViews()
    }

    /**
     * Only the view changes; isRedDotShow keeps its value, so the next setupViews pass shows or
     * hides the dot from that field again.
     */
    fun setLeftRedDotVisibility(visibitity: Int) {
        findViewById<ImageView>(R.id.img_reddot).visibility = visibitity
    }

    /**
     * Storing the drawable in arrowRes lets later setupViews passes keep it; 0 removes the end
     * drawable.
     */
    fun setArrow(isArrowShow: Boolean) {
        hideArrow = !isArrowShow
        arrowRes = if (hideArrow) {
            0
        } else {
            R.drawable.mine_next
        }
        findViewById<TextView>(R.id.tv_right_text).setCompoundDrawablesWithIntrinsicBounds(0, 0, this.arrowRes, 0)
    }

    fun setClickEnable(enable :Boolean) {
        isClickEnable = enable
    }

    /**
     * Every attribute has a fallback: colors and sizes fall back to shared default resources,
     * numeric options to -1, meaning not set.
     */
    internal fun initRootView(attrs: AttributeSet?, defStyle: Int) {
        val a = context.obtainStyledAttributes(
                attrs, R.styleable.JumpTextView, defStyle, 0)
        mLeftTextContent = a.getString(R.styleable.JumpTextView_jump_tv_left_text)
        mLeftTextColor = a.getColor(R.styleable.JumpTextView_jump_tv_left_color, resources.getColor(R.color.default_text_color))
        mLeftTextSize = a.getDimensionPixelSize(R.styleable.JumpTextView_jump_tv_left_size, resources.getDimensionPixelSize(R.dimen.default_text_size))
        mRightTextContent = a.getString(R.styleable.JumpTextView_jump_tv_right_text)
        mRightTextColor = a.getColor(R.styleable.JumpTextView_jump_tv_right_color, resources.getColor(R.color.default_text_color))
        mRightTextSize = a.getDimensionPixelSize(R.styleable.JumpTextView_jump_tv_right_size, resources.getDimensionPixelSize(R.dimen.default_text_size))
        mIconDrawable = a.getDrawable(R.styleable.JumpTextView_jump_tv_icon)
        mLeftIconWidth = a.getDimensionPixelSize(R.styleable.JumpTextView_jump_tv_left_icon_width, -1)
        mLeftIconHeight = a.getDimensionPixelSize(R.styleable.JumpTextView_jump_tv_left_icon_hight, -1)
        maxLine = a.getInteger(R.styleable.JumpTextView_jump_tv_max_line, -1)
        hideArrow = a.getBoolean(R.styleable.JumpTextView_jump_tv_hide_arrow, false)
        // Clickability defaults to the opposite of hideArrow, so a row without an arrow is not
        // clickable unless the attribute says otherwise.
        isClickEnable = a.getBoolean(R.styleable.JumpTextView_jump_tv_can_click, !hideArrow)
        // Passing the current field as the default keeps -1 when the attribute is absent.
        rightMaxLength = a.getInt(R.styleable.JumpTextView_jump_tv_right_max_length, rightMaxLength)
        leftTextWidth = a.getDimensionPixelSize(R.styleable.JumpTextView_jump_tv_left_width, leftTextWidth)
        // The XML default is 2, so the right text is right-aligned unless 1 is given; the field's
        // initial 1 is overwritten here in every constructor.
        rightGravity = a.getInteger(R.styleable.JumpTextView_jump_tv_right_gravity, 2)

        isRedDotShow = a.getBoolean(R.styleable.JumpTextView_jump_tv_left_red_dot, false)
        a.recycle()
        minimumHeight = resources.getDimensionPixelSize(R.dimen.jump_text_view_min_height)
        if (hideArrow) {
            arrowRes = 0
        } else {
            arrowRes = R.drawable.mine_next
        }
        // FrameLayout skips drawing itself by default; this turns that off so its own draw pass
        // runs.
        setWillNotDraw(false)
    }

    /**
     * Options still at -1 are skipped, so those views keep the values from the layout.
     */
    internal fun setupViews() {

        if (rightMaxLength != -1) {
            val filters = findViewById<TextView>(R.id.tv_right_text).filters
            // Existing filters are copied into an array one slot longer, and the LengthFilter goes
            // in the last slot; for example, two filters give a size-3 array with the new one at
            // index 2.
            val newFilters = arrayOfNulls<InputFilter>(filters.size + 1)
            System.arraycopy(filters, 0, newFilters, 0, filters.size)
            newFilters[filters.size] = InputFilter.LengthFilter(rightMaxLength)
            findViewById<TextView>(R.id.tv_right_text).filters = newFilters
        }

        findViewById<TextView>(R.id.tv_right_text).setCompoundDrawablesWithIntrinsicBounds(0, 0, this.arrowRes, 0)
        if (mIconDrawable != null) {
            findViewById<ImageView>(R.id.iv_icon).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.iv_icon).setImageDrawable(mIconDrawable)

            // For example, width 24px with height -1 leaves the layout's own icon size.
            if (mLeftIconWidth != -1 && mLeftIconHeight != -1) {
                findViewById<ImageView>(R.id.iv_icon).layoutParams.height = mLeftIconHeight
                findViewById<ImageView>(R.id.iv_icon).layoutParams.width = mLeftIconWidth

            }
        } else {
            findViewById<ImageView>(R.id.iv_icon).visibility = View.GONE
        }
        findViewById<TextView>(R.id.tv_left_text).text = mLeftTextContent
        findViewById<TextView>(R.id.tv_left_text).setTextColor(mLeftTextColor)
        // COMPLEX_UNIT_PX is used because the size is already in pixels; sp here would scale it a
        // second time.
        findViewById<TextView>(R.id.tv_left_text).setTextSize(TypedValue.COMPLEX_UNIT_PX, mLeftTextSize.toFloat())
        findViewById<TextView>(R.id.tv_right_text).text = mRightTextContent
        findViewById<TextView>(R.id.tv_right_text).setTextSize(TypedValue.COMPLEX_UNIT_PX, mRightTextSize.toFloat())
        findViewById<TextView>(R.id.tv_right_text).setTextColor(mRightTextColor)
        if (maxLine != -1) {
            findViewById<TextView>(R.id.tv_left_text).maxLines = maxLine
            findViewById<TextView>(R.id.tv_right_text).maxLines = maxLine
        }
        if (leftTextWidth != -1) {
            findViewById<TextView>(R.id.tv_left_text).width = leftTextWidth
        }
        // Any value other than 1 counts as right alignment.
        if (rightGravity == 1) {
            findViewById<TextView>(R.id.tv_right_text).gravity = Gravity.LEFT
        } else {
            findViewById<TextView>(R.id.tv_right_text).gravity = Gravity.RIGHT
        }
        if (isRedDotShow) {
            findViewById<ImageView>(R.id.img_reddot).visibility = View.VISIBLE
        } else {
            findViewById<ImageView>(R.id.img_reddot).visibility = View.GONE
        }

    }

    /**
     * The color is stored as well, so a later setupViews pass keeps it.
     */
    fun setRighttextColor(mRightTextColor: Int) {
        this.mRightTextColor = mRightTextColor
        findViewById<TextView>(R.id.tv_right_text).setTextColor(mRightTextColor)
    }

    fun setLefttextColor(mLeftTextColor: Int) {
        this.mLeftTextColor = mLeftTextColor
        findViewById<TextView>(R.id.tv_left_text).setTextColor(mLeftTextColor)
    }

    /**
     * Same as the rightText setter, but the parameter cannot be null.
     */
    fun setRight(s: String) {
        mRightTextContent = s
        setupViews()
    }


}
