/*
 * Contract for the home endpoints. Each call takes a TestHomeParam and returns an Observable of
 * the raw BaseResponse wrapper.
 */
package com.welreno.tests.home.http

import com.welreno.tests.home.bean.TestHomeDataBean
import com.welreno.tests.home.param.TestHomeParam
import com.welreno.ydlcommon.http.BaseResponse

import io.reactivex.Observable

interface ITestHomeHttp {
    fun newHomeRequest(testHomeParam: TestHomeParam): Observable<BaseResponse<MutableList<TestHomeDataBean>>>
    fun dailyChange(testHomeParam: TestHomeParam): Observable<BaseResponse<TestHomeDataBean>>
}
