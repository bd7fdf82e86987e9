/*
 * Drives the home screen: it wires the header buttons, search box, pull-to-refresh and a
 * RecyclerView backed by YdlHomeAdapter, passes clicks to an IHomeEvent and sends data requests to
 * the presenter. initDataAndEvent runs setup in a fixed order, since later steps use homeEvent and
 * adapter with !!. Each home response refreshes the adapter and the search text, then rebuilds two
 * TabLayouts whose listeners style the selected tab and ask homeEvent for that category's data.
 * Category replies come back through confideDataResponse and consultDataResponse and go straight
 * to the adapter. The last selected tab positions and the last consult category list are kept in
 * fields between responses.
 */
package com.obtenia.home_module.ui.fragment

import android.graphics.Typeface
import android.os.Build
import android.support.design.widget.FloatingActionButton
import android.support.design.widget.TabLayout
import android.support.v4.content.ContextCompat
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.obtenia.home_module.R
import com.obtenia.home_module.adapter.YdlHomeAdapter
import com.obtenia.home_module.constract.IHomeContract
import com.obtenia.home_module.constract.YdlHomeViewHolderConstract
import com.obtenia.home_module.event.HomeImpl
import com.obtenia.home_module.event.IHomeEvent
import com.obtenia.home_module.listener.HomeConfideRecyleSuspendListener
import com.obtenia.home_module.model.bean.HomeAskBean
import com.obtenia.home_module.model.bean.HomeConfideBean
import com.obtenia.home_module.model.bean.HomeConsultBean
import com.obtenia.home_module.model.bean.HomeHeaderBean
import com.obtenia.home_module.model.bean.HomePagerDataBean
import com.obtenia.home_module.presenter.HomePresenterImpl
import com.obtenia.home_module.ui.view.CouponDialog
import com.obtenia.home_module.utils.HomeAnimUtils
import com.welreno.common.tools.LogUtil
import com.welreno.ydlcommon.mvp.MVPFragment
import com.welreno.ydlcommon.tool.StatusBarUtils

/**
 * 首页
 */
class YdlHomeFragment : MVPFragment<IHomeContract.Presenter>(), IHomeContract.View,SwipeRefreshLayout.OnRefreshListener {

    /**
     * Created in initAdapter. Later uses go through ?. or !!, so a call made before then either
     * does nothing or throws.
     */
    private var adapter: YdlHomeAdapter?=null
    /**
     * Index of the tab added as selected when the confide tabs are rebuilt. getConfideData sets
     * it, and each home response resets it to 0.
     */
    private var confideLastSelectPosition = 0
    private var consultLastSelectPosition = 0
    /**
     * Kept so the previous listener can be removed before a new one is attached on the next home
     * response.
     */
    private var confideTabListener: TabLayout.OnTabSelectedListener? = null

    private var consultTabListener: TabLayout.OnTabSelectedListener? = null

    /**
     * Set first in initDataAndEvent. The click handlers, the scroll listener and both tab
     * listeners forward to it.
     */
    private var homeEvent: IHomeEvent? = null

    /**
     * Receives the filter rows, the adapter and the call button in setSuspendListener after it is
     * added to the list.
     */
    private var scrollListner : HomeConfideRecyleSuspendListener?=null 
    /**
     * Consult categories currently shown as tabs. Each new list is compared with it to decide
     * whether the consult tabs need rebuilding, and it is cleared when the view is destroyed.
     */
    private var consultCategoryDate: MutableList<HomeHeaderBean.ConsultCategoryDateBean>? = null
    /**
     * Text shown in the search box and passed to searchTvClick. A non-empty doctorName from the
     * header replaces it.
     */
    private var searchContent: String = "搜索话题、咨询师姓名"
    private var dialog: CouponDialog? = null

    override fun layoutResId(): Int {
        return R.layout.home_module_fragment
    }

    /**
     * homeEvent must exist before initView and initAdapter, because their listeners call it and
     * the adapter takes it with !!.
     */
    override fun initDataAndEvent() {
        homeEvent = HomeImpl(requireContext(),this)
        initView()
        initTopButtonBanner()
        initAdapter()
    }

    override fun initDataAndEventLazy() {

    }

    override fun startAnim() {
        HomeAnimUtils.startAnim(requireContext(), requireView().findViewById(R.id.rl_top), requireView().findViewById(R.id.rl_search), requireView().findViewById(R.id.home_service_call),requireView().findViewById(R.id.home_tv))
        HomeAnimUtils.startSearchShow(requireView().findViewById(R.id.ll_top_function),requireView().findViewById(R.id.view_search_input_bg),requireView().findViewById(R.id.home_tv), requireView().findViewById(R.id.iv_search_icon))

    }

    override fun endAnim() {
        HomeAnimUtils.endAnim(requireContext(), requireView().findViewById(R.id.rl_top), requireView().findViewById(R.id.rl_search), requireView().findViewById(R.id.home_tv), requireView().findViewById(R.id.home_service_call),this)
        HomeAnimUtils.startSearchHide(requireView().findViewById(R.id.ll_top_function),requireView().findViewById(R.id.view_search_input_bg),requireView().findViewById(R.id.home_tv), requireView().findViewById(R.id.iv_search_icon))

    }

    override fun getSearchContent(): String {
        return if (TextUtils.isEmpty(searchContent)) "搜索话题、咨询师姓名" else searchContent
    }

    private fun initTopButtonBanner () {
        //预约咨询
        requireView().findViewById<TextView>(R.id.tv_consult).setOnClickListener {
             homeEvent?.reservationExpertsClick()
        }

        //立即倾诉
        requireView().findViewById<TextView>(R.id.tv_confide).setOnClickListener {
            homeEvent?.nowConfideClick()
        }

        //心理课堂
        requireView().findViewById<TextView>(R.id.tv_course).setOnClickListener {
            homeEvent?.psychologyClassClick()
        }

        //心理测试
        requireView().findViewById<TextView>(R.id.tv_test).setOnClickListener {
            homeEvent?.psychologyTestClick()
        }

        //回到顶部
        requireView().findViewById<RelativeLayout>(R.id.rl_backTop).setOnClickListener {
            // Jumps to the first item without smooth scrolling.
            requireView().findViewById<RecyclerView>(R.id.home_module_fragment_recycler).scrollToPosition(0)
        }
    }


    private fun initAdapter () {
        // Asks the presenter for locally stored home data before the adapter is created. Results
        // reach the adapter through homeDataResponse, whose adapter calls are null-safe.
        presenter.localHomeData(requireContext())
        adapter = YdlHomeAdapter(requireContext(), homeEvent!!, ArrayList())
        val layoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.home_module_fragment_recycler).layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(R.id.home_module_fragment_recycler).adapter = adapter

        scrollListner = HomeConfideRecyleSuspendListener()
        requireView().findViewById<RecyclerView>(R.id.home_module_fragment_recycler).addOnScrollListener(scrollListner!!)
        // Runs after the adapter is assigned, because setSuspendListener passes adapter with !!.
        setSuspendListener()
    }

    private fun initView() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.home_swipe_refresh_layout).setOnRefreshListener(this)
        requireView().findViewById<SwipeRefreshLayout>(R.id.home_swipe_refresh_layout).setColorSchemeColors(ContextCompat.getColor(requireContext(),R.color.main_theme_blue))
        // The spinner appears between 0 and 200 pixels from the top, without scaling.
        requireView().findViewById<SwipeRefreshLayout>(R.id.home_swipe_refresh_layout).setProgressViewOffset(false,0,200)

        // The scroll listener is built by homeEvent around the top background view.
        requireView().findViewById<RecyclerView>(R.id.home_module_fragment_recycler).addOnScrollListener(homeEvent?.onPageScroll(requireView().findViewById(R.id.view_rl_top_bg)))

        //客服电话
        requireView().findViewById<ImageView>(R.id.home_service_call).setOnClickListener {
            homeEvent?.serviceCallClick()
        }

        //搜索
        requireView().findViewById<TextView>(R.id.home_tv).setOnClickListener {
            homeEvent?.searchTvClick(searchContent)
        }

        //设置发布按钮
        requireView().findViewById<FloatingActionButton>(R.id.publish_trend_btn).setOnClickListener {
            homeEvent?.publishTrendClick()
        }

        initStatus()
    }

    private fun initStatus () {
        // On KitKat and later, the top background grows by the status bar height and the title bar
        // is pushed below it. For example, a 63px status bar and a 132.0px title-bar dimension
        // give a 195px background and a 63px top margin. Older versions keep the layout sizes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            var statuHeight = StatusBarUtils.getStatusBarHeight(requireActivity())
            //设置顶部背景高度和标题栏的上边距
            val top_bg_height = resources.getDimension(R.dimen.home_title_bar_height)
            val lp = requireView().findViewById<View>(R.id.view_rl_top_bg).layoutParams as (RelativeLayout.LayoutParams)
            lp.height = (statuHeight + top_bg_height).toInt()
            requireView().findViewById<View>(R.id.view_rl_top_bg).layoutParams = lp

            val stat = requireView().findViewById<RelativeLayout>(R.id.rl_top).layoutParams as RelativeLayout.LayoutParams
            stat.topMargin = statuHeight
            requireView().findViewById<RelativeLayout>(R.id.rl_top).layoutParams = stat
        }
    }


    override fun createPresenter(): IHomeContract.Presenter {
        return HomePresenterImpl(this)
    }


    override fun onRefresh() {
        // Shows the spinner while the presenter reloads. homeDataResponse or homeDataFail turns it
        // off.
        requireView().findViewById<SwipeRefreshLayout>(R.id.home_swipe_refresh_layout).isRefreshing = true
        presenter.refreshHomeData()
    }

    /**
     * 重置
     */
    override fun resetModuleTabPosition() {
        // Returns the adapter's selected confide and consult tabs to the first category.
        adapter?.confideSelectPosition = 0
        adapter?.consultSelectPosition = 0
    }

    private fun setSuspendListener () {
        scrollListner?.setContext(requireContext())
        scrollListner?.setHomeView(this)
        scrollListner?.setConfideFilterView(requireView().findViewById(R.id.ll_layout))
        scrollListner?.setConsultFilterView(requireView().findViewById(R.id.ll_consultLayout))
        // adapter must already be set, which initAdapter ensures by calling this after creating
        // it.
        scrollListner?.setSectionAdapter(adapter!!)
        scrollListner?.setPhoneCallImageView(requireView().findViewById(R.id.home_service_call))
    }


    /**
     * 树洞区域点击切换
     */
    override fun getConfideData(type: String, selectPosition: Int) {
        // Records the chosen tab, then delegates to the presenter with the category id and
        // position.
        confideLastSelectPosition = selectPosition
        presenter.getConfideData(type, selectPosition)
    }

    /**
     * 专家区域点击切换
     * */
    override fun getConsultData(type: String, selectPosition: Int) {
        consultLastSelectPosition = selectPosition
        presenter.getConsultData(type, selectPosition)
    }

    /**
     * Home 请求返回
     *
     * @param list
     */
    override fun homeDataResponse(list: List<HomePagerDataBean>) {
        // Ends the pull-to-refresh spinner before the content is updated.
        requireView().findViewById<SwipeRefreshLayout>(R.id.home_swipe_refresh_layout).isRefreshing = false
        adapter?.updateItems(list)
        // The first item is expected to carry the header, and list[0] throws on an empty list.
        val headerBean = list[0].headerBean
        if (!TextUtils.isEmpty(headerBean?.doctorName)) {
            searchContent = headerBean?.doctorName!!
            requireView().findViewById<TextView>(R.id.home_tv).text = searchContent
        }
        // Both tab positions return to 0, so the rebuilt tabs start on the first category.
        confideLastSelectPosition = 0
        consultLastSelectPosition = 0
        for (bean in list) {
            // Only the banner item carries the category lists used to build the two tab rows. Its
            // headerBean is taken with !!, so a banner item must have a header.
            if (bean.type == YdlHomeViewHolderConstract.PAGER_BANNER_VIEW) {
                initTabLayout(bean.headerBean!!.listenCategoryDate?.toMutableList())
                initConsultTabLayout(bean.headerBean!!.consultCategoryData?.toMutableList())
            }
        }
        consultLastSelectPosition = 0
    }

    /**
     * 初始 倾诉 TabLayout
     */
    private fun initTabLayout(listenCategoryDate: MutableList<HomeHeaderBean.ListenCategoryDateBean>?) {
        // Replaced on every response, so refreshes do not stack listeners. The listener
        // holds the latest list it was given, and tab positions are looked up in that list.
        confideTabListener?.let { requireView().findViewById<TabLayout>(R.id.tab_layout).removeOnTabSelectedListener(it) }
        confideTabListener = ConfideExpertTabSelectedListener(listenCategoryDate!!, requireView().findViewById(R.id.tab_layout))
        // The listener is attached before the tabs are added. Adding the selected tab therefore
        // reaches onTabSelected, which bolds it and asks homeEvent for that category's data.
        requireView().findViewById<TabLayout>(R.id.tab_layout).addOnTabSelectedListener(confideTabListener!!)
        requireView().findViewById<TabLayout>(R.id.tab_layout).removeAllTabs()
        // The only tab added as selected is the one whose index equals confideLastSelectPosition,
        // which is 0 after a home response.
        for ((i, bean) in listenCategoryDate!!.withIndex()) {
            requireView().findViewById<TabLayout>(R.id.tab_layout).addTab(requireView().findViewById<TabLayout>(R.id.tab_layout).newTab()
                    .setText(bean.name), i == confideLastSelectPosition)
        }
        // Child 0 of the TabLayout is its tab strip, and each child of the strip is one tab view.
        // The selected tab is given the bold style here as well as in the listener.
        val slidingTabIndicator = requireView().findViewById<TabLayout>(R.id.tab_layout).getChildAt(0) as LinearLayout
        val childAt = slidingTabIndicator.getChildAt(confideLastSelectPosition) as LinearLayout
        var tv_nomarl = childAt.getChildAt(1) //获取第2个子view 因为第一个有可能是Icon 第2个才是文字
        if (tv_nomarl is TextView) {
            tv_nomarl.textSize = 17f
            tv_nomarl.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_242424))
            tv_nomarl.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        }
    }

    /**
     * 初始 专家 TabLayout
     */
    private fun initConsultTabLayout(listenCategoryDate: MutableList<HomeHeaderBean.ConsultCategoryDateBean>?) {

        // Replaced on each response, so repeated home responses never stack listeners. The
        // listener always keeps the latest list.
        consultTabListener?.let { requireView().findViewById<TabLayout>(R.id.tab_consultLayout).removeOnTabSelectedListener(it) }
        consultTabListener = ConsultExpertTabSelectedListener(listenCategoryDate!!, requireView().findViewById(R.id.tab_consultLayout))
        requireView().findViewById<TabLayout>(R.id.tab_consultLayout).addOnTabSelectedListener(consultTabListener!!)
        //判断类型是否发生变化
        if (consultCategoryDate == null) {
            consultCategoryDate = ArrayList()
        }


        // Returns early, keeping the current tabs, when the stored list has the same size and
        // retainAll removed none of its entries, meaning every stored category equals one in the
        // new list. For example, stored [A,B] with new [B,A] returns early, while stored [A,B]
        // with new [A,C] drops B, so retainAll returns true and the tabs are rebuilt. retainAll
        // edits the stored list in place, and the new listener is already attached in both cases.
        if (listenCategoryDate != null && consultCategoryDate!!.size == listenCategoryDate.size && !consultCategoryDate!!.retainAll(listenCategoryDate)) {
            return
        } else {
            // The stored list is replaced with the new categories, so the next response is
            // compared against them.
            consultCategoryDate?.clear()
            if (listenCategoryDate != null) {
                consultCategoryDate?.addAll(listenCategoryDate)
            }
        }
        // Built in the same order as the confide row, so adding the selected tab reaches the
        // consult listener's onTabSelected.
        requireView().findViewById<TabLayout>(R.id.tab_consultLayout).removeAllTabs()
        for ((i, bean) in listenCategoryDate!!.withIndex()) {
            requireView().findViewById<TabLayout>(R.id.tab_consultLayout).addTab(requireView().findViewById<TabLayout>(R.id.tab_consultLayout).newTab()
                    .setText(bean.name), i == consultLastSelectPosition)
        }

        val slidingTabIndicator = requireView().findViewById<TabLayout>(R.id.tab_consultLayout).getChildAt(0) as LinearLayout
        // consultLastSelectPosition is 0 here after a home response, so the first consult tab is
        // the one styled.
        val childAt = slidingTabIndicator.getChildAt(consultLastSelectPosition) as LinearLayout
        var tv_nomarl = childAt.getChildAt(1) //获取第2个子view 因为第一个有可能是Icon 第2个才是文字
        if (tv_nomarl is TextView) {
            tv_nomarl.textSize = 17f
            tv_nomarl.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_242424))
            tv_nomarl.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        }
    }

    /**
     * 树洞数据回调
     *
     * @param data
     * @param selectPosition
     */
    override fun confideDataResponse(data: HomeConfideBean, selectPosition: Int) {
        adapter?.updateConfideData(data, selectPosition)
    }

    /**
     * 专家数据回调
     *
     * @param data
     * @param selectPosition
     */
    override fun consultDataResponse(data: HomeConsultBean, selectPosition: Int) {
        adapter?.updateConsultData(data,selectPosition)
    }

    override fun askDataResponse(data: HomeAskBean, position: Int) {
        adapter?.updateAskData(data, position)
    }

    override fun homeDataFail(msg: String) {
        // Uses view?., so a failure reported after the view is gone does nothing.
        view?.findViewById<SwipeRefreshLayout>(R.id.home_swipe_refresh_layout)?.isRefreshing = false
    }

    override fun askZan(position: Int, index: Int, id: String) {
        presenter.askZan(position, index,id)
    }

    override fun askFocus(position: Int, id: String) {
        presenter.askFocus(position,id)
    }

    /**
     * tab 回调参数
     *
     */
    inner class ConfideExpertTabSelectedListener(private val list: MutableList<HomeHeaderBean.ListenCategoryDateBean>, private val tabLayout: TabLayout) : TabLayout.OnTabSelectedListener {

        /**
         * Styles the newly selected tab bold at 17sp, then requests data for the category at the
         * same index in the list given at construction. Tab positions must therefore match that
         * list's order.
         */
        override fun onTabSelected(tab: TabLayout.Tab?) {
            LogUtil.i(" ----- onTabSelected 222 " + tab?.position)
            var slidingTabIndicator = tabLayout.getChildAt(0) as LinearLayout
            var childAt = slidingTabIndicator.getChildAt(tab!!.position) as LinearLayout
            var tv_nomarl = childAt.getChildAt(1)
            if (tv_nomarl is TextView) {
                tv_nomarl.textSize = 17f
                tv_nomarl.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_242424))
                tv_nomarl.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            }
            homeEvent!!.getConfideData(list[tab.position].id.toString(), tab.position)
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            var slidingTabIndicator_unselected = tabLayout.getChildAt(0) as LinearLayout
            var childAt1 = slidingTabIndicator_unselected.getChildAt(tab!!.position) as LinearLayout
            var tv = childAt1.getChildAt(1)
            if (tv is TextView) {
                tv.textSize = 15f
                tv.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_333333))
                // Restores the unselected look: 15sp, a lighter colour and a typeface loaded from
                // the app's assets on every call.
                tv.typeface = Typeface.createFromAsset(requireActivity().assets, "font/appleStyle.ttf")
            }
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }
    }

    /**
     * 专家 tab 回调参数
     *
     */
    inner class ConsultExpertTabSelectedListener(private val list: MutableList<HomeHeaderBean.ConsultCategoryDateBean>, private val tabLayout: TabLayout) : TabLayout.OnTabSelectedListener {
        /**
         * Works like the confide listener but passes the consult category id and position to
         * homeEvent.getConsultData.
         */
        override fun onTabSelected(tab: TabLayout.Tab?) {
            LogUtil.i(" ----- onTabSelected 111 " + tab?.position)
            var slidingTabIndicator = tabLayout.getChildAt(0) as LinearLayout
            var childAt = slidingTabIndicator.getChildAt(tab!!.position) as LinearLayout
            var tv_nomarl = childAt.getChildAt(1) //获取第2个子view 因为第一个有可能是Icon 第2个才是文字
            if (tv_nomarl is TextView) {
                tv_nomarl.textSize = 17f
                tv_nomarl.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_242424))
                tv_nomarl.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            }
            homeEvent!!.getConsultData(list[tab.position].id.toString(), tab.position)
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            var slidingTabIndicator_unselected = tabLayout.getChildAt(0) as LinearLayout
            var childAt1 = slidingTabIndicator_unselected.getChildAt(tab!!.position) as LinearLayout
            var tv = childAt1.getChildAt(1)
            if (tv is TextView) {
                tv.textSize = 15f
                tv.setTextColor(ContextCompat.getColor(requireActivity(), R.color.color_333333))
                tv.typeface = Typeface.createFromAsset(requireActivity().assets, "font/appleStyle.ttf")
            }
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {

        }
    }

    override fun showHomeProgress() {
        showProgressDialog("")
    }

    override fun showRefreshLayout () {
        requireView().findViewById<SwipeRefreshLayout>(R.id.home_swipe_refresh_layout).isRefreshing = true
    }

    override fun dismissHomeProgress() {
        dismissProgressDialog()
    }


    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // When the fragment becomes visible after it has already resumed, onResume is run again so
        // that its visibility check can load home data.
        if (isVisibleToUser && isResumed) {
            // 可见，并且执行过onCreateView,进行懒加载
            onResume()
        }
    }

    override fun onResume() {
        super.onResume()
        // Loads only while the fragment is marked visible, so a resumed but hidden fragment
        // requests nothing.
        if (userVisibleHint) {
            // 可见，并且执行过onCreateView,进行懒加载
            presenter.loadHomeData()
        }
    }

    

    override fun onDestroyView() {
        super.onDestroyView()
        HomeAnimUtils.clear()
        // Cleared so that tabs in a recreated view are not skipped by initConsultTabLayout's
        // comparison against categories from the destroyed view.
        consultCategoryDate = null
    }
}
