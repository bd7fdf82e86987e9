/*
 * Shows a paged list of course specials with pull-to-refresh and load-more. On start it sets up
 * the toolbar and the list, then asks the presenter for local data and for page 1. The presenter
 * answers through specialListResponse, loadMoreResponse, specialListRequestFail or showError(msg).
 * The page counter is shared state: a refresh resets it to 1 and each load-more adds 1. A result
 * shorter than 10 items marks the list as having no more data.
 */
package com.welreno.course.course_special_list.activity

import android.content.Context
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.welreno.common.tools.ToastUtil
import com.welreno.course.R
import com.welreno.course.course_special_list.adapter.CourseSpecialListAdapter
import com.welreno.course.course_special_list.bean.CourseSpecialItemBean
import com.welreno.course.course_special_list.contract.ICourseSpecialListContract
import com.welreno.course.course_special_list.event.CourseSpecialListEventImpl
import com.welreno.course.course_special_list.event.ICourseSpecialListEvent
import com.welreno.course.course_special_list.presenter.CourseSpecialListPresenterImpl
import com.welreno.ydlcommon.mvp.MVPActivity
import com.welreno.ydlcommon.view.swapelayout.YDLAdapterWrapper
import com.welreno.ydlcommon.view.swapelayout.YDLSwipeToLoadHelper

class CourseSpecialListActivity : MVPActivity<ICourseSpecialListContract.Presenter>(), ICourseSpecialListContract.View, SwipeRefreshLayout.OnRefreshListener, YDLSwipeToLoadHelper.LoadMoreListener {

    /**
     * Holds the items themselves, but the RecyclerView shows mAdapterWrapper, which wraps this
     * adapter and adds the load-more behaviour.
     */
    private var mListAdapter: CourseSpecialListAdapter? = null
    private var mAdapterWrapper: YDLAdapterWrapper? = null
    private var mLoadMoreHelper: YDLSwipeToLoadHelper? = null
    private var page = 1
    private var mCourseSpecialListEvent: ICourseSpecialListEvent? = null

    override fun createPresenter(): ICourseSpecialListContract.Presenter {
        return CourseSpecialListPresenterImpl(this)
    }

    override fun getContext(): Context {
        return this
    }

    override fun layoutResId(): Int = R.layout.course_special_list_activity

    override fun initDataAndEvent() {
        initView()
        // This must run before initAdapter, which passes it to the adapter with !!, so swapping
        // the two lines would throw.
        mCourseSpecialListEvent = CourseSpecialListEventImpl(this)
        initAdapter()
        // initAdapter has already run, so any response callback from these requests finds the
        // adapter and the helper set.
        presenter.loadLocalData()
        presenter.specialListRequest(page)
    }

    private fun initView() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { this@CourseSpecialListActivity.finish() }
        findViewById<TextView>(R.id.tv_title).text = resources.getString(R.string.course_special_list_title)
        findViewById<TextView>(R.id.tv_left_menu).visibility = View.GONE
    }

    private fun initAdapter() {
        // The null checks keep an existing adapter and wrapper if this runs again, but the
        // load-more helper is always recreated.
        if (mListAdapter == null) {
            mListAdapter = CourseSpecialListAdapter(mutableListOf(), mCourseSpecialListEvent!!)
        }
        findViewById<SwipeRefreshLayout>(R.id.swipelayout).setProgressViewOffset(false, 0, 52)
        // The spinner shows at once because initDataAndEvent requests page 1 straight after this.
        findViewById<SwipeRefreshLayout>(R.id.swipelayout).isRefreshing = true
        findViewById<SwipeRefreshLayout>(R.id.swipelayout).setOnRefreshListener(this)
        findViewById<SwipeRefreshLayout>(R.id.swipelayout).setColorSchemeResources(R.color.google_green)
        findViewById<RecyclerView>(R.id.rv_list).layoutManager = LinearLayoutManager(this)
        if (mAdapterWrapper == null) {
            mAdapterWrapper = YDLAdapterWrapper(mListAdapter!!)
        }
        // The helper is built on the wrapper, so the wrapper must exist first.
        mLoadMoreHelper = YDLSwipeToLoadHelper(findViewById<RecyclerView>(R.id.rv_list), mAdapterWrapper!!)
        mLoadMoreHelper!!.setLoadMoreListener(this)
        findViewById<RecyclerView>(R.id.rv_list).adapter = mAdapterWrapper
    }

    /**
     * Replaces the items with a fresh first page and turns load-more back on after onRefresh
     * turned it off.
     */
    override fun specialListResponse(list: List<CourseSpecialItemBean>) {
        hideError()
        findViewById<SwipeRefreshLayout>(R.id.swipelayout).isRefreshing = false
        mListAdapter!!.updataItems(list)
        mLoadMoreHelper!!.setSwipeToLoadEnabled(true)
        // fewer than a full page means there is nothing more to load
        if (list.size < 10) {
            mLoadMoreHelper!!.setNoMoreData()
        }
        // The wrapper is the adapter the RecyclerView observes, so the change is signalled there.
        mAdapterWrapper!!.notifyDataSetChanged()
    }

    /**
     * Hides the list and shows the no-network view. The next successful first page reverses this
     * through hideError.
     */
    override fun specialListRequestFail() {
       showError()
    }

    /**
     * Appends the next page. With 10 items the helper is told loading finished, so onLoad can fire
     * again. With 4 items, for example, it is marked as having no more data.
     */
    override fun loadMoreResponse(list: List<CourseSpecialItemBean>) {
        mListAdapter!!.addItems(list)
        if (list.size < 10) {
            mLoadMoreHelper!!.setNoMoreData()
        } else {
            mLoadMoreHelper!!.setLoadMoreFinish()
        }
        mAdapterWrapper!!.notifyDataSetChanged()
    }

    private fun showError() {
        findViewById<SwipeRefreshLayout>(R.id.swipelayout).isRefreshing = false
        findViewById<RecyclerView>(R.id.rv_list).visibility = View.GONE
        findViewById<View>(R.id.v_no_network).visibility = View.VISIBLE
    }

    private fun hideError() {
        findViewById<SwipeRefreshLayout>(R.id.swipelayout).isRefreshing = false
        findViewById<RecyclerView>(R.id.rv_list).visibility = View.VISIBLE
        findViewById<View>(R.id.v_no_network).visibility = View.GONE
    }


    /**
     * Unlike the private showError(), this leaves the list visible and only stops the spinner and
     * shows the message as a toast.
     */
    override fun showError(msg: String?) {
        findViewById<SwipeRefreshLayout>(R.id.swipelayout).isRefreshing = false
        ToastUtil.showShortToast(this, msg)
    }

    /**
     * Load-more stays off while page 1 reloads, so onLoad does not fire during the reload.
     * specialListResponse turns it on again.
     */
    override fun onRefresh() {
        mLoadMoreHelper!!.setSwipeToLoadEnabled(false)
        page = 1
        presenter.specialListRequest(page)
    }

    /**
     * The counter is raised before the request, so the first load-more after page 1 asks for page
     * 2.
     */
    override fun onLoad() {
        page += 1
        presenter.loadMore(page)
    }
}
