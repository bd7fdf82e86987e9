/*
 * Feeds a RecyclerView of home-screen blocks from a list of TestHomeDataBean, turning each item's
 * numeric type into one of several custom views wrapped in holders. getItemViewType picks the
 * code, onCreateViewHolder builds the matching view, and onBindViewHolder hands that view its item
 * plus the shared couponMoney string. The adapter keeps the most recently bound banner and
 * category holders, so the hosting screen can later start, stop or refresh the banner and call
 * onDestory through them. updataItems and addItems change the list in place and do not notify the
 * RecyclerView, so a notify call is needed after them for the change to show.
 */
package com.welreno.tests.home.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import com.welreno.tests.R
import com.welreno.tests.home.bean.TestHomeDataBean
import com.welreno.tests.home.contract.ITestHomeContract
import com.welreno.tests.home.event.ITestHomeEvent
import com.welreno.tests.home.widget.TestHomeBannerView
import com.welreno.tests.home.widget.TestHomeCategoryView
import com.welreno.tests.home.widget.TestHomeDailyView
import com.welreno.tests.home.widget.TestHomeRecommendedFirstView
import com.welreno.tests.home.widget.TestHomeRecommendedView

class TestHomeAdapter(private val mContext: Context, private var mListData: List<TestHomeDataBean>,
                      private var testHomeEvent: ITestHomeEvent, private var testHomeView: ITestHomeContract.View) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Set in onBindViewHolder to the last category holder bound and read by onDestory; it stays
     * null until a category item is bound.
     */
    private var categoryViewHolder: TestHomeAdapter.CategoryViewHolder? = null
    /**
     * The last banner holder bound; starBanner, stopBanner, setBannerRefresh and onDestory skip
     * their banner work while it is null.
     */
    private var bannerViewHolder: TestHomeAdapter.BannerViewHolder? = null
    /**
     * Copied into the daily and recommended views at bind time, so a new value reaches only items
     * bound after it is set.
     */
    var couponMoney: String = ""

    /**
     * With type 11 and recommendIsFirst true on the first body entry, this returns 999; with type
     * 11 and the flag false, it returns 11; any other type is returned as is. Because &&
     * short-circuits, body is read only for type 11. The !! operators throw on a null type, body
     * or flag, and body[0] throws on an empty body.
     */
    override fun getItemViewType(position: Int): Int {
        // a recommended block flagged as first gets its own view type
        return if (11 == mListData[position].type!! && mListData[position].body!![0].recommendIsFirst!!) {
            999
        } else mListData[position].type!!

    }

    /**
     * Clears and refills the same list object, so a list handed out by getList sees the new items.
     * An empty list is swapped for a new ArrayList instead of cleared. The casts need a non-empty
     * mListData to be an ArrayList.
     */
    fun updataItems(list: List<TestHomeDataBean>) {
        if (mListData.isNotEmpty()) {
            (mListData as ArrayList<*>).clear()
        } else {
            mListData = ArrayList()
        }
        (mListData as ArrayList<TestHomeDataBean>).addAll(list)
    }

    fun setBannerRefresh() {
        if (null != bannerViewHolder) {
            if (bannerViewHolder!!.bannerView != null) {
                bannerViewHolder!!.bannerView!!.setRefresh(false)
            }
        }
    }

    /**
     * Appends to the current list. An empty list is first replaced by a fresh ArrayList, so only a
     * non-empty list must already be an ArrayList for the cast.
     */
    fun addItems(list: List<TestHomeDataBean>) {
        if (mListData.isEmpty()) {
            mListData = ArrayList()
        }
        (mListData as ArrayList<TestHomeDataBean>).addAll(list)
    }

    /**
     * Returns the live backing list, not a copy, so later updataItems or addItems calls change
     * what the caller holds.
     */
    fun getList(): List<TestHomeDataBean> {
        return mListData
    }

    /**
     * Codes 8 to 11 and 999 get custom views built with the shared event handler, and the daily
     * view also gets the contract view. Any other code gets the inflated empty layout, so an
     * unknown type shows a blank row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            8 ->
                BannerViewHolder(TestHomeBannerView(parent.context, testHomeEvent))
            9 ->
                CategoryViewHolder(TestHomeCategoryView(parent.context, testHomeEvent))
            10 ->
                DailyViewViewHolder(TestHomeDailyView(parent.context, testHomeEvent, testHomeView))
            11 ->
                RecommendedViewHolder(TestHomeRecommendedView(parent.context, testHomeEvent))
            999 ->
                RecommendedFirstViewHolder(TestHomeRecommendedFirstView(parent.context, testHomeEvent))
            else ->
                EmptyViewHolder(View.inflate(parent.context, R.layout.testhome_empty, null))
        }
    }

    /**
     * Each branch passes the item at this position to its view. The banner and category branches
     * also record their holder for the lifecycle methods, and couponMoney is assigned before
     * initData runs.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BannerViewHolder) {
            if (null != holder.bannerView) {
                bannerViewHolder = holder
                holder.bannerView!!.initData(mListData[position])
            }
        } else if (holder is CategoryViewHolder) {
            if (null != holder.categoryView) {
                categoryViewHolder = holder
                holder.categoryView!!.initData(mListData[position])
            }
        } else if (holder is DailyViewViewHolder) {
            if (null != holder.dailyView) {
                holder.dailyView!!.couponMoney = couponMoney
                holder.dailyView!!.initData(mListData[position])
            }
        } else if (holder is RecommendedFirstViewHolder) {
            holder.recommendedFirstView!!.couponMoney = couponMoney
            holder.recommendedFirstView!!.initData(mListData[position], position)

        } else if (holder is RecommendedViewHolder) {
            if (null != holder.recommendedView) {
                holder.recommendedView!!.couponMoney = couponMoney
                holder.recommendedView!!.initData(mListData[position], position)
            }

        } else if (holder is EmptyViewHolder) {
            // nothing to bind
        }
    }

    override fun getItemCount(): Int {
        return mListData.size
    }

    fun starBanner() {
        if (null != bannerViewHolder) {
            if (null != bannerViewHolder!!.bannerView) {
                bannerViewHolder!!.bannerView!!.startBanner()
            }
        }

    }

    fun stopBanner() {
        if (null != bannerViewHolder) {
            if (bannerViewHolder!!.bannerView != null) {
                bannerViewHolder!!.bannerView!!.stopBanner()
            }
        }
    }

    /**
     * Calls onDestory on the last bound category view and stopBanner on the last bound banner
     * view. Either step is skipped if no holder of that kind has been bound.
     */
    fun onDestory() {
        if (null != categoryViewHolder) {
            if (categoryViewHolder!!.categoryView != null) {
                categoryViewHolder!!.categoryView!!.onDestory()
            }
        }
        if (null != bannerViewHolder) {
            if (bannerViewHolder!!.bannerView != null) {
                bannerViewHolder!!.bannerView!!.stopBanner()
            }
        }
    }

    /**
     * Each holder keeps its typed view in a nullable field, so the adapter can call view-specific
     * methods without casting itemView.
     */
    inner class BannerViewHolder(itemView: TestHomeBannerView) : RecyclerView.ViewHolder(itemView) {
        var bannerView: TestHomeBannerView? = itemView
    }

    inner class CategoryViewHolder(itemView: TestHomeCategoryView) : RecyclerView.ViewHolder(itemView) {
        var categoryView: TestHomeCategoryView? = itemView
    }

    inner class DailyViewViewHolder(itemView: TestHomeDailyView) : RecyclerView.ViewHolder(itemView) {
        var dailyView: TestHomeDailyView? = itemView
    }

    inner class RecommendedFirstViewHolder(itemView: TestHomeRecommendedFirstView) : RecyclerView.ViewHolder(itemView) {
        var recommendedFirstView: TestHomeRecommendedFirstView? = itemView
    }

    inner class RecommendedViewHolder(itemView: TestHomeRecommendedView) : RecyclerView.ViewHolder(itemView) {
        var recommendedView: TestHomeRecommendedView? = itemView
    }

    inner class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var view: View? = itemView
    }


}
