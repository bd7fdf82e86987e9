/*
 * Looks users up in the local NimUserInfoCache and fetches them remotely when needed. The
 * synchronous lookups answer only from the cache and start a fetch with no callback on a miss; the
 * async variants always fetch remotely and translate the result for SimpleCallback.
 */
package com.welreno.im.config.provider

import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import com.welreno.nimbase.api.model.SimpleCallback
import com.welreno.nimbase.api.model.user.IUserInfoProvider
import com.welreno.nimbase.impl.cache.NimUserInfoCache

class UIKitUserInfoProvider : IUserInfoProvider<NimUserInfo> {

    override fun getUserInfo(account: String): NimUserInfo? {
        var user: NimUserInfo? = NimUserInfoCache.getInstance().getUserInfo(account)
        // A miss still returns null now; the fetch only fills the cache for later calls.
        if (null == user) {
            NimUserInfoCache.getInstance().getUserInfoFromRemote(account, null)
        }
        return user
    }

    override fun getUserInfo(accounts: List<String>): List<NimUserInfo> {
        val users: MutableList<NimUserInfo> = mutableListOf()
        // Uncached accounts are dropped, so the result may be shorter than the input and not
        // index-aligned.
        for (account in accounts) {
            val user = getUserInfo(account)
            if (user != null) {
                users.add(user)
            }
        }
        return users
    }

    override fun getUserInfoAsync(account: String, callback: SimpleCallback<NimUserInfo>?) {
        NimUserInfoCache.getInstance().getUserInfoFromRemote(account, object : RequestCallbackWrapper<NimUserInfo>() {
            override fun onResult(code: Int, result: NimUserInfo?, exception: Throwable?) {
                // Only code 200 counts as success; the exception is not forwarded.
                if (callback != null)
                    callback.onResult(code == 200, result, code)
            }
        })
    }

    override fun getUserInfoAsync(accounts: List<String>, callback: SimpleCallback<List<NimUserInfo>>?) {
        NimUserInfoCache.getInstance().getUserInfoFromRemote(accounts, object : RequestCallbackWrapper<List<NimUserInfo>>() {
            override fun onResult(code: Int, result: List<NimUserInfo>?, exception: Throwable?) {
                if (callback != null)
                    callback.onResult(code == 200, result, code)
            }
        })
    }

}
