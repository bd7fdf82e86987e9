/*
 * Shows a dialog of course coupons that first lists every coupon for claiming and then, once the
 * caller reports the result, switches to the claimed state. The caller passes the claimed ids to
 * updateStatus, which sets status and successCount and can rebuild the coupon rows to only the
 * claimed ones. updateUiByStatus then rewrites the title, the button text and the visible views
 * from that shared state. The ensure button hands status back to the listener, so it can claim
 * coupons or open the user's coupons. updateStatus reads views made in onCreate, so it should be
 * called after show.
 */
package com.welreno.course.widget

import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.support.v7.widget.CardView
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import com.welreno.common.tools.RxImageTool
import com.welreno.course.R
import com.welreno.course.bean.CourseCouponBean

/**
 * desc 课程优惠券提示信息
 */
class CourseCouponDialog(
    private var activity: Activity?,
    var list: List<CourseCouponBean>,
    var listener: OnClickEnsureListener?
) : Dialog(activity) {
    //领取成功个数
    private var successCount: Int = 0
    //数据中获取第一个，
    private var courseCouponBean: CourseCouponBean
    /**
     * Holds STATUS_RECEIVER before claiming and STATUS_GET after updateStatus reports a claim
     * result.
     */
    var status: Int = STATUS_RECEIVER

    companion object {
        var STATUS_RECEIVER = 0
        var STATUS_GET = 1
    }

    init {
        // An empty list makes list[0] throw IndexOutOfBoundsException, so the constructor needs at
        // least one coupon.
        courseCouponBean = list[0]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_course_coupon)

        setCanceledOnTouchOutside(false)
        setCardViewHeight()
        initCouponView(list, false)

        //关闭
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
        //确定
        findViewById<TextView>(R.id.tv_ensure).setOnClickListener {
            if (listener != null) {
                // A claim that got nothing only closes the dialog. With a null listener, the
                // button does nothing at all.
                if (status == STATUS_GET && successCount == 0) {//提示领取失败，点击直接关闭弹窗
                    dismiss()
                } else {
                    listener!!.clickEnsure(status)
                }
            }
        }
        //设置透明背景
        window!!.setBackgroundDrawable(ColorDrawable())
        updateUiByStatus()
    }

    /**
     * 设置弹窗高度
     */
    private fun setCardViewHeight() {
        // A single coupon gets a fixed 310x300 dp card with 32 dp side margins. Two or more
        // coupons keep the layout's own size.
        if (list.size < 2) {
            val parms = LinearLayout.LayoutParams(
                RxImageTool.dp2px(310f),
                RxImageTool.dp2px(300f)
            )
            parms.leftMargin = RxImageTool.dp2px(32f)
            parms.rightMargin = RxImageTool.dp2px(32f)
            findViewById<CardView>(R.id.card_view).layoutParams = parms
        }
    }

    /**
     * 已领取，显示使用入口
     */
    private fun updateDetailView() {
        // Only CourseCouponDetailView children are switched to show their use entry. Any other
        // child in ll_content is skipped.
        for (i in 0 until findViewById<LinearLayout>(R.id.ll_content).childCount) {
            val childView = findViewById<LinearLayout>(R.id.ll_content).getChildAt(i)
            if (childView is CourseCouponDetailView) {
                childView.setUseVisibility(true)
            }
        }
    }

    /**
     * 外界获取领取情况，更新弹窗状态
     */
    fun updateStatus(status: Int, ids: List<String>?) {
        this.status = status
        if (this.status == STATUS_GET) {
            if (ids != null && ids.isNotEmpty()) {
                // For example, with 3 coupons and ids ["a","c"], successCount becomes 2, the rows
                // are rebuilt to the two matching coupons, and the title reads "您成功领取2张优惠券".
                successCount = ids.size
                compareOriginalWithSuccess(ids)
            } else {//0
                successCount = 0
                // A null or empty id list clears every row. updateUiByStatus then shows the empty
                // image instead of the scroll view.
                findViewById<LinearLayout>(R.id.ll_content).removeAllViews()
            }
        }
        updateUiByStatus()
    }


    /**
     * 更新页面文案
     */
    private fun updateUiByStatus() {
        var title = ""
        var ensure = ""
        if (status == STATUS_RECEIVER) {
            title = "有" + list.size + "张课程优惠券可领取"
            ensure = "立即领取"
        } else if (status == STATUS_GET) {
            when {
                successCount == 0 -> {
                    title = "优惠券已经被领光啦"
                    ensure = "看看课程吧"
                    findViewById<ImageView>(R.id.iv_empty).visibility = View.VISIBLE
                    findViewById<ScrollView>(R.id.scrollview).visibility = View.GONE
                }
                // When everything was claimed the button still gets "查看我的卡券", because that text is
                // set by the successCount > 0 branch below.
                successCount == list.size -> title = "领取成功"
                else -> title = "您成功领取" + successCount + "张优惠券"
            }

            // The introduction text appears only for a partial claim, that is, at least one coupon
            // but not all of them.
            if (successCount != 0 && successCount != list.size) {
                findViewById<TextView>(R.id.tv_introduction).visibility = View.VISIBLE
            }

            if (successCount > 0) {
                ensure = "查看我的卡券"
                updateDetailView()
            }
        }
        findViewById<TextView>(R.id.tv_title).text = title
        findViewById<TextView>(R.id.tv_ensure).text = ensure
    }


    /**
     * 初始化view
     * @param hasRecevered true:意味着列表是从外界的领取成功获取的列表
     */
    private fun initCouponView(list: List<CourseCouponBean>, hasRecevered: Boolean) {
        // Clearing first lets compareOriginalWithSuccess call this again without leaving the old
        // rows in place.
        findViewById<LinearLayout>(R.id.ll_content).removeAllViews()
        //如果集合只有一条数据的话，需要修改高度
        if (list.size == 1) {
            val parms = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            parms.topMargin = RxImageTool.dp2px(26f)
            findViewById<ScrollView>(R.id.scrollview).layoutParams = parms
        }
        for (i in 0 until list.size) {
            val view = CourseCouponDetailView(activity!!)
            //初始化bean，是否已领取（影响跳转）传入
            view.setData(list[i], hasRecevered) { link ->
                //如果走跳转优惠券使用点击事件判断空值
                if (listener != null) {
                    listener!!.clickUse(link)
                }
            }
            findViewById<LinearLayout>(R.id.ll_content).addView(view)
        }
    }
    /**
     * 总数和领取成功的id比较，生成真实的data
     */
    private fun compareOriginalWithSuccess(ids: List<String>) {
        // If the sizes are equal, the first rows stay as built, with hasRecevered false. Otherwise
        // the new list follows the order of ids, and an id that matches no bean adds nothing.
        if (ids.size != list.size) {//如果是相同的就不需要处理
            val resultList = ArrayList<CourseCouponBean>()
            for (i in 0 until ids.size) {
                val id = ids[i]
                for (data in list) {
                    if (TextUtils.equals(id, data.id)) {
                        resultList.add(data)
                    }
                }
            }
            initCouponView(resultList, true)
        }
    }


    /**
     * clickEnsure receives the current status. clickUse receives the link from a coupon row's use
     * click.
     */
    interface OnClickEnsureListener {
        fun clickEnsure(status: Int)
        fun clickUse(toLink: String)
    }

    override fun show() {
        //需要加一层判断，避免activity不存在
        if (null != activity && !activity!!.isFinishing) {
            super.show()
        }
    }
}
