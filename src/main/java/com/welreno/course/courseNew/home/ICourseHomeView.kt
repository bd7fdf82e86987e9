/*
 * Declares the screen callbacks that CourseHomePresenter calls: showing or hiding the loading
 * view, the course list or a load error, and the coupon list and claim results.
 */
package com.welreno.course.courseNew.home

import com.hannesdorfmann.mosby3.mvp.MvpView
import com.welreno.course.bean.CourseCouponBean
import com.welreno.ydlcommon.http.BaseResponse

interface ICourseHomeView : MvpView{
    @Throws(IllegalAccessException::class, NoSuchFieldException::class)
    fun showBody(resultBeans: List<ResultBean>)
    fun showRefreshView()
    fun couponDataResponse(data: List<CourseCouponBean>)
    fun receiveCouponResponse(data: BaseResponse<List<String>>)
    fun hideRefreshView()
    fun showLoadErrorView(throwable: Throwable?)
}
