/*
 * Builds the lecturer header on the course play screen and links it to its host
 * CoursePlayActivity. The constructor inflates the layout, and initView looks up the child views
 * and attaches every click listener. setData is called later to store the course id and doctor,
 * fill the text fields, load the avatar and show the note button. The click handlers read courseId
 * and info when tapped, not when attached, so until setData runs the course detail click only
 * shows an error toast.
 */
package com.welreno.course.coursePlay

import android.app.Dialog
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.obtenia.ydl_image.module.GlideApp
import com.welreno.common.tools.ToastUtil
import com.welreno.course.CourseConstants
import com.welreno.course.R
import com.welreno.course.coursePlay.moudle.CoursePlayBean
import com.welreno.ydlcommon.data.ShareData
import com.welreno.ydlcommon.h5.H5Params
import com.welreno.ydlcommon.h5.NewH5Activity
import com.welreno.ydlcommon.utils.UMEventUtils
import com.welreno.ydlcommon.view.CircleImageView
import com.welreno.ydlcommon.view.JumpTextView
import com.welreno.ydlcommon.dialog.InputTextDialog

/*
    课程详情头部view
*/
class CourseHeadView : LinearLayout {

    var jump_course_info: JumpTextView? = null//跳转详情
    var rela_des: RelativeLayout? = null
    var img_head: CircleImageView? = null
    var text_user_name: TextView? = null
    var text_user_des: TextView? = null
    var text_help_num: TextView? = null
    var text_thanks: TextView? = null
    var text_goods: TextView? = null
    var text_write: TextView? = null // 写笔记
    /**
     * Zero means no course id has been set yet, and the detail click checks for it.
     */
    var courseId: Int = 0
    var info: CoursePlayBean.Doctor? = null
    var activity: CoursePlayActivity? = null

    /**
     * The constructor takes CoursePlayActivity rather than any Context because note commits and
     * the purchase check call into that activity.
     */
    constructor(context: CoursePlayActivity) : super(context) {
        this.activity = context
        View.inflate(context, R.layout.item_course_play_head, this)
        initView()
    }

    fun initView() {
        jump_course_info = findViewById<View>(R.id.jump_course_info) as JumpTextView?
        rela_des = findViewById<View>(R.id.rela_des) as RelativeLayout?
        img_head = findViewById<View>(R.id.img_head) as CircleImageView?
        text_user_name = findViewById<View>(R.id.text_user_name) as TextView?
        text_user_des = findViewById<View>(R.id.text_user_des) as TextView?
        text_help_num = findViewById<View>(R.id.text_help_num) as TextView?
        text_thanks = findViewById<View>(R.id.text_thanks) as TextView?
        text_goods = findViewById<View>(R.id.text_goods) as TextView?
        text_write = findViewById<TextView>(R.id.text_write)
        // Cancel dismisses the dialog here, while commit passes the dialog and text to the
        // activity without dismissing it in this class.
        text_write?.setOnClickListener {
            UMEventUtils.umEvent("写笔记点击", "写笔记", "写笔记")
            activity?.apply {
                InputTextDialog(this).setCallBackListener(object : InputTextDialog.CallBack {
                    override fun cancel(dia: Dialog) {
                        dia.dismiss()
                    }

                    override fun commit(dia: Dialog, content: String) {
                        // The qualified this reaches the view's activity field from inside the
                        // anonymous callback object.
                        this@CourseHeadView.activity?.commitReply(dia, content)
                    }

                }).setHintText("总结是你的第二个老师，写下心得和体会吧").show()
            }
        }
        setCourseInfoClick()
        setExpertClick()
    }


    //跳转课程详情
    fun setCourseInfoClick() {
        jump_course_info?.setOnClickListener {
            if (courseId == 0) {
                ToastUtil.toastShort(activity, "课程id错误")
            } else {
                // The detail URL is the constant with the id appended, so an id of 42 gives
                // COURSE_DETAIL_H5 followed by "42".
                NewH5Activity.start(activity, H5Params(CourseConstants.COURSE_DETAIL_H5 + courseId, null))
            }
        }
    }

    //跳转导师
    fun setExpertClick() {
        rela_des?.setOnClickListener {
            UMEventUtils.umEvent("主讲专家点击", "主讲专家点击", "主讲专家点击")
            // An exception from building the page parameters or starting the activity is printed
            // here and does not leave the click handler.
            try {
                val h5params = H5Params(CourseConstants.EXPERT_HOME + "${info?.doctor_id}", null)
                // A missing avatar URL falls back to an empty string for the share image.
                val share = ShareData("http://m.course-site.example/experts/${info?.doctor_id}", "${info?.name}咨询工作室", info?.head?:"", "")
                h5params.shareData = share
                NewH5Activity.start(activity, h5params)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    //设置数据
    fun setData(courseid: Int, info: CoursePlayBean?) {
        courseId = courseid
        this.info = info?.doctor
        // The placeholder drawable is shown if the avatar fails to load.
        GlideApp.with(context).load(this.info?.head).error(R.drawable.head_place_hold_pic).into(img_head as ImageView)
        text_user_name?.text = this.info?.name
        text_user_des?.text = this.info?.desc
        text_help_num?.text = this.info?.consult_num
        text_thanks?.text = this.info?.ths_num
        text_goods?.text = this.info?.fans_num
        // Note visibility follows the activity's own bean, not the info argument, so a value of 1
        // shows the button and anything else hides it.
        if (activity?.courPlayBean?.is_buy == 1) {
            text_write?.visibility = View.VISIBLE
        } else {
            text_write?.visibility = View.GONE
        }
    }


}
