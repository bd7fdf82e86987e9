/*
 * Shows a side filter panel for a consultant search, built from the option lists in filterData,
 * and edits the caller's tempFilter in place as the user taps chips. The constructor inflates the
 * layout and sizes the window to 80% of the screen width. It then builds one group of selectable
 * chips per option list: most groups sit in a manual grid inside a FrameLayout, and one group goes
 * into a FlowLayout. Every tap changes tempFilter and calls updateCount, which encodes the whole
 * filter as a query string, asks the server for the matching count and restyles the confirm
 * button. Pending requests are kept in a CompositeDisposable and dropped on dismiss; reset
 * restores the defaults, and confirm notifies the listener and then closes the panel.
 */
package com.welreno.consultant.ui.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.support.v4.content.ContextCompat
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.TextView

import cn.lankton.flowlayout.FlowLayout

import com.welreno.common.tools.RxDeviceTool
import com.welreno.common.tools.RxImageTool
import com.welreno.consultant.R
import com.welreno.consultant.http.ExpertSearchDataManager
import com.welreno.consultant.listener.OnFilterConfirmListener
import com.welreno.consultant.model.bean.AllFilter
import com.welreno.consultant.model.bean.Filters
import com.welreno.ydlcommon.http.RxUtils
import com.welreno.ydlcommon.remind.ToastHelper

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

/**
 * tempFilter is held by reference and changed directly on every tap, so the caller sees the edits
 * even if confirm is never pressed; filterData is only read.
 */
class FilterPopupWindow(private val context: Context, private val filterData: Filters, private val tempFilter: AllFilter) : PopupWindow(context) {

    /**
     * Collects every count request so dismiss can cancel any still in flight; clear, unlike
     * dispose, leaves the container usable for later adds.
     */
    private val mDisposableList = CompositeDisposable()
    /**
     * Chip views for each section, in the same order as their option lists; reset relies on index
     * 1 of showTypeViews matching index 1 of filterData.showType.
     */
    private val showTypeViews: MutableList<View> = mutableListOf()
    private val enquiryViews: MutableList<View> = mutableListOf()
    private val ageViews: MutableList<View> = mutableListOf()
    private val otherViews: MutableList<View> = mutableListOf()
    private val ziZhiViews: MutableList<View> = mutableListOf()
    val pad = (RxImageTool.dp2px(15f)).toInt()
    /**
     * Panel width in pixels, from which every chip width is derived; for example, a 1080 px wide
     * screen gives 864.
     */
    private val popWidth = (RxDeviceTool.getScreenWidth(context) * 0.8).toInt()

    /**
     * These pixel sizes are filled in by the init block before any chips are built, because the
     * grid positioning reads them.
     */
    private var dp5 = 0
    private var dp10 = 0
    private var dp36 = 0
    private var dp46 = 0

    var onFilterConfirmListener: OnFilterConfirmListener? = null

    init {
        val root = LayoutInflater.from(context).inflate(R.layout.ui_filter_popup, null)

        dp5 = RxImageTool.dip2px(5f)
        dp10 = RxImageTool.dip2px(10f)
        dp36 = RxImageTool.dip2px(36f)
        dp46 = RxImageTool.dip2px(46f)

        width = popWidth
        height = ViewGroup.LayoutParams.MATCH_PARENT
        contentView = root

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            contentView.setForegroundGravity(Gravity.END)
        }
        // Being focusable, having a non-null background and allowing outside touches together let
        // a tap outside the panel, or the back key, dismiss it.
        isFocusable = true
        setBackgroundDrawable(BitmapDrawable())
        isOutsideTouchable = true
        animationStyle = R.style.expert_service_popupwindow_filter_anim_style

        initShowTypeViews(root)

        initEnquiryViews(root)

        initAgeViews(root)

        initOtherViews(root)

        initZiZhiViews(root)

        // The first count request runs once all chips exist, so the confirm button starts by
        // showing the count for whatever tempFilter already holds.
        updateCount()

        root.findViewById<TextView>(R.id.btnReset).setOnClickListener {
            reset()
        }

        // The selections are already stored in tempFilter, so confirming only notifies the
        // listener and closes; the overridden dismiss also cancels any pending count request.
        root.findViewById<TextView>(R.id.btnConfirm).setOnClickListener {
            onFilterConfirmListener?.onFilterConfirmed()
            dismiss()
        }
    }

    /**
     * Restores the defaults: the show type at index 1 becomes selected, and the age, enquiry,
     * other and title lists are emptied. The search word, categories, region, sub and reorder are
     * left unchanged, so they still shape the refreshed count. At least two show types are
     * required, or the index access throws.
     */
    private fun reset() {
        tempFilter.showType = filterData.showType[1]
        tempFilter.ages.clear()
        tempFilter.enquiries.clear()
        tempFilter.others.clear()
        tempFilter.title.clear()

        // Each chip has its selected flag and its fake bold cleared together, mirroring how taps
        // set them.
        showTypeViews.forEach {
            it.isSelected = false
            if (it is TextView) {
                val paint = it.paint
                paint.isFakeBoldText = false
            }
        }
        showTypeViews[1].isSelected = true

        enquiryViews.forEach {
            it.isSelected = false
            if (it is TextView) {
                val paint = it.paint
                paint.isFakeBoldText = false
            }
        }

        ageViews.forEach {
            it.isSelected = false
            if (it is TextView) {
                val paint = it.paint
                paint.isFakeBoldText = false
            }
        }

        otherViews.forEach {
            it.isSelected = false
            if (it is TextView) {
                val paint = it.paint
                paint.isFakeBoldText = false
            }
        }

        ziZhiViews.forEach {
            it.isSelected = false
            if (it is TextView) {
                val paint = it.paint
                paint.isFakeBoldText = false
            }
        }

        updateCount()
    }

    // Requests the number of consultants matching the current filter and updates the confirm button
    private fun updateCount() {
        // Example: an empty searchWord, ages with keys 1 and 3, and a showType key of 2 give
        // searchWord=&ages=1,3&showType=2. Values are appended as they are, with no URL encoding.
        val sb = StringBuffer()
        sb.append("searchWord=").append(if (TextUtils.isEmpty(tempFilter.searchWord)) "" else tempFilter.searchWord)
        if (tempFilter.categories.isNotEmpty()) {
            var categorys = tempFilter.categories.map { it.cateId }.joinToString(",")
            // When the only category id is 0, the joined string is exactly "0", so categories= is
            // sent with an empty value.
            if ("0" == categorys) {
                categorys = ""
            }
            sb.append("&categories=").append(categorys)
        }
        if (tempFilter.sub.key != null) {
            // The sub and region keys are parsed as integers, so a non-numeric key throws here
            // before any request is made.
            sb.append("&city=").append(tempFilter.sub.key!!.toInt())
        }
        if (tempFilter.region.key != null) {
            sb.append("&province=").append(tempFilter.region.key!!.toInt())
        }
        if (tempFilter.reorder.key != null) {
            sb.append("&reorder=").append(tempFilter.reorder.key)
        }
        if (tempFilter.enquiries.isNotEmpty()) {
            sb.append("&enquirys=").append(tempFilter.enquiries.map { it.key }.joinToString(","))
        }
        if (tempFilter.ages.isNotEmpty()) {
            sb.append("&ages=").append(tempFilter.ages.map { it.key }.joinToString(","))
        }
        if (tempFilter.others.isNotEmpty()) {
            sb.append("&others=").append(tempFilter.others.map { it.key }.joinToString(","))
        }
        if (tempFilter.showType.key != null) {
            sb.append("&showType=").append(tempFilter.showType.key)
        }
        if (tempFilter.title.isNotEmpty()) {
            sb.append("&title=").append(tempFilter.title.map { it.key }.joinToString(","))
        }
        // The request runs on the io scheduler and resultJavaData unwraps the response. A null
        // count is filtered out, so the button is not touched, and the result is delivered on the
        // main thread.
        val disposable = ExpertSearchDataManager.http.getFilterCount(sb.toString())
                .subscribeOn(Schedulers.io())
                .compose(RxUtils.resultJavaData<Int>())
                .map { it }
                .filter { it != null }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    contentView.findViewById<TextView>(R.id.btnConfirm).text = "查看${it}位咨询师"
                    // A count of zero disables confirm and dims its text and background; any
                    // positive count enables it with the green background and white text.
                    contentView.findViewById<TextView>(R.id.btnConfirm).isEnabled = it > 0
                    if (it > 0) {
                        contentView.findViewById<TextView>(R.id.btnConfirm).setTextColor(Color.parseColor("#ffffff"))
                        contentView.findViewById<TextView>(R.id.btnConfirm).background = ContextCompat.getDrawable(context, R.drawable.bg_radius_green_5)
                    } else {
                        contentView.findViewById<TextView>(R.id.btnConfirm).setTextColor(Color.parseColor("#60ffffff"))
                        contentView.findViewById<TextView>(R.id.btnConfirm).background = ContextCompat.getDrawable(context, R.drawable.bg_radius_60bdf5_5)
                    }
                }, Consumer {
                    // On error a toast appears only if the throwable carries a message, and the
                    // button keeps its previous label and state.
                    it.message?.let { msg -> ToastHelper.show(msg) }
                })
        // Each request is added without cancelling earlier ones, so rapid taps can leave several
        // in flight, and whichever finishes last sets the label.
        addSubscription(disposable)
    }

    fun addSubscription(disposable: Disposable) {
        mDisposableList.add(disposable)
    }

    private fun initOtherViews(root: View) {
        // Three-column grid: mWidth = (popWidth - 52dp) / 3. At 3 px per dp and a popWidth of 864,
        // mWidth = (864 - 156) / 3 = 236.
        val mWidth = (popWidth - RxImageTool.dp2px(42f + 10f)) / 3
        filterData.other.forEachIndexed { index, other ->
            val textView = View.inflate(context, R.layout.item_filter, null) as TextView
            val layoutParams = FrameLayout.LayoutParams(mWidth, dp36)
            // The column comes from index % 3 and the row from index / 3. For index 4 at 3 px per
            // dp: left = 15 + (236 + 30) * 1 = 281, and top = 138 * 1 = 138.
            val left = dp5 + (mWidth + dp10) * (index % 3)
            val top = RxImageTool.dp2px(46f) * (index / 3)
            val public = dp5
            layoutParams.setMargins(left, top, public, 0)
            textView.layoutParams = layoutParams
            textView.text = other.value


            otherViews.add(textView)
            // Preselection relies on equality against tempFilter.others, so items must compare
            // equal to their counterparts in filterData.
            if (tempFilter.others.contains(other)) {
                textView.isSelected = true
                textView.paint.isFakeBoldText = true
            }

            textView.findViewById<TextView>(R.id.tvFilterName).text = "   ${other.value}   "

            // On each tap the selected flag, the bold text and membership in tempFilter.others
            // flip together, and then the count is refreshed.
            textView.setOnClickListener {
                if (textView.isSelected) {
                    tempFilter.others.remove(other)
                    textView.isSelected = false
                    textView.paint.isFakeBoldText = false
                } else {
                    tempFilter.others.add(other)
                    textView.isSelected = true
                    textView.paint.isFakeBoldText = true
                }
                updateCount()
            }

            root.findViewById<FrameLayout>(R.id.flOther).addView(textView)
        }
    }

    private fun initZiZhiViews(root: View) {
        // Chips here are sized for two columns but get no computed position, only a 10dp right
        // margin; the FlowLayout wraps them onto rows itself.
        val mWidth = (popWidth - RxImageTool.dp2px(30f + 10f)) / 2
        filterData.title.forEachIndexed { index, other ->
            val textView = View.inflate(context, R.layout.item_filter, null) as TextView
            val layoutParams = FrameLayout.LayoutParams(mWidth, dp36)
            val left = 0
            val top = 0
            val public = RxImageTool.dp2px(10F)
            layoutParams.setMargins(left, top, public, 0)
            textView.layoutParams = layoutParams
            textView.text = other.value
            if (textView.lineCount > 1) {
            }

            ziZhiViews.add(textView)
            // Preselection is by equality against tempFilter.title, just as in the other
            // multi-select sections.
            if (tempFilter.title.contains(other)) {
                textView.isSelected = true
                textView.paint.isFakeBoldText = true
            }

            textView.findViewById<TextView>(R.id.tvFilterName).text = "   ${other.value}   "

            // Toggles membership in tempFilter.title, which updateCount sends as the title
            // parameter.
            textView.setOnClickListener {
                if (textView.isSelected) {
                    tempFilter.title.remove(other)
                    textView.isSelected = false
                    textView.paint.isFakeBoldText = false
                } else {
                    tempFilter.title.add(other)
                    textView.isSelected = true
                    textView.paint.isFakeBoldText = true
                }
                updateCount()
            }

            root.findViewById<FlowLayout>(R.id.flZhizi).addView(textView)
        }
    }

    private fun initAgeViews(root: View) {
        val mWidth = (popWidth - RxImageTool.dp2px(42f + 10f)) / 3
        // Uses the same three-column grid arithmetic as the other section, with dp46 as the row
        // height.
        filterData.age.forEachIndexed { index, age ->
            val textView = View.inflate(context, R.layout.item_filter, null) as TextView
            val layoutParams = FrameLayout.LayoutParams(mWidth, RxImageTool.dp2px(36f))
            val left = RxImageTool.dp2px(5f) + (mWidth + dp10) * (index % 3)
            val top = dp46 * (index / 3)
            val public = RxImageTool.dp2px(5f)
            layoutParams.setMargins(left, top, public, 0)
            textView.layoutParams = layoutParams
            textView.text = age.value


            ageViews.add(textView)
            if (tempFilter.ages.contains(age)) {
                textView.isSelected = true
                textView.paint.isFakeBoldText = true
            }

            // Replaces the plain label set above with a space-padded one.
            textView.text = "    ${age.value}    "

            // Toggles membership in tempFilter.ages, which updateCount sends as the ages
            // parameter.
            textView.setOnClickListener {
                if (textView.isSelected) {
                    tempFilter.ages.remove(age)
                    textView.isSelected = false
                    textView.paint.isFakeBoldText = false
                } else {
                    tempFilter.ages.add(age)
                    textView.isSelected = true
                    textView.paint.isFakeBoldText = true
                }
                updateCount()
            }

            root.findViewById<FrameLayout>(R.id.flAge).addView(textView)
        }
    }

    private fun initEnquiryViews(root: View) {
        val mWidth = (popWidth - RxImageTool.dp2px(42f + 10f)) / 3
        filterData.enquiry.forEachIndexed { index, enquiry ->
            val textView = View.inflate(context, R.layout.item_filter, null) as TextView
            val layoutParams = FrameLayout.LayoutParams(mWidth, RxImageTool.dp2px(36f))
            // Uses the same three-column grid as the age chips, with the sizes computed inline
            // rather than taken from the cached fields.
            val left = RxImageTool.dp2px(5f) + (mWidth + RxImageTool.dp2px(10f)) * (index % 3)
            val top = RxImageTool.dp2px(46f) * (index / 3)
            val public = RxImageTool.dp2px(5f)
            layoutParams.setMargins(left, top, public, 0)
            textView.layoutParams = layoutParams
            textView.text = enquiry.value

            enquiryViews.add(textView)
            if (tempFilter.enquiries.contains(enquiry)) {
                textView.isSelected = true
                textView.paint.isFakeBoldText = true
            }

            // Toggles membership in tempFilter.enquiries, which updateCount sends as enquirys.
            textView.setOnClickListener {
                if (textView.isSelected) {
                    tempFilter.enquiries.remove(enquiry)
                    textView.isSelected = false
                    textView.paint.isFakeBoldText = false
                } else {
                    tempFilter.enquiries.add(enquiry)
                    textView.isSelected = true
                    textView.paint.isFakeBoldText = true
                }
                updateCount()
            }

            root.findViewById<FrameLayout>(R.id.flEnquiryType).addView(textView)
        }
    }

    private fun initShowTypeViews(root: View) {
        // Two-column grid: mWidth = (popWidth - 42dp) / 2, so a popWidth of 864 at 3 px per dp
        // gives (864 - 126) / 2 = 369, and left alternates between the columns by index % 2.
        val mWidth = (popWidth - RxImageTool.dp2px(16f + 26f)) / 2
        filterData.showType.forEachIndexed { index, showType ->
            val textView = View.inflate(context, R.layout.item_filter, null) as TextView
            val layoutParams = FrameLayout.LayoutParams(mWidth, dp36)
            val left = dp5 + (mWidth + dp10) * (index % 2)
            Log.e("Tag", "----------left=" + left)

            val top = 0
            val public = dp5
            layoutParams.setMargins(left, top, public, public)
            textView.layoutParams = layoutParams
            textView.text = showType.value

            showTypeViews.add(textView)
            val currentType = tempFilter.showType
            // Single selection: only the chip equal to tempFilter.showType starts selected.
            if (showType == currentType) {
                textView.isSelected = true
                textView.paint.isFakeBoldText = true
            }

            textView.setOnClickListener {
                // Tapping the chip that is already selected leaves it selected; tapping any other
                // chip clears every chip, then selects this one and stores its value.
                if (!textView.isSelected) {
                    showTypeViews.forEach {
                        it.isSelected = false
                        (it as TextView).paint.isFakeBoldText = false
                    }
                    textView.isSelected = true
                    textView.paint.isFakeBoldText = true
                    tempFilter.showType = showType
                }
                // The count is refreshed even when the selection did not change.
                updateCount()
            }

            root.findViewById<FrameLayout>(R.id.flShowType).addView(textView)
        }
    }

    /**
     * Cancels pending count requests before closing, so no callback updates the button after the
     * panel is gone.
     */
    override fun dismiss() {
        mDisposableList.clear()
        super.dismiss()
    }
}
