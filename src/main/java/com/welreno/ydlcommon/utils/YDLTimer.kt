/*
 * Schedules one callback after a delay given in seconds, and the callback runs on RxJava's
 * computation scheduler.
 */
package com.welreno.ydlcommon.utils

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * 定时器封装
 */
class YDLTimer {
    /**
     * 通知接口
     */
    interface AsyncObjecyer {
        fun doAsyncAction()
    }

    companion object {

        /**
         * There is one handle shared by all callers. start overwrites it without disposing the
         * earlier timer, so stop cancels only the most recent one.
         */
        private var timeDisposable: Disposable? = null

        /**
         * time 秒后执行回调
         */
        fun start(asyncObjecyer: AsyncObjecyer, time: Long) {
            timeDisposable = Observable.timer(time, TimeUnit.SECONDS)
                    .subscribe {
                        asyncObjecyer.doAsyncAction()
                    }
        }

        fun stop() {
            if (timeDisposable != null && !timeDisposable!!.isDisposed) {
                timeDisposable!!.dispose()
            }
        }
    }

}
