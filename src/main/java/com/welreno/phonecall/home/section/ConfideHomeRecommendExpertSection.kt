/*
 * Builds the recommended-expert block of the home list as a Section with at most two rows: an
 * optional head row showing a title, and one body row holding a ConfideHomeRecommendExpertView.
 * Whether the head exists is decided on every call from data.head.title, so getTotalDataNum,
 * isHeadType and getItemViewType agree on whether position 0 is the head. onCreateViewHolder picks
 * the holder from the view type that getItemViewType produced, and bindViewHolder fills it from
 * the stored bean. setData must run before the body row binds.
 */
package com.welreno.phonecall.home.section

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.welreno.phonecall.R
import com.welreno.phonecall.home.bean.ConfideHomeDataBean
import com.welreno.phonecall.home.config.IConfideHomeConfig
import com.welreno.phonecall.home.event.IConfideHomeEvent
import com.welreno.phonecall.home.widget.ConfideHomeRecommendExpertView
import com.welreno.ydlcommon.adapter.section.Section

/**
 * @className: ConfideHomeRecommendExpertSection
 * @packName: com.welreno.phonecall.home.section
 * @description: 推荐的专家
 */
class ConfideHomeRecommendExpertSection(context: Context, confideHomeEvent: IConfideHomeEvent) : Section<RecyclerView.ViewHolder>(0) {
    /**
     * Null until setData; while null, no head row is counted and the section reports a single body
     * row.
     */
    private var data: ConfideHomeDataBean? = null

    /**
     * This and confideHomeEvent are read only in onCreateViewHolder, so a new value reaches only
     * rows built afterwards, not views already created.
     */
    var context: Context = context
        set(value) {
            field = value
        }

    var confideHomeEvent: IConfideHomeEvent = confideHomeEvent
        set(value) {
            field = value
        }


    fun setData(data: ConfideHomeDataBean) {
        this.data = data
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        // A head holder whose title has since become empty falls through and is left unbound, as
        // it is not an expert holder either.
        if (holder is HeadViewHolder && this.data != null && this.data?.head != null && !TextUtils.isEmpty(this.data?.head?.title)) {
            (holder.confideHeadView.findViewById<TextView>(R.id.tv_title)).text = this.data?.head?.title
            return
        }
        if (holder is ConfideHomeRecommendExpertViewHolder) {
            // The whole bean goes to the view, which lays out the experts itself; the !! throws if
            // setData was never called.
            holder.confideHomeRecommendExpertView.initData(this.data!!)
        }
    }

    /**
     * One row for the body plus one for a head with a title. Head with title gives 2, otherwise 1;
     * a footer adds no row, as no footer view is built.
     */
    override fun getTotalDataNum(): Int {
        var count = 0
        // 有头部时不再计入尾部
        if (data?.head != null && !TextUtils.isEmpty(data?.head?.title)) {
            count++
        }
        return count + 1
    }

  override fun getItemViewType(position: Int): Int {
        // With a head, position 0 gets the combined head type and position 1 the plain
        // SECTION_CONSULTANT type; without a head, position 0 is the body.
        return if (isHeadType(position)) combineType(IConfideHomeConfig.SECTION_CONSULTANT, HEADER) else IConfideHomeConfig.SECTION_CONSULTANT
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        var recyclerViewHolder: RecyclerView.ViewHolder
        if (viewType == combineType(IConfideHomeConfig.SECTION_CONSULTANT, HEADER)) {
            recyclerViewHolder = HeadViewHolder(LayoutInflater.from(context)
                    .inflate(R.layout.confidehome_recommend_expert_head, parent, false))
        } else {
            recyclerViewHolder = ConfideHomeRecommendExpertViewHolder(ConfideHomeRecommendExpertView(context, confideHomeEvent))
        }
        return recyclerViewHolder
    }

    override fun isBelongTo(viewType: Int): Boolean {
        // Matches on the decimal text of the type, so any view type whose digits begin with those
        // of SECTION_CONSULTANT is routed to this section, the plain body type included.
        return viewType.toString().startsWith(IConfideHomeConfig.SECTION_CONSULTANT.toString())
    }

    /**
     * 是否属于头部
     */
    override fun isHeadType(position: Int): Boolean {
        return data?.head != null && !TextUtils.isEmpty(data?.head?.title) && position == 0
    }

    /**
     * 是否属于尾部
     */
    override fun isFooterType(position: Int): Boolean {
        // No footer row is built, so no position is the footer.
        return false
    }

    inner class ConfideHomeRecommendExpertViewHolder : RecyclerView.ViewHolder {
        constructor(confideHomeRecommendExpertView: ConfideHomeRecommendExpertView) : super(confideHomeRecommendExpertView) {

        }

        /**
         * The cast holds because the only constructor hands a ConfideHomeRecommendExpertView to
         * super as itemView.
         */
        var confideHomeRecommendExpertView: ConfideHomeRecommendExpertView = itemView as ConfideHomeRecommendExpertView
            set(value) {
                field = value
            }
    }

    //推荐的头部
    inner class HeadViewHolder : RecyclerView.ViewHolder {
        constructor(confideHeadView: View) : super(confideHeadView) {

        }

        var confideHeadView: View = itemView
            set(value) {
                field = value
            }
    }

    /**
     * Mixed into the head view type through combineType so that head and body rows get different
     * types.
     */
    private val HEADER = 200
}
