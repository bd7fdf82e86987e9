/*
 * Sets the MVP contract for the phone-call screen. The Presenter's initCallDoctor and initCoupon
 * report back through the View's updateCallDoctor, updateCoupon or showError, and the Model
 * supplies doctor and coupon data as RxJava Observables.
 */
package com.welreno.phonecall

import com.welreno.phonecall.response.CallDoctor
import com.welreno.phonecall.response.Coupon
import com.welreno.ydlcommon.mvp.MVPModel
import com.welreno.ydlcommon.mvp.MVPPresenter
import com.welreno.ydlcommon.mvp.MVPView

import io.reactivex.Observable

interface PhoneCallContract {

    interface View : MVPView {
        fun updateCallDoctor(tabIndex: Int, fragments: MutableList<PhoneCallFragmentInfo>)
        fun showError(msg: String)
        fun updateCoupon(coupon: Coupon)
    }

    interface Presenter : MVPPresenter<View, Model> {
        fun initCallDoctor(type_val: Int)
        fun initCoupon()
    }

    interface Model : MVPModel {
        fun getCallDoctor(): Observable<CallDoctor>
        fun getCoupon(): Observable<Coupon>
    }
}
