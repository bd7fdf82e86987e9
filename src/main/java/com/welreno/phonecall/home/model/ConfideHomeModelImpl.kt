/*
 * Supplies the home screen's data as RxJava Observables. Each method asks
 * ConfideHomeDataManager.http for a request and composes the result with RxUtils.resultJavaData()
 * before returning it. No state is kept between calls.
 */
package com.welreno.phonecall.home.model

import com.welreno.phonecall.home.bean.ConfideHomeDataBean
import com.welreno.phonecall.home.contract.IConfideHomeContract
import com.welreno.phonecall.home.http.ConfideHomeDataManager
import com.welreno.phonecall.home.http.ConfideRecommendParam
import com.welreno.ydlcommon.http.RxUtils

import io.reactivex.Observable

class ConfideHomeModelImpl : IConfideHomeContract.Model {
    override fun recommendList(param: ConfideRecommendParam): Observable<ConfideHomeDataBean> {
        return ConfideHomeDataManager.http
                .recommendList(param)
                .compose(RxUtils.resultJavaData())
    }
    /**
     * Takes no parameter and yields a list of beans, where recommendList yields a single bean.
     */
    override fun confideHomeRequest(): Observable<List<ConfideHomeDataBean>> {
        return ConfideHomeDataManager.http.confideHomeRequest()
                .compose(RxUtils.resultJavaData())
    }

}
