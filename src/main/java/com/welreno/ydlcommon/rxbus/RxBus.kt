/*
 * Works as an app-wide event bus: post pushes any object into one shared PublishSubject, and
 * toObservable returns that stream filtered to one class. Each method first offers the call to
 * PatchProxy when changeQuickRedirect is set, and uses its answer if it reports support.
 */
package com.welreno.ydlcommon.rxbus

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class RxBus private constructor() {
    /**
     * Holder is initialized on first access, so the single RxBus is built lazily under JVM class
     * initialization.
     */
    private object Holder{
        val INSTANCE = RxBus()
    }
    companion object {
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
        /**
         * 获取实例
         */
        fun getInstance() : RxBus{
            if (changeQuickRedirect != null) {
                val isSupport = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 13116, arrayOf<Class<*>>(), RxBus::class.java)
                if (isSupport.isSupported) {
                    return isSupport.result as RxBus
                }
            }
            return Holder.INSTANCE
        }
    }

    /**
     * A PublishSubject keeps no history, so a subscriber sees only objects posted after it
     * subscribed.
     */
    private val mBus: Subject<Any> = PublishSubject.create()

    fun <T> toObservable(tClass: Class<T>): Observable<T> {
        if (changeQuickRedirect != null) {
            val isSupport = PatchProxy.proxy(arrayOf<Any>(tClass), this, changeQuickRedirect, false, 13114, arrayOf<Class<*>>(Class::class.java), Observable::class.java)
            if (isSupport.isSupported) {
                @Suppress("UNCHECKED_CAST")
                return isSupport.result as Observable<T>
            }
        }
        // ofType passes items that are instances of tClass, subclasses included, and casts them;
        // e.g. Any::class.java would receive every post.
        return mBus.ofType(tClass)
    }
    fun post(any:Any){
        if (changeQuickRedirect != null) {
            val isSupport = PatchProxy.proxy(arrayOf<Any>(any), this, changeQuickRedirect, false, 13115, arrayOf<Class<*>>(Any::class.java), Void.TYPE)
            if (isSupport.isSupported) {
                return
            }
        }
        mBus.onNext(any)
    }
}
