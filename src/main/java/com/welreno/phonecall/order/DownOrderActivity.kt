/*
 * Runs the order screen for one product: it loads the order data, lets the user pick a service
 * type, a duration, a package count and a coupon, fill in name, age, phone and a description, then
 * submits the order and hands off to payment. getData feeds updateView, which fills the form and
 * builds the radio buttons. Every later change in selection, count or coupon goes through
 * refreshUI, which looks up the price spec under the key "typeId_time", recomputes total and
 * reprices the coupon. The time slot comes back from an H5 page under request code 110 and sets
 * schedule_id, which checkData requires before submit runs. After a successful submit, onResume
 * refetches coupons once, and a RESULT_OK from payment opens the success page and finishes the
 * activity.
 */
package com.welreno.phonecall.order

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.support.v4.content.ContextCompat
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup

import com.obtenia.ydl_image.module.GlideApp
import com.welreno.common.tools.ToastUtil
import com.welreno.phonecall.R
import com.welreno.phonecall.widget.ChooseCouponPopupWindow
import com.welreno.ydlcommon.base.BaseActivity
import com.welreno.ydlcommon.h5.H5Params
import com.welreno.ydlcommon.h5.NewH5Activity
import com.welreno.ydlcommon.http.YdlRetrofitUtils
import com.welreno.ydlcommon.http.api.ApiRequestUtil
import com.welreno.ydlcommon.http.api.Command
import com.welreno.ydlcommon.pay.PayParams
import com.welreno.ydlcommon.pay.model.OrderDataBean
import com.welreno.ydlcommon.router.YdlCommonOut
import com.welreno.ydlcommon.tool.BuryPointUtils
import com.welreno.ydlcommon.tool.StringUtils
import com.welreno.ydlcommon.utils.DisplayUtils
import com.welreno.ydlcommon.utils.UMEventUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

import kotlin.properties.Delegates

import kotlinx.android.synthetic.main.activity_down_order.*

/**
 * 专家下单
 */
class DownOrderActivity : BaseActivity(), View.OnClickListener {

    // Assigned from the intent in initDataAndEvent; reading it before that assignment throws,
    // because of Delegates.notNull.
    var product_id: String by Delegates.notNull()
    // Null until updateView receives a successful response, so the click handlers check it before
    // opening the time or contract pages.
    var orderBean: OrderDataBean ?=null
    // typeBean and time together form the spec key used by refreshUI; updateView sets both to the
    // first list entries, and the two radio listeners replace them.
    var typeBean: OrderDataBean.ServicesBean.TypesBean? = null
    // Looked up by refreshUI; it supplies the unit price for total and the spec_id sent by
    // checkData.
    var spec: OrderDataBean.ServicesBean.SpecBean? = null
    var time : String? =null
    // Package count, starting at product.package_num; the minus button never takes it below that
    // value.
    var num : Int = 0
    // Whole-yuan amount, num times the price truncated to Int: price "99.9" with num 2 gives 99 *
    // 2 = 198.
    var total : Int = 0
    // True while updateView adds checked radio buttons, so the checked-change listeners only
    // refresh prices and send no coupon request during setup; updateView clears it at its end.
    var isFirstLoad : Boolean = true

    // Success URL taken from the submit response and opened only when payment returns RESULT_OK.
    private var successPage : String? =null

    companion object {

        /**
         * The extra key must match the one read in initDataAndEvent.
         */
        fun start(activity: Activity, product_id: String) {
            val intent = Intent(activity, DownOrderActivity::class.java)
            intent.putExtra("product_id", product_id)
            activity.startActivity(intent)
        }

        /**
         * Request code for the payment screen, kept distinct from 110, which onActivityResult uses
         * for the time page.
         */
        val REQUEST_PAY: Int = 0
    }

    override fun layoutResId(): Int {
        return R.layout.activity_down_order
    }

    // Listeners are attached before the request so the watchers react when updateView fills the
    // fields; an empty id shows a toast and finishes without any request.
    override fun initDataAndEvent() {
        initView()
        product_id = intent.getStringExtra("product_id")
        if (TextUtils.isEmpty(product_id)) {
            ToastUtil.toastShort("参数错误")
            finish()
        } else {
            getData(product_id)
        }
    }

    // Routes the buttons to onClick and adds text watchers that turn each field label red or
    // default as an input hint, roughly matching the rules in checkData.
    fun initView(){
        jump_selectTime.setOnClickListener(this)
        btn_jian.setOnClickListener(this)
        btn_jia.setOnClickListener(this)
        text_xieyi.setOnClickListener(this)
        btn_submit.setOnClickListener(this)
        ll_coupon.setOnClickListener(this)
        text_userName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // The label returns to the default colour at two or more characters; checkData also
            // requires the name to be Chinese.
            override fun afterTextChanged(s: Editable?) {
                if ((s?.length?:0)>=2){
                    tv_name.setTextColor(ContextCompat.getColor(mContext, R.color.default_text_color))
                }else{
                    tv_name.setTextColor(ContextCompat.getColor(mContext, R.color.google_red))
                }
            }
        })
        text_userName.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                UMEventUtils.umEvent("姓名点击","姓名点击","姓名点击")
            }
        })

        text_userAge.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Matches checkData's age rule, except that checkData trims the text before testing
            // its length.
            override fun afterTextChanged(s: Editable?) {
                if ((s?.length ?:0 )>0 && s.toString() != "0"){
                    tv_age.setTextColor(ContextCompat.getColor(mContext, R.color.default_text_color))
                }else{
                    tv_age.setTextColor(ContextCompat.getColor(mContext, R.color.google_red))
                }
            }
        })

        text_userAge.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                UMEventUtils.umEvent("年龄点击","年龄点击","年龄点击")
            }
        })

        text_userPhone.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                UMEventUtils.umEvent("手机点击","手机点击","手机点击")
            }
        })

        text_userPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The label is default only at exactly 11 characters, while checkData rejects only
                // phones shorter than 11.
                if ((s?.length ?:0 )==11){
                    tv_phone.setTextColor(ContextCompat.getColor(mContext, R.color.default_text_color))
                }else{
                    tv_phone.setTextColor(ContextCompat.getColor(mContext, R.color.google_red))
                }

            }
        })

        edit_des.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Only shows the current length against 200; this watcher does not cut the text.
            override fun onTextChanged(s:CharSequence, start: Int, before: Int, count: Int) {
                text_txt_length.text = "${s.length}/200"
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        edit_des.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                UMEventUtils.umEvent("描述点击","描述点击","描述点击")
            }
        })

        // The checked id is used as a list index, which relies on the ids set in updateView.
        // refreshUI recomputes spec and total for the new selection first, and after the first
        // load the coupon request then carries the current total.
        radioGroup_fangshi.setOnCheckedChangeListener { _, i ->
            typeBean = orderBean?.services?.types?.get(i)
            refreshUI()
            if (!isFirstLoad){
                getUseCoupons(total.toString())
            }
        }
        radioG_time.setOnCheckedChangeListener { _, i ->
            time = orderBean?.services?.long?.get(i)
            refreshUI()
            if (!isFirstLoad){
                getUseCoupons(total.toString())
            }
        }
    }

    // submit sets isUpdateCoupons before opening payment, so coming back refetches coupons for the
    // current total once and then clears the flag.
    override fun onResume() {
        super.onResume()
        //从支付页返回后重新获取优惠
        if (isUpdateCoupons) {
            getUseCoupons(total.toString())
            isUpdateCoupons = false
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.jump_selectTime -> {
                // Opens the schedule page under request code 110; onActivityResult then sets the
                // displayed time and schedule_id.
                if (orderBean != null && orderBean!!.time_plan_url != null){
                    NewH5Activity.startForResult(mContext, H5Params(orderBean!!.time_plan_url!!, null),110, 1, "取消")
                }
            }
            R.id.btn_jian -> {//减
                // Decrements only while num is above package_num: with package_num 3 and num 4,
                // num becomes 3 and the icon switches to the black one; at 3, a click only resets
                // the icon.
                val totalCount: Int = orderBean?.product?.package_num ?: 0
                if (totalCount < num){
                    num--
                    edit_packNum.text = SpannableStringBuilder("${num}")
                    if ((orderBean?.product?.package_num ?: 0) == num){
                        btn_jian.setImageDrawable(ContextCompat.getDrawable(mContext,
                                R.drawable.ic_remove_black_18dp))
                    }
                    // Recomputes total from the truncated unit price, then requests the coupons
                    // valid for the new total.
                    val price = spec!!.price!!
                    total = num * (java.lang.Float.parseFloat(price)).toInt()
                    text_total.text = "${total}元"
                    getUseCoupons(total.toString())
                }else{
                    btn_jian.setImageDrawable(ContextCompat.getDrawable(mContext,
                            R.drawable.ic_remove_black_18dp))
                }
            }//end of 01
            R.id.btn_jia -> {//加
                // Has no upper limit; the minus icon turns green because a decrement is now
                // possible.
                num++
                edit_packNum.text = SpannableStringBuilder("${num}")
                btn_jian.setImageDrawable(ContextCompat.getDrawable(mContext,
                        R.drawable.ic_remove_green_18dp))
                // When the spec price is empty, total keeps its previous value but is still shown
                // and sent for coupons.
                if (!TextUtils.isEmpty(spec?.price)){
                    total = num * (java.lang.Float.parseFloat(spec?.price!!)).toInt()
                }

                text_total.text = "${total}元"
                getUseCoupons(total.toString())
            }//end of 02
            R.id.text_xieyi -> {
                if (orderBean != null && orderBean!!.contract_url != null) {
                    NewH5Activity.start(mContext, H5Params(orderBean!!.contract_url!!, null), 1, "完成")
                }
            }//end of 03
            R.id.ll_coupon -> {
                // Each usable coupon's isSelected is reset to -1 before the popup opens, and the
                // popup receives the current coupon's receiveId; a confirmed choice replaces
                // couponBean and refreshUI reprices it.
                useCouponList!!.forEach {
                    it.available!!.isSelected = -1
                }
                chooseCouponPopupWindow = ChooseCouponPopupWindow(
                        this@DownOrderActivity, couponBean!!.receiveId, useCouponList, unUseCouponList,
                        object : ChooseCouponPopupWindow.OnEnsureListener {
                            override fun chooseCouponClick(bean: OrderDataBean.OrderCouponBean) {
                                couponBean = bean;
                                refreshUI()
                            }
                        })
                chooseCouponPopupWindow!!.showBottom(ll_coupon)
            }//end of 04
            // The submit button never sends directly; checkData validates first and calls submit.
            R.id.btn_submit -> {
                UMEventUtils.umEvent("提交点击", "提交点击", "提交点击")
                checkData()
            }//end of 05
        }
    }

    // Shows a progress dialog for the request; code 0 goes to updateView, and any other code only
    // shows the server message.
    fun getData(product_id: String) {
        ApiRequestUtil.downOrderData(Command.DownOrderData(product_id))
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.doOnSubscribe {
                    showProgressDialog("")
                }
                ?.doAfterTerminate {
                    dismissProgressDialog()
                }
                ?.subscribe({
                    if (it.code == 0) {
                        updateView(it.data)
                    } else {
                        ToastUtil.toastShort(it.msg)
                    }
                }, {
                    dismissProgressDialog()
                    it.printStackTrace()
                    YdlRetrofitUtils.handleError(mContext, it)
                })
    }

    // price is the whole-yuan total as text; a non-zero code or missing coupon data leads to
    // updateCouponUi(null), which hides the coupon rows and clears the applied coupon.
    fun getUseCoupons(price: String) {
        ApiRequestUtil.getUseCoupons(Command.CouponsCommand(price))
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.doOnSubscribe {
                    showProgressDialog("")
                }
                ?.doAfterTerminate {
                    dismissProgressDialog()
                }
                ?.subscribe({
                    if (it.code == 0) {
                        if (it.data != null && it.data.coupons != null) {
                            updateCouponUi(it.data.coupons)
                        } else {
                            updateCouponUi(null)
                        }

                    } else {
                        updateCouponUi(null)
                        ToastUtil.toastShort(it.msg)
                    }
                }, {
                    dismissProgressDialog()
                    it.printStackTrace()
                    YdlRetrofitUtils.handleError(mContext, it)
                })
    }

    /**
     * 根据数据更新UI
     */
    @SuppressLint("ResourceType")
    fun updateView(bean: OrderDataBean?) {
        // A null bean is ignored and leaves the screen unfilled.
        if (bean==null) return
        orderBean = bean
        //判断是否是套餐购买
        num = bean.product?.package_num ?: 0
        // For a package product, is_package 1 shows text_num1 and hides lin_numMore.
        if ((bean.product?.is_package ?: 0) == 1) {
            text_num1.visibility = View.VISIBLE
            lin_numMore.visibility = View.GONE
        }

        // Defaults to the first type and first duration, and reads spec directly, before any radio
        // listener has run.
        typeBean = bean.services?.types?.get(0)
        time = bean.services?.long?.get(0)
        val specKey = "${typeBean?.id}_${time}"
        spec = bean.services?.specs?.get(specKey)
        //加载图片
        GlideApp.with(mContext).load(bean.doctorInfo?.head).into(head_img)
        //姓名
        text_name.text = bean.doctorInfo?.name
        text_zixunNum.text = bean.doctorInfo?.doctorMark
        //标题
        text_title.text = bean.product?.name

        if (bean.services != null && bean.services?.long != null && bean.services?.long!!.size > 0){
            // Header price from product_price truncated to Int with the first duration; refreshUI
            // replaces it with the spec price once a spec matches.
            text_money.text = "${bean.product?.product_price?.let { java.lang.Float.parseFloat(it).toInt() }}元/" +
                    "${bean.services!!.long!!.get(0)}分钟"
        }

        // A missing or non-positive product price disables the plus button.
        if ((bean.product?.product_price?.let { java.lang.Float.parseFloat(it).toInt() } ?: 0) <= 0){
            btn_jia.setEnabled(false)
            btn_jia.setTextColor(resources.getColor(R.color.gray7))
        }

        val services = bean.services
        if (services?.types != null) {
            val consultWays: List<OrderDataBean.ServicesBean.TypesBean> = services.types!!
            val count = consultWays.size
            for (idx in 0 until count) {
                val btn = RadioButton(mContext)
                // Ids equal list indexes because the group listeners use the checked id as an
                // index; both groups reuse ids from 0, which only have to be unique within each
                // group.
                btn.id = idx
                btn.setTextColor(ContextCompat.getColorStateList(mContext,R.drawable.text_select_green_grey))
                btn.setBackgroundResource(R.drawable.bg_select_green_black_line_5)

                btn.text = consultWays.get(idx).value
                val params = RadioGroup.LayoutParams(
                        DisplayUtils.dp2px(mContext, 50), DisplayUtils.dp2px(mContext, 30))
                params.leftMargin = DisplayUtils.dp2px(mContext, 10)
                btn.layoutParams = params
                btn.gravity = Gravity.CENTER
                btn.setButtonDrawable(null)
                // Adding a button that is already checked makes the RadioGroup select it and call
                // its listener, which runs refreshUI while isFirstLoad is still true.
                if (idx == 0) {
                    btn.isChecked = true
                }
                radioGroup_fangshi.addView(btn)
            }
        }

        val longList = services?.long
        if (longList != null && longList.size > 0) {
            val count = longList.size
            for (idx in 0 until count) {
                val btn = RadioButton(mContext)
                btn.id = idx
                btn.setTextColor(ContextCompat.getColorStateList(mContext,R.drawable.text_select_green_grey))
                btn.setBackgroundResource(R.drawable.bg_select_green_black_line_5)

                btn.text = longList.get(idx)
                val params = RadioGroup.LayoutParams(
                        DisplayUtils.dp2px(mContext, 50), DisplayUtils.dp2px(mContext, 30))
                params.leftMargin = DisplayUtils.dp2px(mContext, 10)
                btn.layoutParams = params
                btn.gravity = Gravity.CENTER
                btn.setButtonDrawable(null)
                if (idx == 0) {
                    btn.isChecked = true
                }
                radioG_time.addView(btn)
            }
        }

        // Prefills the count and the contact fields from server values, which also runs the
        // label-colour watchers.
        edit_packNum.text = SpannableStringBuilder("${num}")
        text_userName.text = SpannableStringBuilder(bean.oName)
        text_userAge.text = SpannableStringBuilder(bean.age)
        text_userPhone.text = SpannableStringBuilder(bean.oPhone)
        edit_des.text = SpannableStringBuilder(bean.oContent)
        //如果有优惠券
        if (bean.coupons != null && bean.coupons!!.useList != null && !bean.coupons!!.useList!!.isEmpty()) {
            updateCouponUi(bean.coupons)
        }
        // From here on, type and duration changes request coupons for the new total.
        isFirstLoad = false
    }

    // The applied coupon; null means the coupon rows are hidden, no discount is shown and no
    // coupon ids are sent with the order.
    var couponBean: OrderDataBean.OrderCouponBean ?= null
    var chooseCouponPopupWindow: ChooseCouponPopupWindow? = null
    // Both lists go to the coupon popup; they are replaced only when a response has usable
    // coupons.
    var useCouponList: ArrayList<OrderDataBean.OrderCouponBean>? = null
    var unUseCouponList: ArrayList<OrderDataBean.OrderCouponBean>? = null

    // Auto-applies the first usable coupon when there is one, otherwise hides the coupon and
    // real-pay rows; every path ends in refreshUI so the shown prices follow.
    fun updateCouponUi(coupons: OrderDataBean.CouponsList?){
        if (coupons == null) {
            ll_coupon.visibility = View.GONE
            ll_real_pay.visibility = View.GONE
            couponBean = null;
            refreshUI()
        } else {
            if (coupons.useList != null && !coupons.useList!!.isEmpty()) {
                couponBean = coupons.useList!!.get(0)
                ll_coupon.visibility = View.VISIBLE
                ll_real_pay.visibility = View.VISIBLE
                useCouponList = coupons.useList as ArrayList<OrderDataBean.OrderCouponBean>?
                unUseCouponList = coupons.unUseList as ArrayList<OrderDataBean.OrderCouponBean>?

                refreshUI()
            } else {
                ll_coupon.visibility = View.GONE
                ll_real_pay.visibility = View.GONE
                couponBean = null;
                refreshUI()
            }

        }
    }

    /**
     * 根据变化的数据更新UI
     */
    @SuppressLint("SetTextI18n")
    fun refreshUI() {
        // Type id 3 and time "30" give the key "3_30"; when no spec matches, spec becomes null and
        // total, the texts and the coupon price keep their old values.
        val specKey = "${typeBean?.id}_${time}"
        spec = orderBean?.services?.specs?.get(specKey)
        if (spec != null) {
            text_money.text = "${spec!!.price?.let { java.lang.Float.parseFloat(it).toInt() }}元/${time}分钟"
            total = num * (java.lang.Float.parseFloat(spec!!.price!!)).toInt()
            text_total.text = "${total}元"

            updateCouponPrice();
        }
    }

    @SuppressLint("SetTextI18n")
    fun updateCouponPrice() {
        if (couponBean == null) return
        tv_number_use.text = "${useCouponList!!.size}张可用"
        if (TextUtils.equals("1", couponBean!!.available!!.type)) {
            val realMoney: Float = total - java.lang.Float.parseFloat(couponBean!!.available!!.amount)
            if (realMoney >= 0) {
                tv_real_pay.text = "${realMoney}元"
            } else {
                tv_real_pay.text = "0元"
            }
            tv_coupon.text = "节省${couponBean!!.available!!.amount}元"
        } else if (TextUtils.equals("2", couponBean!!.available!!.type)) {
            tv_real_pay.text = "${total * java.lang.Float.parseFloat(couponBean!!.available!!.discount)}元"
            tv_coupon.text = "${java.lang.Float.parseFloat(couponBean!!.available!!.discount) * 10}折"
        } else if (TextUtils.isEmpty(couponBean!!.available!!.type)) {
            tv_real_pay.text = "${total}元"
            tv_coupon.text = ""
        }
    }

    // Checks run in a fixed order, and the first failure shows a toast, focuses the field and
    // scrolls to it; a missing time slot also reopens the schedule page.
    fun checkData(){
        val username = text_userName.text.toString()
        val userAge = text_userAge.text.toString()
        val userPhone = text_userPhone.text.toString()
        val des = edit_des.text.toString()
        if (schedule_id == null) {
            ToastUtil.toastShort("请选择咨询时间")
            if (orderBean != null && orderBean!!.time_plan_url != null){
                NewH5Activity.startForResult(mContext, H5Params(orderBean!!.time_plan_url!!, null),110, 1, "取消")
            }
        } else if (username.length < 2 || !StringUtils.isChinese(username)) {
            ToastUtil.toastShort("请填写您的姓名")
            text_userName.requestFocus()
            tv_name.setTextColor(ContextCompat.getColor(mContext, R.color.google_red))
            scrollView1.scrollTo(0, lin_name.top)
        } else if (userAge.trim().length == 0 || userAge == "0") {
            ToastUtil.toastShort("请填写年龄")
            text_userAge.requestFocus()
            tv_age.setTextColor(ContextCompat.getColor(mContext, R.color.google_red))
            scrollView1.post(object : Runnable {
                override fun run() {
                    scrollView1.scrollTo(0, lin_age.top)
                }
            })
        } else if (userPhone.length < 11) {
            ToastUtil.toastShort("请填写11位手机号")
            text_userPhone.requestFocus()
            tv_phone.setTextColor(ContextCompat.getColor(mContext, R.color.google_red))
            scrollView1.scrollTo(0, lin_phone.top)

        } else if (des.length < 5) {
            ToastUtil.toastShort("描述至少5个字")
            edit_des.requestFocus()
            scrollView1.scrollTo(0, lin_des.top)
        } else {
            // The coupon ids are added only when a coupon is applied; num is sent as the total
            // service count.
            val subbean = Command.SubmitOrder()
            subbean.age = userAge
            subbean.name = username
            subbean.phone = userPhone
            subbean.product_id = product_id
            subbean.remark_user = des
            subbean.schedule_id = schedule_id
            subbean.spec_id = spec?.spec_id.toString()
            subbean.total_service_num = num
            if (couponBean != null) {
                subbean.coupon_id = couponBean!!.id
                subbean.coupon_receive_id = couponBean!!.receiveId
            }
            submit(subbean)
        }
    }

    // Set only by onActivityResult from the schedule page; checkData blocks submission while it is
    // null.
    var schedule_id : String? = null

    // On code 0, the payment amount comes from the response money rather than the local total, the
    // payment screen opens under REQUEST_PAY and the success URL is stored; every other outcome
    // records a failed submit through bury.
    fun submit(subbean: Command.SubmitOrder) {
        ApiRequestUtil.submitOrder(subbean)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.doOnSubscribe {
                    showProgressDialog("提交中...")
                }
                ?.doAfterTerminate {
                    dismissProgressDialog()
                }
                ?.subscribe({
                    if (it.code == 0) {
                        //进入支付的统计事件
                        UMEventUtils.um_pay(mContext)
                        val payParams =  PayParams();//付款
                        payParams.payId = it.data.payId.toString()
                        payParams.needPay = java.lang.Float.parseFloat(it.data.money)
                        payParams.visibleIndemnity = true
                        payParams.title = "专家收款"

                        isUpdateCoupons = true
                        YdlCommonOut.startPayActivity(mContext, payParams, REQUEST_PAY)
                        successPage = it.data.succ
                        bury(true)
                    } else {
                        bury(false)
                        ToastUtil.toastShort(it.msg)
                    }
                }, {
                    bury(false)
                    YdlRetrofitUtils.handleError(mContext, it)
                })
    }

    // Set after the payment screen opens and cleared by onResume after one coupon refetch.
    var isUpdateCoupons: Boolean = false

    // Code 110 with data updates the time text and schedule_id; a RESULT_OK from payment opens
    // successPage when it is non-empty and finishes the activity either way.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 110 && data != null) {
            jump_selectTime.rightText = data.getStringExtra("schedule_time")
            schedule_id = data.getStringExtra("schedule_id")
        } else if (requestCode == REQUEST_PAY && resultCode == Activity.RESULT_OK) {
            if (!TextUtils.isEmpty(successPage)) {
                NewH5Activity.start(mContext, H5Params(successPage!!, null))
            }
            finish()
        }
    }

    /**
     * 点击提交按钮购买数据提交
     */
    fun bury(isSuccess:Boolean){
        // Records one "Counseling" event with the current selections and result; missing names and
        // values are sent as empty strings.
        var uMap =  BuryPointUtils.getInstance().createMap()
        uMap.put("expert_name",orderBean?.doctorInfo?.name?:"")
                .put("service_name",orderBean?.product?.name?:"")
                .put("service_type",typeBean?.value?:"")
                .put("counseling_time","${jump_selectTime.rightText}")
                .put("counseling_long",time?:"")
                .put("counseling_times",num)
                .put("submit_is_succeed",isSuccess)
                .put("counseling_price",total)
                .burryPoint("Counseling")
    }
}
