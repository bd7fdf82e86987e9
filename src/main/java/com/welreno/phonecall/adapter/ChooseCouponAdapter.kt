/*
 * A RecyclerView adapter that shows a list of order coupons as cards and tracks which coupon is
 * chosen. Callers fill it through updateData, which copies the new coupons into couponList, stores
 * the display mode and points choosePosition at the coupon flagged as selected. Tapping a card's
 * status icon calls checkStatus, which leaves one coupon flagged, then updates choosePosition and
 * redraws the list. In STATUS_UNUSE mode the icon is hidden, so the choice stays as updateData
 * left it.
 */
package com.welreno.phonecall.adapter

import android.annotation.SuppressLint
import android.support.v7.widget.CardView
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.welreno.phonecall.R
import com.welreno.ydlcommon.pay.model.OrderDataBean
import java.util.ArrayList

class ChooseCouponAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        /**
         * These are mutable companion values; onBindViewHolder compares status against them to
         * pick the background and whether the icon or the unusable label shows.
         */
        var STATUS_USE = 0
        var STATUS_UNUSE = 1
    }
    var status = STATUS_USE
    /**
     * Index into couponList that getSelectData reads; updateData and icon taps change it.
     */
    var choosePosition = 0
    var couponList:ArrayList<OrderDataBean.OrderCouponBean>  = ArrayList()
        set(value) {
            field = value
        }
    fun updateData(type:Int,list:ArrayList<OrderDataBean.OrderCouponBean>){
        status = type
        couponList.clear()
        couponList.addAll(list)
        // indexOfFirst returns -1 when nothing is flagged, so that case becomes 0; flags 0,1,0
        // give 1.
        choosePosition = couponList.indexOfFirst { it.available?.isSelected == 1 }.coerceAtLeast(0)
        notifyDataSetChanged()
    }
    fun getSelectData():OrderDataBean.OrderCouponBean{
        // Throws when the list is empty; updateData points choosePosition at the selected coupon,
        // or at the first one when none is selected.
        return couponList[choosePosition]
    }
    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(LayoutInflater.from(parent!!.context).inflate(R.layout.item_choose_coupon,parent,false))
    }

    override fun getItemCount(): Int = couponList.size
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        // Every coupon needs a non-null available, or the !! below throws.
        val bean = couponList[position].available
        (holder as ViewHolder).mIntroductionTv.text = bean!!.condition
        // Type "1" shows a fixed amount. Any other type parses discount as a float and multiplies
        // it by 10, so "0.85" shows 8.5折; a non-numeric discount makes toFloat throw.
        if(TextUtils.equals("1",bean.type)){
            holder.mPriceTv.text = "￥" + bean.amount
        }else{
            holder.mPriceTv.text = (bean.discount.toFloat() * 10).toString() + "折"
        }
        // An empty title leaves the view's current text as it was.
        if(!TextUtils.isEmpty(bean.title)){
            holder.mTitleTv.text = bean.title
        }
        holder.mDurationTv.text = bean.validity
        // Tapping the rule row toggles the detail card and turns the arrow to match.
        holder.mRuleRl.setOnClickListener {
            if(holder.mRuleDetailCv.visibility == View.GONE){
                holder.mRuleDetailCv.visibility = View.VISIBLE
                roateAnim(holder.mRoateImageView,true)
            }else{
                holder.mRuleDetailCv.visibility = View.GONE
                roateAnim(holder.mRoateImageView,false)
            }
        }
        if(bean.isSelected == 1){
            holder.mStatusIv.setImageResource(R.mipmap.coupon_selected)
        }else{
            holder.mStatusIv.setImageResource(R.mipmap.coupon_unselected)
        }
        // The listener keeps the bean and position from bind time. A tap on the selected coupon
        // does nothing.
        holder.mStatusIv.setOnClickListener {
            if(bean.isSelected == 1) return@setOnClickListener
            checkStatus(position)
            choosePosition = position
        }
        if(status == STATUS_USE){
            holder.mBackground.setBackgroundResource(R.mipmap.item_coupon_background)
            holder.mStatusIv.visibility = View.VISIBLE
            holder.mUnuseTv.visibility = View.GONE
        }else if (status == STATUS_UNUSE){
            holder.mStatusIv.visibility = View.GONE
            holder.mUnuseTv.visibility = View.VISIBLE
            holder.mBackground.setBackgroundResource(R.mipmap.item_unuse_coupon_background)
        }
    }

    /**
     * Sets isSelected to 1 only at position and to 0 everywhere else, then rebinds every row so
     * the icons match.
     */
    fun checkStatus(position: Int) {
        for(i in couponList.indices){
            if(position == i){
                couponList[position].available!!.isSelected = 1
            }else{
                couponList[i].available!!.isSelected = 0
            }
        }
        notifyDataSetChanged()
    }
    /**
     * Opening turns the arrow from 0 to 180 degrees, and closing turns it from 180 to 360. The
     * arrow turns about its centre, and fillAfter keeps the final angle once the 300 ms run ends.
     */
    fun roateAnim(view: View, isOpen: Boolean) {
        var fromDegress = 180f
        var toDegress = 360f
        if (isOpen) {
            fromDegress = 0f
            toDegress = 180f
        }
        val anim = RotateAnimation(fromDegress, toDegress, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        anim.fillAfter = true
        anim.duration = 300
        anim.interpolator = AccelerateInterpolator()
        view.startAnimation(anim)
    }
    /**
     * Looks each child view up once per inflated item, so binding does not search again.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        var mPriceTv = itemView.findViewById<TextView>(R.id.tv_price)     // 优惠券金额
        var mIntroductionTv = itemView.findViewById<TextView>(R.id.tv_introduction)     // 优惠券介绍
        var mTitleTv = itemView.findViewById<TextView>(R.id.tv_title)     // 优惠券简介
        var mDurationTv = itemView.findViewById<TextView>(R.id.tv_duration)     // 优惠券有效期
        var mStatusIv = itemView.findViewById<ImageView>(R.id.iv_status)    // 优惠券状态
        var mRuleRl = itemView.findViewById<RelativeLayout>(R.id.rl_rule) // 点击查看规则
        var mRuleDetailCv = itemView.findViewById<CardView>(R.id.cv_rule_detail) // 规则详情
        var mDetailTv = itemView.findViewById<TextView>(R.id.tv_detail)
        var mBackground = itemView.findViewById<LinearLayout>(R.id.ll_background)
        var mUnuseTv = itemView.findViewById<TextView>(R.id.tv_unuse)
        var mRoateImageView = itemView.findViewById<ImageView>(R.id.iv_roate)
    }
}
