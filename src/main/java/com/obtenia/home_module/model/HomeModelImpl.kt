/*
 * Builds the home page's model: each request wraps a HomeHttp call in an RxJava Observable and
 * unwraps the response through an RxUtils transformer. The consult, course, confide, ask, article
 * and header loads run on a new thread and deliver on the Android main thread. Those six, plus the
 * FM load, replace any error with a bean constructed with true, so subscribers receive a value
 * instead of an error. The like and follow calls set no threads and have no fallback, so callers
 * handle both.
 */
package com.obtenia.home_module.model

import com.jalvitra.welreno_atk8.ui.homepager.http.HomeHttp
import com.obtenia.home_module.constract.IHomeContract
import com.obtenia.home_module.model.bean.AskResultBean
import com.obtenia.home_module.model.bean.HomeArticleBean
import com.obtenia.home_module.model.bean.HomeAskBean
import com.obtenia.home_module.model.bean.HomeConfideBean
import com.obtenia.home_module.model.bean.HomeConsultBean
import com.obtenia.home_module.model.bean.HomeCourseBean
import com.obtenia.home_module.model.bean.HomeFMBean
import com.obtenia.home_module.model.bean.HomeHeaderBean
import com.welreno.ydlcommon.http.RxUtils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class HomeModelImpl : IHomeContract.Model{
    /**
     * onErrorReturn sits after observeOn, so the fallback bean is also emitted on the main thread.
     */
    override fun consultRequest(category: String): Observable<HomeConsultBean> {
        return HomeHttp.instance.getConsultData(category)
                .compose(RxUtils.resultJavaData())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn { HomeConsultBean(true) }
    }

    /**
     * No scheduler is set here, so work runs on the subscribing thread unless HomeHttp or RxUtils
     * chooses one; errors reach the subscriber unchanged.
     */
    override fun askZan(id: String): Observable<AskResultBean> {
        return HomeHttp.instance.askZan(id)
                .compose(RxUtils.resultData())
    }

    /**
     * Built like askZan: resultData instead of resultJavaData, no schedulers, and no error
     * fallback.
     */
    override fun askFocus(id: String): Observable<AskResultBean> {
        return HomeHttp.instance.askFocus(id)
                .compose(RxUtils.resultData())
    }

    /**
     * This load has an error fallback but no subscribeOn or observeOn, so the caller decides which
     * threads it runs and delivers on.
     */
    override fun fmRequest(): Observable<HomeFMBean> {
        return HomeHttp.instance.getFMData()
                .compose(RxUtils.resultJavaData())
                .onErrorReturn { HomeFMBean(true) }
    }

    override fun courseRequest(): Observable<HomeCourseBean> {
        return HomeHttp.instance.getCourseData()
                .compose(RxUtils.resultJavaData())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn { HomeCourseBean(true) }
    }

    /**
     * goodType is passed straight to HomeHttp; an error still yields a fallback bean, so the
     * confide list always gets a value.
     */
    override fun confideRequest(goodType: String): Observable<HomeConfideBean> {
        return HomeHttp.instance.getConfideData(goodType)
                .compose(RxUtils.resultJavaData())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn { HomeConfideBean(true) }
    }

    override fun askRequest(): Observable<HomeAskBean> {
        return HomeHttp.instance.getAskData()
                .compose(RxUtils.resultJavaData())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn { HomeAskBean(true) }
    }

    override fun articleRequest(): Observable<HomeArticleBean> {
        return HomeHttp.instance.getArticleData()
                .compose(RxUtils.resultJavaData())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn { HomeArticleBean(true) }
    }

    /**
     * The header load uses the same pipeline as the other section loads; its fallback bean lets
     * the page render even when the request fails.
     */
    override fun headerRequest(): Observable<HomeHeaderBean> {
        return HomeHttp.instance.newHomeHeaderRequest()
                .compose(RxUtils.resultJavaData())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn { HomeHeaderBean(true) }
    }
}
