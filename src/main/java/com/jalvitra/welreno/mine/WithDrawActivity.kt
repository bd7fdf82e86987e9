/*
 * Runs the screen that withdraws balance to a payout account. The maximum amount arrives as an
 * intent extra, and the account list is loaded from the server; the account flagged as default
 * becomes the withdrawal target. Watchers on the amount and code fields set completion flags, and
 * checkEnsureEnable combines these flags with whether a default account is shown. The SMS code
 * countdown keeps its state in companion fields, so a new instance of the screen resumes a
 * countdown that is still running. Picking or adding an account goes through onActivityResult,
 * which redraws the account and may mark a new default on the server.
 */
package com.jalvitra.welreno.mine

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannedString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan
import android.view.View

import com.jalvitra.welreno.R
import com.jalvitra.welreno.bean.DefaultAccountCmd
import com.jalvitra.welreno.bean.WithDrawCmd
import com.jalvitra.welreno.data.AppDataManager
import com.jalvitra.welreno.mine.bean.AccountBean
import com.obtenia.ydl_image.module.GlideApp
import com.welreno.common.tools.ToastUtil
import com.welreno.dynamic.router.DynamicIn
import com.welreno.user.http.UserHttpImpl
import com.welreno.user.http.request.CodeParam
import com.welreno.ydlcommon.base.BaseActivity
import com.welreno.ydlcommon.http.RxUtils
import com.welreno.ydlcommon.http.ThrowableConsumer
import com.welreno.ydlcommon.log.LogHelper
import com.welreno.ydlcommon.remind.ToastHelper
import com.welreno.ydlcommon.tool.TransferCacheUtils
import com.welreno.ydlcommon.view.MoneyValueFilter
import com.welreno.ydlcommon.view.NoBindPhoneDialog

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_with_draw.*

import java.util.concurrent.TimeUnit

class WithDrawActivity : BaseActivity() {
    /**
     * Raw balance string from the intent. It is parsed with toFloat both in the amount watcher and
     * in withDraw.
     */
    private var maxMoney: String? = null
    /**
     * Set by the code field watcher only when the code is exactly 4 characters long.
     */
    private var isCodeCompelte = false
    /**
     * True whenever the amount field is non-empty, even if the amount exceeds the balance;
     * withDraw rejects that case later.
     */
    private var isMoneyComplete = false
    /**
     * Target account for withDraw. It is set only by showData(bean), and withDraw returns silently
     * while it is null.
     */
    private var accountBean: AccountBean? = null
    /**
     * Last account list received. When it is null or empty, tapping the chooser opens the
     * add-account screen instead of the picker.
     */
    private var list: MutableList<AccountBean>? = null
    /**
     * Set true by showData(bean) and false by showNoAccountView. It gates both the code button and
     * the submit button.
     */
    private var hasDefault:Boolean = false
    /**
     * Current countdown subscription. getCode disposes it before starting a new timer so two
     * tickers never write to the label.
     */
    private var timerSub: Disposable? = null

    override fun layoutResId(): Int  = R.layout.activity_with_draw

    override fun initDataAndEvent() {
        maxMoney = intent.getStringExtra(INTENT_ACCOUNT_MONEY)
        val maxMoneyText = StringBuffer()
        maxMoneyText.append("余额").append(maxMoney).append("元")
        tv_max_money.text= maxMoneyText.toString()

        ll_choose.setOnClickListener {
            var list = this.list
            if (list != null && !list.isEmpty()) {
                ChooseAccountActivity.startForResult(this, list, CHOOSE_ACCOUNT_REQUEST_CODE)
            } else {
                AddAccountActivity.startForResult(this,ADD_ACCOUNT_REQUEST_CODE)
            }
        }
        // Setting the text fires the amount watcher, which sets isMoneyComplete and re-evaluates
        // the button.
        tv_all.setOnClickListener {
            et_money.setText(maxMoney)
        }
        tv_get_code.setOnClickListener {
            getCode()
        }
        btn_ensure.setOnClickListener {
            withDraw()
        }


        val ssb = SpannableString("请输入验证码")

        // The span covers the whole hint and sizes it to 17 dip, because the second argument of
        // AbsoluteSizeSpan is true.
        ssb.setSpan(AbsoluteSizeSpan(17, true), 0, ssb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        et_code.setHint(SpannedString(ssb))

        et_money.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            // A leading "." skips the balance comparison and leaves the warning as it was. For
            // example, with a balance of "100", typing "150" shows tv_warn, yet the amount still
            // counts as complete.
            override fun afterTextChanged(editable: Editable?) {
                if (!TextUtils.isEmpty(editable)){
                    if(!editable.toString().startsWith(".")) {

                        var maxFloat = maxMoney!!.toFloat()
                        var editFloat = editable.toString().toFloat()
                        if (maxFloat < editFloat) {
                            tv_warn.visibility = View.VISIBLE
                        } else {
                            tv_warn.visibility = View.GONE

                        }
                    }
                    isMoneyComplete=true
                    checkEnsureEnable()
                }
                else{
                    isMoneyComplete=false
                    checkEnsureEnable()
                }
            }
        })

        et_money.filters = arrayOf<InputFilter>(MoneyValueFilter())

        et_code.addTextChangedListener(object :TextWatcher{

            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                if (!TextUtils.isEmpty(editable)){
                    // Only exactly 4 characters count as complete, so both "123" and "12345" leave
                    // the button disabled.
                    if (editable!!.length==4){
                        isCodeCompelte = true
                        checkEnsureEnable()
                    }
                    else{
                        isCodeCompelte=false
                        checkEnsureEnable()
                    }
                }
                else{
                    isCodeCompelte=false
                    checkEnsureEnable()
                }
            }

        })
        getData()
        btn_ensure.setDisableColor(getResources().getColor(R.color.color_grey_c8c8c8))
        // All flags are still false at this point, so the submit button starts disabled.
        checkEnsureEnable()

        // time and isFirstIn live in the companion. If an earlier instance sent a code and left
        // time at, say, 42, this instance continues counting down from 42 instead of showing the
        // send label.
        if (!isFirstIn){
            if (time<60){
                initTimer(time)
            }
            else{
                tv_get_code.setText("发送验证码")
            }
        }

    }



    /**
     * Validates the amount in a fixed order: it needs an account, then rejects a leading "00"
     * (such as "005") or a leading ".", and finally rejects an amount above the balance.
     */
    private fun withDraw() {
        if (accountBean==null){
            return
        }

        val moneyStr = et_money.text.toString().trim()

        if (moneyStr.startsWith("00")){
            ToastUtil.toastShort("输入金额格式错误")
            return
        }

        if (moneyStr.startsWith(".")){
            ToastUtil.toastShort("输入金额格式错误")
            return
        }

        // This is a float comparison. With a balance of "100", "100.5" is rejected here, while
        // "100" passes.
        if (maxMoney!!.toFloat()<moneyStr.toFloat()){
            ToastUtil.toastShort("可提现余额不足")
            return
        }

        val cmd = WithDrawCmd(accountBean!!.getId(), moneyStr, et_code.text.toString())
        showProgressDialog()
        AppDataManager.http.applyAccount(cmd).compose(RxUtils.resultData()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    dismissProgressDialog()
                    // On success it opens the result screen with the account remark. This activity
                    // stays open.
                    WithDrawSuccessActivity.start(this@WithDrawActivity,accountBean!!.getRemark()!!)
                },object:ThrowableConsumer(){
                    override fun accept(msg: String) {
                        dismissProgressDialog()
                        ToastUtil.toastShort(msg)
                    }
                })
    }

    /**
     * With no bound phone, a dialog offers phone binding. While a countdown is running (time <
     * 60), it only restarts the display from the remaining seconds and sends no new request.
     * Otherwise it requests a code for the bound phone with the "withdraw" purpose.
     */
    private fun getCode() {
        var userInfo = DynamicIn.getUserInfo()!!
        if (TextUtils.isEmpty(userInfo.phone)){

            NoBindPhoneDialog(this,object : NoBindPhoneDialog.OnBindPhoneListener {

                override fun bindPhone() {
                    startActivity(DynamicIn.inputPhoneIntent(this@WithDrawActivity, "wxbind"))
                }

            }).show()

        }
        else{
            if (time<60){
                timerSub?.dispose()
                initTimer(time)
            }
            else{
                val code = CodeParam("0086", DynamicIn.getUserInfo()!!.phone!!, "withdraw")
                UserHttpImpl.getInstance().code(code).compose(RxUtils.resultData()).observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(Consumer {
                            showProgressDialog("")
                        })
                        .doAfterTerminate(Action { dismissProgressDialog() })
                        .subscribe(Consumer {
                            ToastUtil.toastShort("验证码已发送")
                            // Once cleared, later instances of the screen resume the countdown
                            // from the shared time value.
                            isFirstIn=false
                            initTimer(60)
                        },object :ThrowableConsumer(){
                            override fun accept(msg: String) {
                                ToastHelper.show(msg)
                                LogHelper.getInstance().writeLogSync(String.format("获取验证码失败：%s", msg))
                            }
                        })

            }
        }
    }


    /**
     * interval emits 0 at once and then one value each second, and take(allTime) limits it to
     * allTime values. With allTime = 60, aLong runs 0..59, so time and the label go from 59 down
     * to 0. Completion resets time to 60 and re-enables the button in green.
     */
    private fun initTimer(allTime: Long){
        timerSub =Observable.interval(0,1, TimeUnit.SECONDS).subscribeOn(Schedulers.computation())
                .take(allTime)
                .map(object :Function<Long,String>{
                    override fun apply(aLong: Long): String {
                        time = allTime-1-aLong
                        return String.format("重新发送(%d)", time)
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(Consumer {
                    // Runs on subscribe, so the button turns grey and disabled before the first
                    // tick arrives.
                    tv_get_code.setEnabled(false)
                    tv_get_code.setTextColor(0xFFADADAD.toInt())
                })
                .subscribe(Consumer {
                    tv_get_code.setText(it)
                },Consumer {
                },Action {
                    time = 60
                    tv_get_code.setText("重新发送")
                    tv_get_code.setEnabled(true)
                    tv_get_code.setTextColor(0xFF49D281.toInt())
                })
    }

    /**
     * A non-empty result goes to showData(list). A null or empty result shows the prompt to add an
     * account.
     */
    private fun getData() {
        showProgressDialog()
        AppDataManager.http.getAccountList().compose(RxUtils.resultData()).subscribeOn(
                Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    dismissProgressDialog()
                    if (it!=null &&it.isNotEmpty()){
                        showData(it as MutableList<AccountBean>)
                    }else
                        showNoAccountView(false)
                },object:ThrowableConsumer(){
                    override fun accept(msg: String) {
                        dismissProgressDialog()
                        ToastHelper.show(msg)
                    }
                })
    }

    /**
     * Clears hasDefault and the account details. hasAccount only picks the prompt text: true means
     * accounts exist but none is marked default, and false means none exist at all.
     */
    private fun showNoAccountView(hasAccount:Boolean) {
        hasDefault=false
        if (hasAccount){
            tv_account_name.text = "请选择提现帐号"
            account_icon.setImageResource(R.drawable.ico_warn)
        }
        else{
            tv_account_name.text="您还未添加提现帐号，点击添加"
            account_icon.setImageResource(R.drawable.ico_warn)
        }
        tv_account_num.text=""
        tv_remark.text=""
        checkEnsureEnable()
    }

    /**
     * Shows each bean whose isDefault is 1, so if several are flagged the last one wins. The local
     * hasDefault shadows the field, which showData(bean) sets. The list is stored after display so
     * the chooser can reuse it.
     */
    private fun showData(list: MutableList<AccountBean>) {
        var hasDefault=false
        for (bean in list){
            if (bean.isDefault()==1){
                showData(bean)
                hasDefault=true
            }
        }
        if (!hasDefault)
            showNoAccountView(true)
        this.list = list
    }

    /**
     * The code button is enabled by hasDefault alone. Submitting needs a default account, a
     * 4-character code and a non-empty amount.
     */
    private fun checkEnsureEnable() {
        tv_get_code.isEnabled=hasDefault
        if (hasDefault&&isCodeCompelte&&isMoneyComplete)
            btn_ensure.enableButton()
        else
            btn_ensure.disableButton()
    }

    /**
     * Reports the chosen default to the server. On success it sets the flag on entries in
     * this.list with a matching id, and other entries keep their flags. On failure it only closes
     * the progress dialog.
     */
    private fun setDefault(bean: AccountBean) {
        showProgressDialog()
        var parms = DefaultAccountCmd(bean.getId())
        AppDataManager.http.setDefaultAccount(parms).compose(RxUtils.resultData()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    dismissProgressDialog()
                    if (list!=null){
                        for(b in list!!){
                            if (TextUtils.equals(b.getId(),bean.getId())){
                                b.setDefault(1)
                            }
                        }
                    }
                },object :ThrowableConsumer(){
                    override fun accept(msg: String) {
                        dismissProgressDialog()
                    }
                })
    }

    /**
     * Types 1, 2 and 3 set the name label; any other type leaves the previous text. Only type 1
     * uses a local icon, and every other type loads getBankIcon through Glide.
     */
    private fun showData(bean: AccountBean) {
        this.accountBean=bean
        when(bean.getType()){
            1 -> tv_account_name.text="支付宝"
            2 -> tv_account_name.text = "微信"
            3 -> tv_account_name.text=bean.getBankName()
        }
        if (bean.getType()==1){
            account_icon.setImageResource(R.drawable.ico_alipay_round)
        }
        else{
            GlideApp.with(this).load(bean.getBankIcon()).into(account_icon)
        }
        tv_account_num.text=bean.getAccount()+" "+bean.getCashName()
        tv_remark.text = bean.getRemark()
        hasDefault=true
        checkEnsureEnable()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored for both request codes.
        if (resultCode== Activity.RESULT_OK){
            when(requestCode){
                CHOOSE_ACCOUNT_REQUEST_CODE->{
                    // The picker passes its list through TransferCacheUtils under
                    // INTENT_ACCOUNT_DATA instead of the intent. The entry is removed after
                    // handling so stale data is not read again.
                    var list = TransferCacheUtils.getTransferData(INTENT_ACCOUNT_DATA)as MutableList<AccountBean>
                    if (list!=null && list.isNotEmpty()){
                        showData(list)
                        for (bean in list){
                            if (bean.isDefault()==1){
                                // Every bean flagged as default in the returned list is sent to
                                // setDefault. The display was already updated by showData(list)
                                // above.
                                setDefault(bean)
                            }
                        }
                    }
                    else{
                        showNoAccountView(false)
                    }
                    TransferCacheUtils.removeTransferData(INTENT_ACCOUNT_DATA)
                }
                ADD_ACCOUNT_REQUEST_CODE->{
                    // A newly added account is picked up by reloading the whole list from the
                    // server.
                    getData()
                }
            }
        }
    }


    companion object {
        const val INTENT_ACCOUNT_MONEY = "intent_account_money"
        const val INTENT_ACCOUNT_DATA = "intent_account_data"
        private val CHOOSE_ACCOUNT_REQUEST_CODE = 1102
        private val ADD_ACCOUNT_REQUEST_CODE = 1103
        /**
         * Seconds left in the code countdown, shared by every instance of the screen. The value 60
         * means no countdown is running.
         */
        var time=60L
        /**
         * Stays true until a code is first sent successfully, and from then on tells new instances
         * to resume the countdown.
         */
        var isFirstIn = true

        /**
         * money is stored as INTENT_ACCOUNT_MONEY and becomes maxMoney in the new activity.
         */
        fun start(activity: Activity, money: String) {
            val intent = Intent(activity, WithDrawActivity::class.java)
            intent.putExtra(INTENT_ACCOUNT_MONEY, money)
            activity.startActivity(intent)
        }
    }
}
