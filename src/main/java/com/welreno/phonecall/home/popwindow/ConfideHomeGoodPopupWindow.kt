/*
 * Shows a full-width popup where the user picks "good" filter items from a three-column grid. The
 * constructor copies the caller's lists into private fields and hands those copies to
 * ConfideHomeGoodAdapter. Confirm passes the same selected-list instance the adapter holds to
 * onGoodSelectedListener, then dismisses. Reset goes only through the adapter's
 * cleanSelectedGoods, and tapping the v_zhezhao view dismisses without reporting anything.
 */
package com.welreno.phonecall.home.popwindow

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.PopupWindow
import android.widget.TextView

import com.welreno.common.tools.RxImageTool
import com.welreno.phonecall.R
import com.welreno.phonecall.home.bean.ConfideHomeFiterItemBean
import com.welreno.phonecall.home.popwindow.adapter.ConfideHomeGoodAdapter
import com.welreno.ydlcommon.view.SpaceItemDecorator

class ConfideHomeGoodPopupWindow(context: Context, goodsList: ArrayList<ConfideHomeFiterItemBean>, selectedGoodsList: ArrayList<ConfideHomeFiterItemBean>) : PopupWindow(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT) {

    /**
     * Filled in init with addAll, so later adds or removes on the caller's lists do not reach the
     * adapter.
     */
    private var goodsList: ArrayList<ConfideHomeFiterItemBean>? = null
    private var selectedGoodsList: ArrayList<ConfideHomeFiterItemBean>? = null

    interface OnGoodSelectedListener {
        fun onGoodSelected(selectedGoodsList: ArrayList<ConfideHomeFiterItemBean>)
    }

    /**
     * Assigned after construction. While it is null, confirm only dismisses the popup.
     */
    var onGoodSelectedListener: OnGoodSelectedListener? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.confidehome_good_popup_window, null)
        setContentView(view)
        isFocusable = true
        // Set together with focusable and outside-touchable, so a touch outside the popup can
        // close it.
        setBackgroundDrawable(BitmapDrawable())
        isOutsideTouchable = true

        // 加载数据
        val rvGood = view.findViewById<RecyclerView>(R.id.rvGood)
        val tv_title = view.findViewById<TextView>(R.id.tv_title)
        tv_title.text = "擅长方向"
        // 擅长方向
        if (this.goodsList == null) {
            this.goodsList = ArrayList<ConfideHomeFiterItemBean>()
        } else {
            this.goodsList!!.clear()
        }
        this.goodsList!!.addAll(goodsList)
        // 已选方向列表
        if (this.selectedGoodsList == null) {
            this.selectedGoodsList = ArrayList<ConfideHomeFiterItemBean>()
        } else {
            this.selectedGoodsList!!.clear()
        }
        this.selectedGoodsList!!.addAll(selectedGoodsList)

        // Stays null if rvGood already has an adapter. In that case Reset does nothing.
        var goodAdapter: ConfideHomeGoodAdapter? = null
        if (rvGood.adapter == null) {
            goodAdapter = ConfideHomeGoodAdapter(context, this.goodsList!!, this.selectedGoodsList!!)
            rvGood.adapter = goodAdapter
            rvGood.layoutManager = GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false)
            // The column count of 3 matches the GridLayoutManager span count, so the 8dp spacing
            // lines up with the grid.
            val spaceDecorator = SpaceItemDecorator(RxImageTool.dp2px(8f), 3)
            rvGood.addItemDecoration(spaceDecorator)
        }

        // Lets the popup work alongside the soft keyboard instead of blocking it.
        inputMethodMode = android.widget.PopupWindow.INPUT_METHOD_NEEDED

        // 确定方向
        view.findViewById<Button>(R.id.btnConfirm).setOnClickListener(object : View.OnClickListener {
             override fun onClick(view: View) {
                 if (onGoodSelectedListener != null) {
                     // Reports the list object the adapter was built with, so the listener
                     // receives whatever selections the adapter left in it.
                     onGoodSelectedListener!!.onGoodSelected(this@ConfideHomeGoodPopupWindow.selectedGoodsList!!)
                 }
                 dismiss()
             }
        })

        // Loaded from assets each time the popup is built. Typeface.createFromAsset throws if the
        // font file is absent.
        val tf = Typeface.createFromAsset(context.assets, "font/appleStyle.ttf")
        view.findViewById<Button>(R.id.btnConfirm).setTypeface(tf)
        view.findViewById<Button>(R.id.btnReset).setTypeface(tf)

        // 重置
        view.findViewById<Button>(R.id.btnReset).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Only the adapter's selection is cleared. Unlike confirm, the popup stays open
                // and the listener is not called.
                goodAdapter?.cleanSelectedGoods()
            }
        })

        // Closing this way leaves onGoodSelectedListener uncalled, so the selection is not passed
        // on.
        view.findViewById<View>(R.id.v_zhezhao).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                dismiss()
            }
        })
    }

}
