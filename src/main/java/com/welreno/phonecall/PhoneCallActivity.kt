/*
 * Hosts the phone-call screen, where tabs of fragments sit in a ViewPager under a tab strip, with
 * a coupon banner and a retry row. An optional tabIndex extra is read into type_val before
 * initView wires the click and page listeners and asks the presenter for the tabs and a coupon.
 * The presenter answers through updateCallDoctor, updateCoupon or showError. updateCallDoctor
 * builds the adapter that the page-change listener later reads.
 */
package com.welreno.phonecall

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.view.ViewPager
import android.support.v4.widget.SwipeRefreshLayout
import android.view.View

import com.welreno.phonecall.response.Coupon
import com.welreno.phonecall.router.PhoneCallIn
import com.welreno.ydlcommon.h5.H5Params
import com.welreno.ydlcommon.h5.NewH5Activity
import com.welreno.ydlcommon.mvp.MVPActivity
import com.welreno.ydlcommon.remind.ToastHelper
import com.welreno.ydlcommon.tool.BuryPointUtils
import com.welreno.ydlcommon.utils.UMEventUtils
import com.welreno.ydlcommon.view.TitleBar

import kotlinx.android.synthetic.main.activity_phone_call.*

class PhoneCallActivity : MVPActivity<PhoneCallContract.Presenter>(), PhoneCallContract.View, SwipeRefreshLayout.OnRefreshListener {

    companion object {

        /**
         * The tabIndex extra is read by getParam and counts from 0. A value of 0, or one outside
         * the fragment range, leaves the first page selected.
         */
        fun start(context: Context, tabIndex: Int) {
            val intent = Intent(context, PhoneCallActivity::class.java)
            intent.putExtra("tabIndex", tabIndex)
            context.startActivity(intent)
        }

        /**
         * Without the extra, type_val stays 0, so the first tab is shown.
         */
        fun start(context: Context) {
            val intent = Intent(context, PhoneCallActivity::class.java)
            context.startActivity(intent)
        }

        /**
         * Builds the same extra-less intent as start(context) but returns it to the caller instead
         * of launching it.
         */
        fun newIntent(activity: Activity): Intent {
            return Intent(activity, PhoneCallActivity::class.java)
        }
    }

    // Requested tab index, sent to the presenter on the first load and on every retry.
    private var type_val: Int = 0

    override fun onRefresh() {}

    override fun layoutResId(): Int = R.layout.activity_phone_call

    override fun initDataAndEvent() {
        // getParam must run first, because initView calls initCallDoctor with type_val right away.
        getParam()
        initView()
    }

    override fun onResume() {
        super.onResume()
        UMEventUtils.um_listenerlist(this@PhoneCallActivity)
    }

    fun getParam() {
        // A missing extra keeps the default 0.
        if (intent != null && intent.hasExtra("tabIndex")) {
            type_val = intent.getIntExtra("tabIndex", 0)
        }
    }

    fun initView() {
        tb_title.setOnRightTextClick(object : TitleBar.OnTitleBarTextClick {
            override fun onClick(tv: View, left: Boolean) {
                NewH5Activity.start(this@PhoneCallActivity, H5Params("http://m.app.example/listen/help", "电话倾诉-帮助"))
            }
        })
        stl_tab.setBackgroundColor(Color.WHITE)
        stl_tab.setSelectedIndicatorColors(-0xe25e0e)
        stl_tab.setDividerColors(0)
        vp_content.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Uses the lateinit adapter. This is safe because pages, and so page selections,
                // exist only after updateCallDoctor has assigned it.
                BuryPointUtils.getInstance().createMap().put("category_name", adapter.getPageTitle(position)).burryPoint("Listen_category_click")
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

        ll_reflesh.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Retries with the same type_val. showError reveals this row and updateCallDoctor
                // hides it again.
                presenter.initCallDoctor(type_val)
            }
        })
        ll_coupon.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                startActivity(PhoneCallIn.myRedPacketIntent(this@PhoneCallActivity))
                // The banner stays hidden after the red-packet screen opens, unless updateCoupon
                // runs again.
                ll_coupon.visibility = View.GONE
            }

        })
        // Both requests start together, and their results come back separately through the View
        // callbacks.
        presenter.initCallDoctor(type_val)
        presenter.initCoupon()
    }

    override fun createPresenter(): PhoneCallContract.Presenter {
        return PhoneCallPresenter(this@PhoneCallActivity)
    }

    // Set only in updateCallDoctor, and each call replaces it with a new adapter for the latest
    // fragment list.
    lateinit var adapter: FragmentPagerAdapter

    override fun updateCallDoctor(tabIndex: Int, fragments: MutableList<PhoneCallFragmentInfo>) {
        ll_reflesh.visibility = View.GONE
        adapter = PhoneCallAdapter(supportFragmentManager, fragments)
        // Keeps every page alive instead of only its neighbours. For example, 4 fragments give a
        // limit of 4.
        vp_content.offscreenPageLimit = fragments.size
        vp_content.adapter = adapter
        // The adapter must already be on the pager here, because the tab strip builds its tabs
        // from it.
        stl_tab.setViewPager(vp_content)
        //入参从0开始
        if (tabIndex != 0 && tabIndex > -1 && tabIndex < fragments.size) {
            // For example, tabIndex 2 with 3 fragments opens the third page, while tabIndex 3 is
            // ignored. A value of 0 needs no call, since the first page shows by default.
            vp_content.currentItem = tabIndex
        }
    }

    override fun updateCoupon(coupon: Coupon) {
        ll_coupon.visibility = View.VISIBLE
        // couponMoney is inserted through %s, so it is printed as its string form.
        tv_coupon.text = String.format("您有一个%s元红包还未使用，现在连接，享立减优惠！", coupon.couponMoney)
    }

    override fun showError(msg: String) {
        // Shows the retry row so the user can call initCallDoctor again.
        ll_reflesh.visibility = View.VISIBLE
        ToastHelper.show(msg)
    }
}
