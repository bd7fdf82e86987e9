/*
 * Defines the MVP contract for an SMS code screen. It sends and checks password reset codes, sends
 * login codes, logs in by code and binds a phone. Only loginByMsgCode yields a UserResponse, and
 * every other model call returns BaseResponse<Any>. Success therefore reaches the view through
 * callbacks such as checkResetCodeSuccess, which hands back the code, or bindSuccess, with
 * startCountdown receiving a remaining time as an Int.
 */
package com.welreno.user.ui.login.contract

import com.welreno.router.user.UserResponse
import com.welreno.user.http.request.BindPhoneJavaParam
import com.welreno.user.http.request.PhoneLoginCodeParam
import com.welreno.ydlcommon.http.BaseResponse
import com.welreno.ydlcommon.mvp.MVPModel
import com.welreno.ydlcommon.mvp.MVPPresenter
import com.welreno.ydlcommon.mvp.MVPView

import io.reactivex.Observable

interface IVerificationCodeContract{
    interface View : MVPView {
        fun showLoading(state:Boolean)
        fun checkResetCodeSuccess(code:String)
        fun bindSuccess()
        fun closeActivity()
        fun startAnim()
        fun startCountdown(remainTime:Int)
    }
    interface Presenter : MVPPresenter<View, Model>{
        fun checkResetCode(phone:String,countryCode:String,msgCode:String)
        fun sendResetCode(phone: String, countryCode: String)
        fun bindPhone(param: BindPhoneJavaParam)
        /**
         * Takes loose strings, while the model's loginByMsgCode needs a PhoneLoginCodeParam that
         * the presenter must build.
         */
        fun loginByMsgCode(phone: String, countryCode: String, msgCode: String)
        fun sendLoginCode(phone: String,phoneCountryCode: String)
    }
    interface Model:MVPModel{
        fun checkResetCode(phone:String,countryCode:String,msgCode:String):Observable<BaseResponse<Any>>
        fun sendResetCode(phone: String, countryCode: String):Observable<BaseResponse<Any>>
        fun bindPhone(param: BindPhoneJavaParam):Observable<BaseResponse<Any>>
        fun loginByMsgCode(param: PhoneLoginCodeParam):Observable<BaseResponse<UserResponse>>
        fun sendLoginMsgCode(phone: String,countryCode: String):Observable<BaseResponse<Any>>
    }

}
