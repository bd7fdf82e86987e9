/*
 * Requests home data through TestHomeDataManager and, via RxUtils.resultData, turns each
 * BaseResponse stream into a stream of its payload.
 */
package com.welreno.tests.home.model

import com.welreno.tests.home.bean.TestHomeDataBean
import com.welreno.tests.home.contract.ITestHomeContract
import com.welreno.tests.home.http.TestHomeDataManager
import com.welreno.tests.home.param.TestHomeParam
import com.welreno.ydlcommon.http.RxUtils

import io.reactivex.Observable

class TestHomeModelImpl : ITestHomeContract.Model {
    override fun newHomeRequest(): Observable<MutableList<TestHomeDataBean>> {
        return TestHomeDataManager.http.newHomeRequest(TestHomeParam(0))
                .compose(RxUtils.resultData())
    }

    override fun dailyChange(): Observable<TestHomeDataBean> {
        // Same flow as newHomeRequest, differing only in the type value and the single-bean
        // result.
        return TestHomeDataManager.http.dailyChange(TestHomeParam(1))
                .compose(RxUtils.resultData())
    }
}
