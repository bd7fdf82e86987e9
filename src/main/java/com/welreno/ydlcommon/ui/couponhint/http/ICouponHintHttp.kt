/*
 * Contract for fetching coupon hint data, so callers depend on this interface rather than
 * CouponHintHttpImpl.
 */
package com.welreno.ydlcommon.ui.couponhint.http

import com.welreno.ydlcommon.http.BaseAPIResponse
import com.welreno.ydlcommon.ui.couponhint.CouponHintParam
import com.welreno.ydlcommon.ui.couponhint.CouponHintResponseBean

import io.reactivex.Observable

interface ICouponHintHttp{

    fun getCouponHint(param:CouponHintParam): Observable<BaseAPIResponse<CouponHintResponseBean>>
}
