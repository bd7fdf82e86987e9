/*
 * Shows a paged, endlessly scrolling list of tests for one category, which is passed in through
 * fragment arguments. Each onResume restarts at page 1, and fetchTestList requests the page in
 * currentPage using the current sort and filter. onTestListFetched then appends the results to
 * testList, which is shared with the adapter, and advances the page. The scroll listener asks for
 * further pages, and refreshListData restarts from page 1 when the sort or filter changes. Coupon
 * money shown by the adapter comes first from shared preferences and later from
 * UpdateCouponMoneyEvent, delivered while the fragment is registered on the EventBus (from view
 * setup until onDestroyView).
 */
package com.welreno.tests.list.view

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View

import com.obtenia.ydl_router.manager.YDLRouterManager
import com.obtenia.ydl_router.manager.YDLRouterParams
import com.welreno.common.tools.ToastUtil
import com.welreno.router.RouterManager
import com.welreno.tests.R
import com.welreno.tests.TestRetrofitApi
import com.welreno.tests.base.MyBaseAdapter
import com.welreno.tests.home.event.UpdateCouponMoneyEvent
import com.welreno.tests.home.utils.TestHomeUtils
import com.welreno.tests.list.model.bean.Test
import com.welreno.tests.list.model.bean.TestListData
import com.welreno.tests.list.view.adapter.TestListRecyclerAdapter
import com.welreno.tests.router.TestsIn
import com.welreno.ydlcommon.base.BaseFragment
import com.welreno.ydlcommon.data.ShareData
import com.welreno.ydlcommon.http.RxUtils
import com.welreno.ydlcommon.http.ThrowableConsumer
import com.welreno.ydlcommon.listener.EndlessRecyclerViewScrollListener
import com.welreno.ydlcommon.router.YdlCommonOut
import com.welreno.ydlcommon.router.YdlCommonRouterManager
import com.welreno.ydlcommon.tool.BuryPointUtils
import com.welreno.ydlcommon.utils.SharedPreferencesEditor
import com.welreno.ydlcommon.utils.UMEventUtils

import de.greenrobot.event.EventBus

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.fragment_test_list.*

class TestListFragment : BaseFragment(), MyBaseAdapter.OnItemClickListener<Test> {

    companion object {
        private const val ARG_CATEGORY = "category"
        private const val ARG_ID = "category_id"
        private const val ARG_NAME = "category_name"

        /**
         * Stores the three nullable values as arguments so they survive fragment re-creation;
         * initUiAndListener reads them back, and a null passed here is read back as null.
         */
        fun newInstance(category: String?, categoryId: String?, categoryName: String?): TestListFragment {
            val fragment = TestListFragment()
            val args = Bundle()
            args.putString(ARG_CATEGORY, category)
            args.putString(ARG_NAME, categoryName)
            args.putString(ARG_ID, categoryId)
            fragment.arguments = args
            return fragment
        }
    }

    private var category: String? = null
    private var categoryName: String? = null
    private var categoryId: String? = null
    private lateinit var adapter: TestListRecyclerAdapter
    private lateinit var onScrollListener: EndlessRecyclerViewScrollListener
    private var share: ShareData? = null
    // Next page to request: reset to 1 by initData and refreshListData, and incremented after
    // every response in onTestListFetched, including empty ones.
    private var currentPage = 1
    // Passed to the adapter's constructor and only cleared or appended in place, so
    // adapter.notifyDataSetChanged is enough to refresh the rows.
    private val testList = mutableListOf<Test>()
    // 2 makes a tap open the test result, and any other value opens the test detail; it is
    // replaced by the server value when page 1 arrives.
    private var listType = 1
    // Each fetch overwrites this, so only the latest request can be disposed by refreshListData,
    // onStop or onDestroy.
    private var disposable: Disposable? = null
    // Both start empty, so the first refreshListData call with any non-empty sort or filter
    // triggers a fetch.
    private var sort = ""
    private var filter = ""

    override fun layoutResId(): Int {
        return R.layout.fragment_test_list
    }

    override fun initDataAndEvent() {
        initUiAndListener()
    }

    // Reloads from page 1 on every resume, including a return from a detail page.
    override fun onResume() {
        super.onResume()
        initData()
    }

    // adapter and onScrollListener are lateinit and are used by onTestListFetched, so this must
    // run before any response is handled.
    fun initUiAndListener() {
        if (arguments != null) {
            category = arguments!!.getString(ARG_CATEGORY)
            categoryName = arguments!!.getString(ARG_NAME)
            categoryId = arguments!!.getString(ARG_ID)
        }

        // 监听优惠券金额更新事件
        EventBus.getDefault().register(this)

        adapter = TestListRecyclerAdapter(activity!!, testList, 1)
        adapter.onItemClickListener = this
        rvTestList.adapter = adapter

        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        rvTestList.layoutManager = layoutManager

        // The listener's page argument is ignored; the page that is fetched comes from
        // currentPage.
        onScrollListener = object : EndlessRecyclerViewScrollListener(layoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
                fetchTestList()
            }
        }
        rvTestList.addOnScrollListener(onScrollListener)

        // The cached value is applied only when it is non-empty.
        val lastCouponMoney = SharedPreferencesEditor.getString(TestHomeUtils.TEST_MAX_COUPON_MONEY_SP_KEY)
        if (!TextUtils.isEmpty(lastCouponMoney) && null != adapter) {
            adapter.couponMoney = lastCouponMoney
        }
    }

    override fun initDataAndEventLazy() {
    }

    // Only acts when sort or filter actually changed. For example, ("4","") after ("","") disposes
    // the pending request, so a stale page cannot append to the restarted list, and fetches page
    // 1; repeating ("4","") does nothing.
    fun refreshListData(sort: String, filter: String) {
        if (!this.sort.equals(sort) || !this.filter.equals(filter)) {
            disposable?.dispose()
            currentPage = 1
            this.sort = sort
            this.filter = filter
            fetchTestList()
        }
    }

    fun fetchTestList() {
        var userId: String
        val loginBean = YdlCommonRouterManager.getYdlCommonRoute().getUserInfo()
        userId = if (loginBean == null) "" else loginBean.userId ?: ""
        // Each value is forwarded only when it matches a known code: filter "2" or "3" goes as the
        // evaluation argument, sort "5" as categoryType, and sort "4" as sort. With sort "5",
        // categoryType is "5" and sort is "". Any other value becomes "".
        var isMyTestEvaluation = if (filter == "2" || filter == "3") filter else ""
        val categoryType = if (sort == "5") sort else ""
        val sort = if (sort == "4") sort else ""
        // Runs the request on the io scheduler, unwraps it with RxUtils.resultJavaData and
        // delivers it on the main thread; the loading view is hidden after success or error.
        // currentPage is read when the result arrives.
        disposable = TestRetrofitApi.getJavaTestRetrofitApi()
                .fetchTestListByTag(categoryId.toString(), isMyTestEvaluation, sort, categoryType, null, currentPage.toString(), userId)
                .subscribeOn(Schedulers.io())
                .compose(RxUtils.resultJavaData<TestListData>())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate { dismissLoading() }
                .subscribe(
                        Consumer { testListData -> onTestListFetched(testListData, currentPage) },
                        object : ThrowableConsumer() {
                            override fun accept(msg: String) {
                                dismissLoading()
                                YdlCommonOut.showToast(msg)
                            }
                        })
    }

    // The null check lets a late response arrive after the view is gone without touching it.
    private fun dismissLoading() {
        if (flLoading != null) {
            flLoading.visibility = View.GONE
        }
    }

    // Analytics are recorded before the null check, with "null" or "" used for missing fields.
    override fun onItemClickListener(v: View?, position: Int, data: Test?) {
        UMEventUtils.umEvent("测评列表页测评题点击", "测评标题", data?.name)
        BuryPointUtils.getInstance().createMap()
                .put("test_id", (data?.id).toString())
                .put("test_title", data?.name ?: "")
                .put("test_type", categoryName ?: "")
                .burryPoint("testClick")
        if (v == null || data == null) {
            ToastUtil.toastShort(getString(R.string.wrong_args))
            return
        }
        // Unpaid tests open an H5 page whose query carries the pay id and coupon money, with
        // data.id used both in the path and as orderId.
        if ("unpay" == category) {
            val url = StringBuffer("https://m.psyapp.example/")
            url.append("ceshi/")
                    .append(data.id)
                    .append("?payId=")
                    .append(data.pay_id)
                    .append("&couponMoney=")
                    .append(data.coupon_money)
                    .append("&orderId=")
                    .append(data.id)
            YDLRouterManager.router("ydl-user://h5/h5",
                    YDLRouterParams()
                            .putExtra("url", url.toString()),
                    "")
        } else {
            when (listType) {
                1 -> RouterManager.getTestsRouter()?.testDetailH5(data.id.toString())
                2 -> RouterManager.getTestsRouter()?.testH5Result(data.testResultId.toString())
                else -> RouterManager.getTestsRouter()?.testDetailH5(data.id.toString())
            }
        }
    }

    private fun onTestListFetched(testListData: TestListData, page: Int) {
        var newTestList = testListData.testList
        // Falls back to testListContainer.list when testList is null or empty.
        if ((newTestList == null || newTestList.size == 0) && testListData.testListContainer.list != null && !testListData.testListContainer.list!!.isEmpty()) {
            newTestList = testListData.testListContainer.list
        }
        // On page 1 only, share and listType are taken from the response, paging state is reset
        // and old rows are cleared. The empty view appears only when testList is present but empty
        // and listType is 2; a null testList keeps it hidden.
        if (page == 1) {
            // 清空旧数据, 包括adapter数据和RecyclerView的item
            share = testListData.share
            listType = testListData.listType
            onScrollListener.resetState()
            testList.clear()
            if (testListData.testList != null && testListData.testList!!.size == 0 && listType == 2) {
                llNoTest.visibility = View.VISIBLE
            } else {
                llNoTest.visibility = View.GONE
            }
        }
        if (newTestList != null && newTestList.size > 0) {
            testList.addAll(newTestList)
            adapter.notifyDataSetChanged()
        } else {
            // 没有更多了
            adapter.hasMore = false
            adapter.notifyDataSetChanged()
        }
        currentPage++
    }

    private fun initData() {
        currentPage = 1
        // "my" and "unpay" lists need a logged-in user; without one, the empty view is shown and
        // nothing is fetched.
        if ("my" == category || "unpay" == category) {
            if (TestsIn.isLogin()) {
                fetchTestList()
            } else {
                llNoTest.visibility = View.VISIBLE
            }
        } else {
            fetchTestList()
        }
    }

    // Safe to drop the request here because onResume fetches again from page 1.
    override fun onStop() {
        super.onStop()
        if (disposable != null && !disposable!!.isDisposed) {
            disposable?.dispose()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (disposable != null && !disposable!!.isDisposed) {
            disposable?.dispose()
        }
    }

    // The greenrobot EventBus calls this method by its onEvent name for each posted
    // UpdateCouponMoneyEvent; the adapter is then redrawn with the new amount.
    fun onEvent(updateCouponMoneyEvent: UpdateCouponMoneyEvent) {
        if (null != adapter) {
            adapter.couponMoney = updateCouponMoneyEvent.money
        }
        if (null != adapter) {
            adapter.notifyDataSetChanged()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in initUiAndListener.
        EventBus.getDefault().unregister(this)
    }
}
