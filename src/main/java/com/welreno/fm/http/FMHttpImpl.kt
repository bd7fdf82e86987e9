/*
 * Singleton FMHttp implementation that converts command objects into string maps and issues FMApi
 * calls. The two list calls build a fresh Retrofit per request from the shared Rx Retrofit, using
 * the Java server base URL. The detail and favorite calls reuse a lazily created FMApi from the
 * provider's Retrofit; clearFMApi resets it so the next access rebuilds it. For list calls,
 * conversion runs synchronously via getPostList and then getMaps. For the other two, it runs
 * inside RxUtils.mapObservable before flatMapping into the request.
 */
package com.welreno.fm.http

import com.welreno.fm.param.DetailParam
import com.welreno.fm.param.FMParam
import com.welreno.fm.param.FavParam
import com.welreno.fm.response.FMDetail
import com.welreno.fm.response.FMList
import com.welreno.fm.response.FavFM
import com.welreno.ydlcommon.http.BaseAPIResponse
import com.welreno.ydlcommon.http.BaseCommand
import com.welreno.ydlcommon.http.BaseResponse
import com.welreno.ydlcommon.http.FormatText
import com.welreno.ydlcommon.http.RetrofitProvider
import com.welreno.ydlcommon.http.RxUtils
import com.welreno.ydlcommon.http.YdlRetrofitUtils

import io.reactivex.Observable

class FMHttpImpl private constructor(): FMHttp {

    private var fmApi: FMApi? = null

    /**
     * Creates the FMApi on first read and returns the cached one until clearFMApi sets it back to
     * null.
     */
    private val fmApiInstance: FMApi
        get() {
            if (fmApi == null) {
                fmApi = RetrofitProvider.getRetrofit().create(FMApi::class.java)
            }
            return fmApi!!
        }

    /**
     * The holder object defers creating the instance until instance is first read, relying on JVM
     * class initialization.
     */
    private object Holder {
        val instance = FMHttpImpl()
    }

    companion object {
        val instance: FMHttpImpl
            get() = Holder.instance


        /**
         * 清空缓存的 FMApi
         */
        fun clearFMApi() {
            Holder.instance.fmApi = null
        }
    }

    /**
     * 将请求参数转换为 FormatText 列表
     */
    fun getPostList(crq: BaseCommand): List<FormatText> {
        return YdlRetrofitUtils.getPostList(crq)
    }

    /**
     * 生成map集合
     */
    fun getMaps(list: List<FormatText>): Map<String, String> {
        return YdlRetrofitUtils.getMaps(list)
    }

    override fun getFavFMs(fmParam: FMParam): Observable<BaseAPIResponse<FMList>> {
        var list = getPostList(fmParam)
        // A new Retrofit and FMApi are built on every call, so these requests use neither the
        // cached fmApi nor clearFMApi.
        return YdlRetrofitUtils
                .getRxRetrofit()
                .newBuilder()
                .baseUrl(YdlRetrofitUtils.SERVER_API_JAVA_URL)
                .build()
                .create(FMApi::class.java)
                .getFavFMs(getMaps(list))
    }

    override fun getAllFMs(fmParam: FMParam): Observable<BaseAPIResponse<FMList>> {
        var list = getPostList(fmParam)
        return YdlRetrofitUtils
                .getRxRetrofit()
                .newBuilder()
                .baseUrl(YdlRetrofitUtils.SERVER_API_JAVA_URL)
                .build()
                .create(FMApi::class.java)
                .getAllFMs(getMaps(list))
    }

    override fun fmDetail(param: DetailParam): Observable<BaseResponse<FMDetail>> {
        return RxUtils.mapObservable(param)
                .flatMap {
                    fmApiInstance.fmDetail(it)
                }
    }

    override fun favFM(param: FavParam): Observable<BaseResponse<FavFM>> {
        return RxUtils.mapObservable(param)
                .flatMap {
                    fmApiInstance.favFM(it)
                }
    }
}
