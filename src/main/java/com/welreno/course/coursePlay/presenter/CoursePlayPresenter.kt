/*
 * Loads the data for the course play screen and hands it to CoursePlayActivity. getInitData shows
 * a loading dialog, fetches through RetrofitUtils on the IO scheduler and delivers the result on
 * the Android main thread. The dialog is dismissed on both success and error, before the view is
 * updated or a message is shown.
 */
package com.welreno.course.coursePlay.presenter

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.welreno.common.tools.ToastUtil
import com.welreno.course.coursePlay.CoursePlayActivity
import com.welreno.course.coursePlay.common.net.Command
import com.welreno.course.coursePlay.common.net.RetrofitUtils
import com.welreno.course.coursePlay.moudle.CoursePlayBean
import com.welreno.ydlcommon.http.BaseResponse

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class CoursePlayPresenter {
    val view : CoursePlayActivity ;
    constructor(view : CoursePlayActivity){
        this.view = view
    }

    /**
     * 音频介绍getInitData
     * @param course_id 音频ID
     *
     */
    fun getInitData( course_id:Int, type:Int){
        // The whole body runs only when the PatchProxy result is not supported.
        if (!PatchProxy.proxy(arrayOf(course_id, type), this, changeQuickRedirect, false, 5939, arrayOf(Int::class.java, Int::class.java), Void.TYPE).isSupported) {
            view.showLoadingDialog()
            val cmd = Command.GetCoursePlayData(course_id, type)
            RetrofitUtils.getCoursePlayData(cmd).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer<BaseResponse<CoursePlayBean>> { response ->
                view.dissmissLoadingDialog()
                // Code 0 with a CoursePlayBean payload goes to updateView, and code 0 with null
                // data shows a parse-error toast; any other code shows the server's msg.
                if (response.code == 0) {
                    if (response.data != null && response.data is CoursePlayBean) {
                        view.updateView(response.data as CoursePlayBean)
                    } else {
                        ToastUtil.toastShort(view, "解析出错")
                    }
                } else {
                    ToastUtil.toastShort(view, response.msg)
                }
            }, Consumer<Throwable> { e ->
                view.dissmissLoadingDialog()
                // Errors raised in the stream go to RetrofitUtils.handleError, with the activity
                // passed as the context.
                RetrofitUtils.handleError(view, e)
            })
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
