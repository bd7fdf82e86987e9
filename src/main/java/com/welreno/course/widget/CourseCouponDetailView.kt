/*
 * Renders one course coupon as a horizontal card that is 90dp tall. Construction sets its size and
 * background and inflates the child layout. setData then fills in the price, title, validity,
 * scope and condition text, and wires up the use button. The price is a "¥" amount when type is
 * "1" and a "折" discount otherwise, with one character of it sized at 16dp. setUseVisibility
 * toggles the use button with the same rule setData applies.
 */
package com.welreno.course.widget

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.welreno.common.tools.RxImageTool
import com.welreno.course.R
import com.welreno.course.bean.CourseCouponBean
import kotlinx.android.synthetic.main.view_course_coupon_detail.view.*

import java.math.BigDecimal

class CourseCouponDetailView(context: Context) : LinearLayout(context) {
    init {
        initView()
    }

    private fun initView() {

        orientation = LinearLayout.HORIZONTAL
        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, RxImageTool.dp2px(90F)).also { it ->
            it.bottomMargin = RxImageTool.dp2px(10F)
        }
        setBackgroundResource(R.drawable.img_course_coupon_detail_bg)
        // Inflating with this view as root puts the layout's children inside it, so the tv_*
        // references used later resolve only after init has run.
        View.inflate(context, R.layout.view_course_coupon_detail, this)
    }

    fun setData(beanCourse: CourseCouponBean, hasReceived: Boolean, event: (link: String) -> Unit) {
        if (TextUtils.equals(beanCourse.type, "1")) {
            val sp = SpannableString("¥" + beanCourse.amount)
            val absoluteSizeSpan1 = AbsoluteSizeSpan(16, true)
            // The 16dp span (true means dip units) covers index 0 to 1, which is just the "¥"
            // sign.
            sp.setSpan(absoluteSizeSpan1, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_price.text = sp
        } else {
            // discount is a fraction; multiplied by 10 it becomes the "折" value
            val sp = "${(BigDecimal(beanCourse.discount.toFloat().toString()).multiply(BigDecimal(10.toFloat().toString()))).toFloat()}折"
            val sp2 = SpannableString(sp)
            val absoluteSizeSpan1 = AbsoluteSizeSpan(16, true)
            // The span covers only the last character, the "折" suffix.
            sp2.setSpan(absoluteSizeSpan1, sp.length - 1, sp.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_price.text = sp2
        }
        tv_title.text = beanCourse.title
        tv_duration.text = beanCourse.effective
        tv_use_condition.text = beanCourse.rangeCont
        tv_discountCont.text = beanCourse.discountCont
        // The "无限制" fallback replaces the text only when discountCont is empty and useCondition is
        // "1". Otherwise the possibly empty discountCont stays.
        if (TextUtils.isEmpty(beanCourse.discountCont) && beanCourse.useCondition== "1") {
            tv_discountCont.text = "无限制"
        }
        tv_use.visibility = if (hasReceived) View.VISIBLE else View.GONE
        // The listener is attached even when the button is hidden, so it is already in place if
        // setUseVisibility shows the button later.
        tv_use.setOnClickListener {
            event(beanCourse.toLink)
        }
    }

    /**
     * Lets a caller show the use button after a coupon is received without binding all the data
     * again.
     */
    fun setUseVisibility(hasReceived: Boolean){
        tv_use.visibility = if (hasReceived) View.VISIBLE else View.GONE
    }
}
