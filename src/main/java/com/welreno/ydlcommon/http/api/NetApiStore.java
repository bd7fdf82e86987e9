/*
 * Declares the Retrofit endpoints that ApiRequestUtil calls, each a POST whose relative path
 * resolves against the base URL of the Retrofit instance that builds the proxy. Form-encoded
 * methods send a string map as fields and deliver a BaseResponse, typed per endpoint, through an
 * RxJava Observable.
 */
package com.welreno.ydlcommon.http.api;

import com.welreno.ydlcommon.data.MustUP;
import com.welreno.ydlcommon.http.BaseResponse;
import com.welreno.ydlcommon.http.response.Recharge;
import com.welreno.ydlcommon.pay.model.OrderChangeCouponBean;
import com.welreno.ydlcommon.pay.model.OrderDataBean;
import com.welreno.ydlcommon.pay.model.SubmitOrderResponse;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface NetApiStore {

    /**
     * Retrofit rejects a FieldMap containing a null key or value, so every map passed to these
     * form methods must have non-null entries.
     */
    @FormUrlEncoded
    @POST("user/set-channel-id")
    Observable<BaseResponse<Object>> setChannelId(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("uc/mybalance")
    Observable<BaseResponse<BalanceData>> getMyBalance(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("pay/to-pay")
    Observable<BaseResponse<PayDate>> wxPay(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("pay/vcount-pay")
    Observable<BaseResponse<Object>> pay(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("pay/recharge")
    Observable<BaseResponse<Recharge>> getRechargeId(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("pay/recharge-wx-option")
    Observable<BaseResponse<WxForRechage>> getWxRecharge(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("order/commit-order")
    Observable<BaseResponse<SubmitOrderResponse>> subnitOrder(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("site/cmd")
    Observable<BaseResponse<MustUP>> appWillUp(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("order/before-order")
    Observable<BaseResponse<OrderDataBean>> downOrderData(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("order/get-coupons")
    Observable<BaseResponse<OrderChangeCouponBean>> getUseCoupons(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("uc/log")
    Observable<BaseResponse> upLoadLoginStatus(@FieldMap Map<String, String> params);

    /**
     * No FormUrlEncoded here because the body is a prebuilt RequestBody; ApiRequestUtil calls this
     * through a builder with a different base URL.
     */
    @POST("slowlog/h5")
    Observable<BaseResponse> uploadWebViewTime(@Body RequestBody body);
}
