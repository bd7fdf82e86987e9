/*
 * Shows trending search terms: localData first shows whatever JSON was cached earlier and then
 * always calls searchData, which asks the model for fresh data. The fresh result is pushed to the
 * view and written back to the same cache that localData reads. Failures are reported through the
 * view's requestFail.
 */
package com.welreno.consultant.presenter

import android.content.Context

import com.google.gson.Gson
import com.welreno.consultant.bean.HotSearchBean
import com.welreno.consultant.contract.IHotSearchContract
import com.welreno.consultant.model.HotSearchModelImpl
import com.welreno.ydlcommon.http.ThrowableConsumer
import com.welreno.ydlcommon.mvp.RxPresenter
import com.welreno.ydlcommon.utils.YDLAsyncUtils
import com.welreno.ydlcommon.utils.YDLCacheUtils

import io.reactivex.android.schedulers.AndroidSchedulers

class HotSearchPresenterImpl(view : IHotSearchContract.View) : RxPresenter<IHotSearchContract.View,IHotSearchContract.Model>(view),IHotSearchContract.Presenter {
    override fun createModel(): IHotSearchContract.Model {
        return HotSearchModelImpl()
    }

    /**
     * Shows the cached hot search data, then requests fresh data.
     */
    override fun localData(context: Context) {
        // The cache read happens in doAsyncAction and the view update in asyncResult, so the view
        // is only touched once the cached value is available.
        YDLAsyncUtils.asyncAsResult(object : YDLAsyncUtils.AsyncObjecyerResult {
            override fun doAsyncAction(): Any {
                return YDLCacheUtils.getHotSearchData()
            }
            override fun asyncResult(value: Any?) {
                if (value is String && value.isNullOrEmpty()){
                }
                // Non-String values skip the parse, but the network request below still runs.
                if (value is String){
                    val gson = Gson()
                    val bean = gson.fromJson<HotSearchBean>(value, HotSearchBean::class.java)
                    // Gson returns null for an empty string, so an empty cache shows nothing
                    // rather than an empty bean.
                    if (bean != null)
                        view.searchDataResponse(bean)
                }
                // This runs whether or not cached data was shown, so the cached view is always
                // followed by a fresh request.
                searchData()
            }
        })
    }

    /**
     * Null results are filtered out, so neither the view nor the cache ever receives null.
     */
    override fun searchData() {
        val disposable = model.searchData()
                .map { it }
                .filter { it != null}
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Showing the data comes before saving it, so the user sees the result even if
                    // serializing it for the cache is slow.
                    view.searchDataResponse(it)
                    // The saved JSON is what localData parses back into a HotSearchBean on its
                    // next call.
                    YDLCacheUtils.saveHotSearchData(Gson().toJson(it))
                },object :ThrowableConsumer(){
                    // The error message is not used; the view only learns that the request failed.
                    override fun accept(msg: String) {
                        view.requestFail()
                    }
                })
        // The subscription is handed to the presenter's addDisposable.
        addDisposable(disposable)
    }
}
