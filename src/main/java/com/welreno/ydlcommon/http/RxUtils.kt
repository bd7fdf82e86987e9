/*
 * Wraps RxJava streams for HTTP calls with a connectivity gate, a bean-to-map step and three
 * transformers that unwrap server envelopes. Callers apply them with compose. handleResult keeps
 * the whole Response, while resultData and resultJavaData emit only data. A non-success code fails
 * the stream with the server msg, and the two data variants also carry the code as the cause's
 * message, which ThrowableConsumer checks.
 */
package com.welreno.ydlcommon.http

import com.welreno.common.tools.RxNetTool
import com.welreno.ydlcommon.app.YdlCommonApp
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.schedulers.Schedulers
import java.net.ConnectException
import kotlin.jvm.JvmStatic

object RxUtils {
    @JvmStatic
    fun <T> mapObservable(t: T): Observable<HashMap<String, String>> {
        // netCheck runs as soon as compose is called, so connectivity is tested while this method
        // builds the chain, not on subscription; subscribeOn(io) puts the emission and the
        // bean2Map step on an IO thread.
        return Observable
                .just(t)
                .compose(netCheck<T>())
                .subscribeOn(Schedulers.io())
                .map {
                    MapUtils.bean2Map(it)
                }

    }

    /**
     * 网络状态检测
     */
    @JvmStatic fun <T> netCheck(): ObservableTransformer<T, T> {
        return ObservableTransformer(
            fun(observable: Observable<T>): ObservableSource<T> {
                // When offline the upstream is dropped and subscribers get a ConnectException,
                // which ThrowableUtil turns into the network_error text.
                return if (RxNetTool.isConnected(YdlCommonApp.app)) observable
                else Observable.error(ConnectException())
            }
        )
    }

    /**
     * 对服务器请求的结果进行处理
     */
    @JvmStatic
    fun <T> handleResult(): ObservableTransformer<Response<T>, Response<T>> {
        return ObservableTransformer(
            fun(observable: Observable<Response<T>>): ObservableSource<Response<T>> {
                return observable.flatMap(fun(result: Response<T>): ObservableSource<Response<T>> {
                    // Only code 0 counts as success; any other code fails the stream with an
                    // ApiThrowable built from msg.
                    return if (result.code == 0) {
                        return Observable.just(result)
                    } else
                        return Observable.error(ApiThrowable(result.msg))
                })
            }
        )
    }

    /**
     * 对服务器返回的数据进行处理
     * @param <T> 数据类型
     * @return 数据
     */
    @JvmStatic
    fun <T> resultData(): ObservableTransformer<BaseResponse<T>, T> {
        return ObservableTransformer(
            fun(observable: Observable<BaseResponse<T>>): ObservableSource<T> {
                return observable.flatMap(fun(result: BaseResponse<T>): ObservableSource<T> {
                    return if (result.code == 0) {
                        return Observable.just(result.data)
                    } else {
                        // The code travels as the cause's message, so code -100 gives the cause
                        // message "-100", which ThrowableConsumer.accept only logs instead of
                        // showing.
                        return Observable.error(Throwable(result.msg, Throwable(result.code.toString())))
                    }
                })
            }
        )
    }
    @JvmStatic
    /**
     * 对服务器返回的数据进行处理
     * @param <T> 数据类型
     * @return 数据
     */
    fun <T> resultJavaData(): ObservableTransformer<BaseAPIResponse<T>, T> {
        return ObservableTransformer(
            fun(observable: Observable<BaseAPIResponse<T>>): ObservableSource<T> {
                return observable.flatMap(fun(result: BaseAPIResponse<T>): ObservableSource<T> {
                    // Here the code is a String and success is exactly "200"; on failure the raw
                    // code string becomes the cause's message.
                    return if (result.code == "200") {
                        return Observable.just(result.data)
                    } else {
                        return Observable.error(Throwable(result.msg, Throwable(result.code)))
                    }
                })
            }
        )
    }
}
