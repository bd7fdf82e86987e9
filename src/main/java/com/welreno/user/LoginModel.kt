/*
 * Supplies the login request: login passes the parameters to the shared UserHttpImpl instance and
 * returns its response stream as is.
 */
package com.welreno.user

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.welreno.router.user.UserResponse
import com.welreno.user.http.UserHttpImpl
import com.welreno.user.http.request.LoginParam
import com.welreno.ydlcommon.http.BaseResponse

import io.reactivex.Observable

class LoginModel : LoginContract.Model {
    override fun login(param: LoginParam): Observable<BaseResponse<UserResponse>> {
        // When a patch set in changeQuickRedirect supports this method, PatchProxy reports
        // isSupported and the patch's result replaces the body below.
        val localPatchResult = PatchProxy.proxy(arrayOf<Any?>(param), this@LoginModel, changeQuickRedirect, false, 10767, arrayOf<Class<*>>(LoginParam::class.java), Observable::class.java)
        if (localPatchResult.isSupported) {
            return localPatchResult.result as Observable<BaseResponse<UserResponse>>
        }
        return UserHttpImpl.getInstance().login(param)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
