/*
 * Provides a singleton entry point to the home-page endpoints, returning Rx Observables from two
 * lazily created Retrofit proxies of HomePagerApi. One proxy uses the shared Rx Retrofit unchanged
 * and serves askZan and askFocus, sending maps built from command objects. The other proxy
 * rebuilds that Retrofit with the Java server base URL and serves the home data requests. Several
 * requests attach the current user's id, or an empty string when there is no user info.
 * clearHomPagerApi drops both proxies, so the next call recreates them from the current Retrofit
 * setup.
 */
package com.jalvitra.welreno_atk8.ui.homepager.http

import com.obtenia.home_module.model.bean.AskRequestParamBean
import com.obtenia.home_module.model.bean.AskResultBean
import com.obtenia.home_module.model.bean.HomeArticleBean
import com.obtenia.home_module.model.bean.HomeAskBean
import com.obtenia.home_module.model.bean.HomeConfideBean
import com.obtenia.home_module.model.bean.HomeConsultBean
import com.obtenia.home_module.model.bean.HomeCourseBean
import com.obtenia.home_module.model.bean.HomeFMBean
import com.obtenia.home_module.model.bean.HomeHeaderBean
import com.welreno.ydlcommon.http.BaseAPIResponse
import com.welreno.ydlcommon.http.BaseCommand
import com.welreno.ydlcommon.http.BaseResponse
import com.welreno.ydlcommon.http.YdlRetrofitUtils
import com.welreno.ydlcommon.router.YdlCommonRouterManager
import io.reactivex.Observable

class HomeHttp private constructor() {
    companion object {
        val instance: HomeHttp
            get() {
                return Holder.INSTANCE
            }

        /**
         * Nulling both fields makes getHomPagerApi and getPhpHomPagerApi build fresh proxies on
         * their next call.
         */
        fun clearHomPagerApi() {
            Holder.INSTANCE.homPagerApi = null
            Holder.INSTANCE.phpHomPagerApi = null
        }
    }

    /**
     * The object is initialised on first access through instance, which creates the single
     * HomeHttp.
     */
    object Holder {
        val INSTANCE = HomeHttp()
    }

    private var homPagerApi: HomePagerApi? = null
    private var phpHomPagerApi: HomePagerApi? = null

    /**
     * The proxy is created on first use and cached until clearHomPagerApi resets it.
     */
    private fun getPhpHomPagerApi(): HomePagerApi {
        if (phpHomPagerApi == null) {
            phpHomPagerApi = YdlRetrofitUtils.getRxRetrofit().create(HomePagerApi::class.java)
        }
        return phpHomPagerApi!!

    }

    private fun getHomPagerApi(): HomePagerApi {
        if (homPagerApi == null) {
            // newBuilder keeps the shared Retrofit's configuration and overrides only the base
            // URL, so this proxy targets the Java server.
            homPagerApi = YdlRetrofitUtils.getRxRetrofit()
                    .newBuilder()
                    .baseUrl(YdlRetrofitUtils.SERVER_API_JAVA_URL)
                    .build()
                    .create(HomePagerApi::class.java)
        }
        return homPagerApi!!
    }

    fun newHomeHeaderRequest(): Observable<BaseAPIResponse<HomeHeaderBean>> {
        return getHomPagerApi().getHomeHeaderData()
    }

    fun getConfideData(goodType: String): Observable<BaseAPIResponse<HomeConfideBean>> {
        // Without user info the uid falls back to an empty string, and the request is still made.
        val userId = YdlCommonRouterManager.getYdlCommonRoute().getUserInfo()?.userId ?: ""
        return getHomPagerApi().getConfideData(goodType, uid = userId)
    }

    fun getCourseData(listType: String = "10"): Observable<BaseAPIResponse<HomeCourseBean>> {
        val userId = YdlCommonRouterManager.getYdlCommonRoute().getUserInfo()?.userId ?: ""
        return getHomPagerApi().getCourseData(listType, uid = userId)
    }

    fun getAskData(): Observable<BaseAPIResponse<HomeAskBean>> {
        // The apply receiver is the nullable user info. The return inside the block exits
        // getAskData, sending an empty uid and an empty token when there is no user.
        YdlCommonRouterManager.getYdlCommonRoute().getUserInfo().apply {
            return getHomPagerApi().getAskData(
                    uid = this?.userId ?: "",
                    accessToken = this?.token ?: ""
            )
        }

    }

    fun getFMData(): Observable<BaseAPIResponse<HomeFMBean>> {
        return getHomPagerApi().getFMData()
    }

    // perPageRows is not sent; the API's own default applies
    fun getArticleData(perPageRows: String = "4"): Observable<BaseAPIResponse<HomeArticleBean>> {
        return getHomPagerApi().getArticleData()
    }

    fun getConsultData(goodType: String): Observable<BaseAPIResponse<HomeConsultBean>> {
        val userId = YdlCommonRouterManager.getYdlCommonRoute().getUserInfo()?.userId ?: ""
        return getHomPagerApi().getConsultData(goodType, uid = userId)
    }

    fun askZan(id: String): Observable<BaseResponse<AskResultBean>> {
        // The fixed "2" and the id are passed as given to the ZanAction constructor before being
        // flattened into a map.
        val cmd = AskRequestParamBean.ZanAction("2", id)
        return getPhpHomPagerApi().askZan(formatParams(cmd))
    }

    fun askFocus(id: String): Observable<BaseResponse<AskResultBean>> {
        val cmd = AskRequestParamBean.FocusCmd(id, "1")
        return getPhpHomPagerApi().askFocus(formatParams(cmd))
    }

    /**
     * The command is flattened in two steps, first with getPostList and then with getMaps, to give
     * the String map that the PHP-side calls send.
     */
    private fun formatParams(cmd: BaseCommand): Map<String, String> {
        return YdlRetrofitUtils.getMaps(YdlRetrofitUtils.getPostList(cmd))
    }
}
