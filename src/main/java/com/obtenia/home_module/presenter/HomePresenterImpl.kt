/*
 * Runs the home screen: it shows a cached or bundled JSON copy of the page first, then fetches
 * seven sections in parallel and merges them into one list sorted by item type, which it shows and
 * caches. The last locally loaded sections are kept in homeTempData, and a fresh response that is
 * empty falls back to the matching bean in it. Tab switches in the confide and consult sections
 * reload only that section, and each new request cancels the previous one of its kind. Like and
 * follow actions on ask items change mHomeAskBean in place and push it back to the view.
 */
package com.obtenia.home_module.presenter

import android.content.Context
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obtenia.home_module.constract.IHomeContract
import com.obtenia.home_module.constract.YdlHomeViewHolderConstract
import com.obtenia.home_module.model.HomeModelImpl
import com.obtenia.home_module.model.bean.HomeArticleBean
import com.obtenia.home_module.model.bean.HomeAskBean
import com.obtenia.home_module.model.bean.HomeConfideBean
import com.obtenia.home_module.model.bean.HomeConsultBean
import com.obtenia.home_module.model.bean.HomeCourseBean
import com.obtenia.home_module.model.bean.HomeFMBean
import com.obtenia.home_module.model.bean.HomeHeaderBean
import com.obtenia.home_module.model.bean.HomeItemBaseBean
import com.obtenia.home_module.model.bean.HomePagerDataBean
import com.obtenia.home_module.utils.HomeFileUtils
import com.obtenia.home_module.utils.HomeLogPrinter
import com.welreno.router.RouterManager
import com.welreno.ydlcommon.http.RxUtils
import com.welreno.ydlcommon.http.ThrowableConsumer
import com.welreno.ydlcommon.mvp.RxPresenter
import com.welreno.ydlcommon.utils.SharedPreferencesEditor
import com.welreno.ydlcommon.utils.YDLAsyncUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class HomePresenterImpl(view: IHomeContract.View) : RxPresenter<IHomeContract.View, IHomeContract.Model>(view), IHomeContract.Presenter {

    /**
     * SharedPreferences key holding the last successful full load, serialized with Gson as a list
     * of HomePagerDataBean.
     */
    private var CACHE_HOME_PAGER_DATA = "cache_home_pager_data" //缓存首页Pager必备数据
    /**
     * Marker key. localHomeData ignores the cached list while this value is empty, and
     * loadHomeData writes "true" here after caching, so a cache written without the marker is
     * never shown.
     */
    private var IS_NEW_CACHE_HOME_PAGER_DATA = "IS_NEW_CACHE_HOME_PAGER_DATA" //新版本必须清除老缓存

    /**
     * One handle per request kind, so a new request of that kind can cancel the one still running.
     */
    private var mConfideDisposable: Disposable? = null
    private var mConsultDisposable: Disposable? = null
    private var mHomeDisposable: Disposable? = null

    /**
     * Last tab types passed to getConfideData and getConsultData. loadHomeData reuses them, so a
     * full reload keeps the selected tabs; refreshHomeData resets both to "".
     */
    var mConfideType: String = ""
    var mConsultType: String = ""
    /**
     * 解愁点赞异步block装载
     */
    private var zanRequestList: MutableList<String>? = mutableListOf()

    /**
     * Reads the cache on a background task and hands the string to asyncResult. Example: the
     * marker is empty but an older cache exists, so the cache is dropped and assets/home_data.json
     * is parsed instead.
     */
    override fun localHomeData(context: Context) {
        YDLAsyncUtils.asyncAsResult(object : YDLAsyncUtils.AsyncObjecyerResult {
            override fun doAsyncAction(): Any {
                var localHomeData = SharedPreferencesEditor.getString(CACHE_HOME_PAGER_DATA)
                val localHomeIsNew = SharedPreferencesEditor.getString(IS_NEW_CACHE_HOME_PAGER_DATA)
                if (localHomeIsNew.isEmpty()) {
                    localHomeData = ""
                }
                if (localHomeData.isEmpty()) {
                    // The !! throws if the bundled asset cannot be read.
                    localHomeData = String(HomeFileUtils.getAssertsFile(context, "home_data.json")!!, Charsets.UTF_8)
                }
                return localHomeData
            }

            override fun asyncResult(obj: Any?) {
                // A non-string or empty result asks the view to show its refresh layout.
                if (obj !is String || TextUtils.isEmpty(obj)) view?.showRefreshLayout()
                if (obj is String) {
                    val localData: List<HomePagerDataBean>? = Gson().fromJson<List<HomePagerDataBean>>(obj, object : TypeToken<List<HomePagerDataBean>>() {}.type)
                    // Only a non-empty parsed list is shown, and it is also stored as the fallback
                    // used by getHomeItemFromTempData.
                    if (localData != null && !localData.isEmpty()) {
                        view?.homeDataResponse(localData)
                        saveTempData(localData)
                    }
                }
            }
        })
    }

    override fun refreshHomeData() {
        // Clearing the tab types makes the reload request the default tabs, matching the tab
        // positions the view resets.
        mConfideType = ""
        mConsultType = ""
        view.resetModuleTabPosition()
        loadHomeData()
    }

    override fun loadHomeData() {
        // Cancels any earlier full load, so its completion cannot show or cache a list built from
        // older responses.
        disposeHome()
        val homeList = mutableListOf<HomePagerDataBean>()
        // mergeArray subscribes to all seven requests at once. Each map appends items to homeList
        // as a side effect, and the emitted values are ignored by the empty onNext. Arrival order
        // varies, which is why the list is sorted at completion.
        Observable.mergeArray(
                model.headerRequest().map { homeHeaderBean: HomeHeaderBean ->
                    homeList.add(getHomeItemFromTempData(homeHeaderBean, YdlHomeViewHolderConstract.PAGER_BANNER_VIEW))
                    // The button banner and footer (added after the article section) are
                    // placeholder items with no bean; the sort by type fixes their places.
                    homeList.add(HomePagerDataBean(YdlHomeViewHolderConstract.BUTTON_BANNER_VIEW))
                    homeHeaderBean.keywordData?.let {
                        RouterManager.getConsultantRouter()?.setHotSearch(it)
                    }
                },
                model.consultRequest(mConsultType).map {
                    homeList.add(getHomeItemFromTempData(it, YdlHomeViewHolderConstract.CONSULT_VIEW))
                },
                model.confideRequest(mConfideType).map {
                    homeList.add(getHomeItemFromTempData(it, YdlHomeViewHolderConstract.CONFIDE_VIEW))
                },
                model.courseRequest().map {
                    homeList.add(getHomeItemFromTempData(it, YdlHomeViewHolderConstract.COURSE_VIEW))
                },
                model.askRequest().map {
                    homeList.add(getHomeItemFromTempData(it, YdlHomeViewHolderConstract.ASSUAGE_GRIEF_VIEW))
                },
                model.fmRequest().map {
                    homeList.add(getHomeItemFromTempData(it, YdlHomeViewHolderConstract.INTELLIGENT_VIEW))
                },
                model.articleRequest().map {
                    homeList.add(getHomeItemFromTempData(it, YdlHomeViewHolderConstract.ARTICLE_VIEW))
                    homeList.add(HomePagerDataBean(YdlHomeViewHolderConstract.FOOTER_VIEW))
                }
        ).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {},
                        object : ThrowableConsumer() {
                            // If any request errors, mergeArray ends with that error and the
                            // completion block never runs, so no partial list is shown or cached.
                            override fun accept(msg: String) {
                                view.homeDataFail(msg)
                            }
                        },
                        {
                            // Sorts by the numeric view-type constant. The sort is stable, so
                            // items of equal type keep their arrival order.
                            homeList.sortWith(compareBy { it.type })
                            view?.homeDataResponse(homeList)
                            SharedPreferencesEditor.putString(CACHE_HOME_PAGER_DATA, Gson().toJson(homeList))
                            // Sets the marker only after the list is cached, so localHomeData
                            // accepts this cache on the next launch.
                            SharedPreferencesEditor.putString(IS_NEW_CACHE_HOME_PAGER_DATA, true.toString())
                            HomeLogPrinter.printLongLog(HomePresenterImpl::class.java.simpleName, Gson().toJson(homeList))
                        }
                ).also {
                    mHomeDisposable = it
                    // Also registered with the base presenter, which keeps its own collection of
                    // subscriptions.
                    addDisposable(it)
                }
    }

    /**
     * Fallback beans per section. In the shown code only localHomeData fills it (through
     * saveTempData), so fresh network results do not replace it.
     */
    private var homeTempData = HomePagerDataBean()
    /**
     * Builds a new fallback bean by copying each item's bean into the field matching its type.
     * Types with no case, such as the button banner and footer, are skipped. It also reapplies the
     * header's hot-search keywords and points mHomeAskBean at the ask data, so like and follow
     * work on cached content.
     */
    fun saveTempData(data: List<HomePagerDataBean>) {
        val dataBean = HomePagerDataBean()
        data.forEach {
            when (it.type) {
                YdlHomeViewHolderConstract.PAGER_BANNER_VIEW -> {
                    dataBean.headerBean = it.headerBean
                    it.headerBean?.keywordData?.let { keyword ->
                        RouterManager.getConsultantRouter()?.setHotSearch(keyword)
                    }
                }
                YdlHomeViewHolderConstract.CONSULT_VIEW -> dataBean.consultBean = it.consultBean
                YdlHomeViewHolderConstract.CONFIDE_VIEW -> dataBean.confideBean = it.confideBean
                YdlHomeViewHolderConstract.COURSE_VIEW -> dataBean.courseBean = it.courseBean
                YdlHomeViewHolderConstract.ASSUAGE_GRIEF_VIEW -> {
                    mHomeAskBean = it.askBean
                    dataBean.askBean = it.askBean
                }
                YdlHomeViewHolderConstract.INTELLIGENT_VIEW -> dataBean.fmBean = it.fmBean
                YdlHomeViewHolderConstract.ARTICLE_VIEW -> dataBean.articleBean = it.articleBean
            }
        }
        homeTempData = dataBean
    }

    /**
     * Wraps one response in an item of the given type. It uses the response only when it is not
     * isRealEmpty and has the expected class, otherwise it uses the fallback. Example: an empty
     * consult response yields an item carrying homeTempData.consultBean.
     */
    private fun getHomeItemFromTempData(dataBean: HomeItemBaseBean, type: Int): HomePagerDataBean {
        val dataPager = HomePagerDataBean(type)
        when (type) {
            YdlHomeViewHolderConstract.PAGER_BANNER_VIEW -> {
                dataPager.headerBean = if (!dataBean.isRealEmpty && dataBean is HomeHeaderBean) dataBean else homeTempData.headerBean
            }
            YdlHomeViewHolderConstract.CONSULT_VIEW -> {
                dataPager.consultBean = if (!dataBean.isRealEmpty && dataBean is HomeConsultBean) dataBean else homeTempData.consultBean
            }
            YdlHomeViewHolderConstract.CONFIDE_VIEW -> {
                dataPager.confideBean = if (!dataBean.isRealEmpty && dataBean is HomeConfideBean) dataBean else homeTempData.confideBean
            }
            YdlHomeViewHolderConstract.COURSE_VIEW -> {
                dataPager.courseBean = if (!dataBean.isRealEmpty && dataBean is HomeCourseBean) dataBean else homeTempData.courseBean
            }
            YdlHomeViewHolderConstract.ASSUAGE_GRIEF_VIEW -> {
                dataPager.askBean = if (!dataBean.isRealEmpty && dataBean is HomeAskBean) dataBean else homeTempData.askBean
                // Keeps mHomeAskBean on the bean being displayed, so askZan and askFocus change
                // that same object.
                mHomeAskBean = dataPager.askBean
            }
            YdlHomeViewHolderConstract.INTELLIGENT_VIEW -> {
                dataPager.fmBean = if (!dataBean.isRealEmpty && dataBean is HomeFMBean) dataBean else homeTempData.fmBean
            }
            YdlHomeViewHolderConstract.ARTICLE_VIEW -> {
                dataPager.articleBean = if (!dataBean.isRealEmpty && dataBean is HomeArticleBean) dataBean else homeTempData.articleBean
            }
        }
        return dataPager
    }

    /**
     * Reloads only the confide section for a tab. Null or empty results are filtered out, so the
     * view keeps its current content and no error is reported. selectPosition is passed through to
     * the view unchanged.
     */
    override fun getConfideData(type: String, selectPosition: Int) {
        disposeConfide()
        mConfideType = type
        mConfideDisposable = model.confideRequest(type)
                .map { it }
                .filter { it != null && !it.isRealEmpty }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { view.confideDataResponse(it, selectPosition) },
                        object : ThrowableConsumer() {
                            override fun accept(msg: String) {
                                view.homeDataFail(msg)
                            }
                        }
                )
        addDisposable(mConfideDisposable!!)
    }

    /**
     * Same flow as getConfideData, for the consult section.
     */
    override fun getConsultData(type: String, selectPosition: Int) {
        disposeConsult()
        mConsultType = type
        mConsultDisposable = model.consultRequest(type)
                .map { it }
                .filter { it != null && !it.isRealEmpty }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { view.consultDataResponse(it, selectPosition) },
                        object : ThrowableConsumer() {
                            override fun accept(msg: String) {
                                view.homeDataFail(msg)
                            }
                        }
                )
        addDisposable(mConsultDisposable!!)
    }

    fun disposeConfide() {
        // Disposes only a live handle. A null or already disposed one is left as is, so these are
        // safe to call before any request exists.
        if (mConfideDisposable != null && !mConfideDisposable!!.isDisposed)
            mConfideDisposable?.dispose()
    }

    fun disposeConsult() {
        if (mConsultDisposable != null && !mConsultDisposable!!.isDisposed)
            mConsultDisposable?.dispose()
    }

    fun disposeHome() {
        if (mHomeDisposable != null && !mHomeDisposable!!.isDisposed)
            mHomeDisposable?.dispose()
    }

    private var hasRequestCoupon = false
    /**
     * Written by the home loader's callbacks and read inside the io-thread maps of askZan and
     * askFocus.
     */
    @Volatile
    private var mHomeAskBean: HomeAskBean? = null
    /**
     * A second like on the same id is dropped while the first is still pending; the id is released
     * on success or failure. The map runs on the io thread. Example: zanCount 5 with status 1
     * becomes 6, and any other status makes it 4.
     */
    override fun askZan(position: Int, index: Int, id: String) {
        if (!zanRequestList?.contains(id)!!) {
            zanRequestList?.add(id)
            model.askZan(id)
                    .compose(RxUtils.netCheck())
                    .subscribeOn(Schedulers.io())
                    .map {
                        // Needs mHomeAskBean and its data to be non-null, and index to be within
                        // the list. Otherwise the throw reaches the error consumer, which also
                        // releases the id.
                        mHomeAskBean!!.data!!.let { homeAskBean ->
                            homeAskBean[index].isZan = it.status
                            if (it.status == 1) {
                                homeAskBean[index].zanCount++
                            } else {
                                homeAskBean[index].zanCount--
                            }
                        }
                        mHomeAskBean
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            {
                                zanRequestList?.remove(id)
                                view.askDataResponse(it!!, position)
                            },
                            object : ThrowableConsumer() {
                                override fun accept(msg: String) {
                                    zanRequestList?.remove(id)
                                    view.homeDataFail(msg)
                                }
                            }
                    ).also {
                        addDisposable(it)
                    }
        }
    }

    /**
     * Has no duplicate-request guard. It sets isFocused on every entry whose uid matches id, so
     * several items by the same user change together.
     */
    override fun askFocus(position: Int, id: String) {
        model.askFocus(id)
                .compose(RxUtils.netCheck())
                .subscribeOn(Schedulers.io())
                .map {
                    val tempList = mutableListOf<HomeAskBean.DataBean>()
                    mHomeAskBean!!.data!!.forEachIndexed { _, dataBean ->
                        if (dataBean.uid.toString() == id) dataBean.isFocused = it.status
                        tempList.add(dataBean)
                    }
                    // Reassigns a new list with the same entries in the same order.
                    mHomeAskBean!!.data = tempList
                    mHomeAskBean
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { view.askDataResponse(it!!, position) },
                        object : ThrowableConsumer() {
                            override fun accept(msg: String) {
                                view.homeDataFail(msg)
                            }

                        }
                ).also {
                    addDisposable(it)
                }

    }

    /**
     * Supplies the model used by every request in this presenter.
     */
    override fun createModel(): IHomeContract.Model = HomeModelImpl()

    inner class CouponReceiveBean {
        var couponIds: List<String>? = null
    }
}
