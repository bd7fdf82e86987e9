/*
 * Presenter that gathers Rx subscriptions in one CompositeDisposable and disposes them all when
 * the view is destroyed.
 */
package com.welreno.ydlcommon.mvp

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

 abstract class RxPresenter<out V : MVPView, out M : MVPModel>(view: V) : BasePresenter<V, M>(view){

    private val compositeDisposable: CompositeDisposable by lazy {
        CompositeDisposable()
    }

    override fun onViewDestroy() {
        super.onViewDestroy()
        // clear disposes every held disposable but keeps the container usable for later adds.
        clearDisposable()
    }

    fun addDisposable(d: Disposable) {
        compositeDisposable.add(d)
    }

    fun removeDisposable(d: Disposable) {
        // CompositeDisposable.remove also disposes d if it was held.
        compositeDisposable.remove(d)
    }

    private fun clearDisposable() {
        compositeDisposable.clear()
    }

}
