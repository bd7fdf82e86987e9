/*
 * Runs the login screen's network actions. Each public method starts a model or UserHttpImpl call
 * on the io scheduler, moves to the main thread and tells the view what to show. The auto-login
 * path passes the returned UserResponse through saveUserData, which stores it with
 * LoginUtils.saveData and then calls LoginUtils.onLogin. The third-party path saves its data on
 * the io thread and calls onLogin on the main thread. Most requests switch their loading indicator
 * on and off with doOnSubscribe and doAfterTerminate; checkPhoneStatus switches it on itself and
 * off only in some branches.
 */
package com.welreno.user.ui.login.presenter

import android.app.Activity
import android.text.TextUtils
import com.umeng.socialize.bean.SHARE_MEDIA
import com.welreno.common.tools.ToastUtil
import com.welreno.router.user.UserResponse
import com.welreno.user.LoginUtils
import com.welreno.user.http.UserHttpImpl
import com.welreno.user.http.request.BindPhoneJavaParam
import com.welreno.user.http.request.CheckAliAuthParam
import com.welreno.user.http.request.PhoneLoginAutoParam
import com.welreno.user.ui.login.contract.ILoginContract
import com.welreno.user.ui.login.model.LoginModelImpl
import com.welreno.ydlcommon.log.LogHelper
import com.welreno.ydlcommon.mvp.MVPView
import com.welreno.ydlcommon.mvp.RxPresenter
import com.welreno.ydlcommon.router.YdlCommonOut
import com.welreno.ydlcommon.utils.UMEventUtils
import com.welreno.ydlcommon.utils.YDLCacheUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal

class LoginPresenterImpl(view: ILoginContract.View) : RxPresenter<ILoginContract.View, ILoginContract.Model>(view), ILoginContract.Presenter {

    /**
     * Supplies the model that every request method below reaches through model.
     */
    override fun createModel(): ILoginContract.Model {
        return LoginModelImpl()
    }

    override fun bindPhone(param: BindPhoneJavaParam) {
        model.bindPhone(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view.showLoading(true) }
                .doAfterTerminate { view.showLoading(false) }
                .subscribe({
                    // Only code 200 counts as success. Any other code shows the server's msg and
                    // leaves the view as it is, while a transport error shows the exception
                    // message instead.
                    if (it.code == 200) {
                        ToastUtil.toastShort("手机号绑定成功")
                        view.bindSuccess()
                    } else {
                        ToastUtil.toastShort(it.msg)
                    }
                }, {
                    ToastUtil.toastShort(it.message)
                })
    }

    override fun autoLogin(bean: PhoneLoginAutoParam) {
        model.autoLogin(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view.showLoading(true) }
                .doAfterTerminate { view.showLoading(false) }
                .subscribe({
                    // On code 200 the data is saved and onLogin runs before autoLoginSuccess is
                    // called. Any other code, like a transport error, is reported through
                    // aliAuthFailed rather than a message.
                    if (it.code == 200) {
                        saveUserData(it.data)
                        // A firstLogin value of 1 is reported with the registration event; any
                        // other value, including 0, uses the login event.
                        if (it.data.firstLogin == 1) {
                            UMEventUtils.loginSuccess("RegisterAndLoginActivity|Reg_succ")
                        } else {
                            UMEventUtils.loginSuccess("RegisterAndLoginActivity|Login_succ")
                        }
                        view.autoLoginSuccess()
                    } else {
                        view.aliAuthFailed()
                    }
                }, {
                    view.aliAuthFailed()
                })
    }

    private fun saveUserData(userResponse: UserResponse) {
        // Phone and country code are cached only when the phone is non-empty. userInfo and uid are
        // asserted non-null, so a response missing either throws here.
        if (!TextUtils.isEmpty(userResponse.userInfo!!.phone)) {
            YDLCacheUtils.saveUserPhone(userResponse.userInfo!!.phone)
            YDLCacheUtils.saveCountryPhoneCode(userResponse.userInfo!!.country_code)
        }

        // uid may arrive as a decimal number such as "123.0"
        if (userResponse.uid!!.contains(".")) {
            // Example: "123.0" gives the plain string "123.0", which ends with ".0" and becomes
            // "123". "1.0E5" has no exponent in toPlainString, so it becomes "100000". The nested
            // and top-level uid both receive the same value.
            val bd = BigDecimal(userResponse.uid)
            var uid = bd.toPlainString()
            if (uid.endsWith(".0")) {
                uid = uid.replace(".0", "")
            }
            userResponse.userInfo!!.uid = uid
            userResponse.uid = uid
        }
        // The order is save, write the log line, then call onLogin, so the stored data is already
        // in place when onLogin runs.
        LoginUtils.saveData(userResponse)
        LogHelper.getInstance().writeLogSync("登录成功")
        LoginUtils.onLogin(userResponse)
    }

    override fun checkAliAuth(param: CheckAliAuthParam) {
        model.checkAliAuth(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // A null response or null data counts as failure; otherwise the vendor configs
                    // go to the view. No loading indicator is shown for this check.
                    if (it?.data == null) {
                        view.aliAuthFailed()
                    } else {
                        view.getAuthToken(it.data.vendorConfigDTOs)
                    }
                }, {
                    view.aliAuthFailed()
                })
    }

    override fun checkPhoneStatus(phone: String, countryCode: String, isBind: Boolean) {
        // Loading is switched on here rather than in doOnSubscribe. It is switched off in the
        // dialog, message and error branches, but left on when checkPhoneStatusSuccess is called.
        view.showLoading(true)
        model.checkPhoneStatus(phone, countryCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it?.data != null && it.code == 200) {
                        //是否是绑定手机号
                        if (isBind) {
                            // When binding, isRegistered == 1 stops the flow with
                            // showHasBindedDialog; any other value passes the status on.
                            if (it.data.isRegistered == 1) {
                                view.showLoading(false)
                                view.showHasBindedDialog()
                            } else {
                                view.checkPhoneStatusSuccess(it.data, phone)
                            }
                        } else {
                            // When logging in, isDoctor == 1 stops the flow with showNormalDialog;
                            // any other value passes the status on.
                            if (it.data.isDoctor == 1) {
                                view.showLoading(false)
                                view.showNormalDialog()
                            } else {
                                view.checkPhoneStatusSuccess(it.data, phone)
                            }
                        }
                    } else {
                        // Non-200 codes and missing data both show the response's msg.
                        ToastUtil.toastShort(it.msg);
                        view.showLoading(false)
                    }
                }, {
                    view.showLoading(false)
                    // An error without a message is dropped silently after loading is switched
                    // off.
                    if (it != null && !TextUtils.isEmpty(it!!.message)) {
                        YdlCommonOut.showToast(it!!.message!!)

                    }
                })
    }

    override fun loginByThird(activity: Activity, media: SHARE_MEDIA) {
        // The social login result is flat-mapped into the server's third-party login, so a failure
        // in either step ends in the same error handler.
        UserHttpImpl.getInstance()
                .umLogin(activity, media)
                .doOnSubscribe {
                    view.showProgressView()
                }
                .doAfterTerminate {
                    view.dismissProgressView()
                }
                .observeOn(Schedulers.io())
                .flatMap {
                    UserHttpImpl.getInstance().thirdPartJavaLogin(it)
                }
                .doOnNext {
                    // Runs on the io thread, before the result reaches the main-thread subscriber.
                    LoginUtils.saveData(it.data)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Progress is dismissed here and again by doAfterTerminate, so it is hidden
                    // whichever runs first.
                    view.dismissProgressView()
                    if (it?.data == null) {
                        ToastUtil.toastShort(it.msg)
                    } else {
                        LoginUtils.onLogin(it.data)
                        view.thirdLoginSuccess(it.data.userInfo!!)
                        LogHelper.getInstance().writeLogSync("${media.name}登录成功")
                        // QQ has its own event names; every other media is reported under the
                        // Wechat names.
                        if (media == SHARE_MEDIA.QQ) {
                            if (it.data.firstLogin == 1) {
                                UMEventUtils.loginSuccess("RegisterAndLoginActivity|Reg_succ_byQQ")
                            } else {
                                UMEventUtils.loginSuccess("RegisterAndLoginActivity|Login_succ_byQQ")
                            }
                        } else {
                            if (it.data.firstLogin == 1) {
                                UMEventUtils.loginSuccess("RegisterAndLoginActivity|Reg_succ_byWechat")
                            } else {
                                UMEventUtils.loginSuccess("RegisterAndLoginActivity|Login_succ_byWechat")
                            }
                        }
                    }
                }, {
                    view.dismissProgressView()
                    if (!TextUtils.isEmpty(it.message)) {
                        YdlCommonOut.showToast(it.message!!)
                    }
                })
    }

}
