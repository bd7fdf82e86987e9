/*
 * Callbacks the expert search presenter uses to hand head data, banners, list pages, and empty and
 * error states to the screen, plus image-loading helpers.
 */
package com.welreno.consultant

import android.widget.ImageView

import com.hannesdorfmann.mosby3.mvp.MvpView
import com.obtenia.ydl_image.config.SimpleImageOpConfiger
import com.welreno.consultant.model.bean.DoctorServiceItem
import com.welreno.consultant.model.bean.ExpertBannerBean
import com.welreno.consultant.model.bean.HeadData

interface IExpertSearchView : MvpView {
    fun showRefreshLayout()
    fun fetchFailed(msg: String?)
    fun fetchListFailed(msg: String?)
    fun onHeadFetched(headData: HeadData?)
    fun fetchListEmpty(msg: String?)
    /**
     * page and totalPage let the screen handle paging; lists read from the cache arrive as page 1
     * of 1.
     */
    fun onDoctorListFetched(data: List<DoctorServiceItem>, page: Int, totalPage: Int)
    fun onServiceListFetched(data: List<DoctorServiceItem>, page: Int, totalPage: Int)
    fun showImage(url: String?, imgView: ImageView)
    fun showImage(url: String?, imgView: ImageView, width: Int, heigh: Int, ops: SimpleImageOpConfiger)
    fun showImage(url: String?, imgView: ImageView, ops: SimpleImageOpConfiger)

    fun onBannerListFetched(data: List<ExpertBannerBean>?)

}
