/*
 * Shows test categories as pages of a ViewPager tied to a tab layout, with a search action and a
 * "more" popup in the title bar. Launch extras decide which tab opens first: initDataAndEvent
 * reads them before asking the presenter for categories, and onTestCategoryListFetched builds the
 * adapter and applies that choice. onResume asks for coupons only when the user is logged in, and
 * couponResponse shows or hides the red packet banner. Page changes send analytics events and send
 * guests on "my" or "unpay" tabs to login.
 */
package com.welreno.tests.list.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.support.v4.view.ViewPager
import android.view.View
import android.widget.PopupWindow

import com.alibaba.android.arouter.facade.annotation.Route
import com.welreno.common.tools.LogUtil
import com.welreno.common.tools.ToastUtil
import com.welreno.tests.R
import com.welreno.tests.base.BaseMvpActivity
import com.welreno.tests.list.model.bean.TestCategory
import com.welreno.tests.list.presenter.TestListActivityPresenter
import com.welreno.tests.list.view.adapter.TestListPagerAdapter
import com.welreno.tests.router.TestsIn
import com.welreno.tests.search.TestSearchActivity
import com.welreno.ydlcommon.http.YdlRetrofitUtils
import com.welreno.ydlcommon.log.LogHelper
import com.welreno.ydlcommon.pay.redpacket.RedPacketBean
import com.welreno.ydlcommon.tool.BuryPointUtils
import com.welreno.ydlcommon.tool.PopUtils
import com.welreno.ydlcommon.utils.UMEventUtils
import com.welreno.ydlcommon.view.TitleBar
import kotlinx.android.synthetic.main.activity_test_list.*

/**
 * 测评列表
 */
@Route(path = "/ceshi/list")
class TestListActivity : BaseMvpActivity<TestListActivityView, TestListActivityPresenter>(), TestListActivityView {


    override fun layoutResId(): Int {
        return R.layout.activity_test_list
    }

    // Each start overload writes the same log line and launches this activity; initDataAndEvent
    // reads the extras back only when they are present.
    companion object {
        /**
         * 是否默认选中"我的"tab
         */
        private val EXTRA_IS_MINE = "is_mine"
        /**
         * tab名称
         */
        private val EXTRA_TABNAME = "tab"

        fun start(context: Context) {
            LogHelper.getInstance().writeLogSync("跳转到测试题")
            context.startActivity(Intent(context, TestListActivity::class.java))
        }

        /**
         * When isMine is true, the first category whose tab is "my" opens selected, and this wins
         * over any tab name.
         */
        fun start(context: Context, isMine: Boolean) {
            LogHelper.getInstance().writeLogSync("跳转到测试题")
            context.startActivity(Intent(context, TestListActivity::class.java).also { intent ->
                intent.putExtra(EXTRA_IS_MINE, isMine)
            })
        }

        /**
         * The tab is matched against TestCategory.tab, not the shown name; a null or empty value
         * leaves the first page selected.
         */
        fun start(context: Context, tab: String?) {
            LogHelper.getInstance().writeLogSync("跳转到测试题")
            context.startActivity(Intent(context, TestListActivity::class.java).also { intent ->
                intent.putExtra(EXTRA_TABNAME, tab)
            })
        }


        private val payRequestCode = 33
    }

    // Kept so onBackPressed can close the popup before leaving the screen.
    private var popupWindow: PopupWindow? = null
    // Null until the first list arrives; onPageSelected looks up names and tabs by page position,
    // so before then they come out as null.
    private var testCategorys: List<TestCategory>? = null
    private var isMine: Boolean = false

    private var tabName: String? = null

    // The extras are read before fetchTestTypeList is called, so isMine and tabName are already
    // set when onTestCategoryListFetched applies the starting tab.
    override fun initDataAndEvent() {
        if (intent != null && intent.hasExtra(EXTRA_IS_MINE)) {
            isMine = intent.getBooleanExtra(EXTRA_IS_MINE, false)
        }
        if (intent != null && intent.hasExtra(EXTRA_TABNAME)) {
            tabName = intent.getStringExtra(EXTRA_TABNAME)
        }

        titleBar.setOnRightTextClick(object : TitleBar.OnTitleBarTextClick {
            override fun onClick(view: View, isSelected: Boolean) {
                UMEventUtils.umEvent("测评列表页搜索", "", "")
                TestSearchActivity.start(this@TestListActivity)
            }
        })
        titleBar.setRightImageListener(View.OnClickListener {
            UMEventUtils.umEvent("测评列表页更多点击", "", "")
            // The returned popup replaces any earlier reference, so back handling only sees the
            // latest one.
            popupWindow = PopUtils.showMoreItem(mContext, titleBar.getRootView(), 0, 0)
        })

        presenter.fetchTestTypeList()
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                UMEventUtils.umEvent("测评列表页分类点击", "分类名称", testCategorys?.get(position)?.name)
                click_category()
                LogUtil.d("page selected: " + testCategorys?.get(position)?.name)
                BuryPointUtils.getInstance().createMap().put("test_type_click", testCategorys?.get(position)?.name + "").burryPoint("Testtype_click")
                // Only the "my" and "unpay" tabs need a login; the page still switches, and the
                // login screen opens on top for guests.
                if ("my" == testCategorys?.get(position)?.tab || "unpay" == testCategorys?.get(position)?.tab) {
                    //未登录跳转到登陆
                    if (!TestsIn.isLogin()) {
                        startActivity(TestsIn.loginWayIntent(this@TestListActivity))
                    }

                }
            }
        })
    }

    /**
     * 测评分类点击事件---友盟
     */
    private fun click_category() {
        UMEventUtils.click_category(javaClass.simpleName)
    }

    // Runs on every return to the screen, so the banner is refreshed after the user logs in or
    // spends a red packet.
    override fun onResume() {
        super.onResume()
        //请求是否有红包
        if (TestsIn.isLogin()) {
            presenter.requestCoupon()
        }
    }

    override fun onError(t: Throwable) {
        YdlRetrofitUtils.handleError(mContext, t)
    }

    // An empty list hides the banner; for example, three packets show "还有3个心理测试红包等你使用".
    override fun couponResponse(list: ArrayList<RedPacketBean>) {
        if (list.isEmpty()) {
            llTestRedPacketTips.visibility = View.GONE
        } else {
            llTestRedPacketTips.visibility = View.VISIBLE
            val sb = StringBuffer()
            sb.append("还有").append(list.size).append("个心理测试红包等你使用")
            tvTestRedPacketTips.text = sb.toString()
            llTestRedPacketTips.setOnClickListener { TestsIn.myRedPockIntent(this) }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A successful result for request code payRequestCode reloads the categories, which
        // rebuilds the adapter and the tabs.
        if (requestCode == payRequestCode && resultCode == Activity.RESULT_OK) {
            //支付成功
            if (null != presenter) {
                presenter.fetchTestTypeList()
            }
        }
    }

    // Each call replaces the adapter, so pages from the previous list are dropped and the starting
    // tab is chosen again.
    override fun onTestCategoryListFetched(testCategoryList: List<TestCategory>) {
        testCategorys = testCategoryList
        viewPager.adapter = TestListPagerAdapter(supportFragmentManager, this, testCategoryList)
        tabLayout.setupWithViewPager(viewPager)
        //默认选中"我的"tab.
        if (isMine) {
            // Falls back to page 0 when no category has tab "my"; with tabs ["all", "my", "unpay"]
            // the pager opens on index 1.
            var myTab = 0
            for ((index, cat) in testCategoryList.withIndex()) {
                if (cat.tab == "my") {
                    myTab = index
                    break
                }
            }
            viewPager.currentItem = myTab
        } else if (tabName != null && tabName!!.isNotEmpty()) {
            // Same search as above, but keyed by tabName; the first match wins when tabs repeat.
            var myTab = 0
            for ((index, cat) in testCategoryList.withIndex()) {
                if (cat.tab == tabName) {
                    myTab = index
                    break
                }
            }
            viewPager.currentItem = myTab
        }
    }

    override fun onFailed(msg: String?) {
        ToastUtil.toastShort(msg ?: "")
    }

    override fun createPresenter(): TestListActivityPresenter {
        return TestListActivityPresenter()
    }

    // While the more popup is showing, back only dismisses it; otherwise, or when no popup was
    // opened, back finishes as usual.
    override fun onBackPressed() {
        popupWindow?.let {
            if (it.isShowing) {
                popupWindow!!.dismiss()
            } else {
                super.onBackPressed()
            }
        } ?: kotlin.run {
            super.onBackPressed()
        }
    }
}
