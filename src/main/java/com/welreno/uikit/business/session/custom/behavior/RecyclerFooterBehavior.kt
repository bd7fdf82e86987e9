/*
 * Makes the attached view depend on any RecyclerView sibling in its CoordinatorLayout, so the
 * layout calls back whenever that list changes.
 */
package com.welreno.uikit.business.session.custom.behavior

import android.content.Context
import android.support.design.widget.CoordinatorLayout
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

class RecyclerFooterBehavior(context: Context, attrs: AttributeSet) : CoordinatorLayout.Behavior<View>(context, attrs) {

    /**
     * Only the dependency's type is checked, not its id.
     */
    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        return dependency is RecyclerView
    }

    /**
     * Returns true without moving or resizing the child.
     */
    override fun onDependentViewChanged(parent: CoordinatorLayout?, child: View?, dependency: View?): Boolean {
        return true
    }
}
