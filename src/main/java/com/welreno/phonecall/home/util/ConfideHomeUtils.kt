/*
 * Static helpers for a home screen that is built from a list of typed ConfideHomeDataBean blocks
 * and shown through a SectionAdapter. resetData first reorders a fetched list, splitting each
 * recommend block into one bean per body item and moving the sound block to the end; createScetion
 * then turns each bean into a section by type, and updateSection later pushes fresh beans into
 * sections that already exist. The filter bar exists twice, as a pinned ConfideHomeFilterView and
 * as a copy inside the list held by the adapter's filterViewHolder, and the synchro methods apply
 * one status to both copies. The remaining helpers set play flags in cached data, drive the
 * floating player and its animation, estimate scroll distance, open the main activity on a tab,
 * and build recommend-request parameters from the selected filters.
 */
package com.welreno.phonecall.home.util

import android.content.Context
import android.content.Intent
import android.support.v4.content.ContextCompat
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView

import com.welreno.common.tools.LogUtil
import com.welreno.phonecall.R
import com.welreno.phonecall.home.adapter.ConfideHomeAdapter
import com.welreno.phonecall.home.bean.ConfideHomeAllFiltersBean
import com.welreno.phonecall.home.bean.ConfideHomeBodyBean
import com.welreno.phonecall.home.bean.ConfideHomeDataBean
import com.welreno.phonecall.home.config.IConfideHomeConfig
import com.welreno.phonecall.home.contract.IConfideHomeContract
import com.welreno.phonecall.home.event.IConfideHomeEvent
import com.welreno.phonecall.home.http.ConfideRecommendParam
import com.welreno.phonecall.home.listener.ConfideHomeRecycleViewListener
import com.welreno.phonecall.home.section.ConfideHomeBannerSection
import com.welreno.phonecall.home.section.ConfideHomeCategorySection
import com.welreno.phonecall.home.section.ConfideHomeFilterSection
import com.welreno.phonecall.home.section.ConfideHomeListenAndFoundSection
import com.welreno.phonecall.home.section.ConfideHomeRecentConfideSection
import com.welreno.phonecall.home.section.ConfideHomeRecommendExpertSection
import com.welreno.phonecall.home.section.ConfideRecommendSection
import com.welreno.phonecall.home.widget.ConfideHomeFilterView
import com.welreno.phonecall.home.widget.ConfidePlayerFloatView
import com.welreno.ydlcommon.adapter.section.SectionAdapter
import com.welreno.ydlcommon.utils.MainUtils

/**
 * All members live in the companion object, so callers use ConfideHomeUtils.method(...) and no
 * instance or shared state is involved.
 */
class ConfideHomeUtils {
    companion object {
        /** 重置数据  */
        fun resetData(list: MutableList<ConfideHomeDataBean>, filterView: ConfideHomeFilterView,
                      listScrollListener: ConfideHomeRecycleViewListener) {
            // Because the loop runs from the end, when several TYPE_SOUND blocks exist each one is
            // removed, and soundDay ends up holding a copy of the one with the lowest index; the
            // others are dropped.
            var soundDay: ConfideHomeDataBean? = null//收听数据单独包装
            //存储新的推荐列表数据
            val recommendList = ArrayList<ConfideHomeDataBean>()
            // Walking the indices backwards lets removeAt(index) run without shifting the
            // positions still to be visited.
            for (index in list.indices.reversed()) {
                val dataBean = list[index]
                if (dataBean.type != null && dataBean.type == IConfideHomeConfig.TYPE_RECOMMEND_FILTER) {
                    // This records the filter's position at the moment it is visited; later
                    // removals at lower indices can move it, and createScetion records the index
                    // again over the final list.
                    listScrollListener.setFilterIndex(index)
                    filterView.initData(dataBean)
                }
                if (dataBean.type != null && dataBean.type == IConfideHomeConfig.TYPE_RECOMMEND) {
                    // The block is replaced by one bean per body item, so a recommend block with
                    // three items becomes three beans. Since blocks are met last-first, with
                    // recommend blocks R1 before R2 in the list, recommendList holds R2's items
                    // and then R1's; order inside each block is kept.
                    recommendList.addAll(getRecommendList(dataBean))
                    list.removeAt(index)
                }

                if (dataBean.type != null && dataBean.type == IConfideHomeConfig.TYPE_SOUND) {
                    soundDay = ConfideHomeDataBean(dataBean.type, dataBean.body, dataBean.head,
                            dataBean.footer, dataBean.recommendId, dataBean.diviLine)
                    list.removeAt(index)
                }
            }
            // Example: [banner, sound, filter, recommend(a,b)] becomes [banner, filter,
            // recommend(a), recommend(b), sound], so split recommend beans always follow the
            // remaining blocks and the sound block comes last.
            list.addAll(recommendList)
            if (soundDay != null) {
                list.add(soundDay)
            }
        }

        /** 获取推荐列表  */
        fun getRecommendList(dataBean: ConfideHomeDataBean): List<ConfideHomeDataBean> {
            val list = ArrayList<ConfideHomeDataBean>()
            // A null or empty body yields an empty list, so such a recommend block vanishes from
            // the list after resetData.
            if (dataBean.body != null && !dataBean.body!!.isEmpty()) {
                for (bodyBean in dataBean.body!!) {
                    val bodyList = ArrayList<ConfideHomeBodyBean>()
                    bodyList.add(bodyBean)
                    // Each single-item copy keeps the parent's type, head, footer, recommendId and
                    // diviLine, so all beans split from one block share a recommendId, which
                    // changeCacheDataPlay relies on when matching.
                    val recommendDataBean = ConfideHomeDataBean(dataBean.type, bodyList, dataBean.head,
                            dataBean.footer, dataBean.recommendId, dataBean.diviLine)
                    list.add(recommendDataBean)
                }
            }
            return list
        }

        /** 加载section */
        fun createScetion(context: Context, view: IConfideHomeContract.View, list: List<ConfideHomeDataBean>,
                          mConfideAdapter: SectionAdapter, mConfideEvent: IConfideHomeEvent,
                          filterView: ConfideHomeFilterView, listScrollListener: ConfideHomeRecycleViewListener) {
            // Sections are added in list order. The index i counts beans, not sections, because
            // TYPE_CONSULTANT beans and beans of unknown type add no section.
            for (i in list.indices) {
                val resultBean = list[i]
                if (resultBean.type != null && resultBean.type == IConfideHomeConfig.TYPE_RECOMMEND_FILTER) {
                    listScrollListener.setFilterIndex(i)
                    filterView.initData(resultBean)
                }
                createScetion(context, view, resultBean, mConfideAdapter, mConfideEvent)
            }
        }

        /** 加载section */
        fun createScetion(context: Context, view: IConfideHomeContract.View, resultBean: ConfideHomeDataBean?,
                          mConfideAdapter: SectionAdapter, mConfideEvent: IConfideHomeEvent) {
            // A null bean, a null type or a type matching none of the branches adds nothing to the
            // adapter.
            if (resultBean != null) {
                if (resultBean.type != null && resultBean.type == IConfideHomeConfig.TYPE_BANNER) {
                    val bannerSection = ConfideHomeBannerSection(context, mConfideEvent)
                    bannerSection.setData(resultBean)
                    mConfideAdapter.addSection(bannerSection)
                } else if (resultBean.type != null && resultBean.type == IConfideHomeConfig.TYPE_CATEGORY) {
                    val category = ConfideHomeCategorySection(context, mConfideEvent, view)
                    category.setData(resultBean)
                    mConfideAdapter.addSection(category)
                } else if (resultBean.type != null && resultBean.type == IConfideHomeConfig.TYPE_CONSULTANT) {
                    // 类型7不添加section
                } else if (resultBean.type != null && resultBean.type == IConfideHomeConfig.TYPE_RECOMMEND_FILTER) {
                    val mDataFilterSection = ConfideHomeFilterSection(context, view)
                    mDataFilterSection.setData(resultBean)
                    mConfideAdapter.addSection(mDataFilterSection)
                } else if (resultBean.type != null && resultBean.type == IConfideHomeConfig.TYPE_RECENTLY_CONFIDED) {
                    val confideHomeRecentConfideSection = ConfideHomeRecentConfideSection(context, mConfideEvent)
                    confideHomeRecentConfideSection.setData(resultBean)
                    mConfideAdapter.addSection(confideHomeRecentConfideSection)
                } else if (resultBean.type != null && resultBean.type == IConfideHomeConfig.TYPE_RECOMMEND) {
                    val recommendSection = ConfideRecommendSection(context, view, mConfideEvent)
                    recommendSection.setData(resultBean)
                    mConfideAdapter.addSection(recommendSection)
                } else if (resultBean.type != null && resultBean.type == IConfideHomeConfig.TYPE_SOUND) {
                    val listenAndFoundSection = ConfideHomeListenAndFoundSection(context, view, mConfideEvent)
                    listenAndFoundSection.setData(resultBean)
                    mConfideAdapter.addSection(listenAndFoundSection)
                }
            }
        }

        /** 更新section */
        fun updateSection(list: List<ConfideHomeDataBean>, mConfideAdapter: SectionAdapter) {
            // If the list holds several beans of one type, the last one wins, so every
            // ConfideRecommendSection receives the same last recommend bean.
            var categoryData: ConfideHomeDataBean? = null
            var bannerData: ConfideHomeDataBean? = null
            var recentData: ConfideHomeDataBean? = null
            var recommendData: ConfideHomeDataBean? = null
            var listenAndFoundData: ConfideHomeDataBean? = null
            var recommendExpertData: ConfideHomeDataBean? = null
            var recommendFilterData: ConfideHomeDataBean? = null
            for (resultBean in list) {
                if (resultBean.type != null && resultBean.type == IConfideHomeConfig.TYPE_BANNER) {
                    bannerData = resultBean
                } else if (resultBean.type != null && resultBean.type == IConfideHomeConfig.TYPE_RECENTLY_CONFIDED) {
                    recentData = resultBean
                } else if (resultBean.type != null && resultBean.type == IConfideHomeConfig.TYPE_CATEGORY) {
                    categoryData = resultBean
                } else if (resultBean.type != null && resultBean.type == IConfideHomeConfig.TYPE_RECOMMEND_FILTER) {
                    recommendFilterData = resultBean
                } else if (resultBean.type != null && resultBean.type == IConfideHomeConfig.TYPE_RECOMMEND) {
                    recommendData = resultBean
                } else if (resultBean.type != null && resultBean.type == IConfideHomeConfig.TYPE_SOUND) {
                    listenAndFoundData = resultBean
                } else if (resultBean.type != null && resultBean.type == IConfideHomeConfig.TYPE_CONSULTANT) {
                    recommendExpertData = resultBean
                }
            }

            // Each section found in the adapter must have a bean of its type in the list;
            // otherwise the !! below throws NullPointerException.
            // ConfideHomeRecommendExpertSection is fed TYPE_CONSULTANT data here, although
            // createScetion never adds that section.
            for (section in mConfideAdapter.getmSections()) {
                if (section is ConfideHomeBannerSection) {
                    section.setData(bannerData!!)
                } else if (section is ConfideHomeRecentConfideSection) {
                    section.setData(recentData!!)
                } else if (section is ConfideHomeCategorySection) {
                    section.setData(categoryData!!)
                } else if (section is ConfideHomeFilterSection) {
                    section.setData(recommendFilterData!!)
                } else if (section is ConfideRecommendSection) {
                    section.setData(recommendData!!)
                } else if (section is ConfideHomeListenAndFoundSection) {
                    section.setData(listenAndFoundData!!)
                } else if (section is ConfideHomeRecommendExpertSection) {
                    section.setData(recommendExpertData!!)
                }
            }


        }

        /** 删除推荐section、收听section  */
        fun removeRecommendAndSoundSection(mConfideAdapter: SectionAdapter) {
            // Iterating backwards keeps indices valid while sections are removed from the list
            // returned by getmSections; all recommend and sound sections are removed, and other
            // sections keep their order.
            for (index in mConfideAdapter.getmSections().indices.reversed()) {
                if (mConfideAdapter.getmSections()[index] is ConfideRecommendSection) {
                    mConfideAdapter.getmSections().removeAt(index)
                } else if (mConfideAdapter.getmSections()[index] is ConfideHomeListenAndFoundSection) {
                    mConfideAdapter.getmSections().removeAt(index)
                }
            }
        }

        /** 同步新状态  */
        fun synchroStyle(context: Context, type: Int, status: Int, filterView: ConfideHomeFilterView,
                         mConfideAdapter: ConfideHomeAdapter) {
            // type picks which text view of the filter bar changes. Status 0 sets grey text with a
            // grey arrow, 1 or 2 sets baby_blue text with a green arrow, and any other status
            // leaves the view as it is.
            val view = filterView.getTextViewByType(type)
            if (view != null) {
                updateOthersTextStyle(context, view, status)
            }
            // The in-list copy changes only when the adapter holds a filterViewHolder whose
            // filterView is set; otherwise only the pinned bar is updated.
            if (mConfideAdapter.filterViewHolder != null && mConfideAdapter.filterViewHolder!!.filterView != null) {
                val list_filterView = mConfideAdapter.filterViewHolder!!.filterView!!.getTextViewByType(type)
                if (list_filterView != null) {
                    updateOthersTextStyle(context, list_filterView, status)
                }
            }
        }

        /** 同步新状态 文字颜色 */
        fun synchroTextColor(context: Context, type: Int, status: Int, filterView: ConfideHomeFilterView,
                             mConfideAdapter: ConfideHomeAdapter) {
            // Same routing as synchroStyle, but the colour depends on status while the arrow is
            // always reset to grey by updateOthersTextColor.
            val view = filterView.getTextViewByType(type)
            if (view != null) {
                updateOthersTextColor(context, view, status)

            }
            if (mConfideAdapter.filterViewHolder != null && mConfideAdapter.filterViewHolder!!.filterView != null) {
                val list_filterView = mConfideAdapter.filterViewHolder!!.filterView!!.getTextViewByType(type)
                if (list_filterView != null) {
                    updateOthersTextColor(context, list_filterView, status)
                }
            }
        }


        /** 同步新状态 icon */
        fun synchroTextDrawable(mContext: Context, type: Int, status: Int, filterView: ConfideHomeFilterView,
                                mConfideAdapter: ConfideHomeAdapter) {
            // Same routing as synchroStyle, changing only the arrow drawable and leaving the text
            // colour as it is.
            val view = filterView.getTextViewByType(type)
            if (view != null) {
                updateOthersTextDrawable(mContext, view, status)
            }
            if (mConfideAdapter.filterViewHolder != null && mConfideAdapter.filterViewHolder!!.filterView != null) {
                val list_filterView = mConfideAdapter.filterViewHolder!!.filterView!!.getTextViewByType(type)
                if (list_filterView != null) {
                    updateOthersTextDrawable(mContext, list_filterView, status)
                }
            }
        }


        /** 获取Recycleview可见item顶部的偏移量  */
        fun getScollYDistance(recyclerview: RecyclerView): Int {
            // The cast throws ClassCastException unless the RecyclerView uses a
            // LinearLayoutManager.
            val layoutManager = recyclerview.layoutManager
            val linearManager = layoutManager as LinearLayoutManager
            val position = linearManager.findFirstVisibleItemPosition()//第一个可见的Item的位置
            val firstVisiableChildView = linearManager.findViewByPosition(position)
            val itemHeight = firstVisiableChildView.height//得到Item的高度
            var top = firstVisiableChildView.top
            // The estimate assumes every item above has the height of the first visible one.
            // Example: position 3, height 300, top -120 gives 3*300+120 = 1020.
            var distance = position * itemHeight - top
            // Example: position 2, item height 10, top -5 gives 25, which is at most 50 with
            // position above 1, so 200 is returned instead.
            if (distance <= 50 && position > 1) {
                distance = 200
            }
            return distance
        }

        /** 处理跳转到我的tab  */
        fun buildJumpMine(context: Context) {
            // The target activity is named by a class-name string, so a rename of that class
            // breaks this only at run time. The extras carry the tab-change action and tab index 4
            // for the receiver to read.
            val intent = Intent()
            intent.putExtra(MainUtils.ACTION_TAG, MainUtils.JUMP_MAIN_TAB_CHANGE)
            intent.putExtra(MainUtils.MAIN_TAB_INDEX, 4)
            intent.setClassName(context, "com.jalvitra.welreno.MainActivity")
            // With FLAG_ACTIVITY_CLEAR_TOP, if that activity is already in the task, the
            // activities above it are finished and the intent is delivered to the existing
            // instance.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            context.startActivity(intent)
        }

        /**
         * Sets confideIsPlay across the cached blocks. Only a block whose type equals type can be
         * flagged, and every body item in other blocks is cleared. For recommend beans, index is a
         * position in the whole cache list and recommendId must match as well. For other types,
         * index is a position inside the matching block's body.
         */
        fun changeCacheDataPlay(cacheList: List<ConfideHomeDataBean>?, type: Int?, index: Int?, recommendId: Int?) {
            if (cacheList != null) {
                var recommendExpertIndex = 0
                for (i in cacheList.indices) {
                    val mDatasBean = cacheList[i] ?: break
                    if (mDatasBean.type == type) {
                        // Example: cache [banner, rec(id 5), rec(id 5)], type TYPE_RECOMMEND,
                        // index 2, recommendId 5: bean 1 gets false, bean 2 gets true, and the
                        // banner's items get false. recommendExpertIndex rises on every pass, so
                        // it always equals i.
                        if (type != null && type == IConfideHomeConfig.TYPE_RECOMMEND && mDatasBean.body != null && !mDatasBean.body!!.isEmpty()) {
                            if (recommendId == null || mDatasBean.recommendId != recommendId) {
                                mDatasBean.body!![0].confideIsPlay = false
                            } else {
                                mDatasBean.body!![0].confideIsPlay = index != null && recommendExpertIndex == index
                            }
                        } else {
                            // This branch also runs for a recommend bean with an empty body, where
                            // the loop does nothing. For other types, a null body here or in the
                            // else branch below makes the !! throw.
                            var nindex = 0
                            for (mBody in mDatasBean.body!!) {
                                // Example: type TYPE_SOUND with index 1 over a body of three items
                                // gives false, true, false; a null index clears all three.
                                mBody.confideIsPlay = index != null && index == nindex
                                nindex++
                            }
                        }
                    } else {
                        for (mBody in mDatasBean.body!!) {
                            mBody.confideIsPlay = false
                        }
                    }

                    recommendExpertIndex++
                }
            }
        }

        /**
         * The float view is visible only while playing, and updatePlayState gets the same flag in
         * both cases.
         */
        fun updateFMStatu(mPlayerFloatView: ConfidePlayerFloatView, isPlaying: Boolean) {
            if (isPlaying) {
                mPlayerFloatView.setVisibility(View.VISIBLE)
            } else {
                mPlayerFloatView.setVisibility(View.GONE)
            }
            mPlayerFloatView.updatePlayState(isPlaying)
        }

        /** 同步状态  */
        private fun updateOthersTextStyle(mContext: Context, tv: AppCompatTextView, status: Int) {
            // Logs at error level on every call.
            LogUtil.e("http-----------------updateOthersTextStyle")
            when (status) {
                0 -> {
                    tv.setTextColor(ContextCompat.getColor(mContext, R.color._6))
                    tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_down_grey_500_18dp, 0)
                }
                1, 2 -> {
                    tv.setTextColor(ContextCompat.getColor(mContext, R.color.baby_blue))
                    tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_down_green_18dp, 0)
                }
                else -> {
                }
            }
        }

        /** 同步状态  */
        private fun updateOthersTextColor(mContext: Context, tv: AppCompatTextView, status: Int) {
            LogUtil.e("http-----------------updateOthersTextColor")

            when (status) {
                0 -> tv.setTextColor(ContextCompat.getColor(mContext, R.color._6))
                1, 2 -> tv.setTextColor(ContextCompat.getColor(mContext, R.color.baby_blue))
                else -> {
                }
            }
            // Runs for every status, so the arrow is always grey here, even for 1 or 2, unlike
            // updateOthersTextStyle.
            tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_down_grey_500_18dp, 0)
        }

        /** 同步状态  */
        private fun updateOthersTextDrawable(mContext: Context, tv: AppCompatTextView, status: Int) {
            // Only the right-hand drawable changes; the text colour is left untouched.
            when (status) {
                0 -> tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_down_grey_500_18dp, 0)
                1, 2 -> tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_down_green_18dp, 0)
                else -> {
                }
            }
        }

        /** 开启播放上面的动画 */
        fun startPlayAnim(context: Context, imageView: ImageView) {
            // The linear interpolator makes the animation run at a constant rate instead of the
            // default easing.
            val animation = AnimationUtils.loadAnimation(context, R.anim.confidehome_play_anim)
            val lin = LinearInterpolator()
            animation.setInterpolator(lin)
            imageView.startAnimation(animation)
        }

        /** 停止播放上面的动画  */
        fun stopPlayAnim(imageView: ImageView) {
            // Cancels whatever animation is attached, whether or not startPlayAnim set it.
            imageView.clearAnimation()
        }


        /** 创建当前请求所需要的参数  */
        fun createParam(allFiltersBean: ConfideHomeAllFiltersBean): ConfideRecommendParam {
            // notInUid is always copied. A page of -1, or a sort or sex id that is null, empty or
            // "-1", is treated as "not set" and left out of the builder.
            val builder = ConfideRecommendParam.Builder()
            builder.notInUid = allFiltersBean.notInUid
            if (-1 != allFiltersBean.page) {
                builder.page(allFiltersBean.page)
            }
            if (allFiltersBean.selectSort != null && !TextUtils.isEmpty(allFiltersBean.selectSort!!.id) && "-1" != allFiltersBean.selectSort!!.id) {
                builder.sortType(allFiltersBean.selectSort!!.id!!)
            }
            if (allFiltersBean.selectSex != null && !TextUtils.isEmpty(allFiltersBean.selectSex!!.id) && "-1" != allFiltersBean.selectSex!!.id) {
                builder.sexType(allFiltersBean.selectSex!!.id!!)
            }
            if (allFiltersBean.selectAgeData != null && !allFiltersBean.selectAgeData!!.isEmpty()) {
                // Selected age ids are joined with "-", so ids "1" and "3" become "1-3"; an empty
                // or null selection sends no age value.
                val stringBuilder = allFiltersBean.selectAgeData!!.map { it.id }.joinToString(separator = "-")
                builder.ageType(stringBuilder)
            }
            if (allFiltersBean.selectGoodData != null && !allFiltersBean.selectGoodData!!.isEmpty()) {
                // Good-at ids are joined the same way, for example "2-5-7", and are sent only when
                // at least one is selected.
                val stringBuilder = allFiltersBean.selectGoodData!!.map { it.id }.joinToString(separator = "-")
                builder.goodType(stringBuilder)
            }

            return builder.build()
        }
    }
}
