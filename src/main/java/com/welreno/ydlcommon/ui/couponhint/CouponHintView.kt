/*
 * Banner that fetches a coupon hint and shows its message. initData stores the visibility to apply
 * and requests the hint. On the main thread, each non-null result goes to setData, which hides the
 * view when the message is empty and otherwise applies the stored visibility; the returned url is
 * kept for the click handler. Clicking the banner opens that url, or the red packet page if no url
 * has arrived, and then hides the banner; the close button only hides it.
 */
package com.welreno.ydlcommon.ui.couponhint

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout

import com.obtenia.ydl_router.manager.YDLRouterManager
import com.welreno.ydlcommon.R
import com.welreno.ydlcommon.http.RxUtils
import com.welreno.ydlcommon.http.ThrowableConsumer
import com.welreno.ydlcommon.ui.couponhint.http.CouponHintHttpImpl

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

import kotlinx.android.synthetic.main.coupon_hint_view.view.*

/**
 * @Description  洗脑红包
 */
class CouponHintView : RelativeLayout {

    companion object {
        //跳转至优惠券列表
        const val JUMP_TO_COUPON_LIST = 0
    }
    //0:跳往优惠券列表
    private var jumpType = 0
    // Stays empty until a hint arrives, and while it is empty a click falls back to the default
    // red packet route.
    private var couponUrl = ""
    private var mCouponHintCallBack: CouponHintCallBack? = null
    //可视化与不可视化状态消息
    private var couponHintVisible = 0
    constructor (context: Context) : super(context) {
        initView()
    }

    constructor (context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initView()
    }

    private fun initView() {
        View.inflate(context, R.layout.coupon_hint_view, this)
        setOnClickListener {
            when(jumpType){
                JUMP_TO_COUPON_LIST -> {
                    if(TextUtils.isEmpty(couponUrl)){
                        YDLRouterManager.router("ydl-user://mine/redpacket")
                    }else{
                        YDLRouterManager.router(couponUrl)
                    }
                }
            }
            // Hides the banner after every click, whatever jumpType holds.
            visibility = View.GONE
        }
        imgClose.setOnClickListener {
            visibility = View.GONE
        }
    }

    /**
     * 网络请求数据
     *
     */
    @SuppressLint("CheckResult")
    fun initData(visible: Int) {
        // Stored before the request so that setData applies it only once a non-empty message
        // arrives.
        couponHintVisible = visible
        CouponHintHttpImpl.instance.getCouponHint(CouponHintParam(0))
                .compose(RxUtils.resultJavaData())
                .map { t: CouponHintResponseBean ->  t}
                .filter{t: CouponHintResponseBean?  ->t!=null}
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { data: CouponHintResponseBean? ->
                    if (data != null) {
                        setData(data)
                        couponUrl = data.url
                    }
                }, object : ThrowableConsumer() {
                    // Any request failure hides the banner.
                    override fun accept(msg: String) {
                        visibility = View.GONE
                    }
                })
    }

    fun setCouponList(){
        jumpType = JUMP_TO_COUPON_LIST
    }

    private fun setData(couponData:CouponHintResponseBean){
        when(TextUtils.isEmpty(couponData.msg)){
            // An empty or null msg hides the banner even when initData asked for it to be visible.
            true -> visibility = View.GONE
            else -> {
                // Applies the caller's value: View.VISIBLE (0) shows the banner, and View.GONE
                // keeps it hidden.
                visibility = couponHintVisible
                val sb = StringBuffer()
                sb.append(couponData.msg)
                tvMsg.text = sb.toString()
            }
        }
    }

    //设置关闭按钮隐藏
    fun setCloseHide(){
       // Hides only the close icon; the banner itself stays clickable.
       imgClose.visibility = View.GONE
    }

    //红包回掉函数
    fun setRedPacketCallBack(mRedPacketCallBack: CouponHintCallBack) {
        mCouponHintCallBack = mRedPacketCallBack
    }

    //回掉接口
    interface CouponHintCallBack{
        fun jumpInfo()
    }
}
