/*
 * Drives an expert search screen: each fetch method runs a network or cache call off the main
 * thread and hands the result to the attached IExpertSearchView on the main thread. fetchListData
 * turns an AllFilter and a page number into a query string and sends results to the doctor or
 * service list depending on showType. It caches page 1 through updateCache, and localData reads
 * that cache back so something can be shown before a fresh search. Every network stream is
 * registered through addSubscription.
 */
package com.welreno.consultant

import android.text.TextUtils

import com.google.gson.Gson
import com.welreno.consultant.common.base.BaseMvpPresenter
import com.welreno.consultant.common.net.Command
import com.welreno.consultant.http.ExpertSearchDataManager
import com.welreno.consultant.model.SearchApi
import com.welreno.consultant.model.bean.AllFilter
import com.welreno.consultant.model.bean.ExpertBannerBean
import com.welreno.consultant.model.bean.ExpertSearchBean
import com.welreno.consultant.model.bean.HeadData
import com.welreno.ydlcommon.app.YdlCommonApp
import com.welreno.ydlcommon.http.RxUtils
import com.welreno.ydlcommon.http.ThrowableConsumer
import com.welreno.ydlcommon.http.YdlRetrofitUtils
import com.welreno.ydlcommon.utils.YDLAsyncUtils
import com.welreno.ydlcommon.utils.YDLCacheUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class ExpertSearchPresenter : BaseMvpPresenter<IExpertSearchView>() {

    //获取筛选头信息
    fun fetchListHead() {
        val command = Command.ListHead()
        addSubscription(
                SearchApi.searchApi.listHead(YdlRetrofitUtils.getMaps(command))
                        .compose(RxUtils.resultData())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                object : Consumer<HeadData> {
                                    override
                                    fun accept(data: HeadData) {
                                        view.onHeadFetched(data)
                                    }
                                },
                                object : Consumer<Throwable> {
                                    override
                                    fun accept(e: Throwable) {
                                        // Errors go to the shared handler first; the view then
                                        // gets the raw exception message, which may be null.
                                        YdlRetrofitUtils.handleError(YdlCommonApp.app, e)
                                        view.fetchFailed(e.message)
                                    }
                                }
                        )
        )
    }

    fun fetchBannerList() {
        // Null results are filtered out, so onBannerListFetched receives null only from the error
        // path below.
        addSubscription(
                ExpertSearchDataManager.http.getBannerList()
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .compose(RxUtils.resultJavaData())
                        .map { it }
                        .filter { it != null }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                object : Consumer<List<ExpertBannerBean>> {
                                    override fun accept(list: List<ExpertBannerBean>) {
                                        view.onBannerListFetched(list)
                                    }
                                },
                                object : ThrowableConsumer() {
                                    // Any banner failure is reported as a null list rather than
                                    // through an error callback.
                                    override fun accept(msg: String) {
                                        view.onBannerListFetched(null)
                                    }
                                }
                        )
        )
    }

    fun localData(showType: Int) {
        YDLAsyncUtils.asyncAsResult(object : YDLAsyncUtils.AsyncObjecyerResult {
            override
            fun doAsyncAction(): Any {
                // showType 0 reads the doctor cache, while 1 and any other value read the service
                // cache, even though updateCache writes nothing for values other than 0 and 1.
                return when (showType) {
                    0 -> YDLCacheUtils.getDoctorListData()
                    1 -> YDLCacheUtils.getServerListData()
                    else -> YDLCacheUtils.getServerListData()
                }
            }

            override
            fun asyncResult(obj: Any?) {
                // A missing or empty cache asks the view to show its refresh layout; an empty
                // string still falls through to the parsing below.
                if (obj !is String || TextUtils.isEmpty(obj)) {
                    view.showRefreshLayout()
                }
                if (obj is String) {
                    val gson = Gson()
                    val bean = gson.fromJson(obj, ExpertSearchBean::class.java)
                    // Cached data is shown as page 1 of 1, and a null parse result or a bean
                    // without a list shows nothing further.
                    bean?.list?.let {
                        when (showType) {
                            0 ->
                                view.onDoctorListFetched(bean?.list!!, 1, 1)
                            1 ->
                                view.onServiceListFetched(bean?.list!!, 1, 1)
                            else ->
                                view.onServiceListFetched(bean?.list!!, 1, 1)
                        }
                    }
                }
            }

        })
    }

    /**
     * Stores the bean as JSON only for showType 0 and 1; any other value is ignored, so localData
     * for it reads whatever the service cache holds.
     */
    fun updateCache(showType: Int, searchBean: ExpertSearchBean) {
        val gson = Gson()
        val json = gson.toJson(searchBean)

        when (showType) {
            0 -> YDLCacheUtils.saveDoctorListData(json)
            1 -> YDLCacheUtils.saveServerListData(json)
            else -> Unit
        }
    }

    fun fetchListData(allFilter: AllFilter, page: Int) {
        // Builds the query by hand: searchWord always comes first and page always last, and every
        // other filter is added only when set. For example, an empty search word, categories with
        // ids 3 and 5, and page 2 give searchWord=&categories=3,5&page=2.
        val sb = StringBuffer()
        sb.append("searchWord=").append(if (TextUtils.isEmpty(allFilter.searchWord)) "" else allFilter.searchWord)
        if (!allFilter.categories.isEmpty()) {
            val the = allFilter.categories.map { it.cateId }.joinToString(",")
            // Only a single category whose id is 0 becomes an empty value; a 0 mixed with other
            // ids is kept.
            val categorys = if ("0" == the) "" else the.toString()
            sb.append("&categories=").append(categorys)
        }
        // City and province keys are parsed to Int before being appended, so a non-numeric key
        // throws here, before any request is made.
        if (allFilter.sub.key != null) {
            sb.append("&city=").append(Integer.parseInt(allFilter.sub.key))
        }
        if (allFilter.region.key != null) {
            sb.append("&province=").append(Integer.parseInt(allFilter.region.key))
        }
        if (allFilter.reorder.key != null) {
            sb.append("&reorder=").append(allFilter.reorder.key)
        }
        if (!allFilter.enquiries.isEmpty()) {
            // Enquiries, ages, others and title each send their keys comma-joined, and only when
            // their list is non-empty.
            val the = allFilter.enquiries.map { it.key }.joinToString(",")
            sb.append("&enquirys=").append(the)
        }
        if (!allFilter.ages.isEmpty()) {
            val the = allFilter.ages.map { it.key }.joinToString(",")
            sb.append("&ages=").append(the)
        }
        if (!allFilter.others.isEmpty()) {
            val the = allFilter.others.map { it.key }.joinToString(",")
            sb.append("&others=").append(the)
        }
        // showType defaults to 0, which sends results to the doctor list and the doctor cache; it
        // is appended to the query only when set.
        var showType = 0
        if (allFilter.showType.key != null) {
            showType = allFilter.showType.key!!
            sb.append("&showType=").append(showType)
        }
        if (!allFilter.title.isEmpty()) {
            val the = allFilter.title.map { it.key }.joinToString(",")
            sb.append("&title=").append(the)
        }
        sb.append("&page=").append(page)
        addSubscription(
                ExpertSearchDataManager.http
                        .searchDoctor(sb.toString())
                        .compose(RxUtils.resultJavaData())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                object : Consumer<ExpertSearchBean> {
                                    override
                                    fun accept(bean: ExpertSearchBean) {
                                        // A null or empty list counts as no match and calls
                                        // fetchListEmpty with a fixed message instead of a list
                                        // callback.
                                        if (bean.list != null && !bean.list!!.isEmpty()) {
                                            if (showType == 0) {
                                                view.onDoctorListFetched(bean.list!!, page, bean.pages)
                                            } else {
                                                view.onServiceListFetched(bean.list!!, page, bean.pages)
                                            }

                                            // Only page 1 is cached, so localData restores the
                                            // first page of the latest search.
                                            if (page == 1)
                                                updateCache(showType, bean)//缓存第一页的数据
                                        } else {
                                            view.fetchListEmpty("未搜索到对应专家，请查询其他条件试试")
                                        }
                                    }
                                },
                                object : ThrowableConsumer() {
                                    override fun accept(msg: String) {
                                        view.fetchListFailed(msg)
                                    }
                                }
                        )
        )
    }


}
