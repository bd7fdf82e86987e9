/*
 * Defines the MVP contract for a password screen that resets a password or logs in with one. The
 * presenter receives raw strings and has to pack them into PhoneResetPwdParam or
 * PhoneLoginPwdParam for the model, whose Observables carry a UserResponse; the presenter then
 * reports back through the view's loading, dialog, animation and close callbacks.
 */
package com.welreno.user.ui.login.contract

import com.welreno.router.user.UserResponse
import com.welreno.user.http.request.PhoneLoginPwdParam
import com.welreno.user.http.request.PhoneResetPwdParam
import com.welreno.ydlcommon.http.BaseResponse
import com.welreno.ydlcommon.mvp.MVPModel
import com.welreno.ydlcommon.mvp.MVPPresenter
import com.welreno.ydlcommon.mvp.MVPView

import io.reactivex.Observable

interface IInputPassWordContract {
    interface View : MVPView {
        fun startAnim()
        fun showLoading(state:Boolean)
        fun showNormalDialog()
        fun closeActivity()
    }
    interface Presenter : MVPPresenter<View, Model>{
        /**
         * Takes separate strings plus the SMS code, while the model expects a single
         * PhoneResetPwdParam.
         */
        fun resetPwd(inputPassword: String, phone: String, msgCode: String, phoneCountryCode: String)
        fun userLoginByPassword(inputPassword: String, phone: String, phoneCountryCode: String)
    }
    interface Model:MVPModel{
        fun resetPwd(param: PhoneResetPwdParam):Observable<BaseResponse<UserResponse>>
        fun userLoginByPassword(param:PhoneLoginPwdParam):Observable<BaseResponse<UserResponse>>
    }
}
