/*
 * Singleton that converts each TestHomeParam to a field map via RxUtils, then calls the matching
 * TestHomeApi endpoint on a cached Retrofit proxy.
 */
package com.welreno.tests.home.http

import com.welreno.tests.home.bean.TestHomeDataBean
import com.welreno.tests.home.param.TestHomeParam
import com.welreno.ydlcommon.http.BaseResponse
import com.welreno.ydlcommon.http.RetrofitProvider
import com.welreno.ydlcommon.http.RxUtils

import io.reactivex.Observable

class TestHomeHttpImpl private constructor() : ITestHomeHttp {
    fun fetchMaxCoupon() {
    }

    companion object {
        val instance: TestHomeHttpImpl
            get() = Holder.INSTANCE

        fun clearTestHomeApi() {
            // The next homeApi read then creates a new proxy from RetrofitProvider.
            Holder.INSTANCE.testHomeApi = null
        }
    }

    private var testHomeApi: TestHomeApi? = null

    /**
     * Created on the first read and reused until clearTestHomeApi resets it.
     */
    private val homeApi: TestHomeApi
        get() {
            if (testHomeApi == null) {
                testHomeApi = RetrofitProvider.getRetrofit().create(TestHomeApi::class.java)
            }
            return testHomeApi!!
        }

    override fun newHomeRequest(testHomeParam: TestHomeParam): Observable<BaseResponse<MutableList<TestHomeDataBean>>> {
        // The mapped value is cast to the string map that @FieldMap expects.
        return RxUtils.mapObservable(testHomeParam).flatMap { map -> homeApi.newHome(map as Map<String, String>) }
    }

    override fun dailyChange(testHomeParam: TestHomeParam): Observable<BaseResponse<TestHomeDataBean>> {
        return RxUtils.mapObservable(testHomeParam).flatMap { map -> homeApi.dailySelection(map as Map<String, String>) }
    }

    /**
     * Initialised on first access, so INSTANCE is built only when instance is first read.
     */
    object Holder {
        val INSTANCE = TestHomeHttpImpl()
    }
}
