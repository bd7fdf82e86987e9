/*
 * Shows the first coupon of the list in a dialog with two states, receive and got. onCreate fills
 * the coupon fields once and then calls updateUiByStatus, which sets the header image, status text
 * and button text from status. Call updateStatus only after onCreate, since it writes to the
 * inflated views. The ensure button reports the current status to the listener and closes the
 * dialog only in the got state.
 */
package com.obtenia.home_module.ui.view

import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils

import com.obtenia.home_module.R
import com.welreno.ydlcommon.pay.model.CouponBean
import kotlinx.android.synthetic.main.dialog_coupon.*

class CouponDialog(private val activity: Activity?,list:List<CouponBean>, var listener: CouponDialog.OnClickEnsureListener?): Dialog(activity) {
    var status = STATUS_RECEIVER
    // Only the first coupon is displayed, and an empty list throws here at construction.
    var couponBean: CouponBean? = list[0]
    var list : List<CouponBean>? = list

    companion object {
        var STATUS_RECEIVER = 0
        var STATUS_GET = 1
    }

    fun updateStatus(status : Int) {
        this.status = status
        updateUiByStatus()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_coupon)
        setCanceledOnTouchOutside(false)
        window.setBackgroundDrawable(ColorDrawable())
        couponBean?.let {
            if(!TextUtils.isEmpty(it.title)) {
                tv_title.text = couponBean!!.title
            }
            tv_duration.text = couponBean!!.validity
            if(TextUtils.equals("1", couponBean!!.type)) {
                tv_money.text = couponBean!!.amount
                tv_unit.text = "元"
            } else {
                // A coupon whose type is not "1" is shown as a discount scaled by ten, so "0.8"
                // displays as 8.0 with the 折 unit.
                tv_money.text = (couponBean!!.discount.toFloat() * 10).toString()
                tv_unit.text = "折"
            }
            tv_limit.text = couponBean!!.condition
        }

        updateUiByStatus()

        tv_ensure.setOnClickListener {
            listener?.clickEnsure(status)

            // The listener runs in both states, but only the got state dismisses, so in the
            // receive state the dialog stays open until the caller switches it with updateStatus.
            if(status == STATUS_GET) {
                dismiss()
            }
        }

        iv_close.setOnClickListener {
            dismiss()
        }
    }

    private fun updateUiByStatus() {
        var title = ""
        var ensureText = ""
        var iamge = 0
        if(status == STATUS_RECEIVER) {
            // With more than one coupon, both states show the same count title, and only a single
            // coupon gets a state-specific title.
            title = if(list!!.size > 1) {
                "获得${list!!.size}张新的优惠券"
            } else {
                "获得新优惠券"
            }
            ensureText = "立即领取"
            iamge = R.drawable.coupon_receiver
        } else if(status == STATUS_GET) {
            title = if(list!!.size > 1) {
                "获得${list!!.size}张新的优惠券"
            } else {
                "恭喜您，领取成功"
            }
            ensureText = "查看我的卡券"
            iamge = R.drawable.coupon_success
        }
        // A status matching neither constant leaves the image id at 0 and both texts empty.
        iv_title.setImageResource(iamge)
        tv_status.text = title
        tv_ensure.text = ensureText
    }

    override fun show() {
        activity?.let {
            // The dialog is shown only when an activity was given and it is not finishing.
            if(!it.isFinishing) {
                super.show()
            }
        }
    }

    interface OnClickEnsureListener {
        fun clickEnsure(status:Int)
    }
}
