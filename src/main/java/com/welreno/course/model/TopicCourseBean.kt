/*
 * Holds a course topic and its list of courses as plain mutable beans that Gson fills from JSON,
 * matching each JSON key to the field with the same name. The nested bean's companion offers four
 * parsers: one bean or one list, each read either from the whole string or from the value under a
 * named key of a JSON object. Every parser first calls PatchProxy with its arguments and its
 * companion's changeQuickRedirect. When that result is supported, its value is returned and the
 * local Gson parsing is skipped.
 */
package com.welreno.course.model

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.welreno.ydlcommon.data.ShareData
import org.json.JSONException
import org.json.JSONObject

class TopicCourseBean(){

    var id: String? = null
    var name: String? = null
    var pic: String? = null
    var explain: String? = null
    var course: String? = null
    var share: ShareData? = null

    /**
     * Gson reads the declared element type from this field, so each entry in the JSON array
     * becomes a CourseListBean rather than a map.
     */
    var course_list: List<CourseListBean>? = null

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Gson creates instances through this empty constructor, so initializers such as isInvite = 0
     * still apply when a key is absent from the JSON.
     */
    class CourseListBean(){

        var id: String? = null
        var title: String? = null
        var cat: String? = null
        var pic: String? = null
        var tags: String? = null
        var desc: String? = null
        var content: String? = null
        var content_image_url: String? = null
        var host_uid: String? = null
        var host_phone: String? = null
        var can_apply: String? = null
        var is_show: String? = null
        var course_start_time: String? = null
        /**
         * These fields are typed Any so Gson accepts whatever JSON type arrives, such as a string,
         * a number or null, without a type mismatch.
         */
        var apply_start_time: Any? = null
        var apply_end_time: Any? = null
        var apply_fee: String? = null
        var original_apply_fee: String? = null
        var city: String? = null
        var address: String? = null
        var is_online: String? = null
        var person_limit: Any? = null
        var read_nums: String? = null
        var is_banner: String? = null
        var is_recommend: String? = null
        var hot_sort: String? = null
        var create_time: String? = null
        var update_time: String? = null
        var course_type: String? = null
        var type: String? = null
        var attachment: String? = null
        var attachment1: String? = null
        var attachment2: String? = null
        var attachment3: String? = null
        var attachment4: String? = null
        var attachment5: String? = null
        var demo1: String? = null
        var demo2: String? = null
        var demo3: String? = null
        var demo4: String? = null
        var demo_option: String? = null
        var parent_id: String? = null
        var comment_num: String? = null
        var video_youku: String? = null
        var video_display: String? = null
        /**
         * The backticks are needed because object is a Kotlin keyword, and the field still maps to
         * the JSON key "object".
         */
        var `object`: String? = null
        var chat_team: String? = null
        var fit_group: String? = null
        var join_way: String? = null
        var out_join_num: String? = null
        var is_recommend_app: String? = null
        var only_doctor_show: String? = null
        var settle_rule_id: String? = null
        var effect_time: Any? = null
        var expire_time: Any? = null


        //是否参与过课程活动   Y
        var is_promotion: String? = null
        //参与课程活动的价格   Y
        var promotion_apply_fee: String? = null
        //是否属于好友邀请课程 Y
        var isInvite: Int = 0

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
            /**
             * Parses the whole string as one bean, and a malformed string makes Gson throw an
             * exception that nothing here catches.
             */
            fun objectFromData(str: String): CourseListBean {
                val result = PatchProxy.proxy(arrayOf<Any>(str), this, changeQuickRedirect, false, 6034, arrayOf<Class<*>>(String::class.java), CourseListBean::class.java)
                return if (result.isSupported) result.result as CourseListBean else Gson().fromJson(str, CourseListBean::class.java)
            }

            /**
             * For example, with {"data":"{\"id\":\"7\"}"} and key "data", getString returns the
             * inner text, which Gson parses into a bean with id "7".
             */
            fun objectFromData(str: String, key: String): CourseListBean? {
                val result = PatchProxy.proxy(arrayOf<Any>(str, key), this, changeQuickRedirect, false, 6035, arrayOf<Class<*>>(String::class.java, String::class.java), CourseListBean::class.java)
                if (result.isSupported) return result.result as CourseListBean

                try {
                    // A string that is not a JSON object, or a missing key, throws JSONException
                    // and leads to the null return. Gson's own parse errors are not JSONException,
                    // so they are not caught.
                    val jsonObject = JSONObject(str)

                    return Gson().fromJson(jsonObject.getString(key), CourseListBean::class.java)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                return null
            }


            fun arrayCourseListBeanFromData(str: String): List<CourseListBean>? {
                val result = PatchProxy.proxy(arrayOf<Any>(str), this, changeQuickRedirect, false, 6036, arrayOf<Class<*>>(String::class.java), List::class.java)
                if (result.isSupported) return result.result as List<CourseListBean>

                // The anonymous TypeToken subclass keeps List<CourseListBean> at runtime. With a
                // raw List, Gson would build maps instead of beans.
                val listType1 = object : TypeToken<List<CourseListBean>>() {

                }.type

                return Gson().fromJson<List<CourseListBean>>(str, listType1)
            }

            /**
             * This uses the same key lookup as the keyed bean parser, but on JSONException it
             * returns an empty list instead of null.
             */
            fun arrayCourseListBeanFromData(str: String, key: String): List<CourseListBean>? {
                val result = PatchProxy.proxy(arrayOf<Any>(str, key), this, changeQuickRedirect, false, 6037, arrayOf<Class<*>>(String::class.java, String::class.java), List::class.java)
                if (result.isSupported) return result.result as List<CourseListBean>

                try {
                    val jsonObject = JSONObject(str)
                    val listType2 = object : TypeToken<List<CourseListBean>>() {

                    }.type

                    return Gson().fromJson<List<CourseListBean>>(jsonObject.getString(key), listType2)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                // A new empty list is returned only after a JSONException was caught above.
                return ArrayList<CourseListBean>()
            }

        }

    }

}
