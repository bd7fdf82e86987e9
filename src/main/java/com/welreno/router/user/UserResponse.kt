/*
 * Holds a user's session data and a nested profile, and maps camelCase JSON keys onto snake_case
 * properties through Gson's SerializedName. Replacing userInfo hands the whole UserResponse to the
 * user router through setUserResponse. Many profile setters hand the changed UserInfo to
 * updateUserInfoSp. If RouterManager.getUserRouter() returns null, the new value is kept in memory
 * and nothing is pushed. Gson fills fields by reflection without calling setters, and property
 * initializers skip setters as well, so neither parsing nor construction reaches the router.
 */
package com.welreno.router.user

import com.google.gson.annotations.SerializedName
import com.welreno.router.RouterManager

/**
 * 用户信息数据类
 */
class UserResponse {
    var uid: String? = null
    var accessToken: String? = null
    /**
     * Plain property with no setter hook, unlike UserInfo.firstLogin, which pushes on change.
     */
    var firstLogin: Int = 0
    var hxpwd: String? = null

    /**
     * Every assignment, including null or the same instance, calls setUserResponse, because this
     * setter has no change check. The default UserInfo is created by the initializer, so
     * constructing the object does not call the router.
     */
    var userInfo: UserInfo? = UserInfo()
        set(value) {
            field = value
            RouterManager.getUserRouter()?.setUserResponse(this)
        }

    /**
     * The class has no primary constructor, so this empty secondary constructor is its only way to
     * create an instance.
     */
    constructor()

    override fun toString(): String {
        // The nested profile is rendered by UserInfo.toString, which does not include privacyArr.
        return ("UserResponse(uid=" + uid + ", accessToken=" +
                accessToken + ", firstLogin=" +
                firstLogin + ", hxpwd=" +
                hxpwd + ", userInfo=" +
                userInfo + ')')
    }

    /**
     * As an inner class, each UserInfo is bound to an enclosing UserResponse, so it can only be
     * created through an existing outer instance.
     */
    inner class UserInfo {
        /**
         * Declared non-null with a default of "0", while the outer uid is nullable and starts as
         * null.
         */
        var uid: String = "0"
        @SerializedName("userName")
        var user_name: String? = null
        var accessToken: String? = null
        @SerializedName("bindPhone")
        var bind_phone: Int? = 0
        /**
         * Repeating the same non-null value is ignored. For example, setting "123" twice pushes
         * once, but setting null twice pushes twice.
         */
        var phone: String? = null
            set(value) {
                // a null value is always stored and persisted
                if (value == null || value != field) {
                    field = value
                    RouterManager.getUserRouter()?.updateUserInfoSp(this)
                }
            }
        @SerializedName("realName")
        var real_name: String? = null
        @SerializedName("nickName")
        var nick_name: String? = null
            set(value) {
                if (value == null || value != field) {
                    field = value
                    RouterManager.getUserRouter()?.updateUserInfoSp(this)
                }
            }
        var head: String? = null
            set(value) {
                if (value == null || value != field) {
                    field = value
                    RouterManager.getUserRouter()?.updateUserInfoSp(this)
                }
            }
        /**
         * The comparison is on Int, so there is no null case, and only a real change pushes.
         */
        var gender: Int = 0
            set(value) {
                if (value != field) {
                    field = value
                    RouterManager.getUserRouter()?.updateUserInfoSp(this)
                }
            }
        var birthday: String? = null
            set(value) {
                if (value == null || value != field) {
                    field = value
                    RouterManager.getUserRouter()?.updateUserInfoSp(this)
                }
            }
        /**
         * None of these properties have a setter hook. Changes to them reach the router only when
         * a hooked setter or a userInfo replacement passes the object along.
         */
        @SerializedName("availableMoney")
        var available_money: String? = null
        var address: String? = null
        @SerializedName("unionId")
        var union_id: String? = null
        @SerializedName("openIdQqweb")
        var open_id_qqapp: String? = null
        /**
         * The JSON key bindWeixin is mapped here, and the Int change check means reassigning 1 to
         * 1 does nothing.
         */
        @SerializedName("bindWeixin")
        var bind_weixin: Int = 0
            set(value) {
                if (value != field) {
                    field = value
                    RouterManager.getUserRouter()?.updateUserInfoSp(this)
                }
            }
        @SerializedName("bindQq")
        var bind_qq: Int = 0
            set(value) {
                if (value != field) {
                    field = value
                    RouterManager.getUserRouter()?.updateUserInfoSp(this)
                }
            }
        @SerializedName("userType")
        var user_type: Int = 0
        @SerializedName("listenCards")
        var listen_cards: Int = 0
        var profession: Int = 0
            set(value) {
                if (value != field) {
                    field = value
                    RouterManager.getUserRouter()?.updateUserInfoSp(this)
                }
            }
        var marriage: Int = 0
            set(value) {
                if (value != field) {
                    field = value
                    RouterManager.getUserRouter()?.updateUserInfoSp(this)
                }
            }
        @SerializedName("countryCode")
        var country_code: String? = null
        @SerializedName("homeBg")
        var home_bg: String? = null
            set(value) {
                if (value == null || value != field) {
                    field = value
                    RouterManager.getUserRouter()?.updateUserInfoSp(this)
                }
            }
        var description: String? = null
            set(value) {
                if (value == null || value != field) {
                    field = value
                    RouterManager.getUserRouter()?.updateUserInfoSp(this)
                }
            }
        @SerializedName("isSilenced")
        var is_silenced: Int = 0
            set(value) {
                if (value != field) {
                    field = value
                    RouterManager.getUserRouter()?.updateUserInfoSp(this)
                }
            }
        /**
         * Not hooked. Only the assignment itself changes state.
         */
        var hasCoupon: Int = 0
        /**
         * Separate from UserResponse.firstLogin. A change is pushed through updateUserInfoSp.
         */
        var firstLogin: Int = 0
            set(value) {
                if (value != field) {
                    field = value
                    RouterManager.getUserRouter()?.updateUserInfoSp(this)
                }
            }
        var trendNum: Int = 0
            set(value) {
                if (value != field) {
                    field = value
                    RouterManager.getUserRouter()?.updateUserInfoSp(this)
                }
            }
        var fansNum: Int = 0
            set(value) {
                if (value != field) {
                    field = value
                    RouterManager.getUserRouter()?.updateUserInfoSp(this)
                }
            }
        var testRecordNum: Int = 0
            set(value) {
                if (value != field) {
                    field = value
                    RouterManager.getUserRouter()?.updateUserInfoSp(this)
                }
            }
        var attentionNum: Int = 0
            set(value) {
                if (value != field) {
                    field = value
                    RouterManager.getUserRouter()?.updateUserInfoSp(this)
                }
            }
        /**
         * Same rule as the other nullable String setters: a change or any null assignment is
         * pushed.
         */
        var registTime: String? = null
            set(value) {
                if (value == null || value != field) {
                    field = value
                    RouterManager.getUserRouter()?.updateUserInfoSp(this)
                }
            }
        /**
         * The type is inferred as Int from the initializer. It defaults to 1, unlike most
         * counters, which default to 0.
         */
        var privacyAgreementStatus = 1
            set(value) {
                if (value != field) {
                    field = value
                    RouterManager.getUserRouter()?.updateUserInfoSp(this)
                }
            }
        /**
         * Not hooked, and not included in toString.
         */
        var privacyArr: PrivacyArr? = null

        override fun toString(): String {
            // The '\''.toString() piece adds the closing quote around uid, and ')'.toString()
            // closes the text.
            return ("UserInfo(uid='" + uid + '\''.toString() + ", user_name=" +
                    user_name + ", accessToken=" +
                    accessToken + ", bind_phone=" +
                    bind_phone + ", phone=" +
                    phone + ", real_name=" +
                    real_name + ", nick_name=" +
                    nick_name + ", head=" +
                    head + ", gender=" +
                    gender + ", birthday=" +
                    birthday + ", available_money=" +
                    available_money + ", address=" +
                    address + ", union_id=" +
                    union_id + ", open_id_qqapp=" +
                    open_id_qqapp + ", bind_weixin=" +
                    bind_weixin + ", bind_qq=" +
                    bind_qq + ", user_type=" +
                    user_type + ", listen_cards=" +
                    listen_cards + ", profession=" +
                    profession + ", marriage=" +
                    marriage + ", country_code=" +
                    country_code + ", home_bg=" +
                    home_bg + ", description=" +
                    description + ", is_silenced=" +
                    is_silenced + ", hasCoupon=" +
                    hasCoupon + ", firstLogin=" +
                    firstLogin + ", trendNum=" +
                    trendNum + ", fansNum=" +
                    fansNum + ", testRecordNum=" +
                    testRecordNum + ", attentionNum=" +
                    attentionNum + ", registTime=" +
                    registTime + ')'.toString())
        }
    }

    /**
     * Plain holder for the time and content values with no router hooks. As an inner class, it
     * needs a UserResponse instance to be created.
     */
    inner class PrivacyArr {
        var time: String? = null
        var content: String? = null
    }
}
