/*
 * Builds RxJava Observables for the payment, recharge, order, coupon, upgrade-check and logging
 * endpoints declared in NetApiStore. Each form method follows the same path: the Command goes to
 * YdlRetrofitUtils.getPostList, getMaps turns the FormatText list into a string map, and that map
 * becomes the form fields of the matching NetApiStore method. That method is called on a proxy
 * made from the shared Rx Retrofit instance. The one JSON method instead posts a raw body against
 * a different base URL, and no state is kept between calls.
 */
package com.welreno.ydlcommon.http.api;

import com.welreno.ydlcommon.data.MustUP;
import com.welreno.ydlcommon.http.BaseResponse;
import com.welreno.ydlcommon.http.response.Recharge;
import com.welreno.ydlcommon.http.FormatText;
import com.welreno.ydlcommon.http.YdlRetrofitUtils;
import com.welreno.ydlcommon.pay.model.OrderChangeCouponBean;
import com.welreno.ydlcommon.pay.model.OrderDataBean;
import com.welreno.ydlcommon.pay.model.SubmitOrderResponse;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ApiRequestUtil {
    /**
     * Has no instance state; every method is static, so an instance adds nothing.
     */
    public ApiRequestUtil() {
    }

    /**
     * A fresh NetApiStore proxy is created on each call here and below, so adding an endpoint only
     * needs a Command type, a NetApiStore method and its response type.
     */
    public static Observable<BaseResponse<Object>> pay(Command.Pay command) {
        List<FormatText> formatTextList = YdlRetrofitUtils.getPostList(command);
        Map<String, String> maps = YdlRetrofitUtils.getMaps(formatTextList);
        return YdlRetrofitUtils.getRxRetrofit().create(NetApiStore.class).pay(maps);
    }

    public static Observable<BaseResponse<PayDate>> wxPay(Command.WXPay command) {
        List<FormatText> formatTextList = YdlRetrofitUtils.getPostList(command);
        Map<String, String> maps = YdlRetrofitUtils.getMaps(formatTextList);
        return YdlRetrofitUtils.getRxRetrofit().create(NetApiStore.class).wxPay(maps);
    }

    public static Observable<BaseResponse<Recharge>> getRechargeId(Command.GetRechargeId command) {
        List<FormatText> formatTextList = YdlRetrofitUtils.getPostList(command);
        Map<String, String> maps = YdlRetrofitUtils.getMaps(formatTextList);
        return YdlRetrofitUtils.getRxRetrofit().create(NetApiStore.class).getRechargeId(maps);
    }

    public static Observable<BaseResponse<WxForRechage>> getWxRecharge(Command.GetWxRecharge command) {
        List<FormatText> formatTextList = YdlRetrofitUtils.getPostList(command);
        Map<String, String> maps = YdlRetrofitUtils.getMaps(formatTextList);
        return YdlRetrofitUtils.getRxRetrofit().create(NetApiStore.class).getWxRecharge(maps);
    }

    public static Observable<BaseResponse<SubmitOrderResponse>> submitOrder(Command.SubmitOrder command) {
        List<FormatText> formatTextList = YdlRetrofitUtils.getPostList(command);
        Map<String, String> maps = YdlRetrofitUtils.getMaps(formatTextList);
        // Delegates to the interface method spelled subnitOrder, so both names must change
        // together.
        return YdlRetrofitUtils.getRxRetrofit().create(NetApiStore.class).subnitOrder(maps);
    }

    public static Observable<BaseResponse<MustUP>> appWillUp(Command.APPWillUp command) {
        List<FormatText> formatTextList = YdlRetrofitUtils.getPostList(command);
        Map<String, String> maps = YdlRetrofitUtils.getMaps(formatTextList);
        return YdlRetrofitUtils.getRxRetrofit().create(NetApiStore.class).appWillUp(maps);
    }

    public static Observable<BaseResponse<OrderDataBean>> downOrderData(Command.DownOrderData command) {
        List<FormatText> formatTextList = YdlRetrofitUtils.getPostList(command);
        Map<String, String> maps = YdlRetrofitUtils.getMaps(formatTextList);
        return YdlRetrofitUtils.getRxRetrofit().create(NetApiStore.class).downOrderData(maps);
    }

    public static Observable<BaseResponse<OrderChangeCouponBean>> getUseCoupons(Command.CouponsCommand command) {
        List<FormatText> formatTextList = YdlRetrofitUtils.getPostList(command);
        Map<String, String> maps = YdlRetrofitUtils.getMaps(formatTextList);
        return YdlRetrofitUtils.getRxRetrofit().create(NetApiStore.class).getUseCoupons(maps);
    }

    /**
     * Uses the raw BaseResponse type to match NetApiStore.upLoadLoginStatus, so callers get no
     * typed data payload.
     */
    public static Observable<BaseResponse> upLoadLoginStatus(Command.upLoadLoginStatus command) {
        List<FormatText> formatTextList = YdlRetrofitUtils.getPostList(command);
        Map<String, String> maps = YdlRetrofitUtils.getMaps(formatTextList);
        return YdlRetrofitUtils.getRxRetrofit().create(NetApiStore.class).upLoadLoginStatus(maps);
    }

    /**
     * pJson is sent unchanged as the body, so the caller must pass an already serialized JSON
     * string; no Command or field map is involved.
     */
    public static Observable<BaseResponse> uploadWebViewTime(String pJson) {
        final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, pJson);
        // newBuilder copies the shared Retrofit configuration and swaps only the base URL, so
        // slowlog/h5 resolves against SERVER_TEMP_JAVA_URL while getRxRetrofit's instance keeps
        // its own base URL.
        return YdlRetrofitUtils.getRxRetrofit().newBuilder().baseUrl(YdlRetrofitUtils.SERVER_TEMP_JAVA_URL).build().create(NetApiStore.class).uploadWebViewTime(body);
    }
}
