/*
 * Inflates a title layout into itself at construction, and setTitle relies on that layout to find
 * the title TextView and replace its text.
 */
package com.obtenia.home_module.ui.view

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import com.obtenia.home_module.R

/**
 * AttributeSet is non-null, so this view is built through XML inflation or with an explicit
 * attribute set.
 */
class HomeCommonTitleView(private val mContext: Context, private val attributeSet: AttributeSet) : ConstraintLayout(mContext, attributeSet) {

    init {
        initView()
    }

    private fun initView() {
        View.inflate(mContext, R.layout.home_module_common_title_view, this)
    }

    /**
     * 设置标题文字
     */
    fun setTitle(title: String) {
        val view = findViewById<TextView>(R.id.homeModuleCommonTitleViewTitle)
        view.text = title
    }

}
