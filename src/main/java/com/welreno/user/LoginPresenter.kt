/*
 * Drives the login screen: login asks the model to sign in, stores the returned user, tells the
 * view, then signs the user into IM with the same account. The view gets startLogin when the chain
 * is subscribed, then loginSuccess or loginFail, and onLoginStop once the stream has ended.
 * Success, error and stop callbacks run on the main thread, while storing the user runs before the
 * switch. Each method first offers itself to PatchProxy, which may run a patch instead.
 */
package com.welreno.user

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.welreno.router.im.IMLoginInfo
import com.welreno.router.im.IMRequestCallback
import com.welreno.router.user.UserResponse
import com.welreno.user.http.request.LoginParam
import com.welreno.user.route.UserIn
import com.welreno.ydlcommon.event.RefreshEvent
import com.welreno.ydlcommon.http.RxUtils
import com.welreno.ydlcommon.http.ThrowableConsumer
import com.welreno.ydlcommon.log.LogHelper
import com.welreno.ydlcommon.mvp.RxPresenter

import de.greenrobot.event.EventBus

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

class LoginPresenter(view: LoginContract.View) : RxPresenter<LoginContract.View, LoginContract.Model>(view), LoginContract.Presenter {
    override fun createModel(): LoginContract.Model {
        // A new LoginModel on each call, unless the patch check above supplies another model.
        val localPatchResult = PatchProxy.proxy(arrayOf<Any>(), this@LoginPresenter, changeQuickRedirect, false, 10768, arrayOf<Class<*>>(), LoginContract.Model::class.java)
        if (localPatchResult.isSupported) {
            return localPatchResult.result as LoginContract.Model
        }
        return LoginModel()
    }

    override fun login(param: LoginParam) {
        val localPatchResult = PatchProxy.proxy(arrayOf<Any?>(param), this@LoginPresenter, changeQuickRedirect, false, 10769, arrayOf<Class<*>>(LoginParam::class.java), Void.TYPE)
        if (localPatchResult.isSupported) return
        // resultData turns the BaseResponse into its UserResponse payload, as the consumer types
        // below show; server or network failures go to the ThrowableConsumer at the end.
        val add = model.login(param)
                .compose(RxUtils.resultData())
                .doOnNext(object : Consumer<UserResponse> {
                    @Throws(Exception::class)
                    override fun accept(userInfo: UserResponse) {
                        if (PatchProxy.proxy(arrayOf<Any?>(userInfo), this, changeQuickRedirect, false, 10771, arrayOf<Class<*>>(UserResponse::class.java), Void.TYPE).isSupported) return
                        // Runs before observeOn, so the user is stored on the thread the response
                        // arrives on, and before any view callback sees it.
                        LoginHelper.login(userInfo)
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(object : Consumer<Disposable?> {
                    @Throws(Exception::class)
                    override fun accept(disposable: Disposable?) {
                        if (PatchProxy.proxy(arrayOf<Any?>(disposable), this, changeQuickRedirect, false, 10772, arrayOf<Class<*>>(Disposable::class.java), Void.TYPE).isSupported) return
                        // Calls startLogin as soon as the chain is subscribed, before any result
                        // arrives.
                        this@LoginPresenter.view.startLogin()
                    }
                })
                .doAfterTerminate(object : Action {
                    @Throws(Exception::class)
                    override fun run() {
                        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 10773, arrayOf<Class<*>>(), Void.TYPE).isSupported) return
                        // Placed after observeOn, so onLoginStop runs on the main thread after the
                        // success or error consumer has finished; a disposed chain skips it.
                        this@LoginPresenter.view.onLoginStop()
                    }
                })
                .subscribe(object : Consumer<UserResponse> {
                    @Throws(Exception::class)
                    override fun accept(userInfo: UserResponse) {
                        if (PatchProxy.proxy(arrayOf<Any?>(userInfo), this, changeQuickRedirect, false, 10774, arrayOf<Class<*>>(UserResponse::class.java), Void.TYPE).isSupported) return
                        LogHelper.getInstance().writeLogSync("登录成功")
                        EventBus.getDefault().post(RefreshEvent(1))
                        // The view hears of success before the IM login starts, so an IM failure
                        // below reaches it later as a loginFail.
                        this@LoginPresenter.view.loginSuccess(userInfo)

                        // IM credentials are the uid as text plus hxpwd from the response; the IM
                        // account is set before imLogin runs.
                        val imLoginInfo = IMLoginInfo(userInfo.uid.toString(), userInfo.hxpwd!!)
                        UserIn.imSetAccount(imLoginInfo.account)
                        UserIn.imLogin(imLoginInfo, object : IMRequestCallback<IMLoginInfo?> {
                            override fun onSuccess(data: IMLoginInfo?) {
                                if (PatchProxy.proxy(arrayOf<Any?>(data), this, changeQuickRedirect, false, 10775, arrayOf<Class<*>>(IMLoginInfo::class.java), Void.TYPE).isSupported) return
                                // Once IM login succeeds, setHXInfo sets the IM account to the uid
                                // again.
                                setHXInfo(userInfo)
                            }

                            override fun onFailed(responseCode: Int) {
                                if (PatchProxy.proxy(arrayOf<Any>(responseCode), this, changeQuickRedirect, false, 10776, arrayOf<Class<*>>(Integer.TYPE), Void.TYPE).isSupported) return
                                // IM rejection and IM exception each send the view its own fixed
                                // message rather than the server text.
                                this@LoginPresenter.view.loginFail("账号登录异常")
                            }

                            override fun onException(throwable: Throwable?) {
                                if (PatchProxy.proxy(arrayOf<Any?>(throwable), this, changeQuickRedirect, false, 10777, arrayOf<Class<*>>(Throwable::class.java), Void.TYPE).isSupported) return
                                this@LoginPresenter.view.loginFail("未知错误02")
                            }
                        })
                    }
                }, object : ThrowableConsumer() {
                    override fun accept(msg: String) {
                        if (PatchProxy.proxy(arrayOf<Any?>(msg), this, changeQuickRedirect, false, 10778, arrayOf<Class<*>>(String::class.java), Void.TYPE).isSupported) return
                        LogHelper.getInstance().writeLogSync("登录失败：$msg")
                        // ThrowableConsumer passes the failure on as text, which is logged first
                        // and then shown through loginFail.
                        this@LoginPresenter.view.loginFail(msg)
                    }
                })
        // addDisposable hands the subscription over to RxPresenter.
        addDisposable(add)
    }

    fun setHXInfo(userInfo: UserResponse?) {
        val localPatchResult = PatchProxy.proxy(arrayOf<Any?>(userInfo), this@LoginPresenter, changeQuickRedirect, false, 10770, arrayOf<Class<*>>(UserResponse::class.java), Void.TYPE)
        if (localPatchResult.isSupported) return
        // A null user leaves the IM account unchanged; an exception from imSetAccount is printed
        // and swallowed, so the IM success callback does not throw.
        if (userInfo != null) {
            try {
                // 设置IM账号
                UserIn.imSetAccount(userInfo.uid.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    companion object {
        /**
         * Every PatchProxy call in this class reads this hook, including those in the anonymous
         * consumers and callbacks inside login.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
