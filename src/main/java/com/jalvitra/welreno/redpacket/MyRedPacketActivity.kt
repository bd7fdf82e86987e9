/*
 * Shows the user's red packets as a vertical list of RedPacketView rows, and lets the user fetch a
 * coupon code. Opening the screen loads the list with getData. Fetching a code shows a progress
 * dialog; on success it toasts the code and reloads the list, so the new packet appears. Errors
 * from either request are shown as a toast.
 */
package com.jalvitra.welreno.redpacket

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.jalvitra.welreno.R
import com.jalvitra.welreno.data.AppDataManager
import com.welreno.ydlcommon.base.BaseActivity
import com.welreno.ydlcommon.http.RxUtils
import com.welreno.ydlcommon.http.ThrowableConsumer
import com.welreno.ydlcommon.http.YdlCommonHttpImpl
import com.welreno.ydlcommon.pay.redpacket.RedPacketBean
import com.welreno.ydlcommon.pay.redpacket.RedPacketView
import com.welreno.ydlcommon.remind.ToastHelper
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * 我的红包: the user's red packets, and a coupon code to fetch (AppRouterImpl.myRedPockIntent,
 * ARouter "/mine/redpacket").
 */
@Route(path = "/mine/redpacket")
class MyRedPacketActivity : BaseActivity() {

    override fun layoutResId(): Int = R.layout.activity_my_redpacket

    /**
     * The fetch button is wired before the first load. The list loads once on open and again after
     * each fetched code.
     */
    override fun initDataAndEvent() {
        findViewById<View>(R.id.tv_fetch_code).setOnClickListener { fetchCouponCode() }
        getData()
    }

    private fun getData() {
        YdlCommonHttpImpl.getInstance().getCoupon()
                .compose(RxUtils.resultData())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ showList(it) }, object : ThrowableConsumer() {
                    override fun accept(msg: String) {
                        ToastHelper.show(msg)
                    }
                })
    }

    /**
     * Rebuilds the list from scratch: clearing the container first keeps a reload after a fetch
     * from adding duplicate rows. The first row is built with 30 and every later row with 0. The
     * rows are display-only, so the checked listener does nothing. An empty list shows the empty
     * text instead of rows.
     */
    private fun showList(list: List<RedPacketBean>) {
        val container = findViewById<LinearLayout>(R.id.ll_redpacket)
        container.removeAllViews()
        list.forEachIndexed { index, bean ->
            val view = RedPacketView(this, if (index == 0) 30 else 0)
            container.addView(view)
            view.initData(bean, index, object : RedPacketView.ICheckedListener {
                override fun checked(bean: RedPacketBean, position: Int) {}
            })
        }
        findViewById<TextView>(R.id.tv_empty).visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun fetchCouponCode() {
        showProgressDialog()
        AppDataManager.http.fetchCouponCode()
                .compose(RxUtils.resultData())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    dismissProgressDialog()
                    ToastHelper.show(getString(R.string.mine_coupon_code_got, it.code))
                    getData()
                }, object : ThrowableConsumer() {
                    override fun accept(msg: String) {
                        // The dialog is dismissed on both the success and the error path, so it
                        // does not stay open after a failed fetch.
                        dismissProgressDialog()
                        ToastHelper.show(msg)
                    }
                })
    }
}
