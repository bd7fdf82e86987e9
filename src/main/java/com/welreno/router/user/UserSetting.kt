/*
 * Holds one user's local settings as mutable properties with in-memory defaults. Every property
 * uses the same custom setter: it compares the new value with the stored one, and only on a change
 * stores it and passes the whole object to updateUserSetingSp on the router from
 * RouterManager.getUserRouter(). Each changed assignment therefore triggers its own save of the
 * full object, so updating several properties in a row causes several saves.
 */
package com.welreno.router.user

import com.welreno.router.RouterManager

/**
 * 用户本地设置类
 */
class UserSetting {
    //是否已经设置了指纹
    var fingerPrintStatus: Boolean = false
        set(value) {//指纹刷新
            // An equal assignment returns without saving; for example, setting true when the value
            // is already true makes no router call.
            if (field != value) {
                // The field is updated before the save call, so the object passed as this already
                // carries the new value.
                field = value
                // If getUserRouter() returns null, the ?. call skips the save and the change
                // exists in memory only.
                RouterManager.getUserRouter()?.updateUserSetingSp(this)
            }
        }
    // 解锁验证时间
    var unLockCheckSuccessTime: Long = 0
        set(value) {
            if (field != value) {
                field = value
                RouterManager.getUserRouter()?.updateUserSetingSp(this)
            }
        }
    // 指纹验证错误时间
    var fingerErrorTime: Long = 0
        set(value) {
            if (field != value) {
                field = value
                RouterManager.getUserRouter()?.updateUserSetingSp(this)
            }
        }
    // 手势密码
    var gesturePassword: String = ""
        set(value) {
            if (field != value) {
                field = value
                RouterManager.getUserRouter()?.updateUserSetingSp(this)
            }
        }
    // 手势解锁剩余尝试次数
    var gestureErrorNum: Int = 5
        set(value) {
            // This starts at 5. A change such as 5 to 4 triggers a save, while assigning 4 again
            // does not.
            if (field != value) {
                field = value
                RouterManager.getUserRouter()?.updateUserSetingSp(this)
            }
        }
    /**
     * 是否展示过历史团队开通的 Dialog
     */
    var chatTeamHisShowed: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                RouterManager.getUserRouter()?.updateUserSetingSp(this)
            }
        }

    var trendsIsClick: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                RouterManager.getUserRouter()?.updateUserSetingSp(this)
            }
        }

    var meSafePrivateIsClick: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                RouterManager.getUserRouter()?.updateUserSetingSp(this)
            }
        }
    // 最后一次启动时版本号
    var lastVersionCode: Int = 0
        set(value) {
            if (field != value) {
                field = value
                RouterManager.getUserRouter()?.updateUserSetingSp(this)
            }
        }
    // 新消息是否有声音
    var hasVoice: Boolean = true
        set(value) {
            if (field != value) {
                field = value
                RouterManager.getUserRouter()?.updateUserSetingSp(this)
            }
        }
    // 是否震动
    var hasShake: Boolean = true
        set(value) {
            if (field != value) {
                field = value
                RouterManager.getUserRouter()?.updateUserSetingSp(this)
            }
        }

    var time: Long = 0
        set(value) {
            if (field != value) {
                field = value
                RouterManager.getUserRouter()?.updateUserSetingSp(this)
            }
        }
    // 电话权限提示框是否已经显示过了
    var phoneStatusPermissionIsShow: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                RouterManager.getUserRouter()?.updateUserSetingSp(this)
            }
        }

}
