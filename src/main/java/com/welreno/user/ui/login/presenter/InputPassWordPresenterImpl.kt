/*
 * Drives password login and password reset for a phone account. Each entry point hashes the typed
 * password with StringUtils.md5, sends it through the model from createModel, and handles the
 * reply on the main thread. Both flows share the same reply handling: a null data payload shows
 * the server message, and a user_type other than 1 opens the view's dialog. An accepted user is
 * normalized and stored by saveUserData before the screen closes. The view's loading indicator
 * turns on at subscription and off after either success or error.
 */
package com.welreno.user.ui.login.presenter

import android.text.TextUtils
import com.welreno.common.tools.ToastUtil
import com.welreno.router.user.UserResponse
import com.welreno.user.LoginUtils
import com.welreno.user.http.request.PhoneLoginPwdParam
import com.welreno.user.http.request.PhoneResetPwdParam
import com.welreno.user.ui.login.contract.IInputPassWordContract
import com.welreno.user.ui.login.model.InputPassWordModelImpl
import com.welreno.ydlcommon.log.LogHelper
import com.welreno.ydlcommon.mvp.RxPresenter
import com.welreno.ydlcommon.router.YdlCommonOut
import com.welreno.ydlcommon.tool.StringUtils
import com.welreno.ydlcommon.utils.UMEventUtils
import com.welreno.ydlcommon.utils.YDLCacheUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal

class InputPassWordPresenterImpl(view: IInputPassWordContract.View) : RxPresenter<IInputPassWordContract.View, IInputPassWordContract.Model>(view),
        IInputPassWordContract.Presenter {
    override fun createModel(): IInputPassWordContract.Model {
        return InputPassWordModelImpl()
    }

    override fun userLoginByPassword(inputPassword: String, phone: String, phoneCountryCode: String) {
        // Only the MD5 digest of the password goes into the request parameter.
        val md5 = StringUtils.md5(inputPassword)
        val param = PhoneLoginPwdParam(md5, phoneCountryCode, phone)
        model.userLoginByPassword(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(Consumer<Disposable> { view.showLoading(true) })
                .doAfterTerminate { view.showLoading(false) }
                .subscribe({ response ->
                    if (response.data == null) {
                        // A null data payload means the server refused the login, so its msg is
                        // shown and the view plays its animation.
                        ToastUtil.toastShort(response.msg)
                        view.startAnim()
                    } else {
                        if (response.data.userInfo?.user_type == 1) {//只允许 user_type 为 1 的账号登录
                            // saveUserData runs before closeActivity, so the stored login state
                            // exists when the screen goes away. Its userInfo!! reads hold here
                            // because user_type == 1 already proved userInfo non-null.
                            saveUserData(response.data)
                            // firstLogin 1 is reported as a registration, and any other value as a
                            // normal login.
                            if (response.data.firstLogin == 1) {//注册
                                UMEventUtils.loginSuccess("InputPassWordActivity|Reg_succ")
                            } else {
                                UMEventUtils.loginSuccess("InputPassWordActivity|Login_succ")
                            }
                            view.closeActivity()
                        } else {
                            view.showNormalDialog()
                        }
                    }
                }, { e ->
                    YdlCommonOut.showToast(e.message ?: e.toString())
                })
    }

    override fun resetPwd(newPassword: String, phone: String, msgCode: String, phoneCountryCode: String) {
        val md5 = StringUtils.md5(newPassword)
        val param = PhoneResetPwdParam(md5, phoneCountryCode, msgCode, phone)
        // The chain matches userLoginByPassword, except that a refusal shows no animation and
        // success adds a confirmation toast.
        model.resetPwd(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(Consumer<Disposable> { view.showLoading(true) })
                .doAfterTerminate { view.showLoading(false) }
                .subscribe({ response ->
                    if (response.data == null) {
                        ToastUtil.toastShort(response.msg)
                    } else {
                        if (response.data.userInfo?.user_type == 1) {//只允许 user_type 为 1 的账号登录
                            ToastUtil.toastShort("修改密码成功")
                            saveUserData(response.data)
                            if (response.data.firstLogin == 1) {//注册
                                UMEventUtils.loginSuccess("InputPassWordActivity|Reg_succ")
                            } else {
                                UMEventUtils.loginSuccess("InputPassWordActivity|Login_succ")
                            }
                            view.closeActivity()
                        } else {
                            view.showNormalDialog()
                        }
                    }
                }, { e ->
                    YdlCommonOut.showToast(e.message ?: e.toString())
                })
    }

    /**
     * The caller must pass a response whose uid and userInfo are non-null, because both are read
     * with !!.
     */
    private fun saveUserData(userResponse: UserResponse) {
        //存储phone、countryCode
        if (!TextUtils.isEmpty(userResponse.userInfo!!.phone)) {
            // Phone and country code are cached only when the phone is non-empty.
            YDLCacheUtils.saveUserPhone(userResponse.userInfo!!.phone)
            YDLCacheUtils.saveCountryPhoneCode(userResponse.userInfo!!.country_code)
        }
        //uid 含小数点时去掉末尾的 ".0"
        if (userResponse.uid!!.contains(".")) {
            // Example: uid "1234.0" gives the plain string "1234.0", which ends with ".0" and
            // becomes "1234". A uid like "12.5" keeps its decimal part.
            val bd = BigDecimal(userResponse.uid)
            var newUid = bd.toPlainString()
            if (newUid.endsWith(".0")) {
                newUid = newUid.replace(".0", "")
            }
            // Both copies of the uid are overwritten so later reads from either agree.
            userResponse.userInfo!!.uid = newUid
            userResponse.uid = newUid
        }

        // The user data is persisted first, then the log entry is written, and only then is
        // LoginUtils.onLogin notified with the normalized response.
        LoginUtils.saveData(userResponse)
        //写入日志
        LogHelper.getInstance().writeLogSync("登录成功")
        LoginUtils.onLogin(userResponse)
    }
}
