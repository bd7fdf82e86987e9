/*
 * Drives a searchable, filterable list of experts. The activity reads launch extras or a JSON
 * router parameter, asks the presenter for header filter data, banners and the first page, and
 * shows results through one adapter backed by doctorList. Every new query goes through refresh(),
 * which copies the search box text into allFilter, restarts at page 1 and calls fetchListData;
 * later pages come from the endless scroll listener using the same allFilter. Four dropdown labels
 * (subject, area, sort, filter) and a row of quick tags in lin_filter2 both edit the shared
 * allFilter, and each path also updates the other's selection so they stay in step. The filter and
 * subject popups edit a copy, tempFilter, and only the confirm callbacks write back into
 * allFilter. Header data must arrive in onHeadFetched before the popups and tags can work; until
 * then opening a popup shows a toast and requests the header again.
 */
package com.welreno.consultant

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.support.design.widget.CollapsingToolbarLayout
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.obtenia.ydl_image.config.SimpleImageOpConfiger
import com.obtenia.ydl_image.listener.YDLImageRecyclerOnScrollListener
import com.obtenia.ydl_image.manager.YDLImageCacheManager
import com.welreno.common.tools.LogUtil
import com.welreno.common.tools.RxDeviceTool
import com.welreno.common.tools.RxImageTool
import com.welreno.common.tools.ToastUtil
import com.welreno.consultant.adapter.ExpertSearchAdapter
import com.welreno.consultant.common.base.BaseMvpActivity
import com.welreno.consultant.listener.OnCategoriesSelectedListener
import com.welreno.consultant.listener.OnFilterConfirmListener
import com.welreno.consultant.listener.OnSortItemSelectedListener
import com.welreno.consultant.model.bean.AllFilter
import com.welreno.consultant.model.bean.CateItem
import com.welreno.consultant.model.bean.DoctorServiceItem
import com.welreno.consultant.model.bean.ExpertBannerBean
import com.welreno.consultant.model.bean.HeadData
import com.welreno.consultant.model.bean.HighlighterItem
import com.welreno.consultant.model.bean.OtherItem
import com.welreno.consultant.model.bean.RegionItem
import com.welreno.consultant.model.bean.ReorderItem
import com.welreno.consultant.model.bean.ShowTypeItem
import com.welreno.consultant.model.bean.SubItem
import com.welreno.consultant.router.ConsultantIn
import com.welreno.consultant.ui.view.AreaPopupWindow
import com.welreno.consultant.ui.view.CategoryPopupWindow
import com.welreno.consultant.ui.view.FilterPopupWindow
import com.welreno.consultant.ui.view.SortPopupWindow
import com.welreno.ydlcommon.h5.H5Params
import com.welreno.ydlcommon.h5.NewH5Activity
import com.welreno.ydlcommon.http.YdlRetrofitUtils
import com.welreno.ydlcommon.listener.EndlessRecyclerViewScrollListener
import com.welreno.ydlcommon.tool.BuryPointUtils
import com.welreno.ydlcommon.tool.StatusBarUtils
import com.welreno.ydlcommon.utils.UMEventUtils
import com.welreno.ydlcommon.view.banner.GlideImageLoader
import com.welreno.ydlcommon.view.banner.listener.OnBannerListener

import java.util.concurrent.Executors

import kotlinx.android.synthetic.main.activity_expert_search_list.*

import org.json.JSONObject

/**
 * 找专家 搜索列表
 */
@Route(path = "/consult/list")
class ExpertSearchActivity : BaseMvpActivity<IExpertSearchView, ExpertSearchPresenter>(),
        View.OnClickListener, IExpertSearchView, OnCategoriesSelectedListener,
        OnSortItemSelectedListener, OnFilterConfirmListener {
    /**
     * Image loading for the view layer is handed to YDLImageCacheManager with this activity as the
     * context; the three overloads differ only in whether options and an explicit target size are
     * passed along.
     */
    override fun showImage(url: String?, imgView: ImageView) {
        YDLImageCacheManager.showImage(this,url,imgView)
    }

    override fun showImage(url: String?, imgView: ImageView, ops: SimpleImageOpConfiger) {
        YDLImageCacheManager.showImage(this,url,imgView, ops)
    }

    override fun showImage(url: String?, imgView: ImageView, width: Int, heigh: Int, ops: SimpleImageOpConfiger) {
        YDLImageCacheManager.showImage(this,url,imgView, width, heigh, ops)
    }

    /**
     * The synthetic view properties used throughout (srlContainer, rvExperts, etSearch,
     * lin_filter2 and the rest) come from this layout.
     */
    override fun layoutResId(): Int = R.layout.activity_expert_search_list
    companion object {
        /**
         * Index into fromPages. initData reads it with a default of -1, which means no entrance
         * was given; analytics then use the home-category location label and the adapter gets no
         * entrance.
         */
        const val EXTRA_FROM_PAGE = "fromPage"
        private const val EXTRA_IS_SHOW_HOT = "isInitShowHot"
        const val EXTRA_CATEGORY = "category"
        private const val EXTRA_IS_FROM_SPLASH = "isFromSplash"
        const val EXTRA_CATEGORY_NAME = "category_name"
        private const val EXTRA_SEARCH_WORD = "searchWord"
        const val EXTRA_SHOW_TYPE = "showType"
        /**
         * Three visual states applied by updateFilterTextViewStatus: normal is plain text with a
         * grey arrow, filtered is bold green text with a grey arrow, and open is bold
         * default-coloured text with a green arrow while a popup is showing.
         */
        private const val FILTER_STATUS_NORMAL = 0
        private const val FILTER_STATUS_FILTERED = 1
        private const val FILTER_STATUS_OPEN = 2
        const val PAGE_SIZE = 20
        /**
         * These values double as indexes into fromPages, so 0, 1 and 2 must stay aligned with that
         * array's order.
         */
        const val FROM_HOME_SREARCH = 0 //找专家首页搜索
        const val FROM_FIND_EXPERT = 1 //找专家模块列表页
        const val FROM_ONLINE_EXPERT = 2 //找专家首页在线专家入口


        /**
         * Builds the intent without starting it, so the caller decides how to launch it; only
         * category, show type and the hot flag are set.
         */
        fun newIntent(activity: Activity, category: Int, showType: Int, isInitShowHot: Boolean): Intent {
            val intent = Intent(activity, ExpertSearchActivity::class.java)
            intent.putExtra(EXTRA_CATEGORY, category)
            intent.putExtra(EXTRA_SHOW_TYPE, showType)
            intent.putExtra(EXTRA_IS_SHOW_HOT, isInitShowHot)

            return intent
        }

        /**
         * Each start overload sets only the extras it receives; initData falls back to 0 for
         * category and show type, false for the splash flag, -1 for the entrance and null for the
         * search word when an extra is absent.
         */
        fun start(context: Context, category: Int) {
            val intent = Intent(context, ExpertSearchActivity::class.java)
            intent.putExtra(EXTRA_CATEGORY, category)
            context.startActivity(intent)
        }

        fun start(context: Context, category: Int, categoryName: String, showType: Int) {
            val intent = Intent(context, ExpertSearchActivity::class.java)
            intent.putExtra(EXTRA_CATEGORY, category)
            intent.putExtra(EXTRA_CATEGORY_NAME, categoryName)
            intent.putExtra(EXTRA_SHOW_TYPE, showType)
            context.startActivity(intent)
        }

        /**
         * The word only prefills the search box in initData; the first request still sends it
         * because refresh reads the text from etSearch.
         */
        fun start(context: Context, searchWord: String?) {
            val intent = Intent(context, ExpertSearchActivity::class.java)
            intent.putExtra(EXTRA_SEARCH_WORD, searchWord)
            context.startActivity(intent)
        }

        fun start(context: Context, category: Int, showType: Int, isFromSplash: Boolean) {
            val intent = Intent(context, ExpertSearchActivity::class.java)
            intent.putExtra(EXTRA_CATEGORY, category)
            intent.putExtra(EXTRA_SHOW_TYPE, showType)
            intent.putExtra(EXTRA_IS_FROM_SPLASH, isFromSplash)
            context.startActivity(intent)
        }

        /**
         * Entrance-based launch: fromPageType chooses the fromPages label passed to the adapter
         * and reported as the location of each search event.
         */
        fun start(context: Context, isShowHot: Boolean ,fromPageType: Int) {
            val intent = Intent(context, ExpertSearchActivity::class.java)
            intent.putExtra(EXTRA_IS_SHOW_HOT, isShowHot)
            intent.putExtra(EXTRA_FROM_PAGE, fromPageType)
            context.startActivity(intent)
        }

        fun start(context: Context) {
            val intent = Intent(context, ExpertSearchActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Popups are kept as fields so a selection callback can dismiss them; sortPopup is dismissed
     * from onSortItemSelected.
     */
    private var categoryPopup: CategoryPopupWindow? = null
    private var sortPopup: SortPopupWindow? = null
    private lateinit var onScrollListener: EndlessRecyclerViewScrollListener
    /**
     * Server header config with categories, regions, sort orders, filter groups and quick tags. It
     * is null until onHeadFetched, and most filter paths dereference it with !!, so they require
     * it to have arrived.
     */
    private var headData: HeadData? = null
    /**
     * The applied filter that every list request sends. It is mutated in place by the quick tags,
     * popups and resetFilter rather than replaced, so each path sees the others' changes.
     */
    private val allFilter: AllFilter = AllFilter()
    /**
     * Scratch copy refilled from allFilter each time the subject or filter popup opens, so closing
     * a popup without confirming leaves allFilter untouched; onFilterConfirmed copies the
     * filter-panel parts back.
     */
    private val tempFilter: AllFilter = AllFilter()// 筛选弹出框中的所有的筛选项
    /************* pagination params *************/
    /** 当前数据页码 */
    internal var curPage = 1
    /** 是否有更多数据 */
    private var hasMore = true
    /**
     * The adapter's backing list, shared by reference with ExpertSearchAdapter, so it is cleared
     * and refilled in place and followed by notifyDataSetChanged instead of being reassigned.
     */
    private val doctorList: ArrayList<DoctorServiceItem> = ArrayList()
    /**
     * Accumulates pages delivered to onServiceListFetched; after each page the whole list is
     * copied into doctorList for display.
     */
    private val serviceList: ArrayList<DoctorServiceItem> = ArrayList()
    /**
     * Also used as an index into headData.filters.showType in onHeadFetched, with a default
     * ShowTypeItem when the index is outside that list.
     */
    private var initShowType: Int = 1  //初始进来查询时，设置的showType变量
    /**
     * Set by doSearch and cleared by every list callback, success, empty or failure, so only the
     * first response after an explicit search logs the search details.
     */
    private var isDoSearch = false
    private var isFromSplash = false// 是否闪屏进入
    /**
     * Category to preselect once header data arrives; onHeadFetched consumes it and then sets it
     * back to 0.
     */
    private var initCategory: Int = 0
    private var keyWord: String? = null
    /**
     * Analytics payload reused across taps: onClick stores which dropdown was opened as
     * filtrate_first, and the sort and filter confirm callbacks add filtrate_second before sending
     * it.
     */
    private val props1 = JSONObject()
    /**
     * True while a region or sub-region quick tag is selected. When true, selecting another tag of
     * that group first clears every region and sub-region tag, so at most one stays highlighted;
     * hasSelectedSort does the same for sort tags.
     */
    private var hasSelectedArea = false
    private var hasSelectedSort = false

    /**
     * Reported as isRecommend in the search analytics event and reset to false after every list
     * callback.
     */
    private var isRecommend: Boolean = false
    private var fromPageType: Int = 0
    /**
     * Entrance labels indexed by fromPageType, used for the adapter entrance and for the location
     * field of the search event.
     */
    private val fromPages = arrayOf("首页搜索", "找专家", "在线专家")
    private lateinit var doctorAdapter: ExpertSearchAdapter

    override fun initDataAndEvent() {
        // The window resizes for the keyboard and keeps it hidden on entry. Views are set up
        // before initData because initData reaches doctorAdapter and onScrollListener through
        // refresh.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)

        initViews()
        initData()
    }

    override fun createPresenter() = ExpertSearchPresenter()

    private fun initViews() {
        // The pull gesture is disabled; the spinner is only switched on and off by refresh,
        // showRefreshLayout and the list callbacks.
        srlContainer.isEnabled = false

        tvSubject.setOnClickListener(this)
        tvArea.setOnClickListener(this)
        tvSort.setOnClickListener(this)
        tvFilter.setOnClickListener(this)

        ll_guide.setOnClickListener(this)
        ll_free.setOnClickListener(this)
        btn_call.setOnClickListener(this)
        tv_reload.setOnClickListener(this)

        // Only the keyboard search action runs doSearch, but the listener returns true for every
        // action, so other editor actions are consumed and do nothing.
        etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                doSearch()
            }
            true
        }
        // Collapsing the app bar on tap and on focus gives the search box and results more room
        // while typing.
        etSearch.setOnClickListener {
            appbar_layout.setExpanded(false)
        }
        etSearch.onFocusChangeListener = object : View.OnFocusChangeListener{
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if(hasFocus){
                    // 收起AppBarLayout
                    appbar_layout.setExpanded(false)
                }
            }
        }

        btn_back.setOnClickListener {
            onBackPressed()
        }

        // The adapter receives doctorList itself, so whatever is in that list is what the
        // RecyclerView shows.
        doctorAdapter = ExpertSearchAdapter(this, this, doctorList)
        rvExperts.adapter = doctorAdapter
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rvExperts.layoutManager = layoutManager
        // The endless listener supplies the page number to load. A request is sent only while
        // hasMore is true, and refresh calls resetState so the listener's page count starts over
        // after each new query.
        onScrollListener = object : EndlessRecyclerViewScrollListener(layoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, recyclerView: RecyclerView?) {
                LogUtil.d("onLoadMore")
                if (hasMore) {
                    curPage = page
                    getPresenter().fetchListData(allFilter, curPage)
                }
            }
        }
        rvExperts.addOnScrollListener(onScrollListener)
        // Added beside the paging listener so the image library can also react to list scrolling.
        rvExperts.addOnScrollListener(YDLImageRecyclerOnScrollListener(this))

        etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        image_scroll_top.setOnClickListener(this)
        // Runs last, once the toolbar views exist, to size them around the status bar.
        initStatus()
    }

    /**
     * Router launches carry a JSON string under routerParam whose cateId, cateTitle and showType
     * override the plain extras, because initData calls this after reading them. Each value is
     * read with getString and converted with toInt, so all three keys must be present and the two
     * ids numeric, otherwise JSONObject or toInt throws. Example: cateId "3", cateTitle "x",
     * showType "1" give initCategory 3, keyWord x and initShowType 1.
     */
    private fun getRouterParam() {
        if (intent != null) {
            if (intent.hasExtra("routerParam")) {
                val params = intent.getStringExtra("routerParam")
                val paramsJson = JSONObject(params)
                val cateId = paramsJson.getString("cateId")
                initCategory = cateId.toInt()
                val cateTitle = paramsJson.getString("cateTitle")
                keyWord = cateTitle
                val showType = paramsJson.getString("showType")
                initShowType = showType.toInt()
            }
        }
    }

    /**
     * Reads the launch parameters, seeds allFilter with the requested show type and a placeholder
     * category, then fires the header, local, banner and first-page requests together. The first
     * page therefore uses this provisional filter, before onHeadFetched swaps in the real header
     * items.
     */
    private fun initData() {
        fromPageType = intent.getIntExtra(EXTRA_FROM_PAGE, -1)
        initCategory = intent.getIntExtra(EXTRA_CATEGORY, 0)
        initShowType = intent.getIntExtra(EXTRA_SHOW_TYPE, 0)
        isFromSplash = intent.getBooleanExtra(EXTRA_IS_FROM_SPLASH, false)
        etSearch.setText(intent.getStringExtra(EXTRA_SEARCH_WORD))
        // keyWord starts as the category name and is reported as the search keyword in analytics
        // until doSearch replaces it with the typed text.
        keyWord = intent.getStringExtra(EXTRA_CATEGORY_NAME) ?: ""
        getRouterParam()
        allFilter.showType.key = initShowType
        // A bare CateItem holding only the id lets the first request filter by category even
        // though no header data exists yet.
        val cate = CateItem().apply {
            cateId = initCategory
        }
        allFilter.categories.add(cate)
        getPresenter().fetchListHead()
        getPresenter().localData(initShowType)
        getPresenter().fetchBannerList()

        // The first load shows no pull-to-refresh spinner.
        refresh(isShowRefresh = false)
        // -1 means no entrance extra was given; any other value indexes fromPages, so it has to be
        // 0, 1 or 2.
        if (fromPageType != -1) {
            doctorAdapter.setEntrance(fromPages[fromPageType])
        }
    }

    /**
     * Image URLs given to the banner. Kept across calls so that a null response does not blank
     * banners that loaded earlier.
     */
    private val bannerList: ArrayList<String> = ArrayList()

    /**
     * With null data and nothing shown yet, one fixed URL is used as the only image; a non-empty
     * list replaces the current images; an empty or null list otherwise keeps what is already
     * shown. Each banner image must be non-null because of the !!.
     */
    override fun onBannerListFetched(data: List<ExpertBannerBean>?) {
        if (data == null && bannerList.isEmpty()) {
            bannerList.add("https://h5.example/ct/list")
        }
        if (data != null && data.isNotEmpty()) {
            bannerList.clear()
            data.forEach {
                bannerList.add(it.image!!)
            }
        }

        // The click handler reads from data, not bannerList, so when data is null, as with the
        // fallback image, clicks return without sending the event.
        banner_search.setOnBannerListener(OnBannerListener { position ->
            val item = data?.getOrNull(position) ?: return@OnBannerListener
            BuryPointUtils.getInstance().createMap().put("banner_title", item.title).burryPoint("press_search_banner")
        })

        banner_search
                .setImageLoader(GlideImageLoader(R.drawable.expert_banner_default))
                .setImages(bannerList)
                .start()
        banner_search.setIndicatorBottomPadding(20)
    }

    /**
     * On KitKat and later the status bar is made transparent over the header image, so the toolbar
     * backgrounds grow by the status bar height and the toolbar moves down by the same amount.
     * Example: a 24 px status bar and a 48 px title bar give 72 px backgrounds and a 24 px top
     * margin.
     */
    private fun initStatus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //透明状态栏
            StatusBarUtils.setTransparentForImageView(this, null)
            //获取状态栏高度
            val statusBarHeight: Int = StatusBarUtils.getStatusBarHeight(this)
            //根据ToolBar的高度来确定StatusBar及ToolBar的高度
            var lp: RelativeLayout.LayoutParams = view_search_toolbar_bg.layoutParams as RelativeLayout.LayoutParams
            lp.height = statusBarHeight + resources.getDimension(R.dimen.title_bar_height).toInt()
            view_search_toolbar_bg.layoutParams = lp
            // The mask gets the same LayoutParams object, so both background layers always share
            // one height.
            view_search_toolbar_bg_mask.layoutParams = lp

            var toolBarLP = toolbar.layoutParams as CollapsingToolbarLayout.LayoutParams
            toolBarLP.topMargin = statusBarHeight
            toolbar.layoutParams = toolBarLP
        }
    }

    /**
     * When launched from the splash screen, the main screen is started before this activity
     * finishes, so back leads there instead of only closing this screen.
     */
    override fun onBackPressed() {
        if (isFromSplash) {
            startActivity(ConsultantIn.mainIntent(this))
        }
        finish()
    }

    /**
     * Replaces the provisional parts of allFilter with real header items: the requested category
     * if one matches, else the first category, plus the first sort order and the show type at
     * index initShowType. The cates and reorder lists are read with get(0), so they must be
     * non-empty when present. Quick tags are built from the highlighter list only if there is at
     * least one.
     */
    override fun onHeadFetched(headData: HeadData?) {
        this.headData = headData
        // If no header category matches initCategory, the placeholder CateItem added in initData
        // stays in allFilter.
        if (initCategory != 0) {
            //选中传入的分类
            for (cate in headData?.cates ?: ArrayList<CateItem>()) {
                if (cate.cateId != null && cate.cateId == initCategory) {
                    this.allFilter.categories.clear()  //初始化时已经加了一次了
                    this.allFilter.categories.add(cate)
                    // One category shows its own name, except 全部, which like several categories
                    // shows the generic 主题 label; onCategoriesSelected and dealHotSelect use the
                    // same rule.
                    if (allFilter.categories.size == 1 && "全部" != allFilter.categories[0].cateName) {
                        tvSubject.text = allFilter.categories[0].cateName
                    } else {
                        tvSubject.text = "主题"
                    }
                    updateFilterTextViewStatus(tvSubject, FILTER_STATUS_FILTERED)
                    break
                }
            }
            // Cleared so a later header response, from reload or a popup retry, takes the else
            // branch and resets to the first category instead of reapplying the launch category.
            initCategory = 0
        } else {
            allFilter.categories.clear()  //初始化时已经加了一次了
            allFilter.categories.add(headData?.cates?.get(0) ?: CateItem())
        }
        allFilter.reorder = headData?.reorder?.get(0) ?: ReorderItem()
        // getOrNull guards an out-of-range initShowType; for example 5 with three show types
        // yields a default ShowTypeItem.
        allFilter.showType = headData?.filters?.showType?.getOrNull(initShowType) ?: ShowTypeItem()
        // A null header or null highlighter list counts as zero tags, so no tag row is built.
        if (headData?.highlighter?.size ?: 0 > 0) {
            initHotViews(lin_filter2, headData!!.highlighter)
        }
    }

    /**
     * Builds one tag per highlighter item in the same order, which is what lets other methods
     * treat lin_filter2.getChildAt(i) as the view for highlighter[i]. Tapping a tag toggles it,
     * updates allFilter through dealHotSelect, refreshes the filter label and reloads page 1. A
     * row that already has children is left as it is, so repeated header responses do not add
     * duplicate tags.
     */
    private fun initHotViews(view: LinearLayout, hotData: List<HighlighterItem>) {
        if (view.childCount <= 0) {
            var i: Int = 0

            val popWidth: Int = RxDeviceTool.getScreenWidth(mContext)
            val itemWidth = (popWidth - RxImageTool.dp2px(10f)) / hotData.size

            for (hot in hotData) {
                val textView = View.inflate(mContext, R.layout.item_filter_online, null) as TextView
                val tvFree: TextView = textView.findViewById(R.id.tvFree)
                // Width 0 with weight 1 splits the row evenly, with a 10 dp gap after each tag; on
                // a 360 dp row, four tags lose 40 dp to gaps and get 80 dp each.
                val lp1 = LinearLayout.LayoutParams(0, RxImageTool.dp2px(22f))
                lp1.weight = 1f
                lp1.setMargins(0, 0, RxImageTool.dp2px(10f), 0)
                tvFree.layoutParams = lp1
                tvFree.text = hot.value
                tvFree.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // The view's selected state is the toggle's source of truth; bold text
                        // mirrors it.
                        if (tvFree.isSelected) {
                            dealHotSelect(hot, false)
                            tvFree.isSelected = false
                            tvFree.paint.isFakeBoldText = false
                        } else {
                            dealHotSelect(hot, true)
                            tvFree.isSelected = true
                            tvFree.paint.isFakeBoldText = true
                        }
                        filterLabelSet()
                        refresh()
                    }
                })
                view.addView(tvFree)
                i++
            }

        }
    }

    /**
     * Applies one quick-tag toggle to allFilter according to the tag type: 1 category, 2 region, 3
     * sort, 4 enquiry, 5 age, 6 other, 7 title, 8 sub-region. It also updates the matching
     * dropdown label and status, and for the single-choice groups, region and sort, clears the
     * other tags of that group. The header list for each type is read with !!, so header data must
     * be loaded before a tag can be tapped.
     */
    private fun dealHotSelect(hotData: HighlighterItem, isAdd: Boolean) {
        when (hotData.type) {
            "1" -> {
                val cates = headData?.cates!!
                if (cates.size > 0) {
                    headData?.cates!!.forEach { bean ->
                        if (TextUtils.equals(hotData.id, "${bean.cateId}")) {
                            if (isAdd) {
                                //清空默认“全部”后加的
                                if (allFilter.categories.size == 1) {
                                    if (allFilter.categories[0].cateId != null && allFilter.categories[0].cateId == 0) {
                                        allFilter.categories.clear()
                                    }
                                }
                                allFilter.categories.add(bean)
                                updateFilterTextViewStatus(tvSubject, FILTER_STATUS_FILTERED)
                            } else {
                                allFilter.categories.remove(bean)
                                //至少要有一项
                                if (allFilter.categories.size == 0) {
                                    allFilter.categories.add(headData?.cates?.get(0) ?: CateItem())
                                    updateFilterTextViewStatus(tvSubject, FILTER_STATUS_NORMAL)
                                }
                            }
                        }
                    }
                    if (allFilter.categories.size == 1 && "全部" != allFilter.categories[0].cateName) {
                        tvSubject.text = allFilter.categories[0].cateName
                    } else {
                        tvSubject.text = "主题"
                    }
                }
            }
            "2" -> {
                val region = headData?.region!!
                if (region.size > 0) {
                    run {
                        val region_item = RegionItem()
                        if (isAdd) {
                            if (hasSelectedArea) { //当已经有标签选中后，要将所有的地区和一级地区的标签重置
                                var i = 0
                                headData!!.highlighter.forEach { bean ->
                                    if (bean.type == "2" || bean.type == "8") {
                                        (lin_filter2.getChildAt(i) as TextView).isSelected = false
                                        (lin_filter2.getChildAt(i) as TextView).paint.isFakeBoldText = false
                                    }
                                    i++
                                }
                            }

                            // A region tag carries the region key in its id. The sub list is
                            // copied from the header region with the same key so the area popup
                            // can list its children; if none matches, sub stays unset.
                            region_item.key = hotData.id
                            region_item.value = hotData.value
                            for (headBean in headData!!.region) {
                                if (TextUtils.equals(headBean.key, region_item.key)) {
                                    region_item.sub = headBean.sub
                                    break
                                }
                            }
                            allFilter.region = region_item
                            // Names longer than four characters show their first three characters
                            // plus an ellipsis, so a six-character name shows three characters and
                            // ...; a name of exactly four characters shows in full. The same rule
                            // is used for every dropdown label.
                            if (allFilter.region.value?.length ?: 0 > 4) {
                                tvArea.text = allFilter.region.value?.substring(0, 3) + "..."
                            } else {
                                tvArea.text = allFilter.region.value
                            }
                            updateFilterTextViewStatus(tvArea, FILTER_STATUS_FILTERED)
                            hasSelectedArea = true
                        } else {
                            allFilter.region = RegionItem()
                            tvArea.text = "地区"
                            updateFilterTextViewStatus(tvArea, FILTER_STATUS_NORMAL)
                            hasSelectedArea = false
                        }

                        // Any region tag change, selecting or deselecting, resets the sub-region
                        // to 不限 with a null key, so the request covers the whole region or no
                        // region.
                        allFilter.sub = SubItem("不限", null)
                    }
                }
            }
            "3" -> {
                // Sort tag ids match ReorderItem keys as strings. Selecting one replaces
                // allFilter.reorder; deselecting falls back to the first header sort order.
                val reorder = headData?.reorder!!
                if (reorder.size > 0) {
                    headData?.reorder!!.forEach { bean ->
                        if (TextUtils.equals(hotData.id, "${bean.key}")) {
                            if (isAdd) {
                                if (hasSelectedSort) { //当已经有排序标签选中后，要将所有的排序标签重置
                                    var i = 0
                                    headData!!.highlighter.forEach { bean ->
                                        if (bean.type == "3") {
                                            (lin_filter2.getChildAt(i) as TextView).isSelected = false
                                            (lin_filter2.getChildAt(i) as TextView).paint.isFakeBoldText = false
                                        }
                                        i++
                                    }
                                }

                                allFilter.reorder = bean
                                updateFilterTextViewStatus(tvSort, FILTER_STATUS_FILTERED)
                                hasSelectedSort = true
                            } else {
                                allFilter.reorder = headData?.reorder?.get(0) ?: ReorderItem()
                                updateFilterTextViewStatus(tvSort, FILTER_STATUS_NORMAL)
                                hasSelectedSort = false
                            }
                        }
                    }
                    // When the sort value is 综合排序 the dropdown shows the generic 排序 label; other
                    // names follow the four-character truncation rule.
                    if (allFilter.reorder.value == "综合排序") {
                        tvSort.text = "排序"
                    } else {
                        val value = allFilter.reorder.value
                        if (value?.length ?: 0 > 4) {
                            tvSort.text = allFilter.reorder.value?.substring(0, 3) + "..."
                        } else {
                            tvSort.text = allFilter.reorder.value
                        }
                    }
                }
            }
            "4" -> {
                // Enquiry, age, other and title tags are multi-select: each toggle adds or removes
                // the header entry whose key matches the tag id. The filter dropdown counts as
                // filtered while any of the four lists is non-empty, and filterLabelSet names the
                // item when exactly one is chosen.
                val enquiry = headData?.filters?.enquiry!!
                if (enquiry.isNotEmpty()) {
                    headData?.filters?.enquiry!!.forEach { bean ->
                        if (TextUtils.equals(hotData.id, "${bean.key}")) {
                            if (isAdd) {
                                allFilter.enquiries.add(bean)
                            } else {
                                allFilter.enquiries.remove(bean)
                            }
                        }
                    }
                }
                if ((allFilter.others.size + allFilter.enquiries.size + allFilter.ages.size + allFilter.title.size) > 0) {
                    updateFilterTextViewStatus(tvFilter, FILTER_STATUS_FILTERED)
                } else {
                    updateFilterTextViewStatus(tvFilter, FILTER_STATUS_NORMAL)
                }
                filterLabelSet()
            }
            "5" -> {
                val age = headData?.filters?.age!!
                if (age.isNotEmpty()) {
                    headData?.filters?.age!!.forEach { bean ->
                        if (TextUtils.equals(hotData.id, "${bean.key}")) {
                            if (isAdd) {
                                allFilter.ages.add(bean)
                            } else {
                                allFilter.ages.remove(bean)
                            }
                        }
                    }
                }
                if ((allFilter.others.size + allFilter.enquiries.size + allFilter.ages.size + allFilter.title.size) > 0) {
                    updateFilterTextViewStatus(tvFilter, FILTER_STATUS_FILTERED)
                } else {
                    updateFilterTextViewStatus(tvFilter, FILTER_STATUS_NORMAL)
                }
                filterLabelSet()
            }
            "6" -> {
                val other = headData?.filters?.other!!
                if (other.isNotEmpty()) {
                    headData?.filters?.other!!.forEach { bean ->
                        if (TextUtils.equals(hotData.id, "${bean.key}")) {
                            if (isAdd) {
                                allFilter.others.add(bean)
                            } else {
                                allFilter.others.remove(bean)
                            }
                        }
                    }
                }
                if ((allFilter.others.size + allFilter.enquiries.size + allFilter.ages.size + allFilter.title.size) > 0) {
                    updateFilterTextViewStatus(tvFilter, FILTER_STATUS_FILTERED)
                } else {
                    updateFilterTextViewStatus(tvFilter, FILTER_STATUS_NORMAL)
                }
                filterLabelSet()
            }
            "7" -> {
                val title = headData?.filters?.title!!
                if (title.isNotEmpty()) {
                    headData?.filters?.title!!.forEach { bean ->
                        if (TextUtils.equals(hotData.id, "${bean.key}")) {
                            if (isAdd) {
                                allFilter.title.add(bean)
                            } else {
                                allFilter.title.remove(bean)
                            }
                        }
                    }
                }
                if ((allFilter.others.size + allFilter.enquiries.size + allFilter.ages.size + allFilter.title.size) > 0) {
                    updateFilterTextViewStatus(tvFilter, FILTER_STATUS_FILTERED)
                } else {
                    updateFilterTextViewStatus(tvFilter, FILTER_STATUS_NORMAL)
                }
                filterLabelSet()
            }
            "8" -> {
                // A sub-region tag finds its parent region by comparing the first two characters
                // of the keys, so both keys must be at least two characters long or substring
                // throws. Example: sub key 1101 matches a region whose key starts with 11.
                val region = headData?.region!!
                if (region.size > 0) {
                    run {
                        val sub_item = SubItem()
                        if (isAdd) {
                            if (hasSelectedArea) { //当已经有标签选中后，要将所有的地区和一级地区的标签重置
                                var i = 0
                                headData!!.highlighter.forEach { bean ->
                                    if (bean.type == "2" || bean.type == "8") {
                                        (lin_filter2.getChildAt(i) as TextView).isSelected = false
                                        (lin_filter2.getChildAt(i) as TextView).paint.isFakeBoldText = false
                                    }
                                    i++
                                }
                            }
                            sub_item.key = hotData.id
                            sub_item.value = hotData.value
                            for (headBean in headData!!.region) {
                                if (headBean.key!!.substring(0, 2) == sub_item.key!!.substring(0, 2)) {
                                    allFilter.region = headBean
                                    break
                                }
                            }
                            // If no region shares the prefix, allFilter.region keeps its previous
                            // value while the sub-region is replaced.
                            allFilter.sub = sub_item
                            if (allFilter.sub.value?.length ?: 0 > 4) {
                                tvArea.text = allFilter.sub.value?.substring(0, 3) + "..."
                            } else {
                                tvArea.text = allFilter.sub.value
                            }
                            updateFilterTextViewStatus(tvArea, FILTER_STATUS_FILTERED)
                            hasSelectedArea = true
                        } else {
                            allFilter.region = RegionItem()
                            allFilter.sub = SubItem("不限", null)
                            tvArea.text = "地区"
                            updateFilterTextViewStatus(tvArea, FILTER_STATUS_NORMAL)
                            hasSelectedArea = false
                        }

                    }
                }
            }
        }

    }

    /**
     * Re-syncs the tag row with a list of selected items: it first clears every tag, including
     * category, region and sort tags, then highlights each tag whose text equals an item's value.
     * Matching is by visible text, so two tags with the same text both light up.
     */
    private fun updateOtherViews(otherdata: List<OtherItem>) {
        if (lin_filter2.childCount > 0) {
            for (i in 0 until lin_filter2.childCount) {
                val tv: TextView = (lin_filter2.getChildAt(i) as TextView)
                tv.isSelected = false
                tv.paint.isFakeBoldText = false
            }
            var i: Int = 0
            otherdata.forEach { other ->
                for (i in 0 until lin_filter2.childCount) {
                    val tv: TextView = (lin_filter2.getChildAt(i) as TextView)
                    if (tv.text == other.value) {
                        tv.isSelected = true
                        tv.paint.isFakeBoldText = true
                    }
                }
                i++
            }
        }

    }

    /**
     * Page 1 restarts the accumulated list. Every page is appended to serviceList and then
     * mirrored into doctorList for the adapter; hasMore turns false once page reaches totalPage,
     * so page 3 of 3 stops further scroll loads. It ends by hiding the error panel, the progress
     * dialog and the spinner and clearing the one-shot search flags.
     */
    override fun onServiceListFetched(data: List<DoctorServiceItem>, page: Int, totalPage: Int) {
        LogUtil.d("onServiceListFetched")
        if (page == 1) {
            if (fromPageType != -1) {
                if (isDoSearch) {
                    LogUtil.d("keyword: $keyWord " +
                            "isRecommend: $isRecommend " +
                            "hasResult: ${data.size > 0 && !data.equals(false)} " +
                            "location: ${fromPages[fromPageType]}")
                }
            }
            serviceList.clear()
            hasMore = true
        }
        // Without an entrance extra, the search event is reported with the home-category location
        // label.
        if (fromPageType == -1) { //首页分类
            bury(keyWord ?: "", data.size > 0 && !data.equals(false), isRecommend, "首页分类")
        } else {
            bury(keyWord ?: "", data.size > 0 && !data.equals(false), isRecommend, fromPages[fromPageType])
        }
        if (page >= totalPage) hasMore = false
        serviceList.addAll(data)
        doctorList.clear()
        doctorList.addAll(serviceList)
        doctorAdapter.notifyDataSetChanged()
        isRecommend = false
        isDoSearch = false
        ll_network_error.visibility = View.GONE
        rvExperts.visibility = View.VISIBLE
        dismissProgressDialog()
        srlContainer.isRefreshing = false
    }

    /**
     * Follows the same paging rules as onServiceListFetched, but appends straight into doctorList
     * and also copies hasMore into the adapter.
     */
    override fun onDoctorListFetched(data: List<DoctorServiceItem>, page: Int, totalPage: Int) {
        LogUtil.d("onDoctorListFetched")

        // The adapter is reattached if another adapter has been set on the list.
        if (rvExperts.adapter != doctorAdapter) rvExperts.adapter = doctorAdapter
        LogUtil.d("data size ${data.size}")
        if (page == 1) {
            if (fromPageType != -1) {
                if (isDoSearch) {
                    LogUtil.d("keyword: $keyWord " +
                            "isRecommend: $isRecommend " +
                            "hasResult: ${data.size > 0 && !data.equals(false)} " +
                            "location: ${fromPages[fromPageType]}")
                }
            }
            doctorList.clear()
            doctorAdapter.hasMore = true
            hasMore = true
        }
        if (fromPageType == -1) { //首页分类
            bury(keyWord ?: "", data.size > 0 && !data.equals(false), isRecommend, "首页分类")
        } else {
            bury(keyWord ?: "", data.size > 0 && !data.equals(false), isRecommend, fromPages[fromPageType])
        }

        if (page >= totalPage) {
            hasMore = false
            doctorAdapter.hasMore = false
        }
        doctorList.addAll(data)
        doctorAdapter.notifyDataSetChanged()

        isDoSearch = false
        isRecommend = false
        ll_network_error.visibility = View.GONE
        rvExperts.visibility = View.VISIBLE
        dismissProgressDialog()
        srlContainer.isRefreshing = false
    }

    /**
     * A failed list request swaps the list for the error panel with a visible reload button. Page
     * and filter state are kept, so tv_reload repeats the same query from page 1.
     */
    override fun fetchListFailed(msg: String?) {
        isDoSearch = false
        isRecommend = false
        if (msg != null)
            ToastUtil.toastShort(this, msg)
        tv_reload.visibility = View.VISIBLE
        tv_reload_hint.text = getString(R.string.reload_hint)
        ll_network_error.visibility = View.VISIBLE
        rvExperts.visibility = View.GONE
        dismissProgressDialog()
        srlContainer.isRefreshing = false
    }

    /**
     * Empty results reuse the error panel, but without the reload button and with the server
     * message as the hint.
     */
    override fun fetchListEmpty(msg: String?) {
        isDoSearch = false
        isRecommend = false
        tv_reload.visibility = View.GONE
        tv_reload_hint.text = msg
        ll_network_error.visibility = View.VISIBLE
        rvExperts.visibility = View.GONE
        dismissProgressDialog()
        srlContainer.isRefreshing = false
    }

    /**
     * Failure of a request that is not the list only shows a toast; the list, error panel and
     * spinner are left as they are.
     */
    override fun fetchFailed(msg: String?) {
        isDoSearch = false
        isRecommend = false
        if (msg != null)
            ToastUtil.toastShort(this, msg)
        dismissProgressDialog()
    }

    /**
     * Lets the presenter turn on the spinner without going through refresh.
     */
    override fun showRefreshLayout() {
        srlContainer.isRefreshing = true
    }


    /**
     * Each dropdown records which one was opened for analytics, hides the keyboard and collapses
     * the app bar, then shows its popup after 300 ms, so the popup anchored to viewSep2 opens
     * after the collapse has had time to run.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.image_scroll_top -> {
                scrollToTop()
            }
            R.id.tvSubject -> {
                props1.put("filtrate_first", "主题")
                // 先收起键盘和AppBar，延迟后再弹出窗口
                hideSoftInput()
                appbar_layout.setExpanded(false)
                appbar_layout.postDelayed({
                    showSubjectPopupWindow()
                }, 300)
            }
            R.id.tvArea -> {
                props1.put("filtrate_first", "地区")
                hideSoftInput()
                appbar_layout.setExpanded(false)
                appbar_layout.postDelayed({
                    showAreaPopupWindow()
                }, 300)
            }
            R.id.tvSort -> {
                props1.put("filtrate_first", "排序")
                hideSoftInput()
                appbar_layout.setExpanded(false)
                appbar_layout.postDelayed({
                    showSortPopupWindow()
                }, 300)
            }
            R.id.tvFilter -> {
                props1.put("filtrate_first", "筛选")
                hideSoftInput()
                appbar_layout.setExpanded(false)
                appbar_layout.postDelayed({
                    showFilterPopupWindow()
                }, 300)
            }
            R.id.ll_guide -> {
                UMEventUtils.umEvent("顶部引导点击", "模块名称", "咨询指南")
                val h5param = H5Params(YdlRetrofitUtils.H5_URL + "help/consultation/", "咨询指南")
                h5param.isShowMenu = true
                NewH5Activity.start(this, h5param)
            }
            R.id.btn_call -> {
                UMEventUtils.umEvent("顶部引导点击", "模块名称", "在线客服")
                ConsultantIn.startP2PXiaoYi(this)
            }
            R.id.ll_free -> {
                val h5param = H5Params(YdlRetrofitUtils.H5_URL + "ct/list", "免费咨询")
                NewH5Activity.start(this, h5param)
            }
            // Reload repeats the header and banner requests along with page 1 of the list.
            R.id.tv_reload -> {
                getPresenter().fetchListHead()
                getPresenter().fetchBannerList()
                refresh()
            }
        }
    }

    /**
     * Far-down lists jump to item 10 first so the smooth scroll only animates the last ten rows;
     * from item 200 the animation covers 10 rows instead of 200.
     */
    private fun scrollToTop() {
        val layoutManager = rvExperts.layoutManager as LinearLayoutManager
        if (layoutManager.findFirstVisibleItemPosition() > 10) {
            rvExperts.scrollToPosition(10)
        }
        rvExperts.smoothScrollToPosition(0)
    }


    /**
     * Copies every part of allFilter into tempFilter before opening, so the popup edits the copy.
     * The lists are copied element by element, while single items such as the show type are shared
     * references.
     */
    private fun showFilterPopupWindow() {
        tempFilter.categories.clear()
        tempFilter.categories.addAll(allFilter.categories)
        tempFilter.reorder = allFilter.reorder
        tempFilter.region = allFilter.region
        tempFilter.sub = allFilter.sub
        tempFilter.showType = allFilter.showType
        tempFilter.ages.clear()
        tempFilter.ages.addAll(allFilter.ages)
        tempFilter.enquiries.clear()
        tempFilter.enquiries.addAll(allFilter.enquiries)
        tempFilter.others.clear()
        tempFilter.others.addAll(allFilter.others)
        tempFilter.title.clear()
        tempFilter.title.addAll(allFilter.title)

        // Without header filters the popup cannot be built, so the user is told to retry and the
        // header is requested again; the sort, area and subject popups do the same.
        if (headData?.filters != null) {
            val filterPopup = FilterPopupWindow(this, headData!!.filters, tempFilter)
            filterPopup.setOnDismissListener {
                viewDim_filter.visibility = View.GONE
                // 根据最终筛选结果确定状态，而不是筛选窗口中的选择
                if ((allFilter.others.size + allFilter.enquiries.size + allFilter.ages.size + allFilter.title.size) > 0) {
                    updateFilterTextViewStatus(tvFilter, FILTER_STATUS_FILTERED)
                } else {
                    updateFilterTextViewStatus(tvFilter, FILTER_STATUS_NORMAL)
                }
            }
            // With clipping off, the right-aligned panel may extend past the normal window bounds.
            filterPopup.isClippingEnabled = false
            filterPopup.showAtLocation(viewSep2, Gravity.RIGHT, 0, 0)
            filterPopup.onFilterConfirmListener = this
            updateFilterTextViewStatus(tvFilter, FILTER_STATUS_OPEN)
            viewDim_filter.visibility = View.VISIBLE
        } else {
            ToastUtil.toastShort(this, "数据初始化失败，请重试")
            getPresenter().fetchListHead()
        }
    }

    /**
     * Commits the show type and the four multi-select lists from tempFilter into allFilter, logs
     * the choice for analytics, re-syncs the matching quick tags, updates the filter label and
     * reloads page 1. Categories, region, sub and sort in tempFilter are not copied back.
     */
    override fun onFilterConfirmed() {
        updateFilterTextViewStatus(tvFilter, FILTER_STATUS_OPEN)
        LogUtil.d("filter: ${tempFilter.showType.value},${tempFilter.enquiries.map { it.value }.joinToString(",")},${tempFilter.ages.map { it.value }.joinToString(",")},${tempFilter.others.map { it.value }.joinToString(",")}")
        props1.put("filtrate_second", "${tempFilter.showType.value},${tempFilter.enquiries.map { it.value }.joinToString(",")},${tempFilter.ages.map { it.value }.joinToString(",")},${tempFilter.others.map { it.value }.joinToString(",")}")
        BuryPointUtils.buryPoint("Filtrate", props1)
        allFilter.showType = tempFilter.showType
        allFilter.enquiries.clear()
        allFilter.enquiries.addAll(tempFilter.enquiries)
        allFilter.ages.clear()
        allFilter.ages.addAll(tempFilter.ages)
        allFilter.others.clear()
        allFilter.others.addAll(tempFilter.others)
        allFilter.title.clear()
        allFilter.title.addAll(tempFilter.title)

        // Tag re-sync runs on a new cached thread pool and posts each view change with
        // runOnUiThread. For every enquiry, age, other or title tag at index i it clears child i
        // of lin_filter2 and selects it again if a committed item matches the tag id; enquiry,
        // other and title items match on key, ages on value.
        Executors.newCachedThreadPool().execute {
            if (headData!!.highlighter.size > 0) {
                for (i in 0..headData!!.highlighter.size - 1) {
                    if (headData!!.highlighter[i].type == "4") {
                        var tfilter: TextView
                        tfilter = (lin_filter2.getChildAt(i) as TextView)
                        runOnUiThread {
                            tfilter.isSelected = false
                            tfilter.paint.isFakeBoldText = false
                        }
                        for (bean in allFilter.enquiries) {
                            if (TextUtils.equals("${bean.key}", headData!!.highlighter[i].id)) {
                                runOnUiThread {
                                    tfilter.isSelected = true
                                    tfilter.paint.isFakeBoldText = true
                                }
                                break
                            }
                        }
                    }
                    if (headData!!.highlighter[i].type == "5") {
                        var tfilter: TextView
                        tfilter = (lin_filter2.getChildAt(i) as TextView)

                        runOnUiThread {
                            tfilter.isSelected = false
                            tfilter.paint.isFakeBoldText = false
                        }
                        for (bean in allFilter.ages) {
                            if (TextUtils.equals("${bean.value}", headData!!.highlighter[i].id)) {
                                runOnUiThread {
                                    tfilter.isSelected = true
                                    tfilter.paint.isFakeBoldText = true
                                }
                                break
                            }
                        }
                    }
                    if (headData!!.highlighter[i].type == "6") {
                        var tfilter: TextView
                        tfilter = (lin_filter2.getChildAt(i) as TextView)
                        runOnUiThread {
                            tfilter.isSelected = false
                            tfilter.paint.isFakeBoldText = false
                        }
                        for (bean in allFilter.others) {
                            if (TextUtils.equals("${bean.key}", headData!!.highlighter[i].id)) {
                                runOnUiThread {
                                    tfilter.isSelected = true
                                    tfilter.paint.isFakeBoldText = true
                                }
                                break
                            }
                        }
                    }
                    if (headData!!.highlighter[i].type == "7") {
                        var tfilter: TextView
                        tfilter = (lin_filter2.getChildAt(i) as TextView)
                        runOnUiThread {
                            tfilter.isSelected = false
                            tfilter.paint.isFakeBoldText = false
                        }
                        for (bean in allFilter.title) {
                            if (TextUtils.equals("${bean.key}", headData!!.highlighter[i].id)) {
                                runOnUiThread {
                                    tfilter.isSelected = true
                                    tfilter.paint.isFakeBoldText = true
                                }
                                break
                            }
                        }
                    }
                }
            }
        }
        filterLabelSet()
        updateOtherViews(allFilter.others)
        refresh()
    }

    /**
     * The filter dropdown names its selection only when exactly one item is chosen across the four
     * multi-select lists; zero or several show 筛选. Example: one age item with a five-character
     * name shows three characters plus ..., while one enquiry plus one age shows 筛选.
     */
    private fun filterLabelSet() {
        if (allFilter.others.size + allFilter.ages.size + allFilter.enquiries.size + allFilter.title.size == 1) {
            val temp: String?
            if (allFilter.others.size == 1) {
                temp = allFilter.others[0].value
            } else if (allFilter.ages.size == 1) {
                temp = allFilter.ages[0].value
            } else if (allFilter.enquiries.size == 1) {
                temp = allFilter.enquiries[0].value
            } else if (allFilter.title.size == 1) {
                temp = allFilter.title[0].value
            } else {
                temp = "筛选"
            }

            if (temp?.length ?: 0 > 4) {
                tvFilter.text = temp?.substring(0, 3) + "..."
            } else {
                tvFilter.text = temp
            }
        } else {
            tvFilter.text = "筛选"
        }
    }

    /**
     * Creates a new sort popup each time with the current sort preselected. On dismiss the
     * dropdown counts as filtered when the sort differs from the first header sort order, and as
     * normal otherwise.
     */
    private fun showSortPopupWindow() {
        if (headData?.reorder != null) {
            sortPopup = SortPopupWindow(this, headData!!.reorder, allFilter.reorder, this)
            sortPopup!!.setOnDismissListener {
                viewDim.visibility = View.INVISIBLE
                if (allFilter.reorder != headData!!.reorder[0]) {
                    updateFilterTextViewStatus(tvSort, FILTER_STATUS_FILTERED)
                } else {
                    updateFilterTextViewStatus(tvSort, FILTER_STATUS_NORMAL)
                }
            }
            if (sortPopup!!.selectedSort != allFilter.reorder) {
                sortPopup!!.selectedSort = allFilter.reorder
                sortPopup!!.notifyDataSetChanged()
            }
            sortPopup!!.showAsDropDown(viewSep2)
            updateFilterTextViewStatus(tvSort, FILTER_STATUS_OPEN)
            viewDim.visibility = View.VISIBLE
        } else {
            ToastUtil.toastShort(this, "数据初始化失败，请重试")
            getPresenter().fetchListHead()
        }
    }

    /**
     * Applies a sort chosen in the popup: label, matching sort tag, analytics, then
     * allFilter.reorder and a reload. Tags match on the display value, not on the key, and this
     * path can only set hasSelectedSort to true.
     */
    override fun onSortItemSelected(sortItem: ReorderItem) {
        UMEventUtils.umEvent("筛选", "排序", sortItem.value)
        if (sortItem.value == "综合排序") {
            tvSort.text = "排序"
        } else {
            if (sortItem.value?.length ?: 0 > 4) {
                tvSort.text = sortItem.value?.substring(0, 3) + "..."
            } else {
                tvSort.text = sortItem.value
            }
        }

        // Tag children line up with highlighter indexes, so child i is the view for
        // highlighter[i].
        if (headData!!.highlighter.size > 0) {
            for (i in 0..headData!!.highlighter.size - 1) {
                if (headData!!.highlighter[i].type == "3") {
                    var tmp = lin_filter2.getChildAt(i) as TextView
                    if (TextUtils.equals(sortItem.value, headData!!.highlighter[i].value)) {
                        tmp.isSelected = true
                        tmp.paint.isFakeBoldText = true
                        hasSelectedSort = true
                    } else {
                        tmp.isSelected = false
                        tmp.paint.isFakeBoldText = false
                    }
                }

            }
        }
        updateFilterTextViewStatus(tvSort, FILTER_STATUS_OPEN)
        LogUtil.d("sortItem key: ${sortItem.key} sortItem value: ${sortItem.value}")
        props1.put("filtrate_second", sortItem.value)
        BuryPointUtils.buryPoint("Filtrate", props1)
        allFilter.reorder = sortItem
        sortPopup?.dismiss()
        refresh()
    }

    /**
     * Opens the region picker with the current region and sub-region preselected. A selection
     * writes both into allFilter, labels the area dropdown from the most specific chosen level,
     * syncs region and sub-region tags and reloads page 1.
     */
    private fun showAreaPopupWindow() {
        if (headData?.region != null) {
            val areaPopup = AreaPopupWindow(this, headData?.region
                    ?: ArrayList<RegionItem>(), allFilter.region, allFilter.sub)
            areaPopup.showAsDropDown(viewSep2)
            viewDim.visibility = View.VISIBLE
            updateFilterTextViewStatus(tvArea, FILTER_STATUS_OPEN)
            areaPopup.setOnDismissListener {
                viewDim.visibility = View.INVISIBLE
                // Dismiss judges the state from the label text, so the area dropdown is normal
                // only while its label reads 地区.
                if (tvArea.text != "地区") {
                    updateFilterTextViewStatus(tvArea, FILTER_STATUS_FILTERED)
                } else {
                    updateFilterTextViewStatus(tvArea, FILTER_STATUS_NORMAL)
                }
            }
            areaPopup.onRegionSelectedListener = object : AreaPopupWindow.OnRegionSelectedListener {
                override fun onRegionSelected(region: RegionItem, sub: SubItem) {
                    updateFilterTextViewStatus(tvArea, FILTER_STATUS_OPEN)
                    allFilter.region = region
                    allFilter.sub = sub
                    // No region and no sub key gives 地区; a region without a sub key shows the
                    // region name; otherwise the sub-region name is shown, each truncated past
                    // four characters.
                    if (region.key == null && sub.key == null) {
                        tvArea.text = "地区"
                    } else if (region.key != null && sub.key == null) {
                        if (region.value?.length ?: 0 > 4) {
                            tvArea.text = region.value?.substring(0, 3) + "..."
                        } else {
                            tvArea.text = region.value
                        }
                    } else {
                        if (sub.value?.length ?: 0 > 4) {
                            tvArea.text = sub.value?.substring(0, 3) + "..."
                        } else {
                            tvArea.text = sub.value
                        }
                    }
                    UMEventUtils.umEvent("筛选", "地区", sub.value)
                    if (headData!!.highlighter.size > 0) {
                        var i = 0
                        headData!!.highlighter.forEach { bean ->
                            if (bean.type == "2" || bean.type == "8") {
                                var tmp = lin_filter2.getChildAt(i) as TextView
                                // With a sub key, tags are matched against the sub key; otherwise
                                // against the region key. Only region and sub-region tags, types 2
                                // and 8, are touched.
                                if (!TextUtils.isEmpty(sub.key)) {
                                    if (TextUtils.equals(sub.key, bean.id)) {
                                        tmp.isSelected = true
                                        tmp.paint.isFakeBoldText = true
                                        hasSelectedArea = true
                                    } else {
                                        tmp.isSelected = false
                                        tmp.paint.isFakeBoldText = false
                                    }
                                } else {
                                    if (TextUtils.equals(region.key, bean.id)) {
                                        tmp.isSelected = true
                                        tmp.paint.isFakeBoldText = true
                                        hasSelectedArea = true
                                    } else {
                                        tmp.isSelected = false
                                        tmp.paint.isFakeBoldText = false
                                    }
                                }
                            }
                            i++
                        }
                    }

                    areaPopup.dismiss()
                    refresh()
                }
            }
        } else {
            ToastUtil.toastShort(this, "数据初始化失败，请重试")
            getPresenter().fetchListHead()
        }
    }


    /**
     * The category popup edits tempFilter.categories, a fresh copy of the applied categories; only
     * onCategoriesSelected writes into allFilter. On dismiss the subject is normal when at most
     * one category is applied and it is either absent or the first header category.
     */
    private fun showSubjectPopupWindow() {
        tempFilter.categories.clear()
        tempFilter.categories.addAll(allFilter.categories)
        if (headData?.cates != null) {
            categoryPopup = CategoryPopupWindow(this, headData!!.cates, tempFilter.categories)
            categoryPopup!!.setOnDismissListener {
                viewDim.visibility = View.INVISIBLE
                if (allFilter.categories.size <= 1 && (allFilter.categories.size == 0 || allFilter.categories[0] == headData!!.cates[0])) {
                    updateFilterTextViewStatus(tvSubject, FILTER_STATUS_NORMAL)
                } else {
                    updateFilterTextViewStatus(tvSubject, FILTER_STATUS_FILTERED)
                }
            }
            categoryPopup!!.onSubjectsSelectedListener = this
            categoryPopup!!.showAsDropDown(viewSep2)
            updateFilterTextViewStatus(tvSubject, FILTER_STATUS_OPEN)
            viewDim.visibility = View.VISIBLE
        } else {
            ToastUtil.toastShort(this, "数据初始化失败，请重试")
            getPresenter().fetchListHead()
        }
    }

    /**
     * Sets the subject label, re-syncs category tags on a background thread with UI posts, then
     * replaces allFilter.categories with the chosen list and reloads. Tags are matched by category
     * name against the tag value, while dealHotSelect matches categories by id.
     */
    override fun onCategoriesSelected(categories: ArrayList<CateItem>) {
        UMEventUtils.umEvent("筛选", "主题", categories.map { it.cateName }.joinToString(","))
        if (categories.size == 1 && "全部" != categories[0].cateName) {
            tvSubject.text = categories[0].cateName
        } else {
            tvSubject.text = "主题"
        }

        Executors.newCachedThreadPool().execute {
            if (this.headData!!.highlighter.size > 0) {
                for (i in 0..this.headData!!.highlighter.size - 1) {
                    if (headData!!.highlighter[i].type == "1") {
                        var tfilter: TextView
                        tfilter = (lin_filter2.getChildAt(i) as TextView)

                        runOnUiThread {
                            tfilter.isSelected = false

                            tfilter.paint.isFakeBoldText = false
                        }
                        for (bean in categories) {
                            if (TextUtils.equals(bean.cateName, headData!!.highlighter[i].value)) {
                                runOnUiThread {
                                    tfilter.isSelected = true

                                    tfilter.paint.isFakeBoldText = true
                                }

                                break
                            }
                        }
                    }
                }
            }
        }
        updateFilterTextViewStatus(tvSubject, FILTER_STATUS_OPEN)
        this.allFilter.categories.clear()
        allFilter.categories.addAll(categories)
        refresh()
    }

    /**
     * Every new query goes through here: blank or whitespace-only text sends a null search word,
     * otherwise the trimmed text; then paging restarts at page 1, the endless listener is reset,
     * the list is requested and the view scrolls to the top. Example: input "  anxiety " sends
     * "anxiety", input "   " sends null.
     */
    private fun refresh(isShowRefresh: Boolean? = true) {
        srlContainer.isRefreshing = isShowRefresh!!
        val key: String = etSearch.text.toString()
        if (!TextUtils.isEmpty(key.trim())) {
            allFilter.searchWord = key.trim()
        } else {
            allFilter.searchWord = null
        }
        curPage = 1
        onScrollListener.resetState()
        getPresenter().fetchListData(allFilter, curPage)
        rvExperts.scrollToPosition(0)
    }

    /**
     * A blank query is rejected with a toast after only hiding the scroll-to-top button and
     * keyboard. A valid query clears categories, sort, region and the multi-select filters before
     * refreshing, while the show type is kept.
     */
    private fun doSearch() {
        image_scroll_top.visibility = View.GONE
        hideSoftInput()
        keyWord = etSearch.text.toString()
        if (TextUtils.isEmpty(keyWord?.trim())) {
            ToastUtil.toastShort(this, "请输入搜索内容")
            return
        }
        UMEventUtils.umEvent("搜索", "关键字", keyWord)
        isDoSearch = true
        resetFilter()
        refresh()
    }


    /**
     * Restores the first header category and sort order, clears region, sub-region and the
     * multi-select lists, and resets dropdown labels, tag selection and the single-choice flags.
     * The show type is left as is, so the filter dropdown is marked filtered whenever it differs
     * from the show type at index 1 of the header list.
     */
    private fun resetFilter() {
        allFilter.categories.clear()
        allFilter.categories.add(headData?.cates?.get(0) ?: CateItem())
        allFilter.reorder = headData?.reorder?.get(0) ?: ReorderItem()

        allFilter.region = RegionItem()
        allFilter.sub = SubItem()
        allFilter.enquiries.clear()
        allFilter.ages.clear()
        allFilter.others.clear()
        allFilter.title.clear()

        updateFilterTextViewStatus(tvSubject, FILTER_STATUS_NORMAL)
        updateFilterTextViewStatus(tvArea, FILTER_STATUS_NORMAL)
        updateFilterTextViewStatus(tvSort, FILTER_STATUS_NORMAL)
        tvSubject.text = "主题"
        tvArea.text = "地区"
        tvSort.text = "排序"
        filterLabelSet()
        updateOtherViews(allFilter.others)
        hasSelectedArea = false
        hasSelectedSort = false
        if (headData != null) {
            if (allFilter.showType != headData!!.filters.showType[1]) {
                updateFilterTextViewStatus(tvFilter, FILTER_STATUS_FILTERED)
            } else {
                updateFilterTextViewStatus(tvFilter, FILTER_STATUS_NORMAL)
            }
        }
    }

    /**
     * A status value other than the three constants leaves the view unchanged.
     */
    private fun updateFilterTextViewStatus(tv: TextView, status: Int) {
        when (status) {
            FILTER_STATUS_NORMAL -> {
                tv.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                tv.setTextColor(ContextCompat.getColor(this, R.color.colorTextDefault))
                tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_down_grey_500_18dp, 0)
            }
            FILTER_STATUS_FILTERED -> {
                tv.typeface = Typeface.DEFAULT_BOLD
                tv.setTextColor(ContextCompat.getColor(this, R.color.google_green))
                tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_down_grey_500_18dp, 0)

            }
            FILTER_STATUS_OPEN -> {
                tv.typeface = Typeface.DEFAULT_BOLD
                tv.setTextColor(ContextCompat.getColor(this, R.color.colorTextDefault))
                tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_down_green_18dp, 0)

            }
        }
    }

    /**
     * Hides the keyboard using the focused view's window token; with no focused view nothing
     * happens.
     */
    fun hideSoftInput() {
        val view = this.currentFocus
        if (view != null) {
            val systemService = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            systemService.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * Sends one search analytics event. Both list callbacks call it on every page, not only after
     * doSearch.
     */
    fun bury(keyworks: String, isResult: Boolean, isRecommend: Boolean, location: String) {
        BuryPointUtils.getInstance()
                .createMap()
                .put("keyWord", keyworks)
                .put("hasResult", isResult)
                .put("isRecommend", isRecommend)
                .put("location", location)
                .burryPoint("search")
    }
}
