/*
 * A search screen that fills the search box from the launching intent, shows saved search history,
 * and asks the presenter for hot keywords, popular doctors and banner images, which arrive through
 * searchDataResponse or requestFail. History, hot keywords and doctor names are inflated as chips
 * in flow containers, and tapping a chip or pressing the keyboard's search action runs doSearch.
 * doSearch moves the keyword to the end of historyList, saves that list as JSON in shared
 * preferences, opens the expert search screen and finishes. initViews must run before initData,
 * because it sets maxWidth and dp42, which limit how many history chips are shown.
 */
package com.welreno.consultant

import android.content.Context
import android.graphics.Rect
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welreno.common.tools.RxDeviceTool
import com.welreno.common.tools.RxImageTool
import com.welreno.common.tools.ToastUtil
import com.welreno.consultant.bean.HotSearchBean
import com.welreno.consultant.bean.HotSearchFocusItemBean
import com.welreno.consultant.bean.HotSearchKeyWordDataBean
import com.welreno.consultant.bean.HotSearchPopularDoctorBean
import com.welreno.consultant.contract.IHotSearchContract
import com.welreno.consultant.presenter.HotSearchPresenterImpl
import com.welreno.ydlcommon.mvp.MVPActivity
import com.welreno.ydlcommon.tool.StatusBarUtils
import com.welreno.ydlcommon.utils.FixSizeLinkedList
import com.welreno.ydlcommon.utils.SharedPreferencesEditor
import com.welreno.ydlcommon.utils.UMEventUtils
import com.welreno.ydlcommon.view.banner.GlideImageLoader

import kotlinx.android.synthetic.main.activity_hot_search.*

import java.util.ArrayList

/**
 * 搜索页
 */
@Route(path = "/consult/hot_search")
class HotSearchActivity : MVPActivity<IHotSearchContract.Presenter>(), IHotSearchContract.View {

    override fun layoutResId(): Int = R.layout.activity_hot_search

    override fun createPresenter(): IHotSearchContract.Presenter = HotSearchPresenterImpl(this)

    override fun isAddStatusView() = true

    override fun initDataAndEvent() {
        // ADJUST_RESIZE shrinks the layout when the keyboard opens, and STATE_HIDDEN keeps the
        // keyboard closed on entry until initData asks for it.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        // The prefilled text is set before initViews adds the TextWatcher, so the prefill does not
        // trigger the watcher.
        getDataFromIntent()
        initViews()
        initData()

    }


    private fun getDataFromIntent() {
        val doctorName = intent.getStringExtra(HOT_SEARCH_DOCTOR_NAME)
        if (!TextUtils.isEmpty(doctorName)) {
            etSearch.setText(doctorName)
        }

    }

    private fun initViews() {
        etSearch.setOnEditorActionListener { _, i, _ ->
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                doSearch()
            }
            // Returning true consumes every editor action, but only the search action starts a
            // search.
            true
        }
        tv_search_cancle.setOnClickListener {
            finish()
        }
        iv_delete_history.setOnClickListener {
            // An empty string counts as no history, so initHistoryData hides the whole history
            // section.
            SharedPreferencesEditor.putString(CACHE_CONSULT_SEARCH_HISTORY_DATA, "")
            initHistoryData()
        }
        etSearch.addTextChangedListener(HotSearchTextWatcher())
        StatusBarUtils.statusBarLightMode(this)
        // maxWidth allows about two screen widths of chips; with a 1080px screen and 60dp
        // converting to 180px it is 2160 - 180 = 1980.
        maxWidth = RxDeviceTool.getScreenWidth(this) * 2 - RxImageTool.dip2px(60f)
        // dp42 is a fixed allowance added to each chip's measured text width.
        dp42 = RxImageTool.dip2px(60f)
    }

    private fun initData() {
        initHistoryData()
        presenter.localData(this)
        // The keyboard is shown only if the field actually took focus; if the implicit request is
        // refused, the window is told to keep the keyboard visible.
        if (etSearch.requestFocus()) {
            val systemService = getSystemService(Context.INPUT_METHOD_SERVICE)
            val imm: InputMethodManager = systemService as InputMethodManager
            val isShowing = imm.showSoftInput(etSearch, InputMethodManager.SHOW_IMPLICIT)
            if (!isShowing) {//软键盘未能显示时，将模式调为SOFT_INPUT_STATE_ALWAYS_VISIBLE
                window.setSoftInputMode(WindowManager
                        .LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
            }

        }

    }

    override fun searchDataResponse(hotSearchBean: HotSearchBean) {
        refreshHotSearchData(hotSearchBean.keywordData)
        refreshHotExpertData(hotSearchBean.popularDoctors)
        refreshBanner(hotSearchBean.focusList)
    }

    override fun requestFail() {
        refreshBanner(null)
    }

    private fun refreshHotSearchData(keywordData: MutableList<HotSearchKeyWordDataBean>?) {
        if (keywordData == null || keywordData.isEmpty()) {
            llHotSearch.visibility = View.GONE
            return
        } else {
            llHotSearch.visibility = View.VISIBLE
            // Old chips are removed so a repeated response does not duplicate them.
            flHotSearch.removeAllViews()
        }
        keywordData.indices.forEach {
            val view = LayoutInflater.from(this).inflate(R.layout.item_hot_search, flHotSearch, false)
            val tv = view.findViewById<TextView>(R.id.tvHotSearch)
            tv.text = keywordData[it].keyword
            // The lambda captures the index, so a tap fills the box with that keyword and searches
            // at once.
            view.setOnClickListener { _ ->
                etSearch.setText(keywordData[it].keyword)
                doSearch()
            }
            flHotSearch.addView(view)
        }

    }

    private var dp42: Int = 0
    private var maxWidth: Int = 0

    private fun refreshHotExpertData(hotSearchExpert: List<HotSearchPopularDoctorBean>?) {
        if (hotSearchExpert == null || hotSearchExpert.isEmpty()) {
            llHotExpert.visibility = View.GONE
            return
        } else {
            llHotExpert.visibility = View.VISIBLE
            expertWidth = 0
            flHotExpert.removeAllViews()
        }

        hotSearchExpert.indices.forEach {
            val view = LayoutInflater.from(this).inflate(R.layout.item_hot_search, flHotSearch, false)
            val tv = view.findViewById<TextView>(R.id.tvHotSearch)
            tv.text = hotSearchExpert[it].name
            if (!TextUtils.isEmpty(hotSearchExpert[it].name)) {
                // Each chip costs dp42 plus its text width; names over 7 characters are measured
                // by their first 8, so a 10-character name is measured as 8.
                expertWidth += dp42 + getTextContentWidth(view.findViewById(R.id.tvHotSearch), if (hotSearchExpert[it].name!!.length > 7) hotSearchExpert[it].name!!.substring(0, 8) else hotSearchExpert[it].name!!)
                if (expertWidth > maxWidth) {
                    // This return leaves the whole method, so the chip that overflows and every
                    // later one are dropped; chips with empty names are not counted but are still
                    // added.
                    return
                }
            }
            view.setOnClickListener { _ ->
                etSearch.setText(hotSearchExpert[it].name)
                doSearch()
            }
            flHotExpert.addView(view)
        }

    }

    private fun refreshBanner(focusList: List<HotSearchFocusItemBean>?) {
        // The default image is added only when there is no focus list and the banner is still
        // empty, so repeated failures do not add it twice.
        if (focusList == null && bannerList.isEmpty()) {
            bannerList.add("https://h2.vendor.example/ct/list")
        }
        // Image URLs are appended to bannerList, which this method never clears; entries with
        // empty URLs are skipped.
        if (focusList != null && focusList.isNotEmpty()) {
            focusList.forEach {
                if (!TextUtils.isEmpty(it.imageUrl)) {
                    bannerList.add(it.imageUrl!!)
                }
            }
        }

        // The listener receives focusList as given, which is null after a failed request.
        banner.setOnBannerListener(HotSearchBannerListener(focusList))
        banner.setImageLoader(GlideImageLoader(R.drawable.expert_banner_default)).setImages(bannerList).start()
        banner.setIndicatorBottomPadding(5)
    }

    
    private var historyCurrentWidth: Int = 0
    
    private var expertWidth: Int = 0

    private fun initHistoryData() {
        fl_search_history.removeAllViews()
        historyList.clear()
        val cacheHomeData = SharedPreferencesEditor.getString(CACHE_CONSULT_SEARCH_HISTORY_DATA)
        if (!TextUtils.isEmpty(cacheHomeData)) {
            ll_search_history.visibility = View.VISIBLE
            // The saved string is a JSON array of strings, parsed with the type token into a list.
            val list: List<String> = Gson().fromJson(cacheHomeData, HistoryListTypeToken().getType())
            historyList.addAll(list)
        } else {
            ll_search_history.visibility = View.GONE
            return
        }

        if (historyList.size <= 0) {
            return
        }
        // doSearch appends new keywords at the end, so reversing shows the most recent first.
        historyList.reversed().forEach {
            val view = LayoutInflater.from(this).inflate(R.layout.item_hot_search, flHotSearch, false)
            val tv = view.findViewById<TextView>(R.id.tvHotSearch)
            tv.text = it
            historyCurrentWidth += dp42 + getTextContentWidth(view.findViewById(R.id.tvHotSearch), if (it.length > 7) it.substring(0, 8) else it)
            // Once the running width passes maxWidth, the return stops adding chips, hiding the
            // older entries.
            if (historyCurrentWidth <= maxWidth) {
                view.setOnClickListener { _ ->
                    etSearch.setText(it)
                    doSearch()
                }
                fl_search_history.addView(view)
            } else {
                return
            }
        }
    }

    /**
     * 获取内容长度
     */
    private fun getTextContentWidth(contentView: TextView, text: String): Int {
        // getTextBounds measures the tight glyph box in the view's own paint, so the width is in
        // pixels for that TextView's font and size.
        val rect = Rect()
        val paint = contentView.paint
        paint.getTextBounds(text, 0, text.length, rect)
        return rect.width()
    }

    private fun doSearch() {
        val view = currentFocus
        if (view != null) {
            val systemService = getSystemService(Context.INPUT_METHOD_SERVICE)
            val imm: InputMethodManager = systemService as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
        // Only the emptiness check trims, so whitespace-only input is rejected but the keyword is
        // stored and searched untrimmed.
        val keyWord = etSearch.text.toString()

        if (TextUtils.isEmpty(keyWord.trim())) {
            ToastUtil.toastShort(this, "请输入搜索内容")
            return
        }
        // Removing before adding moves an existing keyword to the end instead of storing it twice.
        historyList.remove(keyWord)
        historyList.add(keyWord)
        SharedPreferencesEditor.putString(CACHE_CONSULT_SEARCH_HISTORY_DATA, Gson().toJson(historyList))
        UMEventUtils.umEvent("搜索", "关键字", keyWord)
        ExpertSearchActivity.start(this, keyWord)
        // Finishing after the launch means that going back from the results skips this screen.
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both running widths are reset here, not when the chip lists are rebuilt.
        historyCurrentWidth = 0
        expertWidth = 0
    }

    /**
     * The subclass keeps the ArrayList<String> type argument available at runtime, so Gson can
     * rebuild a typed list.
     */
    class HistoryListTypeToken : TypeToken<ArrayList<String>>()

    private val CACHE_CONSULT_SEARCH_HISTORY_DATA = "cache_consult_search_history_data"
    private val HOT_SEARCH_DOCTOR_NAME = "hot_search_doctor_name"
    /**
     * The history list is created with a size argument of 15.
     */
    private var historyList = FixSizeLinkedList<String>(15)
    private val bannerList = arrayListOf<String>()

}
