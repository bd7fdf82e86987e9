/*
 * Searches courses by keyword and shows the results as a paged list. The keyword comes from the
 * router JSON extra, the search bar or a repeat of the last search. loadCourseList asks
 * CourseSearchApiUtils for one page and writes the rows into courseList. courseList is the same
 * list the CourseSearchAdapter was built with, and CourseSearchAdapterWrapper adds load-more
 * paging on top of that adapter. A message layout and the recycler take turns being visible, for
 * the prompt, the no-results and network-error states, and the results.
 */
package com.welreno.course.courseSearch

import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.ImageView

import com.alibaba.android.arouter.facade.annotation.Route
import com.obtenia.base_module.ui.searchbarview.SearchBarView
import com.obtenia.ydl_image.config.SimpleImageOpConfiger
import com.obtenia.ydl_image.listener.YDLImageRecyclerOnScrollListener
import com.obtenia.ydl_image.manager.YDLImageCacheManager
import com.welreno.course.CourseConstants
import com.welreno.course.R
import com.welreno.course.courseSearch.http.CourseSearchApiUtils
import com.welreno.course.courseSearch.view.ICourseSearchView
import com.welreno.ydlcommon.base.BaseActivity
import com.welreno.ydlcommon.data.ShareData
import com.welreno.ydlcommon.h5.H5Params
import com.welreno.ydlcommon.h5.NewH5Activity
import com.welreno.ydlcommon.http.ThrowableConsumer

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_course_search.*

import org.json.JSONException
import org.json.JSONObject

/*
* 课程搜索
* */
@Route(path = "/course/search")
class CourseSearchActivity : BaseActivity(), CourseSearchAdapter.OnItemClick, ICourseSearchView {
    override fun layoutResId(): Int = R.layout.activity_course_search
    private var courseSearchAdapter: CourseSearchAdapter? = null
    private var courseSearchAdapterWrapper: CourseSearchAdapterWrapper? = null
    /**
     * An empty value makes loadCourseList stop the refresh spinner and return without any request.
     */
    private var inputString = "" //用户输入的搜索内容
    /**
     * Reset to 1 for a first-page load and increased by one for each load-more request.
     */
    private var nowPage = 1 //当前页

    /**
     * This instance is handed to CourseSearchAdapter and changed in place, so the adapter sees
     * every update; assigning a new list here would disconnect it.
     */
    private var courseList = arrayListOf<CourseSearchBean.ListBean>()
    private val ROUTER_PARAMS = "routerParam" //路由传来的参数
    /**
     * getParam must run before initRecyclerView, because initRecyclerView makes the first
     * loadCourseList(true) call, and that call needs the routed keyword already in inputString.
     */
    override fun initDataAndEvent() {
        showUnusualView("请输入要搜索的内容")
        getParam()
        initBackBtn()
        initSearchBar()
        initSwipeRefreshLayout()
        initRecyclerView()
    }

    /*获取路由参数*/
    private fun getParam() {
        if (intent != null && intent.hasExtra(ROUTER_PARAMS)) {
            val json = intent.getStringExtra(ROUTER_PARAMS)
            try {
                // A malformed string or a missing "keyword" key throws JSONException. inputString
                // then stays empty and the prompt stays on screen.
                val jsonObject = JSONObject(json)
                inputString = jsonObject.getString("keyword")
                activity_course_search_search_bar_view.setText(inputString)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    /*返回*/
    private fun initBackBtn() {
        activity_course_back_btn.setOnClickListener(View.OnClickListener {
            finish()
        })
    }

    /*搜索事件配置*/
    private fun initSearchBar() {
        // Asks for the soft keyboard to show when the page opens.
        window
                .setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        activity_course_search_search_bar_view
                .initBarType(1, object : SearchBarView.SearchCallBack {
                    override fun clickSearchBtn(str: String) {
                        inputString = str
                        // An empty search shows the prompt and hides the recycler, but leaves
                        // courseList unchanged.
                        if (TextUtils.isEmpty(str)) {
                            showUnusualView("请输入要搜索的内容")
                        } else {
                            loadCourseList(true)
                        }
                    }
                })
    }

    /*下拉刷新事件*/
    private fun initSwipeRefreshLayout() {
        activity_course_search_swipe_refresh_layout.setOnRefreshListener(
                object : SwipeRefreshLayout.OnRefreshListener {
                    override fun onRefresh() {
                        loadCourseList(true)
                    }
                })
    }

    private fun initRecyclerView() {
        // Makes sure the adapter and its wrapper are built and attached only once.
        if (courseSearchAdapterWrapper == null) {
            courseSearchAdapter = CourseSearchAdapter(this, this, courseList)
            courseSearchAdapter!!.setOnItemClickListener(this)
            activity_course_search_recycler.layoutManager = LinearLayoutManager(this)
            courseSearchAdapterWrapper = CourseSearchAdapterWrapper(this, courseSearchAdapter!!,
                    20, activity_course_search_recycler)
                    .setOnLoadMoreListener(object : CourseSearchAdapterWrapper.OnLoadMoreListener {
                        override fun onLoadMore() {
                            loadCourseList(false)
                        }
                    })
            activity_course_search_recycler.adapter = courseSearchAdapterWrapper
            activity_course_search_recycler.addOnScrollListener(YDLImageRecyclerOnScrollListener(this))
            // Loads page 1 straight away, or does nothing if no keyword was routed in.
            loadCourseList(true)
        }
    }

    /*课程点击事件*/
    override fun onItemClickEvent(position: Int) {
        // position indexes courseList directly, so it must line up with the adapter's rows.
        var courseItem: CourseSearchBean.ListBean? = courseList.get(position)
        if (courseItem != null) {
            // The detail URL is the COURSE_DETAIL_H5 prefix with the course id appended.
            var h5Params = H5Params(CourseConstants.COURSE_DETAIL_H5 + courseItem!!.id,
                    getString(R.string.course_detail))
            // Share data is attached only when the item has a share block with a non-empty
            // share_url.
            if (courseItem.share != null && !TextUtils.isEmpty(courseItem.share.share_url)) {
                var shareData = ShareData(courseItem.share.share_url, courseItem.share.title,
                        courseItem.share.cover, courseItem.share.desc)
                h5Params.shareData = shareData
            }
            NewH5Activity.start(this, h5Params)
        }
    }

    /*图片展示*/
    override fun showImage(url: String?, imageView: ImageView, width: Int, height: Int) {
        var sp = SimpleImageOpConfiger()
        sp.heigt = height
        sp.width = width
        // The same drawable is used while the image loads and when it fails.
        sp.errorPic = R.drawable.default_img
        sp.loadingPic = R.drawable.default_img
        YDLImageCacheManager.showImage(this, url, imageView, sp)
    }

    /*
    * 加载课程列表
    * type true:加载第一页 false：加载下一页
    * */
    fun loadCourseList(type: Boolean) {
        // Stopping the spinner here keeps a pull-to-refresh with no keyword from spinning forever.
        if (TextUtils.isEmpty(inputString)) {
            activity_course_search_swipe_refresh_layout.isRefreshing = false
            return
        }
        // For example, a search loads page 1, and two load-more calls then move nowPage to 2 and
        // then 3.
        if (type) {
            nowPage = 1
            activity_course_search_swipe_refresh_layout.isRefreshing = true
        } else if (!type) {
            nowPage++
        }
        // The request runs on the IO scheduler and the result comes back on the main thread,
        // because the handlers touch views.
        CourseSearchApiUtils.courseSearchList(nowPage, inputString)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    // The list is cleared only for a first-page load, so a refresh replaces the
                    // rows and a load-more appends them. For example, 20 rows from page 2 go after
                    // page 1's rows.
                    if (!it.data.list.isEmpty()) {
                        hideUnusualPage()
                        if (type) {
                            courseList.clear()
                        }
                        courseList.addAll(it.data.list)
                        courseSearchAdapterWrapper!!.insertData()
                    } else {
                        // An empty next page tells the wrapper paging has ended. An empty first
                        // page shows the no-results message instead and hides the stale rows.
                        if (!type) {
                            courseSearchAdapterWrapper!!.noMoreData()
                        } else {
                            showUnusualView("没有符合条件的内容")
                        }
                    }
                    // The spinner is stopped on both the non-empty and the empty branch.
                    activity_course_search_swipe_refresh_layout.isRefreshing = false
                }, object : ThrowableConsumer() {
                    // On failure, the spinner stops and the network message replaces the list.
                    override fun accept(msg: String) {
                        Log.i("testtest", msg)
                        activity_course_search_swipe_refresh_layout.isRefreshing = false
                        showUnusualView("请检查你的网络设置")
                    }
                }
                )
    }

    /*显示空页面*/
    fun showUnusualView(desc: String) {
        // An empty desc keeps whatever text the message already shows.
        if (!TextUtils.isEmpty(desc)) {
            activity_course_search_unusual_layout_desc.text = desc
        }
        activity_course_search_unusual_layout.visibility = View.VISIBLE
        activity_course_search_recycler.visibility = View.GONE
    }

    /*隐藏空页面*/
    fun hideUnusualPage() {
        // The reverse of showUnusualView: hides the message and shows the list.
        activity_course_search_unusual_layout.visibility = View.GONE
        activity_course_search_recycler.visibility = View.VISIBLE
    }
}
