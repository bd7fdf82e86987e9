/*
 * Fetches the course list through Retrofit and RxJava, reached through a shared instance held in
 * Holder. The Retrofit service is built on first use, and each request appends the caller's query
 * string to the list path.
 */
package com.welreno.course.coursePlay.http

import com.welreno.course.coursePlay.common.net.NetApiStore
import com.welreno.course.coursePlay.moudle.CourseListDataBean
import com.welreno.ydlcommon.http.BaseAPIResponse
import com.welreno.ydlcommon.http.RxUtils
import com.welreno.ydlcommon.http.YdlRetrofitUtils

import io.reactivex.Observable

class CourseListHttpImpl : ICourseListHttp {
    /**
     * Built on first access by copying the common Rx Retrofit with the Java API base URL.
     */
    private val netApiStore: NetApiStore by lazy {
        val retrofit2 = YdlRetrofitUtils.getRxRetrofit()
        retrofit2.newBuilder()
                .baseUrl(YdlRetrofitUtils.SERVER_API_JAVA_URL).build()
                .create(NetApiStore::class.java)
    }

    /**
     * Its instance is created when Holder is first touched.
     */
    object Holder {
        val INSTANCE: CourseListHttpImpl = CourseListHttpImpl()
    }

    companion object {
        val instance: CourseListHttpImpl
            get() {
                return Holder.INSTANCE
            }
    }

    override fun getCourseList(params: String): Observable<BaseAPIResponse<CourseListDataBean>> {
        return RxUtils.mapObservable(CourseListParams(""))
                .flatMap {
                    // The caller's params must already be a formatted query string, since they are
                    // joined without encoding.
                    netApiStore.getCourseList(YdlRetrofitUtils.SERVER_API_JAVA_URL + "auth/course/getList?" + params)
                }
    }

}
