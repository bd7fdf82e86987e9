/*
 * Shows a popup window that lets the user pick one coupon from two tabs, usable and unusable, and
 * reports the pick through a callback. The constructor copies both incoming lists into its own
 * fields, then builds the view. initPopupwindow inflates the layout and sizes the window from the
 * list lengths. It then marks the usable coupon whose receiveId equals selectId and loads the
 * usable list into the adapter. Switching tabs swaps the adapter's data. The ensure button sends
 * the adapter's current selection and the no-choose row sends an empty coupon, and both then
 * dismiss.
 */
package com.welreno.phonecall.widget

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.welreno.common.view.popupwindow.BasePopupWindow
import com.welreno.phonecall.R
import com.welreno.phonecall.adapter.ChooseCouponAdapter
import com.welreno.ydlcommon.pay.model.CouponBean
import com.welreno.ydlcommon.pay.model.OrderDataBean
import com.welreno.ydlcommon.utils.Utils
import com.welreno.ydlcommon.view.widgets.TopTabSelectLayout

/**
 * selectId is compared against each usable coupon's receiveId to preselect one; listener may be
 * null, in which case the buttons only dismiss.
 */
class ChooseCouponPopupWindow(activity: Activity, private var selectId: String?, useCouponList: ArrayList<OrderDataBean.OrderCouponBean>?, unUseCouponList : ArrayList<OrderDataBean.OrderCouponBean>?, var listener: OnEnsureListener?) : BasePopupWindow(activity) {

    var useCouponList = ArrayList<OrderDataBean.OrderCouponBean>()
        get() = field
        set(useCouponList) {
            field = useCouponList
        }
    var unUseCouponList: ArrayList<OrderDataBean.OrderCouponBean> = ArrayList()
        get() = field
        set(unUseCouponList) {
            field = unUseCouponList
        }

    var adapter: ChooseCouponAdapter? = null

    init {

        // The copy gives this popup its own lists, but the coupon objects are still shared, so the
        // isSelected flag set later also shows on the caller's beans.
        this.useCouponList.clear()
        useCouponList?.let { this.useCouponList.addAll(it) }

        this.unUseCouponList.clear()
        unUseCouponList?.let { this.unUseCouponList.addAll(it) }

        // Must run after both lists are filled, since the window height and the tab titles read
        // their sizes.
        initPopupwindow()
    }

    override fun initPopupwindow() {


        super.initPopupwindow()
        mView = LayoutInflater.from(mContext).inflate(R.layout.popupwindow_choose_coupon, null, false)
        val view = mView!!

        popupWindow!!.width = WindowManager.LayoutParams.MATCH_PARENT
        // Example: 2 usable and 3 unusable coupons fail the test, so a 2000 px tall screen gives
        // 0.78 × 2000 = 1560 px.
        if (this.useCouponList.size <= 2 && this.unUseCouponList.size <= 2)
            popupWindow!!.height = (Utils.getScreenHeight(mContext) * 0.66).toInt()
        else
            popupWindow!!.height = (Utils.getScreenHeight(mContext) * 0.78).toInt()


        val topLayout = view.findViewById<TopTabSelectLayout>(R.id.top_layout)
        val close = view.findViewById<ImageView>(R.id.iv_close)
        val ensure = view.findViewById<TextView>(R.id.tv_ensure)
        val noChoose = view.findViewById<RelativeLayout>(R.id.rl_no_choose)

        close.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                dismiss()
            }
        })

        noChoose.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                if (listener != null) {
                    // A wrapper with a fresh, empty CouponBean stands for "no coupon", so the
                    // listener still receives a non-null available.
                    val chooseBean = OrderDataBean.OrderCouponBean()
                    chooseBean.available = CouponBean()
                    listener!!.chooseCouponClick(chooseBean)
                }
                dismiss()
            }
        })

        ensure.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                if (listener != null)
                    // The adapter is assigned during setup, before any click can happen, so the !!
                    // holds once the popup is shown.
                    listener!!.chooseCouponClick(adapter!!.getSelectData())

                dismiss()
            }
        })

        adapter = ChooseCouponAdapter()
        val rv_content = view.findViewById<RecyclerView>(R.id.rv_content)
        rv_content.layoutManager = LinearLayoutManager(mContext)
        rv_content.adapter = adapter

        this.useCouponList.forEach {
            // TextUtils.equals treats two nulls as equal, so a null selectId matches a coupon
            // whose receiveId is also null.
            if (TextUtils.equals(it.receiveId,selectId))
                it.available!!.isSelected = 1
        }

        adapter!!.updateData(ChooseCouponAdapter.STATUS_USE, this.useCouponList)
        topLayout.setLineViewVisible(View.GONE)
        topLayout.setRightNormalBgSourceId(R.drawable.round_right_gray)
        topLayout.setLeftNormalBgSourceId(R.drawable.round_left_gray)
        topLayout.setNormalTextColor(R.color.color_666666)
        // The tab titles carry each list's count, for example "(3)".
        topLayout.setButtonTitle("可用优惠券(" + this.useCouponList.size + ")", "不可用优惠券(" + this.unUseCouponList.size + ")")

        topLayout.setOnSelectTabClickListener(object : TopTabSelectLayout.OnSelectTabClickListener{
            override fun onReturnClickListener() {
            }

            override fun selectTabClickListener(index: Int) {
                if (index == 0) {
                    // Restores the controls that the other tab hides or disables.
                    adapter!!.updateData(ChooseCouponAdapter.STATUS_USE, useCouponList)
                    ensure.visibility = View.VISIBLE
                    ensure.isEnabled = true
                    noChoose.visibility = View.VISIBLE
                    noChoose.isEnabled = true
                } else {
                    adapter!!.updateData(ChooseCouponAdapter.STATUS_UNUSE, unUseCouponList)

                    // The ensure button is hidden and disabled on this tab, so a coupon from the
                    // unusable list can't be sent; the no-choose row stays as it was.
                    ensure.visibility = View.INVISIBLE
                    ensure.isEnabled = false
                }
            }
        })


        popupWindow!!.setBackgroundDrawable(BitmapDrawable())
        // Passing this requires the base class to implement the dismiss listener.
        popupWindow!!.setOnDismissListener(this)


        popupWindow!!.contentView = mView
    }

    /**
     * Receives either the adapter's selection or the empty "no coupon" wrapper.
     */
    interface OnEnsureListener {
        fun chooseCouponClick(bean: OrderDataBean.OrderCouponBean)
    }

}
