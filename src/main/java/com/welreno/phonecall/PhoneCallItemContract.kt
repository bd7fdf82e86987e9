package com.welreno.phonecall

import com.welreno.phonecall.response.CallDoctor
import com.welreno.ydlcommon.h5.TellData
import com.welreno.ydlcommon.mvp.MVPModel
import com.welreno.ydlcommon.mvp.MVPPresenter
import com.welreno.ydlcommon.mvp.MVPView

import io.reactivex.Observable

interface PhoneCallItemContract {

    interface View : MVPView {
        fun showError(msg: String)
        fun updateFirst(tellData: List<TellData>)
        fun updateMore(tellData: List<TellData>)
    }

    interface Presenter : MVPPresenter<View, Model> {
        fun loadData(page: Int)
    }

    interface Model : MVPModel {
        fun getData(tagId: Int, page: Int): Observable<CallDoctor>
    }
}
