/*
 * A LinearLayout that inflates the share item layout into itself when constructed; initData has no
 * body.
 */
package com.welreno.ydlcommon.dialog.share

import android.content.Context
import android.widget.LinearLayout
import com.welreno.ydlcommon.R

class YDLShareItemView(context: Context) : LinearLayout(context) {
    init {
        initView()
    }

    fun initData() {

    }

    private fun initView() {
        inflate(context, R.layout.share_item_view, this)
    }
}
