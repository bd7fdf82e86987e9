/*
 * Activity hosting one fragment in fragment_container: createFragment supplies the first one,
 * replace swaps it, and the layout is fixed for all subclasses.
 */
package com.welreno.ydlcommon.base

import android.support.annotation.LayoutRes
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager

import com.welreno.ydlcommon.R

/**
 * 用于只有一个Fragment显示的Activity
 */
abstract class SingleFragmentActivity : BaseActivity() {
    private val fm: FragmentManager = this.supportFragmentManager

    abstract fun createFragment(): Fragment

    @LayoutRes
    final override fun layoutResId(): Int = R.layout.activity_fragment

    override fun initDataAndEvent() {
        var fragment = fm.findFragmentById(R.id.fragment_container)
        // After recreation the restored fragment stays, so a new one is only created when the
        // container is empty.
        if (fragment == null) {
            fragment = createFragment()
            fm.beginTransaction().add(R.id.fragment_container, fragment)
                    .commit()
        }
    }

    fun replace(fragment: Fragment) {
        // Added to the back stack, so Back returns to the previous fragment.
        fm.beginTransaction().replace(R.id.fragment_container, fragment).addToBackStack(null)
                .commit()
    }


}
