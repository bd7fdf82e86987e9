/*
 * Builds the rows of a home screen in a RecyclerView, one custom section view per
 * HomePagerDataBean, chosen by the bean's type and given the shared IHomeEvent. Binding the banner
 * row caches the consult and listen category lists, which the consult and confide rows later pass
 * to their titles. So the banner should bind before those rows, or they get null. Binding the
 * consult and confide rows also records their positions. updateConsultData and updateConfideData
 * need those positions to patch a single row, and updateItems clears them again.
 */
package com.obtenia.home_module.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.obtenia.home_module.R
import com.obtenia.home_module.constract.YdlHomeViewHolderConstract
import com.obtenia.home_module.event.IHomeEvent
import com.obtenia.home_module.model.bean.HomeAskBean
import com.obtenia.home_module.model.bean.HomeConfideBean
import com.obtenia.home_module.model.bean.HomeConsultBean
import com.obtenia.home_module.model.bean.HomeHeaderBean
import com.obtenia.home_module.model.bean.HomePagerDataBean
import com.obtenia.home_module.ui.view.HomeArticleView
import com.obtenia.home_module.ui.view.HomeAssuageGriefView
import com.obtenia.home_module.ui.view.HomeButtonBannerView
import com.obtenia.home_module.ui.view.HomeConfideView
import com.obtenia.home_module.ui.view.HomeConsultView
import com.obtenia.home_module.ui.view.HomeCourseView
import com.obtenia.home_module.ui.view.HomeIntelligentView
import com.obtenia.home_module.ui.view.HomePagerBannerView

/**
 * The list is held by reference, so updateItems clearing and refilling it also changes the
 * ArrayList the caller passed in.
 */
class YdlHomeAdapter(private val mContext: Context, private var homeEvent: IHomeEvent, private var list: ArrayList<HomePagerDataBean>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val mInflater: LayoutInflater = LayoutInflater.from(mContext)
    /**
     * -1 means the confide row has not been bound since the last updateItems, so updateConfideData
     * ignores its data.
     */
    private var confidePosition = -1
    /**
     * -1 means the consult row has not been bound since the last updateItems, so updateConsultData
     * ignores its data.
     */
    private var consultPosition = -1

    /**
     * Set only when the banner row binds; read by the consult row's setTitle.
     */
    var consultCategoryData :List<HomeHeaderBean.ConsultCategoryDateBean>? = null
    var listenCategoryDate :List<HomeHeaderBean.ListenCategoryDateBean>? = null

    /**
     * Selected title index for the confide row; it stays 0 until updateConfideData applies a new
     * one.
     */
    var confideSelectPosition :Int = 0
    var consultSelectPosition :Int = 0

    fun updateItems(list: List<HomePagerDataBean>) {
        // Either branch leaves an empty list; the else branch swaps in a fresh one, so an empty
        // caller list is not touched.
        if (!this.list.isEmpty()) this.list.clear() else this.list = arrayListOf()
        this.list.addAll(list)
        // The new data may place sections at other indexes, so the old positions are dropped until
        // onBindViewHolder records them again.
        confidePosition = -1
        consultPosition = -1
        notifyDataSetChanged()
    }

    fun updateConfideData(data: HomeConfideBean, selectPosition :Int) {
        // Data that arrives before the confide row has bound is discarded, along with its
        // selectPosition.
        if (confidePosition != -1) {
            list[confidePosition].confideBean = data
            confideSelectPosition = selectPosition
            notifyItemChanged(confidePosition)
        }
    }

    fun updateConsultData(data: HomeConsultBean, selectPosition: Int) {
        if (consultPosition != -1) {
            list[consultPosition].consultBean = data
            consultSelectPosition = selectPosition
            notifyItemChanged(consultPosition)
        }
    }

    /**
     * No guard here: position must be a valid index, and it is written and redrawn whatever that
     * item's type is.
     */
    fun updateAskData(data: HomeAskBean, position: Int) {
        list[position].askBean = data
        notifyItemChanged(position)
    }

    override fun getItemViewType(position: Int): Int {
        // A null type on an item throws here; indexes at or past list.size map to FOOTER_VIEW.
        return if (position < list.size) {
            list[position].type!!
        } else YdlHomeViewHolderConstract.FOOTER_VIEW
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        // Each known type gets a new custom view built from code; any other type falls through to
        // the inflated footer layout.
        return if (viewType == YdlHomeViewHolderConstract.PAGER_BANNER_VIEW) {
            val view = HomePagerBannerView(mContext, homeEvent)
            HomePagerBannerViewHolder(view)
        } else if (viewType == YdlHomeViewHolderConstract.CONSULT_VIEW) {
            val view = HomeConsultView(mContext, homeEvent)
            HomeConsultViewHolder(view)
        } else if (viewType == YdlHomeViewHolderConstract.BUTTON_BANNER_VIEW) {
            val view = HomeButtonBannerView(mContext, homeEvent)
            HomeButtonBannerViewHolder(view)
        } else if (viewType == YdlHomeViewHolderConstract.CONFIDE_VIEW) {
            val view = HomeConfideView(mContext, homeEvent)
            HomeConfideViewHolder(view)
        } else if (viewType == YdlHomeViewHolderConstract.COURSE_VIEW) {
            val view = HomeCourseView(mContext, homeEvent)
            HomeCourseViewHolder(view)
        } else if (viewType == YdlHomeViewHolderConstract.ASSUAGE_GRIEF_VIEW) {
            val view = HomeAssuageGriefView(mContext, homeEvent)
            HomeAssuageGriefViewHolder(view)
        } else if (viewType == YdlHomeViewHolderConstract.INTELLIGENT_VIEW) {
            val view = HomeIntelligentView(mContext, homeEvent)
            HomeIntelligentViewHolder(view)
        } else if (viewType == YdlHomeViewHolderConstract.ARTICLE_VIEW) {
            val view = HomeArticleView(mContext, homeEvent)
            HomeArticleViewHolder(view)
        } else {
            // attachToRoot is false because RecyclerView adds the holder's view itself.
            val view = mInflater.inflate(R.layout.home_module_footer_view, parent, false)
            FooterViewViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HomePagerBannerViewHolder   -> {
                // These lists must be cached before the consult and confide rows bind, since those
                // rows read the fields rather than the bean.
                val headerBean = list[position].headerBean
                consultCategoryData = headerBean?.consultCategoryData
                listenCategoryDate = headerBean?.listenCategoryDate
                holder.pagerBannerView.initData(headerBean)
            }
            is HomeButtonBannerViewHolder  -> {
                // nothing to bind
            }
            is HomeConsultViewHolder       -> {
                holder.consultView.setTitle(consultCategoryData, consultSelectPosition)
                // Throws if this item has no consultBean.
                holder.consultView.setConsultInfoView(list[position].consultBean!!.list)
                // Recorded on every bind, so the position is the index this row last bound at.
                consultPosition = position
            }
            is HomeConfideViewHolder       -> {
                holder.confideViewView.setTitle(listenCategoryDate, confideSelectPosition)
                // Throws if this item has no confideBean.
                holder.confideViewView.setConfideExpertInfoView(list[position].confideBean!!.body)
                confidePosition = position
            }
            is HomeCourseViewHolder        -> holder.courseViewView.initData(list[position].courseBean?.list)
            is HomeAssuageGriefViewHolder  -> holder.assuageGriefViewView.initData(position, list[position].askBean?.data)
            is HomeIntelligentViewHolder   -> holder.intelligentViewView.initData(list[position].fmBean?.list)
            is HomeArticleViewHolder       -> holder.articleViewView.initData(list[position].articleBean?.list)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Holders only keep a typed reference to their view, so onBindViewHolder can choose the
     * section with a type check.
     */
    inner class HomePagerBannerViewHolder(val pagerBannerView: HomePagerBannerView) : RecyclerView.ViewHolder(pagerBannerView)

    inner class HomeButtonBannerViewHolder(val buttonBannerView: HomeButtonBannerView) : RecyclerView.ViewHolder(buttonBannerView)

    inner class HomeConsultViewHolder(val consultView: HomeConsultView) : RecyclerView.ViewHolder(consultView)

    inner class HomeConfideViewHolder(val confideViewView: HomeConfideView) : RecyclerView.ViewHolder(confideViewView)

    inner class HomeCourseViewHolder(val courseViewView: HomeCourseView) : RecyclerView.ViewHolder(courseViewView)

    inner class HomeAssuageGriefViewHolder(val assuageGriefViewView: HomeAssuageGriefView) : RecyclerView.ViewHolder(assuageGriefViewView)

    inner class HomeIntelligentViewHolder(val intelligentViewView: HomeIntelligentView) : RecyclerView.ViewHolder(intelligentViewView)

    inner class HomeArticleViewHolder(val articleViewView: HomeArticleView) : RecyclerView.ViewHolder(articleViewView)

    inner class FooterViewViewHolder(val footerView: View) : RecyclerView.ViewHolder(footerView)
}
