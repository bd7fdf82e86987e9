/*
 * Caches plain strings in SharedPreferencesEditor, each under a fixed key built from the private
 * constants below, and reads them back. The save and get methods work in pairs, and a get finds
 * the data only if it builds exactly the key its save wrote. Some keys are prefixes that get a
 * caller-supplied suffix, such as a coupon key, a phone number or a user and doctor uid pair, so
 * each suffix gets its own entry. The time getters return "0" in place of an empty value.
 */
package com.welreno.ydlcommon.utils

import android.text.TextUtils

/**
 * ydl项目的缓存类
 */
class YDLCacheUtils {
    /**
     * Everything sits in the companion object, so callers use it as YDLCacheUtils.saveX or getX
     * without creating an instance.
     */
    companion object {
        //**********心理测试的数据********
        private var CACHE_TEST_HOME = "testHomeData"
        //**********吐槽的数据********
        private var CACHE_CONFIDE_HOME = "confideHomeData"
        //优惠券领取时间
        private var CACHE_COUPON_TIME = "cache_course_coupon_time_"
        //首页精选
        private var CACHE_HOME_PAGER = "cache_home_pager"
        //专家列表
        private var CACHE_DOCTOR_LIST = "cache_doctor_list"
        //首页服务列表
        private var CACHE_SERVER_LIST = "cache_server_list"
        //首页课程列表
        private var CACHE_COURSE_LIST = "cache_course_list"
        //课程 首页数据
        private var CACHE_COURSE_HOME = "cache_course_home"
        //提问  列表请求
        private var CACHE_ASK_LIST_NEWEST = "cache_ask_list_newest"
        //提问热门列表
        private var CACHE_ASK_LIST_POPULAR = "cache_ask_list_popular"
        //用户手机号
        private var CACHE_USER_PHONE = "cache_user_phone"
        //用户手机区号
        private var CACHE_USER_COUNTRY_PHONE_CODE = "cache_user_country_phone_code"
        //登陆验证码倒计时
        private var CACHE_LOGIN_CODE_TIME = "cache_login_code_time_"
        //重置密码验证码倒计时
        private var CACHE_RESET_CODE_TIME = "cache_reset_code_time_"
        //给专家发送消息的时间
        private var CACHE_SEND_MSG_TO_DOCTOR = "cache_send_msg_to_doctor_"
        //提示给专家发送消息的时间
        private var CACHE_NOTICE_SEND_MSG_TO_DOCTOR = "cache_notice_send_msg_to_doctor_"
        //定向邀请用户专家
        private var CACHE_INVITE_DOCTOR_TIME = "cache_invite_doctor_time_"
        //首页搜索 热门搜索词
        private var CACHE_HOT_SEARCH_DATA = "cache_hot_search_data"

        /**
         * Stores the json as given, and the parameter type allows null.
         */
        fun saveConfideHomeData(json: String?) {
            SharedPreferencesEditor.putString(CACHE_CONFIDE_HOME, json)
        }

        /**
         * Returns whatever getString gives for the key, with no "0" default here, unlike the time
         * getters.
         */
        fun getConfideHomeData(): String {
            return SharedPreferencesEditor.getString(CACHE_CONFIDE_HOME)
        }

        fun saveTestHomeData(json: String?) {
            SharedPreferencesEditor.putString(CACHE_TEST_HOME, json)
        }

        fun getTestHomeData(): String {
            return SharedPreferencesEditor.getString(CACHE_TEST_HOME)
        }

        /**
         * Unlike the other savers, this one takes a non-null String.
         */
        fun saveHomePagerData(json: String) {
            SharedPreferencesEditor.putString(CACHE_HOME_PAGER, json)
        }

        fun getHomePagerData(): String {
            return SharedPreferencesEditor.getString(CACHE_HOME_PAGER)
        }

        /**
         * Kotlin string concatenation turns a null key into the text "null", so a null key is
         * stored under "cache_course_coupon_time_null".
         */
        fun saveCouponTime(key: String?, json: String?) {
            SharedPreferencesEditor.putString(CACHE_COUPON_TIME + key, json)
        }

        /**
         * Must get the same key as saveCouponTime to find the value.
         */
        fun getCouponTime(key: String?): String {
            return SharedPreferencesEditor.getString(CACHE_COUPON_TIME + key)
        }

        fun saveDoctorListData(json: String?) {
            SharedPreferencesEditor.putString(CACHE_DOCTOR_LIST, json)
        }

        fun getDoctorListData(): String {
            return SharedPreferencesEditor.getString(CACHE_DOCTOR_LIST)
        }

        fun saveServerListData(json: String?) {
            SharedPreferencesEditor.putString(CACHE_SERVER_LIST, json)
        }

        fun getServerListData(): String {
            return SharedPreferencesEditor.getString(CACHE_SERVER_LIST)
        }

        fun saveCourseListData(json: String?) {
            SharedPreferencesEditor.putString(CACHE_COURSE_LIST, json)
        }

        fun getCourseListData(): String {
            return SharedPreferencesEditor.getString(CACHE_COURSE_LIST)
        }

        fun saveCourseHomeData(json: String?) {
            SharedPreferencesEditor.putString(CACHE_COURSE_HOME, json)
        }

        fun getCourseHomeData(): String {
            return SharedPreferencesEditor.getString(CACHE_COURSE_HOME)
        }

        /**
         * Stores the newest-questions list, separate from the popular list under
         * CACHE_ASK_LIST_POPULAR.
         */
        fun saveAskListNewstData(json: String?) {
            SharedPreferencesEditor.putString(CACHE_ASK_LIST_NEWEST, json)
        }

        fun getAskListNewstData(): String {
            return SharedPreferencesEditor.getString(CACHE_ASK_LIST_NEWEST)
        }

        fun saveAskListPopularData(json: String?) {
            SharedPreferencesEditor.putString(CACHE_ASK_LIST_POPULAR, json)
        }

        fun getAskListPopularData(): String {
            return SharedPreferencesEditor.getString(CACHE_ASK_LIST_POPULAR)
        }

        /**
         * The country phone code is stored apart from the number saved by saveUserPhone.
         */
        fun saveCountryPhoneCode(json: String?) {
            SharedPreferencesEditor.putString(CACHE_USER_COUNTRY_PHONE_CODE, json)
        }

        fun getCountryPhoneCode(): String {
            return SharedPreferencesEditor.getString(CACHE_USER_COUNTRY_PHONE_CODE)
        }

        fun saveUserPhone(json: String?) {
            SharedPreferencesEditor.putString(CACHE_USER_PHONE, json)
        }

        fun getUserPhone(): String {
            return SharedPreferencesEditor.getString(CACHE_USER_PHONE)
        }

        /**
         * One entry per phone, for example phone "123" gives key "cache_login_code_time_123".
         */
        fun saveCodeTime(phone: String, json: String?) {
            SharedPreferencesEditor.putString(CACHE_LOGIN_CODE_TIME + phone, json)
        }

        /**
         * Reads the key twice. TextUtils.isEmpty is true for null or "", and then "0" is returned,
         * so a phone with nothing stored always yields "0".
         */
        fun getCodeTime(phone: String): String {
            return if (TextUtils.isEmpty(SharedPreferencesEditor.getString(CACHE_LOGIN_CODE_TIME + phone)))
                "0" else SharedPreferencesEditor.getString(CACHE_LOGIN_CODE_TIME + phone)
        }

        /**
         * Uses its own prefix, so reset and login countdowns for the same phone do not overwrite
         * each other.
         */
        fun saveResetCodeTime(phone: String, json: String?) {
            SharedPreferencesEditor.putString(CACHE_RESET_CODE_TIME + phone, json)
        }

        /**
         * Same empty-to-"0" rule as getCodeTime, using the reset prefix.
         */
        fun getResetCodeTime(phone: String):String {
            return if (TextUtils.isEmpty(SharedPreferencesEditor.getString(CACHE_RESET_CODE_TIME+phone)))"0" else SharedPreferencesEditor.getString(CACHE_RESET_CODE_TIME+phone)
        }

        /**
         * The key joins both uids with "_", for example userUid "u1" and doctorUid "d2" give
         * "cache_send_msg_to_doctor_u1_d2".
         */
        fun saveSendMsgTime(userUid: String, doctorUid: String, json: String?) {
            SharedPreferencesEditor.putString(CACHE_SEND_MSG_TO_DOCTOR + userUid + "_" + doctorUid, json)
        }

        /**
         * Rebuilds the same composite key as saveSendMsgTime. It returns "0" when the stored value
         * is empty or null.
         */
        fun getSendMsgTime(userUid: String, doctorUid: String): String {
            return if (TextUtils.isEmpty(SharedPreferencesEditor.getString(CACHE_SEND_MSG_TO_DOCTOR + userUid + "_" + doctorUid)))
                "0" else SharedPreferencesEditor.getString(CACHE_SEND_MSG_TO_DOCTOR + userUid + "_" + doctorUid)
        }

        /**
         * Same user and doctor keying as saveSendMsgTime, but under a separate prefix.
         */
        fun saveNoticeSendTime(userUid: String, doctorUid: String, json: String?) {
            SharedPreferencesEditor.putString(CACHE_NOTICE_SEND_MSG_TO_DOCTOR + userUid + "_" + doctorUid, json)
        }

        /**
         * Returns "0" when nothing is stored for this user and doctor pair.
         */
        fun getNoticeSendTime(userUid: String, doctorUid: String): String {
            return if (TextUtils.isEmpty(SharedPreferencesEditor.getString(CACHE_NOTICE_SEND_MSG_TO_DOCTOR + userUid + "_" + doctorUid)))
                "0" else SharedPreferencesEditor.getString(CACHE_NOTICE_SEND_MSG_TO_DOCTOR + userUid + "_" + doctorUid)
        }

        /**
         * One entry per user and doctor pair under the invite prefix.
         */
        fun saveInviteTime(userUid: String, doctorUid: String, json: String?) {
            SharedPreferencesEditor.putString(CACHE_INVITE_DOCTOR_TIME + userUid + "_" + doctorUid, json)
        }

        /**
         * Same empty-to-"0" rule as the other time getters.
         */
        fun getInviteTime(userUid: String, doctorUid: String): String {
            return if (TextUtils.isEmpty(SharedPreferencesEditor.getString(CACHE_INVITE_DOCTOR_TIME + userUid + "_" + doctorUid)))
                "0" else SharedPreferencesEditor.getString(CACHE_INVITE_DOCTOR_TIME + userUid + "_" + doctorUid)
        }

        /**
         * Uses one fixed key, so each save replaces the previous hot search data.
         */
        fun saveHotSearchData(json: String?) {
            SharedPreferencesEditor.putString(CACHE_HOT_SEARCH_DATA, json)
        }

        fun getHotSearchData(): String {
            return SharedPreferencesEditor.getString(CACHE_HOT_SEARCH_DATA)
        }
    }
}
