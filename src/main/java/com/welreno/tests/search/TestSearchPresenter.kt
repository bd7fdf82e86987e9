/*
 * Drives the search screen through three independent network requests and pushes their results to
 * TestSearchView on the main thread. Each method first calls showLoadingView. On success it hands
 * the data to a view callback. On failure it reports the problem by a toast, the shared error
 * handler or showError. searchTests is paged: only page 1 shows loading and can enter the
 * no-result state, while later pages just go to showSearchResultView with their page number.
 * Because the base presenter is a Mosby null-object presenter, calls on view after detachment go
 * to a no-op view.
 */
package com.welreno.tests.search

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hannesdorfmann.mosby3.mvp.MvpNullObjectBasePresenter
import com.welreno.common.tools.ToastUtil
import com.welreno.tests.TestRetrofitApi
import com.welreno.tests.home.bean.TestHomeDataBean
import com.welreno.tests.home.http.TestHomeDataManager
import com.welreno.tests.home.param.TestHomeParam
import com.welreno.tests.list.model.TestListCommand
import com.welreno.tests.list.model.bean.Test
import com.welreno.ydlcommon.app.YdlCommonApp
import com.welreno.ydlcommon.http.RxUtils
import com.welreno.ydlcommon.http.ThrowableConsumer
import com.welreno.ydlcommon.http.YdlRetrofitUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class TestSearchPresenter : MvpNullObjectBasePresenter<TestSearchView>() {

    /**
     * Requests the top-search list on an IO thread and handles the answer on the main thread.
     * Success here is the string code "200", unlike the numeric code 0 checked in searchTests.
     */
    fun fetchHotTests(){
        view.showLoadingView()
        var testListCommand = TestListCommand()
        testListCommand.tab = "hot_test"
        testListCommand.page = 1

        TestRetrofitApi.getJavaTestRetrofitApi()
                .fetchTopSearch()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->

                    if (response.code == "200") {
                        // Unlike the failure paths, the success path does not call
                        // hideLoadingView.
                        view.hideNoResultView()
                        view.onRecommendSearchListResponse(response.data)
                    } else {
                        ToastUtil.showShortToast(YdlCommonApp.app, response.msg)
                        view.hideLoadingView()
                    }

                },
                        { e: Throwable ->
                            YdlRetrofitUtils.handleError(YdlCommonApp.app, e)
                            view.hideLoadingView()

                        })
    }

    /**
     * Loads the home-screen sections with TestHomeParam(0) and uses only the element at index 3 as
     * the hot recommendations. After resultData(), the payload is cast to a list of
     * TestHomeDataBean.
     */
    fun hotRecommendRequest() {
        view.showLoadingView()
        TestHomeDataManager.http
                .newHomeRequest(TestHomeParam(0))
                .compose(RxUtils.resultData())
                .map{ it as List<TestHomeDataBean>}
                .filter { it != null }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ list ->
                    if (list[3].body != null){
                        // The body is written back to JSON and re-read with a TypeToken to get a
                        // typed List<Test>. The anonymous TypeToken subclass keeps the generic
                        // element type that erasure would otherwise drop.
                        val json = Gson().toJson(list[3].body)
                        val rankingBean = Gson().fromJson<List<Test>>(json,object : TypeToken<List<Test>>() {}.type)
                        view.hideNoResultView()
                        view.onHotRecommendResponse(rankingBean)
                    }else{
                        view.hideLoadingView()
                    }

                },object:ThrowableConsumer(){
                    // Errors reach accept as a message string and are shown with showError. This
                    // path does not call hideLoadingView.
                    override fun accept(msg: String) {
                        view.showError(msg)
                    }

                })
    }

    /**
     * Page 1 is treated as a fresh search: only it shows the loading view, and only it can switch
     * to the no-result state. The keyword, null included, is put into the command unchanged.
     */
    fun searchTests(keyword: String?, page: Int) {
        if (page == 1) {
            view.showLoadingView()
        }

        var testListCommand = TestListCommand()
        testListCommand.tab = "search"
        testListCommand.page = page
        testListCommand.keyword = keyword

        // getMaps turns the command's fields into the parameter map that fetchTestList sends.
        TestRetrofitApi.getTestRetrofitApi()
                .fetchTestList(YdlRetrofitUtils.getMaps(testListCommand))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { response ->
                            if (response.code == 0) {
                                view.hideLoadingView()
                                if (page == 1) {
                                    // For example, page 1 with no tests calls showNoResultView,
                                    // then showSearchResultView(empty, 1), and returns before
                                    // hideNoResultView. Page 2 with no tests calls
                                    // hideNoResultView and showSearchResultView(empty, 2).
                                    if (response.data.testList == null) {
                                        view.showNoResultView()
                                        view.showSearchResultView(response.data.testList, page)
                                        return@subscribe
                                    } else if (response.data.testList?.size == 0) {
                                        view.showNoResultView()
                                        view.showSearchResultView(response.data.testList, page)
                                        return@subscribe
                                    }
                                }
                                view.hideNoResultView()
                                view.showSearchResultView(response.data.testList, page)
                            } else {
                                // A non-zero code hides loading and toasts the server message; no
                                // result callback is made.
                                view.hideLoadingView()
                                ToastUtil.showShortToast(YdlCommonApp.app, response.msg)
                            }
                        },
                        { e: Throwable ->
                            YdlRetrofitUtils.handleError(YdlCommonApp.app, e)
                            view.hideLoadingView()
                        }
                )


    }
}
