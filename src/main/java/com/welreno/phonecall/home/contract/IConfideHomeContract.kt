/*
 * Declares the MVP contract for the confide home screen. The Model returns Rx Observables for the
 * home sections and the paged recommend list, the Presenter exposes matching request methods, and
 * the View receives results or failures. The Presenter's recommendList and recommendListMore pair
 * up with the View's recommendListResponse for a new page and recommendListMoreResponse for
 * appended items.
 */
package com.welreno.phonecall.home.contract

import android.content.Context
import com.welreno.phonecall.home.bean.ConfideHomeBodyBean
import com.welreno.phonecall.home.bean.ConfideHomeDataBean
import com.welreno.phonecall.home.http.ConfideRecommendParam
import com.welreno.ydlcommon.mvp.MVPModel
import com.welreno.ydlcommon.mvp.MVPPresenter
import com.welreno.ydlcommon.mvp.MVPView
import com.welreno.ydlcommon.view.DrawableRightTextView
import io.reactivex.Observable

interface IConfideHomeContract {
    interface Model: MVPModel{
        /**
         * Emits the whole home page as a list of section beans, while recommendList emits one bean
         * for a single page.
         */
        fun confideHomeRequest(): Observable<List<ConfideHomeDataBean>>

        fun recommendList(param: ConfideRecommendParam): Observable<ConfideHomeDataBean>
    }

    interface View: MVPView{
        fun showProgress()

        fun showError(msg: String?)

        val context: Context

        /**
         * 分页
         */
        fun recommendListResponse(bean: ConfideHomeDataBean)

        /**
         * 上拉加载
         */
        fun recommendListMoreResponse(bean: ConfideHomeDataBean)

        fun confideHomeResponse(list: List<ConfideHomeDataBean>)

        /**
         * Takes no message, unlike showError, so a failed home request reaches the View without
         * any error text.
         */
        fun confideHomeRequestFail()

        //头部筛选弹窗
        /**
         * @param v_line_top 背景View
         * @param tvSort     点击View
         */
        fun showSortPopupWindow(v_line_top: android.view.View, tvSort: DrawableRightTextView, bodyBean: ConfideHomeBodyBean?)

        /**
         * Same parameters as showSortPopupWindow: the background View, the tapped text view and
         * the current body bean, which may be null.
         */
        fun showSexAgePopupWindow(v_line_top: android.view.View, tvSexAge: DrawableRightTextView, bodyBean: ConfideHomeBodyBean?)

        fun showGoodPopupWindow(v_line_top: android.view.View, tvGood: DrawableRightTextView, bodyBean: ConfideHomeBodyBean?)

        /**
         * 显示当前播放的状态
         * @param index 当前播放的item
         * @param isPlaying  当前播放的状态
         * @param type 之前播放的状态
         */
        fun updataPlayStatu(type: Int?, index: Int, recommendId: Int, isPlaying: Boolean)

        //头部筛选
        fun moveToFilter()

        //推荐列表首次加载更多
        fun recommendList(page: Int)

    }

    interface Presenter: MVPPresenter<View, Model>{
        fun confideHomeRequest()

        fun recommendList(param: ConfideRecommendParam)

        fun recommendListMore(param: ConfideRecommendParam)

        /**
         * 加载本地的数据
         */
        fun loadLocalData()
    }

}
