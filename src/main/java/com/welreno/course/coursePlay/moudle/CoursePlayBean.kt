/*
 * Holds the play-screen data for one audio course: its title, cover, like and purchase state,
 * price, host, attachment lists, share data and comments, with the teacher in Doctor and each
 * comment in Comments. String properties send their setters through PatchProxy.proxy and write the
 * backing field only when the result's isSupported is false, while the Int, Float and list
 * properties are plain. Doctor reads changeQuickRedirect from the outer CoursePlayBean companion,
 * while Comments keeps its own, so the two are set independently.
 */
package com.welreno.course.coursePlay.moudle

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.welreno.ydlcommon.data.ShareData

import java.util.ArrayList

/**
 *   course play
 */
class CoursePlayBean {
    var id: Int = 0        //音频id
    var title: String = ""
        set(value) {
            // Each String setter passes its new value and parameter type to PatchProxy; if the
            // call is reported as supported, this assignment is skipped and the old value stays.
            if (!PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 5926, arrayOf(String::class.java), Void.TYPE).isSupported) {
                field = value
            }
        }
    var pic: String = ""
        set(value) {
            if (!PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 5927, arrayOf(String::class.java), Void.TYPE).isSupported) {
                field = value
            }
        }
    var is_zan: Int = 0  // 是否点赞
    var zan_count: Int = 0   //点赞数
    var is_buy: Int = 0   //是否购买
    var apply_fee: Float = 0f   //购买价格
    /**
     * Stays null until assigned; Doctor is an inner class, so creating one needs an existing
     * CoursePlayBean instance.
     */
    var doctor: Doctor? = null
    var host_uid: Int = 0  //主播uid
    var button_status: Int = 0  //底部按钮状态
    /**
     * These lists default to null rather than empty, so callers must null-check them before
     * iterating.
     */
    var courseIds: ArrayList<String>? = null
    var attachmentMedia: ArrayList<String>? = null  //课件
    var attachmentTitle: ArrayList<String>? = null  //课件title
    var attachmentIndex: Int = 0
    var attachmentDemo: ArrayList<String>? = null
    var share: ShareData? = null
    var comments: ArrayList<Comments>? = null
    /**
     * 老师信息
     */
    inner class Doctor {


        var doctor_id: Int = 0    //主播id
        var uid: Int = 0  //主播uid
        var head: String = ""
            set(value) {
                // Doctor has no companion of its own, so changeQuickRedirect here resolves to the
                // static field of CoursePlayBean, which the outer setters also use.
                if (!PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 5933, arrayOf(String::class.java), Void.TYPE).isSupported) {
                    field = value
                }
            }
        var name: String = ""
            set(value) {
                if (!PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 5934, arrayOf(String::class.java), Void.TYPE).isSupported) {
                    field = value
                }
            }
        var desc: String = ""
            set(value) {
                if (!PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 5935, arrayOf(String::class.java), Void.TYPE).isSupported) {
                    field = value
                }
            }
        var consult_num: String = ""
            set(value) {
                if (!PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 5936, arrayOf(String::class.java), Void.TYPE).isSupported) {
                    field = value
                }
            }
        var ths_num: String = ""
            set(value) {
                if (!PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 5937, arrayOf(String::class.java), Void.TYPE).isSupported) {
                    field = value
                }
            }
        var fans_num: String = ""
            set(value) {
                if (!PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 5938, arrayOf(String::class.java), Void.TYPE).isSupported) {
                    field = value
                }
            }
    }

    /**
     * 评论
     */
    class Comments {


        var uid: String = ""
            set(value) {
                // Comments is nested rather than inner, so it can be built without an outer
                // instance, and its setters use the companion declared below.
                if (!PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 5928, arrayOf(String::class.java), Void.TYPE).isSupported) {
                    field = value
                }
            }
        var create_time: String = ""
            set(value) {
                if (!PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 5929, arrayOf(String::class.java), Void.TYPE).isSupported) {
                    field = value
                }
            }
        var content: String = ""
            set(value) {
                if (!PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 5930, arrayOf(String::class.java), Void.TYPE).isSupported) {
                    field = value
                }
            }
        var name: String = ""
            set(value) {
                if (!PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 5931, arrayOf(String::class.java), Void.TYPE).isSupported) {
                    field = value
                }
            }
        var head: String = ""
            set(value) {
                if (!PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 5932, arrayOf(String::class.java), Void.TYPE).isSupported) {
                    field = value
                }
            }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }


    companion object {
        /**
         * A static redirect read by the outer setters and by the Doctor setters; it starts as
         * null.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
