/*
 * Holds the logged-in user's profile and settings in memory fields, each mirrored as Gson JSON in
 * its own shared-preferences file. Setters update the field first and then write the JSON. Getters
 * return the field when it is set; otherwise they parse the stored string once and cache the
 * result. The login and phone-binding checks read through getUserInfo, so their first use triggers
 * that lazy load.
 */
package com.welreno.user

import android.text.TextUtils
import com.google.gson.Gson
import com.welreno.router.user.UserResponse
import com.welreno.router.user.UserSetting
import com.welreno.ydlcommon.UserInfoCache
import com.welreno.ydlcommon.utils.SharedPreferencesEditor

object UserHelper {
    /**
     * Once this is non-null, getUserInfo never rereads preferences, so replacing it through
     * setUserinfo is what keeps memory and storage in step.
     */
    private var userTemp: UserResponse? = null
    private var userSetting: UserSetting? = null
    val gson = Gson()
    private var user_info_name_sp = "ydl_user_info" //userinfo 缓存的keysp名
    private var user_info_key_sp = "ydl_user_info_key"
    private var user_setting_name_sp = "ydl_user_setting" //usersetting 缓存的keysp
    private var user_setting_key_sp = "ydl_user_setting_key"

    /**
     * 保存登录用户信息
     */
    fun setUserinfo(userInfo: UserResponse?) {
        try {
            // Assigned before serializing, so if the write throws, memory holds the new value
            // while storage keeps the old one.
            userTemp = userInfo
            val str = gson.toJson(userTemp)
            SharedPreferencesEditor.putFileString(user_info_name_sp, user_info_key_sp, str)
            //保存用户ID、昵称和头像
            UserInfoCache.getInstance().saveYDLUser(
                userInfo?.uid,
                userInfo?.userInfo?.nick_name,
                userInfo?.userInfo?.head
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 获取ydl_user_info 信息
     */
    fun getUserInfo(): UserResponse? {
        if (userTemp != null) return userTemp
        try {
            val obj = SharedPreferencesEditor.getFileString(user_info_name_sp, user_info_key_sp)
            // 解析结果为空时抛出异常，改用空的用户信息
            val app: UserResponse = gson.fromJson(obj, UserResponse::class.java)
            userTemp = app
        } catch (e: Exception) {
            // The empty object is cached, so later calls skip storage until setUserinfo replaces
            // it.
            userTemp = UserResponse()
        }
        return userTemp
    }

    /**
     * 更新用户数据，编辑资料的时候会用
     */
    fun updateUserinfo(userInfo: UserResponse.UserInfo?) {
        // Only the cached object changes; the stored JSON keeps the old profile until setUserinfo
        // runs again.
        getUserInfo()?.apply {
            this.userInfo = userInfo
        }
    }

    /**
     * 更新用户设置
     */
    fun updateUserSetting(userseting: UserSetting?) {
        setUserSetting(userseting)
    }

    /**
     * 判断登录状态
     */
    fun isLogin(): Boolean {
        try {
            getUserInfo()?.userInfo?.apply {
                // A uid of "42" parses to 42 and gives true, and "0" gives false. A non-numeric
                // uid throws NumberFormatException, which the catch turns into false.
                if (!TextUtils.isEmpty(uid)) {
                    val uid = uid?.toInt() ?: 0
                    return uid > 0
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * 判断绑定手机
     */
    fun isBindPhone(): Boolean {
        getUserInfo()?.apply {
            return !this.userInfo?.phone.isNullOrEmpty()
        }
        return false
    }

    fun setUserSetting(userseting: UserSetting?) {
        try {
            userSetting = userseting
            val str = gson.toJson(userSetting)
            SharedPreferencesEditor.putFileString(user_setting_name_sp, user_setting_key_sp, str)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    fun getUsetSetting(): UserSetting? {
        try {
            if (userSetting != null) {
                return userSetting
            }
            val obj = SharedPreferencesEditor.getFileString(user_setting_name_sp, user_setting_key_sp)
            // On an empty store this saves a default UserSetting and also caches it in
            // userSetting.
            if (TextUtils.isEmpty(obj)) {
                setUserSetting(UserSetting())
            }
            // 解析结果为空时抛出异常，返回已保存的默认设置
            val app: UserSetting = gson.fromJson(obj, UserSetting::class.java)
            userSetting = app
            return userSetting
        } catch (e: Exception) {
        }
        // A stored string that is non-empty but cannot be parsed leaves userSetting null, so null
        // is returned.
        return userSetting
    }

}
