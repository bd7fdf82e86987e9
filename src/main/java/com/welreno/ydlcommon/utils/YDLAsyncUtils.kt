/*
 * Runs caller-supplied work on RxJava's io scheduler and delivers any outcome on the Android main
 * thread. asyncAsResult hands the value returned by doAsyncAction to asyncResult, or null if the
 * work throws. async ignores both the result and errors. delayAsync waits on a timer before
 * passing the task to async. None of these return a subscription, so a started task cannot be
 * cancelled.
 */
package com.welreno.ydlcommon.utils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * 异步任务封装
 */
class YDLAsyncUtils {
    /**
     * 通知接口
     */
    interface AsyncObjecyer {
        fun doAsyncAction()
    }

    interface AsyncObjecyerResult {
        fun doAsyncAction(): Any
        @Throws(IllegalAccessException::class, NoSuchFieldException::class)
        fun asyncResult(`object`: Any?)
    }

    companion object {

        /**
         * 在 io 线程执行任务，结果在主线程回调；出错时回调 null
         */
        fun asyncAsResult(asyncObjecyer: AsyncObjecyerResult) {
            Observable.just(asyncObjecyer)
                    .subscribeOn(Schedulers.io())
                    .map {
                        // This uses the captured parameter, which is the same object as the
                        // emitted item.
                        return@map asyncObjecyer.doAsyncAction()
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            { obj ->
                                asyncObjecyer.asyncResult(obj)
                            },
                            { _ ->
                                asyncObjecyer.asyncResult(null)
                            }
                    )
        }

        fun async(asyncObjecyer: AsyncObjecyer) {
            Observable.just(asyncObjecyer)
                    .subscribeOn(Schedulers.io())
                    .map {
                        it.doAsyncAction()
                        // Emits true only because map must produce a value; the empty callbacks
                        // ignore it.
                        return@map true
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            { },
                            { }
                    )
        }

        /**
         * 延迟 delay 秒后执行异步任务
         */
        fun delayAsync(asyncObjecyer: AsyncObjecyer, delay: Long) {
            // The timer fires on RxJava's computation scheduler, and async then moves the work to
            // io.
            Observable.timer(delay, TimeUnit.SECONDS)
                    .subscribe {
                        async(asyncObjecyer)
                    }
        }
    }
}
