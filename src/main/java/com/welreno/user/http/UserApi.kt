/*
 * Declares Retrofit endpoints for the user account service, mapping each method to one relative
 * path and an RxJava Observable of a decoded response wrapper. Each endpoint picks one of three
 * request encodings by annotation: form-encoded field maps, raw RequestBody payloads, or multipart
 * parts. All results use BaseResponse except thirdPartyLogin, which decodes into BaseAPIResponse.
 * Several paths are shared by more than one method, so the Kotlin name or overload decides the
 * encoding and result type, not the path.
 */
package com.welreno.user.http

import com.google.gson.internal.LinkedTreeMap
import com.welreno.router.user.UserResponse
import com.welreno.user.http.response.ChcekPhoneResponeBean
import com.welreno.user.http.response.CheckPassword
import com.welreno.user.http.response.CountryResponse
import com.welreno.user.http.response.ExistResponse
import com.welreno.user.http.response.PhoneAuthResponseBean
import com.welreno.ydlcommon.http.BaseAPIResponse
import com.welreno.ydlcommon.http.BaseResponse
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Query

interface UserApi {

    @POST("user/login_direct")
    fun autoLogin(@Body body: RequestBody): Observable<BaseResponse<UserResponse>>

    /**
     * Form-encoded overload: each map entry becomes one field of the request body, and it differs
     * from the next overload by path and by returning a typed UserResponse.
     */
    @FormUrlEncoded
    @POST("user/bind-phone")
    fun bindPhone(@FieldMap params: Map<String, String>): Observable<BaseResponse<UserResponse>>

    /**
     * Overload chosen when a prebuilt RequestBody is passed; its content type and bytes are sent
     * as given, and the payload is decoded as Any.
     */
    @POST("user/bind_phone")
    fun bindPhone(@Body body: RequestBody): Observable<BaseResponse<Any>>


    @FormUrlEncoded
    @POST("user/bind-qq")
    fun bindQQ(@FieldMap params: Map<String, String>): Observable<BaseResponse<Any>>


    @FormUrlEncoded
    @POST("user/bind-wx")
    fun bindWx(@FieldMap params: Map<String, String>): Observable<BaseResponse<Any>>

    @FormUrlEncoded
    @POST("user/replace-mob")
    fun changePhone(@FieldMap params: Map<String, String>): Observable<BaseResponse<Any>>

    @POST("phone/verification/init")
    fun checkAliAuth(@Body body: RequestBody): Observable<BaseResponse<PhoneAuthResponseBean>>


    @FormUrlEncoded
    @POST("user/chkin-pass")
    fun checkPhonePass(@FieldMap params: Map<String, String>): Observable<BaseResponse<CheckPassword>>

    /**
     * Arguments go into the URL, e.g. phone=123 and countryCode=1 give
     * user/phone_detection?phone=123&countryCode=1, with values URL-encoded by Retrofit.
     */
    @GET("user/phone_detection")
    fun checkPhoneStatus(@Query("phone") phone: String,
                         @Query("countryCode") countryCode: String): Observable<BaseResponse<ChcekPhoneResponeBean>>

    @FormUrlEncoded
    @POST("user/confirm-pwd")
    fun checkPwd(@FieldMap params: Map<String, String>): Observable<BaseResponse<Any>>


    @GET("user/precheck_reset_sms")
    fun checkResetCode(@Query("phone") phone: String,
                       @Query("countryCode") countryCode: String,
                       @Query("code") code: String): Observable<BaseResponse<Any>>


    /**
     * Retrofit rejects a FormUrlEncoded method that has no Field parameter, so this list request
     * carries one holder_param field.
     */
    @FormUrlEncoded
    @POST("user/country-list")
    fun countryList(@Field("holder_param") params: String): Observable<BaseResponse<CountryResponse>>

    @FormUrlEncoded
    @POST("user/forget")
    fun forget(@FieldMap params: Map<String, String>): Observable<BaseResponse<Any>>

    @FormUrlEncoded
    @POST("user/chk-code")
    fun getCode(@FieldMap params: Map<String, String>): Observable<BaseResponse<Any>>

    @FormUrlEncoded
    @POST("user/user")
    fun login(@FieldMap params: Map<String, String>): Observable<BaseResponse<UserResponse>>

    @POST("user/login_sms")
    fun loginByMsgCode(@Body body: RequestBody): Observable<BaseResponse<UserResponse>>

    @POST("user/login_pwd")
    fun loginByPassword(@Body body: RequestBody): Observable<BaseResponse<UserResponse>>

    @FormUrlEncoded
    @POST("user/logout")
    fun logout(@FieldMap params: Map<String, String>): Observable<BaseResponse<Any>>

    @FormUrlEncoded
    @POST("user/phone-exist")
    fun phoneExists(@FieldMap params: Map<String, String>): Observable<BaseResponse<ExistResponse>>

    @GET("user/agreePrivacyAgreement")
    fun privacyAgree(@Query("uid") uid: String): Observable<BaseResponse<Any>>
    @FormUrlEncoded
    @POST("user/reg")
    fun register(@FieldMap params: Map<String, String>): Observable<BaseResponse<Any>>

    @POST("user/reset_pwd")
    fun resetPwd(@Body body: RequestBody): Observable<BaseResponse<UserResponse>>

    @GET("user/send_login_sms")
    fun sendLoginMsgCode(@Query("phone") phone: String,
                         @Query("countryCode") countryCode: String): Observable<BaseResponse<Any>>


    @GET("user/send_reset_sms")
    fun sendResetCode(@Query("phone") phone: String,
                      @Query("countryCode") countryCode: String): Observable<BaseResponse<Any>>

    /**
     * The result payload is decoded straight into a string-to-string map rather than a response
     * class.
     */
    @FormUrlEncoded
    @POST("user/set-channel-id")
    fun setChannelId(@FieldMap params: Map<String, String>): Observable<BaseResponse<LinkedTreeMap<String, String>>>

    /**
     * Same path as both uploadHeadImg methods; this one sends its fields form-encoded rather than
     * as multipart.
     */
    @FormUrlEncoded
    @POST("user/set-info")
    fun setUserInfo(@FieldMap params: Map<String, String>): Observable<BaseResponse<Any>>


    /**
     * Shares user/user_q_w with thirdPartyLogin; only the response wrapper differs, BaseResponse
     * here and BaseAPIResponse there.
     */
    @POST("user/user_q_w")
    fun thirdPartJavaLogin(@Body body: RequestBody): Observable<BaseResponse<UserResponse>>

    @POST("user/user_q_w")
    fun thirdPartyLogin(@Body body: RequestBody): Observable<BaseAPIResponse<UserResponse>>

    @POST("user/unbind_third")
    fun unBindThirdLogin(@Body body: RequestBody): Observable<BaseResponse<Any>>

    /**
     * JvmSuppressWildcards stops Kotlin from emitting Map<String, ? extends RequestBody>, a
     * wildcard type Retrofit refuses as a parameter; each entry becomes one multipart part named
     * by its key.
     */
    @Multipart
    @POST("user/set-info")
    fun uploadHeadImg(@PartMap params: Map<String, @JvmSuppressWildcards RequestBody>): Observable<BaseResponse<Any>>

    /**
     * Sends a single multipart part named type.
     */
    @Multipart
    @POST("user/set-info")
    fun uploadHeadImg(@Part("type") param: RequestBody): Observable<BaseResponse<Any>>
}
