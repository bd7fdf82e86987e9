/*
 * Connects the test home view to its model: both model requests run as Rx streams, and results are
 * moved to the Android main thread before reaching the view. Load-more pages come synchronously
 * from a utility instead. Each subscription goes to addDisposable so the base presenter can track
 * it. Errors in either stream are shown as a message, and only the home request also reports
 * failure.
 */
package com.welreno.tests.home.presenter

import com.welreno.tests.home.bean.TestHomeDataBean
import com.welreno.tests.home.contract.ITestHomeContract
import com.welreno.tests.home.model.TestHomeModelImpl
import com.welreno.tests.home.utils.TestHomeUtils
import com.welreno.ydlcommon.http.ThrowableConsumer
import com.welreno.ydlcommon.mvp.RxPresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

class TestHomePresenterImpl(view: ITestHomeContract.View) : RxPresenter<ITestHomeContract.View, ITestHomeContract.Model>(view), ITestHomeContract.Presenter {


    override fun createModel(): ITestHomeContract.Model {
        return TestHomeModelImpl()
    }

    override fun newHomeRequest() {
        // A null list is dropped by the filter, so the view then receives neither a response nor a
        // failure.
        val disposable = model.newHomeRequest()
                .map { resp -> resp }
                .filter { i: List<TestHomeDataBean>? ->
                    i != null
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<List<TestHomeDataBean>> {
                    override fun accept(listBeans: List<TestHomeDataBean>) {
                        view.newHomeResponse(listBeans)
                    }
                }, object : ThrowableConsumer() {
                    override fun accept(msg: String) {
                        view.showError(msg)
                        view.newHomeRequestFail()
                    }

                })
        addDisposable(disposable)
    }

    override fun onLoadMore(page: Int) {
        // Paging makes no model call; the page number goes straight to the utility.
        view.loadMoreResponse(TestHomeUtils.getRecommedDataByPage(page))
    }

    override fun dailyChange() {
        // On failure this only shows the message; unlike newHomeRequest, it makes no failure
        // callback.
        val disposable = model.dailyChange()
                .map { resp -> resp }
                .filter { i -> i != null }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<TestHomeDataBean> {
                    override fun accept(bean: TestHomeDataBean) {
                        view.dailyChangeResponse(bean)
                    }

                }, object : ThrowableConsumer() {
                    override fun accept(msg: String) {
                        view.showError(msg)
                    }

                })
        addDisposable(disposable)
    }
}
