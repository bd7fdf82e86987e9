/*
 * Shows the confide home screen from a local cache first and then refreshes it from the network,
 * and it also loads recommendation pages on request. loadLocalData reads the cached JSON and hands
 * any non-empty parsed list to the view, then always calls confideHomeRequest. A successful
 * network response is shown and written back through updateCache, so the next loadLocalData sees
 * the newer sections. recommendList and recommendListMore make the same model call and differ only
 * in which view callback receives the result. Each method first asks PatchProxy whether a Robust
 * hot patch takes over the call, and returns early when one does.
 */
package com.welreno.phonecall.home.presenter

import android.text.TextUtils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.welreno.common.tools.RxNetTool
import com.welreno.phonecall.home.bean.ConfideHomeDataBean
import com.welreno.phonecall.home.contract.IConfideHomeContract
import com.welreno.phonecall.home.http.ConfideRecommendParam
import com.welreno.phonecall.home.model.ConfideHomeModelImpl
import com.welreno.ydlcommon.http.ThrowableConsumer
import com.welreno.ydlcommon.mvp.RxPresenter
import com.welreno.ydlcommon.utils.YDLAsyncUtils
import com.welreno.ydlcommon.utils.YDLCacheUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

/**
 * The view passed here is the one that every success, failure and progress callback below reports
 * to.
 */
class ConfideHomePresenterImpl(view : IConfideHomeContract.View) : RxPresenter<IConfideHomeContract.View, IConfideHomeContract.Model>(view), IConfideHomeContract.Presenter {

    override fun createModel(): IConfideHomeContract.Model {
        // Robust dispatch: the call passes the arguments, this instance, the shared
        // changeQuickRedirect, the parameter types and the return type. When the result reports
        // isSupported, the patch has handled the call and its result replaces the body below;
        // otherwise a new ConfideHomeModelImpl is returned.
        var localChange = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 9731, arrayOf<Class<*>>(), IConfideHomeContract.Model::class.java)
        return if (localChange.isSupported) {
            localChange.result as IConfideHomeContract.Model
        } else ConfideHomeModelImpl()
    }

    override fun loadLocalData() {
        // Same patch check as in createModel; a patched call skips the whole cache-then-network
        // sequence.
        var localChange = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 9732, arrayOf<Class<*>>(), Void.TYPE)
        if (localChange.isSupported) {
            return
        }
        // The cache read is done in doAsyncAction and its value is examined in asyncResult, so the
        // parse, the view updates and the refresh all happen after the read.
        YDLAsyncUtils.asyncAsResult(object : YDLAsyncUtils.AsyncObjecyerResult {
            override fun doAsyncAction(): Any {
                // The inner anonymous objects also consult PatchProxy, each with its own numeric
                // id, so a patch can replace a single callback on its own.
                var localChange = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 9740, arrayOf<Class<*>>(), Any::class.java)
                return if (localChange.isSupported) {
                    localChange.result as Any
                } else YDLCacheUtils.getConfideHomeData()!!
            }

            // The value is typed Any?, so the checks below cover both a null value and a value
            // that is not a String.
            override fun asyncResult(value: Any?) {
                var localChange = PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 9741, arrayOf<Class<*>>(Any::class.java), Void.TYPE)
                if (localChange.isSupported) {
                    return
                }
                // The progress indicator appears only when there is nothing cached to show. For
                // example, a null value or an empty string shows progress, while a cached array
                // string does not.
                if (value !is String || TextUtils.isEmpty(value)) {
                    view.showProgress()
                }
                // Parsing is attempted for any String, including an empty one; an empty input or
                // the text null gives null, and an empty array gives an empty list, and in each
                // case the view is not called. Malformed JSON makes Gson throw, which stops this
                // method before the network refresh below.
                if (value is String) {
                    val gson = Gson()
                    // The empty anonymous TypeToken subclass keeps the generic element type, so
                    // Gson builds ConfideHomeDataBean objects rather than generic maps.
                    val ss = gson.fromJson<List<ConfideHomeDataBean>>(value, object : TypeToken<List<ConfideHomeDataBean>>() {

                    }.type)
                    if (ss != null && !ss.isEmpty()) {
                        view.confideHomeResponse(ss)
                    }
                }
                // The refresh runs on every path that reaches this line, whether or not cached
                // data was shown, so fresh data replaces the cached screen when the request
                // succeeds.
                confideHomeRequest()

            }

        })
    }

    override fun confideHomeRequest() {
        var localChange = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 9733, arrayOf<Class<*>>(), Void.TYPE)
        if (localChange.isSupported) {
            return
        }
        // When there is no connection, nothing is requested and the view is told at once that the
        // request failed.
        var connected = RxNetTool.isConnected(view.context)
        if (connected) {
            // The identity map has no effect; the filter drops null emissions before they reach
            // the consumer. observeOn moves delivery to the Android main thread, so the view
            // callbacks run on the UI thread.
            val add = model.confideHomeRequest()
                    .map { t -> t }
                    .filter { t -> t != null }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Consumer<List<ConfideHomeDataBean>> {
                        override fun accept(ss: List<ConfideHomeDataBean>) {
                            var localChange = PatchProxy.proxy(arrayOf(ss), this, changeQuickRedirect, false, 9738, arrayOf<Class<*>>(List::class.java), Void.TYPE)
                            if (localChange.isSupported) {
                                return
                            }
                            // The response is shown first and only then persisted, so a slow cache
                            // write never delays the screen.
                            view.confideHomeResponse(ss)
                            // Only network results are written to the cache; data read from the
                            // cache is never saved again.
                            updateCache(ss)
                        }
                    }, object : ThrowableConsumer() {
                        override fun accept(msg: String) {
                            var localChange = PatchProxy.proxy(arrayOf(msg), this, changeQuickRedirect, false, 9739, arrayOf<Class<*>>(String::class.java), Void.TYPE)
                            if (localChange.isSupported) {
                                return
                            }
                            // The message is not used here; the view only learns that the home
                            // request failed and can keep whatever it is already showing.
                            view.confideHomeRequestFail()
                        }
                    })
            // The subscription is registered with the presenter so it can be disposed together
            // with the presenter's other subscriptions.
            this.addDisposable(add)
        } else {
            view.confideHomeRequestFail()
        }
    }

    private fun testHome() {
        var localChange = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 9734, arrayOf<Class<*>>(), Void.TYPE)
        if (localChange.isSupported) {
            return
        }
        var json = "[{\"type\":1,\"body\":[{\"bannerId\":\"23434\",\"bannerImageUrl\":\"https://img.media.example/file/2018/09/18/335fb32fd39131f9159578bcc5a62863.jpg\",\"bannerTitle\":\"banner标题\",\"bannerLinkUrl\":\"app:qingsu/home?id=123\"},{\"bannerId\":\"23434\",\"bannerImageUrl\":\"https://img.media.example/file/2018/09/18/335fb32fd39131f9159578bcc5a62863.jpg\",\"bannerLinkUrl\":\"app:qingsu/home?id=123\"}],\"diviLine\":0},{\"type\":2,\"body\":[{\"confidedId\":\"123\",\"confidedName\":\"黄蓉\",\"confideSex\":0,\"confideContent\":\"对你留言：没有人一出生就是完美的，只有不断地相信自己才能成就自己的梦\",\"confidedIcon\":\"https://img.media.example/file/2018/03/15/p5hmpru0n0dt5331.png\",\"confideLine\":0,\"confideHearNum\":\"已聆听2882次\",\"confideHistory\":\"7月13日 你向TA倾诉过\",\"confideVoice\":\"http://ssssssssssssssssss\"}],\"head\":{\"title\":\"最近倾诉\"},\"diviLine\":1},{\"type\":3,\"body\":[{\"categoryId\":\"123\",\"categoryType\":1,\"categoryName\":\"倾诉指南\",\"categoryContent\":\"排忧疏导，隐私安全\",\"categoryIcon\":\"https://img.media.example/file/2018/08/15/2d04ef1c734b3bed59b33bb73fed81db.png\",\"linkUrl\":\"ydl-user://h5/h5?url=http://www.site.example\"},{\"categoryId\":\"123\",\"categoryType\":2,\"categoryName\":\"专业师资\",\"categoryContent\":\"1182人倾诉心事\",\"categoryIcon\":\"https://img.media.example/file/2018/08/15/2d04ef1c734b3bed59b33bb73fed81db.png\"}],\"diviLine\":1},{\"type\":7,\"body\":[{\"confidedId\":\"123\",\"confidedTitle\":\"情感恋爱\",\"confideNum\":\"8513人\",\"confideBgUrl\":\"https://img.media.example/file/2018/08/11/m8ueotgn50hgxaa2.png\",\"confidedName\":\"黄蓉\",\"confideSex\":0,\"confideContent\":\"没有人出生就是完美的，只有不断地相信自己才能成就自己的梦想\",\"confidedIcon\":\"https://img.media.example/file/2018/03/15/p5hmpru0n0dt5331.png\",\"confideLine\":1,\"confideConnection\":\"98%\",\"confideHearNum\":\"已聆听2882次\",\"confidedTag\":[\"80后\",\"婚姻家庭\",\"情感导师\",\"职场发展\"]},{\"confidedId\":\"123\",\"confidedTitle\":\"情感恋爱\",\"confideNum\":\"8513人\",\"confideBgUrl\":\"https://img.media.example/file/2018/08/11/m8ueotgn50hgxaa2.png\",\"confidedName\":\"黄蓉\",\"confideSex\":0,\"confideContent\":\"没有人出生就是完美的，只有不断地相信自己才能成就自己的梦想\",\"confidedIcon\":\"https://img.media.example/file/2018/03/15/p5hmpru0n0dt5331.png\",\"confideLine\":2,\"confideConnection\":\"100%\",\"confideHearNum\":\"已聆听2882次\",\"confidedTag\":[\"80后\",\"婚姻家庭\",\"情感导师\",\"职场发展\"]},{\"confidedId\":\"123\",\"confidedTitle\":\"情感恋爱\",\"confideNum\":\"8513人\",\"confideBgUrl\":\"https://img.media.example/file/2018/08/11/m8ueotgn50hgxaa2.png\",\"confidedName\":\"黄蓉\",\"confideSex\":0,\"confideContent\":\"没有人出生就是完美的，只有不断地相信自己才能成就自己的梦想\",\"confidedIcon\":\"https://img.media.example/file/2018/03/15/p5hmpru0n0dt5331.png\",\"confideLine\":3,\"confideConnection\":\"88%\",\"confideHearNum\":\"已聆听2882次\",\"confidedTag\":[\"80后\",\"婚姻家庭\",\"情感导师\",\"职场发展\"]}],\"head\":{\"title\":\"最佳倾诉榜单\"},\"diviLine\":1},{\"type\":4,\"body\":[{\"filterId\":\"123\",\"filterName\":\"综合排序\",\"filterType\":1,\"sortData\":[{\"id\":1,\"name\":\"综合排序\"},{\"id\":2,\"name\":\"人气从高到低\"},{\"id\":3,\"name\":\"时间从新到旧\"}]},{\"filterId\":\"456\",\"filterName\":\"性别年龄\",\"filterType\":2,\"sexTitle\":\"性别筛选\",\"sexData\":[{\"id\":1,\"name\":\"只看男生\"},{\"id\":2,\"name\":\"只看女生\"}],\"ageTitle\":\"年龄筛选\",\"ageData\":[{\"id\":1,\"name\":\"60后\"},{\"id\":2,\"name\":\"70后\"},{\"id\":3,\"name\":\"80后\"},{\"id\":4,\"name\":\"90后\"}]},{\"filterId\":\"789\",\"filterName\":\"擅长方向\",\"filterType\":3,\"goodTitle\":\"擅长方向\",\"goodData\":[{\"id\":1,\"name\":\"情感问题\"},{\"id\":2,\"name\":\"婚姻家庭\"},{\"id\":3,\"name\":\"情绪压力\"},{\"id\":4,\"name\":\"亲子教育\"}]}],\"diviLine\":1},{\"type\":5,\"body\":[{\"confidedId\":\"123\",\"confidedName\":\"黄蓉\",\"confideSex\":0,\"confideNum\":\"8513人\",\"confideContent\":\"没有人出生就是完美的，只有不断地相信自己才能成就自己的梦想\",\"confidedTag\":[\"80后\",\"婚姻家庭\",\"情感导师\",\"职场发展\"],\"confidedIcon\":\"https://img.media.example/file/2018/03/15/p5hmpru0n0dt5331.png\",\"confideLine\":1,\"confideVoice\":\"http://ssssssssssssssssss\",\"confideConnection\":\"100%\"},{\"confidedId\":\"123\",\"confidedName\":\"黄蓉\",\"confideSex\":0,\"confideNum\":\"8513人\",\"confideContent\":\"没有人出生就是完美的，只有不断地相信自己才能成就自己的梦想\",\"confidedTag\":[\"80后\",\"婚姻家庭\",\"情感导师\",\"职场发展\"],\"confidedIcon\":\"https://img.media.example/file/2018/03/15/p5hmpru0n0dt5331.png\",\"confideLine\":2,\"confideVoice\":\"http://ssssssssssssssssss\",\"confideConnection\":\"100%\"},{\"confidedId\":\"123\",\"confidedName\":\"黄蓉\",\"confideSex\":0,\"confideNum\":\"8513人\",\"confideContent\":\"没有人出生就是完美的，只有不断地相信自己才能成就自己的梦想\",\"confidedTag\":[\"80后\",\"婚姻家庭\",\"情感导师\",\"职场发展\"],\"confidedIcon\":\"https://img.media.example/file/2018/03/15/p5hmpru0n0dt5331.png\",\"confideLine\":3,\"confideVoice\":\"http://ssssssssssssssssss\",\"confideConnection\":\"100%\"}],\"head\":{\"title\":\"为你推荐\"},\"diviLine\":1},{\"type\":6,\"body\":[{\"confidedId\":\"123\",\"confidedName\":\"黄蓉\",\"confideSex\":0,\"confideNum\":\"8513人\",\"confideVoice\":\"http://ssssssssssssssssss\",\"confideConnection\":\"100%\",\"confideContent\":\"没有人出生就是完美的，只有不断地相信自己才能成就自己的梦想\",\"confidedIcon\":\"https://img.media.example/file/2018/03/15/p5hmpru0n0dt5331.png\",\"confideLine\":1,\"confideHearNum\":\"已聆听2882次\"},{\"confidedId\":\"123\",\"confidedName\":\"海伦\",\"confideSex\":0,\"confideNum\":\"8513人\",\"confideVoice\":\"http://ssssssssssssssssss\",\"confideConnection\":\"100%\",\"confideContent\":\"没有人出生就是完美的，只有不断地相信自己才能成就自己的梦想\",\"confidedIcon\":\"https://img.media.example/file/2018/03/15/p5hmpru0n0dt5331.png\",\"confideLine\":2,\"confideHearNum\":\"已聆听2882次\"},{\"confidedId\":\"123\",\"confidedName\":\"海伦\",\"confideSex\":0,\"confideNum\":\"8513人\",\"confideVoice\":\"http://ssssssssssssssssss\",\"confideConnection\":\"100%\",\"confideContent\":\"没有人出生就是完美的，只有不断地相信自己才能成就自己的梦想\",\"confidedIcon\":\"https://img.media.example/file/2018/03/15/p5hmpru0n0dt5331.png\",\"confideLine\":3,\"confideHearNum\":\"已聆听2882次\"}],\"head\":{\"title\":\"听声寻人\",\"subTitle\":\"更多\"},\"diviLine\":1}]"
        val gson = Gson()
        val ss = gson.fromJson<List<ConfideHomeDataBean>>(json, object : TypeToken<List<ConfideHomeDataBean>>() {

        }.type)
        updateCache(ss)
        view.confideHomeResponse(ss)
    }

    private fun updateCache(ss: List<ConfideHomeDataBean>) {
        // A patched call returns before anything is written, so the cache then keeps its previous
        // contents.
        var localChange = PatchProxy.proxy(arrayOf(ss), this, changeQuickRedirect, false, 9735, arrayOf<Class<*>>(List::class.java), Void.TYPE)
        if (localChange.isSupported) {
            return
        }
        // The serialization and the save run through YDLAsyncUtils.async, outside the caller's
        // flow, so the response callback can return without waiting for them.
        YDLAsyncUtils.async(object : YDLAsyncUtils.AsyncObjecyer {
            override fun doAsyncAction() {
                var localChange = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 9746, arrayOf<Class<*>>(), Void.TYPE)
                if (localChange.isSupported) {
                    return
                }
                val gson = Gson()
                // toJson on the list produces a JSON array, which is the exact shape loadLocalData
                // parses back with the same List<ConfideHomeDataBean> TypeToken. Any change to the
                // bean fields changes what older cached strings can be read into.
                val json = gson.toJson(ss)
                // Each save replaces the single stored home payload, so the cache holds only the
                // latest successful response.
                YDLCacheUtils.saveConfideHomeData(json)
            }

        })
    }

    /**
     * 请求倾诉主页----推荐列表
     */
    override fun recommendList(param: ConfideRecommendParam) {
        // Patch check keyed on the ConfideRecommendParam argument type; a patched call sends no
        // request.
        var localChange = PatchProxy.proxy(arrayOf(param), this, changeQuickRedirect, false, 9736, arrayOf<Class<*>>(ConfideRecommendParam::class.java), Void.TYPE)
        if (localChange.isSupported) {
            return
        }
        var connected = RxNetTool.isConnected(view.context)
        // Unlike confideHomeRequest, a missing connection here shows a fixed error message through
        // showError instead of a failure callback.
        if (connected) {
            // The pipeline matches the home request: an identity map, a null filter, then delivery
            // on the main thread, but each emission is a single ConfideHomeDataBean rather than a
            // list.
            val add = model.recommendList(param)
                    .map { t -> t }
                    .filter { t -> t != null }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Consumer<ConfideHomeDataBean> {
                        override fun accept(ss: ConfideHomeDataBean) {
                            var localChange = PatchProxy.proxy(arrayOf(ss), this, changeQuickRedirect, false, 9742, arrayOf<Class<*>>(ConfideHomeDataBean::class.java), Void.TYPE)
                            if (localChange.isSupported) {
                                return
                            }
                            // The result goes to recommendListResponse and is not cached, so
                            // recommendations are always fetched again.
                            view.recommendListResponse(ss)
                        }
                    }, object : ThrowableConsumer() {
                        override fun accept(msg: String) {
                            var localChange = PatchProxy.proxy(arrayOf(msg), this, changeQuickRedirect, false, 9743, arrayOf<Class<*>>(String::class.java), Void.TYPE)
                            if (localChange.isSupported) {
                                return
                            }
                            // The error text from ThrowableConsumer is passed straight to the
                            // view, whereas the home request ignores it.
                            view.showError(msg)
                        }
                    })
            // Registered like the home request, so a pending recommendation call is tracked with
            // the other subscriptions.
            this.addDisposable(add)
        } else {
            view.showError("网络不给力")
        }
    }

    /**
     * 请求倾诉主页----推荐列表---更多
     */
    override fun recommendListMore(param: ConfideRecommendParam) {
        // Same patch check as recommendList, with its own numeric id so either method can be
        // patched separately.
        var localChange = PatchProxy.proxy(arrayOf(param), this, changeQuickRedirect, false, 9737, arrayOf<Class<*>>(ConfideRecommendParam::class.java), Void.TYPE)
        if (localChange.isSupported) {
            return
        }
        var connected = RxNetTool.isConnected(view.context)
        if (connected) {
            // Calls the same model.recommendList as the first-page request, so any difference
            // between the first and a later page must come from the values in param.
            val add = model.recommendList(param)
                    .map { t -> t }
                    .filter { t -> t != null }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Consumer<ConfideHomeDataBean> {
                        override fun accept(ss: ConfideHomeDataBean) {
                            var localChange = PatchProxy.proxy(arrayOf(ss), this, changeQuickRedirect, false, 9744, arrayOf<Class<*>>(ConfideHomeDataBean::class.java), Void.TYPE)
                            if (localChange.isSupported) {
                                return
                            }
                            // Delivered to recommendListMoreResponse, which lets the view tell a
                            // follow-up page apart from the first page that recommendListResponse
                            // receives.
                            view.recommendListMoreResponse(ss)
                        }
                    }, object : ThrowableConsumer() {
                        override fun accept(msg: String) {
                            var localChange = PatchProxy.proxy(arrayOf(msg), this, changeQuickRedirect, false, 9745, arrayOf<Class<*>>(String::class.java), Void.TYPE)
                            if (localChange.isSupported) {
                                return
                            }
                            view.showError(msg)
                        }
                    })
            this.addDisposable(add)
        } else {
            // Offline handling matches recommendList: no request, only the fixed error message.
            view.showError("网络不给力")
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
