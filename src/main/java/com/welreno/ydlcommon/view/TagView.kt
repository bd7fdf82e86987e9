/*
 * Lays out one row of text tags from a string list and drops the tags that would overflow a width
 * limit. initData keeps a copy of the list and rebuilds one TextView per entry, summing measured
 * widths through isMaxWidth. It stops at the first tag that reaches the limit, then sets each
 * string into the child at the same index. The style setters affect only children created in a
 * later rebuild.
 */
package com.welreno.ydlcommon.view

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.welreno.common.tools.RxDeviceTool
import com.welreno.common.tools.RxImageTool
import com.welreno.ydlcommon.R

/**
 * 自动添加子view的自定义控件，只需传值即可
 */
class TagView : LinearLayout {
    /**
     * A copy of the last rebuilt list rather than the caller's list, so a caller list changed in
     * place no longer equals it and triggers a rebuild.
     */
    private var mCacheList: MutableList<String>? = null
    private var tagViewWidth = 0
    /**
     * Computed once when the view is built: screen width minus 159dp. For example, a 1080px screen
     * where 159dp is 477px gives a limit of 603px.
     */
    private var tagViewMaxWidth = RxDeviceTool.getScreenWidth(context) - RxImageTool.dip2px(159f)

    //tag标签左右的间距 为两边之和
    private var dp19 = RxImageTool.dip2px(19f)
    private var dp5 = RxImageTool.dip2px(5f)
    private var defaultTextSize: Float = 10f
    private var defaultTextColor: String = "#444444"
    private var defaultTextBg: Int = R.drawable.tag_bg

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initView()
    }

    private fun initView() {
        orientation = LinearLayout.HORIZONTAL
    }

    fun setDefaultTextSize(size: Float) {
        defaultTextSize = size
    }

    fun setDefaultTextColor(color: String) {
        defaultTextColor = color
    }

    fun setDefaultTextBg(drawable: Int) {
        defaultTextBg = drawable
    }

    fun initData(list: List<String>?) {
        //判空 显示和隐藏
        if (list == null || list.isEmpty()) {
            // INVISIBLE rather than GONE, so the row keeps its space in the parent.
            visibility = View.INVISIBLE
            return
        } else {
            visibility = View.VISIBLE
        }

        run {
            // The cache is compared by content. An equal list reuses the existing children and
            // only replaces their text, without measuring the widths again.
            if (mCacheList != null && (mCacheList == list)) {
                return@run
            }
            //重新初始化
            tagViewWidth = 0
            if (mCacheList == null) {
                mCacheList = ArrayList()
            } else {
                mCacheList?.clear()
            }
            mCacheList?.addAll(list)

            removeAllViews()
            for (i in list.indices) {
                bindView()
                val textView = getChildAt(i) as TextView
                //计算最大的宽度值
                if (isMaxWidth(textView, list[i])) {
                    // The child that reaches the limit is removed, and no children are created for
                    // later entries. Example: with a limit of 603, dp19 at 57 and texts of 200,
                    // 250 and 100px, the running sums are 257, 564 and 721, so the third tag is
                    // dropped.
                    removeViewAt(i)
                    break
                }
            }
        }

        // Runs on both paths. Entries past the kept children find no TextView in bindData, because
        // getChildAt returns null there, so they are skipped.
        for (i in list.indices) {
            bindData(i, list[i])
        }
    }

    private fun bindView() {
        val tag = TextView(context)
        tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, defaultTextSize)
        tag.setTextColor(Color.parseColor(defaultTextColor))
        tag.setBackgroundResource(defaultTextBg)
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.setMargins(0, 0, dp5, 0)
        tag.layoutParams = layoutParams
        addView(tag)
    }

    private fun bindData(index: Int, tagName: String) {
        if (getChildAt(index) is TextView) {
            val textView = getChildAt(index) as TextView
            textView.text = tagName
        }
    }

    //计算出每个textview的宽度（文字宽度加19dp）并累加到tagViewWidth，达到最大宽度时返回true 否则 false
    private fun isMaxWidth(textView: TextView, tagName: String): Boolean {
        //每个tag宽度=文字长度+两边的padding+右边的margin 的值
        var sumMargin = 0
        // An empty tag adds no width but still keeps its child.
        if (!TextUtils.isEmpty(tagName)) {
            sumMargin = getTextContentWidth(textView, tagName) + dp19
        }
        //累加
        tagViewWidth += sumMargin
        return tagViewWidth >= tagViewMaxWidth
    }

    //获取所显示文字的长度
    private fun getTextContentWidth(textView: TextView, text: String): Int {
        val rect = Rect()
        // Measures the glyph bounds with the TextView's own paint, so the text size set in
        // bindView is already applied.
        textView.paint.getTextBounds(text, 0, text.length, rect)
        return rect.width()
    }
}
