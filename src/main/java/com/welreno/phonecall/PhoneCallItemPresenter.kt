/*
 * Loads one page of listeners for a fixed tag and hands it to the view on the Android main thread.
 * The tag id is fixed at construction, and every loadData call registers its subscription through
 * addDisposable. Page 1 replaces the view's list, while any other page is appended to it.
 */
package com.welreno.phonecall

import com.welreno.ydlcommon.h5.TellData
import com.welreno.ydlcommon.http.ThrowableConsumer
import com.welreno.ydlcommon.mvp.RxPresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

class PhoneCallItemPresenter(view: PhoneCallItemContract.View, val tagId: Int) : RxPresenter<PhoneCallItemContract.View, PhoneCallItemContract.Model>(view), PhoneCallItemContract.Presenter {
    override fun createModel(): PhoneCallItemContract.Model {
        return PhoneCallItemModel()

    }

    override fun loadData(page: Int) {
        // Only the listeners field of each response reaches the view. Failures go to the
        // ThrowableConsumer, whose message string is passed to showError.
        addDisposable(model.getData(tagId, page)
                .map { it.listeners }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object :Consumer<List<TellData>>{
                    override fun accept(datas: List<TellData>) {
                        // The first page replaces the list, later pages append to it
                        if (page == 1) {
                            view.updateFirst(datas)
                        } else {
                            view.updateMore(datas)
                        }

                    }

                }, object : ThrowableConsumer() {
                    override fun accept(msg: String) {
                        view.showError(msg)
                    }
                }))
    }
}
