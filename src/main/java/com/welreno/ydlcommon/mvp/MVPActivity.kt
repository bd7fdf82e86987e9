/*
 * Activity base that creates its presenter on first use and tells it when the activity is
 * destroyed.
 */
package com.welreno.ydlcommon.mvp

import com.welreno.ydlcommon.base.BaseActivity

abstract class MVPActivity<P : MVPPresenter<*, *>> : BaseActivity(),MVPView {

    val presenter: P by lazy {
        createPresenter()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Reading presenter here creates it if it was never used.
        presenter.onViewDestroy()
    }

    abstract fun createPresenter(): P
}
