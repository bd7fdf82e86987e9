/*
 * Groups the model, view and presenter interfaces for hot search: the model returns an Observable
 * of HotSearchBean, and the view gets either the loaded bean or a failure callback.
 */
package com.welreno.consultant.contract

import android.content.Context
import com.welreno.consultant.bean.HotSearchBean
import com.welreno.ydlcommon.mvp.MVPModel
import com.welreno.ydlcommon.mvp.MVPPresenter
import com.welreno.ydlcommon.mvp.MVPView
import io.reactivex.Observable

class IHotSearchContract {
    interface Model : MVPModel {
        fun searchData(): Observable<HotSearchBean>

    }

    interface View : MVPView {
        fun searchDataResponse(hotSearchBean: HotSearchBean)

        fun requestFail()
    }

    /**
     * Typed on the View and Model above, so an implementation pairs with both.
     */
    interface Presenter : MVPPresenter<View, Model> {
        fun searchData()

        fun localData(context: Context)
    }
}
