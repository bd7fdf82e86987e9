/*
 * Shows the course home screen as one scrolling list of sections built from typed result entries,
 * with pull-to-refresh, a music shortcut, a "my course" entry and a coupon dialog. The presenter
 * is created with this fragment as its view and reports back through the ICourseHomeView
 * overrides. showBody rebuilds the shared SectionAdapter from the entries; showLoadErrorView,
 * showRefreshView and hideRefreshView handle loading state. Coupon data is requested each time the
 * fragment becomes visible. Its answer opens a dialog whose receive button calls the presenter
 * again, and that result comes back in receiveCouponResponse.
 */
package com.welreno.course.courseNew.home

import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.internal.LinkedTreeMap
import com.obtenia.ydl_image.module.GlideApp
import com.obtenia.ydl_router.manager.YDLRouterManager
import com.welreno.common.tools.LogUtil
import com.welreno.course.R
import com.welreno.course.bean.CourseCouponBean
import com.welreno.course.courseNew.BannerBean
import com.welreno.course.courseNew.mine.MyCourseActivity
import com.welreno.course.courseNew.sections.BannerSection
import com.welreno.course.courseNew.sections.CategorySection
import com.welreno.course.courseNew.sections.ClassifiedCourseSection
import com.welreno.course.courseNew.sections.ListEndSection
import com.welreno.course.courseNew.sections.QulityCourseSection
import com.welreno.course.courseNew.sections.TopicsCoursesSection
import com.welreno.course.coursePlay.common.net.RetrofitUtils
import com.welreno.course.model.CatogoryBean
import com.welreno.course.model.CourseBean
import com.welreno.course.model.NormalCourseBean
import com.welreno.course.model.QulityCourseBean
import com.welreno.course.router.CourseIn
import com.welreno.course.widget.CourseCouponDialog
import com.welreno.ydlcommon.adapter.section.SectionAdapter
import com.welreno.ydlcommon.base.BaseFragment
import com.welreno.ydlcommon.http.BaseResponse
import com.welreno.ydlcommon.player.YDLMusicHelper
import com.welreno.ydlcommon.remind.ToastHelper
import com.welreno.ydlcommon.utils.UMEventUtils
import com.welreno.ydlcommon.event.SelectTabCallPhoneEvent

import de.greenrobot.event.EventBus

import kotlinx.android.synthetic.main.fragment_course_home.*

import java.net.ConnectException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

class CourseHomeFragment : BaseFragment(), ICourseHomeView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Created on the first couponDataResponse and reused after that, so later coupon lists only
     * re-show it. The dialog and its listener keep the data passed on that first call.
     */
    private var dialog : CourseCouponDialog? = null

    /**
     * Values of ResultBean.type that showBody turns into sections. There is no case for 6, and the
     * when has no else branch, so an entry with 6 or any other unlisted type adds nothing.
     */
    companion object {
        private const val BANNER = 1
        private const val CATEGORY = 2
        private const val QULITY_COURSE = 3
        private const val CLASSIFIED_COURSE = 4
        private const val TOPIC = 5
        private const val LIST_END = 7
    }

    /**
     * Built with this fragment as its view; onDestroy forwards to it.
     */
    private var presenter = CourseHomePresenter(this)
    /**
     * The one adapter behind rcv. It is also handed to QulityCourseSection, and showLoadErrorView
     * reads its item count.
     */
    private val adapter = SectionAdapter()

    override fun layoutResId(): Int {
        return R.layout.fragment_course_home
    }

    /**
     * Views are wired before the presenter is called, so any callback that touches rcv, swl or the
     * adapter finds them set up.
     */
    override fun initDataAndEvent() {
        initViews()
        presenter.localData()
        presenter.fetchData()
        initCouponHintView()
    }

    /**
     * All loading is started in initDataAndEvent instead.
     */
    override fun initDataAndEventLazy() {
    }

    override fun isAddStatusView() = true

    /**
     * Runs on every change of visibility, so each switch back to visible asks for coupon data
     * again. A later couponDataResponse then shows the dialog that was built the first time.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            presenter.prepareCoupon()
        }
    }

    private fun initCouponHintView() {
        couponHintView.initData(0)
        couponHintView.setCouponList()
    }
    private fun initViews() {
        // Posts a tab-selection event on the EventBus rather than finishing anything here. The tab
        // switch is left to whichever subscriber handles it.
        iv_back.setOnClickListener {
            EventBus.getDefault().post(SelectTabCallPhoneEvent(0))
        }
        swl.setOnRefreshListener(this)
        swl.setColorSchemeResources(R.color.google_green)
        rcv.layoutManager = LinearLayoutManager(activity)
        rcv.adapter = adapter
        activity_course_search_bar.initBarType(0, null)
        // activity!! throws if the fragment is no longer attached when the views are set up.
        GlideApp.with(activity!!).load(R.drawable.music).into(img_music)
        img_music.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // While course audio is playing, the icon opens the player. Otherwise the icon is
                // hidden, and nothing in this class makes it visible again.
                if (YDLMusicHelper.isCoursePlaying()) {
                    YDLMusicHelper.startCoursePlayActivity(activity, 1)
                } else {
                    img_music.visibility = View.GONE
                }
            }
        })
        tv_left_menu.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                UMEventUtils.umEvent("我的课程点击", "我的课程", "我的课程")
                // Users who are not logged in are sent to the login intent instead of their course
                // list.
                if(CourseIn.isLogin()) {
                    MyCourseActivity.start(activity)
                }else
                {
                    startActivity(CourseIn.loginWayIntent(activity!!))
                }
            }
        })
    }

    /**
     * An empty list does nothing at all. Earlier sections stay, and no error views are changed. A
     * non-empty list hides the no-network views, clears every section and rebuilds them in the
     * order the entries arrive.
     */
    override fun showBody(resultBeans: List<ResultBean>) {
        if (resultBeans.isNotEmpty()) {
            LogUtil.i("show body")
            no_net_iv.visibility = View.GONE
            no_net_tv.visibility = View.GONE
            rcv.visibility = View.VISIBLE
            adapter.clearData()
            adapter.notifyDataSetChanged()
            // each body entry is a json map whose keys are copied onto the bean's public fields by reflection
            for (l in resultBeans) {
                // Each entry adds at most one section, so the order on screen follows the order of
                // resultBeans.
                when (l.type) {
                    BANNER -> {
                        val b = l.body
                        val bannerList = ArrayList<BannerBean>()
                        // Example: a body of 7 maps fills 6 beans and keeps the first 5 in
                        // bannerList.
                        val iterator = b.iterator()
                        var count = 0
                        while (iterator.hasNext()) {
                            // The limit is checked only after a bean is filled, so a sixth entry
                            // is still reflected into a bean and then dropped; at most five
                            // banners reach BannerSection. Any key with no matching public field
                            // is skipped.
                            val next = iterator.next() as LinkedTreeMap<String, String>
                            val bannerBean = BannerBean()
                            val keys = next.keys
                            for (key in keys) {
                                // Field.set needs each value to fit the field's type. The cast to
                                // String values is unchecked, so the map's real values are what
                                // get assigned.
                                val filed = bannerBean.javaClass.fields.firstOrNull { it.name == key } ?: continue
                                filed.set(bannerBean, next[key])
                            }
                            if (count < 5) {
                                bannerList.add(bannerBean)
                                count++
                            } else {
                                break
                            }
                        }
                        adapter.addSection(BannerSection(bannerList))
                    }
                    CATEGORY -> {
                        val catogoryList = ArrayList<CatogoryBean>()
                        // Unlike banners, categories have no limit. Every map in body becomes a
                        // CatogoryBean.
                        for (o in l.body) {
                            val next = o as LinkedTreeMap<String, String>
                            val bannerBean = CatogoryBean()
                            val keys = next.keys
                            for (key in keys) {
                                val filed = bannerBean.javaClass.fields.firstOrNull { it.name == key } ?: continue
                                filed.set(bannerBean, next[key])
                            }
                            catogoryList.add(bannerBean)
                        }
                        adapter.addSection(CategorySection(catogoryList))
                    }
                    QULITY_COURSE -> {
                        // Here body is a list of lists, and each inner list becomes one group.
                        // Example: body [[a, b], [c]] gives totalCourse two lists of sizes 2 and
                        // 1.
                        val totalCourse = ArrayList<ArrayList<CourseBean>>()
                        for (o in l.body) {
                            val qualityCourses = o as ArrayList<LinkedTreeMap<String, String>>
                            val courseList = ArrayList<CourseBean>()
                            for (qualityCourse in qualityCourses) {
                                val course = CourseBean()
                                val keySet = qualityCourse.keys
                                for (s in keySet) {
                                    // camel-case json keys map onto snake-case bean fields
                                    var newKey = s
                                    if (TextUtils.equals(s, "isPromotion")) {
                                        newKey = "is_promotion"
                                    }
                                    if (TextUtils.equals(s, "promotionApplyFee")) {
                                        newKey = "promotion_apply_fee"
                                    }
                                    // Only the two promotion keys are renamed; any other key
                                    // with no public CourseBean field of that name is skipped.
                                    val field = course.javaClass.fields.firstOrNull { it.name == newKey } ?: continue
                                    field.set(course, qualityCourse[s])
                                }
                                courseList.add(course)
                            }
                            totalCourse.add(courseList)
                        }
                        // head, footer and diviLine are copied from the entry itself, not from
                        // body.
                        val quuality = QulityCourseBean()
                        quuality.diviLine = l.diviLine
                        quuality.head = l.head
                        quuality.footer = l.footer
                        quuality.body = totalCourse
                        // Gets the shared adapter as well as the data, unlike the other sections.
                        adapter.addSection(QulityCourseSection(activity,quuality,adapter))
                    }
                    // Same key renaming as the quality courses, but body is a flat list of maps.
                    // Each map gives one CourseBean.
                    CLASSIFIED_COURSE -> {
                        val classifiedCourseList = ArrayList<CourseBean>()
                        for (o in l.body) {
                            val next = o as LinkedTreeMap<String, String>
                            val bannerBean = CourseBean()
                            val keys = next.keys
                            for (key in keys) {
                                var newKey = key
                                if (TextUtils.equals(key, "isPromotion")) {
                                    newKey = "is_promotion"
                                }
                                if (TextUtils.equals(key, "promotionApplyFee")) {
                                    newKey = "promotion_apply_fee"
                                }
                                val filed = bannerBean.javaClass.fields.firstOrNull { it.name == newKey } ?: continue
                                filed.set(bannerBean, next[key])
                            }
                            classifiedCourseList.add(bannerBean)
                        }
                        val classifiedCourse = NormalCourseBean()
                        classifiedCourse.head = l.head
                        classifiedCourse.footer = l.footer
                        classifiedCourse.diviLine = l.diviLine
                        classifiedCourse.body = classifiedCourseList
                        adapter.addSection(ClassifiedCourseSection(activity,classifiedCourse))
                    }
                    // Same construction as CLASSIFIED_COURSE. The section is built with context
                    // rather than activity.
                    TOPIC -> {
                        val topicCourseList = ArrayList<CourseBean>()
                        for (o in l.body) {
                            val next = o as LinkedTreeMap<String, String>
                            val bannerBean = CourseBean()
                            val keys = next.keys
                            for (key in keys) {
                                var newKey = key
                                if (TextUtils.equals(key, "isPromotion")) {
                                    newKey = "is_promotion"
                                }
                                if (TextUtils.equals(key, "promotionApplyFee")) {
                                    newKey = "promotion_apply_fee"
                                }
                                val filed = bannerBean.javaClass.fields.firstOrNull { it.name == newKey } ?: continue
                                filed.set(bannerBean, next[key])
                            }
                            topicCourseList.add(bannerBean)
                        }
                        val mTopicCourseBean = NormalCourseBean()
                        mTopicCourseBean.head = l.head
                        mTopicCourseBean.footer = l.footer
                        mTopicCourseBean.diviLine = l.diviLine
                        mTopicCourseBean.body = topicCourseList
                        adapter.addSection(TopicsCoursesSection(context,mTopicCourseBean))
                    }
                    // Only head's title is used; the entry's body is ignored.
                    LIST_END -> {
                        val endInfo = l.head
                        adapter.addSection(ListEndSection(endInfo.title))
                    }
                }
            }
            // One notify after all sections are added, so the list redraws once for the whole
            // rebuild.
            adapter.notifyDataSetChanged()
        }
    }

    override fun couponDataResponse(data: List<CourseCouponBean>) {
        if(this.dialog == null) {
            // The listener is an object created only on this first call. clickEnsure therefore
            // always receives the data from the call that built the dialog.
            this.dialog = CourseCouponDialog(activity, data,object : CourseCouponDialog.OnClickEnsureListener{
                override fun clickUse(toLink: String) {
                    YDLRouterManager.router(toLink)
                    // Routes to the coupon's link first, then closes the dialog.
                    dialog!!.dismiss()
                }

                override fun clickEnsure(status: Int) {
                    // In the receive state, the presenter is asked to receive the coupons. Any
                    // other status closes the dialog and opens the red-packet route with
                    // is_from_main set to "1".
                    if(status == CourseCouponDialog.STATUS_RECEIVER) {
                        presenter.receiveCoupon(data)
                    } else {
                        dialog!!.dismiss()
                        ARouter.getInstance().build("/mine/redpacket").withString("is_from_main", "1").navigation()
                    }
                }
            })
        }
        // Runs on every call, whether the dialog was just built or already existed.
        dialog!!.show()
    }

    override fun receiveCouponResponse(data : BaseResponse<List<String>>) {
        // On code 200 the dialog switches to STATUS_GET with the returned strings. Any other code
        // only shows the response message, and the dialog keeps its state. The safe call skips the
        // update when no dialog was ever built.
        if(data.code == 200) {
            dialog?.updateStatus(CourseCouponDialog.STATUS_GET,data.data)
        } else {
            ToastHelper.show(data.msg)
        }
    }

    override fun showLoadErrorView(throwable: Throwable?) {
        // Only timeout, connect and unknown-host failures can show the no-network views, and only
        // while the adapter is empty. Example: a timeout with three sections already loaded leaves
        // the list as it is. Every throwable, null included, still goes to
        // RetrofitUtils.handleError.
        if (throwable is TimeoutException || throwable is ConnectException || throwable is UnknownHostException) {
            if (adapter.itemCount <= 0) {
                no_net_iv.visibility = View.VISIBLE
                no_net_tv.visibility = View.VISIBLE
                rcv.visibility = View.GONE
            }
        }
        RetrofitUtils.handleError(activity, throwable)
    }

    override fun hideRefreshView() {
        swl.isRefreshing = false
    }

    override fun showRefreshView() {
        swl.isRefreshing = true
    }

    /**
     * The spinner is turned on here directly, then fetchData starts the reload. hideRefreshView is
     * what turns it off again.
     */
    override fun onRefresh() {
        swl.isRefreshing = true
        presenter.fetchData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is released after the base fragment's own teardown.
        presenter?.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
