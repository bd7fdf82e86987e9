/*
 * Backs the ViewPager with a list of PhoneCallFragmentInfo. Each position's fragment and tab title
 * come from the list entry at that position, so the page count, pages and titles always match the
 * list.
 */
package com.welreno.phonecall

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter

class PhoneCallAdapter(fm: FragmentManager, val fragments: MutableList<PhoneCallFragmentInfo>) :
        FragmentPagerAdapter(fm) {
    override fun getItem(position: Int): Fragment {
        return fragments.get(position).fragment
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return fragments.get(position).title
    }
}
