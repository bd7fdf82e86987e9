/*
 * A card view for a single red packet, shown as a row in a vertical LinearLayout. It inflates
 * redpacket_view into itself and sets its own LinearLayout params and background. initData fills
 * the texts and the click handler, or hides the card when there is no data. checked shows or hides
 * its check mark.
 */
package com.welreno.ydlcommon.pay.redpacket

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.welreno.common.tools.RxImageTool
import com.welreno.ydlcommon.R

class RedPacketView : RelativeLayout {
    private var listener: ICheckedListener? = null

    constructor(mContext: Context) : super(mContext) {
        initView(0)
    }
    constructor(mContext: Context,magin:Int) : super(mContext){
        initView(magin)
    }

    constructor(mContext: Context, attrs: AttributeSet) : super(mContext, attrs) {
        initView(0)
    }

    constructor(mContext: Context, attrs: AttributeSet, defStyleAttr: Int) : super(mContext, attrs, defStyleAttr) {
        initView(0)
    }

    /**
     * Sets a height of 90dp, 15dp side margins, a 20dp bottom margin and the given top margin.
     * These params only take effect because the parent is a LinearLayout.
     */
    private fun initView(magin:Int) {
        inflate(context,R.layout.redpacket_view,this)
        LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,RxImageTool.dip2px(90f)).run {
            val margin1 =RxImageTool.dip2px(15f)
            val margin2 =RxImageTool.dip2px(20f)
            setMargins(margin1,magin,margin1,margin2)
            layoutParams = this
            setBackgroundResource(R.drawable.redpacket_item_bg)
        }
    }

    @SuppressLint("SimpleDateFormat")
    fun initData(data: RedPacketBean?, position: Int, listener: ICheckedListener) {
        this.listener = listener
        // A null bean hides the card and sets no click listener.
        if (data == null) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            StringBuffer().run {
                append("\uffe5")
                // The amount drops its fraction, so 12.8 shows as 12, and a null amount shows 0.
                append(data.coupon_money?.toFloat()?.toInt() ?: 0)
                findViewById<TextView>(R.id.tv_title).text = data.title
                // Inside this run, this and append refer to the inner buffer, which holds the
                // validity text. The outer buffer keeps only the prefix and the amount.
                StringBuffer().run {
                    val type = data.use_type
                    // use_type 1 shows the permanent-validity text. Any other value, including
                    // null, shows the end-of-validity text followed by use_time_end.
                    if (null != type && 1 == type){
                        append("永久有效")
                    } else {
                        append("有效期至").append(data.use_time_end)
                    }
                    findViewById<TextView>(R.id.tvTimeEnd).text = this.toString()
                }
                findViewById<TextView>(R.id.tvMoney).text = this.toString()
            }
            // The field is read when the click happens, so the listener from the latest initData
            // call is the one notified.
            setOnClickListener {
                this@RedPacketView.listener?.let {
                    it.checked(data, position)
                }
            }
        }
    }


    /**
     * Unchecked hides the mark with GONE. The popup's not-use mark uses INVISIBLE instead.
     */
    public fun checked(isChecked: Boolean) {
        if (isChecked) {
            findViewById<ImageView>(R.id.imgCheck).visibility =View.VISIBLE
        } else {
            findViewById<ImageView>(R.id.imgCheck).visibility =View.GONE
        }

    }

    public interface ICheckedListener {
        fun checked(bean: RedPacketBean, position: Int);
    }
}
