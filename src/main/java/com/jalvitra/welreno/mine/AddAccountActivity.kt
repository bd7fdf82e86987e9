/*
 * Shows a two-page screen with one fragment per payment account type, under a custom top tab bar
 * kept in step with a ViewPager. Tab clicks set the pager's current page, and page selections set
 * the bar's selected index, so either control drives the other. The screen is launched for a
 * result using a request code the caller supplies.
 */
package com.jalvitra.welreno.mine

import android.app.Activity
import android.content.Intent
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.view.View
import com.jalvitra.welreno.R
import com.jalvitra.welreno.mine.fragment.AddAliAccountFragment
import com.jalvitra.welreno.mine.fragment.AddBankAccountFragment
import com.welreno.ydlcommon.adapter.FragmentWithTabPagerAdapter
import com.welreno.ydlcommon.base.BaseActivity
import com.welreno.ydlcommon.view.widgets.TopTabSelectLayout
import kotlinx.android.synthetic.main.activity_add_account.*

class AddAccountActivity : BaseActivity() {

    companion object {

        fun startForResult(activity: Activity, request: Int) {
            val intent = Intent(activity, AddAccountActivity::class.java)
            activity.startActivityForResult(intent, request)
        }
    }

    override fun layoutResId(): Int {
        return R.layout.activity_add_account
    }

    override fun initDataAndEvent() {
        val titles: MutableList<String> = mutableListOf()
        titles.add("支付宝")
        titles.add("银行卡")

        // Fragment order must match the titles: index 0 is the Alipay form and index 1 the bank
        // card form, and both lists feed the same adapter.
        val mFragments = ArrayList<Fragment>()
        mFragments.add(AddAliAccountFragment())
        mFragments.add(AddBankAccountFragment())
        val adapter = FragmentWithTabPagerAdapter(supportFragmentManager, titles, mFragments)
        top_layout.setButtonTitle(titles[0], titles[1])
        top_layout.selectIndex = 0
        top_layout.setLineViewVisible(View.GONE)
        top_layout.setOnSelectTabClickListener(object : TopTabSelectLayout.OnSelectTabClickListener {
            // Left empty, so the bar's return action does nothing on this screen.
            override fun onReturnClickListener() {

            }

            override fun selectTabClickListener(index: Int) {
                viewpager.currentItem = index
            }

        })
        viewpager.currentItem = 0
        viewpager.adapter = adapter
        viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            // Feeds swipes back to the bar, while the click listener above handles the opposite
            // direction.
            override fun onPageSelected(position: Int) {
                top_layout.selectIndex = position
            }

        })
    }
}
