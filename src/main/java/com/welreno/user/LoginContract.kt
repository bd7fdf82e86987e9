package com.welreno.user

import com.welreno.router.user.UserResponse
import com.welreno.user.http.request.LoginParam
import com.welreno.ydlcommon.http.BaseResponse
import com.welreno.ydlcommon.mvp.MVPModel
import com.welreno.ydlcommon.mvp.MVPPresenter
import com.welreno.ydlcommon.mvp.MVPView
import io.reactivex.Observable

/**
 * Contract of the old phone + password login screen (LoginActivity).
 */
interface LoginContract {
    interface View : MVPView {
        fun startLogin()
        fun loginSuccess(entity: UserResponse)
        fun loginFail(msg: String)
        fun onLoginStop()
        fun showErrorUserType()
    }

    interface Presenter : MVPPresenter<View, Model> {
        fun login(param: LoginParam)
    }

    interface Model : MVPModel {
        fun login(param: LoginParam): Observable<BaseResponse<UserResponse>>
    }
}
