/*
 * Declares the Retrofit calls for phone login, SMS codes, phone binding and password reset. Each
 * method returns an unstarted Call of BaseResponse that the caller must execute or enqueue. POST
 * calls send a request object as the body and, except resetPwd, the ffrom value as a header; GET
 * calls send phone and countryCode as query parameters.
 */
package com.welreno.user.http.response;

import com.welreno.user.http.request.BindPhoneRequest;
import com.welreno.user.http.request.InitPhoneRequest;
import com.welreno.user.http.request.PhoneLoginDirectRequest;
import com.welreno.user.http.request.PhoneLoginPwdRequest;
import com.welreno.user.http.request.PhoneLoginSmsRequest;
import com.welreno.user.http.request.ResetPwdRequest;
import com.welreno.ydlcommon.http.BaseResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * @描述  阿里一键登录相关接口回调
 */
public interface AliAuthTokenApi {
    @POST("phone/verification/init")
    Call<BaseResponse> getVendorConfig(@Header("ffrom") String ffrom, @Body InitPhoneRequest initPhoneRequest);

    @POST("user/login_direct")
    Call<BaseResponse> getLoginDirect(@Header("ffrom") String ffrom, @Body PhoneLoginDirectRequest phoneLoginRequest);

    @GET("user/phone_detection")
    Call<BaseResponse> getPhoneDetection(@Query("phone") String phone, @Query("countryCode") String countryCode);

    @GET("user/send_login_sms")
    Call<BaseResponse> sendLoginSms(@Query("phone") String phone, @Query("countryCode") String countryCode);


    @POST("user/login_sms")
    Call<BaseResponse> loginBySMS(@Header("ffrom") String ffrom, @Body PhoneLoginSmsRequest phoneLoginSmsRequest);


    @POST("user/bind_phone")
    Call<BaseResponse> bindPhone(@Header("ffrom") String ffrom, @Body BindPhoneRequest bindPhoneRequest);


    /**
     * Takes the received SMS code as a third query parameter alongside phone and country code.
     */
    @GET("user/precheck_reset_sms")
    Call<BaseResponse> precheckResetSms(@Query("phone") String phone, @Query("countryCode") String countryCode, @Query("code") String code);


    @GET("user/send_reset_sms")
    Call<BaseResponse> sendResetSms(@Query("phone") String phone, @Query("countryCode") String countryCode);


    /**
     * The only POST here without an ffrom header; the body alone carries the reset data.
     */
    @POST("user/reset_pwd")
    Call<BaseResponse> resetPwd(@Body ResetPwdRequest resetPwdRequest);


    @POST("user/login_pwd")
    Call<BaseResponse> loginByPassword(@Header("ffrom") String ffrom, @Body PhoneLoginPwdRequest phoneLoginPwdRequest);
}
