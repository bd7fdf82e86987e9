/*
 * Supplies list rows for topic items, building a TopicTrendView when no row is recycled and
 * filling it with the TopicBean at that position.
 */
package com.jalvitra.welreno.home.adpater

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.jalvitra.welreno.home.widget.TopicTrendView
import com.welreno.dynamic.model.TopicBean
import com.welreno.ydlcommon.adapter.CommonAdapter

/**
 * @描述： 首页话题
 */
class TopicTrendAdapter(val context :Activity): CommonAdapter<TopicBean>() {
    override fun getView(position: Int, view: View?, parent: ViewGroup?): View {
            // Reuses the recycled row; the cast assumes this adapter only ever produces
            // TopicTrendView rows.
            val mView =  view ?: TopicTrendView(context)
            (mView as TopicTrendView).setData(mDataList[position])
            return mView
    }
}
