/*
 * Wraps a social-platform authorization as an RxJava Observable that emits the user's profile as a
 * ThirdLoginParam. On subscription it checks for the main thread and hands the observer a Listener
 * as its disposable. It then clears any stored authorization for the platform and requests
 * platform info, using that same listener for both calls. The Listener turns the SDK callbacks
 * into onNext or onError on the observer.
 */
package com.welreno.user.rxlogin

import android.app.Activity
import android.os.Looper
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.welreno.user.http.request.ThirdLoginParam
import com.welreno.ydlcommon.http.CustomThrowable
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

class LoginObservable(val activity: Activity, private val media: SHARE_MEDIA) : Observable<ThirdLoginParam>() {
    override fun subscribeActual(observer: Observer<in ThirdLoginParam>?) {
        // Off the main thread, the observer gets an IllegalStateException naming the current
        // thread, and no SDK call is made.
        if (!checkMainThread(observer)) {
            return
        }
        val listener: Listener = Listener(observer)
        // onSubscribe runs before the SDK calls, so the observer already holds the disposable when
        // callbacks arrive.
        observer?.onSubscribe(listener)
        //清除授权
        UMShareAPI.get(activity).deleteOauth(activity, media, listener)
        //开始获取授权信息
        UMShareAPI.get(activity).getPlatformInfo(activity, media, listener)

    }

    private class Listener(private val observer: Observer<in ThirdLoginParam>?) : MainThreadDisposable(), UMAuthListener {

        override fun onDispose() {
        }

        override fun onComplete(p0: SHARE_MEDIA?, p1: Int, p2: MutableMap<String, String>?) {

            // A null platform or a null result map ends the callback without emitting anything.
            if (p0 == null || p2 == null) {

                return
            }

            val tp = ThirdLoginParam()
            tp.openid = p2["uid"]
            tp.unionid = p2["unionid"]
            tp.nickname = p2["name"]
            tp.headimgurl = p2["iconurl"]
            tp.city = p2["city"]
            // Only the value 男 maps to "1"; any other value, including a missing one, maps to "2".
            tp.sex = if ("男".equals(p2["gender"])) {
                "1"
            } else {
                "2"
            }
            when (p0) {
                SHARE_MEDIA.WEIXIN -> {
                    // For WeChat, the uid entry replaces the unionid read above. Platforms other
                    // than WeChat and QQ leave login_type unset.
                    tp.unionid = p2["uid"]
                    tp.login_type = "weixin"
                }
                SHARE_MEDIA.QQ -> {
                    tp.login_type = "QQ"
                }
                else -> {
                }
            }
            observer?.onNext(tp)
        }

        override fun onCancel(p0: SHARE_MEDIA?, p1: Int) {
            // Cancelling the authorization reaches the observer as an error.
            observer?.onError(CustomThrowable("已取消授权"))
        }

        override fun onError(p0: SHARE_MEDIA?, p1: Int, p2: Throwable) {
            observer?.onError(p2)
        }

        override fun onStart(p0: SHARE_MEDIA?) {
        }

    }

    private fun checkMainThread(observer: Observer<*>?): Boolean {
        return if (Looper.myLooper() != Looper.getMainLooper()) {
            observer?.onError(IllegalStateException("Expected to be called on the main thread but was "
                    + Thread.currentThread().name))
            false
        } else true
    }
}
