/*
 * Builds a test home section that lays out up to eight category tiles, each an icon with a caption
 * below it, in two rows of four inside fl_root, followed by a divider line and a
 * TestHomeRealTestView fed with the body list. initData hides the whole section when both lists
 * are null or empty. Otherwise it refills mDataList, calls refreshView and then setRealTextView.
 * Tiles are placed purely by FrameLayout margins computed from dimensions fixed in initArgs, and
 * created views are cached and reused across calls. Each method other than the constructor first
 * asks PatchProxy and skips its own body when the proxy reports the call as supported.
 */
package com.welreno.tests.home.widget

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.obtenia.ydl_image.module.GlideApp
import com.welreno.common.tools.RxImageTool
import com.welreno.tests.R
import com.welreno.tests.home.bean.TestHomeBodyBean
import com.welreno.tests.home.bean.TestHomeCategoryBean
import com.welreno.tests.home.bean.TestHomeDataBean
import com.welreno.tests.home.event.ITestHomeEvent
import com.welreno.ydlcommon.utils.ScreenUtil
import kotlinx.android.synthetic.main.testhome_category_view.view.*

/**
 * @file ydl-tests [com.welreno.tests.home.widget.TestHomeCategoryView]
 * @description 测试首页的“选择分类”
 * <p>
 * 测试分类与“真人测试”
 */
class TestHomeCategoryView : LinearLayout{

    companion object {
        /**
         * Read by the PatchProxy.proxy calls of this class; the anonymous click listeners declare
         * their own field of the same name, which their onClick guard reads instead.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    //imageView 上下间距
    var dp8: Int = 0
    //整个分类的总宽度
    var categoryWidth: Int = 0
    //图片View的宽度
    var imageViewWidth = 0
    //文字TextView的宽度
    var textViewWidth: Int = 0
    //文字TextView的高度
    var textViewHeight: Int = 0
    //imageView 的间距
    var margin: Int = 0

    // Tile row count: createIcon sets it to 1 for indices 0-3 and 2 for 4-7, so it holds the row
    // of the last icon created. initLineView and initRealTextView read it to sit below the tiles,
    // and it stays 0 if no icon has been created yet.
    private var multiple: Int = 0

    private var testHomeEvent: ITestHomeEvent? = null

    // Views created by refreshView, kept across refreshes so the same index reuses the same icon
    // and caption; both lists grow together and nothing here removes from them.
    private var imageViewCache: MutableList<ImageView>? = null
    private var textViewCache: MutableList<TextView>? = null
    // Set once the divider and real-test view are in fl_root, so setRealTextView adds them only on
    // its first call.
    var hasRealTestView = false

    // Category items currently shown; refreshView binds from it and the click listeners read it
    // when clicked.
    var mDataList: List<TestHomeCategoryBean>? = null

    // initView runs before testHomeEvent is assigned; nothing it calls reads the event, which is
    // first needed by click listeners and initRealTextView.
    constructor(mContext: Context, testHomeEvent: ITestHomeEvent) : super(mContext) {
        initView()
        this.testHomeEvent = testHomeEvent
    }

    private fun initView() {
        // When PatchProxy reports the call as supported, the body is skipped; the same guard opens
        // the methods below.
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 10455, arrayOfNulls<Class<*>>(0), Void.TYPE).isSupported) {
            return
        }
        orientation = LinearLayout.VERTICAL
        // The inflated layout is attached to this view and supplies fl_root, the container every
        // tile, the divider and the real-test view are added to.
        View.inflate(context, R.layout.testhome_category_view, this)
        val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams = params

        // Dimensions are computed once at construction and reused for every tile and line created
        // later.
        initArgs()
    }

    private fun initArgs() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 10456, arrayOfNulls<Class<*>>(0), Void.TYPE).isSupported) {
            return
        }
        // Example on a 1080 px screen where 30dp, 38dp, 8dp and 28dp come to 90, 114, 24 and 84
        // px: categoryWidth = 990, textViewWidth = 247, imageViewWidth = 114, margin = (990 - 456)
        // / 8 = 66 by integer division.
        categoryWidth = ScreenUtil.screenWidth - RxImageTool.dp2px(30f)
        textViewWidth = categoryWidth / 4
        imageViewWidth = RxImageTool.dip2px(38f)
        // The leftover width is split into eight gaps, one on each side of each of the four icons
        // in a row, which centres each icon over its quarter-width caption cell.
        margin = (categoryWidth - imageViewWidth * 4) / 8

        dp8 = RxImageTool.dip2px(8f)
        textViewHeight = RxImageTool.dip2px(28f)
    }

    fun initData(bean: TestHomeDataBean) {
        if (PatchProxy.proxy(arrayOf<Any?>(bean), this, changeQuickRedirect, false, 10457, arrayOf<Class<*>>(TestHomeDataBean::class.java), Void.TYPE).isSupported) {
            return
        }
        // The view is hidden when both lists are null or empty.
        if (bean.body.isNullOrEmpty() && bean.category.isNullOrEmpty()) {
            visibility = View.GONE
            return
        }
        // Set back to VISIBLE so a section hidden by an earlier empty call shows again.
        visibility = View.VISIBLE

        // Created on first use and later cleared and refilled in place; the casts rely on
        // mDataList holding the ArrayList created here.
        if (mDataList == null) {
            mDataList = ArrayList()
        } else {
            (mDataList as ArrayList<TestHomeCategoryBean>).clear()
        }

        (mDataList as ArrayList<TestHomeCategoryBean>).addAll(bean.category.orEmpty())
        // refreshView runs before setRealTextView so that createIcon has already set multiple when
        // the divider and real-test view are first placed.
        refreshView()

        //真人测试
        setRealTextView(bean.body.orEmpty())
    }

    /**
     * 刷新view
     */
    private fun refreshView() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 10458, arrayOfNulls<Class<*>>(0), Void.TYPE).isSupported) {
            return
        }

        if (imageViewCache == null) {
            imageViewCache = ArrayList()
        }
        if (textViewCache == null) {
            textViewCache = ArrayList()
        }

        var imageViews: ImageView
        var textViews: TextView

        var index = 0
        var imageCount = imageViewCache!!.size
        // Only the first eight items are shown, since index 8 breaks the loop. Example: with 5
        // items and 8 cached pairs, pairs 0-4 are rebound and shown and the trailing loop hides
        // 5-7.
        for (item in mDataList!!) {
            if (index > 7) {
                break
            }

            // A new icon and caption pair is created only when the cache has no view at this index
            // yet; otherwise the cached pair is just rebound.
            if (index >= imageCount) {
                imageViews = createIcon(index)
                textViews = createText(index)

                imageViewCache!!.add(imageViews)
                textViewCache!!.add(textViews)

                fl_root.addView(imageViews)
                fl_root.addView(textViews)

                // position of this item, fixed for its click listeners
                val position = index

                imageViews.setOnClickListener(object : View.OnClickListener {

                    @JvmField
                    var changeQuickRedirect: ChangeQuickRedirect? = null

                    override fun onClick(v: View?) {
                        if (PatchProxy.proxy(arrayOf<Any?>(v), this, changeQuickRedirect, false, 10469, arrayOf<Class<*>>(View::class.java), Void.TYPE).isSupported) {
                            return
                        }
                        // The item is looked up at click time, so after a later initData the same
                        // view reports whatever item now sits at its index.
                        val current = mDataList!![position]
                        testHomeEvent!!.categoryClick(current.categoryTab, position, current.categoryName, current.categoryId)
                    }
                })

                textViews.setOnClickListener(object : View.OnClickListener {

                    @JvmField
                    var changeQuickRedirect: ChangeQuickRedirect? = null

                    override fun onClick(v: View?) {
                        if (PatchProxy.proxy(arrayOf<Any?>(v), this, changeQuickRedirect, false, 10470, arrayOf<Class<*>>(View::class.java), Void.TYPE).isSupported) {
                            return
                        }
                        val current = mDataList!![position]
                        testHomeEvent!!.categoryClick(current.categoryTab, position, current.categoryName, current.categoryId)
                    }
                })

            }

            bindIconData(imageViewCache!!.get(index), item)
            bindTextData(textViewCache!!.get(index), item)
            imageViewCache!!.get(index).visibility = View.VISIBLE
            textViewCache!!.get(index).visibility = View.VISIBLE

            index++
        }
        // Cached views past the current item count are hidden with GONE rather than removed, so a
        // later refresh can show them again.
        for (i in index until imageViewCache!!.size) {
            imageViewCache!!.get(i).visibility = View.GONE
            textViewCache!!.get(i).visibility = View.GONE
        }
    }

    private fun createIcon(i: Int): ImageView {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(i), this, changeQuickRedirect, false, 10459, arrayOf<Class<*>?>(Int::class.javaPrimitiveType), ImageView::class.java)
        if (result.isSupported) {
            return result.result as ImageView
        }
        val imageParams = FrameLayout.LayoutParams(imageViewWidth, imageViewWidth)
        val imageView = ImageView(context)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP


        // Square icon. Row one starts at top 0; row two is pushed down by one icon, dp8 and one
        // caption height. With the example sizes, i = 1 and i = 5 both get leftMargin 66 * 2 + 180
        // = 312, the second at top 222.
        if (i > 3) {
            multiple = 2
            imageParams.topMargin = imageViewWidth + dp8 + textViewHeight
            imageParams.leftMargin = margin * (i - 3) + (i - 4) * (imageViewWidth + margin)
        } else {
            multiple = 1
            imageParams.leftMargin = margin * (i + 1) + (imageViewWidth + margin) * i
        }
        imageView.layoutParams = imageParams


        return imageView
    }

    private fun bindIconData(imageView: ImageView, categoryBean: TestHomeCategoryBean) {
        if (PatchProxy.proxy(arrayOf<Any?>(imageView, categoryBean), this, changeQuickRedirect, false, 10460, arrayOf<Class<*>>(ImageView::class.java, TestHomeCategoryBean::class.java), Void.TYPE).isSupported) {
            return
        }
        // Glide shows the testhome_type_nor placeholder until categoryUrl loads and crops the
        // image to fill the square.
        GlideApp.with(context)
                .load(categoryBean.categoryUrl)
                .placeholder(R.drawable.testhome_type_nor)
                .centerCrop()
                .into(imageView)
    }

    private fun createText(index: Int): TextView {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(index), this, changeQuickRedirect, false, 10461, arrayOf<Class<*>?>(Int::class.javaPrimitiveType), TextView::class.java)
        if (result.isSupported) {
            return result.result as TextView
        }
        val i = index
        // Captions fill quarter-width cells under their icons. Example: i = 5 gives leftMargin 247
        // and topMargin (114 + 24) * 2 + 84 = 360, just below the row-two icon that ends at 336.
        val textParams = FrameLayout.LayoutParams(textViewWidth, textViewHeight)
        val textView = TextView(context)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        textView.gravity = Gravity.CENTER_HORIZONTAL

        if (i > 3) {
            textParams.topMargin = (imageViewWidth + dp8) * 2 + textViewHeight
            textParams.leftMargin = textViewWidth * (i - 4)
        } else {
            textParams.topMargin = imageViewWidth + dp8
            textParams.leftMargin = textViewWidth * i
        }
        textView.layoutParams = textParams

        return textView
    }

    private fun bindTextData(textView: TextView, categoryBean: TestHomeCategoryBean) {
        if (PatchProxy.proxy(arrayOf<Any?>(textView, categoryBean), this, changeQuickRedirect, false, 10462, arrayOf<Class<*>>(TextView::class.java, TestHomeCategoryBean::class.java), Void.TYPE).isSupported) {
            return
        }
        textView.setText(categoryBean.categoryName)
    }

    /**
     * 直接在viewgroup中addview就行
     */
    private var realTestView: TestHomeRealTestView? = null

    private fun initRealTextView() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 10463, arrayOfNulls<Class<*>>(0), Void.TYPE).isSupported) {
            return
        }
        val realTestParam = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Placed a further 10dp below the divider, using multiple as it stands at the first
        // setRealTextView call; with two rows and the example sizes, 2 * 222 + 24 + 30 = 498.
        realTestParam.topMargin = multiple * (imageViewWidth + dp8 + textViewHeight) + dp8 + RxImageTool.dip2px(10f)
        realTestView = TestHomeRealTestView(context, testHomeEvent!!)
        realTestView!!.layoutParams = realTestParam
    }

    /**
     * 真人测试 imageView 与 view 的线
     */
    private var lineView: View? = null

    private fun initLineView() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 10464, arrayOfNulls<Class<*>>(0), Void.TYPE).isSupported) {
            return
        }
        val lineParam = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, RxImageTool.dip2px(0.5f))
        val dp15 = RxImageTool.dip2px(15f)
        lineParam.leftMargin = dp15
        lineParam.rightMargin = dp15
        // Sits dp8 below the last tile row: with multiple 2 and the example sizes, 2 * (114 + 24 +
        // 84) + 24 = 468; with multiple 0 it sits at dp8.
        lineParam.topMargin = multiple * (imageViewWidth + dp8 + textViewHeight) + dp8
        lineView = View(context)
        lineView!!.setBackgroundColor(resources.getColor(R.color.testhome_line))
        lineView!!.layoutParams = lineParam
    }

    private fun setRealTextView(list: List<TestHomeBodyBean>?) {
        if (PatchProxy.proxy(arrayOf<Any?>(list), this, changeQuickRedirect, false, 10465, arrayOf<Class<*>>(List::class.java), Void.TYPE).isSupported) {
            return
        }
        // The divider and real-test view are built and added only once; later calls only hand the
        // new body list to the existing realTestView.
        if (!hasRealTestView) {
            initLineView()
            fl_root.addView(lineView)

            initRealTextView()
            fl_root.addView(realTestView)

            hasRealTestView = true
        }

        realTestView!!.initData(list as MutableList<TestHomeBodyBean>)
    }

    fun onDestory() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 10466, arrayOfNulls<Class<*>>(0), Void.TYPE).isSupported) {
            return
        }
        // Forwards teardown to the real-test view, which exists only after an initData call that
        // got past the empty check.
        if (realTestView != null) {
            realTestView!!.onDestory()
        }
    }
}
