/*
 * Shows a bottom payment sheet that loads an order's details, lets the user choose a coupon,
 * creates the order and then hands payment to Alipay or WeChat. Instances come only from the
 * nested Build, whose build() first writes user and device header values into the shared
 * HttpConfig. The sheet's pager has two pages, the order detail and a coupon list that is fetched
 * on first request. A confirmed order either reports itself already paid, or yields a payId that
 * goes through the Alipay or WeChat path; WeChat results come back later through onEvent. One
 * lazily created AlertDialog spinner is shared by every step and is always closed through
 * runOnUiThread, so background callbacks can close it.
 */
package com.obtenia.ydl_pay

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.support.v4.view.PagerAdapter
import android.support.v7.app.AlertDialog
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.alipay.sdk.app.PayTask
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.obtenia.ydl_pay.bean.AllCouponListBean
import com.obtenia.ydl_pay.bean.CommonCouponBean
import com.obtenia.ydl_pay.bean.CommonWXPayBean
import com.obtenia.ydl_pay.bean.OrderInfoBean
import com.obtenia.ydl_pay.bean.PayResult
import com.obtenia.ydl_pay.bean.WeiXinPayStatusEvent
import com.obtenia.ydl_pay.bean.params.AliPayParam
import com.obtenia.ydl_pay.bean.params.CreateOrderRequestBean
import com.obtenia.ydl_pay.bean.params.GetAllCouponRequestBean
import com.obtenia.ydl_pay.bean.params.OrderRequestBean
import com.obtenia.ydl_pay.bean.params.WxPayParam
import com.obtenia.ydl_pay.http.HttpConfig
import com.obtenia.ydl_pay.http.HttpUtils
import com.obtenia.ydl_pay.http.PayRetrofitUtils
import com.obtenia.ydl_pay.http.utils.NetUtils
import com.obtenia.ydl_pay.http.utils.RxDeviceTool
import com.obtenia.ydl_pay.toast.ToastHelper
import com.obtenia.ydl_pay.widget.NoScrollViewPager
import com.obtenia.ydl_pay.widget.PayCouponView
import com.obtenia.ydl_pay.widget.PayInfoDetailView

import de.greenrobot.event.EventBus

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The primary constructor is private, so the only way in is Build.build(), which calls the
 * secondary constructor below.
 */
class CommonPayDialog private constructor(context: Context) : Dialog(context, R.style.common_dialog_style) {
    /**
     * Pager pages in order: index 0 is the detail view and index 1 the coupon view.
     * ViewPagerAdapter reads this list directly, so its order fixes which currentItem shows which
     * page.
     */
    private var viewList = ArrayList<LinearLayout>()
    private var detailView: PayInfoDetailView? = null
    private var payCouponView: PayCouponView? = null
    /**
     * Stays null until the first successful coupon fetch. Once set, coupon taps switch to page 1
     * without another request.
     */
    private var couponListBean: AllCouponListBean? = null
    /**
     * Last coupon picked on the coupon page, possibly null. It is handed back to the coupon view
     * on refresh so the earlier pick stays marked.
     */
    private var selectedCouponBean: CommonCouponBean? = null
    private var goodsId: String? = null
    private lateinit var activity: Activity
    /**
     * Holds one of the TYPE_ values set through Build and is sent as a string orderType, so
     * TYPE_COURSE goes out as "1".
     */
    private var payBusinessType = 0
    private var payWay = 0
    /**
     * The spinner dialog and its inflated layout are built once on first use and then reused for
     * every later show.
     */
    private var dialog: AlertDialog? = null
    private var dialogContentView: View? = null
    private var listener: OnPayResultListener? = null

    companion object {
        const val TYPE_COURSE = 1

        const val TYPE_TEST = 3

        const val TYPE_CONFIDE = 2

        //顾问
        const val TYPE_CONSULTANT = 4

        /**
         * These are payWay values from the detail view. createOrder only tests for PAY_WECHAT, so
         * any other value takes the Alipay branch.
         */
        private const val PAY_WECHAT = 1024
        private const val PAY_ALI = 1025
    }

    /**
     * The builder's fields are copied here. The lateinit activity must be set before onCreate,
     * which uses it at once.
     */
    private constructor(build: Build) : this(build.mActivity) {
        goodsId = build.goodsId
        activity = build.mActivity
        listener = build.listener
        payBusinessType = build.payType
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_common_pay)
        // A full-width, wrap-height window with bottom gravity makes the dialog sit as a sheet
        // along the screen's bottom edge.
        window.attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        window.attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.setGravity(Gravity.BOTTOM)
        setCanceledOnTouchOutside(true)
        // This EventBus delivers events to public methods named onEvent, so onEvent below receives
        // WeiXinPayStatusEvent. The matching unregister is in onStop.
        EventBus.getDefault().register(this)
        getOrderInfo()
    }

    override fun onStop() {
        super.onStop()
        // Runs at dismiss. Every caller builds a new sheet for each payment, so this one hears no
        // later WeChat result.
        EventBus.getDefault().unregister(this)
    }

    /**
     * On first show, super.show() runs onCreate, which starts the order request. The spinner
     * raised right after is closed by that request's callbacks.
     */
    override fun show() {
        super.show()
        showProgressDialog()
    }

    /**
     * Offline, this only toasts and closes the spinner. Online, the pager replaces the progress
     * layout only when the response has code 200 and non-null data; any other result leaves the
     * progress layout showing, with a toast.
     */
    private fun getOrderInfo() {
        if (!NetUtils.isConnected(activity)) {
            ToastHelper.show(activity, activity.getString(R.string.net_error))
            dismissProgressDialog()
        } else {
            val bean = OrderRequestBean().apply {
                this.goodsId = this@CommonPayDialog.goodsId
                this.orderType = this@CommonPayDialog.payBusinessType.toString()
            }
            HttpUtils.getOrderInfo(bean)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        this@CommonPayDialog.dismissProgressDialog()
                        if (it.code == 200) {
                            if (it.data != null) {
                                findViewById<RelativeLayout>(R.id.progress_layout).visibility = View.GONE
                                findViewById<NoScrollViewPager>(R.id.view_pager).visibility = View.VISIBLE
                                this@CommonPayDialog.updateDataOnView(it.data)
                            } else {
                                ToastHelper.show(activity, it.msg)
                            }
                        } else {
                            ToastHelper.show(activity, it.msg)
                        }
                    }, {
                        dismissProgressDialog()
                        ToastHelper.show(activity, it.message ?: activity.getString(R.string.net_error))
                    })
        }
    }

    /**
     * 刷新页面相关数据
     */
    private fun updateDataOnView(bean: OrderInfoBean) {
        findViewById<NoScrollViewPager>(R.id.view_pager).setScanScroll(false)
        detailView = PayInfoDetailView(activity, object : PayInfoDetailView.OnCouponDetailClickListener {
            // The first tap fetches the list, and getAllCoupon then moves to page 1. Later taps
            // find couponListBean cached and switch pages straight away.
            override fun selectCoupon(couponId: String) {
                couponListBean?.let {
                    findViewById<NoScrollViewPager>(R.id.view_pager).currentItem = 1
                } ?: run {
                    getAllCoupon()
                }
            }

            // The detail view gathers every payment choice and passes them on unchanged to
            // createOrder.
            override fun ensurePay(payWay: Int, payMoney: Float, useMoneyType: Int, code: String, couponType: String) {
                createOrder(payWay, payMoney, useMoneyType, code, couponType)
            }
        })
        // 如果返回的最优优惠券为0， 则将数据设置为null
        if (bean.maxCoupon != null && TextUtils.equals(bean.maxCoupon.id, "0")) {
            bean.maxCoupon = null
        }
        detailView?.setData(bean, payBusinessType)
        payCouponView = PayCouponView(activity)
        // Both callbacks behave the same: remember the choice, return to page 0 and push the
        // coupon, or null, into the detail view.
        payCouponView?.setListener(object : PayCouponView.OnCouponClickListener {
            override fun onBackClick(selectedCouponBean: CommonCouponBean?) {
                this@CommonPayDialog.selectedCouponBean = selectedCouponBean
                findViewById<NoScrollViewPager>(R.id.view_pager).currentItem = 0
                detailView?.setCouponData(selectedCouponBean)
            }

            override fun onSelectCoupon(selectedCouponBean: CommonCouponBean?) {
                this@CommonPayDialog.selectedCouponBean = selectedCouponBean
                findViewById<NoScrollViewPager>(R.id.view_pager).currentItem = 0
                detailView?.setCouponData(selectedCouponBean)
            }
        })
        // Pages are appended, so this relies on updateDataOnView running once per dialog. It is
        // reached only from getOrderInfo, which only onCreate calls.
        viewList.add(detailView!!)
        viewList.add(payCouponView!!)
        findViewById<NoScrollViewPager>(R.id.view_pager).adapter = ViewPagerAdapter()
        findViewById<NoScrollViewPager>(R.id.view_pager).currentItem = 0
    }

    private fun getAllCoupon() {
        if (!NetUtils.isConnected(activity)) {
            ToastHelper.show(activity, activity.getString(R.string.net_error))
        } else {
            val bean = GetAllCouponRequestBean().apply {
                // This uses the same package-name suffix test as isFromApp in
                // Build.initHttpHeadConfig, choosing "5" or "3".
                this.applyEnds = if (activity.packageName.endsWith("zj.android")) "5" else "3"
                this.goodsId = this@CommonPayDialog.goodsId
                // Only TYPE_COURSE orders add services = "3" to the coupon request.
                if (this@CommonPayDialog.payBusinessType == 1) {
                    this.services = "3"
                }
            }
            showProgressDialog()
            HttpUtils.selectCoupon(bean)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        dismissProgressDialog()
                        if (it.code == 200) {
                            if (it.data != null) {
                                this@CommonPayDialog.couponListBean = it.data
                                updateSelectCouponView()
                            } else {
                                ToastHelper.show(activity, it.msg)
                            }
                        } else {
                            ToastHelper.show(activity, it.msg)
                        }
                    }, {
                        dismissProgressDialog()
                        ToastHelper.show(activity, it.message ?: activity.getString(R.string.net_error))
                    })
        }
    }

    /**
     * This runs only after a successful fetch has set couponListBean, so the !! holds there.
     * goodsId!! requires the builder to have set a goods or course id.
     */
    private fun updateSelectCouponView() {
        // 更新优惠券剩余数量
        this.detailView?.setAvailableCount(this.couponListBean!!.availableCount)
        // 更新页面显示
        this.payCouponView?.setData(this.couponListBean!!, payBusinessType == TYPE_COURSE, selectedCouponBean, goodsId!!)
        findViewById<NoScrollViewPager>(R.id.view_pager).currentItem = 1
    }

    /**
     * 创建订单
     */
    private fun createOrder(payWay: Int, payMoney: Float, useMoneyType: Int, code: String, couponType: String) {
        // Offline, no spinner is raised and no order is created; the user can tap pay again.
        if (!NetUtils.isConnected(activity)) {
            ToastHelper.show(activity, activity.getString(R.string.net_error))
        } else {
            this.payWay = payWay
            val bean = CreateOrderRequestBean()
            bean.goodsId = this@CommonPayDialog.goodsId
            // An empty code or couponType is sent as null instead of a blank string.
            bean.code = if (TextUtils.isEmpty(code)) {
                null
            } else {
                code
            }
            bean.couponType = if (TextUtils.isEmpty(couponType)) {
                null
            } else {
                couponType
            }
            bean.orderType = payBusinessType.toString()
            // useMoneyType is passed on twice: as payType here and as isThreePay further down. For
            // example, 2 gives payType "2" and isThreePay 1, while any other value gives
            // isThreePay 0.
            bean.payType = useMoneyType.toString()
            showProgressDialog()
            HttpUtils.createOrder(bean)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // On the two payment branches the spinner stays up; the Alipay or WeChat
                        // path closes it later.
                        if (it.code == 200) {
                            if (it.data != null) {
                                // Comparing with true treats a null payStatus as not yet paid.
                                if (it.data.payStatus == true) {
                                    dismissProgressDialog()
                                    ToastHelper.show(activity, "支付成功")
                                    listener?.onSuccesed()
                                    dismiss()
                                } else if (payWay == PAY_WECHAT) {
                                    // 微信支付
                                    getWeiXinPayOrderId(it.data.payId, if (useMoneyType == 2) 1 else 0)
                                } else {
                                    // 支付宝支付
                                    getAliPayOrderId(it.data.payId, if (useMoneyType == 2) 1 else 0)
                                }
                            } else {
                                dismissProgressDialog()
                                ToastHelper.show(activity, it.msg)
                            }
                        } else {
                            dismissProgressDialog()
                            ToastHelper.show(activity, it.msg)
                        }
                    }, {
                        dismissProgressDialog()
                        ToastHelper.show(activity, it.message ?: activity.getString(R.string.net_error))
                    })
        }
    }

    /**
     * 获取支付宝订单ID
     */
    private fun getAliPayOrderId(payId: String, isThreePay: Int) {
        // The subscriber below has no observeOn, so its callbacks run on the io thread. That is
        // why toasts are posted with runOnUiThread and why aliPay runs off the main thread.
        if (!NetUtils.isConnected(activity)) {
            activity.runOnUiThread {
                ToastHelper.show(activity, activity.getString(R.string.net_error))
            }
        } else {
            val bean = AliPayParam(payId, isThreePay)
            HttpUtils.getAliPayOrderId(bean)
                    .subscribeOn(Schedulers.io())
                    .subscribe({
                        if (it.data != null) {
                            aliPay(it.data.aliSign)
                        } else {
                            activity.runOnUiThread {
                                ToastHelper.show(activity, it.msg)
                            }
                            dismissProgressDialog()
                        }
                    }, {
                        activity.runOnUiThread {
                            ToastHelper.show(activity, it.localizedMessage)
                        }
                        dismissProgressDialog()
                    })
        }
    }

    /**
     * 支付宝支付
     */
    fun aliPay(aliSign: String) {
        // 创建支付宝支付
        val alipay = PayTask(activity)
        // payV2 returns its result map directly, so this call waits until the Alipay screen
        // finishes. It is reached on the io thread from getAliPayOrderId.
        val result = alipay.payV2(aliSign, true)
        val payResult = PayResult(result)
        // 支付宝返回码
        if (TextUtils.equals("9000", payResult.resultStatus)) {//支付成功
            // UI work and the listener call are posted to the main thread because this method runs
            // on the io thread.
            activity.runOnUiThread {
                ToastHelper.show(activity, "支付成功")
                listener!!.onSuccesed()
                this@CommonPayDialog.dismiss()
            }
            dismissProgressDialog()
        } else {//支付失败
            dismissProgressDialog()
            activity.runOnUiThread {
                ToastHelper.show(activity, payResult.memo)
            }
        }
    }

    /**
     * 获取微信订单ID
     */
    private fun getWeiXinPayOrderId(payId: String, isThreePay: Int) {
        if (!NetUtils.isConnected(activity)) {
            activity.runOnUiThread {
                ToastHelper.show(activity, activity.getString(R.string.net_error))
            }
        } else {
            val bean = WxPayParam(payId, isThreePay)
            // As with Alipay, there is no observeOn, so weixinPay and the failure handling run on
            // the io thread.
            HttpUtils.wxPay(bean)
                    .subscribeOn(Schedulers.io())
                    .subscribe({
                        if (it.data != null) {
                            weixinPay(it.data?.option)
                        } else {
                            activity.runOnUiThread {
                                ToastHelper.show(activity, it.msg)
                            }
                            dismissProgressDialog()
                        }
                    }, {
                        activity.runOnUiThread {
                            ToastHelper.show(activity, it.localizedMessage)
                        }
                        dismissProgressDialog()
                    })
        }
    }

    /**
     * 微信支付
     */
    fun weixinPay(option: CommonWXPayBean.WXOption?) {
        // The API object is created without an app id. The id from the server's option is
        // registered just before the request is sent.
        val api = WXAPIFactory.createWXAPI(context, null)
        // Below this support level (or with no WeChat) no request is sent: the spinner closes and
        // a toast says why.
        if (api.wxAppSupportAPI >= 570425345) {
            api.registerApp(option!!.appid);
            val request = PayReq()
            //应用ID
            request.appId = option!!.appid
            //商户号
            request.partnerId = option!!.partnerid
            request.prepayId = option!!.prepayid
            // A fixed string, unlike the other fields, which all come from the server's option.
            request.packageValue = "Sign=WXPay"
            //随机数，防止重复的
            request.nonceStr = option!!.noncestr
            request.timeStamp = option!!.timestamp
            request.sign = option!!.sign
            //支付
            api.sendReq(request)
        } else {
            activity.runOnUiThread {
                ToastHelper.show(activity, "目前您的微信版本过低或未安装微信，需要安装微信才能使用")
            }
            dismissProgressDialog()
        }
    }

    /**
     * 微信支付结果
     */
    fun onEvent(event: WeiXinPayStatusEvent) {
        dismissProgressDialog()
        if (event.success) {   // 支付成功
            ToastHelper.show(activity, "支付成功")
            listener!!.onSuccesed()
            dismiss()
        } else {   // 支付失败
            if (!TextUtils.isEmpty(event.msg)) {
                ToastHelper.show(activity, event.msg!!)
            }
            listener!!.onFailed()
        }
    }

    /**
     * The early return makes repeated calls harmless, so nested steps can each call this without
     * stacking dialogs.
     */
    private fun showProgressDialog() {
        if (dialog != null && dialog!!.isShowing) {
            return
        }
        if (dialog == null) {
            dialog = AlertDialog.Builder(activity).create()
        }
        if (dialogContentView == null) {
            dialogContentView = LayoutInflater.from(activity).inflate(R.layout.pay_loading_dialog, null)
        }
        dialog?.let {
            it.show()
            // The content view is set after show() so it replaces the layout the AlertDialog
            // installs when first shown.
            it.window?.setContentView(dialogContentView)
            dialog!!.window?.setGravity(Gravity.CENTER)
            val p = dialog!!.window!!.attributes
            val point = Point()
            activity.windowManager.defaultDisplay.getSize(point)
            // The spinner takes 20% of display height and 35% of width. On a 1080x1920 display
            // that is 378 wide by 384 high.
            p.height = (point.y * 0.2).toInt()
            p.width = (point.x * 0.35).toInt()
            dialog!!.window!!.attributes = p
        }
    }

    /**
     * The work is posted to the main thread so io-thread callbacks can call this. It does nothing
     * if the spinner was never created or is already hidden.
     */
    fun dismissProgressDialog() {
        activity.runOnUiThread {
            dialog?.let {
                if (dialog!!.isShowing) dialog!!.dismiss()
            }
        }
    }

    /**
     * uid, token, ffrom and listener are lateinit. build() reads all four, through
     * initHttpHeadConfig and the secondary constructor, so it throws
     * UninitializedPropertyAccessException unless each setter was called.
     */
    class Build(internal var mActivity: Activity) {
        // 商品ID, pay_type为1时为课程ID，其他根据不同的type值对应不同的商品ID
        internal var goodsId: String? = null
        internal var payType = 0
        private lateinit var uid: String
        private lateinit var token: String
        private lateinit var ffrom: String
        /**
         * Starts as true, so requests use the test environment unless setIsTestEnvironment(false)
         * is called.
         */
        private var isTestEnvironment = true

        internal lateinit var listener: OnPayResultListener

        /**
         * This also sets payType to 1 (TYPE_COURSE). A later setBusinessType overrides it, while
         * setGoodsId leaves the type unchanged.
         */
        fun setCourseId(courseId: String): Build {
            this.goodsId = courseId
            this.payType = 1
            return this
        }

        fun setGoodsId(goodsId: String): Build {
            this.goodsId = goodsId
            return this
        }

        // 业务类型
        fun setBusinessType(payType: Int): Build {
            this.payType = payType
            return this
        }

        // 用户ID
        fun setUid(uid: String): Build {
            this.uid = uid
            return this
        }

        // token
        fun setToken(token: String): Build {
            this.token = token
            return this
        }

        // 渠道号
        fun setFfrom(ffrom: String): Build {
            this.ffrom = ffrom
            return this
        }

        // 支付结果回调
        fun setListener(listener: OnPayResultListener): Build {
            this.listener = listener
            return this
        }

        // 是否是测试环境
        fun setIsTestEnvironment(isTestEnvironment: Boolean): Build {
            this.isTestEnvironment = isTestEnvironment
            return this
        }

        /**
         * The header config is global and is written before the dialog exists, so each build()
         * replaces the values used by all later requests.
         */
        fun build(): CommonPayDialog {
            initHttpHeadConfig()
            return CommonPayDialog(this)
        }

        private fun initHttpHeadConfig() {
            HttpConfig.version = RxDeviceTool.getAppVersionName(mActivity)
            // osBuild joins manufacturer, brand and model, OS version and app version with commas.
            HttpConfig.osBuild = RxDeviceTool.getBuildMANUFACTURER() + "," +
                    RxDeviceTool.getBuildBrandModel() + "," + RxDeviceTool.getOsBuileVersion() + "," +
                    RxDeviceTool.getAppVersionName(mActivity)
            HttpConfig.uid = uid
            HttpConfig.accessToken = token
            HttpConfig.ffrom = ffrom
            HttpConfig.isTestEnvironment = isTestEnvironment
            // Uses the same package-suffix test as the coupon request: "2" for a name ending in
            // zj.android, otherwise "1".
            HttpConfig.isFromApp = if (mActivity.packageName.endsWith("zj.android")) "2" else "1"
            PayRetrofitUtils.setConfig(HttpConfig)
        }
    }

    /**
     * Pages are compared by identity. instantiateItem adds the cached view from viewList and
     * destroyItem removes it, so the same two views are reused and never rebuilt.
     */
    inner class ViewPagerAdapter : PagerAdapter() {
        override fun getCount(): Int {
            return viewList.size
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view: View = viewList[position]
            container.addView(view)
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }
    }

    /**
     * onSuccesed is called on every success path: already paid, Alipay status 9000 or a WeChat
     * success event. onFailed is called only from a WeChat failure event.
     */
    interface OnPayResultListener {
        fun onFailed()

        fun onSuccesed()
    }
}
