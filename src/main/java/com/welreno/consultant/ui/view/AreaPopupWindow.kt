/*
 * A two-column region picker in a popup: the left list holds regions and the right list holds the
 * sub-areas of the chosen region. Clicking a region only swaps the right list's contents. Clicking
 * a sub-area fires onRegionSelectedListener with the current region and that sub-area. subList is
 * shared with subAdapter, so it must be changed in place and followed by notifyDataSetChanged.
 */
package com.welreno.consultant.ui.view

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.LinearSnapHelper
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow

import com.welreno.common.tools.RxDeviceTool
import com.welreno.common.tools.RxImageTool
import com.welreno.consultant.R
import com.welreno.consultant.adapter.RegionRecyclerViewAdapter
import com.welreno.consultant.adapter.SubRecyclerViewAdapter
import com.welreno.consultant.model.bean.RegionItem
import com.welreno.consultant.model.bean.SubItem
import com.welreno.ydlcommon.adapter.MyBaseAdapter

/**
 * The 369dp height given here is replaced in init by a height derived from the screen.
 */
class AreaPopupWindow(val context: Context, regionList: ArrayList<RegionItem>, selectedRegion: RegionItem, selectedSub: SubItem) : PopupWindow(null, -1, RxImageTool.dp2px(369f)) {


    /**
     * This must be set before the user picks a sub-area, or the choice is silently dropped.
     */
    var onRegionSelectedListener: OnRegionSelectedListener? = null
    /**
     * This same instance is given to subAdapter, so it is cleared and refilled but never
     * reassigned.
     */
    private val subList: ArrayList<SubItem> = ArrayList()
    private val regionAdapter = RegionRecyclerViewAdapter(context, regionList, selectedRegion)
    private val subAdapter = SubRecyclerViewAdapter(context, subList, selectedSub)
    private var selectedRegion: RegionItem = selectedRegion
    private var selectedSub: SubItem = selectedSub

    init {
        // This is filled before subAdapter first binds, so the initially selected region's
        // sub-areas show immediately.
        subList.addAll(selectedRegion.sub)
        val view = LayoutInflater.from(context).inflate(R.layout.ui_region_popup_window, null)
        contentView = view
        isFocusable = true
        // A background drawable is set so that touches outside the window can dismiss it on
        // platform versions that require one.
        setBackgroundDrawable(BitmapDrawable())
        isOutsideTouchable = true
        // For example, a 1920 px screen where 90dp is 270 px gives (1920 - 270) * 0.618 = 1019.7,
        // which is truncated to 1019 px.
        height = ((RxDeviceTool.getScreenHeight(context) - RxImageTool.dp2px(90f)) * 0.618).toInt()
        //初始化Region RecyclerView
        val rvRegion = view.findViewById<RecyclerView>(R.id.rvRegion)
        rvRegion.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        regionAdapter.onItemClickListener = (object : MyBaseAdapter.OnItemClickListener<RegionItem> {
            override fun onItemClickListener(itemView: View?, position: Int, dataBean: RegionItem?) {
                // The adapter must pass a non-null item; !! throws otherwise.
                this@AreaPopupWindow.selectedRegion = dataBean!!
                subList.clear()
                subList.addAll(dataBean.sub)
                subAdapter.notifyDataSetChanged()
                // The sub list is scrolled back to the top because its old position does not apply
                // to the new region's items.
                view.findViewById<RecyclerView>(R.id.rvSub).scrollToPosition(0)
            }
        })


        rvRegion.adapter = regionAdapter
        val snapHelper = LinearSnapHelper()
        // regions before the selected one
        val list = ArrayList<RegionItem>()
        // Keys are compared, not object identity, and the loop stops at the first match. If no key
        // matches, the list ends up holding every region.
        for (item in regionList) {
            if (item.key == selectedRegion.key)
                break
            else
                list.add(item)
        }
        val selectedIndex = list.size
        // The scroll target is one past the selected index. If the selected region is at index 2,
        // it scrolls to position 3.
        view.findViewById<RecyclerView>(R.id.rvRegion).scrollToPosition(selectedIndex + 1)
        //初始化Sub RecyclerView
        val rvSub = view.findViewById<RecyclerView>(R.id.rvSub)
        rvSub.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        subAdapter.onItemClickListener = (object : MyBaseAdapter.OnItemClickListener<SubItem> {
            override fun onItemClickListener(view: View?, position: Int, dataBean: SubItem?) {
                this@AreaPopupWindow.selectedSub = dataBean!!
                // Only a sub-area click reaches the listener, so a region click alone never
                // reports a selection.
                onRegionSelectedListener?.onRegionSelected(this@AreaPopupWindow.selectedRegion, this@AreaPopupWindow.selectedSub)
            }
        })
        rvSub.adapter = subAdapter
        // indexOf returns -1 when the sub-area is absent, which gives position 0 (the top). At
        // index 4 it scrolls to 5.
        view.findViewById<RecyclerView>(R.id.rvSub).scrollToPosition(subList.indexOf(selectedSub) + 1)
    }

    interface OnRegionSelectedListener {
        fun onRegionSelected(region: RegionItem, sub: SubItem)
    }
}
