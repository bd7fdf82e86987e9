/*
 * Implements AppHttp as one shared object that turns parameter objects into Retrofit calls and
 * returns RxJava Observables without subscribing to them. Each method first asks PatchProxy
 * whether an installed changeQuickRedirect takes over the call, and runs its own body only when
 * the answer is unsupported. Most methods convert their param with RxUtils.mapObservable and call
 * a cached AppApi from getAppApi. Others build a new AppApi on each call from YdlRetrofitUtils,
 * some with the Java API base URL. The cached AppApi is the only mutable state, and clearAppApi
 * resets it so the next cached call builds it again.
 */
package com.jalvitra.welreno.http

import com.alibaba.fastjson.JSONObject
import com.jalvitra.welreno.bean.AddAccountCmd
import com.jalvitra.welreno.bean.ArticleParam
import com.jalvitra.welreno.bean.ArticlesData
import com.jalvitra.welreno.bean.CouponNumBean
import com.jalvitra.welreno.bean.DefaultAccountCmd
import com.jalvitra.welreno.bean.EditAccountCmd
import com.jalvitra.welreno.bean.FeedBackDetailBean
import com.jalvitra.welreno.bean.RedPackDataForRegister
import com.jalvitra.welreno.bean.RedPacketId
import com.jalvitra.welreno.bean.RedPacketIdCmd
import com.jalvitra.welreno.bean.UnreadNum
import com.jalvitra.welreno.bean.UserInfoCmd
import com.jalvitra.welreno.bean.WithDrawCmd
import com.jalvitra.welreno.home.FocusClickCounterParam
import com.jalvitra.welreno.home.HomePageParam
import com.jalvitra.welreno.home.HomepageData
import com.jalvitra.welreno.mine.APPWillUpParam
import com.jalvitra.welreno.mine.FeedBackParam
import com.jalvitra.welreno.mine.FundData
import com.jalvitra.welreno.mine.FundListParam
import com.jalvitra.welreno.mine.Recharge
import com.jalvitra.welreno.mine.RechargeParam
import com.jalvitra.welreno.mine.bean.AccountBean
import com.jalvitra.welreno.mine.bean.BalanceBean
import com.jalvitra.welreno.redpacket.CouponCode
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.welreno.im.message.bean.MsgData
import com.welreno.im.message.bean.MsgDetail
import com.welreno.im.message.bean.MsgReadAll
import com.welreno.im.message.bean.SystemMsgBean
import com.welreno.im.message.bean.UpdateStatusBean
import com.welreno.im.message.param.MsgDetailParam
import com.welreno.im.message.param.MsgListParam
import com.welreno.im.message.param.ReadMsgAllParam
import com.welreno.im.message.param.ReadParam
import com.welreno.im.message.param.RmHistoryParam
import com.welreno.im.message.param.RmTalkParam
import com.welreno.im.message.param.TopMessageParam
import com.welreno.router.user.UserResponse
import com.welreno.ydlcommon.GlobalInfo
import com.welreno.ydlcommon.data.MustUP
import com.welreno.ydlcommon.http.BaseAPIResponse
import com.welreno.ydlcommon.http.BaseCommand
import com.welreno.ydlcommon.http.BaseResponse
import com.welreno.ydlcommon.http.FormatText
import com.welreno.ydlcommon.http.RetrofitProvider
import com.welreno.ydlcommon.http.RxUtils
import com.welreno.ydlcommon.http.YdlRetrofitUtils
import io.reactivex.Observable
import io.reactivex.functions.Function
import java.io.File
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * The constructor is private and only Holder calls it, so callers reach this class through
 * instance. No method here subscribes to the Observable it returns, so subscribing and disposing
 * are left to the caller.
 */
class AppHttpImpl private constructor() : AppHttp {

    /**
     * Checks for a patch twice: once when this method is called and again inside flatMap when the
     * converted map arrives. A patch installed between calling and subscribing therefore still
     * replaces the request, because the inner check runs later.
     */
    override fun getRedPacketId(param: RedPacketIdCmd): Observable<BaseResponse<RedPacketId>> {
        // PatchProxy.proxy receives the arguments, this object, the static changeQuickRedirect, a
        // false flag, a fixed number, the parameter types and the return type. The number differs
        // at every call site in this class. While changeQuickRedirect is null, the result reports
        // isSupported false and the code below runs.
        val result = PatchProxy.proxy(arrayOf(param), this, changeQuickRedirect, false, 389, arrayOf(RedPacketIdCmd::class.java), Observable::class.java)
        if (result.isSupported) {
            return result.result as Observable<BaseResponse<RedPacketId>>
        } else {
            // The flatMap mapper runs only for items delivered after subscription, so getAppApi is
            // reached at that point. Example: call getRedPacketId, then call clearAppApi, then
            // subscribe. The request uses an AppApi built fresh from the current Retrofit.
            return RxUtils.mapObservable(param).flatMap(Function<HashMap<*, *>, Observable<BaseResponse<RedPacketId>>> { map ->
                val mapResult = PatchProxy.proxy(arrayOf<Any?>(map), this, changeQuickRedirect, false, 435, arrayOf<Class<*>>(HashMap::class.java), Observable::class.java)
                if (mapResult.isSupported) {
                    return@Function mapResult.result as Observable<BaseResponse<RedPacketId>>
                } else {
                    val appApi = getAppApi()
                    // The emitted HashMap is passed to the API as Map<String, String>. Its keys
                    // and values come from mapObservable's conversion of the param.
                    appApi.getRedPacketId(map as Map<String, String>)
                }
            })
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Returns the same Holder.INSTANCE on every call unless a patch supplies another object.
         * In that case the caller gets whatever object the patch returns.
         */
        val instance: AppHttpImpl
            get() {
                val result = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 422, arrayOfNulls(0), AppHttpImpl::class.java)
                if (result.isSupported) {
                    return result.result as AppHttpImpl
                } else {
                    // Holder is initialised the first time it is touched. The first read of
                    // instance therefore constructs the object, and later reads reuse it.
                    return Holder.INSTANCE
                }
            }

        /** Drops the cached API so the next call builds it again from the current Retrofit. */
        fun clearAppApi() {
            // The negated check performs the reset only when no patch handles the call. The reset
            // affects only methods that go through getAppApi. Methods that build an AppApi from
            // YdlRetrofitUtils on each call are untouched by it.
            if (!PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 423, arrayOfNulls(0), Void.TYPE).isSupported) {
                // Writes the private field of the single instance directly, which the companion
                // may do because it is inside the class. After this, the next getAppApi call
                // creates a new AppApi.
                Holder.INSTANCE.appApi = null
            }
        }
    }

    object Holder {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        /**
         * This is the only call to the private constructor, so every non-patched path shares this
         * one object and its appApi cache.
         */
        val INSTANCE = AppHttpImpl()
    }

    /**
     * Null at start and after clearAppApi, and filled by the first getAppApi call after that. All
     * map-based methods, feedBack, and the parameterless calls that use getAppApi share this
     * value.
     */
    private var appApi: AppApi? = null

    /** Creates the API lazily from the shared Retrofit instance. */
    private fun getAppApi(): AppApi {
        // When a patch answers, its AppApi is returned as is and is not stored in appApi, so the
        // cache stays as it was.
        val result = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 390, arrayOfNulls(0), AppApi::class.java)
        if (result.isSupported) {
            return result.result as AppApi
        } else {
            // Builds the API only when the cache is empty. Example: the first getSysMsgList
            // subscription creates it from RetrofitProvider.getRetrofit(), and later calls reuse
            // it even if that provider's Retrofit changes. This lasts until clearAppApi empties
            // the cache.
            if (appApi == null) {
                appApi = RetrofitProvider.getRetrofit().create<AppApi>(AppApi::class.java)
            }


            return appApi!!
        }
    }

    /**
     * Passes the command straight to YdlRetrofitUtils.getPostList. Within this class,
     * getArticleList is the one caller, and it pairs this method with getMaps.
     */
    fun getPostList(crq: BaseCommand): List<FormatText> {
        val result = PatchProxy.proxy(arrayOf(crq), this, changeQuickRedirect, false, 391, arrayOf(BaseCommand::class.java), List::class.java)
        if (result.isSupported) {
            return result.result as List<FormatText>
        } else {

            return YdlRetrofitUtils.getPostList(crq)
        }
    }

    /**
     * Second half of the conversion used by getArticleList: turns the FormatText list from
     * getPostList into the string map the API method takes.
     */
    fun getMaps(list: List<FormatText>): Map<String, String> {
        val result = PatchProxy.proxy(arrayOf(list), this, changeQuickRedirect, false, 392, arrayOf(List::class.java), Map::class.java)
        if (result.isSupported) {
            return result.result as Map<String, String>
        } else {
            return YdlRetrofitUtils.getMaps(list)
        }
    }

    /**
     * Follows the same two-stage shape as getRedPacketId. The response payload is typed Any, so
     * the caller gets no typed data beyond BaseResponse itself.
     */
    override fun focusClickCounter(param: FocusClickCounterParam): Observable<BaseResponse<Any>> {
        val result = PatchProxy.proxy(arrayOf(param), this, changeQuickRedirect, false, 393, arrayOf(FocusClickCounterParam::class.java), Observable::class.java)
        if (result.isSupported) {
            return result.result as Observable<BaseResponse<Any>>
        } else {
            return RxUtils.mapObservable(param).flatMap(Function<HashMap<*, *>, Observable<BaseResponse<Any>>> { map ->
                val mapResult = PatchProxy.proxy(arrayOf<Any?>(map), this, changeQuickRedirect, false, 429, arrayOf<Class<*>>(HashMap::class.java), Observable::class.java)
                if (mapResult.isSupported) {
                    return@Function mapResult.result as Observable<BaseResponse<Any>>
                } else {
                    val appApi = getAppApi()
                    appApi.focusClickCounter(map as Map<String, String>)
                }
            })
        }
    }

    /**
     * Skips mapObservable. The param is converted synchronously when this method is called, so its
     * fields are read now rather than at subscription. The API is built on every call from
     * getRxRetrofit with its own base URL and is not cached, and no netCheck is composed.
     */
    override fun getNewCoupon(param: BaseCommand): Observable<BaseResponse<CouponNumBean>> {
        val result = PatchProxy.proxy(arrayOf(param), this, changeQuickRedirect, false, 394, arrayOf(BaseCommand::class.java), Observable::class.java)
        if (result.isSupported) {
            return result.result as Observable<BaseResponse<CouponNumBean>>
        } else {

            // Performs the same two steps as getPostList followed by getMaps, calling
            // YdlRetrofitUtils directly without the patch checks those wrappers add.
            val list = YdlRetrofitUtils.getPostList(param)
            return YdlRetrofitUtils.getRxRetrofit().create<AppApi>(AppApi::class.java)
                    .getNewCoupon(YdlRetrofitUtils.getMaps(list))
        }
    }

    /**
     * Takes the same MsgListParam type as getMsgList, but reaches a different API method and emits
     * a list of SystemMsgBean instead of MsgData.
     */
    override fun getSysMsgList(param: MsgListParam): Observable<BaseResponse<List<SystemMsgBean>>> {
        val result = PatchProxy.proxy(arrayOf(param), this, changeQuickRedirect, false, 395, arrayOf(MsgListParam::class.java), Observable::class.java)
        if (result.isSupported) {
            return result.result as Observable<BaseResponse<List<SystemMsgBean>>>
        } else {
            return RxUtils.mapObservable(param).flatMap(Function<HashMap<*, *>, Observable<BaseResponse<List<SystemMsgBean>>>> { map ->
                val mapResult = PatchProxy.proxy(arrayOf<Any?>(map), this, changeQuickRedirect, false, 436, arrayOf<Class<*>>(HashMap::class.java), Observable::class.java)
                if (mapResult.isSupported) {
                    return@Function mapResult.result as Observable<BaseResponse<List<SystemMsgBean>>>
                } else {
                    val appApi = getAppApi()
                    appApi.getSysMsgList(map as Map<String, String>)
                }
            })
        }
    }

    /**
     * The detail request goes through the cached API after the param becomes a map at subscription
     * time. Any patch found by either check replaces the whole Observable.
     */
    override fun getMsgDetail(param: MsgDetailParam): Observable<BaseResponse<MsgDetail>> {
        val result = PatchProxy.proxy(arrayOf(param), this, changeQuickRedirect, false, 396, arrayOf(MsgDetailParam::class.java), Observable::class.java)
        if (result.isSupported) {
            return result.result as Observable<BaseResponse<MsgDetail>>
        } else {
            return RxUtils.mapObservable(param).flatMap(Function<HashMap<*, *>, Observable<BaseResponse<MsgDetail>>> { map ->
                val mapResult = PatchProxy.proxy(arrayOf<Any?>(map), this, changeQuickRedirect, false, 431, arrayOf<Class<*>>(HashMap::class.java), Observable::class.java)
                if (mapResult.isSupported) {
                    return@Function mapResult.result as Observable<BaseResponse<MsgDetail>>
                } else {
                    val appApi = getAppApi()
                    appApi.getMsgDetail(map as Map<String, String>)
                }
            })
        }
    }

    /**
     * Emits an UpdateStatusBean rather than Any, so the caller can read the server's status result
     * from this request.
     */
    override fun updateRead(param: ReadParam): Observable<BaseResponse<UpdateStatusBean>> {
        val result = PatchProxy.proxy(arrayOf(param), this, changeQuickRedirect, false, 397, arrayOf(ReadParam::class.java), Observable::class.java)
        if (result.isSupported) {
            return result.result as Observable<BaseResponse<UpdateStatusBean>>
        } else {
            return RxUtils.mapObservable(param).flatMap(Function<HashMap<*, *>, Observable<BaseResponse<UpdateStatusBean>>> { map ->
                val mapResult = PatchProxy.proxy(arrayOf<Any?>(map), this, changeQuickRedirect, false, 442, arrayOf<Class<*>>(HashMap::class.java), Observable::class.java)
                if (mapResult.isSupported) {
                    return@Function mapResult.result as Observable<BaseResponse<UpdateStatusBean>>
                } else {
                    val appApi = getAppApi()
                    appApi.updateRead(map as Map<String, String>)
                }
            })
        }
    }

    /**
     * Shares its parameter type with getSysMsgList. The two methods differ only in the AppApi
     * method called and the element type of the emitted list.
     */
    override fun getMsgList(param: MsgListParam): Observable<BaseResponse<List<MsgData>>> {
        val result = PatchProxy.proxy(arrayOf(param), this, changeQuickRedirect, false, 398, arrayOf(MsgListParam::class.java), Observable::class.java)
        if (result.isSupported) {
            return result.result as Observable<BaseResponse<List<MsgData>>>
        } else {
            return RxUtils.mapObservable(param).flatMap(Function<HashMap<*, *>, Observable<BaseResponse<List<MsgData>>>> { map ->
                val mapResult = PatchProxy.proxy(arrayOf<Any?>(map), this, changeQuickRedirect, false, 432, arrayOf<Class<*>>(HashMap::class.java), Observable::class.java)
                if (mapResult.isSupported) {
                    return@Function mapResult.result as Observable<BaseResponse<List<MsgData>>>
                } else {
                    val appApi = getAppApi()
                    appApi.getMsgList(map as Map<String, String>)
                }
            })
        }
    }

    /**
     * Map-based like the other message operations. The result payload is untyped Any.
     */
    override fun topMessage(param: TopMessageParam): Observable<BaseResponse<Any>> {
        val result = PatchProxy.proxy(arrayOf(param), this, changeQuickRedirect, false, 399, arrayOf(TopMessageParam::class.java), Observable::class.java)
        if (result.isSupported) {
            return result.result as Observable<BaseResponse<Any>>
        } else {
            return RxUtils.mapObservable(param).flatMap(Function<HashMap<*, *>, Observable<BaseResponse<Any>>> { map ->
                val mapResult = PatchProxy.proxy(arrayOf<Any?>(map), this, changeQuickRedirect, false, 441, arrayOf<Class<*>>(HashMap::class.java), Observable::class.java)
                if (mapResult.isSupported) {
                    return@Function mapResult.result as Observable<BaseResponse<Any>>
                } else {
                    val appApi = getAppApi()
                    appApi.topMessage(map as Map<String, String>)
                }
            })
        }
    }

    /**
     * Same conversion and cached API path as rmTalk, but uses its own parameter class and AppApi
     * method.
     */
    override fun rmHistory(param: RmHistoryParam): Observable<BaseResponse<Any>> {
        val result = PatchProxy.proxy(arrayOf(param), this, changeQuickRedirect, false, 400, arrayOf(RmHistoryParam::class.java), Observable::class.java)
        if (result.isSupported) {
            return result.result as Observable<BaseResponse<Any>>
        } else {
            return RxUtils.mapObservable(param).flatMap(Function<HashMap<*, *>, Observable<BaseResponse<Any>>> { map ->
                val mapResult = PatchProxy.proxy(arrayOf<Any?>(map), this, changeQuickRedirect, false, 438, arrayOf<Class<*>>(HashMap::class.java), Observable::class.java)
                if (mapResult.isSupported) {
                    return@Function mapResult.result as Observable<BaseResponse<Any>>
                } else {
                    val appApi = getAppApi()
                    appApi.rmHistory(map as Map<String, String>)
                }
            })
        }
    }

    /**
     * Converts RmTalkParam through mapObservable and calls the cached API. The result payload is
     * Any.
     */
    override fun rmTalk(param: RmTalkParam): Observable<BaseResponse<Any>> {
        val result = PatchProxy.proxy(arrayOf(param), this, changeQuickRedirect, false, 401, arrayOf(RmTalkParam::class.java), Observable::class.java)
        if (result.isSupported) {
            return result.result as Observable<BaseResponse<Any>>
        } else {
            return RxUtils.mapObservable(param).flatMap(Function<HashMap<*, *>, Observable<BaseResponse<Any>>> { map ->
                val mapResult = PatchProxy.proxy(arrayOf<Any?>(map), this, changeQuickRedirect, false, 439, arrayOf<Class<*>>(HashMap::class.java), Observable::class.java)
                if (mapResult.isSupported) {
                    return@Function mapResult.result as Observable<BaseResponse<Any>>
                } else {
                    val appApi = getAppApi()
                    appApi.rmTalk(map as Map<String, String>)
                }
            })
        }
    }

    /**
     * Unlike the other message-changing calls here, this one returns a typed MsgReadAll payload.
     */
    override fun readMsgAll(param: ReadMsgAllParam): Observable<BaseResponse<MsgReadAll>> {
        val result = PatchProxy.proxy(arrayOf(param), this, changeQuickRedirect, false, 402, arrayOf(ReadMsgAllParam::class.java), Observable::class.java)
        if (result.isSupported) {
            return result.result as Observable<BaseResponse<MsgReadAll>>
        } else {
            return RxUtils.mapObservable(param).flatMap(Function<HashMap<*, *>, Observable<BaseResponse<MsgReadAll>>> { map ->
                val mapResult = PatchProxy.proxy(arrayOf<Any?>(map), this, changeQuickRedirect, false, 437, arrayOf<Class<*>>(HashMap::class.java), Observable::class.java)
                if (mapResult.isSupported) {
                    return@Function mapResult.result as Observable<BaseResponse<MsgReadAll>>
                } else {
                    val appApi = getAppApi()
                    appApi.readMsgAll(map as Map<String, String>)
                }
            })
        }
    }

    /**
     * Turns the RechargeParam into a map at subscription and asks the cached API for a Recharge
     * result.
     */
    override fun getRechargeId(param: RechargeParam): Observable<BaseResponse<Recharge>> {
        val result = PatchProxy.proxy(arrayOf(param), this, changeQuickRedirect, false, 403, arrayOf(RechargeParam::class.java), Observable::class.java)
        if (result.isSupported) {
            return result.result as Observable<BaseResponse<Recharge>>
        } else {
            return RxUtils.mapObservable(param).flatMap(Function<HashMap<*, *>, Observable<BaseResponse<Recharge>>> { map ->
                val mapResult = PatchProxy.proxy(arrayOf<Any?>(map), this, changeQuickRedirect, false, 434, arrayOf<Class<*>>(HashMap::class.java), Observable::class.java)
                if (mapResult.isSupported) {
                    return@Function mapResult.result as Observable<BaseResponse<Recharge>>
                } else {
                    val appApi = getAppApi()
                    appApi.getRechargeId(map as Map<String, String>)
                }
            })
        }
    }

    /**
     * Uses the same two-stage patch check and cached API as the other map-based methods.
     * FundListParam's fields become the request map.
     */
    override fun getMyFundList(param: FundListParam): Observable<BaseResponse<FundData>> {
        val result = PatchProxy.proxy(arrayOf(param), this, changeQuickRedirect, false, 404, arrayOf(FundListParam::class.java), Observable::class.java)
        if (result.isSupported) {
            return result.result as Observable<BaseResponse<FundData>>
        } else {
            return RxUtils.mapObservable(param).flatMap(Function<HashMap<*, *>, Observable<BaseResponse<FundData>>> { map ->
                val mapResult = PatchProxy.proxy(arrayOf<Any?>(map), this, changeQuickRedirect, false, 433, arrayOf<Class<*>>(HashMap::class.java), Observable::class.java)
                if (mapResult.isSupported) {
                    return@Function mapResult.result as Observable<BaseResponse<FundData>>
                } else {
                    val appApi = getAppApi()
                    appApi.getMyFundList(map as Map<String, String>)
                }
            })
        }
    }

    /**
     * Builds its request map synchronously at call time and uses the cached API. Unlike the
     * map-based methods, it has no patch check inside a flatMap.
     */
    override fun feedBack(param: FeedBackParam, files: Array<File>?): Observable<BaseResponse<Any>> {
        val result = PatchProxy.proxy(arrayOf(param, files), this, changeQuickRedirect, false, 405, arrayOf(FeedBackParam::class.java, Array<File>::class.java), Observable::class.java)
        if (result.isSupported) {
            return result.result as Observable<BaseResponse<Any>>
        } else {
            // Null files send the param's fields alone. Each file is sent under the "image" field
            // together with the param's fields, and no map step is involved.
            val map = YdlRetrofitUtils.getFileMaps(param as BaseCommand, "image", files ?: emptyArray())
            val appApi = getAppApi()
            return appApi.feedBack(map)
        }
    }

    /**
     * Converts APPWillUpParam through mapObservable and emits MustUP from the cached API.
     */
    override fun appWillUp(param: APPWillUpParam): Observable<BaseResponse<MustUP>> {
        val result = PatchProxy.proxy(arrayOf(param), this, changeQuickRedirect, false, 406, arrayOf(APPWillUpParam::class.java), Observable::class.java)
        if (result.isSupported) {
            return result.result as Observable<BaseResponse<MustUP>>
        } else {
            return RxUtils.mapObservable(param).flatMap(Function<HashMap<*, *>, Observable<BaseResponse<MustUP>>> { map ->
                val mapResult = PatchProxy.proxy(arrayOf<Any?>(map), this, changeQuickRedirect, false, 425, arrayOf<Class<*>>(HashMap::class.java), Observable::class.java)
                if (mapResult.isSupported) {
                    return@Function mapResult.result as Observable<BaseResponse<MustUP>>
                } else {
                    val appApi = getAppApi()
                    appApi.appWillUp(map as Map<String, String>)
                }
            })
        }
    }

    /**
     * Returns BaseAPIResponse rather than BaseResponse. It uses getPostList and getMaps instead of
     * mapObservable, so the param is read at call time.
     */
    override fun getArticleList(param: ArticleParam): Observable<BaseAPIResponse<ArticlesData>> {
        val result = PatchProxy.proxy(arrayOf(param), this, changeQuickRedirect, false, 407, arrayOf(ArticleParam::class.java), Observable::class.java)
        if (result.isSupported) {
            return result.result as Observable<BaseAPIResponse<ArticlesData>>
        } else {

            val list = getPostList(param as BaseCommand)
            // newBuilder copies the configuration of the Retrofit returned by getRxRetrofit and
            // replaces only the base URL, leaving that instance unchanged. The resulting AppApi is
            // used once and never cached, so clearAppApi has no bearing on it.
            return YdlRetrofitUtils.getRxRetrofit().newBuilder().baseUrl(YdlRetrofitUtils.SERVER_API_JAVA_URL).build().create<AppApi>(AppApi::class.java)
                    .getArticleList(getMaps(list))
                    .compose(RxUtils.netCheck())
        }
    }

    /**
     * Takes no parameter and builds a new API for the Java base URL on every call. Unlike
     * getArticleList, it composes no netCheck.
     */
    override fun getMyBalance(): Observable<BaseResponse<BalanceBean>> {
        val result = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 408, arrayOf<Class<*>>(), Observable::class.java)
        if (result.isSupported) {
            return result.result as Observable<BaseResponse<BalanceBean>>
        } else {

            return YdlRetrofitUtils.getRxRetrofit().newBuilder().baseUrl(YdlRetrofitUtils.SERVER_API_JAVA_URL).build().create<AppApi>(AppApi::class.java)
                    .getMyBalance()
        }
    }

    /**
     * Converts HomePageParam into the request map when the Observable is subscribed, then asks the
     * cached API for HomepageData.
     */
    override fun getHomePageData(param: HomePageParam): Observable<BaseResponse<HomepageData>> {
        val result = PatchProxy.proxy(arrayOf(param), this, changeQuickRedirect, false, 409, arrayOf(HomePageParam::class.java), Observable::class.java)
        if (result.isSupported) {
            return result.result as Observable<BaseResponse<HomepageData>>
        } else {
            return RxUtils.mapObservable(param).flatMap(Function<HashMap<*, *>, Observable<BaseResponse<HomepageData>>> { map ->
                val mapResult = PatchProxy.proxy(arrayOf<Any?>(map), this, changeQuickRedirect, false, 430, arrayOf<Class<*>>(HashMap::class.java), Observable::class.java)
                if (mapResult.isSupported) {
                    return@Function mapResult.result as Observable<BaseResponse<HomepageData>>
                } else {
                    val appApi = getAppApi()
                    appApi.getHomePageData(map as Map<String, String>)
                }
            })
        }
    }

    /**
     * Uses the cached API with a fixed string argument and composes RxUtils.netCheck onto the
     * result.
     */
    override fun getGlobalInfo(): Observable<BaseResponse<GlobalInfo>> {
        val result = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 410, arrayOf<Class<*>>(), Observable::class.java)
        if (result.isSupported) {
            return result.result as Observable<BaseResponse<GlobalInfo>>
        } else {

            return getAppApi().getGlobalInfo("").compose(RxUtils.netCheck())
        }
    }

    /**
     * Has the same shape as getGlobalInfo: cached API, fixed string argument, netCheck applied.
     */
    override fun unReadNum(): Observable<BaseResponse<UnreadNum>> {
        val result = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 411, arrayOf<Class<*>>(), Observable::class.java)
        if (result.isSupported) {
            return result.result as Observable<BaseResponse<UnreadNum>>
        } else {

            return getAppApi().unReadNum("").compose(RxUtils.netCheck())
        }
    }

    /**
     * Also uses the cached API with a fixed string argument and netCheck. Only the emitted type,
     * CouponCode, differs from unReadNum.
     */
    override fun fetchCouponCode(): Observable<BaseResponse<CouponCode>> {
        val result = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 412, arrayOf<Class<*>>(), Observable::class.java)
        if (result.isSupported) {
            return result.result as Observable<BaseResponse<CouponCode>>
        } else {

            return getAppApi().fetchCouponCode("").compose(RxUtils.netCheck())
        }
    }

    /**
     * Sends a JSON body instead of a string map. It is the one method in this class that
     * serialises its own request object.
     */
    override fun getUserInfo(): Observable<BaseAPIResponse<UserResponse>> {
        val result = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 413, arrayOf<Class<*>>(), Observable::class.java)
        if (result.isSupported) {
            return result.result as Observable<BaseAPIResponse<UserResponse>>
        } else {
            // fastjson serialises a newly constructed UserInfoCmd on each call, so the body holds
            // whatever that constructor sets.
            val param = JSONObject.toJSONString(UserInfoCmd())
            // Marks the body as JSON in UTF-8 using OkHttp's RequestBody.create(MediaType,
            // String).
            val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), param)
            // Like getFeedBackDetail, this builds a Java-URL API for this one call and then
            // composes netCheck.
            return YdlRetrofitUtils.getRxRetrofit().newBuilder().baseUrl(YdlRetrofitUtils.SERVER_API_JAVA_URL).build().create<AppApi>(AppApi::class.java)
                    .getUserInfo(body)
                    .compose(RxUtils.netCheck())
        }
    }

    /**
     * Reads the account list through the cached API with a fixed string argument and composes
     * netCheck.
     */
    override fun getAccountList(): Observable<BaseResponse<List<AccountBean>>> {
        val result = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 414, arrayOf<Class<*>>(), Observable::class.java)
        if (result.isSupported) {
            return result.result as Observable<BaseResponse<List<AccountBean>>>
        } else {
            return getAppApi().getAccountList("").compose(RxUtils.netCheck())
        }
    }

    /**
     * Takes the same DefaultAccountCmd type as deleteAccount. The two differ only in the AppApi
     * method reached after the map conversion.
     */
    override fun setDefaultAccount(param: DefaultAccountCmd): Observable<BaseResponse<Any>> {
        val result = PatchProxy.proxy(arrayOf(param), this, changeQuickRedirect, false, 415, arrayOf(DefaultAccountCmd::class.java), Observable::class.java)
        if (result.isSupported) {
            return result.result as Observable<BaseResponse<Any>>
        } else {
            return RxUtils.mapObservable(param).flatMap(Function<HashMap<*, *>, Observable<BaseResponse<Any>>> { map ->
                val mapResult = PatchProxy.proxy(arrayOf<Any?>(map), this, changeQuickRedirect, false, 440, arrayOf<Class<*>>(HashMap::class.java), Observable::class.java)
                if (mapResult.isSupported) {
                    return@Function mapResult.result as Observable<BaseResponse<Any>>
                } else {
                    val appApi = getAppApi()
                    appApi.setDefaultAccount(map as Map<String, String>)
                }
            })
        }
    }

    /**
     * The method name and the WithDrawCmd parameter type differ, but the body follows the same
     * mapObservable and cached API path as the other account methods.
     */
    override fun applyAccount(param: WithDrawCmd): Observable<BaseResponse<Any>> {
        val result = PatchProxy.proxy(arrayOf(param), this, changeQuickRedirect, false, 416, arrayOf(WithDrawCmd::class.java), Observable::class.java)
        if (result.isSupported) {
            return result.result as Observable<BaseResponse<Any>>
        } else {
            return RxUtils.mapObservable(param).flatMap(Function<HashMap<*, *>, Observable<BaseResponse<Any>>> { map ->
                val mapResult = PatchProxy.proxy(arrayOf<Any?>(map), this, changeQuickRedirect, false, 426, arrayOf<Class<*>>(HashMap::class.java), Observable::class.java)
                if (mapResult.isSupported) {
                    return@Function mapResult.result as Observable<BaseResponse<Any>>
                } else {
                    val appApi = getAppApi()
                    appApi.applyAccount(map as Map<String, String>)
                }
            })
        }
    }

    /**
     * Emits the AccountBean returned for the added account, using the same two-stage patch check.
     */
    override fun addAccount(param: AddAccountCmd): Observable<BaseResponse<AccountBean>> {
        val result = PatchProxy.proxy(arrayOf(param), this, changeQuickRedirect, false, 417, arrayOf(AddAccountCmd::class.java), Observable::class.java)
        if (result.isSupported) {
            return result.result as Observable<BaseResponse<AccountBean>>
        } else {
            return RxUtils.mapObservable(param).flatMap(Function<HashMap<*, *>, Observable<BaseResponse<AccountBean>>> { map ->
                val mapResult = PatchProxy.proxy(arrayOf<Any?>(map), this, changeQuickRedirect, false, 424, arrayOf<Class<*>>(HashMap::class.java), Observable::class.java)
                if (mapResult.isSupported) {
                    return@Function mapResult.result as Observable<BaseResponse<AccountBean>>
                } else {
                    val appApi = getAppApi()
                    appApi.addAccount(map as Map<String, String>)
                }
            })
        }
    }

    /**
     * Shares its path with addAccount: the map arrives at subscription, and the cached API returns
     * an AccountBean.
     */
    override fun editAccount(param: EditAccountCmd): Observable<BaseResponse<AccountBean>> {
        val result = PatchProxy.proxy(arrayOf(param), this, changeQuickRedirect, false, 418, arrayOf(EditAccountCmd::class.java), Observable::class.java)
        if (result.isSupported) {
            return result.result as Observable<BaseResponse<AccountBean>>
        } else {
            return RxUtils.mapObservable(param).flatMap(Function<HashMap<*, *>, Observable<BaseResponse<AccountBean>>> { map ->
                val mapResult = PatchProxy.proxy(arrayOf<Any?>(map), this, changeQuickRedirect, false, 428, arrayOf<Class<*>>(HashMap::class.java), Observable::class.java)
                if (mapResult.isSupported) {
                    return@Function mapResult.result as Observable<BaseResponse<AccountBean>>
                } else {
                    val appApi = getAppApi()
                    appApi.editAccount(map as Map<String, String>)
                }
            })
        }
    }

    /**
     * Reuses DefaultAccountCmd from setDefaultAccount. The result payload is Any.
     */
    override fun deleteAccount(param: DefaultAccountCmd): Observable<BaseResponse<Any>> {
        val result = PatchProxy.proxy(arrayOf(param), this, changeQuickRedirect, false, 419, arrayOf(DefaultAccountCmd::class.java), Observable::class.java)
        if (result.isSupported) {
            return result.result as Observable<BaseResponse<Any>>
        } else {
            return RxUtils.mapObservable(param).flatMap(Function<HashMap<*, *>, Observable<BaseResponse<Any>>> { map ->
                val mapResult = PatchProxy.proxy(arrayOf<Any?>(map), this, changeQuickRedirect, false, 427, arrayOf<Class<*>>(HashMap::class.java), Observable::class.java)
                if (mapResult.isSupported) {
                    return@Function mapResult.result as Observable<BaseResponse<Any>>
                } else {
                    val appApi = getAppApi()
                    appApi.deleteAccount(map as Map<String, String>)
                }
            })
        }
    }

    /**
     * Passes the id string straight to the API with no map conversion. The API is built per call
     * for the Java base URL, and netCheck is composed.
     */
    override fun getFeedBackDetail(id: String): Observable<BaseResponse<FeedBackDetailBean>> {
        val result = PatchProxy.proxy(arrayOf(id), this, changeQuickRedirect, false, 420, arrayOf(String::class.java), Observable::class.java)
        if (result.isSupported) {
            return result.result as Observable<BaseResponse<FeedBackDetailBean>>
        } else {

            return YdlRetrofitUtils.getRxRetrofit().newBuilder().baseUrl(YdlRetrofitUtils.SERVER_API_JAVA_URL).build().create<AppApi>(AppApi::class.java)
                    .getFeedBackDetail(id)
                    .compose(RxUtils.netCheck())
        }
    }

    /**
     * Takes no input and builds a Java-URL API per call. It emits BaseAPIResponse, as
     * getArticleList and getUserInfo do, with netCheck applied.
     */
    override fun getFirstRegRedpack(): Observable<BaseAPIResponse<RedPackDataForRegister>> {
        val result = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 421, arrayOf<Class<*>>(), Observable::class.java)
        if (result.isSupported) {
            return result.result as Observable<BaseAPIResponse<RedPackDataForRegister>>
        } else {

            return YdlRetrofitUtils.getRxRetrofit().newBuilder().baseUrl(YdlRetrofitUtils.SERVER_API_JAVA_URL).build().create<AppApi>(AppApi::class.java)
                    .getFirstRegRedpack()
                    .compose(RxUtils.netCheck())
        }
    }
}
