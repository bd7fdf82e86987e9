/*
 * Defines the MVP contract for the main login screen. It covers phone status checks, third-party
 * login, automatic login, phone binding and an auth check whose result relates to a list of
 * VendorConfig. Each presenter call maps to a model method that returns an Observable. The
 * presenter answers through view callbacks such as checkPhoneStatusSuccess, thirdLoginSuccess,
 * bindSuccess or aliAuthFailed, with showLoading and the progress methods framing the request.
 */
package com.welreno.user.ui.login.contract

import android.app.Activity

import com.alicom.phonenumberauthsdk.gatewayauth.model.VendorConfig
import com.umeng.socialize.bean.SHARE_MEDIA
import com.welreno.router.user.UserResponse
import com.welreno.user.http.request.BindPhoneJavaParam
import com.welreno.user.http.request.CheckAliAuthParam
import com.welreno.user.http.request.PhoneLoginAutoParam
import com.welreno.user.http.request.ThirdLoginParam
import com.welreno.user.http.response.ChcekPhoneResponeBean
import com.welreno.user.http.response.PhoneAuthResponseBean
import com.welreno.ydlcommon.http.BaseResponse
import com.welreno.ydlcommon.mvp.MVPModel
import com.welreno.ydlcommon.mvp.MVPPresenter
import com.welreno.ydlcommon.mvp.MVPView

import io.reactivex.Observable

interface ILoginContract{
    interface View : MVPView {
        fun showLoading(state:Boolean)
        fun showNormalDialog()
        /**
         * The bean is nullable, so implementations must handle a missing result; the checked phone
         * is handed back alongside it.
         */
        fun checkPhoneStatusSuccess(bean: ChcekPhoneResponeBean?, phone: String)
        fun thirdLoginSuccess(userInfo: UserResponse.UserInfo)
        fun autoLoginSuccess()
        fun bindSuccess()
        fun showHasBindedDialog()
        fun getAuthToken(configDTOs: List<VendorConfig>)
        fun aliAuthFailed()
        fun showProgressView()
        fun dismissProgressView()
    }
    interface Presenter : MVPPresenter<View, Model>{
        /**
         * The model's checkPhoneStatus has no isBind parameter, so only the presenter holds this
         * flag; the request sends just the phone and country code.
         */
        fun checkPhoneStatus(phone: String, countryCode: String, isBind: Boolean)
        fun loginByThird(activity: Activity,media: SHARE_MEDIA)
        fun autoLogin(bean:PhoneLoginAutoParam)
        fun bindPhone(param: BindPhoneJavaParam)
        fun checkAliAuth(param: CheckAliAuthParam)
    }
    interface Model:MVPModel{
        fun checkPhoneStatus(phone: String, countryCode: String):Observable<BaseResponse<ChcekPhoneResponeBean>>
        /**
         * Yields a ThirdLoginParam directly rather than a BaseResponse wrapper, unlike every other
         * model method here.
         */
        fun loginByThird(activity: Activity,media: SHARE_MEDIA):Observable<ThirdLoginParam>
        fun autoLogin(bean:PhoneLoginAutoParam):Observable<BaseResponse<UserResponse>>
        fun bindPhone(param: BindPhoneJavaParam):Observable<BaseResponse<Any>>
        fun checkAliAuth(param: CheckAliAuthParam): Observable<BaseResponse<PhoneAuthResponseBean>>
    }
}
