/*
 * Implements the password screen's model by passing each request param unchanged to the matching
 * LoginApiRequestUtil call and returning its Observable as is. Nothing here adds caching, retries
 * or thread switching.
 */
package com.welreno.user.ui.login.model

import com.welreno.router.user.UserResponse
import com.welreno.user.http.LoginApiRequestUtil
import com.welreno.user.http.request.PhoneLoginPwdParam
import com.welreno.user.http.request.PhoneResetPwdParam
import com.welreno.user.ui.login.contract.IInputPassWordContract
import com.welreno.ydlcommon.http.BaseResponse

import io.reactivex.Observable

class InputPassWordModelImpl:IInputPassWordContract.Model {
    override fun resetPwd(param: PhoneResetPwdParam): Observable<BaseResponse<UserResponse>> {
        return LoginApiRequestUtil.resetPwd(param)
    }

    override fun userLoginByPassword(param: PhoneLoginPwdParam): Observable<BaseResponse<UserResponse>> {
        return LoginApiRequestUtil.userLoginByPassword(param)
    }
}
