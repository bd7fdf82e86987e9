/*
 * Shows a scrolling home list in an XRecyclerView and fills it through a presenter: local data is
 * requested first, a pull-to-refresh asks for the whole home feed, and load-more asks for further
 * recommend items, with the results coming back through the View callbacks. A full response is
 * reordered into cacheList and handed to ConfideHomeAdapter, while a load-more result is appended
 * to the adapter directly. allFiltersBean holds the page number, the chosen filters and the uids
 * already shown, and ConfideHomeUtils turns it into request parameters. Filter popups, the mine
 * jump and the player are handed to an IConfideHomeEvent, and scrolling sets the header bar's
 * transparency.
 */
package com.welreno.phonecall.home

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.SimpleItemAnimator
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.alibaba.android.arouter.facade.annotation.Route
import com.jcodecraeer.xrecyclerview.XRecyclerView
import com.obtenia.ydl_image.listener.YDLImageRecyclerOnScrollListener
import com.welreno.common.tools.RxImageTool
import com.welreno.common.tools.ToastUtil
import com.welreno.phonecall.R
import com.welreno.phonecall.home.adapter.ConfideHomeAdapter
import com.welreno.phonecall.home.bean.ConfideHomeAllFiltersBean
import com.welreno.phonecall.home.bean.ConfideHomeBodyBean
import com.welreno.phonecall.home.bean.ConfideHomeDataBean
import com.welreno.phonecall.home.bean.ConfideHomeFiterItemBean
import com.welreno.phonecall.home.config.IConfideHomeConfig
import com.welreno.phonecall.home.contract.IConfideHomeContract
import com.welreno.phonecall.home.event.ConfideHomeEventImpl
import com.welreno.phonecall.home.event.IConfideHomeEvent
import com.welreno.phonecall.home.listener.ConfideHomeRecycleViewListener
import com.welreno.phonecall.home.listener.ConfideHomeRecyleSuspendListener
import com.welreno.phonecall.home.presenter.ConfideHomePresenterImpl
import com.welreno.phonecall.home.util.ConfideHomeUtils
import com.welreno.phonecall.home.widget.ConfideHomeFilterView
import com.welreno.router.RouterManager
import com.welreno.ydlcommon.mvp.MVPActivity
import com.welreno.ydlcommon.utils.UMEventUtils
import com.welreno.ydlcommon.view.DrawableRightTextView
import com.welreno.ydlcommon.view.WrapContentLinearLayoutManager

/**
 *
 *Module desc: 首页
 *
 */

@Route(path = "/confide/home")
class ConfideHomeActivity : MVPActivity<IConfideHomeContract.Presenter>(), IConfideHomeContract.View, XRecyclerView.LoadingListener {
    //是否从闪屏启动的
    var isSplash = false
    /**
     * Next page that load-more will request. Page 1 is the filtered first page, so paging starts
     * at 2, and refresh and a new recommend result both reset it to 2.
     */
    private var page: Int = 2
    private var hasMore = true//是否有更多推荐
    private var mConfideAdapter: ConfideHomeAdapter? = null
    /**
     * Ordered items given to the adapter on a full update. Recommend items are kept under their
     * page and a sound item is moved to the end.
     */
    private var cacheList: MutableList<ConfideHomeDataBean>? = null
    private var listScrollListener: ConfideHomeRecycleViewListener? = null
    private var listSuspendListener: ConfideHomeRecyleSuspendListener? = null
    /**
     * Request state shared with the filter popups: page, two filter items, and the uid list sent
     * as notInUid.
     */
    private var allFiltersBean: ConfideHomeAllFiltersBean? = null
    private var dp100 = 0
    private var dp48 = RxImageTool.dip2px(48f)
    private var mConfideEvent: IConfideHomeEvent? = null

    /**
     * This block must stay below the field declarations. Initializers run top to bottom, so the
     * `allFiltersBean = null` initializer would otherwise wipe the bean built here, and page would
     * still be 0.
     */
    init {
        initParam()
    }

    /**
     * Builds a fresh filter state from the current page with both filter items at their starting
     * values and empty lists. Each home response calls it again, which drops any filters picked
     * earlier.
     */
    private fun initParam() {
        allFiltersBean = ConfideHomeAllFiltersBean(
                page,
                ConfideHomeFiterItemBean("1", ""),
                ConfideHomeFiterItemBean("-1", ""),
                arrayListOf(),
                arrayListOf())
    }

    override val context: Context get() {
        return this
    }

    override fun createPresenter(): IConfideHomeContract.Presenter {
        return ConfideHomePresenterImpl(this)
    }

    override fun layoutResId(): Int {
        return R.layout.confidehome_home_activity
    }

    /**
     * Pull-to-refresh reloads the whole feed rather than only the recommend list. The reply goes
     * to confideHomeResponse or confideHomeRequestFail.
     */
    override fun onRefresh() {
        page = 2
        allFiltersBean!!.page = page
        presenter.confideHomeRequest()
    }

    /**
     * Requests the current page and then moves the counter on. The first load-more after a refresh
     * asks for page 2 and leaves page at 3.
     */
    override fun onLoadMore() {
        recommendList(page)
        page++
    }

    /**
     * Page 1 starts a filtered list from scratch with an empty exclusion list. Any higher page
     * excludes the uids already shown. A page of 0 or less only stores the number and sends
     * nothing.
     */
    override fun recommendList(page: Int) {
        this.page = page
        allFiltersBean!!.page = page
        if (1 == page) {
            showProgressDialog()
            allFiltersBean!!.notInUid = arrayListOf()
            presenter.recommendList(ConfideHomeUtils.createParam(allFiltersBean!!))
        } else if (page > 1) {
            // Gathers every uid in the adapter's recommend sections so the server can skip them. A
            // missing uid is sent as 0, so several null uids become duplicate zeros in the list.
            val list: List<ConfideHomeDataBean>? = mConfideAdapter?.list
            val inUidList = arrayListOf<Int>()
            list?.forEach {
                if (it.type != null && it.type == IConfideHomeConfig.TYPE_RECOMMEND && it.body != null) {
                    it.body!!.forEach {
                        inUidList.add(it.uid ?: 0)
                    }
                }
            }
            allFiltersBean!!.notInUid = inUidList
            presenter.recommendListMore(ConfideHomeUtils.createParam(allFiltersBean!!))
        }
    }

    /**
     * The order matters. mConfideEvent must exist before initAdapter, which passes it with !!, and
     * loadLocalData runs last so its answer finds the adapter already attached.
     */
    override fun initDataAndEvent() {
        isSplash = intent.getBooleanExtra("isSplash", false)
        UMEventUtils.listen_list(this)
        initView()
        mConfideEvent = ConfideHomeEventImpl(this,this)
        initAdapter()
        presenter.loadLocalData()
    }

    /**
     * 初始化View
     */
    private fun initView() {
        // dp100 is the scroll distance returned by setLimitHeight for the alpha change, and
        // setAlpha(0) starts the header background fully transparent.
        dp100 = RxImageTool.dp2px(100f)
        setAlpha(0)
        findViewById<ImageView>(R.id.img_back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }
        })
        findViewById<ImageView>(R.id.img_mine).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // mConfideEvent is assigned in initDataAndEvent right after initView returns.
                mConfideEvent!!.jumpMine()
            }
        })
        findViewById<LinearLayout>(R.id.ll_bar_root).setOnClickListener {
        }
        // As the list scrolls over the limit height, XRecyclerView reports an alpha that is
        // applied to the header background.
        findViewById<XRecyclerView>(R.id.rv_list).setScrollAlphaChangeListener(object : XRecyclerView.ScrollAlphaChangeListener {
            override fun onAlphaChange(alpha: Int) {
                setAlpha(alpha)
            }

            override fun setLimitHeight(): Int {
                return dp100
            }
        })
        // Each listener is created only once and kept in a field, so later code can call
        // moveToPosition on the same listener that watches the list.
        if (listScrollListener == null) {
            listScrollListener = ConfideHomeRecycleViewListener()
        }
        findViewById<XRecyclerView>(R.id.rv_list).addOnScrollListener(listScrollListener!!)
        if (listSuspendListener == null) {
            listSuspendListener = ConfideHomeRecyleSuspendListener()
        }
        findViewById<XRecyclerView>(R.id.rv_list).addOnScrollListener(listSuspendListener!!)
        findViewById<XRecyclerView>(R.id.rv_list).addOnScrollListener(YDLImageRecyclerOnScrollListener(this))
        val rv_list = findViewById<XRecyclerView>(R.id.rv_list)
        // Turning off change animations stops items from cross-fading when notifyDataSetChanged
        // runs, for example on each play-state update.
        if (rv_list.itemAnimator is SimpleItemAnimator) {
            (findViewById<XRecyclerView>(R.id.rv_list).itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
    }

    /**
     * 设置头部bar透明度
     */
    private fun setAlpha(y: Int) {
        // mutate() gives this view its own copy of the drawable state, so changing alpha (0 to
        // 255) does not change other views that share the same background resource.
        val mDrawable1 = findViewById<View>(R.id.v_bg).background.mutate()
        mDrawable1.alpha = y
    }

    /**
     * 初始化adapter
     */
    private fun initAdapter() {
        // The adapter is kept across calls. Only the layout manager, loading listener and adapter
        // are attached to the list again.
        if (mConfideAdapter == null) {
            mConfideAdapter = ConfideHomeAdapter(this,mConfideEvent!!, this)
        }
        val layoutManager = WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        findViewById<XRecyclerView>(R.id.rv_list).layoutManager = layoutManager
        findViewById<XRecyclerView>(R.id.rv_list).setRefreshProgressStyle(22)
        findViewById<XRecyclerView>(R.id.rv_list).setRefreshProgressStyle(22)
        findViewById<XRecyclerView>(R.id.rv_list).setArrowImageView(R.drawable.confidehome_downgrey)
        findViewById<XRecyclerView>(R.id.rv_list).setLoadingListener(this)
        findViewById<XRecyclerView>(R.id.rv_list).adapter = mConfideAdapter
    }

    /**
     * 首页返回数据
     */
    override fun confideHomeResponse(list: List<ConfideHomeDataBean>) {
        // Resets the filters, shows the list again in place of the no-network view, then rebuilds
        // cacheList before updateAdapter reads it with !!.
        initParam()
        hideError()
        dismissProgressDialog()
        updateCacheData(list)
        updateAdapter()
        setSuspendListener()
        findViewById<ConfideHomeFilterView>(R.id.v_filterView).refreshView()//刷新筛选
    }

    /**
     * 设置悬浮监听
     */
    private fun setSuspendListener() {
        // Hands the filter view and the adapter to the suspend scroll listener, which runs after
        // the adapter has its new items.
        listSuspendListener?.setFilterView(findViewById<ConfideHomeFilterView>(R.id.v_filterView))
        listSuspendListener?.setSectionAdapter(mConfideAdapter!!)
    }

    /**
     * 不显示筛选条件
     */
    private fun setHideFilterView() {
        // INVISIBLE keeps the filter bar's space in the layout, unlike the GONE used when the
        // recommend list is too short.
        findViewById<ConfideHomeFilterView>(R.id.v_filterView).visibility = View.INVISIBLE
        findViewById<ConfideHomeFilterView>(R.id.v_filterView).setHomeView(this)
    }

    /**
     * 更新adapter
     */
    private fun updateAdapter() {
        // ConfideHomeUtils.resetData works on the rebuilt cacheList, the filter view and the
        // scroll listener before the adapter gets the list, and refreshComplete ends the
        // pull-to-refresh indicator.
        findViewById<XRecyclerView>(R.id.rv_list).removeAllViews()
        ConfideHomeUtils.resetData(cacheList!!, findViewById<ConfideHomeFilterView>(R.id.v_filterView), listScrollListener!!)
        setHideFilterView()
        mConfideAdapter?.updataItems(cacheList!!)
        mConfideAdapter?.notifyDataSetChanged()
        findViewById<XRecyclerView>(R.id.rv_list).refreshComplete()
    }

    /**
     * 更新adapter播放状态
     */
    private fun updateAdapterForPlayStatus() {
        // Pushes the whole cacheList again after one entry's play flag has changed.
        mConfideAdapter!!.updataItems(cacheList!!)
        mConfideAdapter!!.notifyDataSetChanged()
    }

    /**
     * 清空缓存数据
     */
    private fun clearCacheData() {
        if (cacheList == null) {
            cacheList = mutableListOf<ConfideHomeDataBean>()
        } else {
            cacheList!!.clear()
        }
    }

    /**
     * 更新缓存数据
     */
    private fun updateCacheData(dataList: List<ConfideHomeDataBean>) {
        // Sorts one home response into cacheList. Sound items are held back and appended last, and
        // only the last sound item survives. Other items keep their order. Example: [A(no type),
        // S(sound), R(recommend, 12 body entries)] gives [A, R, S] with hasMore true.
        clearCacheData()
        var sound: ConfideHomeDataBean? = null
        for (i in dataList.indices) {
            if (dataList[i].type != null && dataList[i].type == IConfideHomeConfig.TYPE_SOUND) {
                sound = dataList[i]
            } else if (dataList[i].type == null || dataList[i].type != IConfideHomeConfig.TYPE_RECOMMEND) {
                cacheList!!.add(dataList[i])
            } else {
                // A page of fewer than 10 entries, or a null body, marks that no further recommend
                // pages are expected.
                hasMore = dataList[i].body != null && dataList[i].body!!.size >= 10
                dataList[i].recommendId = page
                cacheList!!.add(dataList[i])
            }
        }
        if (sound != null) {
            cacheList!!.add(sound)
        }

    }

    /**
     * 更新缓存数据
     */
    private fun updateCacheDataByRecommend(bean: ConfideHomeDataBean?) {
        // Replaces the recommend section with a newly filtered result and resets paging to 2. The
        // filter bar is hidden when the result has fewer than 2 entries.
        page = 2
        if (cacheList == null) {
            cacheList = mutableListOf<ConfideHomeDataBean>()
        }
        if (bean?.body == null) {
            findViewById<ConfideHomeFilterView>(R.id.v_filterView).visibility = View.GONE
        } else if (bean?.body != null && bean?.body!!.size < 2) {
            findViewById<ConfideHomeFilterView>(R.id.v_filterView).visibility = View.GONE
        } else {
            findViewById<ConfideHomeFilterView>(R.id.v_filterView).visibility = View.VISIBLE
        }
        var soundBean: ConfideHomeDataBean? = null
        // Walks backwards so removeAt never shifts an index not yet visited. It drops every
        // recommend item and lifts out sound items. With several sound items, the first one in
        // list order is the one kept.
        for (i in cacheList!!.size - 1 downTo 0) {
            if (cacheList!![i].type == null ||( cacheList!![i].type != null &&  cacheList!![i].type != IConfideHomeConfig.TYPE_RECOMMEND)) {
                if (cacheList!![i].type != null && cacheList!![i].type == IConfideHomeConfig.TYPE_SOUND) {//暂存语音数据，最后放到末尾
                    soundBean = cacheList!![i]
                    cacheList!!.removeAt(i)
                }
            } else {
                cacheList!!.removeAt(i)//移除旧的type5数据
            }
        }
        // A null body adds no recommend rows, but the sound item still goes back to the end and
        // the list still scrolls to the filter position.
        if ((bean?.body?: null) != null) {
            bean!!.recommendId = page
            cacheList!!.addAll(ConfideHomeUtils.getRecommendList(bean))
        }
        if (soundBean != null) {
            cacheList!!.add(soundBean)
        }
        listScrollListener?.moveToPosition(findViewById<XRecyclerView>(R.id.rv_list))
    }

    /**
     * 加载更多推荐
     */
    override fun recommendListMoreResponse(bean: ConfideHomeDataBean) {
        dismissProgressDialog()
        bean.recommendId = page
        // An empty page only ends the loading footer. It does not call setNoMore, so the user can
        // pull for more again.
        if ((bean.body?.size ?: 0) == 0) {
            findViewById<XRecyclerView>(R.id.rv_list).loadMoreComplete()
            mConfideAdapter!!.notifyDataSetChanged()
        } else {
            // The raw bean goes into cacheList while the rows expanded from it go to the adapter.
            // Example: with itemCount 8 and 10 new rows, the insert is reported from position 9
            // with count 10. With an empty adapter it is reported from 0.
            cacheList!!.add(bean)
            val startInsertInt = mConfideAdapter!!.itemCount
            val newItems = ConfideHomeUtils.getRecommendList(bean).toMutableList()
            mConfideAdapter!!.addItems(newItems)
            findViewById<XRecyclerView>(R.id.rv_list).loadMoreComplete()
            mConfideAdapter!!.notifyItemRangeInserted(if (startInsertInt > 0) startInsertInt + 1 else 0, newItems.size)
        }
    }

    /**
     * 推荐列表刷新
     */
    override fun recommendListResponse(bean: ConfideHomeDataBean) {
        dismissProgressDialog()
        // The footer stays open only when the result has at least 10 entries. Otherwise
        // setNoMore(true) stops further load-more calls.
        updateCacheDataByRecommend(bean)
        mConfideAdapter!!.updataItems(cacheList!!)
        if (bean.body != null && bean.body!!.size >= 10) {
            findViewById<XRecyclerView>(R.id.rv_list).loadMoreComplete()
        } else {
            findViewById<XRecyclerView>(R.id.rv_list).setNoMore(true)
        }
        mConfideAdapter!!.notifyDataSetChanged()
    }

    override fun confideHomeRequestFail() {
        dismissProgressDialog()
        showError()
    }

    override fun showProgress() {
        showProgressDialog()
    }

    /**
     * 刷新播放状态
     */
    override fun updataPlayStatu(type: Int?, index: Int, recommendId: Int, isPlaying: Boolean) {
        // Marks the entry found by type, index and recommendId inside cacheList, then redraws the
        // whole list from it.
        ConfideHomeUtils.changeCacheDataPlay(cacheList, type, index, recommendId)
        updateAdapterForPlayStatus()
    }



    override fun moveToFilter() {
        findViewById<XRecyclerView>(R.id.rv_list).scrollBy(0, 400)//滑动到筛选位置
        // After the fixed scroll, the scroll listener places the list at the filter section.
        listScrollListener?.moveToPosition(findViewById<XRecyclerView>(R.id.rv_list))
    }

    /**
     * 显示排序筛选
     */
    override fun showSortPopupWindow(v_line_top: View, tvSort: DrawableRightTextView, bodyBean: ConfideHomeBodyBean?) {
        // When the filter bar is not on screen, the list is first moved to the filter section. The
        // popup then edits the shared allFiltersBean and works with the adapter.
        if (allFiltersBean == null) return
        if (findViewById<ConfideHomeFilterView>(R.id.v_filterView).visibility == View.GONE || findViewById<View>(R.id.v_filterView).visibility == View.INVISIBLE) {
            listScrollListener?.moveToPosition(findViewById<XRecyclerView>(R.id.rv_list))
        }
        mConfideEvent?.showSortPopupWindow(v_line_top,findViewById<ConfideHomeFilterView>(R.id.v_filterView),bodyBean,allFiltersBean!!,mConfideAdapter!!)
    }

    /**
     * 显示性别年龄筛选
     */
    override fun showSexAgePopupWindow(v_line_top: View, tvSexAge: DrawableRightTextView, bodyBean: ConfideHomeBodyBean?) {
        if (allFiltersBean == null) return
        if (findViewById<ConfideHomeFilterView>(R.id.v_filterView).visibility == View.GONE || findViewById<View>(R.id.v_filterView).visibility == View.INVISIBLE) {
            listScrollListener?.moveToPosition(findViewById<XRecyclerView>(R.id.rv_list))
        }
        mConfideEvent?.showSexAgePopupWindow(v_line_top,findViewById<ConfideHomeFilterView>(R.id.v_filterView),bodyBean,allFiltersBean!!,mConfideAdapter!!)
    }

    /**
     * 显示Good筛选
     */
    override fun showGoodPopupWindow(v_line_top: View, tvGood: DrawableRightTextView, bodyBean: ConfideHomeBodyBean?) {
        if (allFiltersBean == null) return
        if (findViewById<ConfideHomeFilterView>(R.id.v_filterView).visibility == View.GONE || findViewById<View>(R.id.v_filterView).visibility == View.INVISIBLE) {
            listScrollListener?.moveToPosition(findViewById<XRecyclerView>(R.id.rv_list))
        }
        mConfideEvent?.showGoodPopupWindow(v_line_top,findViewById<ConfideHomeFilterView>(R.id.v_filterView),bodyBean,allFiltersBean!!,mConfideAdapter!!)
    }

    /**
     * 显示无网络
     */
    private fun showError() {
        // Swaps the list for the no-network view and stops the refresh indicator so the pull
        // gesture does not stay open.
        findViewById<XRecyclerView>(R.id.rv_list).refreshComplete()
        findViewById<XRecyclerView>(R.id.rv_list).visibility = View.GONE
        findViewById<View>(R.id.v_no_network).visibility = View.VISIBLE
    }

    /**
     * 隐藏无网络
     */
    private fun hideError() {
        findViewById<XRecyclerView>(R.id.rv_list).refreshComplete()
        findViewById<XRecyclerView>(R.id.rv_list).visibility = View.VISIBLE
        findViewById<View>(R.id.v_no_network).visibility = View.GONE
    }

    /**
     * 显示错误提示
     */
    override fun showError(msg: String?) {
        // Used for request errors. It ends the load-more footer and shows the message as a short
        // toast without hiding the list.
        dismissProgressDialog()
        findViewById<XRecyclerView>(R.id.rv_list).loadMoreComplete()
        ToastUtil.showShortToast(this, msg)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the player held by the event object after the activity is torn down.
        mConfideEvent!!.destoryPlayer()//释放播放器
    }

    override fun onBackPressed() {
        //从闪屏进首页，然后点返回键返回到主界面
        if (isSplash) {
            // A launch from the splash screen has nothing behind it, so the main screen is started
            // before the default back handling finishes this activity.
            startActivity(RouterManager.getAppRouter()?.mainIntent(this))
        }
        super.onBackPressed()
    }
}
