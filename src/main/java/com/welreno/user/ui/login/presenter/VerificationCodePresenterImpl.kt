/*
 * Drives a phone verification-code screen: sending login and reset codes, checking a reset code,
 * binding a phone number and logging in by SMS code. Each public method takes an Rx stream from
 * the model, runs it on the io scheduler and handles the result on the main thread. The loading
 * indicator is turned on at subscribe and off after the stream ends, whether it succeeded or
 * failed. A failed result calls view.startAnim; a thrown error also shows its message as a toast.
 * Success writes or clears per-phone code-send timestamps in YDLCacheUtils before notifying the
 * view.
 */
package com.welreno.user.ui.login.presenter

import android.text.TextUtils
import com.welreno.common.tools.ToastUtil
import com.welreno.router.user.UserResponse
import com.welreno.user.LoginUtils
import com.welreno.user.http.request.BindPhoneJavaParam
import com.welreno.user.http.request.PhoneLoginCodeParam
import com.welreno.user.ui.login.contract.IVerificationCodeContract
import com.welreno.user.ui.login.model.VerificationCodeModelImpl
import com.welreno.ydlcommon.log.LogHelper
import com.welreno.ydlcommon.mvp.RxPresenter
import com.welreno.ydlcommon.utils.UMEventUtils
import com.welreno.ydlcommon.utils.YDLCacheUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal

/**
 * The view is passed to RxPresenter; the model object used by every method is of the type returned
 * by createModel.
 */
class VerificationCodePresenterImpl(view: IVerificationCodeContract.View) : RxPresenter<IVerificationCodeContract.View, IVerificationCodeContract.Model>(view), IVerificationCodeContract.Presenter {
    override fun sendLoginCode(phone: String, phoneCountryCode: String) {
        model.sendLoginMsgCode(phone, phoneCountryCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { p0 ->
                    view.showLoading(true)
                }
                .doAfterTerminate { view.showLoading(false) }
                .subscribe(
                        { r ->
                            if(r.code == 200){
                                // Records the send moment as a millisecond string keyed by phone;
                                // a later successful bind or login clears it by saving an empty
                                // string.
                                YDLCacheUtils.saveCodeTime(phone, System.currentTimeMillis().toString())
                                // A countdown starts only after the server accepts the request, so
                                // a rejected send leaves the user free to retry at once.
                                view.startCountdown(60)
                            }else{
                                // A non-200 response gets the failure animation only; no toast is
                                // shown for it here.
                                view.startAnim()
                            }
                        },
                        { e ->
                            view.startAnim()
                            ToastUtil.toastShort(e.message)
                        }
                )
    }

    /**
     * Supplies VerificationCodeModelImpl as the concrete model behind the Model contract.
     */
    override fun createModel(): IVerificationCodeContract.Model {
        return VerificationCodeModelImpl()
    }

    override fun sendResetCode(phone: String, countryCode: String) {
        model.sendResetCode(phone, countryCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    view.showLoading(true)
                }
                .doAfterTerminate {
                    view.showLoading(false)
                }
                .subscribe(
                        {
                            if (it.code == 200) {
                                // Uses the reset-code timestamp store, which is separate from the
                                // login one, so reset and login send times are tracked
                                // independently per phone.
                                YDLCacheUtils.saveResetCodeTime(phone, System.currentTimeMillis().toString())
                                view.startCountdown(60)
                            }else{
                                view.startAnim()
                            }
                        },
                        {
                            view.startAnim()
                            ToastUtil.toastShort(it.message)
                        }
                )

    }

    override fun bindPhone(param: BindPhoneJavaParam) {
        model.bindPhone(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    view.showLoading(true)
                }
                .doAfterTerminate {
                    view.showLoading(false)
                }
                .subscribe(
                        {
                            if(it.code == 200){
                                // Binding consumes the login code, so its stored send time for
                                // this number is cleared.
                                YDLCacheUtils.saveCodeTime(param.phoneNumber, "")
                                ToastUtil.toastShort("手机号绑定成功")
                                view.bindSuccess()
                            }else{
                                view.startAnim()
                            }
                        },
                        {
                            view.startAnim()
                            ToastUtil.toastShort(it.message)
                        }
                )
    }


    override fun checkResetCode(phone: String, countryCode: String, msgCode: String) {
        model.checkResetCode(phone, countryCode, msgCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    view.showLoading(true)
                }
                .doAfterTerminate {
                    view.showLoading(false)
                }
                .subscribe(
                        {
                            if (it.code == 200) {
                                // A correct reset code clears that number's reset send time.
                                YDLCacheUtils.saveResetCodeTime(phone, "")
                                // The verified code is handed back to the view, which needs it for
                                // the next step.
                                view.checkResetCodeSuccess(msgCode)
                            }else{
                                view.startAnim()
                            }
                        },
                        {
                            view.startAnim()
                            ToastUtil.toastShort(it.message)
                        }
                )
    }

    override fun loginByMsgCode(phone: String, phoneCountryCode: String, msgCode: String) {
        // The arguments follow the constructor order (code, country code, phone), not this
        // method's parameter order.
        val param = PhoneLoginCodeParam(msgCode, phoneCountryCode, phone)
        model.loginByMsgCode(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { p0 ->
                    view.showLoading(true)
                }
                .doAfterTerminate { view.showLoading(false) }
                .subscribe(
                        { r ->
                            if (r.data != null) {
                                // Login success is judged by non-null data rather than by a 200
                                // code as in the other methods.
                                YDLCacheUtils.saveCodeTime(phone, "")
                                saveUserData(r.data!!)
                                //友盟+登录
                                if (r.data.firstLogin == 1) {//首次登录才认为是注册
                                    UMEventUtils.loginSuccess("VerificationCodeActivity|Reg_succ")
                                } else {
                                    UMEventUtils.loginSuccess("VerificationCodeActivity|Login_succ")
                                }
                                // The screen closes only after user data has been saved and the
                                // analytics event has been sent.
                                view.closeActivity()
                            }else{
                                view.startAnim()

                            }
                        },
                        { e ->
                            view.startAnim()
                            ToastUtil.toastShort(e.message)
                        }
                )

    }

    /**
     * Expects both userInfo and uid to be non-null; the !! operators throw a NullPointerException
     * otherwise.
     */
    private fun saveUserData(userResponse: UserResponse) {
        //保存手机号信息--------------start--------------------
        //保存用户手机号、所属地区代码。
        if(!TextUtils.isEmpty(userResponse.userInfo!!.phone)){
            // The phone and country code are saved together, and only when the phone is non-empty,
            // so an empty phone leaves both stored values untouched.
            YDLCacheUtils.saveUserPhone(userResponse.userInfo!!.phone)
            YDLCacheUtils.saveCountryPhoneCode(userResponse.userInfo!!.country_code)
        }

        //保存手机号信息--------------end--------------------

        //保存uid信息，并修复uid数据。
        if(userResponse.uid!!.contains(".")){
            // BigDecimal expands exponent forms: "1.23450E4" becomes "12345.0", and the step below
            // turns that into "12345".
            var uid = BigDecimal(userResponse.uid).toPlainString()
            if(uid.endsWith(".0")){
                uid = uid.replace(".0", "")
            }
            // Both the nested userInfo uid and the top-level uid receive the normalized value, so
            // the data saved next agrees in both places.
            userResponse.userInfo!!.uid = uid
            userResponse.uid = uid
        }
        // The data is saved before onLogin runs, so any code that onLogin triggers reads the
        // normalized uid.
        LoginUtils.saveData(userResponse)
        LogHelper.getInstance().writeLogSync("登录成功")
        LoginUtils.onLogin(userResponse)
    }
}
