/*
 * Declares the typed user-service operations that callers use in place of raw form maps and
 * request bodies. Each one takes a request object and returns the same Observable response wrapper
 * as the matching Retrofit endpoint. umLogin yields a ThirdLoginParam, which is exactly the input
 * of thirdPartLogin and thirdPartJavaLogin, so a third-party login chains those calls in that
 * order.
 */
package com.welreno.user.http

import android.app.Activity
import com.google.gson.internal.LinkedTreeMap
import com.umeng.socialize.bean.SHARE_MEDIA
import com.welreno.router.user.UserResponse
import com.welreno.user.http.request.BindPhoneParam
import com.welreno.user.http.request.BindQQ
import com.welreno.user.http.request.BindWX
import com.welreno.user.http.request.ChangePhone
import com.welreno.user.http.request.ChannelIdParam
import com.welreno.user.http.request.CheckPwd
import com.welreno.user.http.request.CodeParam
import com.welreno.user.http.request.ExistParam
import com.welreno.user.http.request.ForgetParam
import com.welreno.user.http.request.HeadParam
import com.welreno.user.http.request.LoginParam
import com.welreno.user.http.request.Logout
import com.welreno.user.http.request.RegisterParam
import com.welreno.user.http.request.ThirdLoginParam
import com.welreno.user.http.request.UnBindThirdLoginParam
import com.welreno.user.http.request.UserInfoParam
import com.welreno.user.http.response.CheckPassword
import com.welreno.user.http.response.CountryResponse
import com.welreno.user.http.response.ExistResponse
import com.welreno.ydlcommon.http.BaseAPIResponse
import com.welreno.ydlcommon.http.BaseResponse
import com.welreno.ydlcommon.http.api.Command
import io.reactivex.Observable

interface UserHttp {
    fun bindPhone(param: BindPhoneParam): Observable<BaseResponse<UserResponse>>
    fun bindQQ(param: BindQQ): Observable<BaseResponse<Any>>
    fun bindWX(param: BindWX): Observable<BaseResponse<Any>>
    fun changePhone(param: ChangePhone): Observable<BaseResponse<Any>>

    fun channelId(param: ChannelIdParam): Observable<BaseResponse<LinkedTreeMap<String, String>>>

    /**
     * Unlike the other methods, takes a Command.CheckPhonePass instead of a request class from
     * this package.
     */
    fun checkPhonePass(cmd: Command.CheckPhonePass): Observable<BaseResponse<CheckPassword>>

    fun checkPwd(param: CheckPwd): Observable<BaseResponse<Any>>

    fun code(param: CodeParam): Observable<BaseResponse<Any>>

    /**
     * Takes no argument, so the implementation has to supply the form field that
     * UserApi.countryList requires.
     */
    fun countryList(): Observable<BaseResponse<CountryResponse>>

    fun forget(param: ForgetParam): Observable<BaseResponse<Any>>

    fun login(param: LoginParam): Observable<BaseResponse<UserResponse>>

    fun logout(param: Logout): Observable<BaseResponse<Any>>

    fun phoneExist(param: ExistParam): Observable<BaseResponse<ExistResponse>>

    fun privacyAgree(uid: String): Observable<BaseResponse<Any>>
    fun register(param: RegisterParam): Observable<BaseResponse<Any>>

    fun setUserInfo(param: UserInfoParam): Observable<BaseResponse<Any>>

    /**
     * Returns BaseAPIResponse, while thirdPartJavaLogin takes the same parameter type but returns
     * BaseResponse.
     */
    fun thirdPartLogin(param: ThirdLoginParam): Observable<BaseAPIResponse<UserResponse>>

    fun thirdPartJavaLogin(param: ThirdLoginParam): Observable<BaseResponse<UserResponse>>

    /**
     * Emits the ThirdLoginParam for the given SHARE_MEDIA platform, the value then passed to
     * thirdPartLogin.
     */
    fun umLogin(activity: Activity, type: SHARE_MEDIA): Observable<ThirdLoginParam>

    fun unBindThirdLogin(param: UnBindThirdLoginParam): Observable<BaseResponse<Any>>

    fun uploadHead(param: HeadParam): Observable<BaseResponse<Any>>
}
