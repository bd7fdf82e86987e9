/*
 * Builds the requests for the order, coupon and payment endpoints declared in PayServices and
 * returns their Observables. The four order and coupon calls turn a request bean into a JSON body
 * with Gson and use the shared Retrofit from PayRetrofitUtils. The two payment calls put a
 * BaseCommand into form fields and send it through a copy of that Retrofit. The copy's base URL
 * comes from HttpUrlUtils and depends on HttpConfig.isTestEnvironment, so that flag must be set
 * before these calls.
 */
package com.obtenia.ydl_pay.http

import com.google.gson.Gson
import com.obtenia.ydl_pay.bean.AllCouponListBean
import com.obtenia.ydl_pay.bean.CommonPayRecharge
import com.obtenia.ydl_pay.bean.CommonWXPayBean
import com.obtenia.ydl_pay.bean.CouponCodeInfoBean
import com.obtenia.ydl_pay.bean.OrderInfoBean
import com.obtenia.ydl_pay.bean.PayOrderBean
import com.obtenia.ydl_pay.bean.params.BaseCommand
import com.obtenia.ydl_pay.bean.params.CheckRequestCouponBean
import com.obtenia.ydl_pay.bean.params.CreateOrderRequestBean
import com.obtenia.ydl_pay.bean.params.GetAllCouponRequestBean
import com.obtenia.ydl_pay.bean.params.OrderRequestBean
import com.obtenia.ydl_pay.http.response.BaseResponse
import com.obtenia.ydl_pay.http.utils.HttpUrlUtils

import io.reactivex.Observable

import okhttp3.MediaType
import okhttp3.RequestBody

class HttpUtils {
    companion object {
        /**
         * 创建订单折扣价 订单详情
         */
        fun getOrderInfo(bean: OrderRequestBean): Observable<BaseResponse<OrderInfoBean>> {
            val json = Gson().toJson(bean)
            // The body is sent as UTF-8 JSON, and the same code is repeated in the three calls
            // below, so a change to the content type must be made in each of them.
            val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)
            // A new PayServices proxy is created on each call, and its relative path resolves
            // against the base URL of the shared Retrofit, not the payment one.
            return PayRetrofitUtils.getRetrofit().create(PayServices::class.java).getOrderInfo(body)
        }
        /**
         * 校验用户输入的最终优惠券
         */
        fun checkCourseCoupon(bean: CheckRequestCouponBean): Observable<BaseResponse<CouponCodeInfoBean>> {
            val json = Gson().toJson(bean)
            val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)
            return PayRetrofitUtils.getRetrofit().create(PayServices::class.java).checkCourseCoupon(body)
        }

        /**
         * 获取用户可使用最优优惠券
         */
        fun selectCoupon(bean: GetAllCouponRequestBean): Observable<BaseResponse<AllCouponListBean>> {
            val json = Gson().toJson(bean)
            val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)
            return PayRetrofitUtils.getRetrofit().create(PayServices::class.java).selectCoupon(body)
        }

        /**
         * 根据商品id列表和优惠码创建订单
         */
        fun createOrder(bean: CreateOrderRequestBean): Observable<BaseResponse<PayOrderBean>> {
            val json = Gson().toJson(bean)
            val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)
            return PayRetrofitUtils.getRetrofit().create(PayServices::class.java).createOrder(body)
        }

        /**
         * 发起支付订单
         * 调用webService 支付宝sdk
         */
        fun getAliPayOrderId(bean: BaseCommand): Observable<BaseResponse<CommonPayRecharge>> {
            // The command goes through getPostList and then getMaps, and the resulting map becomes
            // the form fields of the POST.
            val params = PayRetrofitUtils.getPostList(bean)
            val map = PayRetrofitUtils.getMaps(params)
            //更新baseUrl
            return PayRetrofitUtils.getRetrofit()
                .newBuilder()
                .baseUrl(HttpUrlUtils.getBaseUrl(HttpConfig.isTestEnvironment, false))
                .build()
                .create(PayServices::class.java)
                .getAliPayOrderId(map)
        }

        /**
         * 发起支付订单
         * 调用webService 微信sdk
         */
        fun wxPay(bean: BaseCommand): Observable<BaseResponse<CommonWXPayBean>> {
            val params = PayRetrofitUtils.getPostList(bean)
            val map = PayRetrofitUtils.getMaps(params)
            // newBuilder copies the shared Retrofit and only the copy gets the payment base URL,
            // so the shared instance keeps the base URL that the order and coupon calls use.
            return PayRetrofitUtils.getRetrofit()
                .newBuilder()
                .baseUrl(HttpUrlUtils.getBaseUrl(HttpConfig.isTestEnvironment, false))
                .build()
                .create(PayServices::class.java)
                .wxPay(map)
        }
    }
}
