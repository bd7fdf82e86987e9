/*
 * Feeds a ViewPager banner whose pages are ImageViews built up front, one per TestHomeBodyBean.
 * Each image is loaded with Glide from bannerImageUrl, with a placeholder, and a click reports the
 * banner's link, index and name to ITestHomeEvent. instantiateItem adds the prebuilt view, chosen
 * by position modulo the data size. updataItems replaces the data and rebuilds the views, and
 * getItemPosition returning POSITION_NONE makes notifyDataSetChanged drop and recreate every page.
 */
package com.welreno.tests.home.widget

import android.content.Context
import android.support.v4.view.PagerAdapter
import android.support.v4.view.ViewPager
import android.view.View
import android.widget.ImageView

import com.obtenia.ydl_image.module.GlideApp
import com.welreno.tests.R
import com.welreno.tests.home.bean.TestHomeBodyBean
import com.welreno.tests.home.event.ITestHomeEvent

class TestHomeBannerAdapter constructor(mDataList: List<TestHomeBodyBean>, mContext: Context, testHomeEvent: ITestHomeEvent) : PagerAdapter() {
    private var mImageViews: MutableList<ImageView>? = null
    var mDataList: List<TestHomeBodyBean> = mDataList
    var mContext: Context = mContext
    var testHomeEvent: ITestHomeEvent = testHomeEvent

    init {
        updataImage()
    }

    /**
     * Rebuilds mImageViews so that it matches mDataList index for index. It clears the existing
     * list or creates a new one when there is none.
     */
    private fun updataImage() {
        if (mImageViews != null && !mImageViews!!.isEmpty()) {
            (mImageViews as ArrayList<ImageView>).clear()
        } else {
            mImageViews = ArrayList()
        }
        for (i in 0 until mDataList.size) {
            var item = mDataList[i]
            var imageView = ImageView(mContext)
            imageView.scaleType = ImageView.ScaleType.FIT_XY
            GlideApp.with(mContext).load(item.bannerImageUrl).placeholder(R.drawable.testhome_banner_nor).centerCrop().into(imageView)
            (mImageViews as ArrayList<ImageView>).add(imageView)
            // Keeps the index for this banner, so the click callback reports the position it was
            // built at.
            var clickIndex = i
            imageView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    testHomeEvent.bannerClick(item.bannerLinkUrl, (clickIndex), (item.bannerName))
                }
            })
        }
    }

    override fun getCount(): Int {
        return mDataList.size
    }

    fun updataItems(items: List<TestHomeBodyBean>) {
        // An empty list is ignored, so the banners already shown stay in place.
        if (!items.isEmpty()) {
            if (mDataList == null) {
                mDataList = ArrayList()
            } else {
                (mDataList as ArrayList<TestHomeBodyBean>).clear()
            }
            (mDataList as ArrayList<TestHomeBodyBean>).addAll(items)
            updataImage()
            notifyDataSetChanged()
        }
    }

    /**
     * instantiateItem returns the page view itself as the key, so identity comparison is enough.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun destroyItem(container: View?, position: Int, obj: Any?) {
        (container as ViewPager).removeView(obj as View)
    }

    override fun getItemPosition(obj: Any): Int {
        // Every page counts as changed, so the ViewPager destroys and re-instantiates all of them
        // after updataItems.
        return PagerAdapter.POSITION_NONE
    }

    override fun instantiateItem(container: View?, position: Int): Any {
        try {
            val parent = container as (ViewPager)
            parent.addView(mImageViews!![position % mDataList.size], 0)
        } catch (e: Exception) {
        }
        // The modulo maps positions past the end back into range. For example, with 3 banners,
        // position 4 shows image 1.
        return mImageViews!![position % mDataList.size]
    }
}
