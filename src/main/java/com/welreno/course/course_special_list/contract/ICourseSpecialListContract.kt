/*
 * Declares the course special list contract for the MVP classes. The presenter takes a page number
 * to make a first request or fetch more, and can also load local data. The view receives item
 * lists, error messages or a failure signal. The model turns a CourseSpecialListParam into an
 * Observable of CourseSpecialListBean.
 */
package com.welreno.course.course_special_list.contract

import android.content.Context
import com.welreno.course.course_special_list.bean.CourseSpecialItemBean
import com.welreno.course.course_special_list.bean.CourseSpecialListBean
import com.welreno.course.course_special_list.http.CourseSpecialListParam
import com.welreno.ydlcommon.mvp.MVPModel
import com.welreno.ydlcommon.mvp.MVPPresenter
import com.welreno.ydlcommon.mvp.MVPView
import io.reactivex.Observable

/**
 * 专栏列表契约类
 *
 */
interface ICourseSpecialListContract {
    /**
     * The page to fetch is passed in on every call, so this interface holds no paging state of its
     * own.
     */
    interface Presenter : MVPPresenter<View, Model> {
        /**
         * 请求专栏列表
         */
        fun specialListRequest(page: Int)

        /**
         * 加载更多专栏
         */
        fun loadMore(page: Int)

        /**
         * 加载本地数据
         */
        fun loadLocalData()
    }

    /**
     * Results arrive through separate callbacks for the first load, for further pages and for
     * failure, so an implementation can handle each case on its own.
     */
    interface View : MVPView {
        /**
         * 获取上下文
         */
        fun getContext(): Context


        /**
         * 显示错误消息
         * @param msg
         */
        fun showError(msg: String?)

        /**
         * 专栏列表数据加载
         * @param list
         */
        fun specialListResponse(list: List<CourseSpecialItemBean>)

        /**
         * 加载更多专栏
         */
        fun loadMoreResponse(list: List<CourseSpecialItemBean>)

        /**
         * 专栏列表请求失败
         */
        fun specialListRequestFail()
    }

    /**
     * The bean emitted here has a nullable list, while the View callbacks take non-null lists.
     * Whatever connects the two must deal with a null list.
     */
    interface Model : MVPModel {
        fun specialListRequest(param: CourseSpecialListParam): Observable<CourseSpecialListBean>
    }
}
