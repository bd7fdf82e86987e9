/*
 * Binds a list of expert search results to a RecyclerView, turning each DoctorServiceItem into a
 * card with avatar, badges, star rating, tags and product rows, and adds at most one extra row
 * after the data. getItemCount and getItemViewType together pick that extra row from hasMore and
 * the list size: a loading or "no more" footer, an empty-state row with a category button, or
 * nothing. The list is shared by reference with the caller, and the click handlers inside the
 * holders read it at the holder's current adapter position rather than capturing the bound item.
 * Callers change listData and hasMore themselves and then notify the adapter so that counts and
 * view types are recomputed.
 */
package com.welreno.consultant.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import com.obtenia.ydl_image.config.SimpleImageOpConfiger
import com.obtenia.ydl_router.manager.YDLRouterManager
import com.welreno.common.tools.LogUtil
import com.welreno.consultant.IExpertSearchView
import com.welreno.consultant.R
import com.welreno.consultant.model.bean.DoctorServiceItem
import com.welreno.consultant.router.ConsultantIn
import com.welreno.ydlcommon.h5.H5Params
import com.welreno.ydlcommon.h5.NewH5Activity
import com.welreno.ydlcommon.remind.ToastHelper
import com.welreno.ydlcommon.router.YdlCommonOut
import com.welreno.ydlcommon.router.YdlCommonRouterManager
import com.welreno.ydlcommon.tool.BuryPointUtils

/**
 * context must be an AppCompatActivity whenever a chat button is tapped, because the chat handler
 * casts it; expertSearchView loads every picture shown in a row.
 */
class ExpertSearchAdapter(private val context: Context, private val expertSearchView: IExpertSearchView, private val listData: ArrayList<DoctorServiceItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder; any code
     * other than NORMAL_VIEW and FOOT_VIEW builds the empty-state holder.
     */
    companion object {
        const val NORMAL_VIEW = 0
        const val FOOT_VIEW = 1
        const val EMPTY_VIEW = 2
    }

    /**
     * Analytics label for the chat click, which reports only when this is non-empty.
     */
    var entranceName: String? = null
    /**
     * Whether more pages may follow. It changes both getItemCount and the footer text, so after
     * setting it the caller must notify the adapter for the last row to update.
     */
    var hasMore = true

    /**
     * Same effect as assigning entranceName directly, but accepts only a non-null name.
     */
    fun setEntrance(entranceName: String) {
        this.entranceName = entranceName
    }

    /**
     * Holds the views of one result card and installs its click listeners once per holder, so
     * rebinding a recycled holder does not add listeners again.
     */
    inner class NormalViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imgHead: ImageView
        val tvName: TextView
        val imgAbilityLevel: ImageView
        val imgServiceFree: ImageView
        val imgNewEnter: ImageView
        val ll_feedbackRate: LinearLayout
        val tv_zixunOrderNum: TextView
        val tvTeamCertifications: TextView
        val ll_tags: LinearLayout
        val tvOrderNum: TextView
        val tvOrderNumContent: TextView?
        val tvSaleDurationForMonth: TextView
        val tvSaleDurationForMonthContent: TextView?
        val tvPrice: TextView
        val ll_products: LinearLayout
        val tvChat: TextView
        val group_desc: RelativeLayout
        val tvDesc: TextView
        val tvCity: TextView
        val imgHead_online: ImageView

        init {
            // Each !! makes construction throw if the item layout lacks that id; the two Content
            // text views below are the only optional ones and stay nullable.
            imgHead = itemView.findViewById<ImageView>(R.id.imgHead)!!
            tvName = itemView.findViewById<TextView>(R.id.tvName)!!
            imgAbilityLevel = itemView.findViewById<ImageView>(R.id.imgAbilityLevel)!!
            imgServiceFree = itemView.findViewById<ImageView>(R.id.imgServiceFree)!!
            imgNewEnter = itemView.findViewById<ImageView>(R.id.imgNewEnter)!!
            ll_feedbackRate = itemView.findViewById<LinearLayout>(R.id.ll_feedbackRate)!!
            tv_zixunOrderNum = itemView.findViewById<TextView>(R.id.tv_zixunOrderNum)!!
            tvTeamCertifications = itemView.findViewById<TextView>(R.id.tvTeamCertifications)!!
            ll_tags = itemView.findViewById<LinearLayout>(R.id.ll_tags)!!
            tvOrderNum = itemView.findViewById<TextView>(R.id.tvOrderNum)!!
            tvOrderNumContent = itemView.findViewById<TextView>(R.id.tvOrderNumContent)
            tvSaleDurationForMonth = itemView.findViewById<TextView>(R.id.tvSaleDurationForMonth)!!
            tvSaleDurationForMonthContent = itemView.findViewById<TextView>(R.id.tvSaleDurationForMonthContent)
            tvPrice = itemView.findViewById<TextView>(R.id.tvPrice)!!
            ll_products = itemView.findViewById<LinearLayout>(R.id.ll_products)!!
            tvChat = itemView.findViewById<TextView>(R.id.tvChat)!!

            group_desc = itemView.findViewById<RelativeLayout>(R.id.group_desc)!!
            tvDesc = itemView.findViewById<TextView>(R.id.tvDesc)!!
            tvCity = itemView.findViewById<TextView>(R.id.tvCity)!!

            imgHead_online = itemView.findViewById<ImageView>(R.id.imgHead_online)!!
            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // adapterPosition is NO_POSITION while the item is being removed or the
                    // adapter is mid-update; without this guard the lookup below would index the
                    // list with -1 and throw.
                    if (adapterPosition == RecyclerView.NO_POSITION) {
                        return
                    }
                    val itemBean = listData[adapterPosition]
                    // Tapping anywhere on the card navigates to the item's linkUrl through the
                    // router.
                    YDLRouterManager.router(itemBean.linkUrl)
                }

            })
            itemView.findViewById<TextView>(R.id.tvChat).setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    if (adapterPosition == RecyclerView.NO_POSITION) {
                        return
                    }

                    // Login is checked before online status, so a logged-out user is sent to the
                    // login page and no analytics event is sent.
                    if (!YdlCommonRouterManager.getYdlCommonRoute().isLogin()) {
                        YDLRouterManager.router("ydl-user://mine/login")
                        return
                    }
                    val doctor = listData[adapterPosition]
                    // A chat session opens only when the expert is online (isOnline == 1) and has
                    // a uid; otherwise a toast says the expert is not online. The analytics step
                    // below runs in both cases.
                    if (doctor.isOnline == 1 && !TextUtils.isEmpty(doctor.uid)) {
                        ConsultantIn.startP2PSession(context as AppCompatActivity, doctor.uid!!)
                    } else {
                        ToastHelper.show("该专家不在线")
                    }
                    // Null fields are reported as "" or 0, so the event map always gets all three
                    // keys.
                    if (!TextUtils.isEmpty(entranceName)) {
                        LogUtil.d("entrance name: " + entranceName)
                        //Chat Click
                        BuryPointUtils.getInstance().createMap().put("expert_entrance", entranceName
                                ?: "").put("expert_ID", doctor.doctorId
                                ?: 0).put("expert_name", doctor.name ?: "").burryPoint("Chat_click")

                    }

                }
            })
        }

    }

    /**
     * Rebinds every part of a recycled holder, including hiding optional views and clearing
     * dynamically added children, so nothing from the previously bound item remains.
     */
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        if (holder is NormalViewHolder) {
            //列表数据Item位置
            val itemBean = listData[position]
            //头像
            val headConfig = SimpleImageOpConfiger()
            headConfig.loadingPic = R.drawable.avatar_def_circle
            headConfig.errorPic = R.drawable.avatar_def_circle
            // The avatar is requested with the ImageView's current width and height, which are 0
            // until the view has been laid out once.
            expertSearchView.showImage(itemBean.head, holder.imgHead, holder.imgHead.width, holder.imgHead.height, headConfig)
            //姓名
            holder.tvName.setText(itemBean.name)
            // The description group is shown only for a non-empty famousRemark.
            if (TextUtils.isEmpty(itemBean!!.famousRemark)) {
                holder.group_desc.visibility = View.GONE
            } else {
                holder.group_desc.visibility = View.VISIBLE
                holder.tvDesc.text = itemBean!!.famousRemark
            }
            // A null isTodayFree counts as false and hides the badge over the avatar.
            if (itemBean.isTodayFree ?: false) {
                holder.imgHead_online.visibility = View.VISIBLE
            } else {
                holder.imgHead_online.visibility = View.GONE
            }
            //地址
            if (!TextUtils.isEmpty(itemBean.province)) {
                // Province and city are joined with a middle dot, e.g. "A·B"; without a province
                // the text is cleared rather than left over from the previous item.
                holder.tvCity.setText(itemBean.province + "·" + itemBean.city)
            } else {
                holder.tvCity.setText("")
            }
            //是否提供免费服务
            if (itemBean.hasServiceFree != null) {
                // Only the value 1 shows the free-service badge; null and any other number hide
                // it.
                if (1 == itemBean.hasServiceFree as Int) {
                    // A server-supplied icon URL takes precedence; otherwise the bundled
                    // service_free drawable is set as both loading and error picture.
                    if (itemBean.tagsIcon != null && !TextUtils.isEmpty(itemBean.tagsIcon.serviceFreeIcon)) {
                        expertSearchView.showImage(itemBean.tagsIcon.serviceFreeIcon, holder.imgServiceFree)
                    } else {
                        var sp = SimpleImageOpConfiger()
                        sp.loadingPic = R.drawable.service_free
                        sp.errorPic = R.drawable.service_free
                        expertSearchView.showImage("", holder.imgServiceFree, sp)
                    }
                    holder.imgServiceFree.visibility = View.VISIBLE
                } else {
                    holder.imgServiceFree.visibility = View.GONE
                }
            } else {
                holder.imgServiceFree.visibility = View.GONE
            }
            //是否是新入驻
            if (itemBean.isNewEnter as Boolean) {
                if (itemBean.tagsIcon != null && !TextUtils.isEmpty(itemBean.tagsIcon.newEnterIcon)) {
                    expertSearchView.showImage(itemBean.tagsIcon.newEnterIcon, holder.imgNewEnter)
                } else {
                    var sp = SimpleImageOpConfiger()
                    sp.loadingPic = R.drawable.new_enter
                    sp.errorPic = R.drawable.new_enter
                    expertSearchView.showImage("", holder.imgNewEnter, sp)
                }
                holder.imgNewEnter.visibility = View.VISIBLE
            } else {
                holder.imgNewEnter.visibility = View.GONE
            }

            // Five star views are rebuilt on every bind: star i is full when feedbackRate >= i,
            // half when the rate lies strictly between i-1 and i, and empty otherwise. For 3.5
            // that gives full, full, full, half, empty; for 3.0 stars 4 and 5 are both empty. The
            // casts require feedbackRate to be non-null.
            holder.ll_feedbackRate.removeAllViews()
            for (i in 1..5) {
                val view = LayoutInflater.from(context).inflate(R.layout.expert_search_feedbackrate, holder.ll_feedbackRate, false)
                if (itemBean.feedbackRate as Float >= i) {
                    view.findViewById<ImageView>(R.id.imgRate).setBackground(context.getResources().getDrawable(R.drawable.expert_search_full_star))
                } else if ((itemBean.feedbackRate as Float) < i && itemBean.feedbackRate as Float > i - 1) {
                    view.findViewById<ImageView>(R.id.imgRate).setBackground(context.getResources().getDrawable(R.drawable.expert_search_half_star))
                } else {
                    view.findViewById<ImageView>(R.id.imgRate).setBackground(context.getResources().getDrawable(R.drawable.expert_search_nothing_star))
                }
                holder.ll_feedbackRate.addView(view)
            }
            // zixunOrderNum is written both here and into tvOrderNum below.
            holder.tv_zixunOrderNum.setText(StringBuffer().append(itemBean.zixunOrderNum).append("").toString())
            holder.tvTeamCertifications.text = itemBean.teamCertifications
            holder.ll_tags.removeAllViews()
            // tags is a "|" separated string and each segment becomes one chip, so "a||b" yields
            // three chips with a blank one in the middle.
            if (!TextUtils.isEmpty(itemBean.tags)) {
                val tags = itemBean.tags as String
                val tagList = tags.split("|")
                for (tag in tagList) {
                    val view = LayoutInflater.from(context).inflate(R.layout.item_tag, holder.ll_tags, false)
                    view.findViewById<TextView>(R.id.tvTag).setText(tag)
                    holder.ll_tags.addView(view)
                }
            }
            holder.tvOrderNum.setText(itemBean.zixunOrderNum.toString() + "")
            // toInt drops the fraction, so 12.7 shows as 12.
            holder.tvSaleDurationForMonth.setText(StringBuffer().append(itemBean.saleDurationForMonth.toInt()).append("").toString())
            holder.tvPrice.setText(StringBuffer().append("").append(itemBean.minBookingPrice).toString())

            //处理products
            holder.ll_products.removeAllViews()
            // Each product row is labeled by isPackage: 1 gets the blue "单次" tag and 2 the orange
            // "套餐" tag; for a null or any other value the row is inflated but never added.
            val products = itemBean.products
            if (products != null && !products.isEmpty()) {
                for (item in products) {
                    val view = LayoutInflater.from(context).inflate(R.layout.expert_search_products_item, holder.ll_tags, false)
                    if (item.isPackage != null && 1 == item.isPackage as Int) {
                        view.findViewById<TextView>(R.id.tvTitle).setText("单次")
                        view.findViewById<TextView>(R.id.tvTitle).setTextColor(context.getResources().getColor(R.color.color_1DA1F2))
                        view.findViewById<TextView>(R.id.tvTitle).setBackground(context.getResources().getDrawable(R.drawable.expert_search_single))
                        view.findViewById<TextView>(R.id.tvContent).setText(item.name)
                        holder.ll_products.addView(view)
                    } else if (item.isPackage != null && 2 == item.isPackage as Int) {
                        view.findViewById<TextView>(R.id.tvTitle).setText("套餐")
                        view.findViewById<TextView>(R.id.tvTitle).setTextColor(context.getResources().getColor(R.color.color_FF9500))
                        view.findViewById<TextView>(R.id.tvTitle).setBackground(context.getResources().getDrawable(R.drawable.expert_search_menu))
                        view.findViewById<TextView>(R.id.tvContent).setText(item.name)
                        holder.ll_products.addView(view)
                    }
                }
            }
        } else if (holder is FooterViewHolder) {
            // While more may load, the footer shows a spinner and the loading text; at the end the
            // spinner is hidden and the no-more text is shown.
            if (hasMore) {
                holder.itemView.visibility = View.VISIBLE
                holder.pbLoading.visibility = View.VISIBLE
                holder.tvHint.setText(context.getString(R.string.loading))
            } else {
                holder.pbLoading.visibility = View.GONE
                holder.tvHint.setText(context.getString(R.string.no_more))
            }
        }
    }


    /**
     * The extra row is left out only while fewer than 20 items are loaded and more may follow. For
     * example, 5 items with hasMore give 5 rows; 25 items with hasMore give 26, ending in a
     * loading footer; 0 items without hasMore give 1, the empty row; 5 items without hasMore give
     * 6, ending in a no-more footer.
     */
    override fun getItemCount(): Int {
        return if (listData.size < 20 && hasMore) {
            listData.size
        } else {
            listData.size + 1
        }
    }

    /**
     * Inflates with attachToRoot false because RecyclerView attaches the returned view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            NORMAL_VIEW -> {
                val view = LayoutInflater.from(context).inflate(R.layout.expert_search_item_view, parent, false)
                return NormalViewHolder(view)
            }
            FOOT_VIEW -> {
                val view = LayoutInflater.from(context).inflate(R.layout.item_footer, parent, false)
                return FooterViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(context).inflate(R.layout.item_empty, parent, false)
                return EmptyViewHolder(view)
            }
        }

    }

    /**
     * A position past the data is the extra row counted by getItemCount: a footer whenever more
     * may load or any data exists, and the empty row only for an empty list with hasMore false.
     */
    override fun getItemViewType(position: Int): Int {
        if (position < listData.size) {
            return NORMAL_VIEW
        }
        return if (hasMore || listData.size != 0) {
            FOOT_VIEW
        } else EMPTY_VIEW

    }

    /**
     * Shown for an empty final result; its button opens the expert categories page in the in-app
     * H5 activity, built from the common H5 host plus a fixed path.
     */
    inner class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val btnSearchByCat: Button

        init {
            btnSearchByCat = itemView.findViewById<Button>(R.id.btnSearchByCat)!!
            btnSearchByCat.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    val h5Params = H5Params(YdlCommonOut.API_HOST_H5 + "experts/cates", null)
                    NewH5Activity.start(context, h5Params)
                }
            })
        }
    }

    /**
     * Holds the spinner and hint text that onBindViewHolder toggles from hasMore.
     */
    inner class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val pbLoading: ProgressBar
        val tvHint: TextView

        init {
            pbLoading = itemView.findViewById<ProgressBar>(R.id.pbLoading)!!
            tvHint = itemView.findViewById<TextView>(R.id.tvHint)!!
        }
    }
}
