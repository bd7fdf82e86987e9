/*
 * A search screen for tests that shows a hot list, headed by recommended keyword chips, until the
 * user submits a query, and then swaps to a paged result list. On start, init registers with
 * EventBus, wires the listeners, builds the two adapters over the activity's own lists, and asks
 * the presenter for hot tests and recommended keywords. hideRefreshView stops the spinner only
 * once both replies have set their finish flags. The keyboard search action and the chip taps both
 * run doSearch, which requests page 1. showSearchResultView then fills the list and advances
 * searchListCurrentPage, and the endless scroll listener asks for the next page while isSearch
 * holds. Coupon money, read from shared preferences or taken from UpdateCouponMoneyEvent, is
 * pushed into both adapters.
 */
package com.welreno.tests.search

import android.content.Context
import android.content.Intent
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView

import cn.lankton.flowlayout.FlowLayout

import com.welreno.common.tools.ToastUtil
import com.welreno.router.RouterManager
import com.welreno.tests.R
import com.welreno.tests.base.BaseMvpActivity
import com.welreno.tests.base.MyBaseAdapter
import com.welreno.tests.home.event.UpdateCouponMoneyEvent
import com.welreno.tests.home.utils.TestHomeUtils
import com.welreno.tests.list.model.bean.RecommendSearchItemBean
import com.welreno.tests.list.model.bean.Test
import com.welreno.tests.list.view.adapter.TestListRecyclerAdapter
import com.welreno.ydlcommon.listener.EndlessRecyclerViewScrollListener
import com.welreno.ydlcommon.utils.SharedPreferencesEditor
import com.welreno.ydlcommon.view.DeleteEditTextView

import de.greenrobot.event.EventBus

class TestSearchActivity : BaseMvpActivity<TestSearchView, TestSearchPresenter>(), TestSearchView, View.OnClickListener {

    private var headerHotSearch: LinearLayout? = null
    private var flHotSearch: FlowLayout? = null
    private var searchAdapter: TestListRecyclerAdapter? = null
    private var searchHeader: View? = null
    private var tvSearchHint: TextView? = null
    private lateinit var onScrollListener: EndlessRecyclerViewScrollListener
    /**
     * Both test lists are changed in place and followed by notifyDataSetChanged, never handed to
     * their adapters again.
     */
    private val searchedTestList = arrayListOf<Test>()
    private val hotSearchedTestList = arrayListOf<Test>()
    /**
     * These flags are set by their responses and never reset, so the spinner can be stopped by
     * hideRefreshView only after the first reply of each kind.
     */
    private var onHotRecommendResponseFinish = false
    private var onRecommendSearchListResponseFinish = false
    /**
     * True from a submitted query until the field is cleared; onLoadMore checks it so scrolling
     * never requests pages while the hot list is shown.
     */
    private var isSearch = false
    /**
     * Page number of the next request: doSearch sets 1 and each arriving page adds one, so after
     * page 1 arrives it is 2.
     */
    private var searchListCurrentPage = 1
    /**
     * Changed only by doSearch, not by typing, so paging and the hint texts keep using the last
     * submitted query.
     */
    private var keyword: String? = null
    private var hotSearchAdapter: TestListRecyclerAdapter? = null
    override fun isAddStatusView(): Boolean = true

    override fun statusBarDarkMode(): Boolean = true

    override fun layoutResId(): Int = R.layout.activity_test_search

    override fun initDataAndEvent() {
        init()
    }

    private fun init() {
        EventBus.getDefault().register(this)
        setupListeners()
        // initRecyclerView has to run before initData, otherwise both adapters are still null and
        // the stored coupon money is silently skipped.
        initRecyclerView()
        initData()
    }

    fun initData() {
        // An empty or missing stored value leaves the adapters' own coupon money untouched.
        val lastCouponMoney = SharedPreferencesEditor.getString(TestHomeUtils.TEST_MAX_COUPON_MONEY_SP_KEY)
        if (!TextUtils.isEmpty(lastCouponMoney)) {
            searchAdapter?.couponMoney = lastCouponMoney
            hotSearchAdapter?.couponMoney = lastCouponMoney
        }
        // Both requests go out together and may answer in either order, which is why each reply
        // sets a flag checked by hideRefreshView.
        presenter.fetchHotTests()
        presenter.hotRecommendRequest()

    }

    private fun initRecyclerView() {
        // Pull-to-refresh is turned off; the layout only serves as a spinner for showLoadingView
        // and hideLoadingView.
        findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isEnabled = false
        searchAdapter = TestListRecyclerAdapter(this, searchedTestList, 2)
        hotSearchAdapter = TestListRecyclerAdapter(this, hotSearchedTestList, 2)
        // A tap opens the test's detail by its id as a string; if getTestsRouter returns null the
        // tap does nothing.
        searchAdapter?.onItemClickListener = (object : MyBaseAdapter.OnItemClickListener<Test> {
            override fun onItemClickListener(view: View?, i: Int, test: Test) {
                RouterManager.getTestsRouter()?.testDetailH5("${test.id}")
            }
        })
        hotSearchAdapter?.onItemClickListener = (object : MyBaseAdapter.OnItemClickListener<Test> {
            override fun onItemClickListener(view: View?, i: Int, test: Test) {
                RouterManager.getTestsRouter()?.testDetailH5("${test.id}")
            }
        })
// 热门搜索header与搜索列表header
        headerHotSearch = View.inflate(this, R.layout.header_hot_search, null) as LinearLayout
        searchHeader = View.inflate(this, R.layout.header_search_list, null)
        //搜索列表header顶部文字提示
        tvSearchHint = searchHeader?.findViewById(R.id.tv_search_hint)
        flHotSearch = headerHotSearch?.findViewById(R.id.flHotSearch)

        // Each header is attached to its own adapter; tvSearchHint lives inside searchHeader, so
        // it scrolls with the results.
        searchHeader?.let { searchAdapter?.setHeaderView(it) }
        headerHotSearch?.let { hotSearchAdapter?.setHeaderView(it) }
        findViewById<RecyclerView>(R.id.rv_search_list).adapter = searchAdapter
        findViewById<RecyclerView>(R.id.rv_hot_list).adapter = hotSearchAdapter
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        val hotLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        findViewById<RecyclerView>(R.id.rv_search_list).layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.rv_hot_list).layoutManager = hotLayoutManager
        // Only the result list pages; the page number passed in is ignored in favour of
        // searchListCurrentPage.
        onScrollListener = object : EndlessRecyclerViewScrollListener(layoutManager) {

            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
                if (isSearch) {
                    presenter.searchTests(keyword, searchListCurrentPage)
                }
            }

        }
        // Any scroll of the hot list hides the keyboard.
        findViewById<RecyclerView>(R.id.rv_hot_list).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
                hideSoftInput()
            }
        })
        findViewById<RecyclerView>(R.id.rv_search_list).addOnScrollListener(onScrollListener)
    }

    private fun setupListeners() {
        findViewById<TextView>(R.id.tvBack).setOnClickListener(this)
        findViewById<DeleteEditTextView>(R.id.etSearch).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Clearing the field returns to the hot list, stops paging and hides the empty view;
            // other edits wait for the search action.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (TextUtils.isEmpty(s.toString())) {
                    setSearchListVisibility(false)
                    isSearch = false
                    hideNoResultView()
                }
            }
        })
        findViewById<DeleteEditTextView>(R.id.etSearch).setOnEditorActionListener(object : TextView.OnEditorActionListener {
            // Returns true for every action id, so all editor actions count as handled, but only
            // IME_ACTION_SEARCH starts a search.
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    doSearch()
                }
                return true
            }
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvBack -> {
                finish()

            }
        }
    }

    /**
     * An empty field only shows a toast and leaves state as it was. Otherwise page and scroll
     * state are reset before requesting, so a new query starts at page 1 and does not carry on the
     * old one's count.
     */
    private fun doSearch() {
        keyword = findViewById<DeleteEditTextView>(R.id.etSearch).text.toString()
        if (keyword.isNullOrEmpty()) {
            ToastUtil.toastShort(this@TestSearchActivity, getString(R.string.no_search_keyword_hint))
        } else {
            hideSoftInput()
            isSearch = true
            searchListCurrentPage = 1
            onScrollListener.resetState()
            presenter.searchTests(keyword, searchListCurrentPage)
        }
    }

    /**
     * Does nothing when no view has focus.
     */
    fun hideSoftInput() {
        val currentFocus = currentFocus
        if (currentFocus != null) {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(currentFocus.windowToken, 0)
        }
    }

    /**
     * Sets its flag before hideRefreshView so the spinner stops if the keyword reply is already
     * in. hasMore is false because this list is not paged.
     */
    override fun onHotRecommendResponse(datalist: List<Test>) {
        findViewById<RecyclerView>(R.id.rv_hot_list).adapter = hotSearchAdapter
        hotSearchedTestList.clear()
        onHotRecommendResponseFinish = true
        hideRefreshView()
        setSearchListVisibility(false)
        if (datalist.isNotEmpty()) {
            hotSearchAdapter?.hasMore = false
            hotSearchedTestList.addAll(datalist)
            hotSearchAdapter?.notifyDataSetChanged()
        }

    }

    override fun onRecommendSearchListResponse(keywordData: List<RecommendSearchItemBean>) {
        // An empty keyword list hides the chip header and leaves its finish flag unset.
        if (keywordData.isEmpty()) {
            headerHotSearch?.visibility = View.GONE
        } else {
            onRecommendSearchListResponseFinish = true
            hideRefreshView()
            setSearchListVisibility(false)
            headerHotSearch?.visibility = View.VISIBLE
            // Chips are rebuilt from scratch on each reply.
            flHotSearch?.removeAllViews()
            for (index in 0 until keywordData.size) {
                val hotSearchItemView = LayoutInflater.from(this)
                        .inflate(R.layout.item_recommend_hot_search, flHotSearch, false)
                val tvHotSearch = hotSearchItemView
                        .findViewById<TextView>(R.id.tvHotSearch)
                tvHotSearch.text = keywordData[index].keyWord
                // Each listener captures its own index. setText first fires onTextChanged with
                // non-empty text, which resets nothing, and then doSearch runs as if search had
                // been pressed.
                hotSearchItemView.setOnClickListener(object : View.OnClickListener{
                    override fun onClick(v: View?) {

                       findViewById<DeleteEditTextView>(R.id.etSearch).setText(keywordData[index].keyWord)
                        doSearch()
                    }

                })
                flHotSearch?.addView(hotSearchItemView)

            }

        }

    }

    /**
     * Page 1 replaces the old results, and later pages append. Example: page 1 brings 10 items, so
     * the list holds 10 and the counter becomes 2. A scroll then asks for page 2; if it comes back
     * empty, hasMore turns false and the counter still goes to 3.
     */
    override fun showSearchResultView(testList: List<Test>?, page: Int) {
        if (page == 1) {
            findViewById<RecyclerView>(R.id.rv_search_list).adapter = searchAdapter
            onScrollListener.resetState()
            searchedTestList.clear()
        }
        if (testList != null && testList.isNotEmpty()) {
            searchedTestList.addAll(testList)
            searchAdapter?.notifyDataSetChanged()
        } else {
            searchAdapter?.hasMore = false
            searchAdapter?.notifyDataSetChanged()
        }
        // The hint names the submitted keyword.
        tvSearchHint?.apply {
            text = String.format("为您找到以下跟“%s”有关的内容", keyword)
        }
        setSearchListVisibility(true)
        searchListCurrentPage ++
    }

    /**
     * Exactly one of the two lists is visible at a time.
     */
    fun setSearchListVisibility(visibility: Boolean) {
        findViewById<RecyclerView>(R.id.rv_search_list).visibility = if (visibility) View.VISIBLE else View.GONE
        findViewById<RecyclerView>(R.id.rv_hot_list).visibility = if (!visibility) View.VISIBLE else View.GONE
    }

    companion object {

        /**
         * Starts the screen with no extras; all state is built in init.
         */
        fun start(context: Context) {
            val intent = Intent(context, TestSearchActivity::class.java)
            context.startActivity(intent)
        }

    }

    override fun createPresenter(): TestSearchPresenter = TestSearchPresenter()

    override fun hideLoadingView() {
        findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = false
    }

    override fun hideNoResultView() {
        findViewById<LinearLayout>(R.id.llEmpty).visibility = View.GONE
    }

    override fun showLoadingView() {
        findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = true
    }

    override fun showError(msg: String) {
        ToastUtil.toastShort(msg)
    }

    /**
     * The empty text names the keyword that found nothing.
     */
    override fun showNoResultView() {
        findViewById<LinearLayout>(R.id.llEmpty).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_search_empty).text = String.format("未搜索到与“%s”有关的内容", keyword)

    }

    /**
     * Asks for a coupon refresh on each resume; onEvent applies any UpdateCouponMoneyEvent it
     * receives.
     */
    override fun onResume() {
        super.onResume()
        TestHomeUtils.updateCouponMoney()
    }

    /**
     * EventBus calls this by its onEvent name, since init registers the activity. Both lists
     * redraw with the new amount.
     */
    fun onEvent(updateCouponMoneyEvent: UpdateCouponMoneyEvent) {
        searchAdapter?.couponMoney = updateCouponMoneyEvent.money
        searchAdapter?.notifyDataSetChanged()

        hotSearchAdapter?.couponMoney = updateCouponMoneyEvent.money
        hotSearchAdapter?.notifyDataSetChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in init, so no events reach a destroyed activity.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Only the two initial replies stop the spinner this way; search replies rely on
     * hideLoadingView being called directly.
     */
    private fun hideRefreshView() {
        if (onRecommendSearchListResponseFinish && onHotRecommendResponseFinish) {
            hideLoadingView()
        }
    }
}
