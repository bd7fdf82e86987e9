/*
 * Supplies user names and avatars to the UI kit from the app's own UserInfoCache. getUserInfo
 * returns an object that looks the user up again on every getAvatar or getName call, so the values
 * reflect the cache at read time, not when the object was created.
 */
package com.welreno.im.config.provider

import android.content.Context
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.uinfo.model.UserInfo
import com.welreno.uikit.api.wrapper.NimUserInfoProvider
import com.welreno.ydlcommon.UserInfoCache

class CustomUserInfoProvider(context: Context) : NimUserInfoProvider(context) {

    override fun getUserInfo(account: String): UserInfo {
        return object : UserInfo {
            override fun getAvatar(): String {
                val user = UserInfoCache.getInstance().getUser(account)
                return user.avatar
            }

            override fun getName(): String {
                val user = UserInfoCache.getInstance().getUser(account)
                return user.nickName
            }

            override fun getAccount(): String {
                return account
            }
        }
    }

    /**
     * Notification titles use the cached nickname only; sessionId and sessionType are ignored.
     */
    override fun getDisplayNameForMessageNotifier(account: String?, sessionId: String?, sessionType: SessionTypeEnum?): String {
        val tUsers = UserInfoCache.getInstance().getUser(account)
        return tUsers.nickName

    }

}
