/*
 * Shows a popup, 66% of the screen height, that lists red packets as one RedPacketView row each,
 * plus a row for using none, and reports the user's choice through OnSelectListener. The
 * constructor copies the data and then builds the popup. createView matches the number of packet
 * rows in ll_content to the list size. bindData then fills each row and marks the selected one. A
 * tap on a row or on rl_notUse goes through selectRedPacket, which saves the index and dismisses
 * the popup.
 */
package com.welreno.ydlcommon.pay.redpacket

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.welreno.common.tools.RxImageTool
import com.welreno.common.view.popupwindow.BasePopupWindow
import com.welreno.ydlcommon.R
import com.welreno.ydlcommon.utils.Utils

class RedPacketPopWindow(mActivity: Activity, dataList: ArrayList<RedPacketBean>?, onSelectListener: OnSelectListener) : BasePopupWindow(mActivity) {

    var list: ArrayList<RedPacketBean>? = null
    var listener: OnSelectListener? = null
    /**
     * Index of the checked packet. It starts at 0, so the first bind marks the first packet. -1
     * means the not-use row is checked.
     */
    private var selectIndex :Int = 0
    init {
        // The property initializer has just run, so list is always null here and a new list is
        // made. Later changes to dataList do not reach the popup.
        if (list == null) {
            list = ArrayList()
        } else {
            list!!.clear()
        }
        if (dataList != null) {
            list!!.addAll(dataList)
        }
        // The views are built before listener is set. This works because listener is read only
        // when a row is clicked.
        initPopupwindow()
        listener = onSelectListener
    }



    @SuppressLint("InflateParams")
    override fun initPopupwindow() {
        super.initPopupwindow()
        mView = LayoutInflater.from(mContext).inflate(R.layout.redpacket_pop_layout, null, false)
        popupWindow!!.width = ViewGroup.LayoutParams.MATCH_PARENT
        // For example, a screen 1920px high gives a popup height of (1920 * 0.66).toInt() =
        // 1267px.
        popupWindow!!.height = (Utils.getScreenHeight(mContext) * 0.66).toInt()
        popupWindow!!.setBackgroundDrawable( BitmapDrawable())
        popupWindow!!.setOnDismissListener(this)
        popupWindow!!.contentView = mView
        createView(mView!!)
        bindData()
        // Choosing no packet sends null to the listener and stores index -1, so the next bindData
        // shows this row as checked.
        mView?.findViewById<RelativeLayout>(R.id.rl_notUse)?.setOnClickListener()  {
            selectRedPacket(null, -1)
        }
    }

    private fun createView(view: View) {
        val llContent = view.findViewById<LinearLayout>(R.id.ll_content)
        // Child 0 of ll_content is not a packet row, so childCount - 1 is the number of rows. For
        // example, with 1 child and 3 packets, three rows are added, and only the first gets a
        // 20dp top margin.
        if (llContent.childCount - 1 < list!!.size) {
            for (i in 0 until list!!.size) {
                var margin = 0
                if (i == 0) {
                    margin = RxImageTool.dip2px(20f)
                }
                if (i + 1 > llContent.childCount - 1) {
                    val redPacketView = RedPacketView(mContext!!,margin)
                    llContent.addView(redPacketView)
                }
            }
        } else {
            // Number of packet rows beyond the list size.
            val differValue = llContent.childCount - 1 - list!!.size
            if (differValue != 0) {
                for (i in llContent.childCount - 1 - 1 .. llContent.childCount - 1 - differValue) {
                    llContent.removeViewAt(i)
                }
            }
        }
    }


    fun bindData() {
        // This imgCheck belongs to the not-use row in the popup layout, not to a packet row.
        if(selectIndex ==-1){
            mView!!.findViewById<ImageView>(R.id.imgCheck).visibility =View.VISIBLE
        } else {
            mView!!.findViewById<ImageView>(R.id.imgCheck).visibility =View.INVISIBLE
        }
        val llContent = mView!!.findViewById<LinearLayout>(R.id.ll_content)
        for (i in 0 until list!!.size){
            // Packet i is in child i + 1 because child 0 is not a packet row. A child that is not
            // a RedPacketView is skipped.
            val redPacketView =  (llContent.getChildAt(i+1) as? RedPacketView)
            redPacketView?.let {
                redPacketView.initData(list!![i], i, object : RedPacketView.ICheckedListener {
                    override fun checked(bean: RedPacketBean, position: Int) {
                        selectRedPacket(bean, position)
                    }
                })
                redPacketView.checked(selectIndex ==(i))
            }
        }
    }

    private fun selectRedPacket(bean: RedPacketBean?, position: Int) {
        // The listener is called before selectIndex changes, and a later bindData call shows the
        // new index.
        listener?.select(bean)
        selectIndex = position
        dismiss()
    }

    public interface OnSelectListener {
        fun select(bean: RedPacketBean?)
    }

}
