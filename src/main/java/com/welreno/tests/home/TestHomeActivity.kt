/*
 * Drives a scrolling test home feed with pull-to-refresh and paged load-more, backed by a
 * presenter that reports results through the View callbacks. At start it registers for EventBus
 * events, shows the list cached on disk, then asks the presenter for fresh data. A fresh first
 * page replaces the adapter items and is cached again, while load-more pages are appended. The
 * scroll offset sets the alpha of the header background. The banner cycles between onResume and
 * onStop, and the EventBus registration lasts until onDestroy.
 */
package com.welreno.tests.home

import android.support.v4.content.ContextCompat
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welreno.common.tools.RxImageTool
import com.welreno.common.tools.ToastUtil
import com.welreno.tests.R
import com.welreno.tests.home.adapter.AdapterWrapper
import com.welreno.tests.home.adapter.TestHomeAdapter
import com.welreno.tests.home.bean.TestHomeBodyBean
import com.welreno.tests.home.bean.TestHomeDataBean
import com.welreno.tests.home.contract.ITestHomeContract
import com.welreno.tests.home.event.ITestHomeEvent
import com.welreno.tests.home.event.TestHomeEventImpl
import com.welreno.tests.home.event.UpdateCouponMoneyEvent
import com.welreno.tests.home.presenter.TestHomePresenterImpl
import com.welreno.tests.home.utils.TestHomeUtils
import com.welreno.tests.home.widget.SwipeToLoadHelper
import com.welreno.ydlcommon.mvp.MVPActivity
import com.welreno.ydlcommon.tool.BuryPointUtils
import com.welreno.ydlcommon.utils.SharedPreferencesEditor
import com.welreno.ydlcommon.utils.UMEventUtils
import com.welreno.ydlcommon.utils.YDLAsyncUtils
import com.welreno.ydlcommon.utils.YDLCacheUtils

import de.greenrobot.event.EventBus

import kotlinx.android.synthetic.main.testhome_activity.*

import java.util.ArrayList

@Route(path = "/ceshi/home")
class TestHomeActivity : MVPActivity<ITestHomeContract.Presenter>(), ITestHomeContract.View, SwipeToLoadHelper.LoadMoreListener, SwipeRefreshLayout.OnRefreshListener {


    private var mLoadMoreHelper: SwipeToLoadHelper? = null
    private var mTestHomeAdapter: TestHomeAdapter? = null
    private var mAdapterWrapper: AdapterWrapper? = null
    private var mLayoutManager: RecyclerView.LayoutManager? = null
    private var testHomeEvent: ITestHomeEvent? = null

    /**
     * Current page: newHomeRequest resets it to 1 and onLoad increments it, so only pages 2 and 3
     * are ever requested as load-more.
     */
    private var page = 1

    override fun layoutResId(): Int {
        return R.layout.testhome_activity
    }

    override fun createPresenter(): ITestHomeContract.Presenter {
        return TestHomePresenterImpl(this)
    }

    override fun initDataAndEvent() {
        //订阅
        EventBus.getDefault().register(this)

        //计算渐变的距离
        dp150 = RxImageTool.dip2px(150f)

        // dp150 must already hold the pixel distance here, because setAlpha divides by it; this
        // starts the header background fully transparent.
        setAlpha(0)


        testHomeEvent = TestHomeEventImpl(this)
        // testHomeEvent must be set first, since the adapter constructor reads it with !!; the
        // adapter and load-more helper must exist before loadLocalData and the request, whose
        // responses use them with !!.
        initAdapter()
        loadLocalData()
        newHomeRequest()

        rl_search.setOnClickListener { (testHomeEvent as TestHomeEventImpl).jumpSearch() }
        img_back.setOnClickListener { finish() }
        img_mine.setOnClickListener { (testHomeEvent as TestHomeEventImpl).jumpMine() }

        recyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Recomputed on every scroll event, so the header fades in over the first 150dp of
                // scrolling.
                setAlpha(getScollYDistance())
            }
        })
    }

    /**
     * Pixel height of 150dp, used as the scroll distance at which the header background reaches
     * alpha 1.
     */
    private var dp150: Int? = 0

    private fun setAlpha(y: Int) {
        // A negative offset gives alpha 0; otherwise alpha is y / dp150, e.g. y = 225 with dp150 =
        // 450 gives 0.5.
        val i = Math.max(y, 0)
        val alpha = i / dp150!!.toFloat()
        v_bg.alpha = alpha
    }


    /**
     * Estimates the scroll offset by assuming every row above has the height of the first visible
     * row: position 2, height 300, top -50 gives 2 * 300 + 50 = 650. It returns 0 when that row
     * has no view.
     */
    fun getScollYDistance(): Int {
        var position: Int
        var top = 0
        val layoutManager = recyclerview.getLayoutManager() as LinearLayoutManager
        position = layoutManager.findFirstVisibleItemPosition()
        val firstVisiableChildView = layoutManager.findViewByPosition(position) ?: return 0
        val itemHeight = firstVisiableChildView.height
        top = firstVisiableChildView.top
        return position * itemHeight - top
    }


    /**
     * The RecyclerView and the load-more helper both get AdapterWrapper rather than
     * TestHomeAdapter, so redraws elsewhere also notify the wrapper. The null checks keep existing
     * adapters if this runs again.
     */
    private fun initAdapter() {
//设置刷新时动画的颜色
        swipe_refresh_layout.setOnRefreshListener(this)
        swipe_refresh_layout.setColorSchemeColors(ContextCompat.getColor(this, R.color.main_theme_blue))
        mLayoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        recyclerview.setLayoutManager(mLayoutManager)
        if (mTestHomeAdapter == null) {
            mTestHomeAdapter = TestHomeAdapter(this, ArrayList<TestHomeDataBean>(), testHomeEvent!!, this)
        }
        if (mAdapterWrapper == null) {
            mAdapterWrapper = AdapterWrapper(mTestHomeAdapter!!)
        }
        //设置上拉加载更多
        mLoadMoreHelper = SwipeToLoadHelper(recyclerview, mAdapterWrapper!!)
        mLoadMoreHelper!!.setLoadMoreListener(this)
        recyclerview.setAdapter(mAdapterWrapper)

    }


    override fun onResume() {
        super.onResume()
        // Each time the screen resumes, the banner starts cycling again and the coupon amount is
        // refreshed.
        if (mTestHomeAdapter != null) {
            //开始循环
            mTestHomeAdapter!!.starBanner()
            TestHomeUtils.updateCouponMoney()
        }
    }


    override fun onStop() {
        super.onStop()
        if (mTestHomeAdapter != null) {
            //停止循环
            mTestHomeAdapter!!.stopBanner()
        }
    }


    /**
     * The last stored coupon amount is applied first. The cached feed JSON is then read off the
     * main thread.
     */
    private fun loadLocalData() {
        val lastCouponMoney = SharedPreferencesEditor.getString(TestHomeUtils.TEST_MAX_COUPON_MONEY_SP_KEY)
        if (!TextUtils.isEmpty(lastCouponMoney) && mTestHomeAdapter != null) {
            mTestHomeAdapter!!.couponMoney = lastCouponMoney
        }
        YDLAsyncUtils.asyncAsResult(object : YDLAsyncUtils.AsyncObjecyerResult {
            override fun doAsyncAction(): Any {
                return YDLCacheUtils.getTestHomeData()
            }

            override fun asyncResult(value: Any?) {

                // With no cached text, a progress dialog stays up until the network response or
                // failure dismisses it.
                if (value !is String || TextUtils.isEmpty(value)) {
                    showProgressDialog()
                }

                if (value is String) {
                    val datalist = Gson().fromJson<List<TestHomeDataBean>>(value, object : TypeToken<List<TestHomeDataBean>>() {


                    }.type)
                    if (datalist != null && !datalist.isEmpty()) {
                        // A non-empty cached list goes through the same path as a network
                        // response, which also writes it back to the cache.
                        newHomeResponse(datalist)
                    }
                }
            }
        })

    }

    override fun newHomeRequest() {
        page = 1
        presenter.newHomeRequest()
    }

    /**
     * Stops the refresh spinner and re-enables load-more that onRefresh disabled. The raw list,
     * not the one reshaped by resetData, is saved in the background for the next launch.
     */
    override fun newHomeResponse(datalist: List<TestHomeDataBean>) {
        dismissProgressDialog()
        hideError()
        recyclerview.visibility = View.VISIBLE
        val newDataList = TestHomeUtils.resetData(datalist)
        mTestHomeAdapter!!.updataItems(newDataList)
        swipe_refresh_layout.isRefreshing = false
        mLoadMoreHelper!!.setSwipeToLoadEnabled(true)
        mAdapterWrapper!!.notifyDataSetChanged()
        YDLAsyncUtils.async(object : YDLAsyncUtils.AsyncObjecyer {
            override fun doAsyncAction() {
                YDLCacheUtils.saveTestHomeData(Gson().toJson(datalist))
            }
        })
    }

    /**
     * Ends a refresh or first load without data.
     */
    override fun newHomeRequestFail() {
        dismissProgressDialog()
        swipe_refresh_layout.isRefreshing = false
        mLoadMoreHelper!!.setSwipeToLoadEnabled(true)
        showError()
    }

    private fun showError() {
        dismissProgressDialog()

        // The no-network view appears only when the adapter holds no items, so cached or earlier
        // content stays visible after a failed refresh.
        if (mTestHomeAdapter == null || mTestHomeAdapter!!.getList() == null || mTestHomeAdapter!!.getList().isEmpty()) {
            recyclerview.visibility = View.GONE
            ll_nonetwork.visibility = View.VISIBLE
        }
    }

    private fun hideError() {
        ll_nonetwork.visibility = View.GONE
        recyclerview.visibility = View.VISIBLE
    }

    /**
     * Re-enables the pull-to-refresh that onLoad disabled. After page 3 the helper is told no more
     * data exists instead of finishing the load.
     */
    override fun loadMoreResponse(datalist: List<TestHomeDataBean>) {
        mTestHomeAdapter!!.addItems(datalist)
        swipe_refresh_layout.isEnabled = true
        if (3 == page) {
            mLoadMoreHelper!!.setNoMoreData()
        } else {
            mLoadMoreHelper!!.setLoadMoreFinish()
            mAdapterWrapper!!.notifyDataSetChanged()
        }
    }

    override fun dailyChange() {
        UMEventUtils.umEvent("测评主页每日精选换一换点击", "", "")
        BuryPointUtils.getInstance().createMap().burryPoint("ceping_change")
        showProgressDialog()
        presenter.dailyChange()
    }

    /**
     * The new list holds the same item objects as the adapter, because addAll copies references.
     * Each type 10 item therefore has its body contents replaced in place by dataBean.body before
     * the adapter and wrapper redraw.
     */
    override fun dailyChangeResponse(dataBean: TestHomeDataBean) {
        dismissProgressDialog()
        val list = ArrayList<TestHomeDataBean>()
        list.addAll(mTestHomeAdapter!!.getList())
        list.map {
            when (it.type) {
                10 -> {
                    (it.body as ArrayList<TestHomeBodyBean>).clear()
                    (it.body as ArrayList<TestHomeBodyBean>).addAll(dataBean.body!!)
                }
                else -> {}
            }
        }
        mTestHomeAdapter!!.updataItems(list)
        mTestHomeAdapter!!.notifyDataSetChanged()
        mAdapterWrapper!!.notifyDataSetChanged()

    }

    /**
     * Load-more is turned off while refreshing; newHomeResponse or newHomeRequestFail turns it
     * back on.
     */
    override fun onRefresh() {
        mTestHomeAdapter!!.setBannerRefresh()
        newHomeRequest()
        mLoadMoreHelper!!.setSwipeToLoadEnabled(false)
    }

    override fun onLoad() {
        // The page is incremented before the check: from page 3 it becomes 4, so no request is
        // sent and the helper shows no more data. Pull-to-refresh is disabled until
        // loadMoreResponse re-enables it.
        page++
        val page = page
        if (this.page > 3) {
            mLoadMoreHelper!!.setNoMoreData()
        } else {
            swipe_refresh_layout.isEnabled = false
            presenter.onLoadMore(this.page)
        }

    }

    override fun selectAll() {
        testHomeEvent!!.selectAll()
    }


    override fun showError(msg: String?) {
        ToastUtil.showShortToast(this, msg)
    }

    /**
     * Called by EventBus for UpdateCouponMoneyEvent. It stores the new amount in the adapter and
     * redraws the list.
     */
    fun onEvent(updateCouponMoneyEvent: UpdateCouponMoneyEvent) {
        if (mTestHomeAdapter != null) {
            mTestHomeAdapter!!.couponMoney = updateCouponMoneyEvent.money
        }
        if (mTestHomeAdapter != null) {
            mTestHomeAdapter!!.notifyDataSetChanged()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initDataAndEvent, so the destroyed activity receives no
        // more events.
        EventBus.getDefault().unregister(this)
        if (mTestHomeAdapter != null) {
            mTestHomeAdapter!!.onDestory()
        }
    }

}
