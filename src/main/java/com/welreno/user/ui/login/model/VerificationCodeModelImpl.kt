/*
 * Implements the SMS code model as a thin pass-through. Every method hands its arguments unchanged
 * to the matching LoginApiRequestUtil call and returns that Observable. Any threading or error
 * handling is therefore left to the caller or to that utility.
 */
package com.welreno.user.ui.login.model

import com.welreno.router.user.UserResponse
import com.welreno.user.http.LoginApiRequestUtil
import com.welreno.user.http.request.BindPhoneJavaParam
import com.welreno.user.http.request.PhoneLoginCodeParam
import com.welreno.user.ui.login.contract.IVerificationCodeContract
import com.welreno.ydlcommon.http.BaseResponse

import io.reactivex.Observable

class VerificationCodeModelImpl : IVerificationCodeContract.Model {
    override fun bindPhone(param: BindPhoneJavaParam): Observable<BaseResponse<Any>> {
        return LoginApiRequestUtil.bindPhone(param)
    }

    override fun checkResetCode(phone: String, countryCode: String, msgCode: String): Observable<BaseResponse<Any>> {
        return LoginApiRequestUtil.checkResetCode(phone, countryCode, msgCode)
    }

    override fun sendResetCode(phone: String, countryCode: String): Observable<BaseResponse<Any>> {
        return LoginApiRequestUtil.sendResetCode(phone, countryCode)
    }

    override fun loginByMsgCode(param: PhoneLoginCodeParam): Observable<BaseResponse<UserResponse>> {
        return LoginApiRequestUtil.loginByMsgCode(param)
    }

    /**
     * Calls LoginApiRequestUtil.sendLoginMsgCode, a different function from sendResetCode, so
     * login codes and reset codes are requested through separate calls.
     */
    override fun sendLoginMsgCode(phone: String, countryCode: String): Observable<BaseResponse<Any>> {
        return LoginApiRequestUtil.sendLoginMsgCode(phone, countryCode)
    }

}
