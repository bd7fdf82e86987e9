/*
 * Callbacks the search presenter invokes on the main thread: loading and no-result toggles, paged
 * search results, recommendation and hot lists, and an error message.
 */
package com.welreno.tests.search

import com.hannesdorfmann.mosby3.mvp.MvpView
import com.welreno.tests.list.model.bean.RecommendSearchItemBean
import com.welreno.tests.list.model.bean.Test

interface TestSearchView : MvpView {
    fun showSearchResultView(testList: List<Test>?, page: Int)

    fun showLoadingView()

    fun hideLoadingView()

    fun onRecommendSearchListResponse(testList: List<RecommendSearchItemBean>)

    fun onHotRecommendResponse(datalist: List<Test>)

    fun hideNoResultView()

    fun showNoResultView()
    fun showError(msg: String)
}
