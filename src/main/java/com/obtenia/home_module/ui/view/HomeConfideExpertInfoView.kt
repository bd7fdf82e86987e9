/*
 * Fills one expert row of a confide list from a HomeConfideBean.BodyBean. setData runs private
 * setters for the avatar, name, tags, count, connection, call button and pricing. Each setter
 * looks up its view in the layout inflated at construction and shows or hides it depending on
 * whether the bean field is empty. Clicks on the row and on the call button go to the IHomeEvent
 * that was passed in. Most setters set visibility in both branches, so the same view can be
 * refilled with another bean.
 */
package com.obtenia.home_module.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.obtenia.home_module.R
import com.obtenia.home_module.event.IHomeEvent
import com.obtenia.home_module.model.bean.HomeConfideBean
import com.obtenia.ydl_image.config.SimpleImageOpConfiger
import com.obtenia.ydl_image.manager.YDLImageCacheManager
import com.welreno.common.tools.RxImageTool
import com.welreno.ydlcommon.view.TagView

/**
 * homeEvent may be null, but both click handlers dereference it with !! and throw at click time if
 * it is.
 */
class HomeConfideExpertInfoView(private var mContext: Context, private var homeEvent: IHomeEvent?) : FrameLayout(mContext) {

    private var dp70: Int = 0

    init {
        initView()
        dp70 = RxImageTool.dip2px(70f)
    }

    /**
     * Layout params are set on the view itself before inflating, so the row fills its parent's
     * width and wraps its content height.
     */
    private fun initView() {
        val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        layoutParams = params
        View.inflate(getContext(), R.layout.home_module_confide_expert_info_view, this)
    }

    fun setData(bean: HomeConfideBean.BodyBean?, position: Int, isLast: Boolean) {
        // A null bean hides the whole row and skips every setter.
        if (bean == null) {
            visibility = View.GONE
            return
        } else {
            //初始化头像
            setHead(bean)
            //初始化昵称
            val view = findViewById<TextView>(R.id.tv_name)
            view.text = bean.confidedName
            //初始化标签
            var tag = findViewById<TagView>(R.id.tag_view)
            // Casting a null confidedTag to this non-null list type throws.
            tag.initData(bean.confidedTag as MutableList<String>)

            //初始化倾诉次数
            setConfideNum(bean)
            setConnection(bean)
            //初始化倾诉按钮
            setConfideButton(bean)
            //设置优惠券信息
            setCoupon(bean)
            //分割线控制
            if (isLast) {
                val view = findViewById<View>(R.id.view_line)
                view.visibility = View.GONE
            }else{
                val view = findViewById<View>(R.id.view_line)
                view.visibility = View.VISIBLE
            }
            //设置点击事件
            setOnClickListener(object: View.OnClickListener{
               override fun onClick(view: View) {
                   homeEvent!!.confideClick(bean.linkUrl)
               }
           })
        }
    }

    private fun setHead(bean: HomeConfideBean.BodyBean) {
        val op = SimpleImageOpConfiger()
        op.errorPic = com.welreno.ydlcommon.R.drawable.head_place_hold_pic
        op.loadingPic = com.welreno.ydlcommon.R.drawable.head_place_hold_pic
        op.transform = 0
        // The same head placeholder is shown while loading and on error.
        YDLImageCacheManager.showImage(mContext, bean.confidedIcon, findViewById<ImageView>(R.id.img_head), op)
    }

    private fun setConfideNum(bodyBean: HomeConfideBean.BodyBean) {
        // An empty or null count hides both the number and its label with GONE, which collapses
        // their space.
        if (TextUtils.isEmpty(bodyBean.confideNum)) {
            val view = findViewById<TextView>(R.id.tv_confideNum)
            view.visibility = View.GONE
            val view1 = findViewById<TextView>(R.id.tv_tv_confideNumContent)
            view1.visibility = View.GONE
        } else {
            val view = findViewById<TextView>(R.id.tv_confideNum)
            view.visibility = View.VISIBLE
            val view1 = findViewById<TextView>(R.id.tv_tv_confideNumContent)
            view1.visibility = View.VISIBLE
            val view2 = findViewById<TextView>(R.id.tv_confideNum)
            view2.text = bodyBean.confideNum
        }
    }

    private fun setConnection(bodyBean: HomeConfideBean.BodyBean) {
        // Unlike the count, an empty connection uses INVISIBLE, so both views keep their space in
        // the layout.
        if (TextUtils.isEmpty(bodyBean.confideConnection)) {
            val view = findViewById<TextView>(R.id.tv_Connection)
            view.visibility = View.INVISIBLE
            val view1 = findViewById<TextView>(R.id.tv_ConnectionContent)
            view1.visibility = View.INVISIBLE
        } else {
            val view = findViewById<TextView>(R.id.tv_Connection)
            view.visibility = View.VISIBLE
            val view1 = findViewById<TextView>(R.id.tv_ConnectionContent)
            view1.visibility = View.VISIBLE
            val view2 = findViewById<TextView>(R.id.tv_Connection)
            view2.text = bodyBean.confideConnection
        }
    }

    private fun setConfideButton(bodyBean: HomeConfideBean.BodyBean) {
        // Only values 1 to 4 choose a background; any other value leaves the button's current
        // background in place.
        when (bodyBean.confideLine) {
            1 -> {
                findViewById<TextView>(R.id.tv_confide).setBackgroundResource(R.drawable.home_module_confide_line_1)
            }
            2 -> {
                findViewById<TextView>(R.id.tv_confide).setBackgroundResource(R.drawable.home_module_confide_line_2)
            }
            3 -> {
                findViewById<TextView>(R.id.tv_confide).setBackgroundResource(R.drawable.home_module_confide_line_3)
            }
            4 -> {
                findViewById<TextView>(R.id.tv_confide).setBackgroundResource(R.drawable.home_module_confide_line_4)
            }
        }
        findViewById<TextView>(R.id.tv_confide).setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View) {
                // A confideLine of 2 opens a chat with the expert's uid; every other value,
                // including unmatched ones, opens linkUrl.
                if (bodyBean.confideLine == 2) {
                    homeEvent!!.toChatForMsg(bodyBean.uid.toString())
                } else {
                    homeEvent!!.confideClick(bodyBean.linkUrl)
                }
            }
        })
    }

    @SuppressLint("SetTextI18n")
    private fun setCoupon(bodyBean: HomeConfideBean.BodyBean) {
        //初始化优惠券
        if (!TextUtils.isEmpty(bodyBean.couponText)) {
            val tvCoupon = findViewById<TextView>(R.id.tvCoupon)
            tvCoupon.text = bodyBean.couponText
            val tvCoupon1 = findViewById<TextView>(R.id.tvCoupon)
            tvCoupon1.visibility = View.VISIBLE
        } else {
            val view = findViewById<TextView>(R.id.tvCoupon)
            view.visibility = View.GONE
        }
        //初始化倾诉原价
        if (TextUtils.isEmpty(bodyBean.confideFee) || TextUtils.isEmpty(bodyBean.couponMoney) || bodyBean.couponMoney!!.toFloat() <= 0) {
            val view = findViewById<TextView>(R.id.tvOriginalPrice)
            view.visibility = View.GONE
        } else {
            val view = findViewById<TextView>(R.id.tvOriginalPrice)
            view.visibility = View.VISIBLE
            val originalBuffer = StringBuffer()
            originalBuffer.append(bodyBean.confideFee).append("元/次")
            val view1 = findViewById<TextView>(R.id.tvOriginalPrice)
            view1.text = originalBuffer.toString()
            val view2 = findViewById<TextView>(R.id.tvOriginalPrice)
            view2.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        }
        //初始化倾诉优惠后的价格
        try {
            // Both amounts are cut to whole yuan before subtracting: fee "30.9" and coupon "5"
            // give ¥25, and a coupon at or above the fee shows ¥0. A missing or unparsable value
            // is caught and clears tv_price.
            val couponMoney = bodyBean.couponMoney!!.toFloat().toInt()
            val confideFee = bodyBean.confideFee!!.toFloat().toInt()
            if (couponMoney >= confideFee) {
                val view1 = findViewById<TextView>(R.id.tv_price)
                view1.text = "¥0"
            } else {
                val price = confideFee - couponMoney
                val view = findViewById<TextView>(R.id.tv_price)
                view.text = "¥" + price.toString()
            }
        } catch (e: Exception) {
            findViewById<TextView>(R.id.tv_price).text = ""
        }
    }
}
