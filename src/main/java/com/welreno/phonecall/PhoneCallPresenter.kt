/*
 * Drives the phone call screen. It turns the doctor tag list into one fragment per tag, each
 * paired with the tag name as its title, and picks which tab opens first. It also loads a coupon
 * for logged-in users. Both requests are observed on the main thread and registered with
 * addDisposable, and failures reach view.showError as message strings.
 */
package com.welreno.phonecall

import com.welreno.phonecall.response.CallDoctor
import com.welreno.phonecall.response.CallTag
import com.welreno.phonecall.response.Coupon
import com.welreno.phonecall.router.PhoneCallIn
import com.welreno.ydlcommon.http.ThrowableConsumer
import com.welreno.ydlcommon.mvp.RxPresenter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

class PhoneCallPresenter(view: PhoneCallContract.View) : RxPresenter<PhoneCallContract.View, PhoneCallContract.Model>(view), PhoneCallContract.Presenter {
    override fun createModel(): PhoneCallContract.Model {
        return PhoneCallModel()
    }

    override fun initCallDoctor(typeVal: Int) {
        // Written inside flatMap before any tag is emitted and read in the subscriber after toList
        // completes.
        var index = 0
        addDisposable(model.getCallDoctor()
                .flatMap(object : Function<CallDoctor, Observable<CallTag>> {
                    override fun apply(doctor: CallDoctor): Observable<CallTag> {
                        // For example, tags with type_val 3, 5 and 8 and a typeVal of 5 give index
                        // 1, while a typeVal of 9 gives 0.
                        index = getTypeIndex(typeVal, doctor.types)
                        return Observable.fromIterable(doctor.types)

                    }
                })
                .map { PhoneCallFragmentInfo(PhoneCallFragment.newInstance(it.type_val), it.type_name) }
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object :Consumer<List<PhoneCallFragmentInfo>>{
                    override fun accept(list: List<PhoneCallFragmentInfo>) {
                        view.updateCallDoctor(index, list.toMutableList())

                    }

                }, object : ThrowableConsumer() {
                    override fun accept(msg: String) {
                        view.showError(msg)
                    }

                }))
    }

    // Position of the tag with the given type value, or 0 if none matches
    private fun getTypeIndex(typeVal: Int, list: List<CallTag>): Int {
        var index = 0
        for (item in list) {
            if (typeVal == item.type_val) {
                return index
            }
            index++
        }
        index = 0
        return index
    }

    override fun initCoupon() {
        // Guests trigger no request and no error, and the view is left unchanged.
        if (!PhoneCallIn.isLogin)
            return
        addDisposable(model.getCoupon()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object :Consumer<Coupon>{
                    override fun accept(coupon: Coupon) {
                        view.updateCoupon(coupon)

                    }
                }, object : ThrowableConsumer() {
                    override fun accept(msg: String) {
                        view.showError(msg)

                    }
                }))
    }
}
