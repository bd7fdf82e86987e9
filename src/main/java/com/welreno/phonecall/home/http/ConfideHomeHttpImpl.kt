/*
 * Implements the home HTTP calls as a singleton. A holder object creates the one instance, and a
 * lazily built Retrofit client targets the Java API base URL. Each request method builds a full
 * URL ending in the common parameters and starts from RxUtils.mapObservable. It then flatMaps into
 * the ConfideHomeApi call, so the request is made only when that Observable emits.
 */
package com.welreno.phonecall.home.http

import com.welreno.phonecall.home.bean.ConfideHomeDataBean
import com.welreno.ydlcommon.http.BaseAPIResponse
import com.welreno.ydlcommon.http.RxUtils
import com.welreno.ydlcommon.http.YdlRetrofitUtils
import io.reactivex.Observable

class ConfideHomeHttpImpl private constructor(): IConfideHomeHttp {

    companion object {
        val instance: ConfideHomeHttpImpl
            get() = Holder.INSTANCE
    }

    object Holder{
        val INSTANCE = ConfideHomeHttpImpl()
    }
    /**
     * Built on first access from a copy of the shared Rx Retrofit made with newBuilder, so the
     * shared instance keeps its own base URL.
     */
    private val confideHomeApiDelegate =lazy {
        YdlRetrofitUtils.getRxRetrofit().newBuilder().baseUrl(YdlRetrofitUtils.SERVER_API_JAVA_URL).build().create(ConfideHomeApi::class.java)

    }

    private val confideHomeApi: ConfideHomeApi
        get() =  confideHomeApiDelegate.value

    override fun confideHomeRequest(): Observable<BaseAPIResponse<List<ConfideHomeDataBean>>> {
        // ConfideHomeParam(0) only seeds the Observable; the request URL carries no type.
        return RxUtils.mapObservable(ConfideHomeParam(0))
                .flatMap { confideHomeApi.confideHome(YdlRetrofitUtils.SERVER_API_JAVA_URL+"auth/listen/home?"+YdlRetrofitUtils.getCommonParam()) }
    }

    override fun recommendList(param: ConfideRecommendParam): Observable<BaseAPIResponse<ConfideHomeDataBean>> {
        // Joins notInUid with commas, so [12, 34, 56] becomes 12,34,56. A null or empty list
        // leaves it blank, and notInUid= is still sent.
        val inuid = StringBuffer()
        if (param.notInUid != null) {
            for (i in param.notInUid!!.indices) {
                inuid.append(param.notInUid!![i])
                if (i < param.notInUid!!.size - 1) {
                    inuid.append(",")
                }
            }
        }

        val sb = StringBuffer()
        sb.append("page").append("=").append(param.page).append("&")
        sb.append("sortType").append("=").append(param.sortType).append("&")
        sb.append("sexType").append("=").append(param.sexType).append("&")
        sb.append("ageType").append("=").append(param.ageType).append("&")
        sb.append("goodType").append("=").append(param.goodType).append("&")
        sb.append("notInUid").append("=").append(inuid.toString()).append("&")

        // Every key ends with &, so the common parameters follow directly:
        // page=1&sortType=...&notInUid=&<common>.
        val confideParam = sb.toString() + YdlRetrofitUtils.getCommonParam()

        return RxUtils.mapObservable(param).flatMap { confideHomeApi.recommedChange(YdlRetrofitUtils.SERVER_API_JAVA_URL + "auth/listen/search?" + confideParam) }

    }
}
