/*
 * Drives the course special list screen by checking connectivity, asking the model for one page
 * and routing the outcome to the view. First-page loads and load-more both go through requestList,
 * and the two differ only in which view callbacks receive the list or the failure. The model comes
 * from createModel via the RxPresenter base, and each subscription is handed back to that base.
 */
package com.welreno.course.course_special_list.presenter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welreno.common.tools.RxNetTool
import com.welreno.course.course_special_list.bean.CourseSpecialItemBean
import com.welreno.course.course_special_list.bean.CourseSpecialListBean
import com.welreno.course.course_special_list.contract.ICourseSpecialListContract
import com.welreno.course.course_special_list.http.CourseSpecialListParam
import com.welreno.course.course_special_list.model.CourseSpecialListModelImpl
import com.welreno.ydlcommon.http.ThrowableConsumer
import com.welreno.ydlcommon.mvp.RxPresenter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class CourseSpecialListPresenterImpl(view: ICourseSpecialListContract.View) :
        RxPresenter<ICourseSpecialListContract.View, ICourseSpecialListContract.Model>(view),
        ICourseSpecialListContract.Presenter {

    /**
     * Supplies the model to the RxPresenter base; requestList reads it with !!, so it has to be in
     * place before any request is made.
     */
    override fun createModel(): ICourseSpecialListContract.Model {
        return CourseSpecialListModelImpl()
    }

    override fun loadLocalData() {

    }

    /**
     * When offline this reports specialListRequestFail at once, with no network call, which is the
     * same callback a failed first-page request uses.
     */
    override fun specialListRequest(page: Int) {
        if (!RxNetTool.isConnected(view.getContext())) {
            view.specialListRequestFail()
        } else {
            requestList(page, false)
        }
    }

    //测试用的本地假数据
    private fun test(isLoadMore: Boolean) {
        val json = "[{\"id\":123,\"name\":\"教你让孩子赢在起跑线上，情商高的孩子更容易成功\",\"pic\":\"https://img.cdn.example/file/2017/12/21/wmgpjndoczjhk6ld.png\",\"courseNumContent\":\"共12节课程\"},{\"id\":123,\"name\":\"教你让孩子赢在起跑线上，情商高的孩子更容易成功\",\"pic\":\"https://img.cdn.example/file/2017/12/21/wmgpjndoczjhk6ld.png\",\"courseNumContent\":\"共12节课程\"},{\"id\":123,\"name\":\"教你让孩子赢在起跑线上，情商高的孩子更容易成功\",\"pic\":\"https://img.cdn.example/file/2017/12/21/wmgpjndoczjhk6ld.png\",\"courseNumContent\":\"共12节课程\"},{\"id\":123,\"name\":\"教你让孩子赢在起跑线上，情商高的孩子更容易成功\",\"pic\":\"https://img.cdn.example/file/2017/12/21/wmgpjndoczjhk6ld.png\",\"courseNumContent\":\"共12节课程\"},{\"id\":123,\"name\":\"教你让孩子赢在起跑线上，情商高的孩子更容易成功\",\"pic\":\"https://img.cdn.example/file/2017/12/21/wmgpjndoczjhk6ld.png\",\"courseNumContent\":\"共12节课程\"},{\"id\":123,\"name\":\"教你让孩子赢在起跑线上，情商高的孩子更容易成功\",\"pic\":\"https://img.cdn.example/file/2017/12/21/wmgpjndoczjhk6ld.png\",\"courseNumContent\":\"共12节课程\"},{\"id\":123,\"name\":\"教你让孩子赢在起跑线上，情商高的孩子更容易成功\",\"pic\":\"https://img.cdn.example/file/2017/12/21/wmgpjndoczjhk6ld.png\",\"courseNumContent\":\"共12节课程\"},{\"id\":123,\"name\":\"教你让孩子赢在起跑线上，情商高的孩子更容易成功\",\"pic\":\"https://img.cdn.example/file/2017/12/21/wmgpjndoczjhk6ld.png\",\"courseNumContent\":\"共12节课程\"},{\"id\":123,\"name\":\"教你让孩子赢在起跑线上，情商高的孩子更容易成功\",\"pic\":\"https://img.cdn.example/file/2017/12/21/wmgpjndoczjhk6ld.png\",\"courseNumContent\":\"共12节课程\"},{\"id\":123,\"name\":\"教你让孩子赢在起跑线上，情商高的孩子更容易成功\",\"pic\":\"https://img.cdn.example/file/2017/12/21/wmgpjndoczjhk6ld.png\",\"courseNumContent\":\"共12节课程\"}]"
        val gson = Gson()
        // The anonymous TypeToken subclass keeps the generic List<CourseSpecialItemBean> type at
        // runtime, which Gson needs in order to build item beans rather than generic maps.
        val list: List<CourseSpecialItemBean> = gson.fromJson<List<CourseSpecialItemBean>>(json, object : TypeToken<List<CourseSpecialItemBean>>() {
        }.type)

        if (isLoadMore) {
            view.loadMoreResponse(list)
        } else {
            view.specialListResponse(list)
        }
    }

    /**
     * When offline this reports through showError instead of specialListRequestFail, which matches
     * how a failed load-more request is reported.
     */
    override fun loadMore(page: Int) {
        if (!RxNetTool.isConnected(view.getContext())) {
            view.showError("网络不给力")
        } else {
            requestList(page, true)
        }
    }

    /**
     * isLoadMore only picks the view callbacks; the request is the same in both cases, with page
     * passed through and the second parameter always 0.
     */
    private fun requestList(page: Int, isLoadMore: Boolean) {
        // Work is subscribed on the io scheduler and observed on the main thread, so both view
        // callbacks below run on the main thread.
        val disposable: Disposable = model!!
                .specialListRequest(CourseSpecialListParam(page, 0))
                .subscribeOn(Schedulers.io())
                .map { it -> it }
                .filter { it -> it != null }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<CourseSpecialListBean> {
                    override fun accept(bean: CourseSpecialListBean) {
                        if (isLoadMore) {
                            // A null list is replaced by an empty ArrayList, so the view always
                            // gets a non-null list; a bean with list = null gives an empty page.
                            view.loadMoreResponse(bean.list ?: ArrayList())
                        } else {
                            view.specialListResponse(bean.list ?: ArrayList())
                        }
                    }
                }, object : ThrowableConsumer() {
                    // The failure arrives as a message string: load-more shows it, while a
                    // first-page failure goes to specialListRequestFail without it.
                    override fun accept(msg: String) {
                        if (isLoadMore) {
                            view.showError(msg)
                        } else {
                            view.specialListRequestFail()
                        }
                    }
                })
        // The subscription is handed to the base presenter's addDisposable rather than being held
        // here.
        addDisposable(disposable)

    }


}
