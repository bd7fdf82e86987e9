package com.welreno.ydlcommon.utils.actionutil

/**
 * Holds only compile-time constants; Kotlin inlines const val values into callers, so a changed
 * value reaches a module only after that module is recompiled.
 */
class BIConstants {

    companion object {

        // region 基础参数
        const val APP_ID = "ydl-app-android-user"
        const val OS = "Android"
        // endregion

        // region Part IDs
        const val PART_ID_LOGIN_MAIN = "login_main"
        // endregion

        // region Action Types (点击行为类型)
        const val ACTION_TYPE_DIRECT_LOGIN = "direct_login"       // 直接登录
        const val ACTION_TYPE_PWD_LOGIN = "pwd_login"             // 密码登录
        const val ACTION_TYPE_UM_THIRD_LOGIN = "um_third_login"   // 三方登录
        const val ACTION_TYPE_CODE_LOGIN = "code_login"           // 验证码登录
        const val ACTION_TYPE_RESET_PWD = "reset_pwd"             // 重置密码
        // endregion

        // region Positions
        const val POSITION_LOGIN_CLICK = "login_click"             // 登录点击
        const val POSITION_LOGIN_SUCCESS_CLICK = "login_success_click" // 登录成功点击
        // endregion
    }
}
