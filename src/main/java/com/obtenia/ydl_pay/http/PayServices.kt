/*
 * Declares the Retrofit endpoints that HttpUtils calls: four POST methods that take a ready JSON
 * RequestBody and two form-encoded POST methods that take a field map. Each method returns an
 * Observable of BaseResponse that wraps its result bean.
 */
package com.obtenia.ydl_pay.http

import com.obtenia.ydl_pay.bean.AllCouponListBean
import com.obtenia.ydl_pay.bean.CommonPayRecharge
import com.obtenia.ydl_pay.bean.CommonWXPayBean
import com.obtenia.ydl_pay.bean.CouponCodeInfoBean
import com.obtenia.ydl_pay.bean.OrderInfoBean
import com.obtenia.ydl_pay.bean.PayOrderBean
import com.obtenia.ydl_pay.http.response.BaseResponse

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * All paths are relative, so the auth/ and pay/ calls resolve against the base URL of the Retrofit
 * that creates the proxy, and HttpUtils gives the pay/ calls a different one.
 */
interface PayServices {
    /**
     * 创建订单折扣价 订单详情
     */
    @POST("auth/Order/getOrderInfo")
    fun getOrderInfo(
        @Body body: RequestBody
    ): Observable<BaseResponse<OrderInfoBean>>

    /**
     * 获取用户可使用最优优惠券
     */
    @POST("auth/new_coupon/selectCoupon")
    fun selectCoupon(
        @Body body: RequestBody
    ): Observable<BaseResponse<AllCouponListBean>>

    /**
     * 校验用户输入的最终优惠券
     */
    @POST("auth/course/checkCourseCoupon")
    fun checkCourseCoupon(
        @Body body: RequestBody
    ): Observable<BaseResponse<CouponCodeInfoBean>>

    /**
     * 根据商品id列表和优惠码创建订单
     */
    @POST("auth/Order/createOrder")
    fun createOrder(
        @Body body: RequestBody
    ): Observable<BaseResponse<PayOrderBean>>

    /**
     * 发起支付订单
     * 调用webService 支付宝sdk
     */
    @FormUrlEncoded
    @POST("pay/get-recharge")
    fun getAliPayOrderId(
        @FieldMap params: Map<String, String>
    ): Observable<BaseResponse<CommonPayRecharge>>

    /**
     * 发起支付订单
     * 调用webService 微信sdk
     */
    @FormUrlEncoded
    @POST("pay/to-pay")
    fun wxPay(
        @FieldMap params: Map<String, String>
    ): Observable<BaseResponse<CommonWXPayBean>>
}
