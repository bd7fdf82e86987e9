/*
 * Wraps the user-account endpoints. Each companion function derives a Retrofit instance from the
 * shared one in YdlRetrofitUtils, sets its base URL to SERVER_API_JAVA_URL, creates the UserApi
 * proxy and returns that call's Observable. Functions taking a parameter object serialize it with
 * Gson into a UTF-8 JSON request body. The others pass phone, country code and code strings
 * straight to UserApi. Nothing here subscribes to the Observable or schedules it; that is left to
 * the caller.
 */
package com.welreno.user.http

import com.google.gson.Gson
import com.welreno.router.user.UserResponse
import com.welreno.user.http.request.BindPhoneJavaParam
import com.welreno.user.http.request.CheckAliAuthParam
import com.welreno.user.http.request.PhoneLoginAutoParam
import com.welreno.user.http.request.PhoneLoginCodeParam
import com.welreno.user.http.request.PhoneLoginPwdParam
import com.welreno.user.http.request.PhoneResetPwdParam
import com.welreno.user.http.response.ChcekPhoneResponeBean
import com.welreno.user.http.response.PhoneAuthResponseBean
import com.welreno.ydlcommon.http.BaseResponse
import com.welreno.ydlcommon.http.YdlRetrofitUtils
import io.reactivex.Observable
import okhttp3.MediaType
import okhttp3.RequestBody

class LoginApiRequestUtil {
    /**
     * The class keeps no state, and each call builds its own Retrofit instance and Gson.
     */
    companion object {
        //检测一键登录状态
        fun checkPhoneStatus(
            phone: String,
            countryCode: String?
        ): Observable<BaseResponse<ChcekPhoneResponeBean>> {
            // newBuilder copies the shared configuration, so overriding the base URL leaves the
            // shared instance unchanged. countryCode!! throws NullPointerException when
            // countryCode is null, so a null code never reaches UserApi.
            return YdlRetrofitUtils.getRxRetrofit().newBuilder().baseUrl(YdlRetrofitUtils.SERVER_API_JAVA_URL).build()
                .create(UserApi::class.java).checkPhoneStatus(phone, countryCode!!)
        }

        //调用服务端开启一键登录
        fun checkAliAuth(requestParam: CheckAliAuthParam): Observable<BaseResponse<PhoneAuthResponseBean>> {
            // Gson with default settings uses the parameter's field names as JSON keys and leaves
            // out null fields.
            val gson = Gson()
            val jsonStr = gson.toJson(requestParam)
            // The media type marks the body as UTF-8 JSON, and every function with a parameter
            // object repeats these same body-building steps.
            val mBody =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr)
            return YdlRetrofitUtils.getRxRetrofit().newBuilder().baseUrl(YdlRetrofitUtils.SERVER_API_JAVA_URL).build()
                .create(UserApi::class.java).checkAliAuth(mBody)
        }

        //调用服务端登录
        fun autoLogin(requestParam: PhoneLoginAutoParam): Observable<BaseResponse<UserResponse>> {
            // Nothing here stores the returned UserResponse. UserHelper only sees the login once
            // that response is passed to setUserinfo.
            val gson = Gson()
            val jsonStr = gson.toJson(requestParam)
            val mBody =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr)
            return YdlRetrofitUtils.getRxRetrofit().newBuilder().baseUrl(YdlRetrofitUtils.SERVER_API_JAVA_URL).build()
                .create(UserApi::class.java).autoLogin(mBody)
        }

        /*密码登录*/
        fun userLoginByPassword(requestParam: PhoneLoginPwdParam): Observable<BaseResponse<UserResponse>> {
            val gson = Gson()
            val jsonStr = gson.toJson(requestParam)
            val mBody =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr)
            return YdlRetrofitUtils.getRxRetrofit().newBuilder().baseUrl(YdlRetrofitUtils.SERVER_API_JAVA_URL).build()
                .create(UserApi::class.java).loginByPassword(mBody)
        }

        /**
         * 重置密码
         */
        fun resetPwd(param: PhoneResetPwdParam): Observable<BaseResponse<UserResponse>> {
            val gson = Gson()
            val jsonStr = gson.toJson(param)
            val mBody =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr)
            // This returns a UserResponse like the login calls. It does not call sendResetCode or
            // checkResetCode itself.
            return YdlRetrofitUtils.getRxRetrofit().newBuilder()
                .baseUrl(YdlRetrofitUtils.SERVER_API_JAVA_URL).build()
                .create(UserApi::class.java).resetPwd(mBody)
        }

        //发送登录验证码
        fun sendLoginMsgCode(
            phone: String,
            countryCode: String
        ): Observable<BaseResponse<Any>> {
            // Phone and country code go to UserApi unchanged. The result body is typed Any, so
            // callers can rely only on BaseResponse's own fields.
            return YdlRetrofitUtils.getRxRetrofit().newBuilder().baseUrl(YdlRetrofitUtils.SERVER_API_JAVA_URL)
                .build()
                .create(UserApi::class.java)
                .sendLoginMsgCode(phone, countryCode)
        }

        //调用服务端登录
        fun loginByMsgCode(param: PhoneLoginCodeParam): Observable<BaseResponse<UserResponse>> {
            val gson = Gson()
            val jsonStr = gson.toJson(param)
            val mBody =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr)
            return YdlRetrofitUtils.getRxRetrofit().newBuilder()
                .baseUrl(YdlRetrofitUtils.SERVER_API_JAVA_URL).build()
                .create(UserApi::class.java).loginByMsgCode(mBody)
        }

        /**
         * 发短信验证码
         */
        fun sendResetCode(
            phone: String,
            countryCode: String
        ): Observable<BaseResponse<Any>> {
            return YdlRetrofitUtils.getRxRetrofit().newBuilder().baseUrl(YdlRetrofitUtils.SERVER_API_JAVA_URL)
                .build()
                .create(UserApi::class.java)
                .sendResetCode(phone, countryCode)
        }

        /**
         * 验证 验证码
         */
        fun checkResetCode(
            phone: String,
            countryCode: String,
            msgCode: String
        ): Observable<BaseResponse<Any>> {
            // All three values pass through as given; msgCode is not trimmed or length-checked
            // here.
            return YdlRetrofitUtils.getRxRetrofit().newBuilder().baseUrl(YdlRetrofitUtils.SERVER_API_JAVA_URL)
                .build()
                .create(UserApi::class.java)
                .checkResetCode(phone, countryCode, msgCode)
        }

        /*绑定手机*/
        fun bindPhone(param: BindPhoneJavaParam): Observable<BaseResponse<Any>> {
            // The JSON body is built from BindPhoneJavaParam like the other body calls, and the
            // result body is typed Any.
            val gson = Gson()
            val jsonStr = gson.toJson(param)
            val mBody =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr)
            return YdlRetrofitUtils.getRxRetrofit().newBuilder()
                .baseUrl(YdlRetrofitUtils.SERVER_API_JAVA_URL).build()
                .create(UserApi::class.java).bindPhone(mBody)
        }
    }


}
