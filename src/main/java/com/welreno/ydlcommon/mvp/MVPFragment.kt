/*
 * Fragment base with a lazily created presenter, notified in onDestroy and not in onDestroyView.
 */
package com.welreno.ydlcommon.mvp

import com.welreno.ydlcommon.base.BaseFragment

abstract class MVPFragment<P : MVPPresenter<*, *>> : BaseFragment(),MVPView {

    val presenter: P by lazy {
        createPresenter()
    }


    override fun onDestroy() {
        super.onDestroy()
        // If presenter was never read before, this line creates it just to notify it.
        presenter.onViewDestroy()
    }

    abstract fun createPresenter(): P

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
