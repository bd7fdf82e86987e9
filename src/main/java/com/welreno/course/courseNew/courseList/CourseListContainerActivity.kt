/*
 * Shows a filterable, paged course list. On start it reads the list type from intent extras or a
 * JSON router parameter, loads the category list and requests the first page of courses. The sort,
 * category and filter popups each write their choice into this activity's fields and call
 * getData(false), which resets paging. Pull-to-refresh does the same, while reaching the list end
 * calls getData(true) for the next page. getCourses builds the query from those shared fields,
 * then replaces or appends adapter data, or shows an empty or no-network view.
 */
package com.welreno.course.courseNew.courseList

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Typeface
import android.support.design.widget.TabLayout
import android.support.v4.content.ContextCompat
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow

import com.alibaba.android.arouter.facade.annotation.Route
import com.welreno.common.tools.LogUtil
import com.welreno.course.CourseConstants
import com.welreno.course.CourseListAdapter
import com.welreno.course.R
import com.welreno.course.courseNew.LoadMoreView
import com.welreno.course.courseNew.courseList.widget.CourseFilterPopupWindow
import com.welreno.course.courseNew.courseList.widget.CourseGoodPopupWindow
import com.welreno.course.courseNew.courseList.widget.CourseSortPopupWindow
import com.welreno.course.courseNew.mine.MyCourseActivity
import com.welreno.course.coursePlay.common.net.RetrofitUtils
import com.welreno.course.coursePlay.http.CourseListDataManager
import com.welreno.course.coursePlay.moudle.Course
import com.welreno.course.coursePlay.moudle.CourseListDataBean
import com.welreno.course.model.CourseCategoryBean
import com.welreno.course.router.CourseIn
import com.welreno.ydlcommon.base.BaseActivity
import com.welreno.ydlcommon.data.ShareData
import com.welreno.ydlcommon.h5.H5Params
import com.welreno.ydlcommon.h5.NewH5Activity
import com.welreno.ydlcommon.http.BaseCommand
import com.welreno.ydlcommon.http.RxUtils
import com.welreno.ydlcommon.http.YdlRetrofitUtils
import com.welreno.ydlcommon.utils.DisplayUtils
import com.welreno.ydlcommon.utils.UMEventUtils

import `in`.srain.cube.views.loadmore.LoadMoreContainer
import `in`.srain.cube.views.loadmore.LoadMoreHandler
import `in`.srain.cube.views.ptr.PtrDefaultHandler
import `in`.srain.cube.views.ptr.PtrFrameLayout
import `in`.srain.cube.views.ptr.PtrHandler
import `in`.srain.cube.views.ptr.header.MaterialHeader

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.lang.reflect.Field
import java.net.ConnectException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

import kotlinx.android.synthetic.main.activity_courses.*

import org.json.JSONException
import org.json.JSONObject

/**
 * ARouter maps the path "/course/list" to this activity; a routerParam extra, if present, is
 * parsed as JSON in initDataAndEvent.
 */
@Route(path = "/course/list")
class CourseListContainerActivity : BaseActivity(), PtrHandler, LoadMoreHandler {

    private var mSectionsPagerAdapter: CourseListPagerAdapter? = null
    private var adapter: CourseListAdapter? = null

    private var currentPosition: Int = 0
    /**
     * isFree, isInvite and isPromotion are filter flags; the filter dismiss listener treats all
     * three being 0 as "no filter".
     */
    var isFree = 0
    var isInvite = 0
    var isPromotion = 0
    /**
     * -1 means no type was given; getCourses sends values of 10 or more unchanged and lower values
     * plus one, so 3 becomes listType=4 while 10 stays 10.
     */
    var currentType = -1
    /**
     * Filled from the "isFree" extra with a default of 2, separate from the isFree filter field.
     */
    private var childType: Int = 0

    /**
     * hasMore and page are kept in step by getData and getCourses: page is 1-based, reset to 1 on
     * refresh, raised by load-more and lowered again when a load-more request fails.
     */
    private var hasMore = true
    private var page: Int = 0
    private var popupWindow: PopupWindow? = null

    /**
     * Sent as the reorder parameter; it stays "synthesize" until the sort popup reports another
     * item.
     */
    var selectedSort: String = "synthesize"
    /**
     * Only the first entry's type is used when building a request; loadData adds at most one entry
     * here, while the category popup can replace the whole list.
     */
    var selectedCourseList = ArrayList<CourseCategoryBean>()
    /**
     * Filled by loadData with addAll, so each call appends to whatever the list already holds.
     */
    var allCourseList = ArrayList<CourseCategoryBean>()

    companion object {
        const val PARAMS_LISTTYPE = "listType"
        const val PARAMS_ISFREE = "isFree"

        fun start(context: Context, type: Int) {
            val i = Intent(context, CourseListContainerActivity::class.java)
            i.putExtra(PARAMS_LISTTYPE, type)
            context.startActivity(i)
        }

        // child is stored under the isFree key, so initDataAndEvent reads it into childType, not
        // into the isFree filter field.
        fun start(context: Context, type: Int, child: Int) {
            val i = Intent(context, CourseListContainerActivity::class.java)
            i.putExtra(PARAMS_LISTTYPE, type)
            i.putExtra(PARAMS_ISFREE, child)
            context.startActivity(i)
        }
    }
    override fun layoutResId(): Int {
        return R.layout.activity_courses
    }

    override fun initDataAndEvent() {
        // Extras are read first; a non-empty routerParam then overrides currentType and sets
        // isFree.
        currentType = intent.getIntExtra("listType", -1)
        childType = intent.getIntExtra("isFree", 2)
        if (!TextUtils.isEmpty(intent.getStringExtra("routerParam"))) {
            try {
                // getInt throws JSONException when a key is missing; with {"listType":3}
                // currentType becomes 3, then the isFree lookup fails and only a log line is
                // written.
                val jsonObject = JSONObject(intent.getStringExtra("routerParam"))
                currentType = jsonObject.getInt(PARAMS_LISTTYPE)
                isFree = jsonObject.getInt(PARAMS_ISFREE)
            } catch (e: JSONException) {
                LogUtil.e("--json解析错误" + e.message)
            }

        }

        tv_left_menu.text = "我的课程"

        tv_left_menu.setBackgroundResource(0)
        // Logged-in users go to MyCourseActivity; others get the login intent from CourseIn.
        tv_left_menu.setOnClickListener {
            if (CourseIn.isLogin()) {
                MyCourseActivity.start(this@CourseListContainerActivity)
            } else {
                startActivity(CourseIn.loginWayIntent(this@CourseListContainerActivity))
            }
        }

        iv_back.setOnClickListener { finish() }

        //搜索框设置
        activity_courses_search_bar.initBarType(0, null)

        // init already calls getData(false), so the first course request uses currentType from the
        // intent before loadData's category response can fill selectedCourseList.
        init()
        loadData()
        initCouponHintView()
        setClick()
    }

    private fun init() {

        val header = MaterialHeader(this)
        val colors = resources.getIntArray(R.array.ydl_colors)
        header.setColorSchemeColors(colors)
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
        header.layoutParams = PtrFrameLayout.LayoutParams(-1, -2)
        val padding = resources.getDimension(R.dimen.default_dis_size).toInt()
        header.setPadding(0, padding, 0, padding)
        header.setPtrFrameLayout(store_house_ptr_frame)

        store_house_ptr_frame.setHeaderView(header)
        store_house_ptr_frame.setPtrHandler(this)

        // Registering the header as a UI handler lets it follow the pull distance and refresh
        // state.
        store_house_ptr_frame.addPtrUIHandler(header)
        val footerView = LoadMoreView(this)
        load_more_list_view_container.setLoadMoreView(footerView)
        load_more_list_view_container.setLoadMoreUIHandler(footerView)
        footerView.onLoading(load_more_list_view_container)
        load_more_list_view_container.setLoadMoreHandler(this)

        adapter = CourseListAdapter(this)
        lv_content.adapter = adapter
        // Opens the course detail H5 page at COURSE_DETAIL_H5 plus the course id; share data is
        // attached only when share_url is non-empty.
        lv_content.setOnItemClickListener { parent, view, position, id ->
            val data = adapter!!.dataList[position]
            if (data != null) {
                val params = H5Params(CourseConstants.COURSE_DETAIL_H5 + data.id, getString(R.string.course_detail))
                if (data.share != null && !TextUtils.isEmpty(data.share?.share_url)) {
                    val shareData = ShareData(data.share?.share_url, data.share?.title, data.share?.cover, data.share?.desc)
                    params.shareData = shareData
                }
                // The course id and title are sent as two separate analytics events under the same
                // event name.
                UMEventUtils.umEvent("列表页分类点击", "分类id", data.id.toString() + "")
                UMEventUtils.umEvent("列表页分类点击", "分类名称", data.title)
                NewH5Activity.start(this@CourseListContainerActivity, params)
            }
        }



        getData(false)
    }


    /**
     * Fetches the category list off the main thread and handles it on the main thread; an error
     * only dismisses the progress dialog, leaving the category lists untouched.
     */
    private fun loadData() {
        showProgressDialog()
        RetrofitUtils.getCourseListCategory(BaseCommand())
                .subscribeOn(Schedulers.io())
                .compose(RxUtils.resultData())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe( Consumer<List<CourseCategoryBean>> { t: List<CourseCategoryBean>? ->
                    dismissProgressDialog()
                    if (t != null && t.size >= 0) {
                        allCourseList.addAll(t)

                        // The break stops at the first category whose type matches, so at most one
                        // entry is added and the title shows its name.
                        if (currentType != -1) {
                            for (bean in allCourseList) {
                                if(bean.type == currentType){
                                    selectedCourseList.add(bean)
                                    tv_title.text = bean.name
                                    break
                                }
                            }
                        }

                        // The category tab is bold blue when any category is selected and normal
                        // dark text otherwise; the category popup's dismiss listener repeats this
                        // rule.
                        if(selectedCourseList.size>0){
                            classify_layout.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                            classify_layout.setTextColor(ContextCompat.getColor(this, R.color.color_1DA1F2))
                        }else{
                            classify_layout.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                            classify_layout.setTextColor(ContextCompat.getColor(this, R.color.color_242424))
                        }


                    }
                }, Consumer<Throwable> { t: Throwable? ->
                    dismissProgressDialog()
                })
    }

    private fun initCouponHintView() {
        courseListContainerActivityCouponHintView.initData(0)
        courseListContainerActivityCouponHintView.setCouponList()
    }

    private fun setClick() {
        // Each tap builds a new popup; the arrow turns green while it is shown and grey again on
        // dismiss.
        sort_layout.setOnClickListener {

            var popupWindow = CourseSortPopupWindow(this,selectedSort, object : CourseSortPopupWindow.OnSortItemSelectedListener {
                override fun onSortItemSelected(sortItem:String) {
                    // A new sort choice is stored and the list reloads from page 1.
                    selectedSort = sortItem
                    getData(false)
                }
            })
            popupWindow.setOnDismissListener {
                sort_layout.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_down_grey_500_18dp, 0)
            }
            sort_layout.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_down_green_18dp, 0)
            popupWindow.showAsDropDown(view_line)
        }
        classify_layout.setOnClickListener {

            var popupWindow = CourseGoodPopupWindow(this,allCourseList, selectedCourseList, object : CourseGoodPopupWindow.OnGoodSelectedListener {
                override fun onGoodSelected(selectedGoodsList: ArrayList<CourseCategoryBean>) {
                    // The popup's result replaces the selection in place, and the title follows
                    // its first entry.
                    selectedCourseList.clear()
                    selectedCourseList.addAll(selectedGoodsList)
                    if(selectedCourseList.size>0){
                        tv_title.text = selectedCourseList[0].name
                    }
                    // An empty selection sets currentType to 10 and the title to the all-courses
                    // label, so getCourses then sends listType=10 unchanged.
                    if(selectedGoodsList.size == 0){
                        currentType = 10
                        tv_title.text = "全部课程"
                    }
                    getData(false)
                }
            })
            popupWindow.setOnDismissListener {

                // Styling is refreshed on dismiss rather than on selection, so it reflects
                // whatever selection is current when the popup closes.
                if(selectedCourseList.size>0){
                    classify_layout.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    classify_layout.setTextColor(ContextCompat.getColor(this, R.color.color_1DA1F2))
                }else{
                    classify_layout.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    classify_layout.setTextColor(ContextCompat.getColor(this, R.color.color_242424))
                }

                classify_layout.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_down_grey_500_18dp, 0)
            }
            // While the popup is open the tab is blue regardless of the selection.
            classify_layout.setTextColor(ContextCompat.getColor(this, R.color.color_1DA1F2))
            classify_layout.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_down_green_18dp, 0)
            popupWindow.showAsDropDown(view_line)
        }
        filter_layout.setOnClickListener {
            //filter
            var popupWindow = CourseFilterPopupWindow(this,isFree, isInvite, isPromotion, object : CourseFilterPopupWindow.OnFilterSelectedListener {
                override fun onFilterSelected(isFree: Int, isInvite: Int, isPromotion: Int) {
                    // The callback parameters shadow the fields of the same names, so the activity
                    // is named explicitly.
                    this@CourseListContainerActivity.isFree = isFree
                    this@CourseListContainerActivity.isInvite = isInvite
                    this@CourseListContainerActivity.isPromotion = isPromotion

                    getData(false)
                }
            })
            popupWindow.setOnDismissListener {
                // With all three flags 0 the tab returns to normal style; any non-zero flag makes
                // it bold blue.
                if(this@CourseListContainerActivity.isFree == 0 && this@CourseListContainerActivity.isInvite == 0 && this@CourseListContainerActivity.isPromotion == 0) {
                    filter_layout.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    filter_layout.setTextColor(ContextCompat.getColor(this, R.color.color_242424))
                } else {
                    filter_layout.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    filter_layout.setTextColor(ContextCompat.getColor(this, R.color.color_1DA1F2))
                }
                filter_layout.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_down_grey_500_18dp, 0)
            }
            filter_layout.setTextColor(ContextCompat.getColor(this, R.color.color_1DA1F2))
            filter_layout.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_down_green_18dp, 0)
            popupWindow.showAsDropDown(view_line)
        }
    }

    /**
     * type=1，2 时需要登录
     */
    fun getData(loadMore: Boolean) {
        // For types 1 and 2 without login it returns before any request, leaving page and hasMore
        // unchanged.
        when (currentType) {
            1, 2
            -> if (!CourseIn.isLogin()) {
                return
            }
        }

        // With no further pages, the container is told loading ended with hasMore false, and no
        // request is made.
        if (loadMore && !hasMore) {
            load_more_list_view_container.loadMoreFinish(false, false)
        } else {
            // Load-more moves page from 2 to 3, for example; any other call restarts at page 1 and
            // re-enables hasMore.
            if (loadMore) {
                this.page++
            } else {
                this.page = 1
                this.hasMore = true
            }
            getCourses(loadMore)
        }
    }

    private fun getCourses(loadMore: Boolean) {
        val params = StringBuffer()
        // The first selected category's type overwrites currentType, so the change persists for
        // later requests too.
        if(selectedCourseList.size>0){
            currentType = selectedCourseList[0].type
        }
        if(currentType>=10){
            params.append("&listType=").append(currentType)
        }else{
            params.append("&listType=").append(currentType + 1)
        }
        // Each parameter starts with '&' because the string is appended to the common parameters
        // from YdlRetrofitUtils.getCommonParam().
        params.append("&page=").append(page)
                .append("&isFree=").append(isFree)
                .append("&reorder=").append(selectedSort)
                .append("&isInvite=").append(isInvite)
                .append("&isPromotion=").append(isPromotion)
        val param = YdlRetrofitUtils.getCommonParam() + params.toString()
        showProgressDialog()
        CourseListDataManager.http.getCourseList(param)
                .compose(RxUtils.resultJavaData())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<CourseListDataBean> { bean ->
                    lv_content.visibility = View.VISIBLE
                    // A successful response first hides both empty-state views; isShowEmptyView
                    // shows them again if the adapter ends up empty.
                    tv_course_list_empty_prompt.visibility = View.GONE
                    iv_course_list_empty_view.visibility = View.GONE
                    dismissProgressDialog()
                    if (load_more_list_view_container != null) {
                        // Loading is reported finished with more data possible; hasMore is only
                        // updated in the block below.
                        load_more_list_view_container.loadMoreFinish(false, true)
                    }
                    try {
                        val listData: MutableList<Course>?
                        listData = ArrayList()
                        // A null or wrong-typed list fails this cast, and the catch below only
                        // logs it, leaving the adapter as it was.
                        listData.addAll(bean.list as MutableList<Course>)
                        // Fewer than 20 items marks the last page; exactly 20 keeps hasMore true,
                        // so the next load-more may return zero items and only then stop.
                        if (listData.size < 20) {
                            hasMore = false
                        }
                        // A refresh replaces the data and scrolls to the top; load-more appends to
                        // the existing rows.
                        if (!loadMore) {
                            adapter!!.dataList = listData
                            adapter!!.notifyDataSetChanged()
                            lv_content.setSelection(0)
                        } else {
                            adapter!!.addDataList(listData)
                            adapter!!.notifyDataSetChanged()
                        }
                        isShowEmptyView()
                    } catch (e: Exception) {
                        LogUtil.e(e.toString())
                    }
                }, Consumer<Throwable> { throwable ->
                    dismissProgressDialog()
                    if (loadMore) {
                        // Undoes the increment from getData, so after page 3 fails the next
                        // load-more asks for page 3 again.
                        page--
                        if (load_more_list_view_container != null) {
                            load_more_list_view_container.loadMoreFinish(false, true)
                        }
                    }
                    // Timeout and connection errors on an empty list show the no-network view with
                    // a pull-to-refresh hint; when rows exist, handleError reports the error and
                    // the list stays visible.
                    if (throwable is TimeoutException || throwable is ConnectException || throwable is UnknownHostException) {
                        if ( adapter!!.mDataList== null || adapter!!.mDataList.size<=0) {
                            tv_course_list_empty_prompt.visibility = View.VISIBLE
                            iv_course_list_empty_view.visibility = View.VISIBLE
                            lv_content.visibility = View.GONE
                            tv_course_list_empty_prompt.text = "网络不给力哦，下拉刷新重试"
                            iv_course_list_empty_view.setImageResource(R.drawable.no_net)
                        } else {
                            RetrofitUtils.handleError(this@CourseListContainerActivity, throwable)
                        }
                    } else {
                        // Other errors are passed to handleError, then the empty view is shown or
                        // hidden from the adapter's current data.
                        RetrofitUtils.handleError(this@CourseListContainerActivity, throwable)
                        isShowEmptyView()
                    }
                })
    }

    /**
     * 显示空页面
     */
    private fun isShowEmptyView() {
        // The list is shown when the adapter holds rows; otherwise the blank image and the
        // no-courses prompt replace it.
        if (adapter!!.mDataList != null && adapter!!.mDataList.size > 0) {
            lv_content.visibility = View.VISIBLE
            tv_course_list_empty_prompt.visibility = View.GONE
            iv_course_list_empty_view.visibility = View.GONE
        } else {
            tv_course_list_empty_prompt.visibility = View.VISIBLE
            iv_course_list_empty_view.visibility = View.VISIBLE
            lv_content.visibility = View.GONE
            iv_course_list_empty_view.setImageResource(R.drawable.blank)
            tv_course_list_empty_prompt.text = "还没有相应的课程哦~"
        }
    }


    /**
     * Reads TabLayout's private mTabStrip field by reflection and gives every tab equal width, no
     * padding and left and right margins derived from leftDip and rightDip.
     */
    fun setIndicator(tabs: TabLayout, leftDip: Int, rightDip: Int) {
        val tabLayout = tabs.javaClass
        var tabStrip: Field? = null
        try {
            tabStrip = tabLayout.getDeclaredField("mTabStrip")
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        }

        tabStrip!!.isAccessible = true
        var llTab: LinearLayout? = null
        try {
            llTab = tabStrip.get(tabs) as LinearLayout
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }

        val left = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip.toFloat(), Resources.getSystem().displayMetrics).toInt()
        val right = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip.toFloat(), Resources.getSystem().displayMetrics).toInt()

        for (i in 0 until llTab!!.childCount) {
            val child = llTab.getChildAt(i)
            child.setPadding(0, 0, 0, 0)
            // A width of 0 with weight 1 makes all tabs share the strip's width evenly.
            val params = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
            params.leftMargin = DisplayUtils.dip2px(this, left.toFloat())
            params.rightMargin = DisplayUtils.dip2px(this, right.toFloat())
            child.layoutParams = params
            child.invalidate()
        }
    }

    /**
     * 下拉刷新开始 获取数据
     *
     * @param frame
     */
    override fun onRefreshBegin(frame: PtrFrameLayout?) {
        // The refresh header is closed after a fixed 1800 ms, whenever the request itself
        // finishes; the null check covers the case where the view reference is no longer
        // available.
        frame!!.postDelayed({ if (store_house_ptr_frame != null) store_house_ptr_frame.refreshComplete() }, 1800)
        getData(false)
    }

    /**
     * 确认是否可以下拉，列表内容可下拉时才允许刷新
     * @param frame
     * @param content
     * @param header
     * @return
     */
    override fun checkCanDoRefresh(frame: PtrFrameLayout?, content: View?, header: View?): Boolean {
        // Checks lv_content instead of the passed content view, so pulling starts a refresh only
        // when the list is scrolled to its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, lv_content, header)
    }

    /**
     * 上拉  加载更多
     *
     * @param loadMoreContainer
     */
    override fun onLoadMore(loadMoreContainer: LoadMoreContainer?) {

        // getData(true) either requests the next page or, once hasMore is false, just closes the
        // footer.
        getData(true)
    }

}
