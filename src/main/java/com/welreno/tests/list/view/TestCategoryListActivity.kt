/*
 * Shows the test categories as pages of a tabbed pager, with one sort dropdown and one filter
 * dropdown that act on whichever page is visible. Startup sets up both popups and the click
 * listeners, then asks the presenter for the categories; onTestCategoryListFetched builds the
 * pager and picks the starting tab from the launch extras. A popup pick only changes
 * selectSortItem or selectFilterItem and the button label. On dismiss, the pair is saved under the
 * current page index and sent to that page's fragment. Switching pages restores the saved pair, or
 * resets to defaults, and re-marks the checked row in both popups.
 */
package com.welreno.tests.list.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.support.v4.content.ContextCompat
import android.support.v4.view.ViewPager
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.welreno.common.tools.LogUtil
import com.welreno.common.tools.ToastUtil
import com.welreno.tests.R
import com.welreno.tests.base.BaseMvpActivity
import com.welreno.tests.home.utils.TestHomeUtils
import com.welreno.tests.list.model.bean.CategotyPopItem
import com.welreno.tests.list.model.bean.TestCategory
import com.welreno.tests.list.presenter.TestListActivityPresenter
import com.welreno.tests.list.view.adapter.CategoryConditionRecyclerViewAdapter
import com.welreno.tests.list.view.adapter.TestListPagerAdapter
import com.welreno.tests.list.view.widget.CategoryPopupWindow
import com.welreno.tests.router.TestsIn
import com.welreno.tests.search.TestSearchActivity
import com.welreno.ydlcommon.http.YdlRetrofitUtils
import com.welreno.ydlcommon.log.LogHelper
import com.welreno.ydlcommon.pay.redpacket.RedPacketBean
import com.welreno.ydlcommon.tool.BuryPointUtils
import com.welreno.ydlcommon.tool.StatusBarUtils
import com.welreno.ydlcommon.utils.DisplayUtils
import com.welreno.ydlcommon.utils.UMEventUtils
import kotlinx.android.synthetic.main.activity_test_category_list.*

@Route(path = "/ceshi/category_list")
class TestCategoryListActivity : BaseMvpActivity<TestListActivityView, TestListActivityPresenter>()
        , TestListActivityView, PopupWindow.OnDismissListener {

    override fun layoutResId(): Int = R.layout.activity_test_category_list
    override fun isAddStatusView(): Boolean {
        return true
    }

    // Index of the visible page; it is the key into selectedConditionList and chooses which
    // fragment refreshFragmentPageData reloads.
    var currentPageIndex: Int = 0

    var filterPopup: CategoryPopupWindow? = null
    var sortPopup: CategoryPopupWindow? = null

    private var isMine = false

    private var tabName: String? = null

    private var testCategoryAdapter: TestListPagerAdapter? = null
    private var testCategory: List<TestCategory> = ArrayList()
    private val sortList: MutableList<CategotyPopItem> = ArrayList()
    private val filterList: MutableList<CategotyPopItem> = ArrayList()
    private var popMarginLeft = 0
    // Keys of the default items; a selection with one of these keys is drawn in the normal grey
    // style, and any other key is drawn in green.
    var sortConditionDefaultKey = "1"
    var filterConditionDefaultKey = "1"

    var selectSortItem = CategotyPopItem("综合排序", sortConditionDefaultKey)
    var selectFilterItem = CategotyPopItem("全部", filterConditionDefaultKey)

    // Maps a page index to that page's chosen items, the sort item under SELECT_SORT and the
    // filter item under SELECT_FILTER; a page with no entry gets the defaults in
    // setConditionContent.
    var selectedConditionList = HashMap<Int, HashMap<String, CategotyPopItem>>()

    val SELECT_SORT = "SELECT_SORT"
    val SELECT_FILTER = "SELECT_FILTER"

    // initConditionView must run first so that both popups exist before the listeners that show
    // them are set. The pager has no adapter until the presenter answers through
    // onTestCategoryListFetched.
    override fun initDataAndEvent() {
        initConditionView()
        popMarginLeft = DisplayUtils.dip2px(this, 72f)

        // 获取intent参数
        if (intent != null && intent.hasExtra(EXTRA_IS_MINE)) {
            // isMine takes priority over tabName when onTestCategoryListFetched picks the start
            // tab.
            isMine = intent.getBooleanExtra(EXTRA_IS_MINE, false)
        }

        if (intent != null && intent.hasExtra(EXTRA_TABNAME)) {
            tabName = intent.getStringExtra(EXTRA_TABNAME)
        }

        // 搜索按钮的点击监听
        tv_test_search.setOnClickListener {
            UMEventUtils.umEvent("测评列表页搜索", "", "")
            TestSearchActivity.start(this)
        }

        iv_test_list_back.setOnClickListener { finish() }

        // 过滤器按钮的点击监听
        dr_sort.setOnClickListener { showSortPopupWindow() }
        dr_filter.setOnClickListener { showFilterPopupWindow() }

        presenter.fetchTestTypeList()

        vvp_test.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // testCategory[position] indexes the list the adapter was built from, so the page
            // count and that list must stay the same size. Conditions are restored before the
            // analytics events fire.
            override fun onPageSelected(position: Int) {
                currentPageIndex = position
                setConditionContent()

                // 测评列表页-制表符切换 友盟事件埋点
                UMEventUtils.umEvent("测评列表页分类点击", "分类名称", testCategory[position].name)

                click_category()

                //切换分类 埋下test_type_click点
                LogUtil.d("page selected: ${testCategory[position].name}")
                BuryPointUtils.getInstance().createMap().put("test_type_click", "${testCategory[position].name}").burryPoint("Testtype_click")

                // 点击切换到我的或者未支付 是否已经登录判断
                if (testCategory[position].tab == "my" || testCategory[position].tab == "unpay") {
                    // Only the "my" and "unpay" tabs need login; the page switch itself is not
                    // undone, and a login screen is opened on top.
                    if (!TestsIn.isLogin()) {
                        startActivity(TestsIn.loginWayIntent(this@TestCategoryListActivity))
                    }
                }
            }
        })

        StatusBarUtils.statusBarLightMode(this)
    }


    // The first entry of each list is the same object as the current selection, which carries the
    // default key "1". Each popup receives its own copy of the list.
    private fun initConditionView() {
        sortList.add(selectSortItem)
        sortList.add(CategotyPopItem("人气优选", "4"))
        sortList.add(CategotyPopItem("最新上新", "5"))

        filterList.add(selectFilterItem)
        filterList.add(CategotyPopItem("付费", "3"))
        filterList.add(CategotyPopItem("免费", "2"))

        sortPopup = CategoryPopupWindow(this, sortList.toList() as ArrayList, object : CategoryConditionRecyclerViewAdapter.OnItemSelectedListener {
            override fun onSortItemSelected(sortItem: CategotyPopItem) {
                selectSortItem = sortItem

                // Example: picking "人气优选" gives key "4", which is not "1", so dr_sort shows that
                // text in green with the green arrow.
                if (selectSortItem.key == sortConditionDefaultKey) {
                    updateFilterTextViewStatus(dr_sort, sortItem.value!!, true)
                } else {
                    updateFilterTextViewStatus(dr_sort, sortItem.value!!, false)
                }

                // Dismissing runs onDismiss, which saves this pick for the current page and
                // refreshes the page's fragment.
                sortPopup?.dismiss()

            }
        })

        filterPopup = CategoryPopupWindow(this, filterList.toList() as ArrayList, object : CategoryConditionRecyclerViewAdapter.OnItemSelectedListener {
            override fun onSortItemSelected(sortItem: CategotyPopItem) {
                selectFilterItem = sortItem

                if (selectFilterItem.key == filterConditionDefaultKey) {
                    updateFilterTextViewStatus(dr_filter, sortItem.value!!, true)
                } else {
                    updateFilterTextViewStatus(dr_filter, sortItem.value!!, false)
                }
                filterPopup?.dismiss()
            }
        })

        // Both popups share this activity as their dismiss listener, so closing either one saves
        // and applies the current sort and filter pair.
        sortPopup?.setOnDismissListener(this)
        filterPopup?.setOnDismissListener(this)
    }

    // Hides the mask shown with the popup and commits both selections for the current page. This
    // also runs when nothing new was picked, and then the fragment reloads with the same keys.
    override fun onDismiss() {
        view_mask.visibility = View.GONE

        updateConditionList()
    }

    // Called on every page change. A page with no stored pair gets fresh default items and default
    // labels. Otherwise the stored items come back, styled by their keys. Both popup adapters then
    // get the shown text as lastSelectText and redraw, so the checked row follows the page.
    private fun setConditionContent() {
        val conditionList = selectedConditionList[currentPageIndex]
        if (conditionList == null || conditionList[SELECT_SORT] == null || conditionList[SELECT_FILTER] == null) {
            selectSortItem = CategotyPopItem("综合排序", sortConditionDefaultKey)
            selectFilterItem = CategotyPopItem("全部", filterConditionDefaultKey)

            updateFilterTextViewStatus(dr_sort, selectSortItem.value!!, true)
            updateFilterTextViewStatus(dr_filter, selectFilterItem.value!!, true)
        } else {
            selectSortItem = conditionList[SELECT_SORT]!!
            selectFilterItem = conditionList[SELECT_FILTER]!!

            if (selectSortItem.key == sortConditionDefaultKey) {
                updateFilterTextViewStatus(dr_sort, selectSortItem.value!!, true)
            } else {
                updateFilterTextViewStatus(dr_sort, selectSortItem.value!!, false)
            }

            if (selectFilterItem.key == filterConditionDefaultKey) {
                updateFilterTextViewStatus(dr_filter, selectFilterItem.value!!, true)
            } else {
                updateFilterTextViewStatus(dr_filter, selectFilterItem.value!!, false)
            }
        }

        sortPopup?.adapter?.lastSelectText = selectSortItem.value
        filterPopup?.adapter?.lastSelectText = selectFilterItem.value
        sortPopup?.adapter?.notifyDataSetChanged()
        filterPopup?.adapter?.notifyDataSetChanged()
    }

    // Reuses the page's map if one exists, or else creates one, and always writes both entries
    // together. Example: on page 2, after choosing "最新上新" (key "5") with the default filter,
    // selectedConditionList[2] holds "5" and "1", and the page-2 fragment gets
    // refreshListData("5", "1").
    private fun updateConditionList() {
        val oldO = selectedConditionList[currentPageIndex]
        val old: HashMap<String, CategotyPopItem> = (if (oldO == null) HashMap<String, CategotyPopItem>() else oldO)
        old[SELECT_SORT] = selectSortItem
        old[SELECT_FILTER] = selectFilterItem
        selectedConditionList[currentPageIndex] = old

        refreshFragmentPageData(selectSortItem.key!!, selectFilterItem.key!!)
    }

    private fun refreshFragmentPageData(sort: String, filter: String) {
        // If the adapter is not built yet, or has no fragment at this index, the safe calls skip
        // the reload.
        testCategoryAdapter?.getFragmentByPosition(currentPageIndex)?.refreshListData(sort, filter)
    }

    private fun click_category() {
        UMEventUtils.click_category(this::class.java.simpleName)
    }

    override fun onError(t: Throwable) {
        YdlRetrofitUtils.handleError(mContext, t)
    }

    // Runs for each fetch, including the refetch after a payment result, and replaces the list and
    // adapter each time. With isMine it picks the first "my" tab. Otherwise, if tabName is set, it
    // picks the first tab with that name. Either search falls back to 0 when nothing matches. If
    // neither applies, currentPageIndex keeps its earlier value.
    override fun onTestCategoryListFetched(testCategoryList: List<TestCategory>) {
        testCategory = testCategoryList
        testCategoryAdapter = TestListPagerAdapter(supportFragmentManager, this, testCategoryList)
        vvp_test.adapter = testCategoryAdapter
        vt_test_search.setupWithViewPager(vvp_test)
        if (isMine) {
            var myTab = 0
            for ((i, cat) in testCategoryList.withIndex()) {
                if (cat.tab == "my") {
                    myTab = i
                    break
                }
            }
            currentPageIndex = myTab
        } else {
            if (!tabName.isNullOrEmpty()) {
                var myTab = 0
                for ((i, cat) in testCategoryList.withIndex()) {
                    if (cat.tab == tabName) {
                        myTab = i
                        break
                    }
                }
                currentPageIndex = myTab
            }
        }
        // Index 0 is already the pager's first page, so only a nonzero index is set; changing the
        // page calls onPageSelected, which restores conditions and runs the login check.
        if (currentPageIndex != 0) {
            vvp_test.currentItem = currentPageIndex
        }

    }


    private fun showSortPopupWindow() {
        // Both popups open below ll_sort. The mask dims the page until onDismiss hides it.
        sortPopup?.showAsDropDown(ll_sort)
        view_mask.visibility = View.VISIBLE
    }

    private fun showFilterPopupWindow() {
        filterPopup?.showAsDropDown(ll_sort)
        view_mask.visibility = View.VISIBLE
    }

    override fun onFailed(msg: String?) {
        ToastUtil.toastShort(msg ?: "")
    }

    /**
     * 根据是否选择的默认值更新筛选文字样式
     */
    private fun updateFilterTextViewStatus(tv: TextView, text: String, isNormal: Boolean) {
        tv.text = text
        // isNormal means the default item is shown: grey text and grey arrow. Otherwise green text
        // and a green arrow mark a non-default choice.
        if (isNormal) {
            tv.setTextColor(ContextCompat.getColor(this, R.color.colorTextDefault))
            tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_down_grey_500_18dp, 0)
        } else {
            tv.setTextColor(ContextCompat.getColor(this, R.color.google_green))
            tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_down_green_18dp, 0)
        }
    }

    // The three start overloads differ only in the extra they add. The plain one adds neither
    // extra, so the pager opens on its first page.
    companion object {
        private const val EXTRA_IS_MINE = "is_mine"
        private const val EXTRA_TABNAME = "tab"

        fun start(context: Context) {
            LogHelper.getInstance().writeLogSync("跳转到测试题")
            val intent = Intent(context, TestCategoryListActivity::class.java)
            context.startActivity(intent)
        }

        fun start(context: Context, isMine: Boolean) {
            LogHelper.getInstance().writeLogSync("跳转到测试题")
            val intent = Intent(context, TestCategoryListActivity::class.java)
            intent.putExtra(EXTRA_IS_MINE, isMine)
            context.startActivity(intent)
        }

        fun start(context: Context, tab: String?) {
            LogHelper.getInstance().writeLogSync("跳转到测试题")
            val intent = Intent(context, TestCategoryListActivity::class.java)
            // A null tab is still stored as an extra, so hasExtra is true, but tabName stays null
            // and isNullOrEmpty skips the tab search.
            intent.putExtra(EXTRA_TABNAME, tab)
            context.startActivity(intent)
        }


        /**
         * Request code checked in onActivityResult.
         */
        private const val payRequestCode = 33
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK under payRequestCode triggers a refetch, and the refetch rebuilds the
        // pager through onTestCategoryListFetched.
        if (requestCode == payRequestCode && resultCode == Activity.RESULT_OK) {
            if (presenter != null) {
                presenter.fetchTestTypeList()
            }
        }
    }

    override fun couponResponse(list: ArrayList<RedPacketBean>) {}

    override fun createPresenter(): TestListActivityPresenter {
        return TestListActivityPresenter()
    }

    override fun onResume() {
        super.onResume()
        TestHomeUtils.updateCouponMoney()
    }

}
