/*
 * Builds the network streams for the phone call screen: the doctor tag list and the user's coupon,
 * both unwrapped through RxUtils.resultData.
 */
package com.welreno.phonecall

import com.welreno.phonecall.param.CallListParam
import com.welreno.phonecall.response.CallDoctor
import com.welreno.phonecall.response.Coupon
import com.welreno.ydlcommon.http.RxUtils
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class PhoneCallModel : PhoneCallContract.Model {
    override fun getCallDoctor(): Observable<CallDoctor> {
        // The call list is always requested with the fixed arguments "1" and "0". No scheduler is
        // chosen in this method.
        return PhoneCallDataManager.getHttp().callList(CallListParam("1", "0"))
                .compose(RxUtils.resultData())

    }

    override fun getCoupon(): Observable<Coupon> {
        // Only coupons with a non-zero amount are passed on
        return PhoneCallDataManager.getHttp().getCoupon()
                .subscribeOn(Schedulers.io())
                .compose(RxUtils.resultData())
                .filter { it.couponMoney != null && "0" != it.couponMoney }
    }
}
