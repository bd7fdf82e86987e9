/*
 * Loads the course home page for an ICourseHomeView and handles its coupon prompt. localData shows
 * the JSON list cached on the device. fetchData loads the list over Retrofit, shows it and writes
 * it back to that same cache. prepareCoupon requests coupons for a logged-in user only when this
 * presenter has had no coupon response yet and no non-empty coupon list was saved earlier today.
 * Each RxJava request goes into one CompositeDisposable that onDestroy disposes, and results are
 * observed on the main thread before the view is touched.
 */
package com.welreno.course.courseNew.home

import android.annotation.SuppressLint
import android.os.Handler
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welreno.common.tools.LogUtil
import com.welreno.common.tools.ToastUtil
import com.welreno.course.bean.CourseCouponBean
import com.welreno.course.coursePlay.common.net.RetrofitUtils
import com.welreno.router.RouterManager
import com.welreno.ydlcommon.http.RxUtils
import com.welreno.ydlcommon.http.ThrowableConsumer
import com.welreno.ydlcommon.router.YdlCommonRouterManager
import com.welreno.ydlcommon.utils.YDLAsyncUtils
import com.welreno.ydlcommon.utils.YDLCacheUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Date

class CourseHomePresenter{
    var view: ICourseHomeView

    private val compositeSubscription: CompositeDisposable
    constructor(view: ICourseHomeView){
        this.view = view
        compositeSubscription = CompositeDisposable()
    }
    /**
     * Reads the cache through YDLAsyncUtils and gets the value in asyncResult. A missing or empty
     * cache shows the loading view, while a non-empty one is parsed and shown at once, so a later
     * network result can replace it.
     */
    fun localData() {
        com.welreno.ydlcommon.utils.YDLAsyncUtils.asyncAsResult(object : YDLAsyncUtils.AsyncObjecyerResult {
            override fun doAsyncAction(): Any {
                return YDLCacheUtils.getCourseHomeData()//获取本地的缓存
            }

            override fun asyncResult(o: Any?) {
                if (o !is String || TextUtils.isEmpty(o as String?)) {//如果在本地没有缓存或者缓存中没有数据
                    view.showRefreshView()//弹加载框
                }
                if (o is String) {
                    val gson = Gson()
                    if (!TextUtils.isEmpty(o as String)) {
                        // The TypeToken keeps the generic element type, so Gson builds ResultBean
                        // objects rather than plain maps.
                        val list = gson.fromJson<List<ResultBean>>(o as String, object : TypeToken<List<ResultBean>>() {

                        }.type)
                        view.showBody(list)
                    }
                }
            }
        })
    }

    /**
     * Turns the list just shown into JSON and saves it in the background, in the same format that
     * localData parses back.
     */
    private fun updateCache(list: List<ResultBean>) {
        YDLAsyncUtils.async(object : YDLAsyncUtils.AsyncObjecyer {
            override fun doAsyncAction() {
                val gson = Gson()
                val json = gson.toJson(list)
                YDLCacheUtils.saveCourseHomeData(json)
            }
        })
    }
    /**
     * RxUtils.resultData turns the response into the List<ResultBean> that the success callback
     * hands to the view. The loading view is hidden on both success and failure.
     */
    fun fetchData() {
        val disposable = RetrofitUtils.getCoursesHomePage()
                .subscribeOn(Schedulers.io()).compose(RxUtils.resultData())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ list ->
                    view.hideRefreshView()//网络加载到数据，消除动画
                    view.showBody(list)
                    updateCache(list)//更新缓存列表
                }, { e ->
                    view.hideRefreshView()//网络加载失败，消除动画，并显示失败页面
                    view.showLoadErrorView(e)
                    LogUtil.e("CoursesHomePage data fetch error: " + e)
                })
        // Tracked so that onDestroy can cancel the request if the screen goes away before it
        // finishes.
        compositeSubscription.add(disposable)
    }
    /**
     * Set only after a coupon response arrives, so a failed request leaves later calls free to
     * retry.
     */
    private var hasRequestCoupon = false
    /**
     * 准备请求优惠券的数据，当用户登录且今天没有请求过接口就请求接口
     */
    fun prepareCoupon() {
        val userRouter = RouterManager.getUserRouter()
        // Skips users who are not logged in and any presenter that already has a coupon response.
        if (userRouter != null && userRouter.isLogin && !hasRequestCoupon) {
            // The day check and the request run 2000 ms later on the Looper of the calling thread,
            // which Handler() needs. This post is not tracked by the CompositeDisposable.
            Handler().postDelayed({
                if (compareCouponTime()) {
                    getCouponData()
                }
            }, 2000)
        }
    }

    @SuppressLint("SimpleDateFormat")
    private fun getCouponData() {
        // Nothing is requested when no user info is available. component1() supplies the id that
        // is sent with the request and also keys the saved request time.
        YdlCommonRouterManager.getYdlCommonRoute().getUserInfo()?.let {
            val uId = it.component1()
            val disposable = RetrofitUtils.getCourseCoupons(uId, "3", "1", "3")
                    .compose(RxUtils.netCheck())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ stringBaseResponse ->
                        hasRequestCoupon = true
                        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                        val nowTime = simpleDateFormat.format(Date(System.currentTimeMillis()))
                        // The time is saved only when coupons came back, so an empty list lets the
                        // next check request again on the same day.
                        if (stringBaseResponse?.data != null && !stringBaseResponse.data.isNullOrEmpty()) {
                            YDLCacheUtils.saveCouponTime(uId, nowTime)
                            view.couponDataResponse(stringBaseResponse.data)
                        }
                    }, object : ThrowableConsumer() {
                        override fun accept(msg: String) {
                        }
                    })
            compositeSubscription.add(disposable)
        }
    }

    /**
     * Body of the receive request, which Gson turns into JSON with the fields uid and couponIds.
     */
    inner class CouponReceiveBean {
        var uid: String? = null
        var couponIds: List<String>? = null
    }

    /**
     * Claims every given coupon by id in one request and shows the loading view until the response
     * or an error arrives. On error, the message is shown as a short toast.
     */
    fun receiveCoupon(list: List<CourseCouponBean>) {
        YdlCommonRouterManager.getYdlCommonRoute().getUserInfo()?.let {
            val uId = it.component1()
            val couponIds = ArrayList<String>()
            list.forEach { couponIds.add(it.id) }
            val couponReceiveBean = CouponReceiveBean()
            couponReceiveBean.couponIds = couponIds
            couponReceiveBean.uid = uId
            val json = Gson().toJson(couponReceiveBean)
            view.showRefreshView()
            val disposable = RetrofitUtils.receiveCoupon(json)
                    .compose(RxUtils.netCheck())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ response ->
                        view.hideRefreshView()
                        view.receiveCouponResponse(response)
                    }, object : ThrowableConsumer() {
                        override fun accept(msg: String) {
                            ToastUtil.toastShort(msg)
                            view.hideRefreshView()
                        }
                    })
            compositeSubscription.add(disposable)
        }
    }

    /**
     * Returns true when no request time is stored for this user or when the stored day differs
     * from today. Both strings use yyyy-MM-dd HH:mm:ss, so their first ten characters are the day:
     * a time saved earlier today gives equal prefixes and false, and one from yesterday gives
     * true.
     */
    @SuppressLint("SimpleDateFormat")
    private fun compareCouponTime(): Boolean {
        val userInfo = YdlCommonRouterManager.getYdlCommonRoute().getUserInfo()
        val uId: String? = userInfo?.userId
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val lastRequestTime = YDLCacheUtils.getCouponTime(uId)
        return if (TextUtils.isEmpty(lastRequestTime)) {
            true
        } else {
            val nowTime = simpleDateFormat.format(Date(System.currentTimeMillis()))
            lastRequestTime.substring(0, 10) != nowTime.substring(0, 10)
        }
    }

    /**
     * Disposes every tracked request so that no callback reaches the view afterwards. RxJava
     * disposes any request added after this at once.
     */
    fun onDestroy(){
        compositeSubscription.dispose()
    }
}
