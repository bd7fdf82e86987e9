/*
 * Keeps the view and builds the model lazily, via createModel, on first read.
 */
package com.welreno.ydlcommon.mvp

abstract class BasePresenter<out V : MVPView, out M : MVPModel>(val view: V) : MVPPresenter<V, M> {

    val model: M by lazy {
        createModel()
    }

    override fun onViewDestroy() {

    }
}
