/*
 * A popup window lets the user pick at most one of two sex options and a set of age options, and
 * reports both through a listener when confirmed. The constructor copies the caller's filter bean,
 * then initData loads the option lists and current choices into private fields, initSexData binds
 * the two sex toggles, and initAdapter shows the ages in a grid. The sex choice lives in the
 * mutable selectSex object, where id "-1" with an empty name means none. The age choice lives in
 * selectedAge, the list handed to the adapter.
 */
package com.welreno.phonecall.home.popwindow

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.PopupWindow
import android.widget.TextView

import com.welreno.common.tools.RxImageTool
import com.welreno.phonecall.R
import com.welreno.phonecall.home.bean.ConfideHomeAllFiltersBean
import com.welreno.phonecall.home.bean.ConfideHomeFiterItemBean
import com.welreno.phonecall.home.popwindow.adapter.ConfideHomeGoodAdapter
import com.welreno.ydlcommon.view.SpaceItemDecorator

import java.util.ArrayList

class ConfideHomeSexAgePopupWindow(
        context: Context,
        sexData: ArrayList<ConfideHomeFiterItemBean>,
        ageData: ArrayList<ConfideHomeFiterItemBean>,
        allFiltersBean: ConfideHomeAllFiltersBean)
    : PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) {
    private var sexAgeAdapter: ConfideHomeGoodAdapter? = null
    private var sexData: ArrayList<ConfideHomeFiterItemBean>? = null
    private var ageData: ArrayList<ConfideHomeFiterItemBean>? = null
    private var selectSex: ConfideHomeFiterItemBean? = null
    private var selectedAge: ArrayList<ConfideHomeFiterItemBean>? = null
    private var mAllFiltersBean: ConfideHomeAllFiltersBean? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.confidehome_sexage_popup_window, null)
        setContentView(view)
        isFocusable = true
        // A background is set alongside outside-touchable so that touches outside the popup
        // dismiss it.
        setBackgroundDrawable(BitmapDrawable())
        setOutsideTouchable(true)//点击外部关闭。
        val rvAge = view.findViewById<RecyclerView>(R.id.rvAge)
        val tv_sexTitle = view.findViewById<TextView>(R.id.tv_sexTitle)
        val tv_ageTitle = view.findViewById<TextView>(R.id.tv_ageTitle)
        tv_sexTitle.setText("性别筛选")
        tv_ageTitle.setText("年龄筛选")
        // A new bean is built from the caller's fields, so when reset later reassigns selectSex,
        // it changes this copy and not the caller's bean.
        if (mAllFiltersBean == null) {
            mAllFiltersBean = ConfideHomeAllFiltersBean(allFiltersBean.page, allFiltersBean.selectSort, allFiltersBean.selectSex, allFiltersBean.selectAgeData, allFiltersBean.selectGoodData)
        }
        // This order is required: initSexData and initAdapter read the sexData, ageData and
        // selectedAge fields that initData fills.
        initData(sexData, ageData, mAllFiltersBean!!)
        initSexData(view, mAllFiltersBean!!)
        initAdapter(context, rvAge)

        inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
        val btnConfirm = view.findViewById<Button>(R.id.btnConfirm)
        btnConfirm.setOnClickListener {
            // Both values are non-null once initData has run. If no listener is set, the popup
            // still dismisses and reports nothing.
            onGoodSelectedListener?.onSexAgeSelected(selectSex!!, selectedAge!!)
            dismiss()
        }
        val apple = Typeface.createFromAsset(context.assets, "font/appleStyle.ttf")
        view.findViewById<Button>(R.id.btnConfirm).setTypeface(apple)
        val btnReset = view.findViewById<Button>(R.id.btnReset)
        btnReset.setTypeface(apple)
        val resetView = view
        view.findViewById<Button>(R.id.btnReset).setOnClickListener {
            // Reset installs a fresh unselected sex object and rebinds the toggles. The toggles'
            // click handlers read the selectSex field at click time, so they act on this new
            // object. It then calls cleanSelectedGoods on the adapter and leaves the popup open.
            selectSex = ConfideHomeFiterItemBean("-1", "")
            mAllFiltersBean!!.selectSex = selectSex
            initSexData(resetView, mAllFiltersBean!!)
            sexAgeAdapter?.cleanSelectedGoods()
        }
        // 点击遮罩关闭
        view.findViewById<View>(R.id.v_zhezhao).setOnClickListener {
            dismiss()
        }
    }

    /**
     * The fields get their own lists and sex object, and only ids and names are copied into that
     * object, so toggling never mutates the bean's selectSex. Each list is cleared before
     * refilling, so a repeat call replaces its contents rather than appending. selectAgeData must
     * be non-null or the final addAll throws.
     */
    private fun initData(sexData: ArrayList<ConfideHomeFiterItemBean>, ageData: ArrayList<ConfideHomeFiterItemBean>, allFiltersBean: ConfideHomeAllFiltersBean) {
        if (selectSex == null) {
            selectSex = ConfideHomeFiterItemBean("-1", "")
        }
        if (allFiltersBean.selectSex != null) {
            selectSex!!.id = allFiltersBean.selectSex!!.id
            selectSex!!.name = allFiltersBean.selectSex!!.name
        }
        if (this.sexData == null) {
            this.sexData = ArrayList()
        } else {
            this.sexData!!.clear()
        }
        this.sexData!!.addAll(sexData)
        if (this.ageData == null) {
            this.ageData = ArrayList()
        } else {
            this.ageData!!.clear()
        }
        this.ageData!!.addAll(ageData)
        if (selectedAge == null) {
            selectedAge = ArrayList()
        } else {
            selectedAge!!.clear()
        }
        selectedAge!!.addAll(allFiltersBean.selectAgeData!!)
    }


    /**
     * The callback receives the sex object, with id "-1" when none is chosen, plus the selected
     * age list.
     */
    interface OnSexAgeSelectedListener {
        fun onSexAgeSelected(sexData: ConfideHomeFiterItemBean, ageData: ArrayList<ConfideHomeFiterItemBean>)
    }

    var onGoodSelectedListener: OnSexAgeSelectedListener? = null


    /**
     * Only the first two entries of sexData get views. Clicking the highlighted option clears the
     * choice. Clicking the other option selects it and unhighlights its partner. For the initial
     * state, if the bean's sex id equals sexData[1].id, only tvSex2 is highlighted. If the bean's
     * selectSex is null, no highlight call is made.
     */
    private fun initSexData(view: View, allFiltersBean: ConfideHomeAllFiltersBean) {
        val tvSex1 = view.findViewById<TextView>(R.id.tvSex1)
        val tvSex2 = view.findViewById<TextView>(R.id.tvSex2)
        if (sexData != null && sexData!!.size > 0) {
            tvSex1.text = sexData!![0].name
            tvSex1.setOnClickListener {
                if (selectSex!!.id == sexData!![0].id) {
                    selectSex!!.id = "-1"
                    selectSex!!.name = ""
                    setSelect(tvSex1, false)
                } else {
                    selectSex!!.id = sexData!![0].id
                    selectSex!!.name = sexData!![0].name
                    setSelect(tvSex1, true)
                    setSelect(tvSex2, false)
                }
            }
        }
        if (sexData != null && sexData!!.size > 1) {
            tvSex2.text = sexData!![1].name
            tvSex2.setOnClickListener {
                if (selectSex!!.id == sexData!![1].id) {
                    selectSex!!.id = "-1"
                    selectSex!!.name = ""
                    setSelect(tvSex2, false)
                } else {
                    selectSex!!.id = sexData!![1].id
                    selectSex!!.name = sexData!![1].name
                    setSelect(tvSex1, false)
                    setSelect(tvSex2, true)
                }
            }
        }
        // An id matching neither option, such as "-1" after reset, falls to the last branch and
        // unhighlights both options.
        if (sexData != null && allFiltersBean.selectSex != null && sexData!!.size > 0 && allFiltersBean.selectSex!!.id == sexData!![0].id) {
            setSelect(tvSex1, true)
        } else if (sexData != null && allFiltersBean.selectSex != null && sexData!!.size > 1 && allFiltersBean.selectSex!!.id == sexData!![1].id) {
            setSelect(tvSex2, true)
        } else if (sexData != null && allFiltersBean.selectSex != null) {
            setSelect(tvSex1, false)
            setSelect(tvSex2, false)
        }
    }

    /**
     * The selected style uses the sel drawable with baby_blue text. The unselected style uses the
     * nor drawable with _6 text.
     */
    private fun setSelect(tvSex1: TextView, isSelected: Boolean) {
        if (isSelected) {
            tvSex1.setBackgroundResource(R.drawable.confidehome_filter_select_sel)
            tvSex1.setTextColor(tvSex1.context.resources.getColor(R.color.baby_blue))
        } else {
            tvSex1.setBackgroundResource(R.drawable.confidehome_filter_select_nor)
            tvSex1.setTextColor(tvSex1.context.resources.getColor(R.color._6))
        }
    }

    private fun initAdapter(context: Context, rvAge: RecyclerView) {
        // The setup runs only when the RecyclerView has no adapter yet, so a repeat call cannot
        // stack a second spacing decoration.
        if (rvAge.adapter == null) {
            sexAgeAdapter = ConfideHomeGoodAdapter(context, this.ageData!!, selectedAge!!)
            rvAge.adapter = sexAgeAdapter
            // The grid has three vertical columns, and the decorator below is given the same count
            // of three.
            rvAge.layoutManager = GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false)
            val spacingInPx = RxImageTool.dp2px(8f)
            rvAge.addItemDecoration(SpaceItemDecorator(spacingInPx, 3))
        }
    }

}
