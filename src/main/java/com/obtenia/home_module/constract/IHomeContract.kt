/*
 * Declares the model, view and presenter contracts for a home screen as nested interfaces of one
 * holder class. The model returns one RxJava Observable per content section, and the consult and
 * confide requests take a category or type string. The presenter mirrors these as actions, and its
 * getConsultData and getConfideData take a selectPosition that also appears on the view's
 * consultDataResponse and confideDataResponse. The view receives the whole page as a list of
 * HomePagerDataBean and failures as a message string.
 */
package com.obtenia.home_module.constract

import android.content.Context
import com.obtenia.home_module.model.bean.AskResultBean
import com.obtenia.home_module.model.bean.HomeArticleBean
import com.obtenia.home_module.model.bean.HomeAskBean
import com.obtenia.home_module.model.bean.HomeConfideBean
import com.obtenia.home_module.model.bean.HomeConsultBean
import com.obtenia.home_module.model.bean.HomeCourseBean
import com.obtenia.home_module.model.bean.HomeFMBean
import com.obtenia.home_module.model.bean.HomeHeaderBean
import com.obtenia.home_module.model.bean.HomePagerDataBean
import com.welreno.ydlcommon.mvp.MVPModel
import com.welreno.ydlcommon.mvp.MVPPresenter
import com.welreno.ydlcommon.mvp.MVPView
import io.reactivex.Observable

public class IHomeContract {
    public interface Model : MVPModel {

        fun headerRequest(): Observable<HomeHeaderBean>

        fun fmRequest(): Observable<HomeFMBean>

        fun courseRequest(): Observable<HomeCourseBean>

        fun consultRequest(category: String): Observable<HomeConsultBean>

        fun askRequest(): Observable<HomeAskBean>

        fun articleRequest(): Observable<HomeArticleBean>

        fun confideRequest(goodType: String): Observable<HomeConfideBean>

        /**
         * askZan and askFocus both take only an item id and return the same AskResultBean type.
         */
        fun askZan(id: String): Observable<AskResultBean>

        fun askFocus(id: String): Observable<AskResultBean>
    }


    public interface View : MVPView {
        fun homeDataResponse(list: List<HomePagerDataBean>)

        fun dismissHomeProgress()

        fun showHomeProgress()

        fun homeDataFail(msg: String)

        fun consultDataResponse(data: HomeConsultBean, selectPosition: Int)

        fun getConsultData(type: String,selectPosition: Int)
        fun getConfideData(type: String, selectPosition: Int)
        fun confideDataResponse(data: HomeConfideBean, selectPosition: Int)

        public fun resetModuleTabPosition()

        /**
         * Unlike askFocus, askZan takes both a position and an index alongside the id.
         */
        fun askZan(position: Int, index: Int, id: String)
        fun askFocus(position: Int,id: String)

        fun askDataResponse(data: HomeAskBean,position: Int)

        fun getSearchContent(): String

        fun endAnim()
        fun startAnim()
        fun showRefreshLayout()

    }

    /**
     * Binds this View and Model as the type arguments of MVPPresenter.
     */
    public interface Presenter : MVPPresenter<View, Model> {
        public fun loadHomeData()

        public fun refreshHomeData()

        /**
         * This is the only presenter method that takes a Context.
         */
        public fun localHomeData(context: Context)

        public fun getConsultData(type: String,selectPosition: Int)

        public fun getConfideData(type: String, selectPosition: Int)

        public fun askZan(position: Int, index: Int, id: String)
        public fun askFocus(position: Int,id: String)
    }

}
