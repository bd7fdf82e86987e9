/*
 * A vertical coupon picker panel that inflates its layout, lists coupons in a RecyclerView through
 * SelectCouponAdapter and reports choices to an OnCouponClickListener. setData must be called
 * before the list shows anything; for course payments it first builds a header with a code field
 * whose button checks a typed code over the network. The selection lives in selectedCouponBean and
 * hasUseCouponCode, which the adapter callback, the header button and the network result all
 * change. Selection callbacks reach the listener 300 ms later through a Handler, and the back
 * button hands back whatever is selected at that moment.
 */
package com.obtenia.ydl_pay.widget

import android.content.Context
import android.os.Handler
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.obtenia.ydl_pay.R
import com.obtenia.ydl_pay.adapter.SelectCouponAdapter
import com.obtenia.ydl_pay.bean.AllCouponListBean
import com.obtenia.ydl_pay.bean.CommonCouponBean
import com.obtenia.ydl_pay.bean.params.CheckRequestCouponBean
import com.obtenia.ydl_pay.http.HttpUtils
import com.obtenia.ydl_pay.http.utils.NetUtils
import com.obtenia.ydl_pay.toast.ToastHelper

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PayCouponView(context: Context) :LinearLayout(context) {
    private var adapter: SelectCouponAdapter?=null
    private var couponListBean: AllCouponListBean?=null
    private var courseCodeView: View? = null
    private var rt_coupon_code: EditText?=null
    private var tv_ensure: TextView?= null
    /**
     * True while the current selection came from a typed code; it decides whether a tap on the
     * header button applies a code or cancels it.
     */
    private var hasUseCouponCode = false
    private var selectedCouponBean: CommonCouponBean? = null
    private var listener:  OnCouponClickListener?=null
    private var goodsId: String?=null

    init {
        initView()
    }

    private fun initView() {
        orientation= LinearLayout.VERTICAL
        layoutParams=LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT)
        View.inflate(context, R.layout.view_pay_coupon,this)
        findViewById<RelativeLayout>(R.id.rl_back).setOnClickListener {
            hideSoftInput()
            listener?.onBackClick(selectedCouponBean)
        }
        val linearLayoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.rv_content).layoutManager=linearLayoutManager
    }

    /**
     * 隐藏软键盘
     */
    private fun hideSoftInput() {
        // The code field exists only after the course header was built, so for other lists this
        // does nothing.
        if (rt_coupon_code != null) {
            rt_coupon_code!!.clearFocus()
            val inputmanger = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputmanger.hideSoftInputFromWindow(rt_coupon_code!!.windowToken, 0)
        }
    }

    private fun checkCourseCoupon(couponStr: String) {
        hideSoftInput()
        // With no connection the request is skipped and only a toast is shown.
        if (!NetUtils.isConnected(context)) {
            ToastHelper.show(context, context.getString(R.string.net_error))
            return
        }
        val checkParameter = CheckRequestCouponBean()
        checkParameter.couponCode = couponStr
        checkParameter.courseId = goodsId
        // The request runs on the io scheduler and its result is handled on the main thread; only
        // code 200 with non-null data and non-null couponInfo applies the code, and every other
        // outcome shows a message.
        HttpUtils.checkCourseCoupon(checkParameter)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    if (response.code==200){
                        if (response.data != null) {
                            if (response.data.couponInfo != null) {
                                hasUseCouponCode = true
                                selectedCouponBean = response.data.couponInfo
                                tv_ensure?.text ="取消使用"
                                // Unticks every list coupon, so the typed-code coupon is the only
                                // one shown as chosen.
                                clearSelectCoupon()
                                Handler().postDelayed({
                                    listener?.onSelectCoupon(selectedCouponBean)
                                },300)
                            } else {
                                ToastHelper.show(context, response.data.msg)
                            }
                        } else {
                            ToastHelper.show(context, response.msg)
                        }
                    }else{
                        ToastHelper.show(context, response.msg)
                    }
                }, { val error = it
                    ToastHelper.show(context, error.message ?: context.getString(R.string.net_error))
                })
    }
    interface OnCouponClickListener{
        fun onBackClick(selectedCouponBean: CommonCouponBean?)
        fun onSelectCoupon(selectedCouponBean: CommonCouponBean?)
    }
    fun setListener(listener: OnCouponClickListener) {
        this.listener=listener
    }

    /**
     * courseCodeView is kept between calls, so the header is built at most once, while a new
     * adapter is created on every call.
     */
    fun setData(couponListBean: AllCouponListBean, isCoursePay: Boolean,selectedCouponBean: CommonCouponBean?, goodsId:String){
        if (isCoursePay) {
            if (courseCodeView == null) {
                initCourseCodeView()
            }
        }
        this.couponListBean=couponListBean
        this.selectedCouponBean=selectedCouponBean
        this.goodsId=goodsId
        // The empty view is shown only when both the available and unavailable counts are zero.
        if (couponListBean.availableCount==0&&couponListBean.unAvailableCount==0){
            findViewById<RelativeLayout>(R.id.rl_empty).visibility=View.VISIBLE
        }else{
            // Preselects the first available coupon when none was passed in; for example,
            // availableCount 3 and a null selection marks available[0] with hasSelected 1 and
            // makes it the selection.
            if (this.selectedCouponBean==null&&couponListBean.availableCount!=0){
                couponListBean.available[0].hasSelected=1
                this.selectedCouponBean=couponListBean.available[0]
            }
        }

        // Picking a list coupon drops any typed code and resets the header button to "使用" before
        // the listener is told.
        adapter= SelectCouponAdapter(couponListBean,context, event = {
            this.selectedCouponBean=it
            hasUseCouponCode = false
            tv_ensure?.text ="使用"
            hideSoftInput()
            Handler().postDelayed({
                listener?.onSelectCoupon(it)
            },300)

        })
        // The header is attached only when it was built for a course payment.
        if (courseCodeView != null) {
            adapter!!.setHeadView(courseCodeView!!)
        }

        findViewById<RecyclerView>(R.id.rv_content).adapter=adapter
    }
    private fun initCourseCodeView() {
        courseCodeView = View.inflate(context, R.layout.head_course_code_view, null)
        val parmas = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        courseCodeView!!.layoutParams = parmas
        rt_coupon_code = courseCodeView!!.findViewById(R.id.rt_coupon_code) as EditText
        tv_ensure = courseCodeView!!.findViewById(R.id.tv_ensure) as TextView
        rt_coupon_code!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The button is enabled only when the text is exactly 8 characters long; 7 or 9
                // characters leave it disabled.
                tv_ensure!!.isEnabled = !TextUtils.isEmpty(s) && s?.length == 8
            }
        })
        tv_ensure!!.setOnClickListener {
            // A second tap cancels the typed code: the selection is cleared without calling the
            // listener, and no list coupon is ticked again.
            if (hasUseCouponCode) {
                selectedCouponBean = null
                tv_ensure!!.text = "使用"
                hasUseCouponCode = false
            } else {
                val couponStr = rt_coupon_code!!.text.toString()
                checkCourseCoupon(couponStr)
            }
        }
    }

    /**
     * Relies on setData having run first, since couponListBean and adapter are read with !!.
     */
    private fun clearSelectCoupon() {
        val size = couponListBean!!.available.size
        for (i in 0 until  size){
            couponListBean!!.available[i].hasSelected=0
        }
        adapter!!.notifyDataSetChanged()
    }
}
