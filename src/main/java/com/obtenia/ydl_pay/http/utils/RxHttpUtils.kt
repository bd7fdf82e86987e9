/*
 * Unwraps server responses inside an RxJava chain, passing the payload on when the request
 * succeeds and turning a failed request into a stream error.
 */
package com.obtenia.ydl_pay.http.utils

import com.obtenia.ydl_pay.http.response.BaseResponse

import io.reactivex.Observable
import io.reactivex.ObservableTransformer

object RxHttpUtils {
    @JvmStatic
    fun <T : Any?> resultData(): ObservableTransformer<BaseResponse<T>, T> {
        return ObservableTransformer { upstream: Observable<BaseResponse<T>> ->
            upstream.flatMap { response: BaseResponse<T> ->
                if (response.code==0) {
                    Observable.just(response.data)
                } else {
                    Observable.error(Throwable(response.msg))
                }
            }
        }
    }
}
