/*
 * Runs a payment screen that reads either a PayParams or a RedPacketPayBean from its launch intent
 * and shows what is owed. It fetches the user's balance and splits the amount due between a
 * coupon, the balance and an external WeChat or Alipay payment. All of these steps share the
 * amount fields and the inlet switch, so getParam must run before initView. Every time the balance
 * or the coupon changes, resetPayMoney works the split out again. On the pay button it either
 * recharges through Alipay, pays from the balance, or pays through WeChat or Alipay, creating an
 * order first when it was started from the coupon path.
 */
package com.welreno.ydlcommon.pay

import android.app.Activity
import android.content.Intent
import android.graphics.Point
import android.support.v7.app.AlertDialog
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.welreno.ydlcommon.R
import com.welreno.ydlcommon.base.BaseActivity
import com.welreno.ydlcommon.data.YdlDataManager
import com.welreno.ydlcommon.http.RxUtils
import com.welreno.ydlcommon.http.params.AddOrderParam
import com.welreno.ydlcommon.http.params.BalanceParam
import com.welreno.ydlcommon.http.params.BalancePayParam
import com.welreno.ydlcommon.http.params.PayParam
import com.welreno.ydlcommon.http.params.RechargeParam
import com.welreno.ydlcommon.http.response.Balance
import com.welreno.ydlcommon.http.response.Recharge
import com.welreno.ydlcommon.http.response.TestAddOrderBean
import com.welreno.ydlcommon.http.response.WXPay
import com.welreno.ydlcommon.log.LogHelper
import com.welreno.ydlcommon.pay.redpacket.RedPacketBean
import com.welreno.ydlcommon.pay.redpacket.RedPacketPayBean
import com.welreno.ydlcommon.pay.redpacket.RedPacketPopWindow
import com.welreno.ydlcommon.remind.ToastHelper
import com.welreno.ydlcommon.router.YdlCommonRouterManager
import com.welreno.ydlcommon.utils.UMEventUtils
import com.welreno.ydlcommon.view.RoundCornerButton

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

import java.text.DecimalFormat

/**
 * Every amount is a Float in yuan. Each network step shows the shared progress dialog and only
 * prints its errors. Each success path sets RESULT_OK and finishes.
 */
class PayActivity : BaseActivity() {
    /**
     * Only setData assigns this. It starts at 0 and stays there if the balance request fails.
     */
    private var balanceMoney = 0f//余额
    /**
     * The part of the balance that will be deducted. resetPayMoney or calculation sets it, never
     * above the amount due after the coupon.
     */
    private var canBalanceMoney = 0f//可抵扣余额
    /**
     * The amount left for WeChat or Alipay. When it is exactly 0, choicePayment pays from the
     * balance instead.
     */
    private var payMoney = 0f//剩余支付金额

    /**
     * The value of the coupon now applied. It is 0 when none is chosen.
     */
    private var redPacketMoney = 0f//优惠卷

    private var payParams: PayParams? = null//支付参数

    private var dialog: AlertDialog? = null
    private var dialogContentView: View? = null

    private var redPacketPopWindow: RedPacketPopWindow? = null

    /**
     * Every branch reads this to choose between payParams and redPacketPayBean. In the PARAMS path
     * it only takes payParams.inlet when coupon_money is non-zero; otherwise it stays 1.
     */
    private var inlet: Int = 1//支付入口（1：payParams 2：redPacketPayBean）

    private var redPacketPayBean: RedPacketPayBean? = null//带优惠卷的支付参数
    private var testAddOrderBean: TestAddOrderBean? = null//测评添加订单信息

    override fun layoutResId(): Int {
        return R.layout.activity_pay
    }

    /**
     * PARAMS is checked first, so when both extras are present only payParams is read. A coupon of
     * 5 gives redPacketMoneyContent "-￥5.00", which later makes the coupon row visible.
     */
    private fun getParam() {
        if (intent != null) {
            if (intent.hasExtra(PayActivity.PARAMS)) {
                payParams = intent.getParcelableExtra(PayActivity.PARAMS)
                if (payParams != null) {
                    if (0f != payParams!!.coupon_money) {
                        inlet = payParams!!.inlet
                        redPacketMoney = payParams!!.coupon_money
                        val sb = StringBuffer()
                        sb.append("-").append("￥").append(numFormat(payParams!!.coupon_money))
                        redPacketMoneyContent = sb.toString()
                    }
                }
            } else if (intent.hasExtra(PayActivity.PARAMS_RED)) {
                // The first coupon in the list is applied in advance, and its id is what addOrder
                // sends. Its coupon_money is asserted non-null.
                redPacketPayBean = intent.getParcelableExtra(PayActivity.PARAMS_RED)
                if (redPacketPayBean != null) {
                    if (redPacketPayBean!!.payParams != null) {
                        inlet = redPacketPayBean!!.payParams!!.inlet
                    }
                    if (redPacketPayBean!!.data != null) {
                        if (!redPacketPayBean!!.data!!.isEmpty()) {
                            redPacketMoney = redPacketPayBean!!.data!![0].coupon_money!!
                            redPacketId = redPacketPayBean!!.data!![0].id
                            val sb = StringBuffer()
                            sb.append("-").append("￥").append(numFormat(redPacketMoney))
                            redPacketMoneyContent = sb.toString()
                        }
                    }
                }
            }
        }
    }


    /**
     * Each newIntent overload puts exactly one extra, under the key that getParam tests for.
     */
    companion object {
        private val PARAMS = "params"
        /**
         * Starts the payment-params path. getParam reads it back under PARAMS.
         */
        internal fun newIntent(activity: Activity, payParams: PayParams): Intent {
            LogHelper.getInstance().writeLogSync("跳转到支付界面")
            val intent = Intent(activity, PayActivity::class.java)
            intent.putExtra(PayActivity.PARAMS, payParams)
            return intent
        }

        private val PARAMS_RED = "params_redPacket"
        /**
         * Starts the coupon path. getParam reads it back under PARAMS_RED.
         */
        internal fun newIntent(activity: Activity, redPacketPayBean: RedPacketPayBean): Intent {
            LogHelper.getInstance().writeLogSync("跳转到支付界面")
            val intent = Intent(activity, PayActivity::class.java)
            intent.putExtra(PayActivity.PARAMS_RED, redPacketPayBean)
            return intent
        }

        /**
         * These are the values stored in payType. The click handlers subtract one from them to get
         * the index that selectPayType and select use.
         */
        private val PAY_WECHAT = 1
        private val PAY_ALI = 2
    }

    /**
     * The order matters. getParam fills inlet and the coupon fields that initView,
     * setPaymentVisible and the amount logic read.
     */
    override fun initDataAndEvent() {
        getParam()
        initView()
        setPaymentVisible()
        setPaymentText()
    }

    /**
     * For inlet 1 with type 1 it shows only the pay method choice, with no balance row. Otherwise
     * setData(0f) first draws the amounts as if there were no balance, and the balance reply calls
     * setData again with the real value.
     */
    private fun initView() {
        setRedPacketVisible()
        when (inlet) {
            1 -> {
                if (payParams == null) return
                setTypeTitle(payParams!!.title)
                setTypeMoney(payParams!!.needPay)
                setPayBtnText(payParams!!.btnPayText)
                if (payParams!!.type == 1) {
                    findViewById<LinearLayout>(R.id.ll_select_pay).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll_Balance).visibility = View.GONE
                    findViewById<TextView>(R.id.tvRestPay).text = payParams!!.needPay.toString()
                    isVisibleBalanceTop()
                } else {
                    setData(0f)
                    requestMyBalance()
                }
            }
            2 -> {
                // This is requested before the null check below. Its reply still goes through
                // setData, which checks redPacketPayBean itself.
                requestMyBalance()
                if (redPacketPayBean == null || redPacketPayBean!!.payParams == null) return
                setTypeTitle(redPacketPayBean!!.payParams!!.title)
                setTypeMoney(redPacketPayBean!!.payParams!!.needPay)
                setPayBtnText(redPacketPayBean!!.payParams!!.btnPayText)
                setData(0f)
            }
        }
        findViewById<LinearLayout>(R.id.ll_kefu).setOnClickListener {
            YdlCommonRouterManager.getYdlCommonRoute().startP2PXiaoYi(this@PayActivity)
        }
        findViewById<LinearLayout>(R.id.ll_redPacket).setOnClickListener {
            showRedPacketPopupWindow()
        }
        // select starts at 0, so passing 1 differs from it and really updates the icons and picks
        // Alipay. Passing 0 here would return early and leave both icons untouched.
        selectPayType(1)
        // PAY_WECHAT - 1 = 0 and PAY_ALI - 1 = 1, the indices that selectPayType expects.
        findViewById<LinearLayout>(R.id.ll_wechat).setOnClickListener { selectPayType(PAY_WECHAT - 1) }
        findViewById<LinearLayout>(R.id.ll_alipay).setOnClickListener { selectPayType(PAY_ALI - 1) }
        findViewById<RoundCornerButton>(R.id.rcb_pay).setOnClickListener { onClickPay() }
    }

    private fun setTypeTitle(title: String) {
        findViewById<TextView>(R.id.tvType).text = title
    }

    private fun setTypeMoney(needPay: Float) {
        val sb = StringBuffer()
        sb.append("￥").append(numFormat(needPay))
        findViewById<TextView>(R.id.tvTypeMoney).text = sb.toString()
    }

    /**
     * An empty coupon text hides the whole coupon row. The more indicator is hidden for inlet 1
     * because only redPacketPayBean's list can open the coupon popup.
     */
    private fun setRedPacketVisible() {
        if (TextUtils.isEmpty(redPacketMoneyContent)) {
            findViewById<LinearLayout>(R.id.ll_redPacket).visibility = View.GONE
        } else {
            if (inlet == 1) {
                findViewById<ImageView>(R.id.tvRedPacketMore).visibility = View.GONE
            } else {
                findViewById<ImageView>(R.id.tvRedPacketMore).visibility = View.VISIBLE
            }
            findViewById<LinearLayout>(R.id.ll_redPacket).visibility = View.VISIBLE
        }
    }

    private fun setPayBtnText(text: String) {
        findViewById<RoundCornerButton>(R.id.rcb_pay).text = text
    }

    /**
     * The request runs on the io scheduler. resultData unwraps the response body, and the result
     * is delivered on the main thread, where setData runs.
     */
    private fun requestMyBalance() {
        YdlDataManager.getHttp()
                .getBalance(BalanceParam(1))
                .subscribeOn(Schedulers.io())
                .compose(RxUtils.resultData<Balance>())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(Consumer<Disposable> { showProgressDialog() })
                .doAfterTerminate({ dismissProgressDialog() })
                .subscribe(requestMyBalanceSuccess, Consumer<Throwable> { it.printStackTrace() })
    }
    /**
     * The getter builds a new Consumer on each access. The balance is asserted non-null.
     */
    private val requestMyBalanceSuccess: Consumer<in Balance>
        get() = Consumer {
            setData(it!!.balance)
            LogHelper.getInstance().writeLogSync("余额 = ${it!!.balance}")
        }

    /**
     * This only ever makes the hint views visible, when visibleIndemnity is set. For inlet 2 it
     * asserts that the bean's payParams is non-null.
     */
    private fun setPaymentVisible() {
        when (inlet) {
            1 -> {
                if (payParams != null) {
                    if (payParams!!.visibleIndemnity) {
                        findViewById<TextView>(R.id.tv_hint_title).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tv_hint_content).visibility = View.VISIBLE
                    }
                }
            }
            2 -> {
                if (redPacketPayBean != null) {
                    if (redPacketPayBean!!.payParams!!.visibleIndemnity) {
                        findViewById<TextView>(R.id.tv_hint_title).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tv_hint_content).visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    private fun setPaymentText() {
        val globalInfo = YdlDataManager.getRam().getGlobalInfo()
        if (globalInfo != null) {
            findViewById<TextView>(R.id.tv_hint_title).text = globalInfo.info.pay_notice.title
            // The server text marks line breaks with "<br>". They are turned into newlines because
            // a plain TextView does not render that markup.
            findViewById<TextView>(R.id.tv_hint_content).text = globalInfo.info.pay_notice.content.replace("<br>", "\n")
        }
    }

    /**
     * This holds the chosen method as an index: 0 is WeChat and 1 is Alipay. appPay reads it to
     * choose the route.
     */
    internal var select = 0
    private fun selectPayType(i: Int) {
        // Picking the method that is already selected does nothing.
        if (select != i) {
            select = i
            when (i) {
                0 -> {
                    findViewById<ImageView>(R.id.iv_wechat).setImageResource(R.drawable.ok_h)
                    findViewById<ImageView>(R.id.iv_alipay).setImageResource(R.drawable.ok_n)
                    payType = PayActivity.PAY_WECHAT
                }
                1 -> {
                    findViewById<ImageView>(R.id.iv_alipay).setImageResource(R.drawable.ok_h)
                    findViewById<ImageView>(R.id.iv_wechat).setImageResource(R.drawable.ok_n)
                    payType = PayActivity.PAY_ALI
                }
            }
        }
    }

    /**
     * Stores the balance and then works out the split again. For inlet 1 the divider between the
     * coupon and balance rows is hidden only when both the balance and the coupon text are empty.
     */
    private fun setData(balance: Float) {
        balanceMoney = balance
        when (inlet) {
            1 -> {
                if (payParams != null) {
                    if (0f == balance && TextUtils.isEmpty(redPacketMoneyContent)) {
                        findViewById<View>(R.id.v_redPacketAndBalance).visibility = View.GONE
                    } else {
                        findViewById<View>(R.id.v_redPacketAndBalance).visibility = View.VISIBLE
                    }
                    resetPayMoney()
                }
            }
            2 -> {
                if (redPacketPayBean != null) {
                    resetPayMoney()
                }
            }
        }
    }

    /**
     * Holds PAY_WECHAT or PAY_ALI. selectPayType keeps it in step with select, and it starts at 2
     * to match the initial selectPayType(1).
     */
    private var payType: Int = 2//选择的支付类型：1:微信 2:支付宝
    /**
     * 重置支付金额
     */
    private fun resetPayMoney() {
        findViewById<TextView>(R.id.tvRedPacketMoney).text = redPacketMoneyContent
        when (inlet) {
            1 -> {
                if (redPacketMoney > 0) {
                    calculation(payParams!!.needPay)
                } else {
                    // The comparison is strict. A balance equal to the amount due, say 100 and
                    // 100, goes to the else branch, giving 100 from the balance and 0 to pay while
                    // the method choice stays visible.
                    if (balanceMoney > payParams!!.needPay) {
                        canBalanceMoney = payParams!!.needPay
                        payMoney = 0f
                        findViewById<LinearLayout>(R.id.ll_select_pay).visibility = View.GONE
                    } else {
                        canBalanceMoney = balanceMoney
                        payMoney = payParams!!.needPay - balanceMoney
                        findViewById<LinearLayout>(R.id.ll_select_pay).visibility = View.VISIBLE
                    }
                }
            }
            2 -> {
                val payParams = redPacketPayBean?.payParams
                // The coupon path always goes through calculation, even when redPacketMoney is 0.
                calculation(payParams!!.needPay)
            }
        }

        if (balanceMoney == 0f) {
            findViewById<LinearLayout>(R.id.ll_Balance).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.ll_Balance).visibility = View.VISIBLE
        }
        run {
            val sb = StringBuffer()
            sb.append("使用余额（可用￥").append(balanceMoney).append("）")
            val builder = SpannableStringBuilder(sb.toString())
            val color = resources.getColor(R.color.color_999999)
            // The span starts at index 4, after the four characters "使用余额", so only the "（可用￥…）"
            // part is greyed. The balance is appended as a raw Float, so 30f shows as "30.0".
            builder.setSpan(ForegroundColorSpan(color), 4, sb.toString().length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            findViewById<TextView>(R.id.tvBalanceTitle).text = builder
        }
        run {
            val sb = StringBuffer()
            sb.append("-￥").append(numFormat(canBalanceMoney))
            findViewById<TextView>(R.id.tvUseBalance).text = sb.toString()
        }
        findViewById<TextView>(R.id.tvRestPay).text = numFormat(payMoney)
        val restPay = findViewById<RelativeLayout>(R.id.rl_RestPay)
        // With no balance, the remaining-pay row is shown only when there is a coupon list to
        // choose from.
        if (balanceMoney == 0f) {
            if (redPacketPayBean != null && redPacketPayBean!!.data != null && !redPacketPayBean!!.data!!.isEmpty()) {
                restPay.visibility = View.VISIBLE
            } else {
                restPay.visibility = View.GONE
            }
        } else {
            restPay.visibility = View.VISIBLE
        }
        // Must run after the visibility of ll_Balance has been set above, because it reads that
        // visibility.
        isVisibleBalanceTop()
        run {
            val sb = StringBuffer()
            // This replaces the btnPayText set in initView. For example, payMoney 70 gives
            // "（￥70.00）确认付款".
            sb.append("（￥").append(numFormat(payMoney)).append("）确认付款")
            setPayBtnText(sb.toString())
        }
    }

    /**
     * 根据条件判断余额上view是否显示
     */
    private fun isVisibleBalanceTop() {
        if (findViewById<LinearLayout>(R.id.ll_redPacket).visibility == View.GONE
                && findViewById<LinearLayout>(R.id.ll_Balance).visibility == View.GONE) {
            findViewById<View>(R.id.v_balanceTop).visibility = View.GONE
        } else {
            findViewById<View>(R.id.v_balanceTop).visibility = View.VISIBLE
        }
    }

    /**
     * The coupon is applied first, then the balance. With need 100 and coupon 20: balance 50 gives
     * 50 used and 30 to pay; balance 90 gives 80 used and 0 to pay; a coupon of 120 makes both 0.
     */
    private fun calculation(needPay: Float) {
        //计算使用 总额
        if (redPacketMoney >= needPay) {
            canBalanceMoney = 0f
            payMoney = 0f
            findViewById<LinearLayout>(R.id.ll_select_pay).visibility = View.GONE
        } else {
            if (balanceMoney > needPay - redPacketMoney) {
                canBalanceMoney = needPay - redPacketMoney
                payMoney = 0f
                findViewById<LinearLayout>(R.id.ll_select_pay).visibility = View.GONE
            } else {
                canBalanceMoney = balanceMoney
                payMoney = needPay - redPacketMoney - balanceMoney
                findViewById<LinearLayout>(R.id.ll_select_pay).visibility = View.VISIBLE
            }
        }
    }

    /**
     * =========================================================================（优惠卷）
     */
    private var redPacketId: String? = "0"//优惠卷id
    /**
     * The text shown in the coupon row. While it is empty, setRedPacketVisible hides that row.
     */
    private var redPacketMoneyContent = ""//优惠卷金额

    /**
     * Opens only for the coupon path with a non-empty list. The popup is built once, and later
     * opens call bindData on the same instance.
     */
    private fun showRedPacketPopupWindow() {
        if (redPacketPayBean != null) {
            if (redPacketPayBean!!.data != null) {
                if (!redPacketPayBean!!.data!!.isEmpty()) {
                    if (redPacketPopWindow == null) {
                        redPacketPopWindow = RedPacketPopWindow(this@PayActivity,
                                redPacketPayBean!!.data!!,
                                object : RedPacketPopWindow.OnSelectListener {
                                    // A null bean means no coupon. The row then shows the count,
                                    // e.g. "3个可用", and the coupon is worth 0. Either way the
                                    // amounts are worked out again at once.
                                    override fun select(bean: RedPacketBean?) {
                                        val sb = StringBuffer()
                                        if (bean == null) {
                                            sb.append(redPacketPayBean!!.data!!.size).append("个可用")
                                            redPacketId = "0"
                                            redPacketMoney = 0f
                                        } else {
                                            sb.append("-").append("￥").append(numFormat(bean.coupon_money!!))
                                            redPacketId = bean.id
                                            redPacketMoney = bean.coupon_money!!
                                        }
                                        redPacketMoneyContent = sb.toString()
                                        resetPayMoney()
                                    }

                                })
                    } else {
                        redPacketPopWindow!!.bindData()
                    }
                    redPacketPopWindow!!.showBottom(findViewById(R.id.rcb_pay))
                }
            }
        }
    }

    /**
     * Always gives two decimal places, e.g. 5f becomes "5.00" and 70.5f becomes "70.50".
     */
    private fun numFormat(money: Float): String {
        val decimalFormat = DecimalFormat("0.00")
        return decimalFormat.format(money)
    }

    /**
     * onDestroy calls this so the popup does not outlive the activity's window.
     */
    private fun hideRedPacketPopupWindow() {
        if (redPacketPopWindow != null) {
            redPacketPopWindow!!.dismiss()
        }
    }

    /**
     * =========================================================================（支付）
     */

    private fun onClickPay() {
        when (inlet) {
            1 -> {
                if (payParams == null) return
                when (payParams!!.type) {
                    1 -> recharge()
                    2 -> {
                        UMEventUtils.umEvent("支付页面底部按钮点击", "支付商品名称", payParams!!.title)
                        choicePayment()
                    }
                }
            }
            2 -> addOrder()
        }
    }

    /**
     * The test is an exact float compare against 0. Any remainder, however small, goes to WeChat
     * or Alipay.
     */
    private fun choicePayment() {
        if (payMoney == 0f) {
            balancePay()//使用余额支付
        } else {
            appPay()//APP支付
        }
    }

    /**
     * Sends the product's payId with the chosen coupon id, which is "0" when none is chosen. The
     * returned bean supplies the payId used by every later payment call on this path.
     */
    private fun addOrder() {
        if (redPacketPayBean == null) return
        if (redPacketPayBean!!.payParams == null) return
        YdlDataManager.getHttp()
                .addOrder(AddOrderParam(redPacketPayBean!!.payParams!!.payId, redPacketId!!))
                .compose(RxUtils.resultData<TestAddOrderBean>())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(Consumer<Disposable> { showProgressDialog() })
                .doAfterTerminate({ dismissProgressDialog() })
                .subscribe(
                        addOrderSuccess, Consumer<Throwable> { it.printStackTrace() }
                )
    }

    /**
     * The bean has to be stored before choicePayment runs, because balancePay, wxPay and aliPay
     * read its payId for inlet 2.
     */
    private val addOrderSuccess: Consumer<in TestAddOrderBean>
        get() = Consumer {
            testAddOrderBean = it
            LogHelper.getInstance().writeLogSync("测评下单成功")
            choicePayment()
        }

    /**
     * Set by rechargeFlatMap before the Alipay step starts. It is returned to the caller in the
     * result intent under "rechargeId".
     */
    var rechargeId: String? = null

    /**
     * The amount is truncated to whole units, so needPay 99.9 is sent as "99". The returned sign
     * is handed straight to Alipay through rechargeFlatMap.
     */
    private fun recharge() {
        if (payParams == null) return
        YdlDataManager.getHttp().recharge(RechargeParam(payParams!!.needPay.toInt().toString()))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(RxUtils.resultData())
                .flatMap(rechargeFlatMap)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe({ showProgressDialog("") })
                .doAfterTerminate({ dismissProgressDialog() })
                .subscribe(rechargeSuccess, Consumer<Throwable> { it.printStackTrace() })
    }

    private val rechargeSuccess: Consumer<in PayStatus>
        get() = Consumer {
            LogHelper.getInstance().writeLogSync("支付成功")
            ToastHelper.show("支付成功")
            val intent = Intent()
            intent.putExtra("rechargeId", rechargeId)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    /**
     * Stores the recharge id, then every branch starts Alipay with the returned aliSign. The id is
     * captured whatever the outcome of the payment.
     */
    private val rechargeFlatMap = Function<Recharge, Observable<PayStatus>> {
        rechargeId = it.rechargeId
        when (inlet) {
            1 -> {
                RxPay.aliPay(this@PayActivity, it.aliSign)
            }
            2 -> {
                RxPay.aliPay(this@PayActivity, it.aliSign)
            }
            else -> RxPay.aliPay(this@PayActivity, it.aliSign)
        }
    }


    /**
     * The inlet 2 branch needs addOrder to have succeeded first, because it asserts that
     * testAddOrderBean and its payId are non-null.
     */
    private fun balancePay() {
        UMEventUtils.umEvent("支付页面底部按钮点击", "支付方式名称", "余额")
        when (inlet) {
            1 -> balancePayById(payParams!!.payId)
            2 -> balancePayById(testAddOrderBean!!.payId!!)
            else -> balancePayById(payParams!!.payId)
        }
    }

    /**
     * The server takes the whole payment out of the balance for this payId.
     */
    private fun balancePayById(payId: String) {
        YdlDataManager.getHttp()
                .pay(BalancePayParam(payId))
                .compose(RxUtils.resultData())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(Consumer<Disposable> { showProgressDialog() })
                .doAfterTerminate({ dismissProgressDialog() })
                .subscribe(
                        balancePaySuccess, Consumer<Throwable> { it.printStackTrace() }
                )
    }

    /**
     * The body of the response is ignored. Only its arrival counts as success.
     */
    private val balancePaySuccess: Consumer<in Any>
        get() = Consumer {
            LogHelper.getInstance().writeLogSync("支付成功")
            ToastHelper.show("支付成功")
            setResult(Activity.RESULT_OK)//支付成功
            finish()
        }

    /**
     * select is emitted and then read on the io scheduler to choose WeChat or Alipay. The chosen
     * chain ends in the RxPay result.
     */
    private fun appPay() {
        UMEventUtils.umEvent("支付页面底部按钮点击", "支付方式名称", if (select == 0) "微信" else "支付宝")
        Observable.just(select)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .flatMap<PayStatus> {
                    if (it == 0) {
                        wxPay()
                    } else {
                        aliPay()
                    }
                }
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe({ showProgressDialog("") })
                .doAfterTerminate({ dismissProgressDialog() })
                .subscribe(appPaySuccess, Consumer<Throwable> { it.printStackTrace() })
    }

    /**
     * Unlike the balance path, this shows no toast before finishing.
     */
    private val appPaySuccess: Consumer<in PayStatus>
        get() = Consumer {
            LogHelper.getInstance().writeLogSync("支付成功")
            setResult(Activity.RESULT_OK)//支付成功
            finish()
        }

    /**
     * For inlet 2 this needs a stored order with a non-empty payId. Otherwise it returns null into
     * appPay's flatMap.
     */
    private fun wxPay(): Observable<PayStatus>? {
        return when (inlet) {
            1 -> wxPayById(payParams!!.payId)
            2 -> if (testAddOrderBean != null && !TextUtils.isEmpty(testAddOrderBean!!.payId!!)) {
                wxPayById(testAddOrderBean!!.payId!!)
            } else {
                null
            }
            else -> wxPayById(payParams!!.payId)
        }
    }

    /**
     * Switches to the main thread and closes the progress dialog before RxPay.wxPay starts the
     * WeChat step with the returned option.
     */
    private fun wxPayById(id: String): Observable<PayStatus> {
        return YdlDataManager.getHttp()
                .wxPay(PayParam.WxPayParam(id))
                .compose(RxUtils.resultData<WXPay>())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnNext({ dismissProgressDialog() })
                .flatMap<PayStatus>({ RxPay.wxPay(this@PayActivity, it!!.option) })
    }

    /**
     * Mirrors wxPay. Inlet 2 needs testAddOrderBean with a non-empty payId.
     */
    private fun aliPay(): Observable<PayStatus>? {
        return when (inlet) {
            1 -> aliPayById(payParams!!.payId)
            2 -> if (testAddOrderBean != null && !TextUtils.isEmpty(testAddOrderBean!!.payId!!)) {
                aliPayById(testAddOrderBean!!.payId!!)
            } else {
                null
            }
            else -> aliPayById(payParams!!.payId)
        }
    }

    /**
     * Every branch passes the returned aliSign to RxPay.aliPay.
     */
    private fun aliPayById(id: String): Observable<PayStatus> {
        return YdlDataManager.getHttp()
                .aliPay(PayParam.AliPayParam(id))
                .compose(RxUtils.resultData<Recharge>())
                .flatMap {
                    when (inlet) {
                        1 -> RxPay.aliPay(this@PayActivity, it.aliSign)
                        2 -> RxPay.aliPay(this@PayActivity, it.aliSign)
                        else -> RxPay.aliPay(this@PayActivity, it.aliSign)
                    }
                }
    }

    /**
     * One dialog and one content view are reused across calls, and a call while it is showing
     * returns early, so nested requests do not stack dialogs. The message view is always hidden,
     * whatever msg is. The content is set after show() so it replaces what AlertDialog installs
     * when first shown.
     */
    override fun showProgressDialog(msg: String?) {
        if (dialog != null) {
            if (dialog!!.isShowing) return
        }
        if (dialog == null) {
            dialog = AlertDialog.Builder(this).create()
        }
        if (dialogContentView == null) {
            dialogContentView = LayoutInflater.from(this)
                    .inflate(R.layout.fragment_loading_dialog, null)
            if (dialogContentView != null) {
                val textView = dialogContentView!!.findViewById<TextView>(R.id.tvMsg)
                if (textView != null) textView.visibility = View.GONE
            }
        }

        dialog?.show()
        dialog?.window?.setContentView(dialogContentView)
        dialog?.window?.setGravity(Gravity.CENTER)
        val p = dialog?.window!!.attributes
        val point = Point()
        windowManager.defaultDisplay.getSize(point)
        // The size is a share of the screen: 1080x1920 gives a 378 by 384 pixel window, 35% of the
        // width and 20% of the height.
        p.height = (point.y * 0.2).toInt()
        p.width = (point.x * 0.35).toInt()
        dialog?.window!!.attributes = p
    }

    /**
     * Does nothing when the dialog was never created or is already closed, so the doAfterTerminate
     * hooks can call it freely.
     */
    override fun dismissProgressDialog() {
        if (dialog != null) {
            if (dialog!!.isShowing) {
                dialog!!.dismiss()
            }
        }
    }

    /**
     * Closes the coupon popup when the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        hideRedPacketPopupWindow()
    }


}
