package com.welreno.ydlcommon.mvp

/**
 * Joins an MVP view to its model; released when the view goes away.
 */
interface MVPPresenter<out V : MVPView, out M : MVPModel> {

    fun createModel(): M

    fun onViewDestroy()
}
