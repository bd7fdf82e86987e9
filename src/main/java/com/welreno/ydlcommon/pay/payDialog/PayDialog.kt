/*
 * Shows a bottom-anchored payment sheet over a NewH5Activity, listing the order price, coupon
 * discount, balance deduction and the amount still due, and lets the user choose WeChat or Alipay.
 * Callers attach a CallBack, then call show(data); the labels are filled from that data when the
 * dialog is first created. Tapping the pay button asks the server for payment parameters, hands
 * them to RxPay for the chosen provider, and shows a small loading dialog in the meantime. On
 * success the callback fires and the sheet closes; on error a toast shows the message and the
 * sheet stays open.
 */
package com.welreno.ydlcommon.pay.payDialog

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.welreno.ydlcommon.R
import com.welreno.ydlcommon.YdlBuryPointUtil
import com.welreno.ydlcommon.data.YdlDataManager
import com.welreno.ydlcommon.h5.NewH5Activity
import com.welreno.ydlcommon.http.RxUtils
import com.welreno.ydlcommon.http.params.PayParam
import com.welreno.ydlcommon.log.LogHelper
import com.welreno.ydlcommon.pay.PayStatus
import com.welreno.ydlcommon.pay.RxPay
import com.welreno.ydlcommon.remind.ToastHelper
import com.welreno.ydlcommon.tool.StringUtils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.properties.Delegates

@SuppressLint("ValidFragment")
class PayDialog(context: NewH5Activity) : Dialog(context) {

    private val PAY_WECHAT = 1
    private val PAY_ALI = 2
    /**
     * Holds PAY_WECHAT or PAY_ALI and is changed only by the two option listeners; appPay reads it
     * when the pay button is tapped.
     */
    private var payType = PAY_WECHAT
    private var callBack: CallBack? = null
    private var data: ConfidePayParams? = null
    /**
     * The loading dialog and its inflated view are created once by showProgressDialog and then
     * reused for later payments.
     */
    private var dialog: AlertDialog? = null
    private var dialogContentView: View? = null

    /**
     * Set in init; with Delegates.notNull, reading it before it is assigned throws
     * IllegalStateException.
     */
    private var activity: Activity by Delegates.notNull()


    init {
        this.activity = context

    }

    override fun onStart() {
        super.onStart()
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height. Removing the background drops
        // the default dialog frame, so the sheet spans the screen's full width.
        window!!.setLayout(-1, -2)
        window!!.setBackgroundDrawable(null as Drawable?)
    }

    /**
     * Dialog calls onCreate only once, on the first show. The price labels therefore reflect the
     * data passed to that first show(data) call.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = getWindow()

        val lp = window!!.attributes
        lp.gravity = Gravity.BOTTOM
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        getWindow()!!.attributes = lp
        setContentView(R.layout.dialog_pay)
        initView()
        if (this.data != null) {
            this.findViewById<TextView>(R.id.text_title)!!.text = if (this.data!!.payTitle != null) this.data!!.payTitle.toString() else "倾诉服务"
            // A null field is shown as 0.0 instead of failing, so a partly filled ConfidePayParams
            // still renders.
            this.setFoodPrice("￥" + StringUtils.save2Double(if (this.data != null && this.data!!.orderPrice != null) this.data!!.orderPrice!!.toDouble() else 0.0))
            this.setSaleText("-￥" + StringUtils.save2Double(if (this.data != null && this.data!!.coupnPrice != null) this.data!!.coupnPrice!!.toDouble() else 0.0))
            this.setAvliableMoney("-￥" + StringUtils.save2Double(if (this.data != null && this.data!!.avliableMoney != null) this.data!!.avliableMoney!!.toDouble() else 0.0))
            this.setPayMoney()
        }

    }

    /**
     * Wires the pay button and the two payment rows. Picking a row stores its type and swaps the
     * ok_h and ok_n icons so that only the chosen row is highlighted.
     */
    fun initView() {
        this.findViewById<TextView>(R.id.text_pay).setOnClickListener { appPay() }
        this.findViewById<LinearLayout>(R.id.ll_wechat).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                payType = PAY_WECHAT
                findViewById<ImageView>(R.id.iv_wechat).setImageResource(R.drawable.ok_h)
                findViewById<ImageView>(R.id.iv_alipay).setImageResource(R.drawable.ok_n)
            }
        })
        this.findViewById<LinearLayout>(R.id.ll_alipay).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                payType = PAY_ALI
                findViewById<ImageView>(R.id.iv_wechat).setImageResource(R.drawable.ok_n)
                findViewById<ImageView>(R.id.iv_alipay).setImageResource(R.drawable.ok_h)
            }
        })
    }

    /**
     * Returns this so it can be chained with show(data).
     */
    fun setCallback(callBack: CallBack): PayDialog {
        this.callBack = callBack
        return this
    }

    /**
     * Stores the data before showing, because onCreate reads it during the first show.
     */
    fun show(data: ConfidePayParams?) {
        this.data = data
        this.show()
    }

    /**
     * Takes a View visibility constant. It works only after the content view exists, because
     * findViewById returns null before that and setting visibility on it would throw.
     */
    fun setOtherPayVisibity(visibity: Int) {
        this.findViewById<TextView>(R.id.text_paytip).visibility = visibity
        this.findViewById<LinearLayout>(R.id.lin_pay).visibility = visibity
    }

    fun setFoodPrice(moeny: String) {
        this.findViewById<TextView>(R.id.text_oldmoney).text = moeny
    }

    fun setAvliableMoney(moeny: String) {
        this.findViewById<TextView>(R.id.text_yu_e).text = moeny
    }

    fun setSaleText(money: String) {
        this.findViewById<TextView>(R.id.text_youhui).text = money
    }

    /**
     * Due amount = order price − coupon − balance, clamped at zero. For example, 100 − 30 − 80 =
     * −10, which becomes 0.0. If any of the three values is null, "--" is shown.
     */
    fun setPayMoney() {
        if (this.data != null && this.data!!.orderPrice != null && this.data!!.coupnPrice != null && this.data!!.avliableMoney != null) {
            var price = this.data!!.orderPrice!!.toDouble() - this.data!!.coupnPrice!!.toDouble() - this.data!!.avliableMoney!!.toDouble()
            price = if (price < 0.0) 0.0 else price
            this.findViewById<TextView>(R.id.text_money).text = "￥" + StringUtils.save2Double(price)
        } else {
            this.findViewById<TextView>(R.id.text_money).text = "--"
        }

    }

    private fun appPay() {
        // Without a payId no request is sent; the user only sees a toast.
        if (data?.payId == null) {
            ToastHelper.show("支付id有误，请返回重试")
        } else {
            YdlBuryPointUtil.sendClick("confidePayClick")
            // The request is subscribed on the IO scheduler and results arrive on the main thread.
            // doOnSubscribe runs on the thread that calls subscribe, which is the click handler's
            // thread, so the progress dialog opens there.
            Observable.just(payType)
                    .subscribeOn(Schedulers.io())
                    .flatMap { integer ->
                        if (integer != null && integer == 0 || integer != null && integer == 1) wxPayById(data?.payId!!) else aliPayById(data?.payId!!)
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { showProgressDialog("") }
                    .doAfterTerminate {
                        // doAfterTerminate runs after both success and error, so the loading
                        // dialog is closed on either path unless the activity is finishing.
                        if (activity != null && !activity.isFinishing) {
                            dismissProgressDialog()
                        }
                    }
                    .subscribe({ status ->
                        LogHelper.getInstance().writeLogSync("支付成功")
                        callBack?.onSuccess()
                        this.dismiss()
                    }, { e ->
                        ToastHelper.show(e.message ?: "支付失败")
                        LogHelper.getInstance().writeLogSync("支付失败：" + e.message)
                    })
        }

    }

    /**
     * Fetches WeChat order options from the server, then switches to the main thread before
     * passing pay.option and the activity to RxPay.wxPay.
     */
    private fun wxPayById(payId: String): Observable<PayStatus> {
        return YdlDataManager.getHttp().wxPay(PayParam.WxPayParam(payId))
                .compose(RxUtils.resultData())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap { pay -> RxPay.wxPay(activity, pay.option) }
    }

    /**
     * Sends the payId to the Alipay endpoint and passes the returned aliSign to RxPay.aliPay.
     */
    private fun aliPayById(payId: String): Observable<PayStatus> {
        return YdlDataManager.getHttp().aliPay(PayParam.AliPayParam(payId))
                .compose(RxUtils.resultData())
                .flatMap { recharge -> RxPay.aliPay(activity, recharge.aliSign) }
    }

    private fun showProgressDialog(str: String) {

        if (activity != null && !activity.isFinishing) {
            // If the loading dialog is already showing, it is not shown or resized again.
            if (this.dialog != null && this.dialog!!.isShowing) {
                return
            }

            if (this.dialog == null) {
                this.dialog = AlertDialog.Builder(activity).create()
            }

            if (this.dialogContentView == null) {
                this.dialogContentView = LayoutInflater.from(activity)
                        .inflate(R.layout.fragment_loading_dialog, null)
                if (this.dialogContentView != null) {
                    val tvMsg = this.dialogContentView!!.findViewById<View>(R.id.tvMsg) as TextView?
                    if (tvMsg != null) {
                        // The message text is hidden, so the loader shows without any caption.
                        tvMsg.visibility = View.GONE
                    }
                }
            }

            // show() must come before setContentView because AlertDialog installs its own layout
            // when it is first shown; setting the content afterwards replaces that layout.
            this.dialog?.show()
            this.dialog?.window?.setContentView(this.dialogContentView)
            this.dialog?.window?.setGravity(Gravity.CENTER)
            val p = this.dialog?.window!!.attributes
            val point = Point()
            activity.windowManager.defaultDisplay.getSize(point)
            // The size is a fraction of the display: on 1080×1920 the loader becomes 378 wide
            // (35%) and 384 high (20%).
            p.height = (point.y.toDouble() * 0.2).toInt()
            p.width = (point.x.toDouble() * 0.35).toInt()
            this.dialog?.window!!.attributes = p
        }
    }

    /**
     * Does nothing if the loader was never created or is already hidden.
     */
    private fun dismissProgressDialog() {
        if (this.dialog != null && this.dialog!!.isShowing) {
            this.dialog!!.dismiss()
        }

    }
}
