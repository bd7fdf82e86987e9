/*
 * Draws fixed-colour separator bands in a RecyclerView. getItemOffsets reserves space pixels below
 * every item, plus one pixel above adapter position 0. onDraw paints a band of the same height
 * under each visible child and one more above the topmost visible child. Both methods read the
 * mutable space field, so changing it affects both the offsets and the bands from the next layout
 * and draw on.
 */
package com.welreno.consultant.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.support.v4.view.ViewCompat
import android.support.v7.widget.RecyclerView
import android.view.View

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.welreno.common.tools.RxImageTool

public class ExpertItemDecoration(val context: Context) : RecyclerView.ItemDecoration() {
    /**
     * Band height in pixels, converted from 7 dp; the same value is also used as each item's
     * bottom offset.
     */
    var space = RxImageTool.dp2px(7f)

    override fun onDraw(c: Canvas?, parent: RecyclerView?, state: RecyclerView.State?) {
        // When PatchProxy reports the call as handled, its replacement has already run and nothing
        // is drawn here.
        if (PatchProxy.proxy(arrayOf(c, parent, state), this, changeQuickRedirect, false, 5481, arrayOf(Canvas::class.java, RecyclerView::class.java, RecyclerView.State::class.java), Void.TYPE).isSupported) {
            return
        }

        if (parent != null && c != null) {
            val drawable = ColorDrawable(Color.parseColor("#f3f3f3"))
            val left = parent.paddingLeft
            val right = parent.width - parent.paddingRight
            val childCount = parent.childCount
            // Only attached child views are visited, so index 0 is the topmost visible row, not
            // necessarily adapter position 0.
            for (i in 0 until childCount) {
                val child = parent.getChildAt(i)
                val params = child.layoutParams as RecyclerView.LayoutParams

                // The band starts at the child's laid-out bottom plus its margin and its rounded
                // translationY, so it follows animated rows; for example, bottom 300, margin 0,
                // translation 0 and space 21 give a band from 300 to 321.
                val top = child.bottom + params.bottomMargin + Math.round(ViewCompat.getTranslationY(child))
                val bottom = top + space
                // Extra band above the first visible child
                if (i == 0) {
                    drawable.setBounds(left, child.top - space, right, child.top) // left, top, right, bottom
                    drawable.draw(c as Canvas)
                }
                drawable.setBounds(left, top, right, bottom)
                drawable.draw(c as Canvas)
            }
        }
    }

    override fun getItemOffsets(outRect: Rect?, view: View?, parent: RecyclerView?, state: RecyclerView.State?) {
        if (PatchProxy.proxy(arrayOf(outRect, view, parent, state), this, changeQuickRedirect, false, 5482, arrayOf(Rect::class.java, View::class.java, RecyclerView::class.java, RecyclerView.State::class.java), Void.TYPE).isSupported) {
            return
        }

        if (parent != null && outRect != null) {
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = 1
            }
            outRect.bottom = space
        }
    }

    companion object {
        @kotlin.jvm.JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
