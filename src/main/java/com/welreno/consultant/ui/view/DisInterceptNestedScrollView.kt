package com.welreno.consultant.ui.view

import android.content.Context
import android.support.v4.widget.NestedScrollView
import android.util.AttributeSet

/**
 * A NestedScrollView that SearchAppBarLayoutBehavior lets start a nested scroll on any axis.
 */
class DisInterceptNestedScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        NestedScrollView(context, attrs, defStyleAttr)
