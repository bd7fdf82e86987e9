/*
 * A RecyclerView adapter for the confide home screen that keeps one list of ConfideHomeDataBean
 * rows and picks a custom view for each row from the bean's numeric type. Callers fill the list
 * through updataItems or addItems. Neither method notifies the RecyclerView, so the caller has to
 * trigger the refresh. The event handler and contract view given to the constructor are passed
 * into the row views when they are created. Binding hands the bean at each position to that view's
 * initData. The adapter also keeps the most recently bound filter holder so other code can reach
 * it.
 */
package com.welreno.phonecall.home.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup

import com.welreno.phonecall.R
import com.welreno.phonecall.home.bean.ConfideHomeDataBean
import com.welreno.phonecall.home.contract.IConfideHomeContract
import com.welreno.phonecall.home.event.IConfideHomeEvent
import com.welreno.phonecall.home.widget.ConfideHomeBannerView
import com.welreno.phonecall.home.widget.ConfideHomeCategoryView
import com.welreno.phonecall.home.widget.ConfideHomeFilterView
import com.welreno.phonecall.home.widget.ConfideHomeListenAndFoundView
import com.welreno.phonecall.home.widget.ConfideHomeRecentView
import com.welreno.phonecall.home.widget.ConfideHomeRecommendView

import java.util.ArrayList

class ConfideHomeAdapter(private val mContext: Context, private var confideHomeEvent: IConfideHomeEvent, private var confideHomeView: IConfideHomeContract.View) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * 所有可展示的items
     */
    private var mListData: MutableList<ConfideHomeDataBean>? = null
    /**
     * Only onBindViewHolder sets this, when a filter row is bound, so it stays null until then.
     * Because holders are recycled, it points at whichever filter holder was bound last.
     */
    var filterViewHolder: FilterViewHolder? = null
        private set


    /**
     * The field is declared null, so this always installs an empty ArrayList. getItemCount and
     * onBindViewHolder dereference the list with !!, so they depend on it being non-null.
     */
    init {
        if (mListData == null) {
            mListData = ArrayList()
        }
    }


    /**
     * A position outside the list gets type 0. For example, with 3 rows, position 5 returns 0,
     * which onCreateViewHolder's else branch turns into the empty layout.
     */
    override fun getItemViewType(position: Int): Int {
        return if (this.mListData != null && !mListData!!.isEmpty() && position < mListData!!.size)
            mListData!![position].type!!
        else
            0
    }

    /**
     * The same list instance is cleared and refilled. A reference obtained earlier from list
     * therefore sees the new rows.
     */
    fun updataItems(list: MutableList<ConfideHomeDataBean>) {
        if (mListData != null && !mListData!!.isEmpty()) {
            mListData!!.clear()
        } else {
            mListData = ArrayList()
        }

        mListData!!.addAll(list)

    }

    /**
     * If the current list is empty, it is swapped for a new ArrayList before appending. A
     * reference obtained earlier from list then no longer tracks later additions.
     */
    fun addItems(list: MutableList<ConfideHomeDataBean>) {
        if (mListData == null || mListData!!.isEmpty()) {
            mListData = ArrayList()
        }

        mListData!!.addAll(list)
    }

    /**
     * Returns the live backing list rather than a copy, so changes made through updataItems show
     * up in it.
     */
    val list: List<ConfideHomeDataBean>?
        get() = mListData


    /**
     * 获取 一共有多少条数据可展示 list的size
     */
    fun getCount(): Int {
        // Returns 0 when the list is null. getItemCount below instead assumes the list is
        // non-null.
        return if (this.mListData != null && !mListData!!.isEmpty()) mListData!!.size else 0
    }

    override fun getItemCount(): Int {
        return mListData!!.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Types 1 to 6 select banner, recent, category, filter, recommend and listen-and-found
        // views. Only category, filter and recommend views receive the contract view.
        return when (viewType) {
            1 -> {
                val bannerView = ConfideHomeBannerView(parent.context, confideHomeEvent)
                BannerViewHolder(bannerView)
            }
            2 -> {
                val consultView = ConfideHomeRecentView(parent.context, confideHomeEvent)
                ConsultViewHolder(consultView)
            }
            3 -> {
                val categoryView = ConfideHomeCategoryView(parent.context, confideHomeEvent, confideHomeView)
                CategoryViewHolder(categoryView)

            }
            4 -> {
                val filterView = ConfideHomeFilterView(parent.context, confideHomeView)
                FilterViewHolder(filterView)
            }
            5 -> {
                val confideHomeRecommendView = ConfideHomeRecommendView(confideHomeView, parent.context, confideHomeEvent)
                RecommendViewHolder(confideHomeRecommendView)
            }
            6 -> {
                val confideHomeListenAndFoundView = ConfideHomeListenAndFoundView(parent.context, confideHomeEvent)
                ConfideHomeListenAndFoundViewHolder(confideHomeListenAndFoundView)
            }
            else -> {
                // Inflated with a null parent, so the layout root's parent layout params are not
                // applied.
                EmptyViewHolder(View.inflate(parent.context, R.layout.confidehome_empty, null))
            }
        }
    }


    /**
     * Each branch passes the bean at this position to the holder's view. A recommend row is bound
     * only when its body list has at least one element. Only the first element is used, together
     * with the position and recommendId. With an empty body, nothing is rebound and a recycled
     * view keeps its old content.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BannerViewHolder && holder.bannerView != null) {
            holder.bannerView!!.initData(mListData!![position])

        } else if (holder is CategoryViewHolder && holder.categoryView != null) {
            holder.categoryView!!.initData(mListData!![position])

        } else if (holder is FilterViewHolder && holder.filterView != null) {
            // The holder is stored before initData runs, so the reference is already set while the
            // filter view initialises.
            filterViewHolder = holder
            holder.filterView?.initData(mListData!![position])

        } else if (holder is ConfideHomeListenAndFoundViewHolder) {
            holder.confideHomeListenAndFoundView.initData(mListData!![position])
        } else if (holder is ConsultViewHolder && holder.consultView != null) {
            holder.consultView.initData(mListData!![position])
        } else if (holder is RecommendViewHolder && mListData!![position] != null && mListData!![position].body != null && !mListData!![position].body!!.isEmpty()) {
            //对应请求到的一次刷新推荐
            //必须判断如果position对应的bean不为null 且bean里面的body不为null 且body的集合大小大于零
            //因为上面已经判断 bean的body的集合大小不为零 所以 这里取值为零 也是安全的
            holder.confideHomeRecommendView.initData(mListData!![position].body!![0],
                    position, mListData!![position].recommendId)
        } else if (holder is EmptyViewHolder) {
            //do nothing
        }

    }


    /**
     * Used for type 0 and for any unknown type. Binding it does nothing.
     */
    inner class EmptyViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var view: View? = itemView
    }

    /**
     * 顶部banner吊起view的viewHolder
     */
    inner class BannerViewHolder constructor(itemView: ConfideHomeBannerView) : RecyclerView.ViewHolder(itemView) {
        var bannerView: ConfideHomeBannerView? = itemView
    }

    /**
     * 倾诉之旅 或 最近浏览 viewHolder
     */
    inner class ConsultViewHolder constructor(consultView: ConfideHomeRecentView) : RecyclerView.ViewHolder(consultView) {
        var consultView: ConfideHomeRecentView = consultView
    }

    /**
     * 分类viewHolder
     */
    inner class CategoryViewHolder constructor(itemView: ConfideHomeCategoryView) : RecyclerView.ViewHolder(itemView) {
        var categoryView: ConfideHomeCategoryView? = itemView
    }

    /**
     * 排序的viewholder
     */
    inner class FilterViewHolder constructor(filterView: ConfideHomeFilterView) : RecyclerView.ViewHolder(filterView) {
        var filterView: ConfideHomeFilterView = filterView
    }

    /**
     * 推荐咨询师的viewHolder
     */
    inner class RecommendViewHolder constructor(confideHomeRecommendView: ConfideHomeRecommendView) : RecyclerView.ViewHolder(confideHomeRecommendView) {
        var confideHomeRecommendView: ConfideHomeRecommendView = confideHomeRecommendView
    }

    /**
     * 咨询师也听和默默听的
     */
    inner class ConfideHomeListenAndFoundViewHolder constructor(confideHomeListenAndFoundView: ConfideHomeListenAndFoundView) : RecyclerView.ViewHolder(confideHomeListenAndFoundView) {
        var confideHomeListenAndFoundView: ConfideHomeListenAndFoundView = confideHomeListenAndFoundView
    }


}
