/*
 * Lays out category icons with titles beneath, in rows of four placed by absolute margins inside a
 * FrameLayout, and opens the matching screen when one is tapped. Sizes are computed once at
 * construction from the screen width. setData copies the list, and updateUI binds each item to a
 * cached icon and label pair, creating pairs only when the list outgrows the cache and hiding
 * surplus ones.
 */
package com.jalvitra.welreno.home.widget

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.jalvitra.welreno.R
import com.jalvitra.welreno.home.AskCategory
import com.obtenia.ydl_image.module.GlideApp
import com.welreno.common.tools.RxImageTool
import com.welreno.consultant.ExpertSearchActivity
import com.welreno.dynamic.topic.topicDetail.TopicDetailActivity
import com.welreno.phonecall.PhoneCallActivity
import com.welreno.ydlcommon.h5.H5Params
import com.welreno.ydlcommon.h5.NewH5Activity
import com.welreno.ydlcommon.router.YdlCommonOut
import com.welreno.ydlcommon.utils.ScreenUtil
import com.welreno.ydlcommon.utils.UMEventUtils
import java.util.ArrayList

class HomePagerCategoryView : FrameLayout {
    private var mDataList: MutableList<AskCategory>? = null
    /**
     * Icons and labels at the same index belong to one item, and updateUI always adds to both
     * caches together.
     */
    private var imageViewCache: MutableList<ImageView>? = null
    private var textViewCache: MutableList<TextView>? = null
    private var multiple: Int = 0
    var imageViewWidth: Int = 0
    var textViewWidth: Int = 0
    var textViewHeight: Int = 0
    var categoryWidth: Int = 0
    var margin: Int = 0
    var dp6: Int = 0

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    private fun initView() {
        initArgs()
    }

    private fun initArgs() {
        // Usable width for the grid is the screen minus 54dp of side space, and each of the four
        // columns gets a quarter of it.
        categoryWidth = ScreenUtil.screenWidth - RxImageTool.dp2px(54f)
        textViewWidth = categoryWidth / 4
        imageViewWidth = RxImageTool.dip2px(38f)
        dp6 = RxImageTool.dip2px(6f)
        // Splits the space left after four icons into eight equal gaps, one on each side of every
        // icon, so each icon sits centred in its column.
        margin = (categoryWidth - 4 * imageViewWidth) / 8
        textViewHeight = RxImageTool.dip2px(28f)
    }

    fun setData(list: List<AskCategory>?) {
        if (list != null && !list.isEmpty()) {
            visibility = View.VISIBLE
            if (mDataList == null) {
                mDataList = ArrayList()
            } else {
                mDataList!!.clear()
            }
            mDataList!!.addAll(list)
            updateUI()
        } else {
            // A null or empty list hides the whole grid but keeps the old items and views for the
            // next non-empty call.
            visibility = View.GONE
        }
    }

    private fun updateUI() {
        if (imageViewCache == null) {
            imageViewCache = ArrayList()
        }
        if (textViewCache == null) {
            textViewCache = ArrayList()
        }
        var index = 0
        // The cache size is read before the loop, so only indexes past the existing pairs create
        // new views.
        val count = imageViewCache!!.size
        for (data in mDataList!!) {
            if (index >= count) {
                val imageView = createIcon(index)
                val textView = createText(index)
                imageViewCache!!.add(imageView)
                textViewCache!!.add(textView)
                addView(imageView)
                addView(textView)
            }
            imageViewCache!![index].visibility = View.VISIBLE
            textViewCache!![index].visibility = View.VISIBLE
            // Listeners are reset on every bind, so a reused view opens the item now at its index,
            // not the one it showed before.
            imageViewCache!![index].setOnClickListener { clickEvent(data) }
            textViewCache!![index].setOnClickListener { clickEvent(data) }
            bindIconData(imageViewCache!![index], data)
            bindTextData(textViewCache!![index], data)
            index++
        }
        // Pairs left over from a longer earlier list are hidden rather than removed, so later
        // calls can reuse them.
        for (i in index until imageViewCache!!.size) {
            imageViewCache!![i].visibility = View.GONE
            textViewCache!![i].visibility = View.GONE
        }
    }

    private fun clickEvent(data: AskCategory) {
        UMEventUtils.umEvent("首页咨询分类点击", "分类id", data.cate_id.toString())
        UMEventUtils.umEvent("首页咨询分类点击", "分类名称", data.cate_title)
        val type = data.type
        // Types 1 and 2 go to search, 3 opens the topic with its id as a string extra, and 4 opens
        // the phone call screen. Any other type does nothing after logging.
        when (type) {
            1 -> gotToSearch(data) //咨询师列表
            2 -> gotToSearch(data) //咨询师列表
            3 -> {
                val intent = Intent(context, TopicDetailActivity::class.java)
                intent.putExtra("topic_id", data.cate_id.toString())
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
            4 -> {
                val intent1 = Intent(context, PhoneCallActivity::class.java)
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent1)

            }
        }
    }

    private fun gotToSearch(data: AskCategory) {
        if (data.url.endsWith("?")) {
            data.url = data.url.substring(0, data.url.length - 1)
        }
        // Either all-categories title opens the H5 expert category page instead of a filtered
        // search.
        if ("全部类别" == data.cate_title || "全部分类" == data.cate_title) {
            val params = H5Params(YdlCommonOut.API_HOST_H5 + "experts/cates", null)
            NewH5Activity.start(context, params)
        } else {
            UMEventUtils.um_search(context)
            ExpertSearchActivity.start(context, data.cate_id, data.cate_title, 0)
        }
    }

    private fun bindTextData(textView: TextView, data: AskCategory) {
        textView.text = data.cate_title
    }

    private fun bindIconData(imageView: ImageView, data: AskCategory) {
        GlideApp.with(context)
                .load(data.cover_url)
                .placeholder(R.drawable.testhome_type_nor)
                .centerCrop().into(imageView)
    }

    private fun createIcon(index: Int): ImageView {
        val imageParams = FrameLayout.LayoutParams(imageViewWidth, imageViewWidth)
        val imageView = ImageView(context)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        if (index > 3) {
            multiple = 2
            imageParams.topMargin = imageViewWidth + dp6 + textViewHeight
            // Second-row icons repeat the first-row x positions. With w as the icon width and m as
            // the margin, index 5 gives 2m + (w + m) = w + 3m, the same as index 1.
            imageParams.leftMargin = margin * (index - 3) + (index - 4) * (imageViewWidth + margin)
        } else {
            multiple = 1
            // Icon i starts at m + i(w + 2m). With categoryWidth 918 and w 114, m is 57, so index
            // 1 sits at 285, about centred in its 229-wide column.
            imageParams.leftMargin = margin * (index + 1) + (imageViewWidth + margin) * index
        }
        imageView.layoutParams = imageParams
        return imageView
    }

    private fun createText(index: Int): TextView {
        val textParams = FrameLayout.LayoutParams(textViewWidth, textViewHeight)
        val textView = TextView(context)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        textView.gravity = Gravity.CENTER_HORIZONTAL
        if (index > 3) {
            // Second-row labels sit below the second icon row, whose top is w + dp6 + text height,
            // plus another icon height and a 6dp gap.
            textParams.topMargin = 2 * (imageViewWidth + dp6) + textViewHeight
            textParams.leftMargin = textViewWidth * (index - 4)
        } else {
            textParams.topMargin = imageViewWidth + dp6
            textParams.leftMargin = textViewWidth * index
        }
        textView.layoutParams = textParams
        return textView
    }
}
