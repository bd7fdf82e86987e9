/*
 * Implements the main login model. Four of its five methods forward their arguments to
 * LoginApiRequestUtil and return its Observable untouched. Third-party login instead wraps the
 * given Activity and SHARE_MEDIA platform in a LoginObservable. The class keeps no state between
 * calls.
 */
package com.welreno.user.ui.login.model

import android.app.Activity

import com.umeng.socialize.bean.SHARE_MEDIA
import com.welreno.router.user.UserResponse
import com.welreno.user.http.LoginApiRequestUtil
import com.welreno.user.http.request.BindPhoneJavaParam
import com.welreno.user.http.request.CheckAliAuthParam
import com.welreno.user.http.request.PhoneLoginAutoParam
import com.welreno.user.http.request.ThirdLoginParam
import com.welreno.user.http.response.ChcekPhoneResponeBean
import com.welreno.user.http.response.PhoneAuthResponseBean
import com.welreno.user.rxlogin.LoginObservable
import com.welreno.user.ui.login.contract.ILoginContract
import com.welreno.ydlcommon.http.BaseResponse

import io.reactivex.Observable

class LoginModelImpl : ILoginContract.Model {
    override fun bindPhone(param: BindPhoneJavaParam): Observable<BaseResponse<Any>> {
        return LoginApiRequestUtil.bindPhone(param)
    }

    override fun autoLogin(bean: PhoneLoginAutoParam): Observable<BaseResponse<UserResponse>> {
        return LoginApiRequestUtil.autoLogin(bean)
    }

    override fun checkAliAuth(param: CheckAliAuthParam): Observable<BaseResponse<PhoneAuthResponseBean>> {
        return LoginApiRequestUtil.checkAliAuth(param)
    }

    override fun checkPhoneStatus(phone: String, countryCode: String): Observable<BaseResponse<ChcekPhoneResponeBean>> {
        return LoginApiRequestUtil.checkPhoneStatus(phone, countryCode)
    }

    /**
     * Needs the live Activity because LoginObservable is constructed with it, and a new
     * LoginObservable is built on every call rather than shared.
     */
    override fun loginByThird(activity: Activity, media: SHARE_MEDIA): Observable<ThirdLoginParam> {
        return LoginObservable(activity, media)
    }

}
